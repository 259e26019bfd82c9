/*
 * Shows the favorites screen: a category tab layout restricted to the categories from only(), a
 * child FavoritesListFragment in main_content, and a floating action menu whose buttons open
 * screens for adding a team, player or tournament to the selected category. The list reports its
 * start and its edit mode through favListener. Each callback sets showFam and re-applies it
 * through resolveFamVisibility, so the menu button is hidden while the list is in edit mode.
 * showFam and showFamMenu are saved in onSaveInstanceState and read back in initFam, which is why
 * fam is looked up before initFam runs. Switching category replaces the list with a new one and
 * closes an open menu.
 */
package ru.pelrorex.ui.fragments.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.ui.activities.AddFavoriteItemActivity;
import ru.pelrorex.ui.activities.AddFavoriteTournamentActivity;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.ui.util.Views;

public class FavoritesFragment extends CategoriesFragment {
    /**
     * Whether the floating menu button is shown at all. It is cleared while the list is in edit
     * mode and saved across recreation.
     */
    private boolean showFam;
    /**
     * Whether the menu is expanded. The toggle listener keeps it current so resolveFamVisibility
     * can reopen the menu after recreation.
     */
    private boolean showFamMenu;

    /**
     * onStart applies the state without animation, while both edit-mode changes animate the button
     * in or out.
     */
    private final FavoritesListFragment.Listener favListener = new FavoritesListFragment.Listener() {
        @Override
        public void onStart() {
            showFam = true;
            resolveFamVisibility(false);
        }

        @Override
        public void onEditModeStarted() {
            showFam = false;
            resolveFamVisibility(true);
        }

        @Override
        public void onEditModeFinished() {
            showFam = true;
            resolveFamVisibility(true);
        }
    };

    /**
     * Set in onInflateView; resolveFamVisibility uses it without a null check, so listener
     * callbacks have to arrive after inflation.
     */
    private FloatingActionMenu fam;

    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tabs_layout, container, false);

        getToolbarActivity().restrictToolbarScroll();

        fam = Views.find(root, R.id.fam);
        // On a fresh start showFam is still false here, so the button stays hidden until the new
        // list's init calls onStart.
        initFam(savedInstanceState);

        initFabs(root);

        // After recreation the child fragment manager restores the list itself, so a new list is
        // only added on a fresh start; the restored list gets its listener in onViewStateRestored.
        if (savedInstanceState == null) {
            initList();
        }

        return root;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // init calls listener.onStart and then the list's restoreInstanceState, which re-applies
        // the saved views and edit mode. The cast relies on the tag set in initList.
        if (savedInstanceState != null) {
            ((FavoritesListFragment) getChildFragmentManager().findFragmentByTag("favorites_list_fragment")).init(favListener);
        }
    }

    /**
     * The list is created for the current selectedCategoryId and replaces whatever is in
     * main_content, under the tag that onViewStateRestored looks up. init runs before the commit;
     * the new fragment has no saved state yet, so only onStart takes effect.
     */
    private void initList() {
        FavoritesListFragment frg = new FavoritesListFragment();

        Bundle args = new Bundle();
        args.putLong("arg_selected_category", selectedCategoryId);
        frg.setArguments(args);
        frg.init(favListener);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.main_content, frg, "favorites_list_fragment")
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreenStart("favourites");
    }

    @Override
    protected void onCategorySwitched() {
        // Each switch builds a new list for the new category instead of reloading the existing
        // one.
        initList();

        if (fam != null && fam.isOpened()) {
            fam.close(true);
        }
    }

    /**
     * After the toggle listener is attached, the restored flags (or the false defaults on a fresh
     * start) are applied at once without animation.
     */
    private void initFam(Bundle savedInstanceState) {
        fam.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(final boolean shown) {
                showFamMenu = shown;
            }
        });

        if (savedInstanceState != null) {
            showFam = savedInstanceState.getBoolean("KEY_SHOW_FAM");
            showFamMenu = savedInstanceState.getBoolean("KEY_SHOW_FAM_MENU");
        }

        resolveFamVisibility(false);
    }

    /**
     * Example: showFam true and showFamMenu true shows the button and opens the menu without
     * animation. showFam false only hides the button and leaves the open or closed state as it is.
     */
    private void resolveFamVisibility(boolean animate) {
        if (showFam) {
            fam.showMenuButton(animate);

            if (showFamMenu) {
                fam.open(false);
            } else {
                fam.close(false);
            }
        } else {
            fam.hideMenuButton(animate);
        }
    }

    private void initFabs(View root) {
        final View fabAddTeam = root.findViewById(R.id.fab_add_team);
        final View fabAddPlayer = root.findViewById(R.id.fab_add_player);
        final View fabAddTournament = root.findViewById(R.id.fab_add_tournament);

        // A long press shows the pressed button's label as a short toast.
        final View.OnLongClickListener fabOnLongClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                int msgResId = 0;

                switch (v.getId()) {
                    case R.id.fab_add_team:
                        msgResId = R.string.add_team;
                        break;

                    case R.id.fab_add_tournament:
                        msgResId = R.string.add_tournament;
                        break;

                    case R.id.fab_add_player:
                        msgResId = R.string.add_player;
                        break;
                }

                Toast.makeText(getActivity(), msgResId, Toast.LENGTH_SHORT).show();

                return true;
            }
        };

        // The menu is closed before the add screen starts. Team and player both use
        // AddFavoriteItemActivity, told apart by the value 2 or 4; the tournament uses its own
        // activity. All three get the selected category.
        final View.OnClickListener fabOnClick = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                fam.close(false);

                Activity activity = getActivity();
                Intent intent = null;

                switch (v.getId()) {
                    case R.id.fab_add_team:
                        intent = AddFavoriteItemActivity.newIntent(activity, 2, selectedCategoryId);
                        break;

                    case R.id.fab_add_tournament:
                        intent = AddFavoriteTournamentActivity.newIntent(activity, selectedCategoryId);
                        break;

                    case R.id.fab_add_player:
                        intent = AddFavoriteItemActivity.newIntent(activity, 4, selectedCategoryId);
                        break;
                }

                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        };

        fabAddTeam.setOnLongClickListener(fabOnLongClick);
        fabAddTournament.setOnLongClickListener(fabOnLongClick);
        fabAddPlayer.setOnLongClickListener(fabOnLongClick);

        fabAddTeam.setOnClickListener(fabOnClick);
        fabAddTournament.setOnClickListener(fabOnClick);
        fabAddPlayer.setOnClickListener(fabOnClick);
    }

    /**
     * Only these two categories are offered as tabs on this screen.
     */
    @Override
    protected Category[] only() {
        return new Category[] { Categories.create(getContext(), Categories.FOOTBALL),
                Categories.create(getContext(), Categories.HOCKEY) };
    }

    @Override
    public int getTitleRes() {
        return R.string.favorites;
    }

    @Override
    protected String getCategoryPreferenceKey() {
        // Preference key under which this screen's selected category is stored.
        return "selected_category_id_favorites";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // initFam reads these back when the fragment is recreated.
        outState.putBoolean("KEY_SHOW_FAM", showFam);
        outState.putBoolean("KEY_SHOW_FAM_MENU", showFamMenu);
    }
}
