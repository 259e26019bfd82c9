/*
 * Translates FavoriteMatch objects to and from rows of the favorite_matches table for DBFlow.
 * Writes go through bindToInsertValues, which bindToContentValues reuses unchanged, or through
 * bindToInsertStatement together with the insert query. Reads go through loadFromCursor, which
 * looks each column up by name. matchId comes from the model rather than from the database, so
 * exists and getPrimaryConditionClause always look a row up by it, and a second plain insert with
 * the same matchId breaks the primary key.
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
 * Maps FavoriteMatch to the `favorite_matches` table: matches the user follows, keyed by match id.
 */
public final class FavoriteMatch_Table extends ModelAdapter<FavoriteMatch> {
  /**
   * Column handles used to build queries, for example matchId.eq(42) as in
   * getPrimaryConditionClause; each string must equal the column name used in the SQL below.
   */
  public static final LongProperty matchId = new LongProperty(FavoriteMatch.class, "matchId");

  public static final LongProperty categoryId = new LongProperty(FavoriteMatch.class, "categoryId");

  public static final Property<String> name = new Property<String>(FavoriteMatch.class, "name");

  public static final LongProperty time = new LongProperty(FavoriteMatch.class, "time");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{matchId,categoryId,name,time};

  public FavoriteMatch_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavoriteMatch> getModelClass() {
    return FavoriteMatch.class;
  }

  @Override
  public final String getTableName() {
    return "`favorite_matches`";
  }

  /**
   * Every column, the key matchId included, is written here, because the key comes from the model
   * and not from the database; that is why bindToContentValues needs nothing more. A null name is
   * stored as SQL NULL.
   */
  public final void bindToInsertValues(ContentValues values, FavoriteMatch model) {
    values.put("`matchId`", model.getMatchId());
    values.put("`categoryId`", model.getCategoryId());
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`time`", model.getTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, FavoriteMatch model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavoriteMatch model, int start) {
    // Indexes are 1-based and shifted by start, so with start 0 the values matchId, categoryId,
    // name and time fill placeholders 1 to 4. This is the order of the insert query's column list,
    // and changing one without the other puts values in the wrong columns.
    statement.bindLong(1 + start, model.getMatchId());
    statement.bindLong(2 + start, model.getCategoryId());
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindLong(4 + start, model.getTime());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `favorite_matches`(`matchId`,`categoryId`,`name`,`time`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `favorite_matches`(`matchId` INTEGER,`categoryId` INTEGER,`name` TEXT,`time` INTEGER, PRIMARY KEY(`matchId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FavoriteMatch model) {
    // getColumnIndex returns -1 when the cursor lacks the column, for instance after a select of
    // only some columns. In that case, as for a NULL value, the field falls back to 0 or null
    // instead of failing.
    int index_matchId = cursor.getColumnIndex("matchId");
    if (index_matchId != -1 && !cursor.isNull(index_matchId)) {
      model.setMatchId(cursor.getLong(index_matchId));
    } else {
      model.setMatchId(0);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(cursor.getLong(index_time));
    } else {
      model.setTime(0);
    }
  }

  @Override
  public final boolean exists(FavoriteMatch model, DatabaseWrapper wrapper) {
    // Counts rows whose matchId equals the model's, with no shortcut for 0, so a model with
    // matchId 0 is looked up like any other.
    return SQLite.selectCountOf().from(FavoriteMatch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FavoriteMatch model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(matchId.eq(model.getMatchId()));
    return clause;
  }

  @Override
  public final FavoriteMatch newInstance() {
    return new FavoriteMatch();
  }
}
