/*
 * Binds PollVariantCache objects to SQLite rows for DBFlow. The static properties name the columns
 * for typed queries, the bind methods write a model's fields into ContentValues or a prepared
 * INSERT, and loadFromCursor reads a row back into a fresh object from newInstance. Because id is
 * not autoincremented, the model's own id goes into every insert and update, and exists and
 * getPrimaryConditionClause find a row by that id alone. ALL_COLUMN_PROPERTIES, the INSERT text
 * and the bind indexes share one column order, so all three must change together.
 */
package ru.pelrorex.modules.storage.model.polls;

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

/**
 * Maps PollVariantCache to the `PollVariantCache` table, keyed by variant id; isSelected marks the
 * variant the user voted for.
 */
public final class PollVariantCache_Table extends ModelAdapter<PollVariantCache> {
  /**
   * Primary-key column; getPrimaryConditionClause matches on it alone.
   */
  public static final LongProperty id = new LongProperty(PollVariantCache.class, "id");

  public static final LongProperty pollId = new LongProperty(PollVariantCache.class, "pollId");

  public static final IntProperty votes = new IntProperty(PollVariantCache.class, "votes");

  public static final Property<String> title = new Property<String>(PollVariantCache.class, "title");

  public static final IntProperty votesPercent = new IntProperty(PollVariantCache.class, "votesPercent");

  /**
   * Typed as Boolean here but stored as INTEGER 1 or 0, as the bind and load methods show.
   */
  public static final Property<Boolean> isSelected = new Property<Boolean>(PollVariantCache.class, "isSelected");

  public static final LongProperty tagId = new LongProperty(PollVariantCache.class, "tagId");

  public static final Property<String> tagName = new Property<String>(PollVariantCache.class, "tagName");

  public static final Property<String> tagImg = new Property<String>(PollVariantCache.class, "tagImg");

  public static final Property<String> bookmakerText = new Property<String>(PollVariantCache.class, "bookmakerText");

  public static final Property<String> bookmakerCoef = new Property<String>(PollVariantCache.class, "bookmakerCoef");

