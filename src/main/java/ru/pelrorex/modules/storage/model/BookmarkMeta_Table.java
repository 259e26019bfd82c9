/*
 * Maps BookmarkMeta objects to and from the SQLite table BookmarkMeta as a DBFlow ModelAdapter.
 * The column property constants let queries name columns. The insert query and
 * bindToInsertStatement list the fifteen data columns in the same order and leave orderId to
 * SQLite's AUTOINCREMENT; updateAutoIncrement then copies the new key into the model.
 * loadFromCursor reads rows back and uses defaults for absent or NULL columns. exists and
 * getPrimaryConditionClause identify a row by orderId alone.
 */
package ru.pelrorex.modules.storage.model;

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
   * Each property is named exactly as its column in the creation query, so conditions built from
   * it target that column.
   */
  public static final LongProperty orderId = new LongProperty(BookmarkMeta.class,
      "orderId");

  public static final LongProperty id = new LongProperty(BookmarkMeta.class,
      "id");

  public static final Property<String> type = new Property<>(BookmarkMeta.class,
      "type");

  public static final LongProperty postId = new LongProperty(BookmarkMeta.class,
      "postId");

  public static final Property<String> link = new Property<>(BookmarkMeta.class,
      "link");

  public static final Property<String> title = new Property<>(BookmarkMeta.class,
      "title");

  public static final IntProperty docTypeId = new IntProperty(BookmarkMeta.class,
      "docTypeId");

  public static final LongProperty postedTime = new LongProperty(BookmarkMeta.class,
      "postedTime");

  public static final Property<String> objClass = new Property<>(BookmarkMeta.class,
      "objClass");

  public static final Property<String> fileName = new Property<>(BookmarkMeta.class,
      "fileName");

  public static final LongProperty categoryId = new LongProperty(BookmarkMeta.class,
      "categoryId");

  public static final Property<String> imageTop = new Property<>(BookmarkMeta.class,
      "imageTop");

  public static final Property<String> blogTitle = new Property<>(BookmarkMeta.class,
      "blogTitle");

  public static final LongProperty bookmarkTime = new LongProperty(BookmarkMeta.class,
      "bookmarkTime");

  public static final Property<String> contentType = new Property<>(BookmarkMeta.class,
      "contentType");

  public static final Property<String> savedImageFile = new Property<>(BookmarkMeta.class,
      "savedImageFile");

  /**
   * Sixteen properties in table column order, with orderId first. A new column needs an entry here
   * and matching changes in every bind, load and query string below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {orderId,id,type,postId,link,title,docTypeId,postedTime,objClass,fileName,categoryId,imageTop,blogTitle,bookmarkTime,contentType,savedImageFile};

  /**
   * The holder argument is not used; only the database definition reaches the base adapter.
   */
  public BookmarkMeta_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BookmarkMeta> getModelClass() {
    return BookmarkMeta.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, matching the quoting in the query strings below.
    return "`BookmarkMeta`";
  }

  @Override
  public final void updateAutoIncrement(BookmarkMeta model, Number id) {
    // Receives the key SQLite generated for the new row. Without this, the model keeps orderId 0
    // and exists() keeps returning false for it.
    model.orderId = id.longValue();
  }

  /**
   * Fills every column except orderId, so an insert built from these values lets SQLite choose the
   * key. A null string is stored as NULL.
   */
  public final void bindToInsertValues(ContentValues values, BookmarkMeta model) {
    values.put("`id`", model.getId());
    values.put("`type`", model.getType() != null ? model.getType() : null);
    values.put("`postId`", model.getPostId());
    values.put("`link`", model.getLink() != null ? model.getLink() : null);
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`postedTime`", model.getPostedTime());
    values.put("`objClass`", model.getObjClass() != null ? model.getObjClass() : null);
    values.put("`fileName`", model.getFileName() != null ? model.getFileName() : null);
    values.put("`categoryId`", model.getCategoryId());
    values.put("`imageTop`", model.getImageTop() != null ? model.getImageTop() : null);
    values.put("`blogTitle`", model.getBlogTitle() != null ? model.getBlogTitle() : null);
    values.put("`bookmarkTime`", model.getBookmarkTime());
    values.put("`contentType`", model.getContentType() != null ? model.getContentType() : null);
    values.put("`savedImageFile`", model.getSavedImageFile() != null ? model.getSavedImageFile() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, BookmarkMeta model) {
    // orderId is written before the shared columns; for a model that was never inserted, this
    // writes 0.
    values.put("`orderId`", model.orderId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BookmarkMeta model,
      int start) {
    // Positions run from start+1 to start+15 in the column order of getInsertStatementQuery.
    // Moving a column here without moving it in the query would store values in the wrong columns.
    // Null strings are bound as NULL, and numbers are always bound as their values.
    statement.bindLong(1 + start, model.getId());
    String type;
    type = model.getType();
    if (type != null) {
      statement.bindString(2 + start, type);
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getPostId());
    String link;
    link = model.getLink();
    if (link != null) {
      statement.bindString(4 + start, link);
    } else {
      statement.bindNull(4 + start);
    }
    String title;
    title = model.getTitle();
    if (title != null) {
      statement.bindString(5 + start, title);
    } else {
      statement.bindNull(5 + start);
    }
    // The int docTypeId is widened to long without loss.
    statement.bindLong(6 + start, model.getDocTypeId());
    statement.bindLong(7 + start, model.getPostedTime());
    String objClass;
    objClass = model.getObjClass();
    if (objClass != null) {
      statement.bindString(8 + start, objClass);
    } else {
      statement.bindNull(8 + start);
    }
    String fileName;
    fileName = model.getFileName();
    if (fileName != null) {
      statement.bindString(9 + start, fileName);
    } else {
      statement.bindNull(9 + start);
    }
    statement.bindLong(10 + start, model.getCategoryId());
    String imageTop;
    imageTop = model.getImageTop();
    if (imageTop != null) {
      statement.bindString(11 + start, imageTop);
    } else {
      statement.bindNull(11 + start);
    }
    String blogTitle;
    blogTitle = model.getBlogTitle();
    if (blogTitle != null) {
      statement.bindString(12 + start, blogTitle);
    } else {
      statement.bindNull(12 + start);
    }
    statement.bindLong(13 + start, model.getBookmarkTime());
    String contentType;
    contentType = model.getContentType();
    if (contentType != null) {
      statement.bindString(14 + start, contentType);
    } else {
      statement.bindNull(14 + start);
    }
    String savedImageFile;
    savedImageFile = model.getSavedImageFile();
    if (savedImageFile != null) {
      statement.bindString(15 + start, savedImageFile);
    } else {
      statement.bindNull(15 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fifteen placeholders, one for each bound position; orderId is left out so AUTOINCREMENT
    // assigns it.
    return "INSERT INTO `BookmarkMeta`(`id`,`type`,`postId`,`link`,`title`,`docTypeId`,`postedTime`,`objClass`,`fileName`,`categoryId`,`imageTop`,`blogTitle`,`bookmarkTime`,`contentType`,`savedImageFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column added here does not reach
    // tables already created. Only orderId has a constraint; duplicate id values can coexist.
    return "CREATE TABLE IF NOT EXISTS `BookmarkMeta`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` INTEGER,`type` TEXT,`postId` INTEGER,`link` TEXT,`title` TEXT,`docTypeId` INTEGER,`postedTime` INTEGER,`objClass` TEXT,`fileName` TEXT,`categoryId` INTEGER,`imageTop` TEXT,`blogTitle` TEXT,`bookmarkTime` INTEGER,`contentType` TEXT,`savedImageFile` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BookmarkMeta model) {
    // Columns are found by name, so a cursor missing some columns still loads. An absent or NULL
    // column resets a number to 0 or a string to null, rather than keeping the model's earlier
    // value.
    int index_orderId = cursor.getColumnIndex("orderId");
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
      // docTypeId is read with getInt to match its int field.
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
    // Returns false without querying when orderId is 0 or negative, as for a freshly built model;
    // otherwise it counts rows with that orderId.
    return model.orderId > 0 && SQLite.selectCountOf()
    .from(BookmarkMeta.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(BookmarkMeta model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only orderId identifies the row; the model's id plays no part, unlike in
    // BookmarkMeta.equals.
    clause.and(orderId.eq(model.orderId));
    return clause;
  }

  @Override
  public final BookmarkMeta newInstance() {
    // An empty model for loadFromCursor to fill.
    return new BookmarkMeta();
  }
}
