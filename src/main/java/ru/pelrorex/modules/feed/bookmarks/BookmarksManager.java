/*
 * Saves, loads, finds and deletes stored bookmark metadata with DBFlow queries on BookmarkMeta.
 * Single saves and deletes use the model's own methods, while a list save runs inside one
 * transaction on SportsDatabase. contains relies on get, so both use the same lookup by doc type
 * and id.
 */
package ru.pelrorex.modules.feed.bookmarks;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.storage.SportsDatabase;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta_Table;
import ru.pelrorex.modules.utils.CollectionUtils;

public class BookmarksManager {

    @Inject
    public BookmarksManager() {}

    public void save(BookmarkMeta meta) {
        meta.save();
    }

    /**
     * Every save in the list runs inside the one transaction that executeTransaction opens.
     */
    public void save(final List<BookmarkMeta> metas) {
        FlowManager.getDatabase(SportsDatabase.class)
                .executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        for (BookmarkMeta meta : metas) {
                            meta.save();
                        }
                    }
                });
    }

    public List<BookmarkMeta> load() {
        List<BookmarkMeta> bookmarks = new Select().from(BookmarkMeta.class)
                .queryList();
        // The list is sorted in memory with BookmarkMeta.COMPARATOR, so the returned order comes
        // from that comparator and not from the database.
        Collections.sort(bookmarks, BookmarkMeta.COMPARATOR);
        return bookmarks;
    }

    /**
     * Returns null when no bookmark has this doc type. Otherwise it returns the bookmark with this
     * id and this doc type.
     */
    public BookmarkMeta get(DocType docType, long id) {
        List<BookmarkMeta> bookmarks = new Select().from(BookmarkMeta.class)
                .where(BookmarkMeta_Table.docTypeId.eq(docType.id))
                .queryList();

        if (CollectionUtils.isEmpty(bookmarks)) {
            return null;
        }

        // A row matches only if both the id and the doc type agree, and querySingle gives that row
        // or null.
        return new Select().from(BookmarkMeta.class)
                .where(BookmarkMeta_Table.id.eq(id))
                .and(BookmarkMeta_Table.docTypeId.eq(docType.id))
                .querySingle();
    }

    public void remove(BookmarkMeta meta) {
        meta.delete();
    }

    public boolean contains(DocType docType, long id) {
        return get(docType, id) != null;
    }

}
