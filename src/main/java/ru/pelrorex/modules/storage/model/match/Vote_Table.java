/*
 * Maps Vote to the `votes` table for DBFlow: two integer columns, keyed by matchId. Writes put
 * both matchId and result, because the key comes from the model and nothing is generated.
 * loadFromCursor reads both back, using 0 for a missing or NULL column. exists and
 * getPrimaryConditionClause look a row up by matchId only, so the stored result plays no part in
 * matching.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Adapter for `votes`, keyed by matchId, so a match keeps at most one stored result.
 */
public final class Vote_Table extends ModelAdapter<Vote> {
  public static final LongProperty matchId = new LongProperty(Vote.class, "matchId");

  public static final IntProperty result = new IntProperty(Vote.class, "result");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{matchId, result};

  /**
   * holder is not used; only the database definition is passed on to ModelAdapter.
   */
  public Vote_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Vote> getModelClass() {
    return Vote.class;
  }

  @Override
  public final String getTableName() {
    return "`votes`";
  }

  /**
   * Reads the model's package-private fields directly, since adapter and model share a package.
   */
  public final void bindToInsertValues(ContentValues values, Vote model) {
    values.put("`matchId`", model.matchId);
    values.put("`result`", model.result);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Vote model) {
    // The same values as an insert, key included, because nothing is generated for this table.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Vote model, int start) {
    // With start 0, matchId binds at 1 and result at 2, matching the insert query.
    statement.bindLong(1 + start, model.matchId);
    // The int result is widened to long for bindLong and stored in an INTEGER column.
    statement.bindLong(2 + start, model.result);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `votes`(`matchId`,`result`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on matchId allows one row per match; a second insert with the same matchId
    // conflicts with the existing row.
    return "CREATE TABLE IF NOT EXISTS `votes`(`matchId` INTEGER,`result` INTEGER, PRIMARY KEY(`matchId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Vote model) {
    int index_matchId = cursor.getColumnIndex("matchId");
    if (index_matchId != -1 && !cursor.isNull(index_matchId)) {
      model.matchId = cursor.getLong(index_matchId);
    } else {
      // Both columns default to 0 when missing or NULL.
      model.matchId = 0;
    }
    int index_result = cursor.getColumnIndex("result");
    if (index_result != -1 && !cursor.isNull(index_result)) {
      model.result = cursor.getInt(index_result);
    } else {
      model.result = 0;
    }
  }

  @Override
  public final boolean exists(Vote model, DatabaseWrapper wrapper) {
    // Runs a count query for any matchId, 0 included; true means a vote row with that key is
    // stored.
    return SQLite.selectCountOf()
        .from(Vote.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Vote model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only matchId is compared, so two votes for the same match count as the same row whatever
    // their results.
    clause.and(matchId.eq(model.matchId));
    return clause;
  }

  @Override
  public final Vote newInstance() {
    return new Vote();
  }
}
