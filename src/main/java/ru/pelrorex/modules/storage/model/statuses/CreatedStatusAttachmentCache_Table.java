/*
 * Binds CreatedStatusAttachmentCache objects to SQLite rows for DBFlow, with orderId as an
 * autoincrement key that the database assigns. An insert writes every column except orderId, and
 * updateAutoIncrement then copies the new row id into the model. Updates go through
 * bindToContentValues, which adds orderId back. exists and getPrimaryConditionClause find a row by
 * orderId alone and treat a model whose orderId is not above 0 as absent. The INSERT text and
 * bindToInsertStatement share one order of fourteen columns without orderId, so they must change
 * together.
 */
package ru.pelrorex.modules.storage.model.statuses;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps CreatedStatusAttachmentCache to the `CreatedStatusAttachmentCache` table: the link preview
 * made for a status being written, kept by key for a while.
 */
public final class CreatedStatusAttachmentCache_Table extends ModelAdapter<CreatedStatusAttachmentCache> {
  /**
   * Autoincrement primary key; 0 marks a model that has not been inserted, as exists shows.
   */
  public static final LongProperty orderId = new LongProperty(CreatedStatusAttachmentCache.class, "orderId");

  /**
   * Lookup key for the cached preview. The schema gives it no unique constraint, so several rows
   * may share one key, and it may be NULL.
   */
  public static final Property<String> key = new Property<String>(CreatedStatusAttachmentCache.class, "key");

  /**
   * Stored as an INTEGER column; a NULL or missing value reads back as 0.
   */
  public static final LongProperty insertionTimestamp = new LongProperty(CreatedStatusAttachmentCache.class, "insertionTimestamp");

  public static final LongProperty attachId = new LongProperty(CreatedStatusAttachmentCache.class, "attachId");

  public static final LongProperty attachObjectId = new LongProperty(CreatedStatusAttachmentCache.class, "attachObjectId");

  public static final Property<String> attachTitle = new Property<String>(CreatedStatusAttachmentCache.class, "attachTitle");

  public static final Property<String> attachDescription = new Property<String>(CreatedStatusAttachmentCache.class, "attachDescription");

  public static final Property<String> attachType = new Property<String>(CreatedStatusAttachmentCache.class, "attachType");

  public static final Property<String> attachUrl = new Property<String>(CreatedStatusAttachmentCache.class, "attachUrl");

  public static final Property<String> attachApplink = new Property<String>(CreatedStatusAttachmentCache.class, "attachApplink");

  public static final Property<String> attachSite = new Property<String>(CreatedStatusAttachmentCache.class, "attachSite");

  public static final Property<String> attachImageFull = new Property<String>(CreatedStatusAttachmentCache.class, "attachImageFull");

  public static final Property<String> attachImageThumb = new Property<String>(CreatedStatusAttachmentCache.class, "attachImageThumb");

  /**
   * Image sizes are float fields kept in REAL columns.
   */
  public static final FloatProperty attachImageWidth = new FloatProperty(CreatedStatusAttachmentCache.class, "attachImageWidth");

  public static final FloatProperty attachImageHeight = new FloatProperty(CreatedStatusAttachmentCache.class, "attachImageHeight");

  /**
   * All fifteen columns in table order with orderId first, although the INSERT query leaves
   * orderId out.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,insertionTimestamp,attachId,attachObjectId,attachTitle,attachDescription,attachType,attachUrl,attachApplink,attachSite,attachImageFull,attachImageThumb,attachImageWidth,attachImageHeight};

  public CreatedStatusAttachmentCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CreatedStatusAttachmentCache> getModelClass() {
    return CreatedStatusAttachmentCache.class;
  }

  /**
   * Returns the name already wrapped in backticks, the quoting that every query string in this
   * class uses.
   */
  @Override
  public final String getTableName() {
    return "`CreatedStatusAttachmentCache`";
  }

  /**
   * Receives the row id SQLite assigned on insert and stores it as orderId, narrowing the Number
   * to long, so the model can later be updated or found by its key.
   */
  @Override
  public final void updateAutoIncrement(CreatedStatusAttachmentCache model, Number id) {
    model.setOrderId(id.longValue());
  }

