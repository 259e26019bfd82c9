/*
 * DBFlow adapter for the Category table. It creates the table, binds Category fields to inserts
 * and ContentValues, loads rows from a Cursor and checks whether a row exists. The primary key is
 * the autoincrement orderId, not the category id, so several rows can share one id. Inserts leave
 * orderId out, the database assigns it, and updateAutoIncrement writes it back into the model.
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

public final class Category_Table extends ModelAdapter<Category> {

    public static final LongProperty orderId = new LongProperty(Category.class, "orderId");
    public static final LongProperty id = new LongProperty(Category.class, "id");
    public static final Property<String> name = new Property<>(Category.class, "name");
    /**
     * Lists the columns in table order: orderId, id, name.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId, id, name};

    public Category_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Category> getModelClass() {
        return Category.class;
    }

    @Override
    public final String getTableName() {
        return "`Category`";
    }

    /**
     * Receives the generated row id after an insert; the first insert into an empty table sets
     * orderId to 1.
     */
    @Override
    public final void updateAutoIncrement(Category model, Number id) {
        model.orderId = id.longValue();
    }

    /**
     * Binds only id and name, leaving orderId for the database to assign.
     */
    public final void bindToInsertValues(ContentValues values, Category model) {
        values.put("id", (model.getId()));
        String refname = model.getName();
        if (refname == null) {
            refname = null;
        }
        values.put("name", refname);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Category model) {
        // The full ContentValues form adds orderId, then reuses the insert binding for the other
        // columns.
        values.put("orderId", model.orderId);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
        // Offsets start+1 and start+2 let this binding follow other bound values, and they must
        // keep the id, name order of the insert query.
        statement.bindLong(start + 1, model.getId());
        String refname = model.getName();
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (refname != null) {
            statement.bindString(start + 2, refname);
        } else {
            statement.bindNull(start + 2);
        }
    }

    @Override
    public final String getInsertStatementQuery() {
        // Two placeholders only; a new column has to be added here, in both bind methods and in
        // the creation query together.
        return "INSERT INTO `Category`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Category`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` INTEGER,`name` TEXT);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Category model) {
        // Each column is looked up by name. A column missing from the cursor or holding NULL falls
        // back to 0 or null, so partial projections still load.
        int index_orderId = cursor.getColumnIndex("orderId");
        if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
            model.orderId = cursor.getLong(index_orderId);
        } else {
            model.orderId = 0;
        }
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0);
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }
    }

    @Override
    public final boolean exists(Category model, DatabaseWrapper wrapper) {
        // An orderId of 0 or less means the model was never inserted, so the query is skipped and
        // the result is false.
        return model.orderId > 0 && SQLite.selectCountOf()
                .from(Category.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Category model) {
        // Rows are matched by orderId alone; two Category objects with the same id but different
        // orderId count as different rows.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(orderId.eq(model.orderId));
        return clause;
    }

    @Override
    public final Category newInstance() {
        return new Category();
    }
}
