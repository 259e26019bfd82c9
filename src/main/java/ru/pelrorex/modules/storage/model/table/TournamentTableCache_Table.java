/*
 * Reads and writes TournamentTableCache rows for DBFlow. The static properties name the four
 * columns for queries. The bind methods copy a model's fields into the insert statement or
 * ContentValues in the fixed order id, key, name, categoryId, and loadFromCursor copies a row back
 * into a model. exists and getPrimaryConditionClause both match on id alone, so two models with
 * the same id refer to the same row, and newInstance gives the empty model that loadFromCursor
 * fills.
 */
package ru.pelrorex.modules.storage.model.table;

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
 * Maps TournamentTableCache to the `TournamentTableCache` table: a cached tournament table, keyed by
 * its id; its rows are TableCommandCache rows with the table's id.
 */
public final class TournamentTableCache_Table extends ModelAdapter<TournamentTableCache> {
  public static final Property<Long> id = new Property<Long>(TournamentTableCache.class, "id");

  public static final Property<String> key = new Property<String>(TournamentTableCache.class, "key");

  public static final Property<String> name = new Property<String>(TournamentTableCache.class, "name");

  public static final LongProperty categoryId = new LongProperty(TournamentTableCache.class, "categoryId");

  /**
   * Same order as the columns of getInsertStatementQuery and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,key,name,categoryId};

  public TournamentTableCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TournamentTableCache> getModelClass() {
    return TournamentTableCache.class;
  }

  @Override
  public final String getTableName() {
    return "`TournamentTableCache`";
  }

  /**
   * The nullable id, key and name go in as SQL NULL when unset; categoryId is a primitive long and
   * always has a value, 0 by default.
   */
  public final void bindToInsertValues(ContentValues values, TournamentTableCache model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`categoryId`", model.getCategoryId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, TournamentTableCache model) {
    // Updates write the same four columns as inserts, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TournamentTableCache model, int start) {
    // Positions are offset by start: with start 0, id binds to 1 and categoryId to 4, matching the
    // four placeholders of the insert query.
    if (model.getId() != null) {
      statement.bindLong(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getKey() != null) {
      statement.bindString(2 + start, model.getKey());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindLong(4 + start, model.getCategoryId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TournamentTableCache`(`id`,`key`,`name`,`categoryId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only key column; key, name and categoryId carry no constraint, so they may hold
    // NULL.
    return "CREATE TABLE IF NOT EXISTS `TournamentTableCache`(`id` INTEGER,`key` TEXT,`name` TEXT,`categoryId` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, TournamentTableCache model) {
    // getColumnIndex gives -1 when the cursor has no such column, as with a partial select; the
    // field is then reset to null, or to 0 for categoryId, rather than keeping a value the model
    // had before.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_key = cursor.getColumnIndex("key");
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.setKey(cursor.getString(index_key));
    } else {
      model.setKey(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
  }

  @Override
  public final boolean exists(TournamentTableCache model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and is true when such a row is found.
    return SQLite.selectCountOf().from(TournamentTableCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(TournamentTableCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause matches only id, so key, name and categoryId play no part in finding the row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final TournamentTableCache newInstance() {
    return new TournamentTableCache();
  }
}
