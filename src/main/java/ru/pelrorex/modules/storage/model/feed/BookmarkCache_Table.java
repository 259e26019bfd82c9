/*
 * Converts rows of the BookmarkMeta table to and from BookmarkCache objects: 14 columns of
 * document metadata, keyed by id, docTypeId and collection together. bindToInsertStatement and
 * bindToInsertValues write the columns in one fixed order, the order of the INSERT text and of
 * ALL_COLUMN_PROPERTIES, and bind SQL NULL for absent strings. loadFromCursor reads each column
 * back by name, defaulting to 0 or null when the column is missing or NULL. exists and
 * getPrimaryConditionClause match all three key columns, so the same document may sit in several
 * collections but only once in each.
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

/**
 * Maps BookmarkCache to the `BookmarkMeta` table, the table bookmarks have always been kept in; the
 * collection column tells bookmarks from reading history.
 */
public final class BookmarkCache_Table extends ModelAdapter<BookmarkCache> {
  /**
   * Document id, the first part of the composite key. On its own it does not identify a row.
   */
  public static final LongProperty id = new LongProperty(BookmarkCache.class, "id");

  public static final Property<String> docType = new Property<String>(BookmarkCache.class, "docType");

  public static final Property<String> uniqueHash = new Property<String>(BookmarkCache.class, "uniqueHash");

  /**
   * Second key part. It separates documents of different types that share an id.
   */
  public static final IntProperty docTypeId = new IntProperty(BookmarkCache.class, "docTypeId");

  public static final Property<String> title = new Property<String>(BookmarkCache.class, "title");

  public static final Property<String> url = new Property<String>(BookmarkCache.class, "url");

  public static final Property<String> blogTitle = new Property<String>(BookmarkCache.class, "blogTitle");

  public static final LongProperty categoryId = new LongProperty(BookmarkCache.class, "categoryId");

  public static final LongProperty postedTime = new LongProperty(BookmarkCache.class, "postedTime");

  public static final LongProperty blogDocId = new LongProperty(BookmarkCache.class, "blogDocId");

  public static final LongProperty postedTimeShort = new LongProperty(BookmarkCache.class, "postedTimeShort");

  public static final Property<String> fileName = new Property<String>(BookmarkCache.class, "fileName");

  public static final LongProperty bookmarkTime = new LongProperty(BookmarkCache.class, "bookmarkTime");

  /**
   * Third key part. The same id and docTypeId pair may have one row for each collection value.
   */
  public static final IntProperty collection = new IntProperty(BookmarkCache.class, "collection");

