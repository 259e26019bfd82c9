// Part of the DBFlow 4 replacement: what a built query (From, Where, Set) can do, on the database of
// its table or on a given DatabaseWrapper. Rows are read into models through the table's
// generated ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {

    /** What the statement does: reads rows, counts them, or changes them (UPDATE / DELETE). */
    enum Kind { SELECT, COUNT, CHANGE }

    private final Class<TModel> table;

    BaseModelQueriable(@NonNull Class<TModel> table) {
        this.table = table;
    }

    @NonNull
    public Class<TModel> getTable() {
        return table;
    }

    abstract Kind kind();

    /** Appends the whole statement and its parameters. */
    abstract void appendQuery(@NonNull QueryBuilder queryBuilder);

    @NonNull
    private QueryBuilder build() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendQuery(queryBuilder);
        return queryBuilder;
    }

    /** The SQL, with "?" for its values. */
    @NonNull
    public String getQuery() {
        return build().getSql();
    }

    @NonNull
    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    public FlowCursor query() {
        return query(database());
    }

    /** The rows of a query; an UPDATE or DELETE is run and gives null. */
    public FlowCursor query(@NonNull DatabaseWrapper databaseWrapper) {
        if (kind() == Kind.CHANGE) {
            executeUpdateDelete(databaseWrapper);
            return null;
        }
        QueryBuilder queryBuilder = build();
        return databaseWrapper.queryWithBindArgs(queryBuilder.getSql(), queryBuilder.getArgs());
    }

    @NonNull
    public List<TModel> queryList() {
        return queryList(database());
    }

    @NonNull
    public List<TModel> queryList(@NonNull DatabaseWrapper databaseWrapper) {
        List<TModel> models = new ArrayList<>();
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return models;
        }
        try {
            ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /** The first row, or null when there is none. */
    public TModel querySingle() {
        return querySingle(database());
    }

    public TModel querySingle(@NonNull DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
            TModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(database());
    }

    /**
     * A SELECT COUNT gives its number; another SELECT gives the number of its rows; an UPDATE or
     * DELETE is run and gives the number of rows it changed.
     */
    public long count(@NonNull DatabaseWrapper databaseWrapper) {
        switch (kind()) {
            case CHANGE:
                return executeUpdateDelete(databaseWrapper);
            case SELECT: {
                QueryBuilder queryBuilder = new QueryBuilder().append("SELECT COUNT(*) FROM (");
                appendQuery(queryBuilder);
                return simpleQueryForLong(databaseWrapper, queryBuilder.append(")"));
            }
            default:
                return simpleQueryForLong(databaseWrapper, build());
        }
    }

    private static long simpleQueryForLong(DatabaseWrapper databaseWrapper, QueryBuilder queryBuilder) {
        DatabaseStatement statement = databaseWrapper.compileStatement(queryBuilder.getSql());
        try {
            queryBuilder.bindTo(statement);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData() {
        return hasData(database());
    }

    public boolean hasData(@NonNull DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public void execute() {
        execute(database());
    }

    /** Runs the statement: a query is read and closed, an UPDATE or DELETE changes its rows. */
    public void execute(@NonNull DatabaseWrapper databaseWrapper) {
        if (kind() == Kind.CHANGE) {
            executeUpdateDelete(databaseWrapper);
        } else {
            FlowCursor cursor = query(databaseWrapper);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(database());
    }

    /** Runs an UPDATE or DELETE; gives the number of rows it changed. */
    public long executeUpdateDelete(@NonNull DatabaseWrapper databaseWrapper) {
        QueryBuilder queryBuilder = build();
        DatabaseStatement statement = databaseWrapper.compileStatement(queryBuilder.getSql());
        try {
            queryBuilder.bindTo(statement);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return getQuery();
    }
}
