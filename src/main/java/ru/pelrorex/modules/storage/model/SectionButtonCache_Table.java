/*
 * Tells DBFlow how to store SectionButtonCache objects in SQLite and read them back. Inserting
 * binds key, buttonTitle, buttonParamsBase64 and position into the four placeholders of the insert
 * query. SQLite then assigns orderId, and updateAutoIncrement copies it onto the object. The
 * update binding adds orderId to the same four values. Reading fills every field from a cursor.
 * Row identity is orderId alone, so exists and getPrimaryConditionClause rely on an object that
 * was inserted or loaded first.
 */
package ru.pelrorex.modules.storage.model;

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
 * Maps SectionButtonCache to the `SectionButtonCache` table: a section button of a cached page and
 * its position in the list.
 */
public final class SectionButtonCache_Table extends ModelAdapter<SectionButtonCache> {
  public static final LongProperty orderId = new LongProperty(SectionButtonCache.class, "orderId");

  public static final Property<String> key = new Property<String>(SectionButtonCache.class, "key");

  public static final Property<String> buttonTitle = new Property<String>(SectionButtonCache.class, "buttonTitle");

  public static final Property<String> buttonParamsBase64 = new Property<String>(SectionButtonCache.class, "buttonParamsBase64");

  public static final IntProperty position = new IntProperty(SectionButtonCache.class, "position");

  /**
   * Columns in creation-query order: orderId first, then the other four in the same order as the
   * insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,buttonTitle,buttonParamsBase64,position};

  public SectionButtonCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SectionButtonCache> getModelClass() {
    return SectionButtonCache.class;
  }

  @Override
  public final String getTableName() {
    return "`SectionButtonCache`";
  }

  @Override
  public final void updateAutoIncrement(SectionButtonCache model, Number id) {
    // After an insert, the row id SQLite returned becomes orderId. For example, 40 sets orderId to
    // 40, so later saves update that row instead of adding one.
    model.setOrderId(id.longValue());
  }

  /**
   * orderId is left out so SQLite assigns it. Null strings go in as NULL, and position is always
   * written, as 0 when unset.
   */
  public final void bindToInsertValues(ContentValues values, SectionButtonCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`buttonTitle`", model.getButtonTitle() != null ? model.getButtonTitle() : null);
    values.put("`buttonParamsBase64`", model.getButtonParamsBase64() != null ? model.getButtonParamsBase64() : null);
    values.put("`position`", model.getPosition());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SectionButtonCache model) {
    // The update binding needs orderId as well, so it is added before the shared column values.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SectionButtonCache model, int start) {
    // With start 0 the bindings run key to 1, buttonTitle to 2, buttonParamsBase64 to 3 and
    // position to 4. This matches the column list of the insert query, so reordering either side
    // breaks the mapping.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getButtonTitle() != null) {
      statement.bindString(2 + start, model.getButtonTitle());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getButtonParamsBase64() != null) {
      statement.bindString(3 + start, model.getButtonParamsBase64());
    } else {
      statement.bindNull(3 + start);
    }
    // position is an Int, so it is always bound and never NULL.
    statement.bindLong(4 + start, model.getPosition());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SectionButtonCache`(`key`,`buttonTitle`,`buttonParamsBase64`,`position`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so orderId grows with
    // insertion order.
    return "CREATE TABLE IF NOT EXISTS `SectionButtonCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`buttonTitle` TEXT,`buttonParamsBase64` TEXT,`position` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SectionButtonCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    // A column missing from the cursor, or holding NULL, resets the field to null or 0 instead of
    // keeping the object's old value.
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
    int index_buttonTitle = cursor.getColumnIndex("buttonTitle");
    if (index_buttonTitle != -1 && !cursor.isNull(index_buttonTitle)) {
      model.setButtonTitle(cursor.getString(index_buttonTitle));
    } else {
      model.setButtonTitle(null);
    }
    int index_buttonParamsBase64 = cursor.getColumnIndex("buttonParamsBase64");
    if (index_buttonParamsBase64 != -1 && !cursor.isNull(index_buttonParamsBase64)) {
      model.setButtonParamsBase64(cursor.getString(index_buttonParamsBase64));
    } else {
      model.setButtonParamsBase64(null);
    }
    int index_position = cursor.getColumnIndex("position");
    // A NULL position reads as 0, the same as a missing column.
    if (index_position != -1 && !cursor.isNull(index_position)) {
      model.setPosition(cursor.getInt(index_position));
    } else {
      model.setPosition(0);
    }
  }

  @Override
  public final boolean exists(SectionButtonCache model, DatabaseWrapper wrapper) {
    // orderId 0 marks an object not yet inserted, so the result is false without running a count.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(SectionButtonCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SectionButtonCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Identity ignores key and position, so two buttons with equal values are still separate rows.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final SectionButtonCache newInstance() {
    return new SectionButtonCache();
  }
}