  /**
   * Puts every column except orderId, so an insert lets SQLite choose the key. Null strings become
   * SQL NULL and floats are stored as they are.
   */
  public final void bindToInsertValues(ContentValues values, CreatedStatusAttachmentCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`insertionTimestamp`", model.getInsertionTimestamp());
    values.put("`attachId`", model.getAttachId());
    values.put("`attachObjectId`", model.getAttachObjectId());
    values.put("`attachTitle`", model.getAttachTitle() != null ? model.getAttachTitle() : null);
    values.put("`attachDescription`", model.getAttachDescription() != null ? model.getAttachDescription() : null);
    values.put("`attachType`", model.getAttachType() != null ? model.getAttachType() : null);
    values.put("`attachUrl`", model.getAttachUrl() != null ? model.getAttachUrl() : null);
    values.put("`attachApplink`", model.getAttachApplink() != null ? model.getAttachApplink() : null);
    values.put("`attachSite`", model.getAttachSite() != null ? model.getAttachSite() : null);
    values.put("`attachImageFull`", model.getAttachImageFull() != null ? model.getAttachImageFull() : null);
    values.put("`attachImageThumb`", model.getAttachImageThumb() != null ? model.getAttachImageThumb() : null);
    values.put("`attachImageWidth`", model.getAttachImageWidth());
    values.put("`attachImageHeight`", model.getAttachImageHeight());
  }

