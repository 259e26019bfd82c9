/*
 * Tells DBFlow how to keep CategoryPushSubscription objects in SQLite, one row per subscribed
 * category id. Unlike the auto-increment tables, the caller supplies id, which is both the only
 * column and the primary key. Insert and update therefore bind the same single value, and there is
 * no id to copy back after an insert. exists and getPrimaryConditionClause look a row up by that
 * id.
 */
package ru.pelrorex.modules.storage.model.categories;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps CategoryPushSubscription to the `CategoryPushSubscription` table: the id of each category
 * whose pushes the user subscribed to.
 */
public final class CategoryPushSubscription_Table extends ModelAdapter<CategoryPushSubscription> {
  public static final LongProperty id = new LongProperty(CategoryPushSubscription.class, "id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id};

  public CategoryPushSubscription_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CategoryPushSubscription> getModelClass() {
    return CategoryPushSubscription.class;
  }

  @Override
  public final String getTableName() {
    return "`CategoryPushSubscription`";
  }

  public final void bindToInsertValues(ContentValues values, CategoryPushSubscription model) {
    // id is written in both the insert and the update binding, since the caller chooses it, not
    // SQLite.
    values.put("`id`", model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CategoryPushSubscription model) {
    // Nothing extra is added for updates, because the key is already the only bound value.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CategoryPushSubscription model, int start) {
    statement.bindLong(1 + start, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CategoryPushSubscription`(`id`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because id is the PRIMARY KEY, a plain INSERT of an id that is already stored violates the
    // constraint.
    return "CREATE TABLE IF NOT EXISTS `CategoryPushSubscription`(`id` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CategoryPushSubscription model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing or NULL id column reads as 0.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
  }

  @Override
  public final boolean exists(CategoryPushSubscription model, DatabaseWrapper wrapper) {
    // There is no guard on 0 here: id 0 is looked up like any other value, because ids are not
    // assigned on insert.
    return SQLite.selectCountOf().from(CategoryPushSubscription.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CategoryPushSubscription model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The subscribed category's id alone identifies the row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CategoryPushSubscription newInstance() {
    return new CategoryPushSubscription();
  }
}
