/*
 * Maps CommentCache objects to the SQLite table CommentCache for DBFlow. It declares one typed
 * Property per column for building queries, supplies the SQL text for create, insert, update and
 * delete, and binds model fields to statement slots or reads them back from a cursor. orderId is
 * the INTEGER PRIMARY KEY AUTOINCREMENT column, and the new row id comes back through
 * updateAutoIncrement. Every other column is a plain value with no constraint, and booleans are
 * stored as 0 or 1.
 */
package ru.pelrorex.modules.storage.model.feed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CommentCache_Table extends ModelAdapter<CommentCache> {
  /**
   * Property names must match the column names in getCreationQuery, since query builders such as
   * getPrimaryConditionClause emit them as column references.
   */
  public static final Property<Long> orderId = new Property<Long>(CommentCache.class, "orderId");

  public static final Property<String> key = new Property<String>(CommentCache.class, "key");

  public static final Property<Long> insertionTimestamp = new Property<Long>(CommentCache.class, "insertionTimestamp");

  public static final Property<Long> id = new Property<Long>(CommentCache.class, "id");

  public static final Property<Integer> rate = new Property<Integer>(CommentCache.class, "rate");

  public static final Property<Integer> ratePlus = new Property<Integer>(CommentCache.class, "ratePlus");

  public static final Property<Integer> rateMinus = new Property<Integer>(CommentCache.class, "rateMinus");

  public static final Property<Long> userId = new Property<Long>(CommentCache.class, "userId");

  public static final Property<Long> objectId = new Property<Long>(CommentCache.class, "objectId");

  public static final Property<String> userName = new Property<String>(CommentCache.class, "userName");

  public static final Property<String> userAvatar = new Property<String>(CommentCache.class, "userAvatar");

  public static final Property<Integer> userBalls = new Property<Integer>(CommentCache.class, "userBalls");

  public static final Property<String> content = new Property<String>(CommentCache.class, "content");

  public static final Property<Long> postedTime = new Property<Long>(CommentCache.class, "postedTime");

  public static final Property<Boolean> canVote = new Property<Boolean>(CommentCache.class, "canVote");

  public static final Property<Boolean> linksEnabled = new Property<Boolean>(CommentCache.class, "linksEnabled");

  public static final Property<Boolean> inBlacklist = new Property<Boolean>(CommentCache.class, "inBlacklist");

  public static final Property<Long> parentId = new Property<Long>(CommentCache.class, "parentId");

  public static final Property<Long> parentUserId = new Property<Long>(CommentCache.class, "parentUserId");

  public static final Property<String> parentContent = new Property<String>(CommentCache.class, "parentContent");

  public static final Property<String> parentUserName = new Property<String>(CommentCache.class, "parentUserName");

  /**
   * Lists every column in table order, the same order the compiled insert and update statements
   * use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,insertionTimestamp,id,rate,ratePlus,rateMinus,userId,objectId,userName,userAvatar,userBalls,content,postedTime,canVote,linksEnabled,inBlacklist,parentId,parentUserId,parentContent,parentUserName};

  public CommentCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public CommentCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    this(databaseDefinition);
  }

  @Override
  public final Class<CommentCache> getModelClass() {
    return CommentCache.class;
  }

  @Override
  public final CommentCache newInstance() {
    // Returns an empty object that loadFromCursor then fills. Until then, numbers are 0, strings
    // null and flags false.
    return new CommentCache();
  }

  @Override
  public final void updateAutoIncrement(CommentCache model, Number id) {
    model.orderId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(CommentCache model) {
    // Reports orderId as the auto-increment value, which is 0 for an object never inserted or
    // loaded.
    return model.orderId;
  }

  @Override
  public final ModelSaver<CommentCache> createSingleModelSaver() {
    // Pairs saving with the auto-increment handling of orderId, which updateAutoIncrement and
    // getAutoIncrementingId provide.
    return new AutoIncrementModelSaver<CommentCache>();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CommentCache model,
      int start) {
    // Slots are offset by start. With start 0, as for the insert query, key is the first
    // placeholder. bindToStatement passes 1 after putting orderId in slot 1, so key moves to slot
    // 2.
    statement.bindStringOrNull(1 + start, model.key);
    statement.bindLong(2 + start, model.insertionTimestamp);
    statement.bindLong(3 + start, model.id);
    statement.bindLong(4 + start, model.rate);
    statement.bindLong(5 + start, model.ratePlus);
    statement.bindLong(6 + start, model.rateMinus);
    statement.bindLong(7 + start, model.userId);
    statement.bindLong(8 + start, model.objectId);
    statement.bindStringOrNull(9 + start, model.userName);
    statement.bindStringOrNull(10 + start, model.userAvatar);
    statement.bindLong(11 + start, model.userBalls);
    statement.bindStringOrNull(12 + start, model.content);
    statement.bindLong(13 + start, model.postedTime);
    // Booleans become 1 or 0 to fit the INTEGER columns. loadFromCursor reads them back with
    // getBoolean.
    statement.bindLong(14 + start, model.canVote ? 1L : 0L);
    statement.bindLong(15 + start, model.linksEnabled ? 1L : 0L);
    statement.bindLong(16 + start, model.inBlacklist ? 1L : 0L);
    statement.bindLong(17 + start, model.parentId);
    statement.bindLong(18 + start, model.parentUserId);
    statement.bindStringOrNull(19 + start, model.parentContent);
    statement.bindStringOrNull(20 + start, model.parentUserName);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CommentCache model) {
    // Binds orderId to slot 1, then reuses the insert binding shifted by one, filling all 21
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.orderId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CommentCache model) {
    // Slots 1 to 21 fill the SET list in column order, orderId included.
    statement.bindLong(1, model.orderId);
    statement.bindStringOrNull(2, model.key);
    statement.bindLong(3, model.insertionTimestamp);
    statement.bindLong(4, model.id);
    statement.bindLong(5, model.rate);
    statement.bindLong(6, model.ratePlus);
    statement.bindLong(7, model.rateMinus);
    statement.bindLong(8, model.userId);
    statement.bindLong(9, model.objectId);
    statement.bindStringOrNull(10, model.userName);
    statement.bindStringOrNull(11, model.userAvatar);
    statement.bindLong(12, model.userBalls);
    statement.bindStringOrNull(13, model.content);
    statement.bindLong(14, model.postedTime);
    statement.bindLong(15, model.canVote ? 1L : 0L);
    statement.bindLong(16, model.linksEnabled ? 1L : 0L);
    statement.bindLong(17, model.inBlacklist ? 1L : 0L);
    statement.bindLong(18, model.parentId);
    statement.bindLong(19, model.parentUserId);
    statement.bindStringOrNull(20, model.parentContent);
    statement.bindStringOrNull(21, model.parentUserName);
    // Slot 22 is the WHERE placeholder, so the row is located by the object's current orderId.
    statement.bindLong(22, model.orderId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CommentCache model) {
    // Deletion matches on orderId alone, so the object must carry the key set by
    // updateAutoIncrement or loadFromCursor.
    statement.bindLong(1, model.orderId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CommentCache model) {
    // The OrDefault getters give 0 or null when a column is missing from the cursor or holds NULL.
    // A partial projection therefore leaves the missing fields at those defaults.
    model.orderId = cursor.getLongOrDefault("orderId");
    model.key = cursor.getStringOrDefault("key");
    model.insertionTimestamp = cursor.getLongOrDefault("insertionTimestamp");
    model.id = cursor.getLongOrDefault("id");
    model.rate = cursor.getIntOrDefault("rate");
    model.ratePlus = cursor.getIntOrDefault("ratePlus");
    model.rateMinus = cursor.getIntOrDefault("rateMinus");
    model.userId = cursor.getLongOrDefault("userId");
    model.objectId = cursor.getLongOrDefault("objectId");
    model.userName = cursor.getStringOrDefault("userName");
    model.userAvatar = cursor.getStringOrDefault("userAvatar");
    model.userBalls = cursor.getIntOrDefault("userBalls");
    model.content = cursor.getStringOrDefault("content");
    model.postedTime = cursor.getLongOrDefault("postedTime");
    // Booleans are read by index with the same rule: a missing or NULL column gives false.
    int index_canVote = cursor.getColumnIndex("canVote");
    if (index_canVote != -1 && !cursor.isNull(index_canVote)) {
      model.canVote = cursor.getBoolean(index_canVote);
    } else {
      model.canVote = false;
    }
    int index_linksEnabled = cursor.getColumnIndex("linksEnabled");
    if (index_linksEnabled != -1 && !cursor.isNull(index_linksEnabled)) {
      model.linksEnabled = cursor.getBoolean(index_linksEnabled);
    } else {
      model.linksEnabled = false;
    }
    int index_inBlacklist = cursor.getColumnIndex("inBlacklist");
    if (index_inBlacklist != -1 && !cursor.isNull(index_inBlacklist)) {
      model.inBlacklist = cursor.getBoolean(index_inBlacklist);
    } else {
      model.inBlacklist = false;
    }
    model.parentId = cursor.getLongOrDefault("parentId");
    model.parentUserId = cursor.getLongOrDefault("parentUserId");
    model.parentContent = cursor.getStringOrDefault("parentContent");
    model.parentUserName = cursor.getStringOrDefault("parentUserName");
  }

  @Override
  public final boolean exists(CommentCache model, DatabaseWrapper wrapper) {
    // Short-circuits when orderId is 0 or less, so an object never inserted is reported absent
    // without a query. Otherwise it counts rows whose orderId matches.
    return model.orderId > 0 && SQLite.selectCountOf().from(CommentCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CommentCache model) {
    // A row is located by orderId equality only. key and id, which drive equals, play no part
    // here.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(orderId.eq(model.orderId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes orderId among the 21 columns, so a row can be written with a key the object already
    // holds.
    return "INSERT INTO `CommentCache`(`orderId`,`key`,`insertionTimestamp`,`id`,`rate`,`ratePlus`,`rateMinus`,`userId`,`objectId`,`userName`,`userAvatar`,`userBalls`,`content`,`postedTime`,`canVote`,`linksEnabled`,`inBlacklist`,`parentId`,`parentUserId`,`parentContent`,`parentUserName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is. Only orderId carries a constraint, so key
    // and id are not unique and the same comment can be stored several times.
    return "CREATE TABLE IF NOT EXISTS `CommentCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `insertionTimestamp` INTEGER, `id` INTEGER, `rate` INTEGER, `ratePlus` INTEGER, `rateMinus` INTEGER, `userId` INTEGER, `objectId` INTEGER, `userName` TEXT, `userAvatar` TEXT, `userBalls` INTEGER, `content` TEXT, `postedTime` INTEGER, `canVote` INTEGER, `linksEnabled` INTEGER, `inBlacklist` INTEGER, `parentId` INTEGER, `parentUserId` INTEGER, `parentContent` TEXT, `parentUserName` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CommentCache` WHERE `orderId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves orderId out, so SQLite assigns it and updateAutoIncrement copies it back to the
    // object.
    return "INSERT INTO `CommentCache`(`key`,`insertionTimestamp`,`id`,`rate`,`ratePlus`,`rateMinus`,`userId`,`objectId`,`userName`,`userAvatar`,`userBalls`,`content`,`postedTime`,`canVote`,`linksEnabled`,`inBlacklist`,`parentId`,`parentUserId`,`parentContent`,`parentUserName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returns the name already wrapped in backticks, ready to drop into SQL.
    return "`CommentCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // orderId appears both in SET and in WHERE. bindToUpdateStatement binds the same value to
    // both, so the key stays unchanged.
    return "UPDATE `CommentCache` SET `orderId`=?,`key`=?,`insertionTimestamp`=?,`id`=?,`rate`=?,`ratePlus`=?,`rateMinus`=?,`userId`=?,`objectId`=?,`userName`=?,`userAvatar`=?,`userBalls`=?,`content`=?,`postedTime`=?,`canVote`=?,`linksEnabled`=?,`inBlacklist`=?,`parentId`=?,`parentUserId`=?,`parentContent`=?,`parentUserName`=? WHERE `orderId`=?";
  }
}
