/*
 * Holds one bookmark entry for a list. It is filled through chained with-setters, each of which
 * returns the same instance, and it picks its row layout from the document type. Fields left unset
 * keep Java defaults: null for references and zero for postId and postedTime.
 */
package ru.pelrorex.ui.items;

import ru.pelrorex.R;
import ru.pelrorex.api.params.DocType;

public class BookmarkItem extends Item {

	private String link;
	private String time;
	private long postId;
	private long postedTime;
	private String image;
	private String blogTitle;
	private String categoryName;
	private String fileName;
	private DocType docType;
	private CharSequence title;

	public BookmarkItem(long id) {
		super(id);
	}

	public BookmarkItem withLink(String link) {
		this.link = link;
		return this;
	}

	public BookmarkItem withTime(String time) {
		this.time = time;
		return this;
	}

	public BookmarkItem withImage(String image) {
		this.image = image;
		return this;
	}

	public BookmarkItem withPostId(long postId) {
		this.postId = postId;
		return this;
	}

	public BookmarkItem withTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public BookmarkItem withFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public BookmarkItem withBlogTitle(String blogTitle) {
		this.blogTitle = blogTitle;
		return this;
	}

	public BookmarkItem withPostedTime(long postedTime) {
		this.postedTime = postedTime;
		return this;
	}

	public BookmarkItem withCategoryName(String categoryName) {
		this.categoryName = categoryName;
		return this;
	}

	public BookmarkItem withDocType(DocType docType) {
		this.docType = docType;
		return this;
	}

	/**
	 * BLOG_POST gives the blog post row and MATERIAL gives the material row. Every other value,
	 * including a null docType, falls back to the news feed row; the == comparisons do not throw
	 * on null.
	 */
	@Override
	public int getViewType() {
		return docType == DocType.BLOG_POST ?
				R.layout.bookmarks_item_blog_post :
				docType == DocType.MATERIAL ? R.layout.bookmarks_item_material : R.layout.bookmarks_item_news_feed;
	}

	public String getLink() {
		return link;
	}

	public String getTime() {
		return time;
	}

	public long getPostId() {
		return postId;
	}

	public String getImage() {
		return image;
	}

	public long getPostedTime() {
		return postedTime;
	}

	/**
	 * Returns the value set through withDocType instead of Item's lookup by id. getDocTypeId is
	 * not overridden here and still returns 0.
	 */
	@Override
	public DocType getDocType() {
		return docType;
	}

	public String getBlogTitle() {
		return blogTitle;
	}

	public CharSequence getTitle() {
		return title;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
