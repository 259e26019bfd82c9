/*
 * Answers favorite questions with synchronous DBFlow queries on the Favorite table. It covers
 * membership checks, lists by type, category and time, counts, and id arrays. Where byTag appears,
 * it switches the matched or selected column between tagId and objectId.
 */
package ru.pelrorex.domain.manager;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.Favorite_Table;
import ru.pelrorex.util.CollectionUtils;

public class FavoritesManager {

    @Inject
    public FavoritesManager() {}

    /**
     * The count is filtered by type and by the chosen id column only, so categoryId plays no part
     * here. A match in any category makes this true.
     */
    public boolean isFavorite(final int type, final long objectId, final boolean byTag) {
        return SQLite.selectCountOf()
                .from(Favorite.class)
                .where(Favorite_Table.type.eq(type))
                .and((byTag ? Favorite_Table.tagId : Favorite_Table.objectId).eq(objectId))
                .count() > 0;
    }

    /**
     * This overload always matches on the objectId column.
     */
    public boolean isFavorite(final int type, final long objectId) {
        return isFavorite(type, objectId, false);
    }

    public List<Favorite> getFavorites(final int type, final long categoryId) {
        return new Select()
                .from(Favorite.class)
                .where(Favorite_Table.type.eq(type))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .queryList();
    }

    /**
     * The time bound is inclusive here: a row whose time equals the argument is returned.
     */
    public List<Favorite> getFavorites(final int type, final long categoryId, final long time) {
        return new Select()
                .from(Favorite.class)
                .where(Favorite_Table.type.eq(type))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .and(Favorite_Table.time.greaterThanOrEq(time))
                .queryList();
    }

    /**
     * These rows cover every type except 1 in the given category. getFavoritesCount uses the same
     * filter, so hasFavorites matches whether this list is non-empty.
     */
    public List<Favorite> getFavorites(final long categoryId) {
        return new Select()
                .from(Favorite.class)
                .where(Favorite_Table.type.isNot(1))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .queryList();
    }

    public boolean hasFavorites(final long categoryId) {
        return getFavoritesCount(categoryId) > 0;
    }

    public long getFavoritesCount(final long categoryId) {
        return SQLite.selectCountOf()
                .from(Favorite.class)
                .where(Favorite_Table.type.isNot(1))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .count();
    }

    public long[] getIds(final int type, final long categoryId, final boolean byTag) {
        // -1 feeds the strict greaterThan below, so rows with time 0 or higher are included.
        return getIds(type, categoryId, byTag, -1);
    }

    /**
     * Unlike getFavorites with a time, this bound is strict: rows whose time equals the argument
     * are skipped.
     */
    public long[] getIds(final int type, final long categoryId, final boolean byTag, final long time) {
        final Cursor cursor = SQLite.select(byTag ? Favorite_Table.tagId : Favorite_Table.objectId)
                .from(Favorite.class)
                .where(Favorite_Table.type.eq(type))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .and(Favorite_Table.time.greaterThan(time))
                .query();
        // The shared empty array is returned when the cursor is null or has no rows, so callers
        // never get null.
        long[] ids = CollectionUtils.EMPTY_LONG_ARRAY;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The array is sized from getCount() and filled in cursor order. Column 0 is the
                // one column selected above.
                ids = new long[cursor.getCount()];
                int i = 0;
                while (!cursor.isAfterLast()) {
                    ids[i++] = cursor.getLong(0);
                    cursor.moveToNext();
                }
            }
            // A non-null cursor is closed whether or not it had rows.
            cursor.close();
        }
        return ids;
    }
}
