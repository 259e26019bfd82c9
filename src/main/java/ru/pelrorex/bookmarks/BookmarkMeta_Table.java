/*
 * Maps BookmarkMeta to the SQLite table `BookmarkMeta` for DBFlow. It declares one typed column
 * property per field for use in queries, creates the table, binds model fields into insert
 * statements and ContentValues, reads them back from a cursor, and decides between insert and
 * update through exists. The row key is the auto-increment orderId, which inserts leave out and
 * the database assigns. updateAutoIncrement copies that key back to the model, and
 * getPrimaryConditionClause and exists use it to find the row.
 */
package ru.pelrorex.bookmarks;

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
	 * Queries elsewhere compare against column properties like these, for example
	 * docTypeId.eq(...) and id.eq(...) in BookmarksManager.get. The name string must match the
	 * column name in getCreationQuery.
	 */
	public static final LongProperty orderId = new LongProperty(BookmarkMeta.class, "orderId");
  
	public static final LongProperty id = new LongProperty(BookmarkMeta.class, "id");
  
	public static final Property<String> type = new Property<String>(BookmarkMeta.class, "type");
  
	public static final LongProperty postId = new LongProperty(BookmarkMeta.class, "postId");
  
	public static final Property<String> link = new Property<String>(BookmarkMeta.class, "link");
  
	public static final Property<String> title = new Property<String>(BookmarkMeta.class, "title");
  
	public static final IntProperty docTypeId = new IntProperty(BookmarkMeta.class, "docTypeId");
  
	public static final LongProperty postedTime = new LongProperty(BookmarkMeta.class, "postedTime");
  
	public static final Property<String> objClass = new Property<String>(BookmarkMeta.class, "objClass");
  
	public static final Property<String> fileName = new Property<String>(BookmarkMeta.class, "fileName");
  
	public static final LongProperty categoryId = new LongProperty(BookmarkMeta.class, "categoryId");
  
	public static final Property<String> imageTop = new Property<String>(BookmarkMeta.class, "imageTop");
  
	public static final Property<String> blogTitle = new Property<String>(BookmarkMeta.class, "blogTitle");
  
	public static final LongProperty bookmarkTime = new LongProperty(BookmarkMeta.class, "bookmarkTime");
  
	public static final Property<String> contentType = new Property<String>(BookmarkMeta.class, "contentType");
  
	public static final Property<String> savedImageFile = new Property<String>(BookmarkMeta.class, "savedImageFile");
  
	/**
	 * Lists all sixteen columns with orderId first, in the same order as the creation query.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,id,type,postId,link,title,docTypeId,postedTime,objClass,fileName,categoryId,imageTop,blogTitle,bookmarkTime,contentType,savedImageFile};
  
	/**
	 * The holder argument is not used; only the database definition is passed to ModelAdapter.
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
		return "`BookmarkMeta`"; 
	}

	@Override
	public final void updateAutoIncrement(BookmarkMeta model, Number id) { 
		model.orderId = id.longValue(); 
	}

	/**
	 * Writes the fifteen non-key columns and leaves orderId out so SQLite assigns it on insert. A
	 * null String from a getter is put as a null value, which is stored as SQL NULL.
	 */
	public final void bindToInsertValues(ContentValues values, BookmarkMeta model) {
		values.put("id", model.getId());
		values.put("type", model.getType() != null ? model.getType() : null);
		values.put("postId", model.getPostId());
		values.put("link", model.getLink() != null ? model.getLink() : null);
		values.put("title", model.getTitle() != null ? model.getTitle() : null);
		values.put("docTypeId", model.getDocTypeId());
		values.put("postedTime", model.getPostedTime());
		values.put("objClass", model.getObjClass() != null ? model.getObjClass() : null);
		values.put("fileName", model.getFileName() != null ? model.getFileName() : null);
		values.put("categoryId", model.getCategoryId());
		values.put("imageTop", model.getImageTop() != null ? model.getImageTop() : null);
		values.put("blogTitle", model.getBlogTitle() != null ? model.getBlogTitle() : null);
		values.put("bookmarkTime", model.getBookmarkTime());
		values.put("contentType", model.getContentType() != null ? model.getContentType() : null);
		values.put("savedImageFile", model.getSavedImageFile() != null ? model.getSavedImageFile() : null);
	}

	@Override
	public final void bindToContentValues(ContentValues values, BookmarkMeta model) {
		// Puts orderId ahead of the other columns so the ContentValues used for updates carry the
		// row key as well.
		values.put("orderId", model.orderId);
		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, BookmarkMeta model, int start) {
		// Indexes are offset by start and run from start + 1 to start + 15 in the exact column
		// order of getInsertStatementQuery. With start = 0, id binds to parameter 1 and
		// savedImageFile to parameter 15. Reordering either side without the other puts values in
		// the wrong columns.
		statement.bindLong(start + 1, model.getId());
		// Null strings are bound as SQL NULL explicitly. Primitive fields always bind a number, so
		// they never store NULL through this path.
		if (model.getType() != null) {
			statement.bindString(start + 2, model.getType());
		} else {
			statement.bindNull(start + 2);
		}
		statement.bindLong(start + 3, model.getPostId());
		if (model.getLink() != null) {
			statement.bindString(start + 4, model.getLink());
		} else {
			statement.bindNull(start + 4);
		}
		if (model.getTitle() != null) {
			statement.bindString(start + 5, model.getTitle());
		} else {
			statement.bindNull(start + 5);
		}
		statement.bindLong(start + 6, model.getDocTypeId());
		statement.bindLong(start + 7, model.getPostedTime());
		if (model.getObjClass() != null) {
			statement.bindString(start + 8, model.getObjClass());
		} else {
			statement.bindNull(start + 8);
		}
		if (model.getFileName() != null) {
			statement.bindString(start + 9, model.getFileName());
		} else {
			statement.bindNull(start + 9);
		}
		statement.bindLong(start + 10, model.getCategoryId());
		if (model.getImageTop() != null) {
			statement.bindString(start + 11, model.getImageTop());
		} else {
			statement.bindNull(start + 11);
		}
		if (model.getBlogTitle() != null) {
			statement.bindString(start + 12, model.getBlogTitle());
		} else {
			statement.bindNull(start + 12);
		}
		statement.bindLong(start + 13, model.getBookmarkTime());
		if (model.getContentType() != null) {
			statement.bindString(start + 14, model.getContentType());
		} else {
			statement.bindNull(start + 14);
		}
		if (model.getSavedImageFile() != null) {
			statement.bindString(start + 15, model.getSavedImageFile());
		} else {
			statement.bindNull(start + 15);
		}
	}

	@Override
	public final String getInsertStatementQuery() { 
		// Has fifteen placeholders, one per column bound in bindToInsertStatement. orderId is
		// absent so AUTOINCREMENT supplies it.
		return "INSERT INTO `BookmarkMeta`(`id`,`type`,`postId`,`link`,`title`,"
							+ "`docTypeId`,`postedTime`,`objClass`,`fileName`,`categoryId`,"
							+ "`imageTop`,`blogTitle`,`bookmarkTime`,`contentType`,`savedImageFile`) VALUES "
							+ "(?,?,?,?,?,"
							+ "?,?,?,?,?,"
							+ "?,?,?,?,?)"; 
	}

	@Override
	public final String getCreationQuery() { 
		// orderId is the only key, and id has no UNIQUE constraint, so several rows may hold the
		// same id and docTypeId. IF NOT EXISTS leaves an existing table and its columns unchanged.
		return "CREATE TABLE IF NOT EXISTS `BookmarkMeta`("
							+ "`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` INTEGER,`type` TEXT,"
							+ "`postId` INTEGER,`link` TEXT,`title` TEXT,`docTypeId` INTEGER,"
							+ "`postedTime` INTEGER,`objClass` TEXT,`fileName` TEXT,`categoryId` INTEGER,"
							+ "`imageTop` TEXT,`blogTitle` TEXT,`bookmarkTime` INTEGER,`contentType` TEXT,"
							+ "`savedImageFile` TEXT);"; 
	}

	@Override
	public final void loadFromCursor(Cursor cursor, BookmarkMeta model) {
		// Each column is looked up by name. A missing column (index -1) or a NULL value falls back
		// to 0 for numbers and null for strings, so a partial projection still fills a model
		// without throwing.
		int index_orderId = cursor.getColumnIndex("orderId");
		model.orderId = (index_orderId != -1 && !cursor.isNull(index_orderId)) ? cursor.getLong(index_orderId) : 0;
		int index_id = cursor.getColumnIndex("id");
		model.setId((index_id != -1 && !cursor.isNull(index_id)) ? cursor.getLong(index_id) : 0);
		int index_type = cursor.getColumnIndex("type");
		model.setType((index_type != -1 && !cursor.isNull(index_type)) ? cursor.getString(index_type) : null);
		int index_postId = cursor.getColumnIndex("postId");
		model.setPostId((index_postId != -1 && !cursor.isNull(index_postId)) ? cursor.getLong(index_postId) : 0);
		int index_link = cursor.getColumnIndex("link");
		model.setLink((index_link != -1 && !cursor.isNull(index_link)) ? cursor.getString(index_link) : null);
		int index_title = cursor.getColumnIndex("title");
		model.setTitle((index_title != -1 && !cursor.isNull(index_title)) ? cursor.getString(index_title) : null);
		int index_docTypeId = cursor.getColumnIndex("docTypeId");
		model.setDocTypeId((index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) ? cursor.getInt(index_docTypeId) : 0);
		int index_postedTime = cursor.getColumnIndex("postedTime");
		model.setPostedTime((index_postedTime != -1 && !cursor.isNull(index_postedTime)) ? cursor.getLong(index_postedTime) : 0);
		int index_objClass = cursor.getColumnIndex("objClass");
		model.setObjClass((index_objClass != -1 && !cursor.isNull(index_objClass)) ? cursor.getString(index_objClass) : null);
		int index_fileName = cursor.getColumnIndex("fileName");
		model.setFileName((index_fileName != -1 && !cursor.isNull(index_fileName)) ? cursor.getString(index_fileName) : null);
		int index_categoryId = cursor.getColumnIndex("categoryId");
		model.setCategoryId((index_categoryId != -1 && !cursor.isNull(index_categoryId)) ? cursor.getLong(index_categoryId) : 0);
		int index_imageTop = cursor.getColumnIndex("imageTop");
		model.setImageTop((index_imageTop != -1 && !cursor.isNull(index_imageTop)) ? cursor.getString(index_imageTop) : null);
		int index_blogTitle = cursor.getColumnIndex("blogTitle");
		model.setBlogTitle((index_blogTitle != -1 && !cursor.isNull(index_blogTitle)) ? cursor.getString(index_blogTitle) : null);
		int index_bookmarkTime = cursor.getColumnIndex("bookmarkTime");
		model.setBookmarkTime((index_bookmarkTime != -1 && !cursor.isNull(index_bookmarkTime)) ? cursor.getLong(index_bookmarkTime) : 0);
		int index_contentType = cursor.getColumnIndex("contentType");
		model.setContentType((index_contentType != -1 && !cursor.isNull(index_contentType)) ? cursor.getString(index_contentType) : null);
		int index_savedImageFile = cursor.getColumnIndex("savedImageFile");
		model.setSavedImageFile((index_savedImageFile != -1 && !cursor.isNull(index_savedImageFile)) ? cursor.getString(index_savedImageFile) : null);
	}

	@Override
	public final boolean exists(BookmarkMeta model, DatabaseWrapper wrapper) {
		// An orderId of 0 or less short-circuits to false without a query, so a model that was
		// never inserted is always treated as new. Otherwise a COUNT query on orderId decides, so
		// a model whose row is gone counts as new again.
		return model.orderId > 0 && SQLite.selectCountOf()
			.from(BookmarkMeta.class).where(getPrimaryConditionClause(model)).hasData(wrapper); 
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause(BookmarkMeta model) {
		ConditionGroup clause = ConditionGroup.clause();
		// Matches on orderId only. Update and delete of a model therefore touch only the row whose
		// orderId it holds, never other rows with the same id.
		clause.and(orderId.eq(model.orderId));
		return clause;
	}

	@Override
	public final BookmarkMeta newInstance() { 
		// DBFlow uses this to create a blank model before loadFromCursor fills it.
		return new BookmarkMeta(); 
	}
	
}
