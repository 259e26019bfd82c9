/*
 * Binds PersonalFeedChunkCache to SQLite through DBFlow's ModelAdapter and leaves the row id to
 * the database. Inserts carry only the six page columns, AUTOINCREMENT picks the id, and
 * updateAutoIncrement copies it back onto the model; updates go through bindToContentValues, which
 * adds the id. exists treats a model with id 0 as new without querying. The primary clause matches
 * on id alone, so two pages with the same from-object are separate rows. Strings map to TEXT and
 * NULL in both directions, and timestamps map to INTEGER.
 */
package ru.pelrorex.modules.storage.model.personalfeed;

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

/**
 * Maps PersonalFeedChunkCache to the `PersonalFeedChunkCache` table: one cached page of the
 * personal feed, found by the object it was loaded from.
 */
public final class PersonalFeedChunkCache_Table extends ModelAdapter<PersonalFeedChunkCache> {
  public static final LongProperty id = new LongProperty(PersonalFeedChunkCache.class, "id");

  public static final Property<String> fromObjectId = new Property<String>(PersonalFeedChunkCache.class, "fromObjectId");

  public static final Property<String> fromObjectType = new Property<String>(PersonalFeedChunkCache.class, "fromObjectType");

  public static final LongProperty fromObjectTimestamp = new LongProperty(PersonalFeedChunkCache.class, "fromObjectTimestamp");

  public static final Property<String> lastObjectId = new Property<String>(PersonalFeedChunkCache.class, "lastObjectId");

  public static final Property<String> lastObjectType = new Property<String>(PersonalFeedChunkCache.class, "lastObjectType");

  public static final LongProperty lastObjectTimestamp = new LongProperty(PersonalFeedChunkCache.class, "lastObjectTimestamp");

  /**
   * Column order here puts id first, while the insert statement starts at fromObjectId because
   * inserts leave id out.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,fromObjectId,fromObjectType,fromObjectTimestamp,lastObjectId,lastObjectType,lastObjectTimestamp};

  public PersonalFeedChunkCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PersonalFeedChunkCache> getModelClass() {
    return PersonalFeedChunkCache.class;
  }

  @Override
  public final String getTableName() {
    return "`PersonalFeedChunkCache`";
  }

  @Override
  public final void updateAutoIncrement(PersonalFeedChunkCache model, Number id) {
    // Receives the id the database gave a newly inserted page. Without it the model keeps id 0, so
    // exists keeps reporting it as new, and meta, which finds children by this id, finds none.
    model.setId(id.longValue());
  }

  /**
   * Writes every column except id. A null string becomes SQL NULL, so a first page stored with
   * empty strings keeps "" and stays distinct from unset values.
   */
  public final void bindToInsertValues(ContentValues values, PersonalFeedChunkCache model) {
    values.put("`fromObjectId`", model.getFromObjectId() != null ? model.getFromObjectId() : null);
    values.put("`fromObjectType`", model.getFromObjectType() != null ? model.getFromObjectType() : null);
    values.put("`fromObjectTimestamp`", model.getFromObjectTimestamp());
    values.put("`lastObjectId`", model.getLastObjectId() != null ? model.getLastObjectId() : null);
    values.put("`lastObjectType`", model.getLastObjectType() != null ? model.getLastObjectType() : null);
    values.put("`lastObjectTimestamp`", model.getLastObjectTimestamp());
  }

  @Override
  public final void bindToContentValues(ContentValues values, PersonalFeedChunkCache model) {
    // Updates also need the id, so it is put before the shared insert values.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PersonalFeedChunkCache model, int start) {
    // Null strings are bound with bindNull. Each slot number matches the column's place in the
    // insert query; for example, with start 0 lastObjectId takes slot 4.
    if (model.getFromObjectId() != null) {
      statement.bindString(1 + start, model.getFromObjectId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getFromObjectType() != null) {
      statement.bindString(2 + start, model.getFromObjectType());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getFromObjectTimestamp());
    if (model.getLastObjectId() != null) {
      statement.bindString(4 + start, model.getLastObjectId());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getLastObjectType() != null) {
      statement.bindString(5 + start, model.getLastObjectType());
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.getLastObjectTimestamp());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonalFeedChunkCache`(`fromObjectId`,`fromObjectType`,`fromObjectTimestamp`,`lastObjectId`,`lastObjectType`,`lastObjectTimestamp`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the id of a deleted page, so a child row that still
    // names an old parentChunkId never attaches to a newer page.
    return "CREATE TABLE IF NOT EXISTS `PersonalFeedChunkCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`fromObjectId` TEXT,`fromObjectType` TEXT,`fromObjectTimestamp` INTEGER,`lastObjectId` TEXT,`lastObjectType` TEXT,`lastObjectTimestamp` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersonalFeedChunkCache model) {
    // Each column falls back to null or 0 when it is missing from the cursor or NULL. Only SQL
    // NULL becomes null, so an empty string reads back as "".
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_fromObjectId = cursor.getColumnIndex("fromObjectId");
    if (index_fromObjectId != -1 && !cursor.isNull(index_fromObjectId)) {
      model.setFromObjectId(cursor.getString(index_fromObjectId));
    } else {
      model.setFromObjectId(null);
    }
    int index_fromObjectType = cursor.getColumnIndex("fromObjectType");
    if (index_fromObjectType != -1 && !cursor.isNull(index_fromObjectType)) {
      model.setFromObjectType(cursor.getString(index_fromObjectType));
    } else {
      model.setFromObjectType(null);
    }
    int index_fromObjectTimestamp = cursor.getColumnIndex("fromObjectTimestamp");
    if (index_fromObjectTimestamp != -1 && !cursor.isNull(index_fromObjectTimestamp)) {
      model.setFromObjectTimestamp(cursor.getLong(index_fromObjectTimestamp));
    } else {
      model.setFromObjectTimestamp(0);
    }
    int index_lastObjectId = cursor.getColumnIndex("lastObjectId");
    if (index_lastObjectId != -1 && !cursor.isNull(index_lastObjectId)) {
      model.setLastObjectId(cursor.getString(index_lastObjectId));
    } else {
      model.setLastObjectId(null);
    }
    int index_lastObjectType = cursor.getColumnIndex("lastObjectType");
    if (index_lastObjectType != -1 && !cursor.isNull(index_lastObjectType)) {
      model.setLastObjectType(cursor.getString(index_lastObjectType));
    } else {
      model.setLastObjectType(null);
    }
    int index_lastObjectTimestamp = cursor.getColumnIndex("lastObjectTimestamp");
    if (index_lastObjectTimestamp != -1 && !cursor.isNull(index_lastObjectTimestamp)) {
      model.setLastObjectTimestamp(cursor.getLong(index_lastObjectTimestamp));
    } else {
      model.setLastObjectTimestamp(0);
    }
  }

  @Override
  public final boolean exists(PersonalFeedChunkCache model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits: a page not yet inserted (id 0) is reported absent without
    // touching the database.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(PersonalFeedChunkCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonalFeedChunkCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only the id identifies a page here; finding a page by its from-object needs a query on
    // fromObjectId, fromObjectType and fromObjectTimestamp.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final PersonalFeedChunkCache newInstance() {
    return new PersonalFeedChunkCache();
  }
}
