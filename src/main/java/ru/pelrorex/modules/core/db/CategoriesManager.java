/*
 * Reads and writes cached categories and the user's favourite categories in SportsDatabase through
 * DBFlow. saveAll replaces the whole category table, and the list, fill and exclude helpers build
 * sidebar lists from that table. Favourite categories live in their own table keyed by category
 * id. On each read they are joined to their Category with one extra query per row.
 * saveFavoriteCategories clears and rewrites that table, then sets favouritesChange and pushes the
 * fresh favourites through favouriteChangeSubject.
 */
package ru.pelrorex.modules.core.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.internal.Categories;
import ru.pelrorex.modules.storage.SportsDatabase;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.categories.Category_Table;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory_Table;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class CategoriesManager {

    /**
     * Ids of the pseudo-categories; the Long[] type fits the varargs of the static exclude(List,
     * Long...).
     */
    public final static Long[] SIDEBAR_EXCLUDE = new Long[]{
            Categories.ALL.id,
            Categories.MAIN_PAGE.id,
            Categories.MAIN_NEWS.id,
            Categories.PERSONAL_FEED.id
    };

    /**
     * Starts false, so notifyFavouriteCategoriesChange emits nothing until saveFavoriteCategories
     * has completed once. After that it stays true for this instance.
     */
    private boolean favouritesChange = false;
    /**
     * A PublishSubject delivers only lists emitted after a subscriber joins, never an earlier one.
     */
    private PublishSubject<List<FavouriteCategory>> favouriteChangeSubject = PublishSubject.create();

    @Inject
    public CategoriesManager() {
    }

    /**
     * A null or empty list leaves the cached rows in place. The delete and all saves run inside
     * one transaction, so they commit together.
     */
    public void saveAll(final List<Category> list) {
        if (list != null && !list.isEmpty()) {
            FlowManager.getDatabase(SportsDatabase.class).executeTransaction(databaseWrapper -> {
                new Delete()
                        .from(Category.class)
                        .execute();

                for (Category category : list) {
                    category.save();
                }
            });

            Timber.d("Categories were saved in database.");
        }
    }

    public boolean isCached() {
        return SQLite.selectCountOf().from(Category.class).count() > 0;
    }

    public List<Category> getList() {
        return new Select().from(Category.class).queryList();
    }

    /**
     * Observable.just runs getList at call time on the calling thread, not on subscription.
     */
    public Observable<List<Category>> getCategories() {
        return Observable.just(getList());
    }

    public void fill(final List<Category> list) {
        if (list != null) {
            list.addAll(new Select().from(Category.class).queryList());
        }
    }

    /**
     * Headers come first, then every stored category not equal to a header. With no headers the
     * list is left untouched, not even filled. Removal depends on Category.equals.
     */
    public void fillWith(final List<Category> list, final Category... headers) {
        if (list != null && headers != null && headers.length != 0) {
            list.addAll(Arrays.asList(headers));

            List<Category> appended = getList();
            exclude(appended, headers);

            list.addAll(appended);
        }
    }

    /**
     * List.remove drops only the first element equal to each header, so duplicates in the list
     * remain.
     */
    public void exclude(final List<Category> list, final Category... headers) {
        if (list != null && headers != null && headers.length != 0) {
            for (Category header : headers) {
                if (header != null) {
                    list.remove(header);
                }
            }
        }
    }

    /**
     * Matches are gathered first and removed after the loop, because removing inside the for-each
     * would throw ConcurrentModificationException.
     */
    public static void exclude(List<Category> list, Long... categoryIds) {
        final List<Category> categoriesToExclude = new ArrayList<>();

        for (Category category : list) {
            for (Long categoryId : categoryIds) {
                if (category.getId() == categoryId) {
                    categoriesToExclude.add(category);
                }
            }
        }

        list.removeAll(categoriesToExclude);
    }

    /**
     * querySingle returns null when no row has that id.
     */
    public Category byId(long categoryId) {
        return new Select().from(Category.class)
                .where(Category_Table.id.eq(categoryId))
                .querySingle();
    }

    public List<FavouriteCategory> getFavouriteCategories() {
        List<FavouriteCategory> favouriteCategories = new Select().from(FavouriteCategory.class).queryList();
        return fillFavourites(favouriteCategories);
    }

    /**
     * Runs one query per favourite. A favourite whose category row is absent ends up holding a
     * null category.
     */
    private List<FavouriteCategory> fillFavourites(List<FavouriteCategory> favouriteCategories) {
        if (!CollectionUtils.isEmpty(favouriteCategories)) {
            for (FavouriteCategory favouriteCategory : favouriteCategories) {
                Category category = new Select().from(Category.class)
                        .where(Category_Table.id.eq(favouriteCategory.getCategoryId()))
                        .querySingle();

                favouriteCategory.setCategory(category);

            }
        }

        return favouriteCategories;
    }

    public PublishSubject<List<FavouriteCategory>> getChangeFavouritesSubject() {
        return favouriteChangeSubject;
    }

    /**
     * Re-reads the favourites from the database, so subscribers get the stored state, not the set
     * that was passed in.
     */
    public void notifyFavouriteCategoriesChange() {
        if (favouritesChange) {
            favouriteChangeSubject.onNext(getFavouriteCategories());
        }
    }

    /**
     * fromCallable defers the lookup and insert until subscription. Emits the category when a new
     * row was written, and null when the category was already a favourite.
     */
    public Observable<Category> addFavouriteCategory(final Category category) {
        return Observable.fromCallable(() -> {
            FavouriteCategory favouriteCategory = new Select().from(FavouriteCategory.class)
                    .where(FavouriteCategory_Table.categoryId.eq(category.getId()))
                    .querySingle();

            if (favouriteCategory == null) {
                FlowManager.getDatabase(SportsDatabase.class).executeTransaction(databaseWrapper -> {
                    FavouriteCategory fc = new FavouriteCategory();
                    fc.setCategoryId(category.getId());
                    fc.save(databaseWrapper);
                });

                return category;
            }

            return null;
        });
    }

    /**
     * concat subscribes to the save only after the clear completes, and the two run in separate
     * transactions. The completion callbacks run in order, so the flag is true before notify runs
     * and notify always emits.
     */
    public Completable saveFavoriteCategories(Set<FavouriteCategory> categories) {
        return Completable.concat(
                clearFavouriteCategories(),
                saveFavouriteCategoriesToDatabase(categories)
        ).doOnCompleted(() -> favouritesChange = true)
        .doOnCompleted(this::notifyFavouriteCategoriesChange);
    }

    private Completable clearFavouriteCategories() {
        return Completable.fromAction(() -> {
            FlowManager.getDatabase(SportsDatabase.class).executeTransaction(databaseWrapper -> SQLite.delete(FavouriteCategory.class).execute());
        });
    }

    private Completable saveFavouriteCategoriesToDatabase(final Set<FavouriteCategory> categories) {
        return Completable.fromAction(() -> {
            FlowManager.getDatabase(SportsDatabase.class).executeTransaction((databaseWrapper) -> {
                for (FavouriteCategory category : categories) {
                    category.save();
                }
            });
        });
    }

    public Long[] getFavoriteCategoriesIds() {
        return getFavoriteCategoriesIds(getFavouriteCategories());
    }

    /**
     * Keeps list order. Null or empty input gives an empty array; favourites with category ids 208
     * and 209 give [208, 209].
     */
    public Long[] getFavoriteCategoriesIds(List<FavouriteCategory> favs) {
        Long[] ids;

        if (CollectionUtils.isEmpty(favs)) {
            ids = new Long[0];
        } else {
            ids = new Long[favs.size()];

            for (int index = 0; index < favs.size(); index++) {
                FavouriteCategory favouriteCategory = favs.get(index);
                ids[index] = favouriteCategory.getCategoryId();
            }
        }

        return ids;
    }

    /**
     * Same shape as getFavoriteCategoriesIds, but reads Category ids instead of favourite category
     * ids.
     */
    public Long[] getCategoriesIds(List<Category> categories) {
        Long[] ids;

        if (CollectionUtils.isEmpty(categories)) {
            ids = new Long[0];
        } else {
            ids = new Long[categories.size()];

            for (int index = 0; index < categories.size(); index++) {
                Category category = categories.get(index);
                ids[index] = category.getId();
            }
        }

        return ids;
    }
}
