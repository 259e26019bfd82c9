/*
 * Keeps the single in-memory list of sport categories, loaded from the network or a file cache and
 * headed by service entries. init must come first, since loading and building the list use the
 * application and its context. loadCategories picks the source by cache age. setCategories
 * prepends the personal feed (only for authorized users) and the headlines entry. getCategories
 * hands the list out, filtered by fragment class name.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.blog.PostListFragment;
import ru.pelrorex.activity.fragment.gallery.GalleryListFragment;
import ru.pelrorex.activity.fragment.news.NewsListFragment;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.common.CacheTimer;
import ru.pelrorex.common.IOUtils;

public class CategoriesProvider {
    // служебные категории: персональная лента и главные новости
    private static final int CATEGORY_ID_PERSONAL_FEED = 77777;
    private static final int CATEGORY_ID_HEADLINES = 99999;

    private Context mContext;
    private SportsApplication mApp;
    private List<CategoryData> mCategories;

    /**
     * Holder class: the instance is created when instance() first touches it, and class
     * initialization makes that creation run once.
     */
    private static class SingletonHolder {
        private static final CategoriesProvider sCategoriesProvider = new CategoriesProvider();
    }

    private CategoriesProvider() {
    }

    public static CategoriesProvider instance() {
        return SingletonHolder.sCategoriesProvider;
    }

    public void init(SportsApplication app) {
        mApp = app;
        mContext = app.getApplicationContext();
    }

    public void loadCategories() {
        List<CategoryData> categories;
        // A network load happens when CacheTimer reports that a week has passed; otherwise the
        // file is tried first, and the network is used only if the file yields null.
        if (CacheTimer.weekPassed(mContext, CacheTimer.For.CATEGORIES)) {
            // если просрочен кэш или категорий нет, загружаем их из сети
            categories = loadAndCommitCategories();
        } else {
            // в первый раз все же читаем из кэша
            // так как кэш появляется при первом вызове запроса из сети
            categories = readFromFile();
            if (categories == null) {
                categories = loadAndCommitCategories();
            }
        }
        // setCategories ignores a null or empty result, so a failed load keeps the previous list.
        setCategories(categories);
    }

    private List<CategoryData> loadAndCommitCategories() {
        final List<CategoryData> categories = Api.getCategoryApi().getCategories();
        commit(categories);
        return categories;
    }

    public void setCategories(List<CategoryData> categories) {
        // Each accepted call rebuilds the list from scratch in the order personal feed (if
        // authorized), headlines, then the given categories; for example, ids [1, 2] with an
        // authorized user give [77777, 99999, 1, 2].
        if (categories == null || categories.size() == 0) return;
        mCategories = new ArrayList<>();

        if (mApp.isUserAuthorized()) {
            mCategories.add(getNewPersonalFeedCategory());
        }
        mCategories.add(new CategoryData(CATEGORY_ID_HEADLINES, mContext.getString(2131165405)));
        mCategories.addAll(categories);
    }

    /**
     * Post and gallery lists get neither service entry, the news list and a null name get the
     * stored list itself, and any other name loses only headlines; with [77777, 99999, 1, 2], a
     * post list gets [1, 2] and another fragment gets [77777, 1, 2].
     */
    public List<CategoryData> getCategories(String className) {
        if (className != null) {
            if (className.equals(PostListFragment.class.getSimpleName()) ||
                    className.equals(GalleryListFragment.class.getSimpleName())) {
                final ArrayList<Integer> ids = new ArrayList<>();
                ids.add(CATEGORY_ID_PERSONAL_FEED);
                ids.add(CATEGORY_ID_HEADLINES);
                return categoriesWithout(ids);
            } else if (!className.equals(NewsListFragment.class.getSimpleName())) {
                final ArrayList<Integer> ids = new ArrayList<>();
                ids.add(CATEGORY_ID_HEADLINES);
                return categoriesWithout(ids);
            }
        }
        return mCategories;
    }

    private ArrayList<CategoryData> categoriesWithout(ArrayList<Integer> ids) {
        // Returns null before categories are loaded; otherwise returns a new list without the
        // given ids.
        if (mCategories == null) return null;

        ArrayList<CategoryData> categories = new ArrayList<>();
        for (CategoryData category : mCategories) {
            boolean add = true;
            for (Integer id : ids) {
                if (category.getId() == id) {
                    add = false;
                    break;
                }
            }
            if (add) {
                categories.add(category);
            }
        }
        return categories;
    }

    public void addPersonalFeedCategory() {
        // Inserts at the front, the same slot setCategories uses for this entry; the list must
        // already be loaded.
        mCategories.add(0, getNewPersonalFeedCategory());
    }

    public void removePersonalFeedCategory() {
        // Drops whatever sits at index 0, so it relies on the personal feed being first.
        mCategories.remove(0);
    }

    public CategoryData getNewPersonalFeedCategory() {
        return new CategoryData(
                CATEGORY_ID_PERSONAL_FEED,
                mContext.getString(2131165514));
    }

    /**
     * Returns null when no category matches or nothing is loaded yet.
     */
    public CategoryData getCategoryById(int id) {
        if (mCategories != null) {
            for (CategoryData category : mCategories) {
                if (category.getId() == id) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getCategoryById, but a miss gives an empty CategoryData instead of null.
     */
    public CategoryData findCategory(int categoryId) {
        if (mCategories != null) {
            for (CategoryData category : mCategories) {
                if (category.getId() == categoryId) {
                    return category;
                }
            }
        }
        return new CategoryData();
    }

    @SuppressWarnings("unchecked")
    private List<CategoryData> readFromFile() {
        return (List<CategoryData>) IOUtils.readFromFile(mContext, "sports_categories.dat");
    }

    private void commit(List<CategoryData> sportsArray) {
        IOUtils.writeToFile(mContext, "sports_categories.dat", sportsArray);
    }
}
