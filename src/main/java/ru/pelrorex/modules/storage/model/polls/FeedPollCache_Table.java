/*
 * Binds FeedPollCache link rows to SQLite through DBFlow's ModelAdapter. The pair of key and
 * pollId is both the table's primary key and its only columns, so a row carries no other data and
 * is identified by the full pair. Insert, update values, exists and the primary clause all use
 * both columns. A fresh instance from newInstance holds key null and pollId 0.
 */
package ru.pelrorex.modules.storage.model.polls;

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
 * Maps FeedPollCache to the `FeedPollCache` table: which cached polls a cached feed (key) holds.
 */
public final class FeedPollCache_Table extends ModelAdapter<FeedPollCache> {
  public static final Property<String> key = new Property<String>(FeedPollCache.class, "key");

  public static final LongProperty pollId = new LongProperty(FeedPollCache.class, "pollId");

  /**
   * Order matches the insert statement and the creation query: key, then pollId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{key,pollId};

  public FeedPollCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FeedPollCache> getModelClass() {
    return FeedPollCache.class;
  }

  @Override
  public final String getTableName() {
    return "`FeedPollCache`";
  }

  public final void bindToInsertValues(ContentValues values, FeedPollCache model) {
    // A null key is stored as SQL NULL.
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`pollId`", model.getPollId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, FeedPollCache model) {
    // Every column is part of the key, so the update values are the same as the insert values.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeedPollCache model, int start) {
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getPollId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `FeedPollCache`(`key`,`pollId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite key lets one poll appear under several feed keys and one key hold several
    // polls, but each pair only once.
    return "CREATE TABLE IF NOT EXISTS `FeedPollCache`(`key` TEXT,`pollId` INTEGER, PRIMARY KEY(`key`,`pollId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FeedPollCache model) {
    int index_key = cursor.getColumnIndex("key");
    // A missing or NULL key column reads back as null, and a missing or NULL pollId reads back as
    // 0.
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.setKey(cursor.getString(index_key));
    } else {
      model.setKey(null);
    }
    int index_pollId = cursor.getColumnIndex("pollId");
    if (index_pollId != -1 && !cursor.isNull(index_pollId)) {
      model.setPollId(cursor.getLong(index_pollId));
    } else {
      model.setPollId(0);
    }
  }

  @Override
  public final boolean exists(FeedPollCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(FeedPollCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FeedPollCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Both columns must match, so the clause picks at most one row; a link for the same poll under
    // another key is not included.
    clause.and(key.eq(model.getKey()));
    clause.and(pollId.eq(model.getPollId()));
    return clause;
  }

  @Override
  public final FeedPollCache newInstance() {
    return new FeedPollCache();
  }
}
