/*
 * Maps PushMessage objects to and from rows of the `pushes` table, using the DbFlow ModelAdapter
 * contract. The table has an integer primary key `id` and a nullable `text` column. Insert and
 * update share one ContentValues binding. Compiled inserts bind the two columns in the same order
 * as getInsertStatementQuery. loadFromCursor fills a model read back from a query, and
 * getPrimaryConditionClause provides the `id = ?` condition used by exists.
 */
package ru.pelrorex.modules.storage.model;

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

public final class PushMessage_Table extends ModelAdapter<PushMessage> {

    /**
     * Typed column handles for building queries; PushService, for example, looks up a row with
     * id.eq(eventId).
     */
    public static final LongProperty id = new LongProperty(PushMessage.class, "id");
    public static final Property<String> text = new Property<>(PushMessage.class, "text");

    /**
     * Column handles in table order, matching the column order of the insert and create
     * statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = { id, text };

    /**
     * The holder argument is not used; only the database definition reaches the superclass.
     */
    public PushMessage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<PushMessage> getModelClass() {
        return PushMessage.class;
    }

    public final String getTableName() {
        // The table name is returned wrapped in backticks so it can be pasted straight into SQL
        // strings.
        return "`" + "pushes" + "`";
    }

    public final void bindToInsertValues(ContentValues values, PushMessage model) {
        values.put("id", model.id);
        values.put("text", model.text != null ? model.text : null);
    }

    /**
     * Updates write exactly the same two columns as inserts, so the id is written again along with
     * the text.
     */
    public final void bindToContentValues(ContentValues values, PushMessage model) {
        bindToInsertValues(values, model);
    }

    /**
     * Statement parameters are 1-based, so with startIndex 0 the id goes to parameter 1 and the
     * text to parameter 2. This matches the (?,?) order in getInsertStatementQuery. A null text is
     * bound as SQL NULL rather than skipped.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, PushMessage model, int startIndex) {
        statement.bindLong(startIndex + 0 + 1, model.id);
        if (model.text != null) {
            statement.bindString(startIndex + 1 + 1, model.text);
        } else {
            statement.bindNull(startIndex + 1 + 1);
        }
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `" + "pushes" + "`" + "(" + "`id`" + "," + "`text`" + ") VALUES (?,?)";
    }

    /**
     * Because `id` is the primary key, each event id has at most one stored message. IF NOT EXISTS
     * lets this run again without error when the table is already there.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `" + "pushes" + "`" + "("
                + "`id` INTEGER,"
                + "`text` TEXT,"
                + " PRIMARY KEY(" + "`id`" + ")"
                + ");";
    }

    /**
     * Columns are looked up by name, so column order in the cursor does not matter. A column that
     * is absent (index -1) or NULL falls back to 0 for id and null for text.
     */
    public final void loadFromCursor(Cursor cursor, PushMessage model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_text = cursor.getColumnIndex("text");
        if (index_text != -1 && !cursor.isNull(index_text)) {
            model.text = cursor.getString(index_text);
        } else {
            model.text = null;
        }
    }

    /**
     * Counts rows whose id equals the model's id; any match means the model is already stored.
     */
    public final boolean exists(PushMessage model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(PushMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final ConditionGroup getPrimaryConditionClause(PushMessage model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final PushMessage newInstance() {
        return new PushMessage();
    }
}
