/*
 * Converts rows of the favourite_category table to and from FavouriteCategory objects, with the
 * category id as the table's only column and its primary key. Writes reach the table through
 * bindToInsertStatement, which fills the single parameter of getInsertStatementQuery, or through
 * bindToContentValues. loadFromCursor fills an object from newInstance when rows are read. exists
 * and getPrimaryConditionClause both match on that id, so saving a category that is already stored
 * finds its row instead of adding a second one.
 */
package ru.pelrorex.modules.storage.model.categories;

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
 * Maps FavouriteCategory to the `favourite_category` table: the id of each category the user
 * marked as favourite.
 */
public final class FavouriteCategory_Table extends ModelAdapter<FavouriteCategory> {
  /**
   * Query property for the id column. Since the id is the whole key, a category can be marked
   * favourite only once, and a query on this property finds at most one row.
   */
  public static final LongProperty id = new LongProperty(FavouriteCategory.class, "id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id};

  public FavouriteCategory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavouriteCategory> getModelClass() {
    return FavouriteCategory.class;
  }

  @Override
  public final String getTableName() {
    return "`favourite_category`";
  }

  public final void bindToInsertValues(ContentValues values, FavouriteCategory model) {
    values.put("`id`", model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, FavouriteCategory model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavouriteCategory model, int start) {
    // SQLite parameters count from 1, and start moves them along for a caller that has already
    // bound other values. With start 0 the id fills the single ? of the INSERT.
    statement.bindLong(1 + start, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `favourite_category`(`id`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `favourite_category`(`id` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FavouriteCategory model) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex gives -1 when the cursor has no such column. That case and a NULL value both
    // set the id to 0 instead of leaving an old value in a reused model.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
  }

  @Override
  public final boolean exists(FavouriteCategory model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id. The resulting true or false tells a save whether to update
    // the stored row or insert a new one.
    return SQLite.selectCountOf().from(FavouriteCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FavouriteCategory model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final FavouriteCategory newInstance() {
    return new FavouriteCategory();
  }
}
