/*
 * Turns stored bookmark metadata into a BookmarkItem for the feed list. The title and posted time
 * are formatted through FeedHelper, the category name is looked up through CategoriesManager, and
 * the stored type string is mapped to a DocType. It also works out the relative name and the full
 * path of a bookmark's file under the app's private files directory.
 */
package ru.pelrorex.modules.feed.ui.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.db.CategoriesManager;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.items.BookmarkItem;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;

public class BookmarkItemBuilder {

    public static BookmarkItem build(Context ctx, CategoriesManager categoriesManager, BookmarkMeta meta) {
        CharSequence title = FeedHelper.makeFeedItemTitle(ctx, meta.getTitle(), meta.getContentType());
        String time = FeedHelper.makePostedTime(ctx, meta.getPostedTime());

        Category category = categoriesManager.byId(meta.getCategoryId());
        // An unknown category id gives an empty category name rather than null, so the item always
        // receives a string.
        String s = category != null ? ctx.getString(R.string.category_placeholder, category.getName()) : "";

        DocType docType = DocType.byName(meta.getType());

        return new BookmarkItem(meta.getId())
                .withTime(time)
                .withTitle(title)
                .withDocType(docType)
                .withLink(meta.getLink())
                .withPostId(meta.getPostId())
                .withImage(meta.getImageTop())
                .withCategoryName(s)
                .withFileName(meta.getFileName())
                .withBlogTitle(meta.getBlogTitle())
                .withPostedTime(meta.getPostedTime());
    }

    public static String getFilePath(Context ctx, String type, long id) {
        return ctx.getFilesDir().getPath() + File.separator + getFileName(type, id);
    }

    public static String getFileName(String type, long id) {
        // Example: type "news" and id 42 give "bookmarks/bookmark_news_42". Locale.US keeps the id
        // in ASCII digits whatever the device locale is. getFilePath prepends the app's files
        // directory to this relative name.
        return "bookmarks" + File.separator + String.format(Locale.US, "bookmark_%s_%d", type, id);
    }
}
