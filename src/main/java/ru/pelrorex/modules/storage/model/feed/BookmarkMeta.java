/*
 * Stored bookmark record holding post metadata plus bookmarkTime, extending the DBFlow BaseModel.
 * Identity is the id alone: equals and hashCode ignore every other field, so two records with the
 * same id count as the same bookmark even if their titles or times differ. COMPARATOR orders a
 * list newest bookmark first by swapping the arguments it passes to CompareUtils.compare.
 */
package ru.pelrorex.modules.storage.model.feed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Comparator;

import ru.pelrorex.modules.utils.CompareUtils;

public class BookmarkMeta extends BaseModel {
	/**
	 * rhs and lhs are passed in swapped order, so the larger bookmarkTime sorts before the smaller
	 * one.
	 */
	public static final Comparator<BookmarkMeta> COMPARATOR = new Comparator<BookmarkMeta>() {
		@Override
		public int compare(BookmarkMeta lhs, BookmarkMeta rhs) {
			// сразу к нам идут новые
			return CompareUtils.compare(rhs.getBookmarkTime(), lhs.getBookmarkTime());
		}
	};

	/**
	 * Package-private with no accessors in this class.
	 */
	long orderId;
	private String objClass;
	private String contentType;
	private long id;
	private String type;
	private long postId;
	private String link;
	private String title;
	private int docTypeId;
	private String fileName;
	private long categoryId;
	private String imageTop;
	private String blogTitle;
	private long postedTime;
	private long bookmarkTime;
	private String savedImageFile;

	/**
	 * Equality depends only on id; a null or non-BookmarkMeta argument yields false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			if (o == this) {
				result = true;
			} else if (o instanceof BookmarkMeta) {
				BookmarkMeta category = (BookmarkMeta) o;
				result = this.getId() == category.getId();
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR of its halves, e.g. id 0x100000002 gives 1 ^ 2 =
		// 3, so hashCode is 527 + 3 = 530; equal ids therefore always give equal hashes, matching
		// equals.
		int c = (int) (getId() ^ (getId() >>> 32));
		return 17 * 31 + c;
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