  /**
   * All 14 columns in table order, the same order used by the INSERT column list and by the
   * parameter positions in bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,docType,uniqueHash,docTypeId,title,url,blogTitle,categoryId,postedTime,blogDocId,postedTimeShort,fileName,bookmarkTime,collection};

  public BookmarkCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BookmarkCache> getModelClass() {
    return BookmarkCache.class;
  }

  @Override
  public final String getTableName() {
    return "`BookmarkMeta`";
  }

  public final void bindToInsertValues(ContentValues values, BookmarkCache model) {
    values.put("`id`", model.getId());
    // ContentValues.put with a null String stores SQL NULL, which loadFromCursor reads back as
    // null.
    values.put("`docType`", model.getDocType() != null ? model.getDocType() : null);
    values.put("`uniqueHash`", model.getUniqueHash() != null ? model.getUniqueHash() : null);
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`url`", model.getUrl() != null ? model.getUrl() : null);
    values.put("`blogTitle`", model.getBlogTitle() != null ? model.getBlogTitle() : null);
    values.put("`categoryId`", model.getCategoryId());
    values.put("`postedTime`", model.getPostedTime());
    values.put("`blogDocId`", model.getBlogDocId());
    values.put("`postedTimeShort`", model.getPostedTimeShort());
    values.put("`fileName`", model.getFileName() != null ? model.getFileName() : null);
    values.put("`bookmarkTime`", model.getBookmarkTime());
    values.put("`collection`", model.getCollection());
  }

  @Override
  public final void bindToContentValues(ContentValues values, BookmarkCache model) {
    // Update values are the insert values with the key columns included, so an update rewrites
    // every column of the matched row with the model's current fields.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BookmarkCache model, int start) {
    // Parameter n + start goes to the n-th column of the INSERT list. Positions 1, 4 and 14 carry
    // the three key parts, so moving a column means changing the query text and these numbers
    // together.
    statement.bindLong(1 + start, model.getId());
    // Absent nullable strings get bindNull, so each of the 14 parameters is bound on every call.
    if (model.getDocType() != null) {
      statement.bindString(2 + start, model.getDocType());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getUniqueHash() != null) {
      statement.bindString(3 + start, model.getUniqueHash());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindLong(4 + start, model.getDocTypeId());
    if (model.getTitle() != null) {
      statement.bindString(5 + start, model.getTitle());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getUrl() != null) {
      statement.bindString(6 + start, model.getUrl());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getBlogTitle() != null) {
      statement.bindString(7 + start, model.getBlogTitle());
    } else {
      statement.bindNull(7 + start);
    }
    // Numeric fields default to 0 in the model and are bound as they are. A 0 here is stored as 0,
    // not as NULL.
    statement.bindLong(8 + start, model.getCategoryId());
    statement.bindLong(9 + start, model.getPostedTime());
    statement.bindLong(10 + start, model.getBlogDocId());
    statement.bindLong(11 + start, model.getPostedTimeShort());
    if (model.getFileName() != null) {
      statement.bindString(12 + start, model.getFileName());
    } else {
      statement.bindNull(12 + start);
    }
    statement.bindLong(13 + start, model.getBookmarkTime());
    statement.bindLong(14 + start, model.getCollection());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BookmarkMeta`(`id`,`docType`,`uniqueHash`,`docTypeId`,`title`,`url`,`blogTitle`,`categoryId`,`postedTime`,`blogDocId`,`postedTimeShort`,`fileName`,`bookmarkTime`,`collection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite key allows, for example, (id 42, docTypeId 1, collection 0) and (id 42,
    // docTypeId 1, collection 1) as two rows, while inserting the first one again breaks the key.
    return "CREATE TABLE IF NOT EXISTS `BookmarkMeta`(`id` INTEGER,`docType` TEXT,`uniqueHash` TEXT,`docTypeId` INTEGER,`title` TEXT,`url` TEXT,`blogTitle` TEXT,`categoryId` INTEGER,`postedTime` INTEGER,`blogDocId` INTEGER,`postedTimeShort` INTEGER,`fileName` TEXT,`bookmarkTime` INTEGER,`collection` INTEGER, PRIMARY KEY(`id`,`docTypeId`,`collection`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BookmarkCache model) {
    int index_id = cursor.getColumnIndex("id");
    // Each read falls back to 0 or null when getColumnIndex gives -1 or the value is NULL. A query
    // that selects only some columns still yields a complete object, with defaults in the
    // unselected fields.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_docType = cursor.getColumnIndex("docType");
    if (index_docType != -1 && !cursor.isNull(index_docType)) {
      model.setDocType(cursor.getString(index_docType));
    } else {
      model.setDocType(null);
    }
    int index_uniqueHash = cursor.getColumnIndex("uniqueHash");
    if (index_uniqueHash != -1 && !cursor.isNull(index_uniqueHash)) {
      model.setUniqueHash(cursor.getString(index_uniqueHash));
    } else {
      model.setUniqueHash(null);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }
    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
    int index_blogTitle = cursor.getColumnIndex("blogTitle");
    if (index_blogTitle != -1 && !cursor.isNull(index_blogTitle)) {
      model.setBlogTitle(cursor.getString(index_blogTitle));
    } else {
      model.setBlogTitle(null);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_postedTime = cursor.getColumnIndex("postedTime");
    if (index_postedTime != -1 && !cursor.isNull(index_postedTime)) {
      model.setPostedTime(cursor.getLong(index_postedTime));
    } else {
      model.setPostedTime(0);
    }
    int index_blogDocId = cursor.getColumnIndex("blogDocId");
    if (index_blogDocId != -1 && !cursor.isNull(index_blogDocId)) {
      model.setBlogDocId(cursor.getLong(index_blogDocId));
    } else {
      model.setBlogDocId(0);
    }
    int index_postedTimeShort = cursor.getColumnIndex("postedTimeShort");
    if (index_postedTimeShort != -1 && !cursor.isNull(index_postedTimeShort)) {
      model.setPostedTimeShort(cursor.getLong(index_postedTimeShort));
    } else {
      model.setPostedTimeShort(0);
    }
    int index_fileName = cursor.getColumnIndex("fileName");
    if (index_fileName != -1 && !cursor.isNull(index_fileName)) {
      model.setFileName(cursor.getString(index_fileName));
    } else {
      model.setFileName(null);
    }
    int index_bookmarkTime = cursor.getColumnIndex("bookmarkTime");
    // A missing or NULL bookmarkTime becomes 0 here, not the current time that the constructor
    // default gives a new object. Objects loaded from rows without a time therefore show 0.
    if (index_bookmarkTime != -1 && !cursor.isNull(index_bookmarkTime)) {
      model.setBookmarkTime(cursor.getLong(index_bookmarkTime));
    } else {
      model.setBookmarkTime(0);
    }
    int index_collection = cursor.getColumnIndex("collection");
    if (index_collection != -1 && !cursor.isNull(index_collection)) {
      model.setCollection(cursor.getInt(index_collection));
    } else {
      model.setCollection(0);
    }
  }

  @Override
  public final boolean exists(BookmarkCache model, DatabaseWrapper wrapper) {
    // Counts rows holding all three key values of the model. A save relies on this answer to
    // update a stored entry instead of inserting a duplicate key.
    return SQLite.selectCountOf().from(BookmarkCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(BookmarkCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The three conditions are ANDed. A model that differs from a stored row only in collection,
    // for example collection 1 against 0, matches nothing and would be inserted as a new row.
    clause.and(id.eq(model.getId()));
    clause.and(docTypeId.eq(model.getDocTypeId()));
    clause.and(collection.eq(model.getCollection()));
    return clause;
  }

  @Override
  public final BookmarkCache newInstance() {
    return new BookmarkCache();
  }
}
