/*
 * Maps MvpVotes to the `mvp_votes` table for DBFlow. Static properties serve typed queries, the
 * bind methods handle writes, and loadFromCursor handles reads. matchId is both a column and the
 * primary key, and it comes from the model. Inserts therefore list all three columns, and no
 * generated key is written back. exists and getPrimaryConditionClause find a row by matchId alone.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Adapter for `mvp_votes`, keyed by matchId, which is supplied by the caller rather than
 * generated.
 */
public final class MvpVotes_Table extends ModelAdapter<MvpVotes> {
  public static final LongProperty matchId = new LongProperty(MvpVotes.class, "matchId");

  public static final LongProperty bestPlayerId = new LongProperty(MvpVotes.class, "bestPlayerId");

  public static final LongProperty worsePlayerId = new LongProperty(MvpVotes.class, "worsePlayerId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{matchId, bestPlayerId, worsePlayerId};

  /**
   * holder is not used; only the database definition is passed on to ModelAdapter.
   */
  public MvpVotes_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MvpVotes> getModelClass() {
    return MvpVotes.class;
  }

  @Override
  public final String getTableName() {
    return "`mvp_votes`";
  }

  /**
   * Reads the model's package-private fields directly, since adapter and model share a package.
   * All three columns are written, the key included.
   */
  public final void bindToInsertValues(ContentValues values, MvpVotes model) {
    values.put("`matchId`", model.matchId);
    values.put("`bestPlayerId`", model.bestPlayerId);
    values.put("`worsePlayerId`", model.worsePlayerId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MvpVotes model) {
    // The same values as an insert, key included, because nothing is generated for this table.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MvpVotes model,
      int start) {
    // With start 0, matchId binds at 1, bestPlayerId at 2 and worsePlayerId at 3, matching the
    // insert column order.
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
    // matchId is the primary key, so a second insert with the same matchId conflicts with the row
    // already stored.
    return "CREATE TABLE IF NOT EXISTS `mvp_votes`(`matchId` INTEGER,`bestPlayerId` INTEGER,`worsePlayerId` INTEGER, PRIMARY KEY(`matchId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MvpVotes model) {
    int index_matchId = cursor.getColumnIndex("matchId");
    // A missing or NULL column loads as 0 for each of the three fields, so a NULL player id reads
    // the same as a stored 0.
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
    // There is no guard on the key: even matchId 0 issues a count query, and a count above zero
    // gives true.
    return SQLite.selectCountOf()
        .from(MvpVotes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MvpVotes model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only matchId is compared; the two player ids play no part in matching.
    clause.and(matchId.eq(model.matchId));
    return clause;
  }

  @Override
  public final MvpVotes newInstance() {
    return new MvpVotes();
  }
}
