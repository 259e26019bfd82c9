/*
 * Adapts Vote objects to the DBFlow table `votes`, with INTEGER columns matchId and result and
 * matchId as the primary key. The static matchId and result properties name those columns for
 * queries. The adapter writes both fields through ContentValues or a two-placeholder INSERT and
 * reads them back from a Cursor. It tests existence by counting rows whose matchId matches the
 * model.
 */
package ru.pelrorex.domain.model;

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

public final class Vote_Table extends ModelAdapter<Vote> {

    public static final LongProperty matchId =
            new LongProperty(Vote.class, "matchId");

    public static final IntProperty result =
            new IntProperty(Vote.class, "result");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{matchId, result};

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

    public final void bindToInsertValues(ContentValues contentValues, Vote model) {
        contentValues.put("matchId", model.matchId);
        contentValues.put("result", model.result);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Vote model) {
        contentValues.put("matchId", model.matchId);
        contentValues.put("result", model.result);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Vote model, int start) {
        // Placeholders are 1-based and offset by start, so with start 0 matchId binds to 1 and
        // result to 2. The int result widens to long without loss.
        statement.bindLong(1 + start, model.matchId);
        statement.bindLong(2 + start, model.result);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `votes`(`matchId`,`result`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With matchId as the primary key, the table holds at most one vote per match.
        return "CREATE TABLE IF NOT EXISTS `votes`(`matchId` INTEGER,`result` INTEGER, PRIMARY KEY(`matchId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Vote model) {
        // Each column defaults to 0 when it is missing (index -1) or NULL. A result of 0 is then
        // rejected by Vote.toString.
        int index_matchId = cursor.getColumnIndex("matchId");
        if (index_matchId != -1 && !cursor.isNull(index_matchId)) {
            model.matchId = cursor.getLong(index_matchId);
        } else {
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
        return SQLite.selectCountOf()
                .from(Vote.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Vote model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only matchId is compared, so exists is true for a stored vote on the same match even if
        // its result differs.
        clause.and(matchId.eq(model.matchId));
        return clause;
    }

    @Override
    public final Vote newInstance() {
        return new Vote();
    }
}
