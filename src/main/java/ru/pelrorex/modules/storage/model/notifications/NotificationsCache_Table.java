/*
 * Stores and reads NotificationsCache rows through DBFlow's ModelAdapter, with id and timestamp as
 * the only two columns. Row identity is the id the caller sets: it is written on insert as well as
 * on update, and both exists and the primary clause match on it alone. Reading a row fills each
 * field from its column and falls back to 0 when the column is absent or NULL, so a fresh instance
 * from newInstance holds id 0 and timestamp 0 until it is loaded.
 */
package ru.pelrorex.modules.storage.model.notifications;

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
 * Maps NotificationsCache to the `NotificationsCache` table: ids of new subscribers and when they
 * were seen.
 */
public final class NotificationsCache_Table extends ModelAdapter<NotificationsCache> {
  public static final LongProperty id = new LongProperty(NotificationsCache.class, "id");

  public static final LongProperty timestamp = new LongProperty(NotificationsCache.class, "timestamp");

  /**
   * Lists the columns in the same order as the insert statement and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,timestamp};

  public NotificationsCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationsCache> getModelClass() {
    return NotificationsCache.class;
  }

  @Override
  public final String getTableName() {
    return "`NotificationsCache`";
  }

  public final void bindToInsertValues(ContentValues values, NotificationsCache model) {
    // The id is written explicitly because the table assigns none, and inserting an id that
    // already has a row breaks the primary key.
    values.put("`id`", model.getId());
    values.put("`timestamp`", model.getTimestamp());
  }

  @Override
  public final void bindToContentValues(ContentValues values, NotificationsCache model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationsCache model, int start) {
    // Positions are offset by start: with start 0, id binds to the first ? and timestamp to the
    // second.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getTimestamp());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `NotificationsCache`(`id`,`timestamp`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `NotificationsCache`(`id` INTEGER,`timestamp` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, NotificationsCache model) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex gives -1 when the cursor lacks the column, so a partial projection leaves the
    // field at 0 instead of failing.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp(0);
    }
  }

  @Override
  public final boolean exists(NotificationsCache model, DatabaseWrapper wrapper) {
    // There is no id > 0 check here, so a model with id 0 still runs a count query, and it exists
    // if a row with id 0 is stored.
    return SQLite.selectCountOf().from(NotificationsCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(NotificationsCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final NotificationsCache newInstance() {
    return new NotificationsCache();
  }
}
