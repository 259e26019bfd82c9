/*
 * Saves a feed item as a bookmark in two places. withParams copies the ids, doc type and fields of
 * the item's Feed into a BookmarkMeta, and keeps content, tags and authors aside. run then writes
 * those three, with the id, as a JSON file and hands the meta to BookmarksManager. withParams must
 * be called before run, because run dereferences meta at once. Event is the event type that
 * buildEvent gives to TaskBase.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.feed.bookmarks.Bookmark;
import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;
import ru.pelrorex.modules.feed.ui.items.FeedContentItem;
import ru.pelrorex.modules.feed.ui.util.BookmarkItemBuilder;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;
import ru.pelrorex.modules.utils.IOUtils;

public class AddBookmarkTask extends TaskBase<BookmarkMeta> {
    public static class Event extends BaseEvent<BookmarkMeta> {}

    private Context ctx;
    private Gson gson;
    private BookmarksManager manager;

    /**
     * Filled in by withParams and completed by run, which adds the file name; run returns this
     * same object.
     */
    private BookmarkMeta meta;
    private List<Tag> tags;
    private List<String> authors;
    private String content;

    @Inject
    public AddBookmarkTask(Context ctx, Gson gson, BookmarksManager manager) {
        this.ctx = ctx;
        this.gson = gson;
        this.manager = manager;
    }

    public AddBookmarkTask withParams(long id, long postId, DocType docType, String imageTop, List<Tag> tags, FeedContentItem item) {
        this.tags = tags;
        this.authors = item.getFeed().getAuthors();
        this.content = item.getFeed().getContent();
        // This is wall-clock milliseconds since the epoch, taken when the parameters are set
        // rather than when run executes.
        long bookmarkTime = Calendar.getInstance().getTimeInMillis();
        Feed feed = item.getFeed();

        meta = new BookmarkMeta();
        meta.setId(id);
        meta.setPostId(postId);
        // The doc type's name is also what run uses, together with the id, to derive the bookmark
        // file's name and path.
        meta.setType(docType.name);
        meta.setImageTop(imageTop);
        meta.setLink(feed.getLink());
        meta.setDocTypeId(docType.id);
        meta.setTitle(feed.getTitle());
        meta.setBookmarkTime(bookmarkTime);
        meta.setObjClass(feed.getObjClass());
        meta.setBlogTitle(feed.getBlogTitle());
        meta.setCategoryId(feed.getCategoryId());
        meta.setPostedTime(feed.getPostedTime());
        meta.setContentType(feed.getContentType());

        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public BookmarkMeta run(TaskContext taskContext) {
        String fileName = BookmarkItemBuilder.getFileName(meta.getType(), meta.getId());
        String filePath = BookmarkItemBuilder.getFilePath(ctx, meta.getType(), meta.getId());
        // The file name is set before the meta is saved, so the stored record names the file
        // written below.
        meta.setFileName(fileName);

        Bookmark bookmark = new Bookmark(meta.getId(), content, tags, authors);
        String bookmarkJson = gson.toJson(bookmark, Bookmark.class);

        File bookmarkFile = new File(filePath);
        File dir = bookmarkFile.getParentFile();
        // The parent directory is created on demand; if mkdirs fails, the exception aborts before
        // any file is written or meta is saved.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IllegalStateException("Can not create directory for bookmark files, abort bookmark saving.");
            }
        }

        // The file is written before the meta is saved, so if writeString throws, no meta record
        // is saved for the bookmark.
        IOUtils.writeString(bookmarkFile, bookmarkJson);
        manager.save(meta);

        return meta;
    }
}
