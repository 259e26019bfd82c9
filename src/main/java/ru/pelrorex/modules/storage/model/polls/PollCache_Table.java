/*
 * Binds PollCache to the PollCache table through DBFlow's ModelAdapter, one column per property.
 * The id is the poll's own id, set by the caller and written on insert and update alike; exists
 * and the primary clause match on it alone. Strings map to TEXT and NULL in both directions,
 * counts and type ids to INTEGER, and the two flags to INTEGER 1 or 0. Variants are not stored
 * here, since PollCache saves and deletes them itself. Reading a row sets each field from its
 * column, with 0, null or false where the column is absent or NULL.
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
 * Maps PollCache to the `PollCache` table, keyed by poll id; its variants are rows of
 * PollVariantCache with the same poll id.
 */
public final class PollCache_Table extends ModelAdapter<PollCache> {
  /**
   * Primary key taken from the poll id, not assigned by the database.
   */
  public static final LongProperty id = new LongProperty(PollCache.class, "id");

  public static final IntProperty votes = new IntProperty(PollCache.class, "votes");

  /**
   * Nullable text columns: a null value is stored as SQL NULL and read back as null.
   */
  public static final Property<String> title = new Property<String>(PollCache.class, "title");

  public static final Property<String> brief = new Property<String>(PollCache.class, "brief");

  public static final Property<String> image = new Property<String>(PollCache.class, "image");

  public static final Property<String> url = new Property<String>(PollCache.class, "url");

  /**
   * docTypeId and commentsCount are INTEGER columns, bound with bindLong and read with getInt.
   */
  public static final IntProperty docTypeId = new IntProperty(PollCache.class, "docTypeId");

  public static final IntProperty commentsCount = new IntProperty(PollCache.class, "commentsCount");

  /**
   * Typed Boolean, though the column holds 1 or 0; the same is true of isBranding.
   */
  public static final Property<Boolean> isAuthorizedOnly = new Property<Boolean>(PollCache.class, "isAuthorizedOnly");

  public static final Property<String> stateCode = new Property<String>(PollCache.class, "stateCode");

  public static final Property<String> bookmakerPromoTitle = new Property<String>(PollCache.class, "bookmakerPromoTitle");

  public static final Property<String> bookmakerPromoText = new Property<String>(PollCache.class, "bookmakerPromoText");

  public static final Property<String> bookmakerPromoLogo = new Property<String>(PollCache.class, "bookmakerPromoLogo");

  public static final Property<String> bookmakerPromoLineUrl = new Property<String>(PollCache.class, "bookmakerPromoLineUrl");

  public static final Property<String> bookmakerPromoUrl = new Property<String>(PollCache.class, "bookmakerPromoUrl");

  public static final Property<Boolean> isBranding = new Property<Boolean>(PollCache.class, "isBranding");

