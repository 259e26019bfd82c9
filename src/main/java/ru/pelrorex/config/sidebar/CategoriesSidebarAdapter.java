/*
 * Feeds the sidebar group that lists the user's favourite categories, with one drawer item per
 * FavouriteCategory held by CategoriesManager. The list is read once at construction and then
 * replaced whenever the manager's favourites subject emits, after which the base
 * GroupedSidebarAdapter is told to redraw. Tapping an item routes to that category's section. The
 * group header and the "more" entry both open the category chooser screen without closing the
 * sidebar.
 */
package ru.pelrorex.config.sidebar;

import android.content.Context;
import android.content.Intent;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;
import ru.pelrorex.modules.core.ui.activities.ChooseCategoriesActivity;
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem;
import ru.pelrorex.modules.core.ui.sidebar.GroupedSidebarAdapter;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Адаптер боковухи для показа избранных категорий
 */

class CategoriesSidebarAdapter extends GroupedSidebarAdapter {

    /**
     * Favourites in display order; positions handed in by the base adapter index straight into
     * this list, and updates swap the whole list rather than mutating it.
     */
    private List<FavouriteCategory> categories;
    private IRouter router;

    CategoriesSidebarAdapter(SidebarItemConfig itemConfig, CategoriesManager categoriesManager,
                             IRouter router) {
        super(itemConfig);
        this.categories = categoriesManager.getFavouriteCategories();
        this.router = router;

        // Updates are delivered on the Android main thread, so the list swap and redraw happen on
        // the thread that builds drawer items; an error is only logged, and in RxJava it also ends
        // the subscription, leaving the last list on screen.
        categoriesManager.getChangeFavouritesSubject().observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFavourites -> {
                            this.categories = newFavourites;
                            notifyDataSetChange();
                        },
                        throwable -> {
                            Timber.e(throwable);
                        });
    }

    @Override
    public int getGroupedItemsCount() {
        return categories.size();
    }

    @Override
    public AbstractDrawerItem buildGroupedItem(Context context, int position, int type) {
        FavouriteCategory favourite = categories.get(position);
        // The built-in Categories entry supplies the icon, falling back to the generic sidebar
        // icon when byId finds no match, while the name always comes from the stored category.
        Categories category = Categories.byId(favourite.getCategoryId());

        DrawerItem drawerItem = (DrawerItem) new DrawerItem().withName(favourite.getCategory().getName());
        if (category != null) {
            drawerItem.withIcon(category.iconRes);
        } else {
            drawerItem.withIcon(R.drawable.ic_sidebar_default);
        }

        // Uses the favourite's own id, the same value getPositionById searches for.
        drawerItem.withIdentifier(favourite.getId());
        return drawerItem;
    }

    @Override
    protected boolean onGroupItemClick(int position) {
        FavouriteCategory favouriteCategory = categories.get(position);
        Category category = favouriteCategory.getCategory();
        router.showSection(category);
        // Returns false to the base adapter after routing.
        return false;
    }

    @Override
    protected int getGroupTitle() {
        return R.string.sidebar_kind_of_sports_title;
    }

    @Override
    protected int getGroupImage() {
        return R.drawable.ic_sidebar_plus;
    }

    @Override
    protected int getMoreTitle() {
        return R.string.sidebar_more;
    }

    @Override
    protected int getMoreImage() {
        return R.drawable.ic_sidebar_empty;
    }

    @Override
    protected void onGroupClick() {
        showChooseCategoriesActivity();
    }

    @Override
    protected void onMoreClick() {
        showChooseCategoriesActivity();
    }

    @Override
    protected boolean needCloseSidebarOnGroupClick() {
        return false;
    }

    @Override
    protected boolean needCloseSidebarOnMoreClick() {
        return false;
    }

    private void showChooseCategoriesActivity() {
        Intent intent = new Intent(router.getContext(), ChooseCategoriesActivity.class);
        router.startActivity(intent);
    }

    @Override
    public int getPositionById(long itemId) {
        // Linear scan returning the first index whose favourite id matches, or -1 when none does;
        // for example, ids [4, 9] with itemId 9 give 1.
        for (int i = 0; i < categories.size(); i++) {
            FavouriteCategory category = categories.get(i);
            if (category.getId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
