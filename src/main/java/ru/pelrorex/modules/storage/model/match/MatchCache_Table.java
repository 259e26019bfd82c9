/*
 * Translates MatchCache objects to and from rows of the MatchCache table for DBFlow. orderId is
 * generated by SQLite: the prepared insert binds the 29 other columns, and updateAutoIncrement
 * then writes the new id back into the model. exists and getPrimaryConditionClause identify a row
 * by that id alone. bindToContentValues adds orderId to the columns that bindToInsertValues
 * writes. loadFromCursor reads any subset of the 30 columns by name and fills absent or NULL ones
 * with 0, false or null, while booleans travel as the integers 1 and 0 in both directions.
 */
package ru.pelrorex.modules.storage.model.match;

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
 * Maps MatchCache to the `MatchCache` table: one match of a cached matches block, grouped by key.
 */
public final class MatchCache_Table extends ModelAdapter<MatchCache> {
  /**
   * Key column, filled in by the database; the static handles here serve queries such as
   * orderId.eq(17).
   */
  public static final LongProperty orderId = new LongProperty(MatchCache.class, "orderId");

  /**
   * The block key shared with MatchesBlockCache, which reads its matches with key.eq(...) on this
   * handle. No unique or foreign-key constraint backs it, so rows whose key no block uses stay in
   * the table.
   */
  public static final Property<String> key = new Property<String>(MatchCache.class, "key");

  /**
   * The match's own id is a plain column, not the key, so the same match can be stored under
   * several keys, or twice under one key, each copy with its own orderId.
   */
  public static final LongProperty id = new LongProperty(MatchCache.class, "id");

  public static final LongProperty time = new LongProperty(MatchCache.class, "time");

  public static final IntProperty stateId = new IntProperty(MatchCache.class, "stateId");

  public static final Property<String> state = new Property<String>(MatchCache.class, "state");

  public static final IntProperty statusId = new IntProperty(MatchCache.class, "statusId");

  public static final Property<String> statusName = new Property<String>(MatchCache.class, "statusName");

  public static final LongProperty categoryId = new LongProperty(MatchCache.class, "categoryId");

  public static final LongProperty tournamentId = new LongProperty(MatchCache.class, "tournamentId");

  public static final Property<String> tournamentName = new Property<String>(MatchCache.class, "tournamentName");

  public static final IntProperty playoffType = new IntProperty(MatchCache.class, "playoffType");

  public static final IntProperty priority = new IntProperty(MatchCache.class, "priority");

  /**
   * Declared as Property<Boolean>, but the column is INTEGER and holds 1 or 0.
   */
  public static final Property<Boolean> isShowCenter = new Property<Boolean>(MatchCache.class, "isShowCenter");

  public static final Property<Boolean> isShowTeaser = new Property<Boolean>(MatchCache.class, "isShowTeaser");

  /**
   * The team1 and team2 handles come in parallel groups: id, score, tag id, name, logo and
   * penalty-win flag.
   */
  public static final LongProperty team1Id = new LongProperty(MatchCache.class, "team1Id");

  public static final IntProperty team1Score = new IntProperty(MatchCache.class, "team1Score");

  public static final LongProperty team1TagId = new LongProperty(MatchCache.class, "team1TagId");

  public static final Property<String> team1Name = new Property<String>(MatchCache.class, "team1Name");

  public static final Property<String> team1Logo = new Property<String>(MatchCache.class, "team1Logo");

  public static final Property<Boolean> isTeam1PenaltyWin = new Property<Boolean>(MatchCache.class, "isTeam1PenaltyWin");

  public static final LongProperty team2Id = new LongProperty(MatchCache.class, "team2Id");

  public static final IntProperty team2Score = new IntProperty(MatchCache.class, "team2Score");

  public static final LongProperty team2TagId = new LongProperty(MatchCache.class, "team2TagId");

  public static final Property<String> team2Name = new Property<String>(MatchCache.class, "team2Name");

  public static final Property<String> team2Logo = new Property<String>(MatchCache.class, "team2Logo");

  public static final Property<Boolean> isTeam2PenaltyWin = new Property<Boolean>(MatchCache.class, "isTeam2PenaltyWin");

  public static final LongProperty stadiumTagId = new LongProperty(MatchCache.class, "stadiumTagId");

  public static final Property<String> stadiumName = new Property<String>(MatchCache.class, "stadiumName");

