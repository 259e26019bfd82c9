/*
 * Reads and writes Tournament rows for DBFlow. The static properties name the five columns for
 * queries, and bindToInsertStatement and bindToInsertValues put a model's fields in the order id,
 * name, logo, priority, isPopular. loadFromCursor fills a model from a row. Rows are found by id
 * alone, which agrees with Tournament's equals; isChecked has no column here, so it is neither
 * stored nor touched on load, and a fresh instance from newInstance starts it false.
 */
package ru.pelrorex.modules.storage.model.tournament;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps Tournament to the `Tournament` table, keyed by tournament id.
 */
public final class Tournament_Table extends ModelAdapter<Tournament> {
  public static final LongProperty id = new LongProperty(Tournament.class, "id");

  public static final Property<String> name = new Property<String>(Tournament.class, "name");

  public static final Property<String> logo = new Property<String>(Tournament.class, "logo");

  public static final IntProperty priority = new IntProperty(Tournament.class, "priority");

  public static final Property<Boolean> isPopular = new Property<Boolean>(Tournament.class, "isPopular");

  /**
   * Same order as the columns of the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,logo,priority,isPopular};

  public Tournament_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Tournament> getModelClass() {
    return Tournament.class;
  }

  @Override
  public final String getTableName() {
    return "`Tournament`";
  }

  public final void bindToInsertValues(ContentValues values, Tournament model) {
    // id is a primitive long, so it is always written; a tournament whose id was never set goes in
    // with id 0.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`logo`", model.getLogo() != null ? model.getLogo() : null);
    values.put("`priority`", model.getPriority());
    // SQLite has no boolean type, so isPopular is stored as the integer 1 or 0.
    values.put("`isPopular`", model.isPopular() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Tournament model) {
    // Updates rewrite all five columns, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Tournament model, int start) {
    // With start 0 the placeholders are id 1, name 2, logo 3, priority 4 and isPopular 5, as in
    // getInsertStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getLogo() != null) {
      statement.bindString(3 + start, model.getLogo());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindLong(4 + start, model.getPriority());
    statement.bindLong(5 + start, model.isPopular() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Tournament`(`id`,`name`,`logo`,`priority`,`isPopular`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Tournament`(`id` INTEGER,`name` TEXT,`logo` TEXT,`priority` INTEGER,`isPopular` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Tournament model) {
    // A column missing from the cursor (getColumnIndex gives -1) or holding NULL loads as the
    // default: 0 for id and priority, null for name and logo, false for isPopular.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_logo = cursor.getColumnIndex("logo");
    if (index_logo != -1 && !cursor.isNull(index_logo)) {
      model.setLogo(cursor.getString(index_logo));
    } else {
      model.setLogo(null);
    }
    int index_priority = cursor.getColumnIndex("priority");
    if (index_priority != -1 && !cursor.isNull(index_priority)) {
      model.setPriority(cursor.getInt(index_priority));
    } else {
      model.setPriority(0);
    }
    int index_isPopular = cursor.getColumnIndex("isPopular");
    if (index_isPopular != -1 && !cursor.isNull(index_isPopular)) {
      // Only the stored value 1 reads as true; a stored 2 would read as false.
      model.setPopular(cursor.getInt(index_isPopular) == 1);
    } else {
      model.setPopular(false);
    }
  }

  @Override
  public final boolean exists(Tournament model, DatabaseWrapper wrapper) {
    // True when a row with the model's id exists; only id is compared.
    return SQLite.selectCountOf().from(Tournament.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Tournament model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Because the key is a primitive, a model whose id was never set matches the row with id 0.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Tournament newInstance() {
    return new Tournament();
  }
}
