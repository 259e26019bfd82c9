/*
 * Loads every stored bookmark meta through BookmarksManager and turns each into a BookmarkItem
 * with BookmarkItemBuilder, which is given the Context and CategoriesManager. The task takes no
 * parameters, so it can run straight after injection. buildEvent supplies a PrepareBookmarksEvent
 * to TaskBase.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.db.CategoriesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;
import ru.pelrorex.modules.feed.events.PrepareBookmarksEvent;
import ru.pelrorex.modules.feed.ui.items.BookmarkItem;
import ru.pelrorex.modules.feed.ui.util.BookmarkItemBuilder;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;
import ru.pelrorex.modules.utils.CollectionUtils;

/**
 * Поставляет список избранных статей.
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
    public List<BookmarkItem> run(TaskContext taskContext) {
        List<BookmarkMeta> bookmarkMetas = bookmarksManager.load();
        List<BookmarkItem> items;

        // An empty load result gives Collections.emptyList(), which rejects additions, so callers
        // should not modify the returned list.
        if (CollectionUtils.isEmpty(bookmarkMetas)) {
            items = Collections.emptyList();
        } else {
            // The list is presized to the meta count and keeps load's order, one item per meta;
            // for example, three metas give three items.
            items = new ArrayList<>(bookmarkMetas.size());
            for (BookmarkMeta meta : bookmarkMetas) {
                items.add(BookmarkItemBuilder.build(ctx, categoriesManager, meta));
            }
        }

        return items;
    }
}
