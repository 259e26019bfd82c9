/*
 * Builds the subscriptions group of the navigation sidebar from the user's favourites and opens
 * the matching screen when an entry is tapped. The constructor loads the list synchronously from
 * the favourites manager. It also subscribes to the manager's change subject, reloading the list
 * and refreshing the sidebar on the main thread after every change. The grouped-item callbacks of
 * the base adapter all read the same favourites list. Clicks go through the router to team,
 * player, tournament, tag or favourites screens.
 */
package ru.pelrorex.runners.sidebar;

import android.content.Context;
import android.content.Intent;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem;
import ru.pelrorex.modules.core.ui.sidebar.GroupedSidebarAdapter;
import ru.pelrorex.modules.match.legacy.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.TournamentActivity;
import ru.pelrorex.modules.match.legacy.ui.fragments.favorites.FavoritesFragment;
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem;
import ru.pelrorex.modules.match.ui.activities.TagActivity;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Адаптер для отображения тегов в сайдбаре
 */
public class FavouriteTagsSidebarAdapter extends GroupedSidebarAdapter {

    /**
     * Holds at most five favourites sorted by id ascending. It is replaced as a whole on every
     * reload and is never modified in place.
     */
    private List<Favorite> favourites;
    private IRouter router;

    public FavouriteTagsSidebarAdapter(IRouter router, FavoritesManager favoritesManager, SidebarItemConfig itemConfig) {
        super(itemConfig);

        // The first load blocks the constructor until the list is ready, so favourites is set
        // before any overridden method can read it.
        loadFavourites(favoritesManager);
        // Each change event rebuilds the list and then calls notifyDataSetChange. Errors from the
        // subject are logged through Timber and not rethrown.
        favoritesManager.getFavouritesChangeSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            loadFavourites(favoritesManager);
            notifyDataSetChange();
        }, Timber::e);

        this.router = router;
    }

    @Override
    public int getPositionById(long id) {
        // Linear search over at most five entries. It matches the identifier set in
        // buildTagDrawerItem and returns -1 for an id that is not shown.
        for (int i = 0; i < favourites.size(); i++) {
            if (favourites.get(i).getId() == id) return i;
        }
        return -1;
    }

    @Override
    protected int getGroupedItemsCount() {
        return favourites.size();
    }

    @Override
    protected int getGroupedItemType(int position) {
        return favourites.get(position).getType();
    }

    @Override
    protected AbstractDrawerItem buildGroupedItem(Context context, int id, int position) {
        // The id argument indexes favourites, while position is passed on to the TagDrawerItem.
        return buildTagDrawerItem(position, favourites.get(id));
    }

    @Override
    protected int getGroupTitle() {
        return R.string.sidebar_subscriptions;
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
    protected boolean onGroupItemClick(int position) {
        // Favourites in an unsupported category always open the tag screen, whatever their type.
        // For supported ones, types -1, 3, 5 and 6 open the tag screen, 1 the team screen and 2
        // the player screen. Type 4 opens the tournament screen using the object id rather than
        // the tag id. Any other type throws IllegalStateException.
        Favorite favorite = favourites.get(position);
        if (Categories.isSupported(favorite.getCategoryId())) {
            switch (favorite.getType()) {
                case -1:
                case 3:
                case 5:
                case 6:
                    showTagActivity(favorite.getTagId());
                    break;
                case 1:
                    showTeamActivity(favorite.getTagId());
                    break;
                case 2:
                    showPlayerActivity(favorite.getTagId());
                    break;
                case 4:
                    showTournamentActivity(favorite.getObjectId());
                    break;
                default:
                    throw new IllegalStateException("favourite type is not supported");
            }
        } else {
            showTagActivity(favorite.getTagId());
        }
        // Every branch that does not throw returns false.
        return false;
    }

    @Override
    protected void onMoreClick() {
        showFavouritesScreen();
    }

    @Override
    protected void onGroupClick() {
        showFavouritesScreen();
    }

    private void loadFavourites(FavoritesManager favoritesManager) {
        // Passes 7 as the exclusion argument, flattens the list, keeps the last five emitted
        // favourites and sorts them by id. For example, emitted ids 12, 3, 40, 7, 9, 21, 5, 30
        // keep 7, 9, 21, 5, 30 and become 5, 7, 9, 21, 30. toBlocking().single() waits on the
        // calling thread for the one sorted list.
        favourites = favoritesManager
                .rxGetFavouritesWithExclude(7)
                .flatMapIterable(favorites1 -> favorites1)
                .takeLast(5)
                .toSortedList((favorite, favorite2) -> (int) (favorite.getId() - favorite2.getId()))
                .toBlocking()
                .single();
    }

    private AbstractDrawerItem buildTagDrawerItem(int position, Favorite favorite) {
        CustomUrlPrimaryDrawerItem drawerItem = new TagDrawerItem(position)
                .withName(favorite.getName())
                .withSelectable(false);

        String imageUrl = favorite.getImageUrl();
        // An icon is set only for a non-empty URL, so favourites without an image show a text-only
        // entry.
        if (!StringUtils.emptyOrNull(imageUrl)) {
            drawerItem.withIcon(imageUrl);
        }
        // The drawer identifier is the favourite id, which getPositionById searches for.
        drawerItem.withIdentifier(favorite.getId());
        return drawerItem;
    }

    /**
     * The "more" entry and the group header both open this screen.
     */
    private void showFavouritesScreen() {
        Intent intent = ContainerActivity.createIntent(router.getContext(), FavoritesFragment.newInstance());
        router.startActivity(intent);
    }

    private void showTagActivity(long id) {
        Intent intent = TagActivity.createIntent(router.getContext(), id);
        router.startActivity(intent);
    }

    private void showTeamActivity(long id) {
        Intent intent = TeamActivity.createIntent(router.getContext(), id);
        router.startActivity(intent);
    }

    private void showPlayerActivity(long id) {
        Intent intent = PlayerActivity.createIntent(router.getContext(), id);
        router.startActivity(intent);
    }

    private void showTournamentActivity(long id) {
        Intent intent = TournamentActivity.createIntent(router.getContext(), id);
        router.startActivity(intent);
    }

}
