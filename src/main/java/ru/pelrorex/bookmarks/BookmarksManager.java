/*
 * Stores, lists, looks up and deletes bookmark rows through DBFlow on SportsDatabase. It uses
 * BookmarkMeta's inherited save and delete together with the column properties of
 * BookmarkMeta_Table. Lookup is by id plus doc type, and listing returns every row sorted with
 * BookmarkMeta.COMPARATOR.
 */
package ru.pelrorex.bookmarks;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Collections;
import java.util.List;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.db.SportsDatabase;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class BookmarksManager {
	
	public void save(BookmarkMeta meta) {
		meta.save();
	}
	
	public void save(final List<BookmarkMeta> metas) {
		// Runs all saves in one transaction, so the list is written together rather than with one
		// commit per item. An empty list does nothing.
		FlowManager.getDatabase(SportsDatabase.class).executeTransaction(new ITransaction() {
			@Override
			public void execute(DatabaseWrapper databaseWrapper) {
				for (BookmarkMeta meta : metas) {
					meta.save();
				}
			}
		});
	}
	
	public List<BookmarkMeta> load() {
		List<BookmarkMeta> metas = new Select()
				.from(BookmarkMeta.class)
				.queryList();
		Collections.sort(metas, BookmarkMeta.COMPARATOR);
		return metas;
	}
	
	public BookmarkMeta get(DocType docType, long id) {
		BookmarkMeta meta = null;
		// This query only checks whether any bookmark of this doc type exists. The second query
		// then matches both id and doc type.
		List<BookmarkMeta> metas = new Select()
				.from(BookmarkMeta.class)
				.where(BookmarkMeta_Table.docTypeId.eq(docType.id))
				.queryList();
		if (CollectionUtils.isEmpty(metas)) {
			meta = null;
		} else {
			// querySingle returns only one row even when several share this id and doc type, and
			// returns null when none match.
			meta = new Select()
					.from(BookmarkMeta.class)
					.where(BookmarkMeta_Table.id.eq(id))
					.and(BookmarkMeta_Table.docTypeId.eq(docType.id))
					.querySingle();
		}
		return meta;
	}
	
	public void remove(BookmarkMeta meta) {
		meta.delete();
	}
	
	/**
	 * Returns true only when get finds a row, so it runs the same queries as get.
	 */
	public boolean contains(DocType docType, long id) {
		return get(docType, id) != null;
	}
}