  /**
   * Update path. orderId goes in first so the row keeps its key, and the other fourteen columns
   * follow from bindToInsertValues.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CreatedStatusAttachmentCache model) {
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds fourteen fields to the placeholders of getInsertStatementQuery, shifted by start, and
   * never binds orderId. With start 0, key is at 1, attachImageThumb at 12 and the two image sizes
   * at 13 and 14.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CreatedStatusAttachmentCache model, int start) {
    // A null key is bound as SQL NULL instead of as text.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    // The timestamp and both ids are bound as longs at positions 2, 3 and 4.
    statement.bindLong(2 + start, model.getInsertionTimestamp());
    statement.bindLong(3 + start, model.getAttachId());
    statement.bindLong(4 + start, model.getAttachObjectId());
    if (model.getAttachTitle() != null) {
      statement.bindString(5 + start, model.getAttachTitle());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getAttachDescription() != null) {
      statement.bindString(6 + start, model.getAttachDescription());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getAttachType() != null) {
      statement.bindString(7 + start, model.getAttachType());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getAttachUrl() != null) {
      statement.bindString(8 + start, model.getAttachUrl());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getAttachApplink() != null) {
      statement.bindString(9 + start, model.getAttachApplink());
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getAttachSite() != null) {
      statement.bindString(10 + start, model.getAttachSite());
    } else {
      statement.bindNull(10 + start);
    }
    if (model.getAttachImageFull() != null) {
      statement.bindString(11 + start, model.getAttachImageFull());
    } else {
      statement.bindNull(11 + start);
    }
    if (model.getAttachImageThumb() != null) {
      statement.bindString(12 + start, model.getAttachImageThumb());
    } else {
      statement.bindNull(12 + start);
    }
    // Float width and height widen to double for bindDouble; for example, 1.5f binds as 1.5.
    statement.bindDouble(13 + start, model.getAttachImageWidth());
    statement.bindDouble(14 + start, model.getAttachImageHeight());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits orderId so SQLite generates it; the fourteen placeholders match the indexes in
    // bindToInsertStatement.
    return "INSERT INTO `CreatedStatusAttachmentCache`(`key`,`insertionTimestamp`,`attachId`,`attachObjectId`,`attachTitle`,`attachDescription`,`attachType`,`attachUrl`,`attachApplink`,`attachSite`,`attachImageFull`,`attachImageThumb`,`attachImageWidth`,`attachImageHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a deleted row's
    // orderId is not reused.
    return "CREATE TABLE IF NOT EXISTS `CreatedStatusAttachmentCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`insertionTimestamp` INTEGER,`attachId` INTEGER,`attachObjectId` INTEGER,`attachTitle` TEXT,`attachDescription` TEXT,`attachType` TEXT,`attachUrl` TEXT,`attachApplink` TEXT,`attachSite` TEXT,`attachImageFull` TEXT,`attachImageThumb` TEXT,`attachImageWidth` REAL,`attachImageHeight` REAL);";
  }

  /**
   * Looks up each column by name. A column missing from the cursor (index -1) or holding NULL
   * resets the field to 0, 0f or null. A projection of only key and attachUrl therefore yields
   * orderId 0, which exists then treats as absent.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, CreatedStatusAttachmentCache model) {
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
    int index_insertionTimestamp = cursor.getColumnIndex("insertionTimestamp");
    if (index_insertionTimestamp != -1 && !cursor.isNull(index_insertionTimestamp)) {
      model.setInsertionTimestamp(cursor.getLong(index_insertionTimestamp));
    } else {
      model.setInsertionTimestamp(0);
    }
    int index_attachId = cursor.getColumnIndex("attachId");
    if (index_attachId != -1 && !cursor.isNull(index_attachId)) {
      model.setAttachId(cursor.getLong(index_attachId));
    } else {
      model.setAttachId(0);
    }
    int index_attachObjectId = cursor.getColumnIndex("attachObjectId");
    if (index_attachObjectId != -1 && !cursor.isNull(index_attachObjectId)) {
      model.setAttachObjectId(cursor.getLong(index_attachObjectId));
    } else {
      model.setAttachObjectId(0);
    }
    int index_attachTitle = cursor.getColumnIndex("attachTitle");
    if (index_attachTitle != -1 && !cursor.isNull(index_attachTitle)) {
      model.setAttachTitle(cursor.getString(index_attachTitle));
    } else {
      model.setAttachTitle(null);
    }
    int index_attachDescription = cursor.getColumnIndex("attachDescription");
    if (index_attachDescription != -1 && !cursor.isNull(index_attachDescription)) {
      model.setAttachDescription(cursor.getString(index_attachDescription));
    } else {
      model.setAttachDescription(null);
    }
    int index_attachType = cursor.getColumnIndex("attachType");
    if (index_attachType != -1 && !cursor.isNull(index_attachType)) {
      model.setAttachType(cursor.getString(index_attachType));
    } else {
      model.setAttachType(null);
    }
    int index_attachUrl = cursor.getColumnIndex("attachUrl");
    if (index_attachUrl != -1 && !cursor.isNull(index_attachUrl)) {
      model.setAttachUrl(cursor.getString(index_attachUrl));
    } else {
      model.setAttachUrl(null);
    }
    int index_attachApplink = cursor.getColumnIndex("attachApplink");
    if (index_attachApplink != -1 && !cursor.isNull(index_attachApplink)) {
      model.setAttachApplink(cursor.getString(index_attachApplink));
    } else {
      model.setAttachApplink(null);
    }
    int index_attachSite = cursor.getColumnIndex("attachSite");
    if (index_attachSite != -1 && !cursor.isNull(index_attachSite)) {
      model.setAttachSite(cursor.getString(index_attachSite));
    } else {
      model.setAttachSite(null);
    }
    int index_attachImageFull = cursor.getColumnIndex("attachImageFull");
    if (index_attachImageFull != -1 && !cursor.isNull(index_attachImageFull)) {
      model.setAttachImageFull(cursor.getString(index_attachImageFull));
    } else {
      model.setAttachImageFull(null);
    }
    int index_attachImageThumb = cursor.getColumnIndex("attachImageThumb");
    if (index_attachImageThumb != -1 && !cursor.isNull(index_attachImageThumb)) {
      model.setAttachImageThumb(cursor.getString(index_attachImageThumb));
    } else {
      model.setAttachImageThumb(null);
    }
    int index_attachImageWidth = cursor.getColumnIndex("attachImageWidth");
    if (index_attachImageWidth != -1 && !cursor.isNull(index_attachImageWidth)) {
      // The REAL value is read back with getFloat to match the Float field.
      model.setAttachImageWidth(cursor.getFloat(index_attachImageWidth));
    } else {
      model.setAttachImageWidth(0);
    }
    int index_attachImageHeight = cursor.getColumnIndex("attachImageHeight");
    if (index_attachImageHeight != -1 && !cursor.isNull(index_attachImageHeight)) {
      model.setAttachImageHeight(cursor.getFloat(index_attachImageHeight));
    } else {
      model.setAttachImageHeight(0);
    }
  }

  /**
   * Short-circuits: an orderId of 0 or below returns false without running a query, so a model
   * that was never inserted is reported as absent. Otherwise it counts the rows with that orderId.
   */
  @Override
  public final boolean exists(CreatedStatusAttachmentCache model, DatabaseWrapper wrapper) {
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(CreatedStatusAttachmentCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CreatedStatusAttachmentCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // With orderId 7 the clause reads orderId = 7. The key and all other columns play no part in
    // identifying a row.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  /**
   * Uses the no-argument constructor that Kotlin provides because every parameter has a default.
   * orderId starts at 0 until loadFromCursor or updateAutoIncrement sets it.
   */
  @Override
  public final CreatedStatusAttachmentCache newInstance() {
    return new CreatedStatusAttachmentCache();
  }
}
