/*
 * Loads every stored bookmark record from BookmarksManager and turns each into a BookmarkItem for
 * display through BookmarkItemBuilder, which also receives the context and CategoriesManager. The
 * list is the result of run and is delivered through PrepareBookmarksEvent.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.db.CategoriesManager;
import ru.pelrorex.events.imp.PrepareBookmarksEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.BookmarkItem;
import ru.pelrorex.ui.util.BookmarkItemBuilder;
import ru.pelrorex.util.CollectionUtils;

/**
 * Задача для сбора информации о закладках.
 */
public class PrepareBookmarksTask extends TaskBase<List<BookmarkItem>> {
	private Context ctx;
	private BookmarksManager bookmarksManager;
	private CategoriesManager categoriesManager;

	@Inject
	public PrepareBookmarksTask(Context ctx, BookmarksManager bookmarksManager, CategoriesManager categoriesManager) {
		this.ctx = ctx;
		this.bookmarksManager = bookmarksManager;
		this.categoriesManager = categoriesManager;
	}

	@Override
	protected PrepareBookmarksEvent buildEvent() {
		return new PrepareBookmarksEvent();
	}

	@Override
	public List<BookmarkItem> run(TaskContext context) {
		// Загружаем из БД мета закладок
		List<BookmarkMeta> items = bookmarksManager.load();

		List<BookmarkItem> ret;

		// An empty load yields Collections.emptyList(), which is immutable, so callers must not
		// add to the returned list.
		if (CollectionUtils.isEmpty(items)) {
			ret = Collections.emptyList();
		} else {
			// Sized to the loaded list; items keep the order in which the manager returned the
			// records.
			ret = new ArrayList<BookmarkItem>(items.size());

			for (BookmarkMeta item : items) {
				ret.add(BookmarkItemBuilder.build(ctx, categoriesManager, item));
			}
		}

		return ret;
	}
}