  public static final Property<String> stadiumNameLatin = new Property<String>(MatchCache.class, "stadiumNameLatin");

  /**
   * All 30 column handles, with orderId first, in the order of the table definition; the insert
   * query and bindToInsertStatement use the same order minus orderId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,id,time,stateId,state,statusId,statusName,categoryId,tournamentId,tournamentName,playoffType,priority,isShowCenter,isShowTeaser,team1Id,team1Score,team1TagId,team1Name,team1Logo,isTeam1PenaltyWin,team2Id,team2Score,team2TagId,team2Name,team2Logo,isTeam2PenaltyWin,stadiumTagId,stadiumName,stadiumNameLatin};

  public MatchCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MatchCache> getModelClass() {
    return MatchCache.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the table name, as they quote every identifier in the SQL here, so names
    // such as key that clash with SQL words still parse.
    return "`MatchCache`";
  }

  /**
   * Called after an insert with the row id SQLite produced. Without it the model would keep
   * orderId 0, and exists would go on reporting it as absent.
   */
  @Override
  public final void updateAutoIncrement(MatchCache model, Number id) {
    model.setOrderId(id.longValue());
  }

  /**
   * Writes the 29 non-key columns, leaving out orderId so that an insert lets SQLite assign it.
   * Strings go in as given, with null becoming SQL NULL, and ints and longs go in unchanged.
   */
  public final void bindToInsertValues(ContentValues values, MatchCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`id`", model.getId());
    values.put("`time`", model.getTime());
    values.put("`stateId`", model.getStateId());
    values.put("`state`", model.getState() != null ? model.getState() : null);
    values.put("`statusId`", model.getStatusId());
    values.put("`statusName`", model.getStatusName() != null ? model.getStatusName() : null);
    values.put("`categoryId`", model.getCategoryId());
    values.put("`tournamentId`", model.getTournamentId());
    values.put("`tournamentName`", model.getTournamentName() != null ? model.getTournamentName() : null);
    values.put("`playoffType`", model.getPlayoffType());
    values.put("`priority`", model.getPriority());
    // Booleans become 1 or 0, which loadFromCursor turns back into flags with == 1.
    values.put("`isShowCenter`", model.isShowCenter() ? 1 : 0);
    values.put("`isShowTeaser`", model.isShowTeaser() ? 1 : 0);
    values.put("`team1Id`", model.getTeam1Id());
    values.put("`team1Score`", model.getTeam1Score());
    values.put("`team1TagId`", model.getTeam1TagId());
    values.put("`team1Name`", model.getTeam1Name() != null ? model.getTeam1Name() : null);
    values.put("`team1Logo`", model.getTeam1Logo() != null ? model.getTeam1Logo() : null);
    values.put("`isTeam1PenaltyWin`", model.isTeam1PenaltyWin() ? 1 : 0);
    values.put("`team2Id`", model.getTeam2Id());
    values.put("`team2Score`", model.getTeam2Score());
    values.put("`team2TagId`", model.getTeam2TagId());
    values.put("`team2Name`", model.getTeam2Name() != null ? model.getTeam2Name() : null);
    values.put("`team2Logo`", model.getTeam2Logo() != null ? model.getTeam2Logo() : null);
    values.put("`isTeam2PenaltyWin`", model.isTeam2PenaltyWin() ? 1 : 0);
    values.put("`stadiumTagId`", model.getStadiumTagId());
    values.put("`stadiumName`", model.getStadiumName() != null ? model.getStadiumName() : null);
    values.put("`stadiumNameLatin`", model.getStadiumNameLatin() != null ? model.getStadiumNameLatin() : null);
  }

