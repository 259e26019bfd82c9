/*
 * Maps StatusCache objects to rows of the SQLite table status_cache and back, as the DBFlow model
 * adapter for that class. Writes go through two parallel paths: ContentValues via
 * bindToInsertValues, and a prepared statement built from getInsertStatementQuery and filled by
 * bindToInsertStatement. After an insert, updateAutoIncrement copies the generated key into
 * orderId. Reads go through loadFromCursor, and exists and getPrimaryConditionClause find a row by
 * orderId alone. All of these paths, and the static tags property, share the one
 * LongArrayConverter held by the adapter instance.
 */
package ru.pelrorex.modules.storage.model.statuses;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import ru.pelrorex.modules.storage.LongArrayConverter;

/**
 * DBFlow model adapter for the status_cache table: maps each StatusCache field to a column and
 * back. orderId is the autoincrement primary key; every other column is plain data with no
 * uniqueness rule, so duplicate keys or ids can be stored as separate rows. tags is stored as TEXT
 * through the adapter's LongArrayConverter.
 */
public final class StatusCache_Table extends ModelAdapter<StatusCache> {
  /**
   * Column for the autoincrement key. It is left out of both insert paths so that SQLite assigns
   * it, and it is the only column in the primary condition clause.
   */
  public static final LongProperty orderId = new LongProperty(StatusCache.class, "orderId");

  public static final Property<String> key = new Property<String>(StatusCache.class, "key");

  public static final LongProperty insertionTimestamp = new LongProperty(StatusCache.class, "insertionTimestamp");

  public static final LongProperty id = new LongProperty(StatusCache.class, "id");

  public static final IntProperty state = new IntProperty(StatusCache.class, "state");

  public static final Property<String> stateName = new Property<String>(StatusCache.class, "stateName");

  public static final LongProperty timestamp = new LongProperty(StatusCache.class, "timestamp");

  public static final IntProperty repostsCount = new IntProperty(StatusCache.class, "repostsCount");

  public static final IntProperty commentsCount = new IntProperty(StatusCache.class, "commentsCount");

  public static final IntProperty rate = new IntProperty(StatusCache.class, "rate");

  public static final IntProperty ratePlus = new IntProperty(StatusCache.class, "ratePlus");

  public static final IntProperty rateMinus = new IntProperty(StatusCache.class, "rateMinus");

  public static final Property<String> link = new Property<String>(StatusCache.class, "link");

  /**
   * Declared as Boolean, but the column is INTEGER: writes store 1 or 0, and reads treat only 1 as
   * true.
   */
  public static final Property<Boolean> canShare = new Property<Boolean>(StatusCache.class, "canShare");

