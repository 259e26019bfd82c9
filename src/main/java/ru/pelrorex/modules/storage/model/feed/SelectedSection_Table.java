/*
 * Maps SelectedSection to the `SelectedSection` table, where categoryId is the primary key and
 * holds one row per category. The key comes from the model rather than from the database, so
 * insert and update write the same columns and no auto-increment step exists. exists and
 * getPrimaryConditionClause look rows up by categoryId only.
 */
package ru.pelrorex.modules.storage.model.feed;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps SelectedSection to the `SelectedSection` table: the section last chosen in each category.
 */
public final class SelectedSection_Table extends ModelAdapter<SelectedSection> {
  /**
   * Serves both as a stored column and as the key in getPrimaryConditionClause.
   */
  public static final LongProperty categoryId = new LongProperty(SelectedSection.class, "categoryId");

  public static final Property<String> sectionName = new Property<String>(SelectedSection.class, "sectionName");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{categoryId,sectionName};

  public SelectedSection_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SelectedSection> getModelClass() {
    return SelectedSection.class;
  }

  @Override
  public final String getTableName() {
    return "`SelectedSection`";
  }

  /**
   * categoryId is written along with sectionName because the database does not assign it. A null
   * sectionName is stored as SQL NULL.
   */
  public final void bindToInsertValues(ContentValues values, SelectedSection model) {
    values.put("`categoryId`", model.getCategoryId());
    values.put("`sectionName`", model.getSectionName() != null ? model.getSectionName() : null);
  }

  /**
   * The key is already part of the insert values, so the two sets of values are the same.
   */
  @Override
  public final void bindToContentValues(ContentValues values, SelectedSection model) {
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, categoryId binds to placeholder 1 and sectionName to placeholder 2. A null name
   * is bound as NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SelectedSection model, int start) {
    statement.bindLong(1 + start, model.getCategoryId());
    if (model.getSectionName() != null) {
      statement.bindString(2 + start, model.getSectionName());
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SelectedSection`(`categoryId`,`sectionName`) VALUES (?,?)";
  }

  /**
   * Because of PRIMARY KEY(`categoryId`), a plain INSERT with a categoryId that is already stored
   * fails with a constraint error instead of adding a second row.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SelectedSection`(`categoryId` INTEGER,`sectionName` TEXT, PRIMARY KEY(`categoryId`));";
  }

  /**
   * A column missing from the cursor or holding NULL leaves categoryId at 0 and sectionName at
   * null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, SelectedSection model) {
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_sectionName = cursor.getColumnIndex("sectionName");
    if (index_sectionName != -1 && !cursor.isNull(index_sectionName)) {
      model.setSectionName(cursor.getString(index_sectionName));
    } else {
      model.setSectionName(null);
    }
  }

  /**
   * Unlike the auto-increment tables, it does not skip the lookup for 0. A model with categoryId 0
   * is counted against the table like any other value.
   */
  @Override
  public final boolean exists(SelectedSection model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(SelectedSection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the condition categoryId = model.categoryId.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(SelectedSection model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(categoryId.eq(model.getCategoryId()));
    return clause;
  }

  @Override
  public final SelectedSection newInstance() {
    return new SelectedSection();
  }
}
