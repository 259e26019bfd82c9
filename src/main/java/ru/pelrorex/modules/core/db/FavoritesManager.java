/*
 * Queries the Favorite table through DBFlow: existence checks, lists, counts and raw id arrays,
 * filtered by type, category and time. The untyped category and count queries leave out rows of
 * type 1. Nothing here writes rows; favouritesUpdated only pushes a null signal through
 * favouritesChangeSubject to current subscribers.
 */
package ru.pelrorex.modules.core.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.Favorite_Table;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Диспетчер для управления таблицами избранного
 */
public class FavoritesManager {

    /**
     * Orders names ascending with case-sensitive String.compareTo, and named entries precede
     * unnamed ones: "B", null, "A" sorts to "A", "B", null.
     */
    public static final Comparator<Favorite> FAVORITE_COMPARATOR = (o1, o2) -> {
        String o1Name = o1.getName();
        String o2Name = o2.getName();

        if (o1Name == null && o2Name == null) {
            return 0;
        } else if (o1Name != null && o2Name == null) {
            return -1;
        } else if (o1Name == null) {
            return 1;
        }

        return o1Name.compareTo(o2Name);
    };

    private PublishSubject<Void> favouritesChangeSubject = PublishSubject.create();

    @Inject
    public FavoritesManager() {
    }

    /**
     * Возвращает true, если объект уже содержится в таблице избранного, иначе false
     */
    public boolean isFavorite(int objectType, long objectId, boolean checkByTagId) {
        // checkByTagId switches the compared column from objectId to tagId; type must match in
        // both cases.
        return SQLite.selectCountOf()
                .from(Favorite.class)
                    .where(Favorite_Table.type.eq(objectType))
                    .and((checkByTagId ? Favorite_Table.tagId : Favorite_Table.objectId).eq(objectId))
                .count() > 0;
    }

    public boolean isFavorite(int objectType, long objectId) {
        return isFavorite(objectType, objectId, false);
    }

    /**
     * Возвращает избранное указанного типа для конкретной категории
     */
    public List<Favorite> getFavorites(int objectType, long categoryId) {
        return new Select().from(Favorite.class)
                .where(Favorite_Table.type.eq(objectType))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .queryList();
    }

    /**
     * The time bound is inclusive here (greaterThanOrEq), while getIds uses a strict greaterThan.
     */
    public List<Favorite> getFavorites(int objectType, long categoryId, long time) {
        return new Select().from(Favorite.class)
                .where(Favorite_Table.type.eq(objectType))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .and(Favorite_Table.time.greaterThanOrEq(time))
                .queryList();
    }

    /**
     * Возвращает избранное без матчей для конкретной категории
     */
    public List<Favorite> getFavorites(long categoryId) {
        // Unlike the typed overloads, this leaves out type 1 rows and returns every other type.
        return new Select().from(Favorite.class)
                .where(Favorite_Table.type.isNot(1))
                .and(Favorite_Table.categoryId.eq(categoryId)).queryList();
    }

    public Observable<List<Favorite>> rxGetFavouritesWithExclude(int objectType) {
        return Observable.just(getFavouritesWithExclude(objectType));
    }

    /**
     * Returns every type except the given one, across all categories.
     */
    public List<Favorite> getFavouritesWithExclude(int objectType) {
        return new Select().from(Favorite.class)
                .where(Favorite_Table.type.isNot(objectType))
                .queryList();
    }

    public boolean hasFavoritesExcludeMatches(long categoryId) {
        return getFavoritesCountExcludeMatches(categoryId) > 0;
    }

    public int getFavoritesCountExcludeMatches(long categoryId) {
        // The long count is narrowed to int by a cast.
        return (int) SQLite.selectCountOf().from(Favorite.class)
                .where(Favorite_Table.type.isNot(1))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .count();
    }

    public int getTotalFavoritesCount() {
        return (int) SQLite.selectCountOf().from(Favorite.class)
                .where(Favorite_Table.type.isNot(1))
                .count();
    }

    /**
     *  Возвращает ID объектов (или тегов) избранного указанного типа для категории
     */
    public long[] getIds(int objectType, long categoryId, boolean isTag) {
        // A lower bound of -1 with the strict greaterThan keeps rows whose time is 0 or more.
        return getIds(objectType, categoryId, isTag, -1L);
    }

    public long[] getIds(int objectType, long categoryId, boolean isTag, long fromTime) {
        Cursor cursor = SQLite.select(isTag ? Favorite_Table.tagId : Favorite_Table.objectId)
                .from(Favorite.class)
                .where(Favorite_Table.type.eq(objectType))
                .and(Favorite_Table.categoryId.eq(categoryId))
                .and(Favorite_Table.time.greaterThan(fromTime))
                .query();

        // Stays the shared empty array when the cursor is null or has no rows.
        long[] result = CollectionUtils.EMPTY_LONG_ARRAY;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The array is sized from getCount and filled in cursor order from column 0, the
                // only selected column.
                result = new long[cursor.getCount()];
                int index = 0;
                while (!cursor.isAfterLast()) {
                    result[index++] = cursor.getLong(0);
                    cursor.moveToNext();
                }
            }
            // The cursor is closed whether or not any rows were read.
            cursor.close();
        }
        return result;
    }

    public void favouritesUpdated() {
        // A Void subject carries no data, so the null is only a signal to reload.
        favouritesChangeSubject.onNext(null);
    }

    public PublishSubject<Void> getFavouritesChangeSubject() {
        return favouritesChangeSubject;
    }
}
