/*
 * Maps ChatEventUserVote to the `chat_event_user_votes` table, keyed by eventId alone. The boolean
 * result is stored as INTEGER 1 or 0 and read back as true only for 1. All four columns come from
 * the model, so insert and update bind the same values. Because exists and
 * getPrimaryConditionClause use eventId only, a table holds at most one vote per event whatever
 * its matchId.
 */
package ru.pelrorex.modules.storage.model.match;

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
 * Maps ChatEventUserVote to the `chat_event_user_votes` table: the user's answer to each voted
 * match chat event.
 */
public final class ChatEventUserVote_Table extends ModelAdapter<ChatEventUserVote> {
  /**
   * The primary key; matchId and the other columns play no part in lookups made here.
   */
  public static final LongProperty eventId = new LongProperty(ChatEventUserVote.class, "eventId");

  public static final LongProperty matchId = new LongProperty(ChatEventUserVote.class, "matchId");

  /**
   * Typed as Boolean here, but the column is declared INTEGER and holds 1 or 0.
   */
  public static final Property<Boolean> result = new Property<Boolean>(ChatEventUserVote.class, "result");

  public static final LongProperty timestamp = new LongProperty(ChatEventUserVote.class, "timestamp");

  /**
   * Listed in the same order as the columns of getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{eventId,matchId,result,timestamp};

  public ChatEventUserVote_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChatEventUserVote> getModelClass() {
    return ChatEventUserVote.class;
  }

  @Override
  public final String getTableName() {
    return "`chat_event_user_votes`";
  }

  /**
   * true is written as 1 and false as 0. The other three values are written as they are.
   */
  public final void bindToInsertValues(ContentValues values, ChatEventUserVote model) {
    values.put("`eventId`", model.getEventId());
    values.put("`matchId`", model.getMatchId());
    values.put("`result`", model.getResult() ? 1 : 0);
    values.put("`timestamp`", model.getTimestamp());
  }

  /**
   * eventId is supplied by the model, so no column needs adding for writes to an existing row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ChatEventUserVote model) {
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, the placeholders are filled 1 to 4 with eventId, matchId, result (as 1 or 0) and
   * timestamp, in the order of getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChatEventUserVote model, int start) {
    statement.bindLong(1 + start, model.getEventId());
    statement.bindLong(2 + start, model.getMatchId());
    statement.bindLong(3 + start, model.getResult() ? 1 : 0);
    statement.bindLong(4 + start, model.getTimestamp());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `chat_event_user_votes`(`eventId`,`matchId`,`result`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only eventId is constrained, so many votes can share one matchId. A second insert with the
    // same eventId fails.
    return "CREATE TABLE IF NOT EXISTS `chat_event_user_votes`(`eventId` INTEGER,`matchId` INTEGER,`result` INTEGER,`timestamp` INTEGER, PRIMARY KEY(`eventId`));";
  }

  /**
   * Each column that is missing from the cursor or holds NULL resets its field to 0, or to false
   * for result.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ChatEventUserVote model) {
    int index_eventId = cursor.getColumnIndex("eventId");
    if (index_eventId != -1 && !cursor.isNull(index_eventId)) {
      model.setEventId(cursor.getLong(index_eventId));
    } else {
      model.setEventId(0);
    }
    int index_matchId = cursor.getColumnIndex("matchId");
    if (index_matchId != -1 && !cursor.isNull(index_matchId)) {
      model.setMatchId(cursor.getLong(index_matchId));
    } else {
      model.setMatchId(0);
    }
    int index_result = cursor.getColumnIndex("result");
    if (index_result != -1 && !cursor.isNull(index_result)) {
      // Only exactly 1 reads as true: a stored 0 gives false, and so would a stored 2.
      model.setResult(cursor.getInt(index_result) == 1);
    } else {
      model.setResult(false);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp(0);
    }
  }

  /**
   * There is no guard for eventId 0; the count query runs for every model.
   */
  @Override
  public final boolean exists(ChatEventUserVote model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(ChatEventUserVote.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the condition eventId = model.eventId.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ChatEventUserVote model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(eventId.eq(model.getEventId()));
    return clause;
  }

  /**
   * Returns a model with the defaults of the class's constructor, which loadFromCursor then fills
   * in.
   */
  @Override
  public final ChatEventUserVote newInstance() {
    return new ChatEventUserVote();
  }
}
