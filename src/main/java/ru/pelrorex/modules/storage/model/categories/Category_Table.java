/*
 * Maps Category objects to the SQLite table Category for DBFlow. orderId is the auto-increment key
 * that SQLite assigns and updateAutoIncrement copies back; id, name, link and two boolean flags
 * are ordinary columns. Booleans are stored as INTEGER 1 or 0 and read back as true only when the
 * stored value is exactly 1. exists and the primary condition identify a row by orderId alone.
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
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Category_Table extends ModelAdapter<Category> {
  public static final LongProperty orderId = new LongProperty(Category.class,
      "orderId");

  public static final LongProperty id = new LongProperty(Category.class,
      "id");

  public static final Property<String> name = new Property<>(Category.class,
      "name");

  public static final Property<String> link = new Property<>(Category.class,
      "link");

  /**
   * Typed as Boolean while the column is INTEGER; writes convert the flag to 1 or 0.
   */
  public static final Property<Boolean> isPopular = new Property<>(Category.class,
      "isPopular");

  public static final Property<Boolean> isNewCategory = new Property<>(Category.class,
      "isNewCategory");

  /**
   * Six properties in the column order of the creation query, with orderId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {orderId,id,name,link,isPopular,isNewCategory};

  /**
   * The holder argument is not used; only the database definition reaches the base adapter.
   */
  public Category_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Category> getModelClass() {
    return Category.class;
  }

  @Override
  public final String getTableName() {
    return "`Category`";
  }

  @Override
  public final void updateAutoIncrement(Category model, Number id) {
    // Copies the key SQLite generated after an insert; without it, orderId stays 0 and exists()
    // returns false.
    model.orderId = id.longValue();
  }

  public final void bindToInsertValues(ContentValues values, Category model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`link`", model.getLink() != null ? model.getLink() : null);
    // true is stored as 1 and false as 0, the form loadFromCursor reads back.
    values.put("`isPopular`", model.isPopular() ? 1 : 0);
    values.put("`isNewCategory`", model.isNewCategory() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Category model) {
    // orderId is added before the shared columns; for a model that was never inserted, this writes
    // 0.
    values.put("`orderId`", model.orderId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
    // Positions are 1-based from start and follow the insert query: id at 1, name at 2, link at 3,
    // isPopular at 4, isNewCategory at 5. A null name or link is bound as SQL NULL.
    statement.bindLong(1 + start, model.getId());
    String name;
    name = model.getName();
    if (name != null) {
      statement.bindString(2 + start, name);
    } else {
      statement.bindNull(2 + start);
    }
    String link;
    link = model.getLink();
    if (link != null) {
      statement.bindString(3 + start, link);
    } else {
      statement.bindNull(3 + start);
    }
    // Flags are bound as 1 or 0, the same encoding bindToInsertValues uses.
    statement.bindLong(4 + start, model.isPopular() ? 1 : 0);
    statement.bindLong(5 + start, model.isNewCategory() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Five placeholders matching the five bound positions; orderId is left for AUTOINCREMENT.
    return "INSERT INTO `Category`(`id`,`name`,`link`,`isPopular`,`isNewCategory`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so schema edits here do not reach tables
    // already created.
    return "CREATE TABLE IF NOT EXISTS `Category`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` INTEGER,`name` TEXT,`link` TEXT,`isPopular` INTEGER,`isNewCategory` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Category model) {
    // Columns are found by name, so a partial projection still loads; an absent or NULL column
    // yields 0, null or false.
    int index_orderId = cursor.getColumnIndex("orderId");
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.orderId = cursor.getLong(index_orderId);
    } else {
      model.orderId = 0;
    }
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
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.setLink(cursor.getString(index_link));
    } else {
      model.setLink(null);
    }
    int index_isPopular = cursor.getColumnIndex("isPopular");
    if (index_isPopular != -1 && !cursor.isNull(index_isPopular)) {
      // Only the stored value 1 reads as true; a value such as 2 loads as false.
      model.setPopular(cursor.getInt(index_isPopular) == 1);
    } else {
      model.setPopular(false);
    }
    int index_isNewCategory = cursor.getColumnIndex("isNewCategory");
    if (index_isNewCategory != -1 && !cursor.isNull(index_isNewCategory)) {
      model.setNewCategory(cursor.getInt(index_isNewCategory) == 1);
    } else {
      model.setNewCategory(false);
    }
  }

  @Override
  public final boolean exists(Category model, DatabaseWrapper wrapper) {
    // Returns false without querying when orderId is 0 or negative; otherwise it checks for a row
    // with that orderId.
    return model.orderId > 0 && SQLite.selectCountOf()
    .from(Category.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Category model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The row is matched on orderId only; the category's id is not part of the condition.
    clause.and(orderId.eq(model.orderId));
    return clause;
  }

  @Override
  public final Category newInstance() {
    // An empty model for loadFromCursor to fill.
    return new Category();
  }
}
