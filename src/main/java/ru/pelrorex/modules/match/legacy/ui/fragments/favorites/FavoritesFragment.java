/*
 * Favorites screen limited to the football and hockey categories, showing the favorites list as a
 * child fragment with a search button. When the list enters or leaves edit mode, the listener
 * flips showFab and resolveFabVisibility shows or hides the button. initList creates the list
 * child on first creation and on each category switch. After recreation, onViewStateRestored
 * passes the listener to the restored child instead.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.ui.activities.UniversalSearchActivity;
import ru.pelrorex.modules.core.ui.fragments.CategoriesFragment;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.ui.Views;

@Deprecated
public class FavoritesFragment extends CategoriesFragment {

    private FloatingActionButton fab;

    /**
     * True while the list is not in edit mode; set only by favListener.
     */
    private boolean showFab;

    /**
     * Stored in a final field so the same listener can be given to both new and restored list
     * fragments.
     */
    private final FavoritesListFragment.ScreenModeListener favListener = new FavoritesListFragment.ScreenModeListener() {
        @Override
        public void onStart() {
            showFab = true;
            resolveFabVisibility();
        }

        @Override
        public void onEditModeStarted() {
            showFab = false;
            resolveFabVisibility();
        }

        @Override
        public void onEditModeFinished() {
            showFab = true;
            resolveFabVisibility();
        }
    };

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

        getToolbarActivity().restrictToolbarScroll();

        fab = Views.find(view, R.id.fab);
        // The button opens the universal search screen for adding favorites.
        fab.setOnClickListener(v -> UniversalSearchActivity.start(requireContext()));

        // After recreation the child fragment manager restores the list fragment, so a new one is
        // added only on the first creation. A restored child receives favListener through init in
        // onViewStateRestored, once its own view exists.
        if (savedInstanceState == null) {
            initList();
        }

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Looks the child up by the tag initList used when adding it; the cast assumes the child
        // manager restored a FavoritesListFragment under that tag.
        if (savedInstanceState != null) {
            ((FavoritesListFragment) getChildFragmentManager().findFragmentByTag("favorites_list_fragment")).init(favListener);
        }
    }

    private void initList() {
        FavoritesListFragment favoritesListFragment = new FavoritesListFragment();
        Bundle args = new Bundle();
        // selectedCategoryId comes from CategoriesFragment, so each new list shows the currently
        // chosen category.
        args.putLong("arg_selected_category", selectedCategoryId);
        favoritesListFragment.setArguments(args);
        // The listener is handed over directly rather than through arguments, so it is set here
        // and again on a restored fragment in onViewStateRestored.
        favoritesListFragment.init(favListener);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace, not add, so a category switch swaps out the old list rather than stacking a
        // second one. commit applies the change asynchronously.
        transaction.replace(R.id.fragment_container, favoritesListFragment, "favorites_list_fragment");
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreenStart("favourites");
    }

    @Override
    protected void onCategorySwitched() {
        // Rebuilds the list for the newly selected category.
        initList();
    }

    private void resolveFabVisibility() {
        if (showFab) {
            // Uses the button's own show and hide animations instead of toggling visibility
            // directly.
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    protected Category[] only() {
        return new Category[]{
            Categories.create(requireContext(), Categories.FOOTBALL),
            Categories.create(requireContext(), Categories.HOCKEY)
        };
    }

    @Override
    public int getTitleRes() {
        return R.string.sidebar_subscriptions;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written to the saved state under KEY_SHOW_FAB next to the base class's state.
        outState.putBoolean("KEY_SHOW_FAB", showFab);
    }

    @Override
    protected String getCategoryPreferenceKey() {
        // Keeps this screen's selected category in a preference separate from other category
        // screens.
        return "selected_category_id_favorites";
    }
}
