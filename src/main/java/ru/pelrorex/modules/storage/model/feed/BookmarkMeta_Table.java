/*
 * Maps BookmarkMeta objects to and from the SQLite table `BookmarkMeta` through DBFlow's
 * ModelAdapter contract. The static properties name each column for building queries, and
 * getCreationQuery defines the schema with orderId as an autoincrementing primary key. On insert,
 * bindToInsertStatement fills the 15 placeholders of getInsertStatementQuery and leaves out
 * orderId so SQLite assigns it; updateAutoIncrement then writes that key back to the model.
 * loadFromCursor rebuilds a model from a row, and exists and getPrimaryConditionClause find a row
 * only by orderId. The column order in the insert query, the bind indexes and
 * ALL_COLUMN_PROPERTIES must stay in step.
 */
package ru.pelrorex.modules.storage.model.feed;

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

public final class BookmarkMeta_Table extends ModelAdapter<BookmarkMeta> {
  /**
   * Row key that SQLite assigns; it is written directly as a field, while every other column goes
   * through the model's getters and setters.
   */
  public static final LongProperty orderId;

  /**
   * Ordinary column, not the key: the creation query puts no unique constraint on it, so several
   * rows may share the same id.
   */
  public static final LongProperty id;

  public static final Property<String> type;

  public static final LongProperty postId;

  public static final Property<String> link;

  public static final Property<String> title;

  public static final IntProperty docTypeId;

  public static final LongProperty postedTime;

  public static final Property<String> objClass;

  public static final Property<String> fileName;

  public static final LongProperty categoryId;

  public static final Property<String> imageTop;

  public static final Property<String> blogTitle;

  public static final LongProperty bookmarkTime;

  public static final Property<String> contentType;

  public static final Property<String> savedImageFile;

  /**
   * Holds all 16 columns in the same order as the creation query; a new column must be added here
   * as well as to the queries and bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES;

  static {
    // Each property ties an unquoted column name to BookmarkMeta, so query builders can write
    // conditions such as orderId.eq(value).
    orderId = new LongProperty(BookmarkMeta.class, "orderId");
    id = new LongProperty(BookmarkMeta.class, "id");
    type = new Property<>(BookmarkMeta.class, "type");
    postId = new LongProperty(BookmarkMeta.class, "postId");
    link = new Property<>(BookmarkMeta.class, "link");
    title = new Property<>(BookmarkMeta.class, "title");
    docTypeId = new IntProperty(BookmarkMeta.class, "docTypeId");
    postedTime = new LongProperty(BookmarkMeta.class, "postedTime");
    objClass = new Property<>(BookmarkMeta.class, "objClass");
    fileName = new Property<>(BookmarkMeta.class, "fileName");
    categoryId = new LongProperty(BookmarkMeta.class, "categoryId");
    imageTop = new Property<>(BookmarkMeta.class, "imageTop");
    blogTitle = new Property<>(BookmarkMeta.class, "blogTitle");
    bookmarkTime = new LongProperty(BookmarkMeta.class, "bookmarkTime");
    contentType = new Property<>(BookmarkMeta.class, "contentType");
    savedImageFile = new Property<>(BookmarkMeta.class, "savedImageFile");
    ALL_COLUMN_PROPERTIES = new IProperty[]{orderId, id, type, postId, link, title, docTypeId, postedTime, objClass, fileName, categoryId, imageTop, blogTitle, bookmarkTime, contentType, savedImageFile};
    }

  /**
   * Only the database definition reaches the superclass; the holder argument is not stored or used
   * here.
   */
  public BookmarkMeta_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BookmarkMeta> getModelClass() {
    return BookmarkMeta.class;
  }

  @Override
  public final String getTableName() {
    return "`BookmarkMeta`";
  }

  /**
   * Receives the key SQLite produced for an insert and stores it in orderId, so later exists and
   * update calls target that row; if the insert returns 42, model.orderId becomes 42.
   */
  @Override
  public final void updateAutoIncrement(BookmarkMeta model, Number id) {
    model.orderId = id.longValue();
  }