  /**
   * Lists every column in table order, the same order that the INSERT query and
   * bindToInsertStatement use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pollId,votes,title,votesPercent,isSelected,tagId,tagName,tagImg,bookmakerText,bookmakerCoef};

  public PollVariantCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PollVariantCache> getModelClass() {
    return PollVariantCache.class;
  }

  @Override
  public final String getTableName() {
    return "`PollVariantCache`";
  }

  /**
   * Fills ContentValues with all eleven columns, id included, keyed by backtick-quoted names. Null
   * strings become SQL NULL and isSelected is stored as 1 or 0.
   */
  public final void bindToInsertValues(ContentValues values, PollVariantCache model) {
    values.put("`id`", model.getId());
    values.put("`pollId`", model.getPollId());
    values.put("`votes`", model.getVotes());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`votesPercent`", model.getVotesPercent());
    values.put("`isSelected`", model.isSelected() ? 1 : 0);
    values.put("`tagId`", model.getTagId());
    values.put("`tagName`", model.getTagName() != null ? model.getTagName() : null);
    values.put("`tagImg`", model.getTagImg() != null ? model.getTagImg() : null);
    values.put("`bookmakerText`", model.getBookmakerText() != null ? model.getBookmakerText() : null);
    values.put("`bookmakerCoef`", model.getBookmakerCoef() != null ? model.getBookmakerCoef() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PollVariantCache model) {
    // Updates write the same columns as inserts, id included, because the database never assigns
    // this key.
    bindToInsertValues(values, model);
  }

  /**
   * Binds the fields to the eleven placeholders of getInsertStatementQuery, shifted by start. With
   * start 0, id goes to 1, title to 4 and bookmakerCoef to 11.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PollVariantCache model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getPollId());
    statement.bindLong(3 + start, model.getVotes());
    // A null title is bound as SQL NULL rather than as a string.
    if (model.getTitle() != null) {
      statement.bindString(4 + start, model.getTitle());
    } else {
      statement.bindNull(4 + start);
    }
    statement.bindLong(5 + start, model.getVotesPercent());
    // true is written as 1 and false as 0, matching the == 1 test in loadFromCursor.
    statement.bindLong(6 + start, model.isSelected() ? 1 : 0);
    statement.bindLong(7 + start, model.getTagId());
    if (model.getTagName() != null) {
      statement.bindString(8 + start, model.getTagName());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getTagImg() != null) {
      statement.bindString(9 + start, model.getTagImg());
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getBookmakerText() != null) {
      statement.bindString(10 + start, model.getBookmakerText());
    } else {
      statement.bindNull(10 + start);
    }
    if (model.getBookmakerCoef() != null) {
      statement.bindString(11 + start, model.getBookmakerCoef());
    } else {
      statement.bindNull(11 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Plain INSERT with no conflict clause, so SQLite rejects a second row with an id already
    // present; saving an existing variant depends on exists reporting it.
    return "INSERT INTO `PollVariantCache`(`id`,`pollId`,`votes`,`title`,`votesPercent`,`isSelected`,`tagId`,`tagName`,`tagImg`,`bookmakerText`,`bookmakerCoef`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is declared INTEGER with a table-level PRIMARY KEY and no AUTOINCREMENT, and the boolean
    // lives in an INTEGER column.
    return "CREATE TABLE IF NOT EXISTS `PollVariantCache`(`id` INTEGER,`pollId` INTEGER,`votes` INTEGER,`title` TEXT,`votesPercent` INTEGER,`isSelected` INTEGER,`tagId` INTEGER,`tagName` TEXT,`tagImg` TEXT,`bookmakerText` TEXT,`bookmakerCoef` TEXT, PRIMARY KEY(`id`));";
  }

  /**
   * Reads each column by name, so a cursor that lacks a column, or holds NULL in it, leaves the
   * field at its default of 0, null or false. For example, a query that selects only id and title
   * yields votes 0 and isSelected false.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, PollVariantCache model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_pollId = cursor.getColumnIndex("pollId");
    if (index_pollId != -1 && !cursor.isNull(index_pollId)) {
      model.setPollId(cursor.getLong(index_pollId));
    } else {
      model.setPollId(0);
    }
    int index_votes = cursor.getColumnIndex("votes");
    if (index_votes != -1 && !cursor.isNull(index_votes)) {
      model.setVotes(cursor.getInt(index_votes));
    } else {
      model.setVotes(0);
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }
    int index_votesPercent = cursor.getColumnIndex("votesPercent");
    if (index_votesPercent != -1 && !cursor.isNull(index_votesPercent)) {
      model.setVotesPercent(cursor.getInt(index_votesPercent));
    } else {
      model.setVotesPercent(0);
    }
    int index_isSelected = cursor.getColumnIndex("isSelected");
    if (index_isSelected != -1 && !cursor.isNull(index_isSelected)) {
      // Only a stored 1 counts as selected; any other number reads as false.
      model.setSelected(cursor.getInt(index_isSelected) == 1);
    } else {
      model.setSelected(false);
    }
    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.setTagId(cursor.getLong(index_tagId));
    } else {
      model.setTagId(0);
    }
    int index_tagName = cursor.getColumnIndex("tagName");
    if (index_tagName != -1 && !cursor.isNull(index_tagName)) {
      model.setTagName(cursor.getString(index_tagName));
    } else {
      model.setTagName(null);
    }
    int index_tagImg = cursor.getColumnIndex("tagImg");
    if (index_tagImg != -1 && !cursor.isNull(index_tagImg)) {
      model.setTagImg(cursor.getString(index_tagImg));
    } else {
      model.setTagImg(null);
    }
    int index_bookmakerText = cursor.getColumnIndex("bookmakerText");
    if (index_bookmakerText != -1 && !cursor.isNull(index_bookmakerText)) {
      model.setBookmakerText(cursor.getString(index_bookmakerText));
    } else {
      model.setBookmakerText(null);
    }
    int index_bookmakerCoef = cursor.getColumnIndex("bookmakerCoef");
    if (index_bookmakerCoef != -1 && !cursor.isNull(index_bookmakerCoef)) {
      model.setBookmakerCoef(cursor.getString(index_bookmakerCoef));
    } else {
      model.setBookmakerCoef(null);
    }
  }

  /**
   * Counts rows whose id equals the model's id. There is no guard for id 0, so a model built
   * without a variant id is looked up too and matches a row stored under 0.
   */
  @Override
  public final boolean exists(PollVariantCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(PollVariantCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PollVariantCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Uses the no-argument constructor that Kotlin provides because every constructor parameter has
   * a default. All fields start at 0, null or false until loadFromCursor fills them.
   */
  @Override
  public final PollVariantCache newInstance() {
    return new PollVariantCache();
  }
}
