/*
 * DBFlow adapter for the facts table, keyed by the Fact's own id rather than a generated one. It
 * creates the table, binds id and content to inserts and ContentValues, loads them from a Cursor
 * and checks existence by id. It reads and writes Fact's package-private fields directly instead
 * of going through accessors.
 */
package ru.pelrorex.api.model;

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

    public final void bindToInsertValues(ContentValues values, Fact model) {
        // Unlike Category, the id goes into every insert, because the key comes from the model
        // rather than the database.
        values.put("id", model.id);
        values.put("content", model.content != null ? model.content : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Fact model) {
        // ContentValues and the insert binding are identical here because there is no generated
        // column to add.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Fact model, int start) {
        // Content follows the id at start+2, matching the column order of the insert query.
        statement.bindLong(start + 1, model.id);
        if (model.content != null) {
            statement.bindString(start + 2, model.content);
        } else {
            statement.bindNull(start + 2);
        }
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `facts`(`id`,`content`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key, so a plain insert of a second fact with the same id fails on the
        // key constraint.
        return "CREATE TABLE IF NOT EXISTS `facts`(`id` INTEGER,`content` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Fact model) {
        // Missing or NULL columns fall back to 0 for the id and null for the content.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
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
        // There is no guard on the id: even id 0 runs the query, so a stored fact with id 0 counts
        // as existing.
        return SQLite.selectCountOf()
                .from(Fact.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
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
