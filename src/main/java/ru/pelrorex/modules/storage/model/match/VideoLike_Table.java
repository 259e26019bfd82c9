/*
 * Maps VideoLike to the `video_likes` table, whose single `id` column is both the stored value and
 * the primary key. The bind methods write that id, loadFromCursor reads it back, and exists runs a
 * count query on the id to tell whether the row is present.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Adapter for `video_likes`; the single id column is both the data and the primary key.
 */
public final class VideoLike_Table extends ModelAdapter<VideoLike> {
  public static final LongProperty id = new LongProperty(VideoLike.class, "id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id};

  /**
   * holder is not used; only the database definition is passed on to ModelAdapter.
   */
  public VideoLike_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VideoLike> getModelClass() {
    return VideoLike.class;
  }

  @Override
  public final String getTableName() {
    return "`video_likes`";
  }

  public final void bindToInsertValues(ContentValues values, VideoLike model) {
    // The id comes from the model and is never generated, so inserting the same id twice hits the
    // primary key.
    values.put("`id`", model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues values, VideoLike model) {
    // Identical to the insert values, because the key is the only column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VideoLike model,
      int start) {
    // With start 0, the id binds at placeholder 1, the only one in the insert query.
    statement.bindLong(1 + start, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `video_likes`(`id`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY on id lets each id appear at most once in the table.
    return "CREATE TABLE IF NOT EXISTS `video_likes`(`id` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, VideoLike model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing or NULL id loads as 0.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
  }

  @Override
  public final boolean exists(VideoLike model, DatabaseWrapper wrapper) {
    // Runs the count query for every id, 0 included; any count above zero means the like is
    // stored.
    return SQLite.selectCountOf()
        .from(VideoLike.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(VideoLike model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final VideoLike newInstance() {
    return new VideoLike();
  }
}
