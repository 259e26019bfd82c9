/*
 * Deletes a bookmark: withParams sets the document type and id, and run looks the record up
 * through BookmarksManager, deletes the file at the path BookmarkItemBuilder derives from it, then
 * removes the record and returns it through the nested Event.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.BookmarkItemBuilder;
import ru.pelrorex.ui.util.Logger;

/**
 * Удаление закладки и связанного с ней файла.
 */
public class RemoveBookmarkTask extends TaskBase<BookmarkMeta> {
	private long id;
	private DocType type;

	private Context ctx;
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
	public BookmarkMeta run(TaskContext context) throws Exception {
		// Осуществим поиск bookmark по типу и id
		BookmarkMeta item = manager.get(type, id);

		// A missing record aborts with an exception before anything on disk is touched.
		if (item == null) {
			throw new IllegalStateException("Not found bookmark meta of type " + type.name + " with id " + id + ". Abort deleting.");
		}

		// The file name is used only in the log message; deletion works from the full path.
		String fileName = BookmarkItemBuilder.getFileName(item.getType(), item.getId());
		String filePath = BookmarkItemBuilder.getFilePath(ctx, item.getType(), item.getId());

		File file = new File(filePath);

		// File.delete returns false both when the file is absent and when deletion fails; either
		// way only an error is logged.
		boolean success = file.delete();

		if (!success) {
			Logger.error(this, "Failed to delete file " + fileName + " associated with deleted bookmark. Removing bookmark's meta from database.");
		}

		// Removal does not depend on the file delete, so the record goes away even when the file
		// stays.
		manager.remove(item);

		return item;
	}

	public static class Event extends BaseEvent<BookmarkMeta> {
	}
}
