/*
 * Moves TableCommandCache objects into and out of the TableCommandCache table for DBFlow. Each row
 * is identified by the pair of id and tableCacheId. Neither key column is autoincrement, so the
 * caller must set both before saving, and both the insert statement and the content values carry
 * all 18 columns. Reads fill a newInstance() object column by column in loadFromCursor, turning a
 * missing or NULL column into 0, or into null for the text columns and color. exists and
 * getPrimaryConditionClause match a row on both key columns together.
 */
package ru.pelrorex.modules.storage.model.table;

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
 * Maps TableCommandCache to the `TableCommandCache` table: one team row of a cached tournament table
 * (tableCacheId), keyed by team and table.
 */
public final class TableCommandCache_Table extends ModelAdapter<TableCommandCache> {
  /**
   * id alone does not identify a row: the same team id can be stored once per tableCacheId.
   */
  public static final LongProperty id = new LongProperty(TableCommandCache.class, "id");

  public static final LongProperty tableCacheId = new LongProperty(TableCommandCache.class, "tableCacheId");

  public static final Property<String> groupName = new Property<String>(TableCommandCache.class, "groupName");

  public static final Property<String> conferenceName = new Property<String>(TableCommandCache.class, "conferenceName");

  public static final Property<String> name = new Property<String>(TableCommandCache.class, "name");

  public static final Property<String> logo = new Property<String>(TableCommandCache.class, "logo");

  public static final IntProperty flagId = new IntProperty(TableCommandCache.class, "flagId");

  public static final LongProperty tagId = new LongProperty(TableCommandCache.class, "tagId");

  public static final IntProperty place = new IntProperty(TableCommandCache.class, "place");

  public static final IntProperty matches = new IntProperty(TableCommandCache.class, "matches");

  public static final IntProperty wins = new IntProperty(TableCommandCache.class, "wins");

  public static final IntProperty drawns = new IntProperty(TableCommandCache.class, "drawns");

  public static final IntProperty defeats = new IntProperty(TableCommandCache.class, "defeats");

  public static final IntProperty score = new IntProperty(TableCommandCache.class, "score");

  public static final IntProperty goals = new IntProperty(TableCommandCache.class, "goals");

  public static final IntProperty conferencePlace = new IntProperty(TableCommandCache.class, "conferencePlace");

  public static final IntProperty concededGoals = new IntProperty(TableCommandCache.class, "concededGoals");

  /**
   * color is the one nullable number. It is a Property<Integer> rather than an IntProperty because
   * the field is Int? and may hold null.
   */
  public static final Property<Integer> color = new Property<Integer>(TableCommandCache.class, "color");