  /**
   * The column is TEXT in the database and long[] on the model. The getter finds the converter
   * lazily, so queries built on this property use the same converter instance as row binding and
   * cursor loading.
   */
  public static final TypeConvertedProperty<String, long[]> tags = new TypeConvertedProperty<String, long[]>(StatusCache.class, "tags", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The adapter is looked up only when a converter is needed, which requires FlowManager to
      // have registered this adapter for modelClass. The cast assumes that the registered adapter
      // is a StatusCache_Table.
      StatusCache_Table adapter = (StatusCache_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterLongArrayConverter;
    }
  });

  public static final Property<String> brief = new Property<String>(StatusCache.class, "brief");

  public static final Property<String> full = new Property<String>(StatusCache.class, "full");

  public static final Property<String> title = new Property<String>(StatusCache.class, "title");

  public static final Property<Boolean> truncated = new Property<Boolean>(StatusCache.class, "truncated");

  public static final LongProperty userId = new LongProperty(StatusCache.class, "userId");

  public static final Property<String> userName = new Property<String>(StatusCache.class, "userName");

  public static final Property<String> userAvatar = new Property<String>(StatusCache.class, "userAvatar");

  public static final Property<String> userProfileLink = new Property<String>(StatusCache.class, "userProfileLink");

  public static final Property<String> userSex = new Property<String>(StatusCache.class, "userSex");

  public static final IntProperty userBalls = new IntProperty(StatusCache.class, "userBalls");

  public static final LongProperty attachId = new LongProperty(StatusCache.class, "attachId");

  public static final LongProperty attachObjectId = new LongProperty(StatusCache.class, "attachObjectId");

  public static final Property<String> attachTitle = new Property<String>(StatusCache.class, "attachTitle");

  public static final Property<String> attachDescription = new Property<String>(StatusCache.class, "attachDescription");

  public static final Property<String> attachType = new Property<String>(StatusCache.class, "attachType");

  public static final Property<String> attachUrl = new Property<String>(StatusCache.class, "attachUrl");

  public static final Property<String> attachApplink = new Property<String>(StatusCache.class, "attachApplink");

  public static final Property<String> attachSite = new Property<String>(StatusCache.class, "attachSite");

  public static final Property<String> attachImageFull = new Property<String>(StatusCache.class, "attachImageFull");

  public static final Property<String> attachImageThumb = new Property<String>(StatusCache.class, "attachImageThumb");

  /**
   * Written through bindDouble into a REAL column and read back with getFloat, so the value passes
   * through float precision on the way out.
   */
  public static final FloatProperty attachImageWidth = new FloatProperty(StatusCache.class, "attachImageWidth");

  public static final FloatProperty attachImageHeight = new FloatProperty(StatusCache.class, "attachImageHeight");

  public static final LongProperty originalId = new LongProperty(StatusCache.class, "originalId");

  public static final Property<String> originalUserName = new Property<String>(StatusCache.class, "originalUserName");

  /**
   * Lists all 39 columns in the same order as the CREATE TABLE statement, with orderId first. That
   * ordering differs from the insert statement, which leaves out orderId and has 38 columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,insertionTimestamp,id,state,stateName,timestamp,repostsCount,commentsCount,rate,ratePlus,rateMinus,link,canShare,tags,brief,full,title,truncated,userId,userName,userAvatar,userProfileLink,userSex,userBalls,attachId,attachObjectId,attachTitle,attachDescription,attachType,attachUrl,attachApplink,attachSite,attachImageFull,attachImageThumb,attachImageWidth,attachImageHeight,originalId,originalUserName};

  /**
   * A single converter per adapter. Binding, cursor loading and the tags property getter all reach
   * this field, so there is one conversion rule for tags everywhere.
   */
  private final LongArrayConverter typeConverterLongArrayConverter = new LongArrayConverter();

  public StatusCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<StatusCache> getModelClass() {
    return StatusCache.class;
  }

  @Override
  public final String getTableName() {
    // Backtick quoting keeps the name usable verbatim in the SQL strings built from it. The insert
    // and create queries repeat the same quoted name literally, so renaming the table means
    // editing all three.
    return "`status_cache`";
  }

  /**
   * Receives the row id from an insert and stores it on the model. For example, an insert
   * returning 42 sets orderId to 42, so that later exists and getPrimaryConditionClause calls
   * point at that row rather than treating the model as new.
   */
  @Override
  public final void updateAutoIncrement(StatusCache model, Number id) {
    model.orderId = id.longValue();
  }

  /**
   * Fills every column except orderId, so an insert built from these values lets AUTOINCREMENT
   * pick the key. Null strings become SQL NULL. Booleans become 1 or 0. tags goes through the
   * converter, or becomes NULL when the array is null. Primitive fields are always written, so an
   * unset number is stored as 0, not NULL.
   */
  public final void bindToInsertValues(ContentValues values, StatusCache model) {
    values.put("`key`", model.key != null ? model.key : null);
    values.put("`insertionTimestamp`", model.insertionTimestamp);
    values.put("`id`", model.id);
    values.put("`state`", model.state);
    values.put("`stateName`", model.stateName != null ? model.stateName : null);
    values.put("`timestamp`", model.timestamp);
    values.put("`repostsCount`", model.repostsCount);
    values.put("`commentsCount`", model.commentsCount);
    values.put("`rate`", model.rate);
    values.put("`ratePlus`", model.ratePlus);
    values.put("`rateMinus`", model.rateMinus);
    values.put("`link`", model.link != null ? model.link : null);
    // Stored as 1 or 0 to fit the INTEGER column. loadFromCursor maps 1 back to true.
    values.put("`canShare`", model.canShare ? 1 : 0);
    // The converter runs only for a non-null array, so the converter is never asked to encode null
    // here.
    values.put("`tags`", model.tags != null ? typeConverterLongArrayConverter.getDBValue(model.tags) : null);
    values.put("`brief`", model.brief != null ? model.brief : null);
    values.put("`full`", model.full != null ? model.full : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`truncated`", model.truncated ? 1 : 0);
    values.put("`userId`", model.userId);
    values.put("`userName`", model.userName != null ? model.userName : null);
    values.put("`userAvatar`", model.userAvatar != null ? model.userAvatar : null);
    values.put("`userProfileLink`", model.userProfileLink != null ? model.userProfileLink : null);
    values.put("`userSex`", model.userSex != null ? model.userSex : null);
    values.put("`userBalls`", model.userBalls);
    values.put("`attachId`", model.attachId);
    values.put("`attachObjectId`", model.attachObjectId);
    values.put("`attachTitle`", model.attachTitle != null ? model.attachTitle : null);
    values.put("`attachDescription`", model.attachDescription != null ? model.attachDescription : null);
    values.put("`attachType`", model.attachType != null ? model.attachType : null);
    values.put("`attachUrl`", model.attachUrl != null ? model.attachUrl : null);
    values.put("`attachApplink`", model.attachApplink != null ? model.attachApplink : null);
    values.put("`attachSite`", model.attachSite != null ? model.attachSite : null);
    values.put("`attachImageFull`", model.attachImageFull != null ? model.attachImageFull : null);
    values.put("`attachImageThumb`", model.attachImageThumb != null ? model.attachImageThumb : null);
    values.put("`attachImageWidth`", model.attachImageWidth);
    values.put("`attachImageHeight`", model.attachImageHeight);
    values.put("`originalId`", model.originalId);
    values.put("`originalUserName`", model.originalUserName != null ? model.originalUserName : null);
  }

  /**
   * Puts orderId in first, then adds every other column through bindToInsertValues. The result is
   * the full column set, including the key, unlike the insert-only set.
   */
  @Override
  public final void bindToContentValues(ContentValues values, StatusCache model) {
    values.put("`orderId`", model.orderId);
    bindToInsertValues(values, model);
  }

  /**
   * Binds 38 values at positions start+1 through start+38, in exactly the placeholder order of
   * getInsertStatementQuery. With start 0, key goes to index 1, tags to 14 and originalUserName to
   * 38. Moving a column in either place without the other shifts every later value into the wrong
   * column, with no error. Strings get an explicit bindNull when null. int and long fields go
   * through bindLong, booleans as 1 or 0, and floats through bindDouble.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatusCache model, int start) {
    if (model.key != null) {
      statement.bindString(1 + start, model.key);
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.insertionTimestamp);
    statement.bindLong(3 + start, model.id);
    statement.bindLong(4 + start, model.state);
    if (model.stateName != null) {
      statement.bindString(5 + start, model.stateName);
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.timestamp);
    statement.bindLong(7 + start, model.repostsCount);
    statement.bindLong(8 + start, model.commentsCount);
    statement.bindLong(9 + start, model.rate);
    statement.bindLong(10 + start, model.ratePlus);
    statement.bindLong(11 + start, model.rateMinus);
    if (model.link != null) {
      statement.bindString(12 + start, model.link);
    } else {
      statement.bindNull(12 + start);
    }
    statement.bindLong(13 + start, model.canShare ? 1 : 0);
    // Converts tags once into a local variable. A null array, or a converter result of null, both
    // lead to bindNull at position 14.
    String reftags = model.tags != null ? typeConverterLongArrayConverter.getDBValue(model.tags) : null;
    if (reftags != null) {
      statement.bindString(14 + start, reftags);
    } else {
      statement.bindNull(14 + start);
    }
    if (model.brief != null) {
      statement.bindString(15 + start, model.brief);
    } else {
      statement.bindNull(15 + start);
    }
    if (model.full != null) {
      statement.bindString(16 + start, model.full);
    } else {
      statement.bindNull(16 + start);
    }
    if (model.title != null) {
      statement.bindString(17 + start, model.title);
    } else {
      statement.bindNull(17 + start);
    }
    // Same 1 or 0 encoding as canShare, so that loadFromCursor's check for 1 restores the flag.
    statement.bindLong(18 + start, model.truncated ? 1 : 0);
    statement.bindLong(19 + start, model.userId);
    if (model.userName != null) {
      statement.bindString(20 + start, model.userName);
    } else {
      statement.bindNull(20 + start);
    }
    if (model.userAvatar != null) {
      statement.bindString(21 + start, model.userAvatar);
    } else {
      statement.bindNull(21 + start);
    }
    if (model.userProfileLink != null) {
      statement.bindString(22 + start, model.userProfileLink);
    } else {
      statement.bindNull(22 + start);
    }
    if (model.userSex != null) {
      statement.bindString(23 + start, model.userSex);
    } else {
      statement.bindNull(23 + start);
    }
    statement.bindLong(24 + start, model.userBalls);
    statement.bindLong(25 + start, model.attachId);
    statement.bindLong(26 + start, model.attachObjectId);
    if (model.attachTitle != null) {
      statement.bindString(27 + start, model.attachTitle);
    } else {
      statement.bindNull(27 + start);
    }
    if (model.attachDescription != null) {
      statement.bindString(28 + start, model.attachDescription);
    } else {
      statement.bindNull(28 + start);
    }
    if (model.attachType != null) {
      statement.bindString(29 + start, model.attachType);
    } else {
      statement.bindNull(29 + start);
    }
    if (model.attachUrl != null) {
      statement.bindString(30 + start, model.attachUrl);
    } else {
      statement.bindNull(30 + start);
    }
    if (model.attachApplink != null) {
      statement.bindString(31 + start, model.attachApplink);
    } else {
      statement.bindNull(31 + start);
    }
    if (model.attachSite != null) {
      statement.bindString(32 + start, model.attachSite);
    } else {
      statement.bindNull(32 + start);
    }
    if (model.attachImageFull != null) {
      statement.bindString(33 + start, model.attachImageFull);
    } else {
      statement.bindNull(33 + start);
    }
    if (model.attachImageThumb != null) {
      statement.bindString(34 + start, model.attachImageThumb);
    } else {
      statement.bindNull(34 + start);
    }
    // Widening the float to double is exact, so the REAL column receives the model's value
    // unchanged.
    statement.bindDouble(35 + start, model.attachImageWidth);
    statement.bindDouble(36 + start, model.attachImageHeight);
    statement.bindLong(37 + start, model.originalId);
    if (model.originalUserName != null) {
      statement.bindString(38 + start, model.originalUserName);
    } else {
      statement.bindNull(38 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out orderId so the database assigns it. The 38 placeholders line up one to one with
    // the indices used in bindToInsertStatement.
    return "INSERT INTO `status_cache`(`key`,`insertionTimestamp`,`id`,`state`,`stateName`,`timestamp`,`repostsCount`,`commentsCount`,`rate`,`ratePlus`,`rateMinus`,`link`,`canShare`,`tags`,`brief`,`full`,`title`,`truncated`,`userId`,`userName`,`userAvatar`,`userProfileLink`,`userSex`,`userBalls`,`attachId`,`attachObjectId`,`attachTitle`,`attachDescription`,`attachType`,`attachUrl`,`attachApplink`,`attachSite`,`attachImageFull`,`attachImageThumb`,`attachImageWidth`,`attachImageHeight`,`originalId`,`originalUserName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeat calls harmless, but it also means an existing table keeps its old
    // columns. No column other than orderId has a constraint, so duplicates and NULLs are
    // accepted. AUTOINCREMENT makes SQLite hand out increasing orderId values that are not reused
    // after deletes.
    return "CREATE TABLE IF NOT EXISTS `status_cache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`insertionTimestamp` INTEGER,`id` INTEGER,`state` INTEGER,`stateName` TEXT,`timestamp` INTEGER,`repostsCount` INTEGER,`commentsCount` INTEGER,`rate` INTEGER,`ratePlus` INTEGER,`rateMinus` INTEGER,`link` TEXT,`canShare` INTEGER,`tags` TEXT,`brief` TEXT,`full` TEXT,`title` TEXT,`truncated` INTEGER,`userId` INTEGER,`userName` TEXT,`userAvatar` TEXT,`userProfileLink` TEXT,`userSex` TEXT,`userBalls` INTEGER,`attachId` INTEGER,`attachObjectId` INTEGER,`attachTitle` TEXT,`attachDescription` TEXT,`attachType` TEXT,`attachUrl` TEXT,`attachApplink` TEXT,`attachSite` TEXT,`attachImageFull` TEXT,`attachImageThumb` TEXT,`attachImageWidth` REAL,`attachImageHeight` REAL,`originalId` INTEGER,`originalUserName` TEXT);";
  }

  /**
   * Finds each column by name, so the cursor's column order does not matter and a partial
   * projection works. A column that is absent (index -1) or NULL resets the field to 0, false or
   * null, overwriting what the model held. For example, a cursor with only key and id leaves
   * orderId at 0, which exists then treats as not stored.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, StatusCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.orderId = cursor.getLong(index_orderId);
    } else {
      model.orderId = 0;
    }
    int index_key = cursor.getColumnIndex("key");
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.key = cursor.getString(index_key);
    } else {
      model.key = null;
    }
    int index_insertionTimestamp = cursor.getColumnIndex("insertionTimestamp");
    if (index_insertionTimestamp != -1 && !cursor.isNull(index_insertionTimestamp)) {
      model.insertionTimestamp = cursor.getLong(index_insertionTimestamp);
    } else {
      model.insertionTimestamp = 0;
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_state = cursor.getColumnIndex("state");
    if (index_state != -1 && !cursor.isNull(index_state)) {
      model.state = cursor.getInt(index_state);
    } else {
      model.state = 0;
    }
    int index_stateName = cursor.getColumnIndex("stateName");
    if (index_stateName != -1 && !cursor.isNull(index_stateName)) {
      model.stateName = cursor.getString(index_stateName);
    } else {
      model.stateName = null;
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getLong(index_timestamp);
    } else {
      model.timestamp = 0;
    }
    int index_repostsCount = cursor.getColumnIndex("repostsCount");
    if (index_repostsCount != -1 && !cursor.isNull(index_repostsCount)) {
      model.repostsCount = cursor.getInt(index_repostsCount);
    } else {
      model.repostsCount = 0;
    }
    int index_commentsCount = cursor.getColumnIndex("commentsCount");
    if (index_commentsCount != -1 && !cursor.isNull(index_commentsCount)) {
      model.commentsCount = cursor.getInt(index_commentsCount);
    } else {
      model.commentsCount = 0;
    }
    int index_rate = cursor.getColumnIndex("rate");
    if (index_rate != -1 && !cursor.isNull(index_rate)) {
      model.rate = cursor.getInt(index_rate);
    } else {
      model.rate = 0;
    }
    int index_ratePlus = cursor.getColumnIndex("ratePlus");
    if (index_ratePlus != -1 && !cursor.isNull(index_ratePlus)) {
      model.ratePlus = cursor.getInt(index_ratePlus);
    } else {
      model.ratePlus = 0;
    }
    int index_rateMinus = cursor.getColumnIndex("rateMinus");
    if (index_rateMinus != -1 && !cursor.isNull(index_rateMinus)) {
      model.rateMinus = cursor.getInt(index_rateMinus);
    } else {
      model.rateMinus = 0;
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.link = cursor.getString(index_link);
    } else {
      model.link = null;
    }
    int index_canShare = cursor.getColumnIndex("canShare");
    if (index_canShare != -1 && !cursor.isNull(index_canShare)) {
      // Only exactly 1 counts as true. A stored 0, or any other value such as 2, reads back as
      // false.
      model.canShare = cursor.getInt(index_canShare) == 1;
    } else {
      model.canShare = false;
    }
    int index_tags = cursor.getColumnIndex("tags");
    if (index_tags != -1 && !cursor.isNull(index_tags)) {
      // Hands the stored TEXT to the converter to rebuild the long[].
      model.tags = typeConverterLongArrayConverter.getModelValue(cursor.getString(index_tags));
    } else {
      // For a missing or NULL column, tags is whatever the converter returns for null, not a
      // direct null. The result therefore depends on the converter's null handling.
      model.tags = typeConverterLongArrayConverter.getModelValue(null);
    }
    int index_brief = cursor.getColumnIndex("brief");
    if (index_brief != -1 && !cursor.isNull(index_brief)) {
      model.brief = cursor.getString(index_brief);
    } else {
      model.brief = null;
    }
    int index_full = cursor.getColumnIndex("full");
    if (index_full != -1 && !cursor.isNull(index_full)) {
      model.full = cursor.getString(index_full);
    } else {
      model.full = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_truncated = cursor.getColumnIndex("truncated");
    if (index_truncated != -1 && !cursor.isNull(index_truncated)) {
      // Same rule as canShare: only a stored 1 sets truncated to true.
      model.truncated = cursor.getInt(index_truncated) == 1;
    } else {
      model.truncated = false;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getLong(index_userId);
    } else {
      model.userId = 0;
    }
    int index_userName = cursor.getColumnIndex("userName");
    if (index_userName != -1 && !cursor.isNull(index_userName)) {
      model.userName = cursor.getString(index_userName);
    } else {
      model.userName = null;
    }
    int index_userAvatar = cursor.getColumnIndex("userAvatar");
    if (index_userAvatar != -1 && !cursor.isNull(index_userAvatar)) {
      model.userAvatar = cursor.getString(index_userAvatar);
    } else {
      model.userAvatar = null;
    }
    int index_userProfileLink = cursor.getColumnIndex("userProfileLink");
    if (index_userProfileLink != -1 && !cursor.isNull(index_userProfileLink)) {
      model.userProfileLink = cursor.getString(index_userProfileLink);
    } else {
      model.userProfileLink = null;
    }
    int index_userSex = cursor.getColumnIndex("userSex");
    if (index_userSex != -1 && !cursor.isNull(index_userSex)) {
      model.userSex = cursor.getString(index_userSex);
    } else {
      model.userSex = null;
    }
    int index_userBalls = cursor.getColumnIndex("userBalls");
    if (index_userBalls != -1 && !cursor.isNull(index_userBalls)) {
      model.userBalls = cursor.getInt(index_userBalls);
    } else {
      model.userBalls = 0;
    }
    int index_attachId = cursor.getColumnIndex("attachId");
    if (index_attachId != -1 && !cursor.isNull(index_attachId)) {
      model.attachId = cursor.getLong(index_attachId);
    } else {
      model.attachId = 0;
    }
    int index_attachObjectId = cursor.getColumnIndex("attachObjectId");
    if (index_attachObjectId != -1 && !cursor.isNull(index_attachObjectId)) {
      model.attachObjectId = cursor.getLong(index_attachObjectId);
    } else {
      model.attachObjectId = 0;
    }
    int index_attachTitle = cursor.getColumnIndex("attachTitle");
    if (index_attachTitle != -1 && !cursor.isNull(index_attachTitle)) {
      model.attachTitle = cursor.getString(index_attachTitle);
    } else {
      model.attachTitle = null;
    }
    int index_attachDescription = cursor.getColumnIndex("attachDescription");
    if (index_attachDescription != -1 && !cursor.isNull(index_attachDescription)) {
      model.attachDescription = cursor.getString(index_attachDescription);
    } else {
      model.attachDescription = null;
    }
    int index_attachType = cursor.getColumnIndex("attachType");
    if (index_attachType != -1 && !cursor.isNull(index_attachType)) {
      model.attachType = cursor.getString(index_attachType);
    } else {
      model.attachType = null;
    }
    int index_attachUrl = cursor.getColumnIndex("attachUrl");
    if (index_attachUrl != -1 && !cursor.isNull(index_attachUrl)) {
      model.attachUrl = cursor.getString(index_attachUrl);
    } else {
      model.attachUrl = null;
    }
    int index_attachApplink = cursor.getColumnIndex("attachApplink");
    if (index_attachApplink != -1 && !cursor.isNull(index_attachApplink)) {
      model.attachApplink = cursor.getString(index_attachApplink);
    } else {
      model.attachApplink = null;
    }
    int index_attachSite = cursor.getColumnIndex("attachSite");
    if (index_attachSite != -1 && !cursor.isNull(index_attachSite)) {
      model.attachSite = cursor.getString(index_attachSite);
    } else {
      model.attachSite = null;
    }
    int index_attachImageFull = cursor.getColumnIndex("attachImageFull");
    if (index_attachImageFull != -1 && !cursor.isNull(index_attachImageFull)) {
      model.attachImageFull = cursor.getString(index_attachImageFull);
    } else {
      model.attachImageFull = null;
    }
    int index_attachImageThumb = cursor.getColumnIndex("attachImageThumb");
    if (index_attachImageThumb != -1 && !cursor.isNull(index_attachImageThumb)) {
      model.attachImageThumb = cursor.getString(index_attachImageThumb);
    } else {
      model.attachImageThumb = null;
    }
    int index_attachImageWidth = cursor.getColumnIndex("attachImageWidth");
    if (index_attachImageWidth != -1 && !cursor.isNull(index_attachImageWidth)) {
      // Reads the REAL column as a float to match the model field. The same applies to
      // attachImageHeight below.
      model.attachImageWidth = cursor.getFloat(index_attachImageWidth);
    } else {
      model.attachImageWidth = 0;
    }
    int index_attachImageHeight = cursor.getColumnIndex("attachImageHeight");
    if (index_attachImageHeight != -1 && !cursor.isNull(index_attachImageHeight)) {
      model.attachImageHeight = cursor.getFloat(index_attachImageHeight);
    } else {
      model.attachImageHeight = 0;
    }
    int index_originalId = cursor.getColumnIndex("originalId");
    if (index_originalId != -1 && !cursor.isNull(index_originalId)) {
      // originalId follows the numeric pattern: absent or NULL gives 0. A stored 0 and a missing
      // value therefore look the same on the model.
      model.originalId = cursor.getLong(index_originalId);
    } else {
      model.originalId = 0;
    }
    int index_originalUserName = cursor.getColumnIndex("originalUserName");
    if (index_originalUserName != -1 && !cursor.isNull(index_originalUserName)) {
      // The last column read. Like every string field, it ends up null, not empty, when the column
      // is missing or NULL.
      model.originalUserName = cursor.getString(index_originalUserName);
    } else {
      model.originalUserName = null;
    }
  }

  /**
   * An orderId of 0 or below returns false without touching the database, so a model that was
   * never inserted or loaded counts as absent. Otherwise a count query restricted to that orderId
   * decides.
   */
  @Override
  public final boolean exists(StatusCache model, DatabaseWrapper wrapper) {
    return model.orderId > 0 && SQLite.selectCountOf()
    .from(StatusCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Identifies a row by orderId alone. For example, orderId 42 yields a clause equivalent to
   * `orderId` = 42. Two models with the same key or id but different orderId values are separate
   * rows.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(StatusCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(orderId.eq(model.orderId));
    return clause;
  }

  /**
   * Gives a blank model for loadFromCursor to fill. Every field is overwritten there, so defaults
   * set by the constructor do not survive a load.
   */
  @Override
  public final StatusCache newInstance() {
    return new StatusCache();
  }
}
