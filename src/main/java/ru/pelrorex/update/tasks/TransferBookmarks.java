/*
 * Moves bookmarks from three legacy serialized files (news, blog posts and materials) into the
 * BookmarksManager store. run loads the existing bookmarks, converts every old entry to a
 * BookmarkMeta while writing its content to a JSON file, and drops entries that match an existing
 * bookmark. It then saves the collected list in a single call.
 */
package ru.pelrorex.update.tasks;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.bookmarks.Bookmark;
import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.ui.util.BookmarkItemBuilder;
import ru.pelrorex.util.IOUtils;
import ru.pelrorex.util.text.TextUtils;

public class TransferBookmarks {

    private Context ctx;
    private Gson gson;
    private BookmarksManager manager;

    /**
     * Set at the start of each run and read by alreadyTransfered; calling that check before run
     * would hit a null list.
     */
    private List<BookmarkMeta> existing;

    @Inject
    public TransferBookmarks(Context ctx, Gson gson, BookmarksManager manager) {
        this.ctx = ctx;
        this.gson = gson;
        this.manager = manager;
    }

    public void run() {
        existing = manager.load();

        List<BookmarkMeta> transferred = new ArrayList<>();

        // A null result skips this document type; the other two files are still read.
        List<ContentData> oldNews = (List) IOUtils.readFromFile(ctx, "favorite_articles_news.dat");
        if (oldNews != null) {
            for (ContentData data : oldNews) {
                BookmarkMeta newMeta = buildBookmark(DocType.NEWS, data);
                if (!alreadyTransfered(newMeta)) {
                    transferred.add(newMeta);
                }
            }
        }

        List<ContentData> oldPosts = (List) IOUtils.readFromFile(ctx, "favorite_articles_posts.dat");
        if (oldPosts != null) {
            for (ContentData data : oldPosts) {
                BookmarkMeta newMeta = buildBookmark(DocType.BLOG_POST, data);
                if (!alreadyTransfered(newMeta)) {
                    transferred.add(newMeta);
                }
            }
        }

        List<ContentData> oldArticles = (List) IOUtils.readFromFile(ctx, "favorite_articles_materials.dat");
        if (oldArticles != null) {
            for (ContentData data : oldArticles) {
                BookmarkMeta newMeta = buildBookmark(DocType.MATERIAL, data);
                if (!alreadyTransfered(newMeta)) {
                    transferred.add(newMeta);
                }
            }
        }

        // Reached only after all three files are processed, so an exception while building any
        // bookmark leaves nothing saved.
        manager.save(transferred);
    }

    private BookmarkMeta buildBookmark(DocType docType, ContentData data) {
        BookmarkMeta meta = new BookmarkMeta();
        meta.setId(data.getId());
        meta.setType(docType.name);
        meta.setLink(data.getLink());
        meta.setDocTypeId(docType.id);
        meta.setTitle(data.getTitle());
        meta.setImageTop(data.getImage_top());
        meta.setBlogTitle(data.getBlogTitle());
        meta.setCategoryId(data.getCategoryId());
        // Bookmark time keeps the raw posted time, while postedTime below is divided by 1000:
        // 1500000000000 becomes 1500000000.
        meta.setBookmarkTime(data.getPostedTime());
        long postedTime = data.getPostedTime() / 1000;
        // An empty postId becomes 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException, which ends run.
        long postId = TextUtils.notEmpty(data.getPostId()) ? Long.parseLong(data.getPostId()) : 0;
        meta.setPostId(postId);
        meta.setPostedTime(postedTime);

        String fileName = BookmarkItemBuilder.getFileName(docType.name, data.getId());
        String filePath = BookmarkItemBuilder.getFilePath(ctx, docType.name, data.getId());
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            // Failure to create the directory throws, ending run before manager.save is reached.
            if (!dir.mkdirs()) {
                throw new IllegalStateException("Can not create directory for bookmark files, abort bookmark saving.");
            }
        }
        // Only the id and content go into the file; the other two fields are left null.
        Bookmark bookmark = new Bookmark(meta.getId(), data.getContent(), null, null);
        String json = gson.toJson(bookmark, Bookmark.class);
        IOUtils.writeString(file, json);
        meta.setFileName(fileName);

        return meta;
    }

    private boolean alreadyTransfered(BookmarkMeta meta) {
        for (BookmarkMeta check : existing) {
            // Both the doc type id and the id must be equal, so the same id under a different type
            // counts as new.
            if (check.getDocTypeId() == meta.getDocTypeId() && check.getId() == meta.getId()) {
                return true;
            }
        }

        return false;
    }

}
