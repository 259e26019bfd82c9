/*
 * Tells DBFlow how to store SectionTitleCache objects in SQLite and read them back. An insert
 * binds key, sectionDocTypeId, sectionTitle and position, and leaves orderId for SQLite to assign.
 * updateAutoIncrement then puts that orderId onto the object. Updates bind orderId too, and
 * lookups by exists or getPrimaryConditionClause match on orderId only. Loading from a cursor sets
 * every field, using 0 or null for columns that are absent or NULL.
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
 * Maps SectionTitleCache to the `SectionTitleCache` table: a section title of a cached page and its
 * position in the list.
 */
public final class SectionTitleCache_Table extends ModelAdapter<SectionTitleCache> {
  public static final LongProperty orderId = new LongProperty(SectionTitleCache.class, "orderId");

  public static final Property<String> key = new Property<String>(SectionTitleCache.class, "key");

  public static final IntProperty sectionDocTypeId = new IntProperty(SectionTitleCache.class, "sectionDocTypeId");

  public static final Property<String> sectionTitle = new Property<String>(SectionTitleCache.class, "sectionTitle");

  public static final IntProperty position = new IntProperty(SectionTitleCache.class, "position");

  /**
   * Columns in the order of the creation query, with orderId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,sectionDocTypeId,sectionTitle,position};

  public SectionTitleCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SectionTitleCache> getModelClass() {
    return SectionTitleCache.class;
  }

  @Override
  public final String getTableName() {
    return "`SectionTitleCache`";
  }

  @Override
  public final void updateAutoIncrement(SectionTitleCache model, Number id) {
    // Stores the row id from the insert as orderId. For example, a returned 5 gives orderId 5,
    // which later updates and exists checks match on.
    model.setOrderId(id.longValue());
  }

  /**
   * Shared by the insert and update bindings. orderId is not here, so an insert lets SQLite choose
   * it. Both Int columns are always written, 0 when unset.
   */
  public final void bindToInsertValues(ContentValues values, SectionTitleCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`sectionDocTypeId`", model.getSectionDocTypeId());
    values.put("`sectionTitle`", model.getSectionTitle() != null ? model.getSectionTitle() : null);
    values.put("`position`", model.getPosition());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SectionTitleCache model) {
    // Adds the existing orderId, which only the update path needs, ahead of the shared values.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SectionTitleCache model, int start) {
    // With start 0: key binds to 1, sectionDocTypeId to 2, sectionTitle to 3 and position to 4,
    // the order of the insert query's column list.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    // Int columns are bound as long and can never be NULL; only the two strings may be.
    statement.bindLong(2 + start, model.getSectionDocTypeId());
    if (model.getSectionTitle() != null) {
      statement.bindString(3 + start, model.getSectionTitle());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindLong(4 + start, model.getPosition());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SectionTitleCache`(`key`,`sectionDocTypeId`,`sectionTitle`,`position`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // key, sectionDocTypeId and position have no constraints, so duplicates across rows are
    // allowed.
    return "CREATE TABLE IF NOT EXISTS `SectionTitleCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`sectionDocTypeId` INTEGER,`sectionTitle` TEXT,`position` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SectionTitleCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    // Absent or NULL columns fall back to 0 or null, so an object reused for another row carries
    // no stale value.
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
    int index_sectionDocTypeId = cursor.getColumnIndex("sectionDocTypeId");
    // A NULL sectionDocTypeId reads as 0, which cannot be told apart from a stored 0.
    if (index_sectionDocTypeId != -1 && !cursor.isNull(index_sectionDocTypeId)) {
      model.setSectionDocTypeId(cursor.getInt(index_sectionDocTypeId));
    } else {
      model.setSectionDocTypeId(0);
    }
    int index_sectionTitle = cursor.getColumnIndex("sectionTitle");
    if (index_sectionTitle != -1 && !cursor.isNull(index_sectionTitle)) {
      model.setSectionTitle(cursor.getString(index_sectionTitle));
    } else {
      model.setSectionTitle(null);
    }
    int index_position = cursor.getColumnIndex("position");
    if (index_position != -1 && !cursor.isNull(index_position)) {
      model.setPosition(cursor.getInt(index_position));
    } else {
      model.setPosition(0);
    }
  }

  @Override
  public final boolean exists(SectionTitleCache model, DatabaseWrapper wrapper) {
    // An orderId of 0 belongs to an object never inserted, so it short-circuits to false without a
    // query.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(SectionTitleCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SectionTitleCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only orderId identifies a row; equal titles at equal positions remain distinct rows.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final SectionTitleCache newInstance() {
    return new SectionTitleCache();
  }
}
