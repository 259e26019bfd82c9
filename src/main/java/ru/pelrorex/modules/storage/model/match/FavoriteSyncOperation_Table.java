/*
 * Translates FavoriteSyncOperation objects to and from rows of favorites_sync_operations for
 * DBFlow, with tagId as a key supplied by the model and isAdd stored as an INTEGER. Both write
 * paths, the ContentValues one and the prepared insert statement, bind tagId first and then isAdd.
 * loadFromCursor reads the two columns back by name. exists and getPrimaryConditionClause match on
 * tagId only, so a row counts as present whatever its isAdd.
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

/**
 * Maps FavoriteSyncOperation to the `favorites_sync_operations` table: favourite tag changes not yet
 * sent to the server. The tag id is the key, so the latest change of a tag replaces an earlier one.
 */
public final class FavoriteSyncOperation_Table extends ModelAdapter<FavoriteSyncOperation> {
  public static final LongProperty tagId = new LongProperty(FavoriteSyncOperation.class, "tagId");

  /**
   * A Property<Boolean> with no special column type; the value reaches the database only as 1 or
   * 0, through the bind methods below.
   */
  public static final Property<Boolean> isAdd = new Property<Boolean>(FavoriteSyncOperation.class, "isAdd");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tagId,isAdd};

  public FavoriteSyncOperation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavoriteSyncOperation> getModelClass() {
    return FavoriteSyncOperation.class;
  }

  @Override
  public final String getTableName() {
    return "`favorites_sync_operations`";
  }

  public final void bindToInsertValues(ContentValues values, FavoriteSyncOperation model) {
    values.put("`tagId`", model.getTagId());
    // true is stored as 1 and false as 0, the encoding loadFromCursor expects.
    values.put("`isAdd`", model.isAdd() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FavoriteSyncOperation model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavoriteSyncOperation model, int start) {
    // With start 0, tagId binds to placeholder 1 and isAdd to placeholder 2, matching the column
    // list of the insert query.
    statement.bindLong(1 + start, model.getTagId());
    statement.bindLong(2 + start, model.isAdd() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `favorites_sync_operations`(`tagId`,`isAdd`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `favorites_sync_operations`(`tagId` INTEGER,`isAdd` INTEGER, PRIMARY KEY(`tagId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FavoriteSyncOperation model) {
    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.setTagId(cursor.getLong(index_tagId));
    } else {
      model.setTagId(0);
    }
    int index_isAdd = cursor.getColumnIndex("isAdd");
    if (index_isAdd != -1 && !cursor.isNull(index_isAdd)) {
      // Only a stored 1 reads as true; 0, any other number, NULL or a missing column all give
      // false. setAdd is the setter Kotlin generates for the isAdd property.
      model.setAdd(cursor.getInt(index_isAdd) == 1);
    } else {
      model.setAdd(false);
    }
  }

  @Override
  public final boolean exists(FavoriteSyncOperation model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(FavoriteSyncOperation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FavoriteSyncOperation model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only tagId identifies the row, so an addition and a removal of tag 5 both match WHERE tagId
    // = 5.
    clause.and(tagId.eq(model.getTagId()));
    return clause;
  }

  @Override
  public final FavoriteSyncOperation newInstance() {
    return new FavoriteSyncOperation();
  }
}
