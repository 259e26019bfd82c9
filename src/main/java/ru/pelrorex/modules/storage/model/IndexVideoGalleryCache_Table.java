/*
 * Tells DBFlow how to move IndexVideoGalleryCache objects in and out of SQLite: creating the
 * table, binding values for insert and update, reading rows back and finding a row by its
 * identity. On insert only key is bound. SQLite assigns orderId, and updateAutoIncrement writes
 * that id back onto the object. The update binding then carries orderId as well. Identity is
 * orderId alone, so exists and getPrimaryConditionClause only find a row for an object that was
 * inserted or loaded first.
 */
package ru.pelrorex.modules.storage.model;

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
 * Maps IndexVideoGalleryCache to the `IndexVideoGalleryCache` table; its videos are rows of
 * IndexVideoCache under the same key.
 */
public final class IndexVideoGalleryCache_Table extends ModelAdapter<IndexVideoGalleryCache> {
  public static final LongProperty orderId = new LongProperty(IndexVideoGalleryCache.class, "orderId");

  public static final Property<String> key = new Property<String>(IndexVideoGalleryCache.class, "key");

  /**
   * Columns in the same order as the creation query, with orderId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key};

  public IndexVideoGalleryCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IndexVideoGalleryCache> getModelClass() {
    return IndexVideoGalleryCache.class;
  }

  @Override
  public final String getTableName() {
    return "`IndexVideoGalleryCache`";
  }

  @Override
  public final void updateAutoIncrement(IndexVideoGalleryCache model, Number id) {
    // Copies the row id that SQLite returned for the insert onto the object. For example, a
    // returned 12 becomes orderId 12, so a later save, delete or exists targets that row instead
    // of adding another.
    model.setOrderId(id.longValue());
  }

  /**
   * Leaves orderId out so SQLite picks it; a null key is stored as NULL.
   */
  public final void bindToInsertValues(ContentValues values, IndexVideoGalleryCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, IndexVideoGalleryCache model) {
    // Unlike the insert binding, this carries the current orderId, which an update of an already
    // stored object needs.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IndexVideoGalleryCache model, int start) {
    // start shifts the placeholder index; key fills the single placeholder of the insert query.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `IndexVideoGalleryCache`(`key`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `IndexVideoGalleryCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IndexVideoGalleryCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    // A column absent from the cursor (index -1) or holding NULL resets the field to 0 or null, so
    // a reused object keeps no value from an earlier row.
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.setOrderId(cursor.getLong(index_orderId));
    } else {
      model.setOrderId(0);
    }
    int index_key = cursor.getColumnIndex("key");
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.setKey(cursor.getString(index_key));
    } else {
      model.setKey(null);
    }
  }

  @Override
  public final boolean exists(IndexVideoGalleryCache model, DatabaseWrapper wrapper) {
    // An orderId of 0 means the object was never inserted, so the answer is false without running
    // a query.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(IndexVideoGalleryCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(IndexVideoGalleryCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // key is not part of the identity, so many rows may share one key.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final IndexVideoGalleryCache newInstance() {
    return new IndexVideoGalleryCache();
  }
}
