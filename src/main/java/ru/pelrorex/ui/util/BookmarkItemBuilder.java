/*
 * Turns stored bookmark metadata into a display BookmarkItem and derives the file names under
 * which bookmarks are stored. build formats the title and relative time through FeedHelper and
 * resolves the category name via CategoriesManager.
 */
package ru.pelrorex.ui.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.db.CategoriesManager;
import ru.pelrorex.ui.items.BookmarkItem;

public class BookmarkItemBuilder {

	public static BookmarkItem build(Context ctx, CategoriesManager categoriesManager, BookmarkMeta meta) {
		CharSequence title = FeedHelper.makeFeedItemTitle(ctx, meta.getTitle(), meta.getContentType());
		String time = FeedHelper.makePostedTime(ctx, meta.getPostedTime());

		Category category = categoriesManager.byId(meta.getCategoryId());
		// An unknown category id gives an empty category name, not null.
		String categoryName = category != null ? ctx.getString(R.string.category_name, category.getName()) : "";

		DocType docType = DocType.byName(meta.getType());
		return new BookmarkItem(meta.getId()).
				withTime(time).
				withTitle(title).
				withDocType(docType).
				withLink(meta.getLink()).
				withPostId(meta.getPostId()).
				withImage(meta.getImageTop()).
				withCategoryName(categoryName).
				withFileName(meta.getFileName()).
				withBlogTitle(meta.getBlogTitle()).
				withPostedTime(meta.getPostedTime());
	}

	public static String getFileName(String type, long docId) {
		// Type "news" with id 15 gives bookmarks/bookmark_news_15 when the separator is '/'.
		// Locale.US keeps the digits ASCII.
		return "bookmarks" + File.separator + String.format(Locale.US, "bookmark_%s_%d", type, docId);
	}

	public static String getFilePath(Context context, String type, long docId) {
		// Absolute path under the app's internal files directory.
		return context.getFilesDir().getPath() + File.separator + getFileName(type, docId);
	}
}
