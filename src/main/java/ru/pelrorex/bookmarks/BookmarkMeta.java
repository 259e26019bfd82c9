/*
 * Holds one bookmark row as a DBFlow model. The generated BookmarkMeta_Table adapter reads and
 * writes its fields through the getters and setters, and save and delete are inherited from
 * BaseModel. Identity for equals and hashCode rests on id alone, while the database row is keyed
 * by the separate orderId. COMPARATOR orders lists by bookmarkTime.
 */
package ru.pelrorex.bookmarks;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Comparator;

import ru.pelrorex.modules.utils.CompareUtils;

public class BookmarkMeta extends BaseModel {
	
	/**
	 * Passes rhs first and lhs second, so the result is the reverse of CompareUtils.compare
	 * applied in (lhs, rhs) order. BookmarksManager.load sorts with this comparator.
	 */
	public static final Comparator<BookmarkMeta> COMPARATOR = new Comparator<BookmarkMeta>() {
		@Override
		public int compare(BookmarkMeta lhs, BookmarkMeta rhs) {
			return CompareUtils.compare(rhs.getBookmarkTime(), lhs.getBookmarkTime());
		}
	};
	
	/**
	 * Auto-increment row key, left package-private so BookmarkMeta_Table can write it directly in
	 * updateAutoIncrement and loadFromCursor. It stays 0 until the row is inserted or loaded, and
	 * exists() treats 0 as not stored.
	 */
	long orderId;
	private long id;
	private String type;
	private long postId;
	private String link;
	private String title;
	private int docTypeId;
	private long postedTime;
	private String objClass;
	private String fileName;
	private long categoryId;
	private String imageTop;
	private String blogTitle;
	private long bookmarkTime;
	private String contentType;
	private String savedImageFile;
	
	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR-ing its high and low halves, then adds 31 * 17 =
		// 527. For id = 5 this gives 5 + 527 = 532. Only id is used, which matches equals.
		int result = (int) (getId() ^ (getId() >>> 32));
		result = 31 * 17 + result;
		return result;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			if (o == this) {
				result = true;
			} else if (o instanceof BookmarkMeta) {
				BookmarkMeta category = (BookmarkMeta) o;
				// Equality is by id alone, not orderId, so two rows that share an id compare equal
				// even when they are separate database rows.
				result = getId() == category.getId();
			}
		}
		
		return result;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public long getPostId() {
		return postId;
	}
	
	public void setPostId(long postId) {
		this.postId = postId;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getDocTypeId() {
		return docTypeId;
	}
	
	public void setDocTypeId(int docTypeId) {
		this.docTypeId = docTypeId;
	}
	
	public String getObjClass() {
		return objClass;
	}
	
	public void setObjClass(String objClass) {
		this.objClass = objClass;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public long getCategoryId() {
		return categoryId;
	}
	
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	
	public String getImageTop() {
		return imageTop;
	}
	
	public void setImageTop(String imageTop) {
		this.imageTop = imageTop;
	}
	
	public String getBlogTitle() {
		return blogTitle;
	}
	
	public void setBlogTitle(String blogTitle) {
		this.blogTitle = blogTitle;
	}
	
	public long getPostedTime() {
		return postedTime;
	}
	
	public void setPostedTime(long postedTime) {
		this.postedTime = postedTime;
	}
	
	public long getBookmarkTime() {
		return bookmarkTime;
	}
	
	public void setBookmarkTime(long bookmarkTime) {
		this.bookmarkTime = bookmarkTime;
	}
	
	public String getContentType() {
		return contentType;
	}
	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	
	public String getSavedImageFile() {
		return savedImageFile;
	}
	
	public void setSavedImageFile(String savedImageFile) {
		this.savedImageFile = savedImageFile;
	}
	
}