  /**
   * Eighteen properties, in the column order used by the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,tableCacheId,groupName,conferenceName,name,logo,flagId,tagId,place,matches,wins,drawns,defeats,score,goals,conferencePlace,concededGoals,color};

  public TableCommandCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TableCommandCache> getModelClass() {
    return TableCommandCache.class;
  }

  @Override
  public final String getTableName() {
    return "`TableCommandCache`";
  }

  /**
   * Both key columns are included, unlike adapters with an autoincrement key, because SQLite
   * cannot pick them. A row saved with the default 0 for both gets the key (0, 0).
   */
  public final void bindToInsertValues(ContentValues values, TableCommandCache model) {
    values.put("`id`", model.getId());
    values.put("`tableCacheId`", model.getTableCacheId());
    values.put("`groupName`", model.getGroupName() != null ? model.getGroupName() : null);
    values.put("`conferenceName`", model.getConferenceName() != null ? model.getConferenceName() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`logo`", model.getLogo() != null ? model.getLogo() : null);
    values.put("`flagId`", model.getFlagId());
    values.put("`tagId`", model.getTagId());
    values.put("`place`", model.getPlace());
    values.put("`matches`", model.getMatches());
    values.put("`wins`", model.getWins());
    values.put("`drawns`", model.getDrawns());
    values.put("`defeats`", model.getDefeats());
    values.put("`score`", model.getScore());
    values.put("`goals`", model.getGoals());
    values.put("`conferencePlace`", model.getConferencePlace());
    values.put("`concededGoals`", model.getConcededGoals());
    // A null color is stored as SQL NULL rather than 0.
    values.put("`color`", model.getColor() != null ? model.getColor() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TableCommandCache model) {
    // Updates write the same 18 values as inserts, key columns included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TableCommandCache model, int start) {
    // Each value goes to its index in the insert query's column list plus start. With start 0, id
    // is 1, tableCacheId is 2, groupName is 3 and color is 18.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getTableCacheId());
    if (model.getGroupName() != null) {
      statement.bindString(3 + start, model.getGroupName());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getConferenceName() != null) {
      statement.bindString(4 + start, model.getConferenceName());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getName() != null) {
      statement.bindString(5 + start, model.getName());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getLogo() != null) {
      statement.bindString(6 + start, model.getLogo());
    } else {
      statement.bindNull(6 + start);
    }
    // Int fields are bound with bindLong, which widens them to long without changing the value.
    statement.bindLong(7 + start, model.getFlagId());
    statement.bindLong(8 + start, model.getTagId());
    statement.bindLong(9 + start, model.getPlace());
    statement.bindLong(10 + start, model.getMatches());
    statement.bindLong(11 + start, model.getWins());
    statement.bindLong(12 + start, model.getDrawns());
    statement.bindLong(13 + start, model.getDefeats());
    statement.bindLong(14 + start, model.getScore());
    statement.bindLong(15 + start, model.getGoals());
    statement.bindLong(16 + start, model.getConferencePlace());
    statement.bindLong(17 + start, model.getConcededGoals());
    // color is unboxed only after the null check, so a null color binds NULL instead of throwing.
    if (model.getColor() != null) {
      statement.bindLong(18 + start, model.getColor());
    } else {
      statement.bindNull(18 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // 18 placeholders, one per column, filled in order by bindToInsertStatement.
    return "INSERT INTO `TableCommandCache`(`id`,`tableCacheId`,`groupName`,`conferenceName`,`name`,`logo`,`flagId`,`tagId`,`place`,`matches`,`wins`,`drawns`,`defeats`,`score`,`goals`,`conferencePlace`,`concededGoals`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key rejects a second row with the same id and tableCacheId pair, for
    // example team 7 twice in table 3, while team 7 in table 4 is a separate row. No column is NOT
    // NULL, and nothing is indexed beyond the key.
    return "CREATE TABLE IF NOT EXISTS `TableCommandCache`(`id` INTEGER,`tableCacheId` INTEGER,`groupName` TEXT,`conferenceName` TEXT,`name` TEXT,`logo` TEXT,`flagId` INTEGER,`tagId` INTEGER,`place` INTEGER,`matches` INTEGER,`wins` INTEGER,`drawns` INTEGER,`defeats` INTEGER,`score` INTEGER,`goals` INTEGER,`conferencePlace` INTEGER,`concededGoals` INTEGER,`color` INTEGER, PRIMARY KEY(`id`,`tableCacheId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, TableCommandCache model) {
    // Every column is read by name. A -1 from getColumnIndex means the cursor does not contain
    // that column, which happens when a select asks for only some columns.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    // A row read without tableCacheId gets 0, so saving that object again addresses the key pair
    // (id, 0), not the table it came from.
    int index_tableCacheId = cursor.getColumnIndex("tableCacheId");
    if (index_tableCacheId != -1 && !cursor.isNull(index_tableCacheId)) {
      model.setTableCacheId(cursor.getLong(index_tableCacheId));
    } else {
      model.setTableCacheId(0);
    }
    int index_groupName = cursor.getColumnIndex("groupName");
    if (index_groupName != -1 && !cursor.isNull(index_groupName)) {
      model.setGroupName(cursor.getString(index_groupName));
    } else {
      model.setGroupName(null);
    }
    int index_conferenceName = cursor.getColumnIndex("conferenceName");
    if (index_conferenceName != -1 && !cursor.isNull(index_conferenceName)) {
      model.setConferenceName(cursor.getString(index_conferenceName));
    } else {
      model.setConferenceName(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_logo = cursor.getColumnIndex("logo");
    if (index_logo != -1 && !cursor.isNull(index_logo)) {
      model.setLogo(cursor.getString(index_logo));
    } else {
      model.setLogo(null);
    }
    int index_flagId = cursor.getColumnIndex("flagId");
    if (index_flagId != -1 && !cursor.isNull(index_flagId)) {
      model.setFlagId(cursor.getInt(index_flagId));
    } else {
      model.setFlagId(0);
    }
    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.setTagId(cursor.getLong(index_tagId));
    } else {
      model.setTagId(0);
    }
    // place falls back to 0 like the other counters, so a missing place cannot be told apart from
    // a stored 0.
    int index_place = cursor.getColumnIndex("place");
    if (index_place != -1 && !cursor.isNull(index_place)) {
      model.setPlace(cursor.getInt(index_place));
    } else {
      model.setPlace(0);
    }
    int index_matches = cursor.getColumnIndex("matches");
    if (index_matches != -1 && !cursor.isNull(index_matches)) {
      model.setMatches(cursor.getInt(index_matches));
    } else {
      model.setMatches(0);
    }
    int index_wins = cursor.getColumnIndex("wins");
    if (index_wins != -1 && !cursor.isNull(index_wins)) {
      model.setWins(cursor.getInt(index_wins));
    } else {
      model.setWins(0);
    }
    int index_drawns = cursor.getColumnIndex("drawns");
    if (index_drawns != -1 && !cursor.isNull(index_drawns)) {
      model.setDrawns(cursor.getInt(index_drawns));
    } else {
      model.setDrawns(0);
    }
    int index_defeats = cursor.getColumnIndex("defeats");
    if (index_defeats != -1 && !cursor.isNull(index_defeats)) {
      model.setDefeats(cursor.getInt(index_defeats));
    } else {
      model.setDefeats(0);
    }
    int index_score = cursor.getColumnIndex("score");
    if (index_score != -1 && !cursor.isNull(index_score)) {
      model.setScore(cursor.getInt(index_score));
    } else {
      model.setScore(0);
    }
    int index_goals = cursor.getColumnIndex("goals");
    if (index_goals != -1 && !cursor.isNull(index_goals)) {
      model.setGoals(cursor.getInt(index_goals));
    } else {
      model.setGoals(0);
    }
    int index_conferencePlace = cursor.getColumnIndex("conferencePlace");
    if (index_conferencePlace != -1 && !cursor.isNull(index_conferencePlace)) {
      model.setConferencePlace(cursor.getInt(index_conferencePlace));
    } else {
      model.setConferencePlace(0);
    }
    int index_concededGoals = cursor.getColumnIndex("concededGoals");
    if (index_concededGoals != -1 && !cursor.isNull(index_concededGoals)) {
      model.setConcededGoals(cursor.getInt(index_concededGoals));
    } else {
      model.setConcededGoals(0);
    }
    // Unlike the Int columns, color falls back to null, so "no color" stays distinct from a stored
    // color value of 0.
    int index_color = cursor.getColumnIndex("color");
    if (index_color != -1 && !cursor.isNull(index_color)) {
      model.setColor(cursor.getInt(index_color));
    } else {
      model.setColor(null);
    }
  }

  @Override
  public final boolean exists(TableCommandCache model, DatabaseWrapper wrapper) {
    // Unlike the autoincrement adapters there is no > 0 shortcut: the key pair is always queried,
    // since (0, 0) is a key a caller can store.
    return SQLite.selectCountOf().from(TableCommandCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(TableCommandCache model) {
    // Both conditions are joined with AND, so id 7 with tableCacheId 3 matches only that one row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    clause.and(tableCacheId.eq(model.getTableCacheId()));
    return clause;
  }

  @Override
  public final TableCommandCache newInstance() {
    // Every constructor parameter of TableCommandCache has a default, so this gets an object with
    // 0 and null values that loadFromCursor then fills.
    return new TableCommandCache();
  }
}
