/*
 * DBFlow table adapter for MvpVotes that maps its three long fields to columns of the mvp_votes
 * table. It fills ContentValues and prepared statements for writes, supplies the create and insert
 * SQL, reads rows back from a cursor, and finds an existing row by match id alone. Column order is
 * the same in the property array, the insert SQL and the statement bindings, and the bindings
 * depend on that order.
 */
package ru.pelrorex.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class MvpVotes_Table extends ModelAdapter<MvpVotes> {
  /**
   * Holds reference to the {@link MvpVotes} column named "matchId" for this table.
   */
  public static final LongProperty matchId = new LongProperty((Class<?>) MvpVotes.class, "matchId");

  /**
   * Holds reference to the {@link MvpVotes} column named "bestPlayerId" for this table.
   */
  public static final LongProperty bestPlayerId = new LongProperty((Class<?>) MvpVotes.class, "bestPlayerId");

  /**
   * Holds reference to the {@link MvpVotes} column named "worsePlayerId" for this table.
   */
  public static final LongProperty worsePlayerId = new LongProperty((Class<?>) MvpVotes.class, "worsePlayerId");

  /**
   * Holds metadata about all {@link MvpVotes} columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{matchId, bestPlayerId, worsePlayerId};

  public MvpVotes_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MvpVotes> getModelClass() {
    return MvpVotes.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, so SQLite takes the name exactly as written.
    return "`mvp_votes`";
  }

  public final void bindToInsertValues(ContentValues values, MvpVotes model) {
    values.put("matchId", model.matchId);
    values.put("bestPlayerId", model.bestPlayerId);
    values.put("worsePlayerId", model.worsePlayerId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MvpVotes model) {
    // Updates bind the same three columns as inserts, including the key column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MvpVotes model, int start) {
    // start shifts SQLite's 1-based parameter indexes. With start 0, matchId binds to the first ?,
    // bestPlayerId to the second and worsePlayerId to the third, matching the column list in
    // getInsertStatementQuery.
    statement.bindLong(1 + start, model.matchId);
    statement.bindLong(2 + start, model.bestPlayerId);
    statement.bindLong(3 + start, model.worsePlayerId);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `mvp_votes`(`matchId`,`bestPlayerId`,`worsePlayerId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // matchId is the only primary key column, which allows one row per match. IF NOT EXISTS makes
    // repeated creation calls leave an existing table as it is.
    return "CREATE TABLE IF NOT EXISTS `mvp_votes`(`matchId` INTEGER,`bestPlayerId` INTEGER,`worsePlayerId` INTEGER, PRIMARY KEY(`matchId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MvpVotes model) {
    // A column missing from the cursor (index -1) or holding SQL NULL loads as 0, so a partial
    // projection yields zeros instead of an exception. The same rule applies to the two blocks
    // below.
    int index_matchId = cursor.getColumnIndex("matchId");
    if (index_matchId != -1 && !cursor.isNull(index_matchId)) {
      model.matchId = cursor.getLong(index_matchId);
    } else {
      model.matchId = 0;
    }

    int index_bestPlayerId = cursor.getColumnIndex("bestPlayerId");
    if (index_bestPlayerId != -1 && !cursor.isNull(index_bestPlayerId)) {
      model.bestPlayerId = cursor.getLong(index_bestPlayerId);
    } else {
      model.bestPlayerId = 0;
    }

    int index_worsePlayerId = cursor.getColumnIndex("worsePlayerId");
    if (index_worsePlayerId != -1 && !cursor.isNull(index_worsePlayerId)) {
      model.worsePlayerId = cursor.getLong(index_worsePlayerId);
    } else {
      model.worsePlayerId = 0;
    }
  }

  @Override
  public final boolean exists(MvpVotes model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary clause; any nonzero count means the row exists.
    return SQLite.selectCountOf()
    .from(MvpVotes.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MvpVotes model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only matchId identifies a row, so two objects with the same match id but different players
    // count as the same row.
    clause.and(matchId.eq(model.matchId));
    return clause;
  }

  @Override
  public final MvpVotes newInstance() {
    return new MvpVotes();
  }
}
