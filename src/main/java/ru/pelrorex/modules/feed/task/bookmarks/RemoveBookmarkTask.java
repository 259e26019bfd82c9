/*
 * Deletes a bookmark. withParams stores the id and doc type. run looks up the meta through
 * BookmarksManager, deletes the JSON file at the path BookmarkItemBuilder derives from the meta,
 * then removes the meta and returns it.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;
import ru.pelrorex.modules.feed.ui.util.BookmarkItemBuilder;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;

import timber.log.Timber;

public class RemoveBookmarkTask extends TaskBase<BookmarkMeta> {
    public static class Event extends BaseEvent<BookmarkMeta> {}

    private Context ctx;
    private long id;
    private DocType type;
    private BookmarksManager manager;

    @Inject
    public RemoveBookmarkTask(Context ctx, BookmarksManager manager) {
        this.ctx = ctx;
        this.manager = manager;
    }

    public RemoveBookmarkTask withParams(long id, DocType docType) {
        this.id = id;
        this.type = docType;

        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public BookmarkMeta run(TaskContext taskContext) throws Exception {
        BookmarkMeta meta = manager.get(type, id);
        // A missing meta aborts before any file is touched. Building this message reads type.name,
        // so withParams must have set a type first.
        if (meta == null) {
            throw new IllegalStateException("Not found bookmark meta of type " + type.name + " with id " + id + ". Abort deleting.");
        }

        String fileName = BookmarkItemBuilder.getFileName(meta.getType(), meta.getId());
        String filePath = BookmarkItemBuilder.getFilePath(ctx, meta.getType(), meta.getId());
        File bookmarkFile = new File(filePath);

        boolean result = bookmarkFile.delete();
        // A failed delete is only logged; the meta is still removed below, so the file may remain
        // without a record.
        if (!result) {
            Timber.e("Failed to delete file %s associated with deleted bookmark. Removing bookmark's meta from database.", fileName);
        }

        manager.remove(meta);

        return meta;
    }
}