  /**
   * The same columns as an insert plus orderId, so the values carry the row's identity; for a
   * model never inserted, that value is 0.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MatchCache model) {
    // Put before the other columns, though ContentValues is keyed by name, so the order carries no
    // meaning.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 29 placeholders of getInsertStatementQuery, with index n + start filling the n-th
   * column of that list. For example, with start 0, key is 1, id is 2, team1Name is 18 and
   * stadiumNameLatin is 29. Adding or moving a column means changing this method, the insert
   * query, bindToInsertValues and the creation query together.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MatchCache model, int start) {
    // A nullable string that is absent takes bindNull, storing SQL NULL, which loadFromCursor
    // reads back as null.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getId());
    statement.bindLong(3 + start, model.getTime());
    // Int fields such as stateId widen to long for bindLong, so no value is lost.
    statement.bindLong(4 + start, model.getStateId());
    if (model.getState() != null) {
      statement.bindString(5 + start, model.getState());
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.getStatusId());
    if (model.getStatusName() != null) {
      statement.bindString(7 + start, model.getStatusName());
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.getCategoryId());
    statement.bindLong(9 + start, model.getTournamentId());
    if (model.getTournamentName() != null) {
      statement.bindString(10 + start, model.getTournamentName());
    } else {
      statement.bindNull(10 + start);
    }
    statement.bindLong(11 + start, model.getPlayoffType());
    statement.bindLong(12 + start, model.getPriority());
    statement.bindLong(13 + start, model.isShowCenter() ? 1 : 0);
    statement.bindLong(14 + start, model.isShowTeaser() ? 1 : 0);
    statement.bindLong(15 + start, model.getTeam1Id());
    statement.bindLong(16 + start, model.getTeam1Score());
    statement.bindLong(17 + start, model.getTeam1TagId());
    if (model.getTeam1Name() != null) {
      statement.bindString(18 + start, model.getTeam1Name());
    } else {
      statement.bindNull(18 + start);
    }
    if (model.getTeam1Logo() != null) {
      statement.bindString(19 + start, model.getTeam1Logo());
    } else {
      statement.bindNull(19 + start);
    }
    // Penalty-win flags, like the other booleans, bind as 1 or 0.
    statement.bindLong(20 + start, model.isTeam1PenaltyWin() ? 1 : 0);
    statement.bindLong(21 + start, model.getTeam2Id());
    statement.bindLong(22 + start, model.getTeam2Score());
    statement.bindLong(23 + start, model.getTeam2TagId());
    if (model.getTeam2Name() != null) {
      statement.bindString(24 + start, model.getTeam2Name());
    } else {
      statement.bindNull(24 + start);
    }
    if (model.getTeam2Logo() != null) {
      statement.bindString(25 + start, model.getTeam2Logo());
    } else {
      statement.bindNull(25 + start);
    }
    statement.bindLong(26 + start, model.isTeam2PenaltyWin() ? 1 : 0);
    // Placeholders 27 to 29 hold the stadium: its tag id, then the two names, either of which may
    // be NULL.
    statement.bindLong(27 + start, model.getStadiumTagId());
    if (model.getStadiumName() != null) {
      statement.bindString(28 + start, model.getStadiumName());
    } else {
      statement.bindNull(28 + start);
    }
    if (model.getStadiumNameLatin() != null) {
      statement.bindString(29 + start, model.getStadiumNameLatin());
    } else {
      statement.bindNull(29 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // 29 columns and 29 placeholders, in the order bindToInsertStatement binds them; orderId is
    // absent so that SQLite generates it.
    return "INSERT INTO `MatchCache`(`key`,`id`,`time`,`stateId`,`state`,`statusId`,`statusName`,`categoryId`,`tournamentId`,`tournamentName`,`playoffType`,`priority`,`isShowCenter`,`isShowTeaser`,`team1Id`,`team1Score`,`team1TagId`,`team1Name`,`team1Logo`,`isTeam1PenaltyWin`,`team2Id`,`team2Score`,`team2TagId`,`team2Name`,`team2Logo`,`isTeam2PenaltyWin`,`stadiumTagId`,`stadiumName`,`stadiumNameLatin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so this layout applies only when the table
    // is first created. With AUTOINCREMENT, SQLite never reuses the orderId of a deleted row, so
    // ids keep growing as rows are deleted and inserted.
    return "CREATE TABLE IF NOT EXISTS `MatchCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`id` INTEGER,`time` INTEGER,`stateId` INTEGER,`state` TEXT,`statusId` INTEGER,`statusName` TEXT,`categoryId` INTEGER,`tournamentId` INTEGER,`tournamentName` TEXT,`playoffType` INTEGER,`priority` INTEGER,`isShowCenter` INTEGER,`isShowTeaser` INTEGER,`team1Id` INTEGER,`team1Score` INTEGER,`team1TagId` INTEGER,`team1Name` TEXT,`team1Logo` TEXT,`isTeam1PenaltyWin` INTEGER,`team2Id` INTEGER,`team2Score` INTEGER,`team2TagId` INTEGER,`team2Name` TEXT,`team2Logo` TEXT,`isTeam2PenaltyWin` INTEGER,`stadiumTagId` INTEGER,`stadiumName` TEXT,`stadiumNameLatin` TEXT);";
  }

  /**
   * Fills the model from the current cursor row, looking each column up by its unquoted name. A
   * column that is absent (index -1) or NULL gets the field's default: 0 for numbers, false for
   * flags and null for strings. For example, a query selecting only key and id yields a model with
   * those two set, team1Score 0, team1Name null and orderId 0, which exists then treats as never
   * saved.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, MatchCache model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.setOrderId(cursor.getLong(index_orderId));
    } else {
      model.setOrderId(0);
    }
    // key may be NULL in the table, and such a row reads back with key null.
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
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(cursor.getLong(index_time));
    } else {
      model.setTime(0);
    }
    // Int columns use getInt and long ones use getLong, matching the field types of MatchCache.
    int index_stateId = cursor.getColumnIndex("stateId");
    if (index_stateId != -1 && !cursor.isNull(index_stateId)) {
      model.setStateId(cursor.getInt(index_stateId));
    } else {
      model.setStateId(0);
    }
    int index_state = cursor.getColumnIndex("state");
    if (index_state != -1 && !cursor.isNull(index_state)) {
      model.setState(cursor.getString(index_state));
    } else {
      model.setState(null);
    }
    int index_statusId = cursor.getColumnIndex("statusId");
    if (index_statusId != -1 && !cursor.isNull(index_statusId)) {
      model.setStatusId(cursor.getInt(index_statusId));
    } else {
      model.setStatusId(0);
    }
    int index_statusName = cursor.getColumnIndex("statusName");
    if (index_statusName != -1 && !cursor.isNull(index_statusName)) {
      model.setStatusName(cursor.getString(index_statusName));
    } else {
      model.setStatusName(null);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_tournamentId = cursor.getColumnIndex("tournamentId");
    if (index_tournamentId != -1 && !cursor.isNull(index_tournamentId)) {
      model.setTournamentId(cursor.getLong(index_tournamentId));
    } else {
      model.setTournamentId(0);
    }
    int index_tournamentName = cursor.getColumnIndex("tournamentName");
    if (index_tournamentName != -1 && !cursor.isNull(index_tournamentName)) {
      model.setTournamentName(cursor.getString(index_tournamentName));
    } else {
      model.setTournamentName(null);
    }
    int index_playoffType = cursor.getColumnIndex("playoffType");
    if (index_playoffType != -1 && !cursor.isNull(index_playoffType)) {
      model.setPlayoffType(cursor.getInt(index_playoffType));
    } else {
      model.setPlayoffType(0);
    }
    int index_priority = cursor.getColumnIndex("priority");
    if (index_priority != -1 && !cursor.isNull(index_priority)) {
      model.setPriority(cursor.getInt(index_priority));
    } else {
      model.setPriority(0);
    }
    int index_isShowCenter = cursor.getColumnIndex("isShowCenter");
    if (index_isShowCenter != -1 && !cursor.isNull(index_isShowCenter)) {
      // Only a stored 1 reads as true; 0, NULL, a missing column and any other number all give
      // false. setShowCenter is the setter Kotlin generates for the isShowCenter property.
      model.setShowCenter(cursor.getInt(index_isShowCenter) == 1);
    } else {
      model.setShowCenter(false);
    }
    int index_isShowTeaser = cursor.getColumnIndex("isShowTeaser");
    if (index_isShowTeaser != -1 && !cursor.isNull(index_isShowTeaser)) {
      model.setShowTeaser(cursor.getInt(index_isShowTeaser) == 1);
    } else {
      model.setShowTeaser(false);
    }
    int index_team1Id = cursor.getColumnIndex("team1Id");
    if (index_team1Id != -1 && !cursor.isNull(index_team1Id)) {
      model.setTeam1Id(cursor.getLong(index_team1Id));
    } else {
      model.setTeam1Id(0);
    }
    int index_team1Score = cursor.getColumnIndex("team1Score");
    if (index_team1Score != -1 && !cursor.isNull(index_team1Score)) {
      model.setTeam1Score(cursor.getInt(index_team1Score));
    } else {
      model.setTeam1Score(0);
    }
    int index_team1TagId = cursor.getColumnIndex("team1TagId");
    if (index_team1TagId != -1 && !cursor.isNull(index_team1TagId)) {
      model.setTeam1TagId(cursor.getLong(index_team1TagId));
    } else {
      model.setTeam1TagId(0);
    }
    int index_team1Name = cursor.getColumnIndex("team1Name");
    if (index_team1Name != -1 && !cursor.isNull(index_team1Name)) {
      model.setTeam1Name(cursor.getString(index_team1Name));
    } else {
      model.setTeam1Name(null);
    }
    int index_team1Logo = cursor.getColumnIndex("team1Logo");
    if (index_team1Logo != -1 && !cursor.isNull(index_team1Logo)) {
      model.setTeam1Logo(cursor.getString(index_team1Logo));
    } else {
      model.setTeam1Logo(null);
    }
    int index_isTeam1PenaltyWin = cursor.getColumnIndex("isTeam1PenaltyWin");
    if (index_isTeam1PenaltyWin != -1 && !cursor.isNull(index_isTeam1PenaltyWin)) {
      // The same rule, that only 1 means true, applies to both penalty-win flags.
      model.setTeam1PenaltyWin(cursor.getInt(index_isTeam1PenaltyWin) == 1);
    } else {
      model.setTeam1PenaltyWin(false);
    }
    int index_team2Id = cursor.getColumnIndex("team2Id");
    if (index_team2Id != -1 && !cursor.isNull(index_team2Id)) {
      model.setTeam2Id(cursor.getLong(index_team2Id));
    } else {
      model.setTeam2Id(0);
    }
    int index_team2Score = cursor.getColumnIndex("team2Score");
    if (index_team2Score != -1 && !cursor.isNull(index_team2Score)) {
      model.setTeam2Score(cursor.getInt(index_team2Score));
    } else {
      model.setTeam2Score(0);
    }
    int index_team2TagId = cursor.getColumnIndex("team2TagId");
    if (index_team2TagId != -1 && !cursor.isNull(index_team2TagId)) {
      model.setTeam2TagId(cursor.getLong(index_team2TagId));
    } else {
      model.setTeam2TagId(0);
    }
    int index_team2Name = cursor.getColumnIndex("team2Name");
    if (index_team2Name != -1 && !cursor.isNull(index_team2Name)) {
      model.setTeam2Name(cursor.getString(index_team2Name));
    } else {
      model.setTeam2Name(null);
    }
    int index_team2Logo = cursor.getColumnIndex("team2Logo");
    if (index_team2Logo != -1 && !cursor.isNull(index_team2Logo)) {
      model.setTeam2Logo(cursor.getString(index_team2Logo));
    } else {
      model.setTeam2Logo(null);
    }
    int index_isTeam2PenaltyWin = cursor.getColumnIndex("isTeam2PenaltyWin");
    if (index_isTeam2PenaltyWin != -1 && !cursor.isNull(index_isTeam2PenaltyWin)) {
      model.setTeam2PenaltyWin(cursor.getInt(index_isTeam2PenaltyWin) == 1);
    } else {
      model.setTeam2PenaltyWin(false);
    }
    int index_stadiumTagId = cursor.getColumnIndex("stadiumTagId");
    if (index_stadiumTagId != -1 && !cursor.isNull(index_stadiumTagId)) {
      model.setStadiumTagId(cursor.getLong(index_stadiumTagId));
    } else {
      model.setStadiumTagId(0);
    }
    int index_stadiumName = cursor.getColumnIndex("stadiumName");
    if (index_stadiumName != -1 && !cursor.isNull(index_stadiumName)) {
      model.setStadiumName(cursor.getString(index_stadiumName));
    } else {
      model.setStadiumName(null);
    }
    // Last of the 30 columns; a cursor missing any of them still loads the rest.
    int index_stadiumNameLatin = cursor.getColumnIndex("stadiumNameLatin");
    if (index_stadiumNameLatin != -1 && !cursor.isNull(index_stadiumNameLatin)) {
      model.setStadiumNameLatin(cursor.getString(index_stadiumNameLatin));
    } else {
      model.setStadiumNameLatin(null);
    }
  }

  @Override
  public final boolean exists(MatchCache model, DatabaseWrapper wrapper) {
    // Short-circuits on an orderId of 0 or less, so a model that was never inserted counts as
    // absent without a query. Otherwise it counts rows with that orderId; for example, after an
    // insert that returned 17, this runs WHERE orderId = 17.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(MatchCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MatchCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only orderId identifies a row, and key and id play no part, so two rows for the same match
    // under one key are still distinct.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  /**
   * Returns a model with all defaults, which loadFromCursor then fills.
   */
  @Override
  public final MatchCache newInstance() {
    return new MatchCache();
  }
}
