/*
 * Maps CommentCache objects to and from the CommentCache SQLite table for DBFlow's ModelAdapter.
 * The static properties name each column for building queries. The bind methods write a model's
 * fields into ContentValues or into a prepared insert statement, in the column order of
 * getInsertStatementQuery, and loadFromCursor reads a row back. exists and
 * getPrimaryConditionClause find a row by orderId. Inserts leave orderId out, and
 * updateAutoIncrement copies the id SQLite assigns back into the model afterwards.
 */
package ru.pelrorex.modules.storage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CommentCache_Table extends ModelAdapter<CommentCache> {

    /**
     * Auto-increment primary key column; the insert binders never write it.
     */
    public static final LongProperty orderId = new LongProperty(CommentCache.class, "orderId");

    public static final Property<String> key = new Property<String>(CommentCache.class, "key");

    public static final LongProperty insertionTimestamp = new LongProperty(CommentCache.class, "insertionTimestamp");

    public static final LongProperty id = new LongProperty(CommentCache.class, "id");

    public static final IntProperty rate = new IntProperty(CommentCache.class, "rate");

    public static final LongProperty userId = new LongProperty(CommentCache.class, "userId");

    public static final LongProperty objectId = new LongProperty(CommentCache.class, "objectId");

    public static final Property<String> userName = new Property<String>(CommentCache.class, "userName");

    public static final Property<String> userAvatar = new Property<String>(CommentCache.class, "userAvatar");

    public static final IntProperty userBalls = new IntProperty(CommentCache.class, "userBalls");

    public static final Property<String> content = new Property<String>(CommentCache.class, "content");

    public static final LongProperty postedTime = new LongProperty(CommentCache.class, "postedTime");

    public static final Property<Boolean> canVote = new Property<Boolean>(CommentCache.class, "canVote");

    public static final LongProperty parentId = new LongProperty(CommentCache.class, "parentId");

    public static final LongProperty parentUserId = new LongProperty(CommentCache.class, "parentUserId");

    public static final Property<String> parentContent = new Property<String>(CommentCache.class, "parentContent");

    public static final Property<String> parentUserName = new Property<String>(CommentCache.class, "parentUserName");

    /**
     * Lists all 17 columns in table order with orderId first; this list must stay in step with
     * getCreationQuery whenever a column is added or removed.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId, key, insertionTimestamp, id, rate, userId, objectId, userName, userAvatar, userBalls, content, postedTime, canVote, parentId, parentUserId, parentContent, parentUserName};

    /**
     * The holder argument is not used; only the database definition is passed to the superclass.
     */
    public CommentCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CommentCache> getModelClass() {
        return CommentCache.class;
    }

    @Override
    public final String getTableName() {
        return "`CommentCache`";
    }

    @Override
    public final void updateAutoIncrement(CommentCache model, Number id) {
        // Stores the row id that SQLite assigned on insert into orderId, so that later exists and
        // update calls find this row; longValue accepts whatever Number type is passed in.
        model.orderId = id.longValue();
    }

    /**
     * Writes every column except orderId, so the database picks the key. The backquoted names
     * match the quoted column names in the creation query, and null strings become SQL NULL.
     */
    public final void bindToInsertValues(ContentValues contentValues, CommentCache model) {
        contentValues.put("`key`", model.key != null ? model.key : null);
        contentValues.put("`insertionTimestamp`", model.insertionTimestamp);
        contentValues.put("`id`", model.id);
        contentValues.put("`rate`", model.rate);
        contentValues.put("`userId`", model.userId);
        contentValues.put("`objectId`", model.objectId);
        contentValues.put("`userName`", model.userName != null ? model.userName : null);
        contentValues.put("`userAvatar`", model.userAvatar != null ? model.userAvatar : null);
        contentValues.put("`userBalls`", model.userBalls);
        contentValues.put("`content`", model.content != null ? model.content : null);
        contentValues.put("`postedTime`", model.postedTime);
        // Booleans are stored as INTEGER 1 or 0; loadFromCursor reads only 1 back as true.
        contentValues.put("`canVote`", model.canVote ? 1 : 0);
        contentValues.put("`parentId`", model.parentId);
        contentValues.put("`parentUserId`", model.parentUserId);
        contentValues.put("`parentContent`", model.parentContent != null ? model.parentContent : null);
        contentValues.put("`parentUserName`", model.parentUserName != null ? model.parentUserName : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CommentCache model) {
        // Full row values put orderId in front of the insert columns, which bindToInsertValues
        // leaves out.
        contentValues.put("`orderId`", model.orderId);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CommentCache model, int start) {
        // Parameter positions are offset by start and follow the 16 placeholders of
        // getInsertStatementQuery in order, key first and parentUserName last. For example, with
        // start 0, key binds at 1, postedTime at 11 and parentUserName at 16.
        if (model.key != null) {
            databaseStatement.bindString(start + 1, model.key);
        } else {
            databaseStatement.bindNull(start + 1);
        }
        databaseStatement.bindLong(start + 2, model.insertionTimestamp);
        databaseStatement.bindLong(start + 3, model.id);
        // Int fields are widened and bound as longs; for example, rate 5 binds as 5L.
        databaseStatement.bindLong(start + 4, model.rate);
        databaseStatement.bindLong(start + 5, model.userId);
        databaseStatement.bindLong(start + 6, model.objectId);
        if (model.userName != null) {
            databaseStatement.bindString(start + 7, model.userName);
        } else {
            databaseStatement.bindNull(start + 7);
        }
        if (model.userAvatar != null) {
            databaseStatement.bindString(start + 8, model.userAvatar);
        } else {
            databaseStatement.bindNull(start + 8);
        }
        databaseStatement.bindLong(start + 9, model.userBalls);
        if (model.content != null) {
            databaseStatement.bindString(start + 10, model.content);
        } else {
            databaseStatement.bindNull(start + 10);
        }
        databaseStatement.bindLong(start + 11, model.postedTime);
        // canVote binds as 1L when true and 0L when false, the same encoding bindToInsertValues
        // uses.
        databaseStatement.bindLong(start + 12, model.canVote ? 1L : 0L);
        databaseStatement.bindLong(start + 13, model.parentId);
        databaseStatement.bindLong(start + 14, model.parentUserId);
        if (model.parentContent != null) {
            databaseStatement.bindString(start + 15, model.parentContent);
        } else {
            databaseStatement.bindNull(start + 15);
        }
        if (model.parentUserName != null) {
            databaseStatement.bindString(start + 16, model.parentUserName);
        } else {
            databaseStatement.bindNull(start + 16);
        }
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out orderId and has exactly 16 placeholders, whose order must match
        // bindToInsertStatement position by position.
        return "INSERT INTO `CommentCache`(`key`,`insertionTimestamp`,`id`,`rate`,`userId`,`objectId`,`userName`,`userAvatar`,`userBalls`,`content`,`postedTime`,`canVote`,`parentId`,`parentUserId`,`parentContent`,`parentUserName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing. AUTOINCREMENT makes SQLite hand out increasing orderId values that are not
        // reused after rows are deleted. No other column has a constraint, so several rows may
        // share the same key and id.
        return "CREATE TABLE IF NOT EXISTS `CommentCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`insertionTimestamp` INTEGER,`id` INTEGER,`rate` INTEGER,`userId` INTEGER,`objectId` INTEGER,`userName` TEXT,`userAvatar` TEXT,`userBalls` INTEGER,`content` TEXT,`postedTime` INTEGER,`canVote` INTEGER,`parentId` INTEGER,`parentUserId` INTEGER,`parentContent` TEXT,`parentUserName` TEXT);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, CommentCache model) {
        // Each column is looked up by name, so the cursor may hold any subset of columns in any
        // order. When a column is missing (index -1) or holds SQL NULL, the field is reset to 0,
        // false or null, so no value from an earlier row stays in a reused model.
        int index_orderId = cursor.getColumnIndex("orderId");
        if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
            model.orderId = cursor.getLong(index_orderId);
        } else {
            model.orderId = 0L;
        }
        int index_key = cursor.getColumnIndex("key");
        if (index_key != -1 && !cursor.isNull(index_key)) {
            model.key = cursor.getString(index_key);
        } else {
            model.key = null;
        }
        int index_insertionTimestamp = cursor.getColumnIndex("insertionTimestamp");
        if (index_insertionTimestamp != -1 && !cursor.isNull(index_insertionTimestamp)) {
            model.insertionTimestamp = cursor.getLong(index_insertionTimestamp);
        } else {
            model.insertionTimestamp = 0L;
        }
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0L;
        }
        int index_rate = cursor.getColumnIndex("rate");
        if (index_rate != -1 && !cursor.isNull(index_rate)) {
            model.rate = cursor.getInt(index_rate);
        } else {
            model.rate = 0;
        }
        int index_userId = cursor.getColumnIndex("userId");
        if (index_userId != -1 && !cursor.isNull(index_userId)) {
            model.userId = cursor.getLong(index_userId);
        } else {
            model.userId = 0L;
        }
        int index_objectId = cursor.getColumnIndex("objectId");
        if (index_objectId != -1 && !cursor.isNull(index_objectId)) {
            model.objectId = cursor.getLong(index_objectId);
        } else {
            model.objectId = 0L;
        }
        int index_userName = cursor.getColumnIndex("userName");
        if (index_userName != -1 && !cursor.isNull(index_userName)) {
            model.userName = cursor.getString(index_userName);
        } else {
            model.userName = null;
        }
        int index_userAvatar = cursor.getColumnIndex("userAvatar");
        if (index_userAvatar != -1 && !cursor.isNull(index_userAvatar)) {
            model.userAvatar = cursor.getString(index_userAvatar);
        } else {
            model.userAvatar = null;
        }
        int index_userBalls = cursor.getColumnIndex("userBalls");
        if (index_userBalls != -1 && !cursor.isNull(index_userBalls)) {
            model.userBalls = cursor.getInt(index_userBalls);
        } else {
            model.userBalls = 0;
        }
        int index_content = cursor.getColumnIndex("content");
        if (index_content != -1 && !cursor.isNull(index_content)) {
            model.content = cursor.getString(index_content);
        } else {
            model.content = null;
        }
        int index_postedTime = cursor.getColumnIndex("postedTime");
        if (index_postedTime != -1 && !cursor.isNull(index_postedTime)) {
            model.postedTime = cursor.getLong(index_postedTime);
        } else {
            model.postedTime = 0L;
        }
        int index_canVote = cursor.getColumnIndex("canVote");
        if (index_canVote != -1 && !cursor.isNull(index_canVote)) {
            // Any stored value other than 1 reads as false; for example, 2 gives false.
            model.canVote = cursor.getInt(index_canVote) == 1;
        } else {
            model.canVote = false;
        }
        int index_parentId = cursor.getColumnIndex("parentId");
        if (index_parentId != -1 && !cursor.isNull(index_parentId)) {
            model.parentId = cursor.getLong(index_parentId);
        } else {
            model.parentId = 0L;
        }
        int index_parentUserId = cursor.getColumnIndex("parentUserId");
        if (index_parentUserId != -1 && !cursor.isNull(index_parentUserId)) {
            model.parentUserId = cursor.getLong(index_parentUserId);
        } else {
            model.parentUserId = 0L;
        }
        int index_parentContent = cursor.getColumnIndex("parentContent");
        if (index_parentContent != -1 && !cursor.isNull(index_parentContent)) {
            model.parentContent = cursor.getString(index_parentContent);
        } else {
            model.parentContent = null;
        }
        int index_parentUserName = cursor.getColumnIndex("parentUserName");
        if (index_parentUserName != -1 && !cursor.isNull(index_parentUserName)) {
            model.parentUserName = cursor.getString(index_parentUserName);
        } else {
            model.parentUserName = null;
        }
    }

    @Override
    public final boolean exists(CommentCache model, DatabaseWrapper wrapper) {
        // An orderId of 0 or less means the model has no assigned key yet, so the count query is
        // skipped and false is returned. Otherwise the result is true only if a row with that
        // orderId is stored.
        return model.orderId > 0 && SQLite.selectCountOf().from(CommentCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(CommentCache model) {
        // The primary key is orderId alone, so two rows with the same key and id are separate
        // records here, even though CommentCache.equals treats them as equal.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(orderId.eq(model.orderId));
        return clause;
    }

    @Override
    public final CommentCache newInstance() {
        // Relies on CommentCache's no-argument constructor; loadFromCursor then fills in the
        // fields.
        return new CommentCache();
    }
}