  /**
   * Sixteen entries, in the order of the insert statement and the creation query. A new column has
   * to be added here and in each bind and read method, at the same place.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,votes,title,brief,image,url,docTypeId,commentsCount,isAuthorizedOnly,stateCode,bookmakerPromoTitle,bookmakerPromoText,bookmakerPromoLogo,bookmakerPromoLineUrl,bookmakerPromoUrl,isBranding};

  public PollCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PollCache> getModelClass() {
    return PollCache.class;
  }

  @Override
  public final String getTableName() {
    // The name is quoted with backticks, as are all column names in the queries and the
    // ContentValues keys.
    return "`PollCache`";
  }

  public final void bindToInsertValues(ContentValues values, PollCache model) {
    // The id is written on insert because the table has no AUTOINCREMENT, and inserting an id that
    // is already stored breaks the primary key.
    values.put("`id`", model.getId());
    values.put("`votes`", model.getVotes());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`brief`", model.getBrief() != null ? model.getBrief() : null);
    values.put("`image`", model.getImage() != null ? model.getImage() : null);
    values.put("`url`", model.getUrl() != null ? model.getUrl() : null);
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`commentsCount`", model.getCommentsCount());
    // SQLite has no boolean type, so true goes in as 1 and false as 0.
    values.put("`isAuthorizedOnly`", model.isAuthorizedOnly() ? 1 : 0);
    values.put("`stateCode`", model.getStateCode() != null ? model.getStateCode() : null);
    values.put("`bookmakerPromoTitle`", model.getBookmakerPromoTitle() != null ? model.getBookmakerPromoTitle() : null);
    values.put("`bookmakerPromoText`", model.getBookmakerPromoText() != null ? model.getBookmakerPromoText() : null);
    values.put("`bookmakerPromoLogo`", model.getBookmakerPromoLogo() != null ? model.getBookmakerPromoLogo() : null);
    values.put("`bookmakerPromoLineUrl`", model.getBookmakerPromoLineUrl() != null ? model.getBookmakerPromoLineUrl() : null);
    values.put("`bookmakerPromoUrl`", model.getBookmakerPromoUrl() != null ? model.getBookmakerPromoUrl() : null);
    // isBranding is the last column, so it closes both the ContentValues and the slot list, at 16.
    values.put("`isBranding`", model.isBranding() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PollCache model) {
    // The database assigns no column, so the update values are exactly the insert values, id
    // included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PollCache model, int start) {
    // Slot numbers follow the insert query, from id at 1 to isBranding at 16, each offset by
    // start; with start 0, stateCode takes slot 10.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getVotes());
    // Each nullable string is bound with bindNull when absent, so its column reads back as null.
    if (model.getTitle() != null) {
      statement.bindString(3 + start, model.getTitle());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getBrief() != null) {
      statement.bindString(4 + start, model.getBrief());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getImage() != null) {
      statement.bindString(5 + start, model.getImage());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getUrl() != null) {
      statement.bindString(6 + start, model.getUrl());
    } else {
      statement.bindNull(6 + start);
    }
    statement.bindLong(7 + start, model.getDocTypeId());
    statement.bindLong(8 + start, model.getCommentsCount());
    // Flags are bound as 1 or 0 here too, matching the values written through ContentValues.
    statement.bindLong(9 + start, model.isAuthorizedOnly() ? 1 : 0);
    if (model.getStateCode() != null) {
      statement.bindString(10 + start, model.getStateCode());
    } else {
      statement.bindNull(10 + start);
    }
    if (model.getBookmakerPromoTitle() != null) {
      statement.bindString(11 + start, model.getBookmakerPromoTitle());
    } else {
      statement.bindNull(11 + start);
    }
    if (model.getBookmakerPromoText() != null) {
      statement.bindString(12 + start, model.getBookmakerPromoText());
    } else {
      statement.bindNull(12 + start);
    }
    if (model.getBookmakerPromoLogo() != null) {
      statement.bindString(13 + start, model.getBookmakerPromoLogo());
    } else {
      statement.bindNull(13 + start);
    }
    if (model.getBookmakerPromoLineUrl() != null) {
      statement.bindString(14 + start, model.getBookmakerPromoLineUrl());
    } else {
      statement.bindNull(14 + start);
    }
    if (model.getBookmakerPromoUrl() != null) {
      statement.bindString(15 + start, model.getBookmakerPromoUrl());
    } else {
      statement.bindNull(15 + start);
    }
    statement.bindLong(16 + start, model.isBranding() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Sixteen ? placeholders, one per column, so id is inserted with the data instead of being
    // left to SQLite.
    return "INSERT INTO `PollCache`(`id`,`votes`,`title`,`brief`,`image`,`url`,`docTypeId`,`commentsCount`,`isAuthorizedOnly`,`stateCode`,`bookmakerPromoTitle`,`bookmakerPromoText`,`bookmakerPromoLogo`,`bookmakerPromoLineUrl`,`bookmakerPromoUrl`,`isBranding`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key is a table constraint on the id the caller sets. No column declares NOT NULL or a
    // default, so each field's fallback comes from loadFromCursor.
    return "CREATE TABLE IF NOT EXISTS `PollCache`(`id` INTEGER,`votes` INTEGER,`title` TEXT,`brief` TEXT,`image` TEXT,`url` TEXT,`docTypeId` INTEGER,`commentsCount` INTEGER,`isAuthorizedOnly` INTEGER,`stateCode` TEXT,`bookmakerPromoTitle` TEXT,`bookmakerPromoText` TEXT,`bookmakerPromoLogo` TEXT,`bookmakerPromoLineUrl` TEXT,`bookmakerPromoUrl` TEXT,`isBranding` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PollCache model) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex gives -1 when the cursor lacks the column, so a query that selects only some
    // columns leaves the rest at 0, null or false instead of failing.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_votes = cursor.getColumnIndex("votes");
    if (index_votes != -1 && !cursor.isNull(index_votes)) {
      // votes falls back to 0 when missing or NULL, which cannot be told apart from a poll with no
      // votes.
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
    int index_brief = cursor.getColumnIndex("brief");
    if (index_brief != -1 && !cursor.isNull(index_brief)) {
      model.setBrief(cursor.getString(index_brief));
    } else {
      model.setBrief(null);
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(cursor.getString(index_image));
    } else {
      model.setImage(null);
    }
    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
    int index_commentsCount = cursor.getColumnIndex("commentsCount");
    if (index_commentsCount != -1 && !cursor.isNull(index_commentsCount)) {
      model.setCommentsCount(cursor.getInt(index_commentsCount));
    } else {
      model.setCommentsCount(0);
    }
    int index_isAuthorizedOnly = cursor.getColumnIndex("isAuthorizedOnly");
    if (index_isAuthorizedOnly != -1 && !cursor.isNull(index_isAuthorizedOnly)) {
      // Only a stored 1 reads as true. A 0, any other number such as 2, and a missing or NULL
      // column all give false.
      model.setAuthorizedOnly(cursor.getInt(index_isAuthorizedOnly) == 1);
    } else {
      model.setAuthorizedOnly(false);
    }
    int index_stateCode = cursor.getColumnIndex("stateCode");
    if (index_stateCode != -1 && !cursor.isNull(index_stateCode)) {
      // stateCode is kept as text exactly as stored. Only SQL NULL becomes null, so an empty
      // string reads back as "".
      model.setStateCode(cursor.getString(index_stateCode));
    } else {
      model.setStateCode(null);
    }
    int index_bookmakerPromoTitle = cursor.getColumnIndex("bookmakerPromoTitle");
    if (index_bookmakerPromoTitle != -1 && !cursor.isNull(index_bookmakerPromoTitle)) {
      model.setBookmakerPromoTitle(cursor.getString(index_bookmakerPromoTitle));
    } else {
      model.setBookmakerPromoTitle(null);
    }
    int index_bookmakerPromoText = cursor.getColumnIndex("bookmakerPromoText");
    if (index_bookmakerPromoText != -1 && !cursor.isNull(index_bookmakerPromoText)) {
      model.setBookmakerPromoText(cursor.getString(index_bookmakerPromoText));
    } else {
      model.setBookmakerPromoText(null);
    }
    int index_bookmakerPromoLogo = cursor.getColumnIndex("bookmakerPromoLogo");
    if (index_bookmakerPromoLogo != -1 && !cursor.isNull(index_bookmakerPromoLogo)) {
      model.setBookmakerPromoLogo(cursor.getString(index_bookmakerPromoLogo));
    } else {
      model.setBookmakerPromoLogo(null);
    }
    int index_bookmakerPromoLineUrl = cursor.getColumnIndex("bookmakerPromoLineUrl");
    if (index_bookmakerPromoLineUrl != -1 && !cursor.isNull(index_bookmakerPromoLineUrl)) {
      model.setBookmakerPromoLineUrl(cursor.getString(index_bookmakerPromoLineUrl));
    } else {
      model.setBookmakerPromoLineUrl(null);
    }
    int index_bookmakerPromoUrl = cursor.getColumnIndex("bookmakerPromoUrl");
    if (index_bookmakerPromoUrl != -1 && !cursor.isNull(index_bookmakerPromoUrl)) {
      model.setBookmakerPromoUrl(cursor.getString(index_bookmakerPromoUrl));
    } else {
      model.setBookmakerPromoUrl(null);
    }
    int index_isBranding = cursor.getColumnIndex("isBranding");
    if (index_isBranding != -1 && !cursor.isNull(index_isBranding)) {
      // Same rule as isAuthorizedOnly: only 1 is true.
      model.setBranding(cursor.getInt(index_isBranding) == 1);
    } else {
      model.setBranding(false);
    }
  }

  @Override
  public final boolean exists(PollCache model, DatabaseWrapper wrapper) {
    // There is no id > 0 check, since the id is the poll's own and is never assigned on insert; a
    // poll with id 0 still runs the count query.
    return SQLite.selectCountOf().from(PollCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PollCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matching on id alone means two PollCache models with the same poll id update one row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final PollCache newInstance() {
    // Built with the constructor defaults, so id is 0 and variants are unloaded until
    // loadFromCursor sets the id.
    return new PollCache();
  }
}