  /**
   * Puts the 15 non-key columns; orderId is absent so an insert made from these values lets SQLite
   * choose the key.
   */
  public final void bindToInsertValues(ContentValues values, BookmarkMeta model) {
    values.put("`id`", model.getId());
    String refType = model.getType();
    if (refType != null)  {
      values.put("`type`", refType);
    } else  {
      // The cast picks the String overload of put, since a bare null would match several
      // overloads; the explicit null also makes an update clear the column instead of keeping its
      // old value.
      values.put("`type`", (String) null);
    }
    values.put("`postId`", model.getPostId());
    String refLink = model.getLink();
    if (refLink != null)  {
      values.put("`link`", refLink);
    } else  {
      values.put("`link`", (String) null);
    }
    String refTitle = model.getTitle();
    if (refTitle != null)  {
      values.put("`title`", refTitle);
    } else  {
      values.put("`title`", (String) null);
    }
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`postedTime`", model.getPostedTime());
    String refObjClass = model.getObjClass();
    if (refObjClass != null)  {
      values.put("`objClass`", refObjClass);
    } else  {
      values.put("`objClass`", (String) null);
    }
    String refFileName = model.getFileName();
    if (refFileName != null)  {
      values.put("`fileName`", refFileName);
    } else  {
      values.put("`fileName`", (String) null);
    }
    values.put("`categoryId`", model.getCategoryId());
    String refImageTop = model.getImageTop();
    if (refImageTop != null)  {
      values.put("`imageTop`", refImageTop);
    } else  {
      values.put("`imageTop`", (String) null);
    }
    String refBlogTitle = model.getBlogTitle();
    if (refBlogTitle != null)  {
      values.put("`blogTitle`", refBlogTitle);
    } else  {
      values.put("`blogTitle`", (String) null);
    }
    values.put("`bookmarkTime`", model.getBookmarkTime());
    String refContentType = model.getContentType();
    if (refContentType != null)  {
      values.put("`contentType`", refContentType);
    } else  {
      values.put("`contentType`", (String) null);
    }
    String refSavedImageFile = model.getSavedImageFile();
    if (refSavedImageFile != null)  {
      values.put("`savedImageFile`", refSavedImageFile);
    } else  {
      values.put("`savedImageFile`", (String) null);
    }
  }

  /**
   * Adds orderId ahead of the other columns, so these values identify the row and suit an update
   * where the key must be present.
   */
  @Override
  public final void bindToContentValues(ContentValues values, BookmarkMeta model) {
    values.put("`orderId`", model.orderId);
    // Delegating keeps the 15 non-key columns in one place instead of repeating them.
    bindToInsertValues(values, model);
  }

