/*
 * Maps each RelatedFeedCache model to a row of the `RelatedFeedCache` table and back. Writes leave
 * out orderId so SQLite assigns it through AUTOINCREMENT, and updateAutoIncrement then copies the
 * new row id onto the model. bindToContentValues adds orderId back for writes that target an
 * existing row. Reads fill a model column by column in loadFromCursor, while exists and
 * getPrimaryConditionClause find a row by orderId alone.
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
 * Maps RelatedFeedCache to the `RelatedFeedCache` table: the id of a related document, grouped by
 * the key of the document it belongs to.
 */
public final class RelatedFeedCache_Table extends ModelAdapter<RelatedFeedCache> {
  /**
   * The row's own key and the only column that getPrimaryConditionClause matches on.
   */
  public static final LongProperty orderId = new LongProperty(RelatedFeedCache.class, "orderId");

  public static final Property<String> key = new Property<String>(RelatedFeedCache.class, "key");

  public static final LongProperty id = new LongProperty(RelatedFeedCache.class, "id");

  /**
   * Listed in the same order as the columns of getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,id};

  public RelatedFeedCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RelatedFeedCache> getModelClass() {
    return RelatedFeedCache.class;
  }

  @Override
  public final String getTableName() {
    return "`RelatedFeedCache`";
  }

  /**
   * Called with the id of the row just inserted. If 41 is the highest orderId ever used in the
   * table, the next insert gets 42, and the model's orderId becomes 42.
   */
  @Override
  public final void updateAutoIncrement(RelatedFeedCache model, Number id) {
    model.setOrderId(id.longValue());
  }

  /**
   * Binds only key and id; orderId is left for the database to assign. A null key is stored as SQL
   * NULL.
   */
  public final void bindToInsertValues(ContentValues values, RelatedFeedCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`id`", model.getId());
  }

  /**
   * Unlike bindToInsertValues, it puts orderId first, so the values also carry the row's own key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RelatedFeedCache model) {
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  /**
   * The start offset shifts both positions. With start 0, key goes to placeholder 1 and id goes to
   * placeholder 2, in the column order of getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RelatedFeedCache model, int start) {
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RelatedFeedCache`(`key`,`id`) VALUES (?,?)";
  }

  /**
   * Neither key nor id is constrained, so the same pair can be stored many times, each copy under
   * its own orderId.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RelatedFeedCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`id` INTEGER);";
  }

  /**
   * getColumnIndex returns -1 when the cursor lacks a column, for example when a query selects
   * only id. A missing column and a NULL value both fall back to 0 or null rather than throwing.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, RelatedFeedCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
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
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
  }

  /**
   * A row id from AUTOINCREMENT is at least 1, so a model with orderId 0 or less has never been
   * inserted. For such a model the method answers false without running a query.
   */
  @Override
  public final boolean exists(RelatedFeedCache model, DatabaseWrapper wrapper) {
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(RelatedFeedCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the condition orderId = model.orderId; key and id take no part in it.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(RelatedFeedCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final RelatedFeedCache newInstance() {
    return new RelatedFeedCache();
  }
}
