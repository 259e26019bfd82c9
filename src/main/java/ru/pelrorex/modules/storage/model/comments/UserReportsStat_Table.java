/*
 * Converts rows of the UserReportsStat table to and from UserReportsStat objects, one row per user
 * id holding a report count. Writes fill parameters or ContentValues in the same column order as
 * the INSERT text, and reads go through loadFromCursor. exists and getPrimaryConditionClause
 * decide from userId alone whether a save meets a stored row.
 */
package ru.pelrorex.modules.storage.model.comments;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps UserReportsStat to the `UserReportsStat` table: how many of each user's comments the current
 * user reported.
 */
public final class UserReportsStat_Table extends ModelAdapter<UserReportsStat> {
  public static final LongProperty userId = new LongProperty(UserReportsStat.class, "userId");

  public static final IntProperty reportsCount = new IntProperty(UserReportsStat.class, "reportsCount");

  /**
   * Both columns in table order, userId first, matching the column lists of the INSERT and CREATE
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,reportsCount};

  public UserReportsStat_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserReportsStat> getModelClass() {
    return UserReportsStat.class;
  }

  @Override
  public final String getTableName() {
    return "`UserReportsStat`";
  }

  public final void bindToInsertValues(ContentValues values, UserReportsStat model) {
    values.put("`userId`", model.getUserId());
    values.put("`reportsCount`", model.getReportsCount());
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserReportsStat model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserReportsStat model, int start) {
    statement.bindLong(1 + start, model.getUserId());
    // The int count is widened to a long for bindLong. Its slot is 2 + start because userId takes
    // the first one.
    statement.bindLong(2 + start, model.getReportsCount());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserReportsStat`(`userId`,`reportsCount`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // userId is the primary key, so each user has at most one row. A changed count has to be
    // written over that row, since a second INSERT with the same userId breaks the key.
    return "CREATE TABLE IF NOT EXISTS `UserReportsStat`(`userId` INTEGER,`reportsCount` INTEGER, PRIMARY KEY(`userId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserReportsStat model) {
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_reportsCount = cursor.getColumnIndex("reportsCount");
    // A missing column or a NULL count reads as 0, the same as a user with no reports.
    if (index_reportsCount != -1 && !cursor.isNull(index_reportsCount)) {
      model.setReportsCount(cursor.getInt(index_reportsCount));
    } else {
      model.setReportsCount(0);
    }
  }

  @Override
  public final boolean exists(UserReportsStat model, DatabaseWrapper wrapper) {
    // The count query returns true for any stored row with this userId. A save therefore updates
    // the existing count instead of inserting a duplicate key.
    return SQLite.selectCountOf().from(UserReportsStat.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserReportsStat model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only userId is compared, so a stored user matches whatever count the row or the model holds.
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final UserReportsStat newInstance() {
    return new UserReportsStat();
  }
}