  /**
   * Positions 1 to 15 follow the column list in getInsertStatementQuery, shifted by start; with
   * start 0, title binds at 5 and savedImageFile at 15, and with start 3 they bind at 8 and 18.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BookmarkMeta model,
      int start) {
    // orderId is never bound, because the insert query has no placeholder for it.
    statement.bindLong(1 + start, model.getId());
    String refType = model.getType();
    if (refType != null)  {
      statement.bindString(2 + start, refType);
    } else  {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getPostId());
    String refLink = model.getLink();
    if (refLink != null)  {
      statement.bindString(4 + start, refLink);
    } else  {
      statement.bindNull(4 + start);
    }
    String refTitle = model.getTitle();
    if (refTitle != null)  {
      statement.bindString(5 + start, refTitle);
    } else  {
      statement.bindNull(5 + start);
    }
    // The int docTypeId is widened to long because the statement binds integers only through
    // bindLong.
    statement.bindLong(6 + start, model.getDocTypeId());
    statement.bindLong(7 + start, model.getPostedTime());
    String refObjClass = model.getObjClass();
    if (refObjClass != null)  {
      statement.bindString(8 + start, refObjClass);
    } else  {
      statement.bindNull(8 + start);
    }
    String refFileName = model.getFileName();
    if (refFileName != null)  {
      statement.bindString(9 + start, refFileName);
    } else  {
      statement.bindNull(9 + start);
    }
    statement.bindLong(10 + start, model.getCategoryId());
    String refImageTop = model.getImageTop();
    if (refImageTop != null)  {
      statement.bindString(11 + start, refImageTop);
    } else  {
      statement.bindNull(11 + start);
    }
    String refBlogTitle = model.getBlogTitle();
    if (refBlogTitle != null)  {
      statement.bindString(12 + start, refBlogTitle);
    } else  {
      statement.bindNull(12 + start);
    }
    statement.bindLong(13 + start, model.getBookmarkTime());
    String refContentType = model.getContentType();
    if (refContentType != null)  {
      statement.bindString(14 + start, refContentType);
    } else  {
      statement.bindNull(14 + start);
    }
    String refSavedImageFile = model.getSavedImageFile();
    if (refSavedImageFile != null)  {
      statement.bindString(15 + start, refSavedImageFile);
    } else  {
      statement.bindNull(15 + start);
    }
  }

  /**
   * Lists 15 columns and 15 placeholders, leaving out orderId; any change to this list must be
   * mirrored in the bind indexes above.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BookmarkMeta`(`id`,`type`,`postId`,`link`,`title`,`docTypeId`,`postedTime`,`objClass`,`fileName`,`categoryId`,`imageTop`,`blogTitle`,`bookmarkTime`,`contentType`,`savedImageFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS turns repeated runs into no-ops once the table exists, which also means an edit
   * to this schema does not alter a table already on disk.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `BookmarkMeta`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` INTEGER,`type` TEXT,`postId` INTEGER,`link` TEXT,`title` TEXT,`docTypeId` INTEGER,`postedTime` INTEGER,`objClass` TEXT,`fileName` TEXT,`categoryId` INTEGER,`imageTop` TEXT,`blogTitle` TEXT,`bookmarkTime` INTEGER,`contentType` TEXT,`savedImageFile` TEXT);";
  }

  /**
   * Each column is found by name, so the cursor may hold columns in any order or only some of
   * them; a missing column (index -1) or a NULL value gives 0 for numbers and null for strings.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, BookmarkMeta model) {
    int index_orderId = cursor.getColumnIndex("orderId");
    // With a projection of only title and link, orderId falls to 0 here, and exists will then
    // report false for that model.
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.orderId = cursor.getLong(index_orderId);
    } else {
      model.orderId = 0;
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getString(index_type));
    } else {
      model.setType(null);
    }
    int index_postId = cursor.getColumnIndex("postId");
    if (index_postId != -1 && !cursor.isNull(index_postId)) {
      model.setPostId(cursor.getLong(index_postId));
    } else {
      model.setPostId(0);
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.setLink(cursor.getString(index_link));
    } else {
      model.setLink(null);
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      // docTypeId is read with getInt to match its int setter, unlike the other numeric columns,
      // which are read as long.
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
    int index_postedTime = cursor.getColumnIndex("postedTime");
    if (index_postedTime != -1 && !cursor.isNull(index_postedTime)) {
      model.setPostedTime(cursor.getLong(index_postedTime));
    } else {
      model.setPostedTime(0);
    }
    int index_objClass = cursor.getColumnIndex("objClass");
    if (index_objClass != -1 && !cursor.isNull(index_objClass)) {
      model.setObjClass(cursor.getString(index_objClass));
    } else {
      model.setObjClass(null);
    }
    int index_fileName = cursor.getColumnIndex("fileName");
    if (index_fileName != -1 && !cursor.isNull(index_fileName)) {
      model.setFileName(cursor.getString(index_fileName));
    } else {
      model.setFileName(null);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_imageTop = cursor.getColumnIndex("imageTop");
    if (index_imageTop != -1 && !cursor.isNull(index_imageTop)) {
      model.setImageTop(cursor.getString(index_imageTop));
    } else {
      model.setImageTop(null);
    }
    int index_blogTitle = cursor.getColumnIndex("blogTitle");
    if (index_blogTitle != -1 && !cursor.isNull(index_blogTitle)) {
      model.setBlogTitle(cursor.getString(index_blogTitle));
    } else {
      model.setBlogTitle(null);
    }
    int index_bookmarkTime = cursor.getColumnIndex("bookmarkTime");
    if (index_bookmarkTime != -1 && !cursor.isNull(index_bookmarkTime)) {
      model.setBookmarkTime(cursor.getLong(index_bookmarkTime));
    } else {
      model.setBookmarkTime(0);
    }
    int index_contentType = cursor.getColumnIndex("contentType");
    if (index_contentType != -1 && !cursor.isNull(index_contentType)) {
      model.setContentType(cursor.getString(index_contentType));
    } else {
      model.setContentType(null);
    }
    int index_savedImageFile = cursor.getColumnIndex("savedImageFile");
    if (index_savedImageFile != -1 && !cursor.isNull(index_savedImageFile)) {
      model.setSavedImageFile(cursor.getString(index_savedImageFile));
    } else {
      model.setSavedImageFile(null);
    }
  }

  @Override
  public final boolean exists(BookmarkMeta model, DatabaseWrapper wrapper) {
    // The orderId check short-circuits: a model whose key is 0 or negative is treated as never
    // inserted and no query runs; otherwise it counts rows whose orderId matches.
    return model.orderId > 0 && SQLite.selectCountOf()
    .from(BookmarkMeta.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(BookmarkMeta model) {
    // The match uses only orderId, so two rows with the same id or postId are still told apart.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(orderId.eq(model.orderId));
    return clause;
  }

  /**
   * Supplies the empty object that loadFromCursor fills, which requires BookmarkMeta to have a
   * no-argument constructor.
   */
  @Override
  public final BookmarkMeta newInstance() {
    return new BookmarkMeta();
  }
}
