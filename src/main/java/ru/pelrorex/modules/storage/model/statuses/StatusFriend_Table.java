/*
 * Moves StatusFriend objects into and out of the StatusFriend table for DBFlow. The table has one
 * column, userId, which is also the primary key. Because the key is not autoincrement, inserts and
 * updates bind the same single value and this adapter has no updateAutoIncrement step. exists and
 * getPrimaryConditionClause look a row up by userId.
 */
package ru.pelrorex.modules.storage.model.statuses;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps StatusFriend to the `StatusFriend` table: the ids of the users the current user follows.
 */
public final class StatusFriend_Table extends ModelAdapter<StatusFriend> {
  public static final LongProperty userId = new LongProperty(StatusFriend.class, "userId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId};

  public StatusFriend_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<StatusFriend> getModelClass() {
    return StatusFriend.class;
  }

  @Override
  public final String getTableName() {
    return "`StatusFriend`";
  }

  public final void bindToInsertValues(ContentValues values, StatusFriend model) {
    values.put("`userId`", model.getUserId());
  }

  /**
   * Same as the insert values, because userId is both the only column and the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, StatusFriend model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatusFriend model, int start) {
    statement.bindLong(1 + start, model.getUserId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `StatusFriend`(`userId`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(userId) allows each user id once, so inserting a user who is already stored
    // breaks the constraint instead of adding a second row.
    return "CREATE TABLE IF NOT EXISTS `StatusFriend`(`userId` INTEGER, PRIMARY KEY(`userId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, StatusFriend model) {
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      // A missing or NULL userId becomes 0.
      model.setUserId(0);
    }
  }

  @Override
  public final boolean exists(StatusFriend model, DatabaseWrapper wrapper) {
    // There is no id > 0 guard as in the autoincrement adapters, so userId 0 is queried like any
    // other value.
    return SQLite.selectCountOf().from(StatusFriend.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(StatusFriend model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final StatusFriend newInstance() {
    return new StatusFriend();
  }
}
