/*
 * Maps Fact objects to and from the facts table for DBFlow. id has no auto-increment, so it is
 * bound on insert like any other column. The same two-column layout therefore serves the
 * ContentValues, the prepared insert, the creation query and cursor loading, and exists checks for
 * the stored id directly.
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

public final class Fact_Table extends ModelAdapter<Fact> {

    public static final LongProperty id = new LongProperty(Fact.class, "id");

    public static final Property<String> content = new Property<String>(Fact.class, "content");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, content};

    /**
     * The holder argument is not used; only the database definition is passed to the superclass.
     */
    public Fact_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Fact> getModelClass() {
        return Fact.class;
    }

    @Override
    public final String getTableName() {
        return "`facts`";
    }

    public final void bindToInsertValues(ContentValues contentValues, Fact model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`content`", model.content != null ? model.content : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Fact model) {
        // Same as the insert values, because id is already among the columns written on insert.
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Fact model, int start) {
        // Positions start + 1 and start + 2 follow the column order of getInsertStatementQuery, id
        // first and then content.
        databaseStatement.bindLong(start + 1, model.id);
        if (model.content != null) {
            databaseStatement.bindString(start + 2, model.content);
        } else {
            databaseStatement.bindNull(start + 2);
        }
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `facts`(`id`,`content`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the declared primary key, so SQLite rejects a plain insert of a second fact with
        // an id that is already stored.
        return "CREATE TABLE IF NOT EXISTS `facts`(`id` INTEGER,`content` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Fact model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            // A missing or NULL id column yields 0.
            model.id = 0;
        }
        int index_content = cursor.getColumnIndex("content");
        if (index_content != -1 && !cursor.isNull(index_content)) {
            model.content = cursor.getString(index_content);
        } else {
            model.content = null;
        }
    }

    @Override
    public final boolean exists(Fact model, DatabaseWrapper wrapper) {
        // No id guard is applied before the query, because any id value, including 0, can be a
        // stored key.
        return SQLite.selectCountOf().from(Fact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Fact model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final Fact newInstance() {
        return new Fact();
    }
}
