/*
 * Maps ChatLastMessage onto the chat_last_message SQLite table for DBFlow. It provides column
 * properties for building queries, fixed SQL texts for create, insert, update and delete, and
 * binders that fill each statement's placeholders from a model in column order. matchId alone is
 * the primary key, so existence checks, updates and deletes each target the single row for one
 * match. loadFromCursor fills an instance the caller supplies, such as one returned by
 * newInstance.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ChatLastMessage_Table extends ModelAdapter<ChatLastMessage> {
  public static final Property<Long> matchId = new Property<>(ChatLastMessage.class, "matchId");

  public static final Property<Long> chatId = new Property<>(ChatLastMessage.class, "chatId");

  public static final Property<Long> userId = new Property<>(ChatLastMessage.class, "userId");

  public static final Property<String> userName = new Property<>(ChatLastMessage.class, "userName");

  public static final Property<Long> postedTime = new Property<>(ChatLastMessage.class, "postedTime");

  public static final Property<String> content = new Property<>(ChatLastMessage.class, "content");

  public static final Property<Long> teamTagId = new Property<>(ChatLastMessage.class, "teamTagId");

  /**
   * This order matches the insert query's column list and every binder below, so a new column must
   * be added in the same position in each of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {matchId,chatId,userId,userName,postedTime,content,teamTagId};

  public ChatLastMessage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChatLastMessage> getModelClass() {
    return ChatLastMessage.class;
  }

  @Override
  public final String getTableName() {
    return "`chat_last_message`";
  }

  @Override
  public final ChatLastMessage newInstance() {
    return new ChatLastMessage();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChatLastMessage model,
      int start) {
    // Placeholders are offset by start so the values can follow earlier ones in a larger
    // statement. With start 0, matchId goes to placeholder 1 and teamTagId to placeholder 7,
    // matching the seven question marks of the insert query.
    statement.bindLong(start + 1, model.matchId);
    statement.bindLong(start + 2, model.chatId);
    statement.bindLong(start + 3, model.userId);
    // bindStringOrNull writes SQL NULL when the string is null, so a missing name or missing
    // content is stored as NULL rather than causing a failure.
    statement.bindStringOrNull(start + 4, model.userName);
    statement.bindLong(start + 5, model.postedTime);
    statement.bindStringOrNull(start + 6, model.content);
    statement.bindLong(start + 7, model.teamTagId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ChatLastMessage model) {
    statement.bindLong(1, model.matchId);
    statement.bindLong(2, model.chatId);
    statement.bindLong(3, model.userId);
    statement.bindStringOrNull(4, model.userName);
    statement.bindLong(5, model.postedTime);
    statement.bindStringOrNull(6, model.content);
    statement.bindLong(7, model.teamTagId);
    // Placeholder 8 feeds the update query's WHERE matchId=?. Because it comes from the same
    // model.matchId as placeholder 1, the row rewritten is the one whose key equals the model's
    // current matchId.
    statement.bindLong(8, model.matchId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ChatLastMessage model) {
    // A delete needs only the key, because the delete query filters on matchId alone.
    statement.bindLong(1, model.matchId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChatLastMessage model) {
    // The OrDefault readers fall back to a default (0 for longs, null for strings) when a column
    // is absent from the cursor or holds NULL, so a query that selects only some columns still
    // loads without error.
    model.matchId = cursor.getLongOrDefault("matchId");
    model.chatId = cursor.getLongOrDefault("chatId");
    model.userId = cursor.getLongOrDefault("userId");
    model.userName = cursor.getStringOrDefault("userName");
    model.postedTime = cursor.getLongOrDefault("postedTime");
    model.content = cursor.getStringOrDefault("content");
    model.teamTagId = cursor.getLongOrDefault("teamTagId");
  }

  @Override
  public final boolean exists(ChatLastMessage model, DatabaseWrapper wrapper) {
    // The row count is filtered only by the primary condition clause, so exists is true whenever
    // any stored row has the same matchId, whatever the other fields hold.
    return SQLite.selectCountOf()
    .from(ChatLastMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChatLastMessage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(matchId.eq(model.matchId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `chat_last_message`(`matchId`,`chatId`,`userId`,`userName`,`postedTime`,`content`,`teamTagId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No column carries a NOT NULL constraint. Because the primary key is matchId, a plain insert
    // of a second message for the same match violates the key; callers must update the row or
    // replace it.
    return "CREATE TABLE IF NOT EXISTS `chat_last_message`(`matchId` INTEGER, `chatId` INTEGER, `userId` INTEGER, `userName` TEXT, `postedTime` INTEGER, `content` TEXT, `teamTagId` INTEGER, PRIMARY KEY(`matchId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `chat_last_message` WHERE `matchId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `chat_last_message` SET `matchId`=?,`chatId`=?,`userId`=?,`userName`=?,`postedTime`=?,`content`=?,`teamTagId`=? WHERE `matchId`=?";
  }
}
