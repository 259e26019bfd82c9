/*
 * Feeds the sidebar group titled by sidebar_subscriptions with up to five favourite teams,
 * tournaments and players taken from FavoritesManager. The list is loaded synchronously at
 * construction and reloaded in full whenever the manager's change subject emits, after which the
 * base GroupedSidebarAdapter redraws. The type code stored on each Favorite picks both the drawer
 * item built for a row and the screen opened on tap: 2 for a team, 3 for a tournament, 4 for a
 * player. The header and the "more" entry both open the favourites screen.
 */
package ru.pelrorex.config.sidebar;

import android.content.Context;
import android.content.Intent;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem;
import ru.pelrorex.modules.core.ui.sidebar.GroupedSidebarAdapter;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.ui.activities.TournamentActivity;
import ru.pelrorex.modules.match.ui.fragments.favorites.FavoritesFragment;
import ru.pelrorex.modules.match.ui.sidebar.TagDrawerItem;
import ru.pelrorex.modules.match.ui.sidebar.TournamentDrawerItem;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Адаптер боковушки для показа избранных тегов
 */

public class FavouriteTagsSidebarAdapter extends GroupedSidebarAdapter {
    /**
     * Holds at most five favourites sorted by ascending id; the base adapter's positions index
     * into this list.
     */
    private List<Favorite> favourites;
    private IRouter router;

    public FavouriteTagsSidebarAdapter(IRouter router, FavoritesManager manager,
                                       SidebarItemConfig itemConfig) {
        super(itemConfig);
        loadFavourites(manager);

        // Each change event carries no data that is used; it triggers a fresh blocking reload on
        // the main thread, followed by a redraw.
        manager.getFavouritesChangeSubject().observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignoredEvent -> {
                    loadFavourites(manager);
                    notifyDataSetChange();
                });

        this.router = router;
    }

    @Override
    protected int getGroupedItemsCount() {
        return favourites.size();
    }

    @Override
    protected AbstractDrawerItem buildGroupedItem(Context context, int position, int type) {
        // Any type other than 2, 3 or 4 throws IllegalStateException; teams and players share the
        // tag layout and are told apart by the type passed to TagDrawerItem.
        Favorite favorite = favourites.get(position);

        // 2 - команда, 3 - турнир, 4 - игрок
        switch (type) {
            case 2:
                return buildTagDrawerItem(2, favorite);
            case 3:
                return buildTournamentDrawerItem(favorite);
            case 4:
                return buildTagDrawerItem(4, favorite);
            default:
                throw new IllegalStateException("favourite type is not supported");
        }
    }

    @Override
    protected int getGroupedItemType(int position) {
        // Reports the favourite's stored type code, the same code onGroupItemClick switches on.
        Favorite favorite = favourites.get(position);
        return favorite.getType();
    }

    @Override
    protected boolean onGroupItemClick(int position) {
        Favorite favorite = favourites.get(position);
        // Teams and players are opened by tag id, and tournaments by object id; an unknown type
        // throws before any screen is started.
        switch (favorite.getType()) {
            case 2:
                showTeamActivity(favorite.getTagId());
                break;
            case 3:
                showTournamentActivity(favorite.getObjectId());
                break;
            case 4:
                showPlayerActivity(favorite.getTagId());
                break;
            default:
                throw new IllegalStateException("favourite type is not supported");
        }

        return false;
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
    protected void onGroupClick() {
        showFavouritesScreen();
    }

    @Override
    protected void onMoreClick() {
        showFavouritesScreen();
    }

    private void loadFavourites(FavoritesManager manager) {
        // Passes 1 to rxGetFavouritesWithExclude, flattens the emitted lists into single
        // favourites, keeps only the last five emitted, sorts them by id and blocks until the
        // single resulting list is ready, which is empty when nothing is emitted. Example:
        // favourites emitted with ids 7, 3, 9, 1, 5, 8 leave 3, 9, 1, 5, 8, which are shown as 1,
        // 3, 5, 8, 9.
        favourites = manager
                .rxGetFavouritesWithExclude(1)
                .flatMapIterable(favorites -> favorites)
                .takeLast(5)
                .toSortedList((favorite, favorite2) -> (int) (favorite.getId() - favorite2.getId()))
                .toBlocking()
                .single();
    }

    private AbstractDrawerItem buildTagDrawerItem(int tagType, Favorite favorite) {
        final CustomUrlPrimaryDrawerItem drawerItem =
                new TagDrawerItem(tagType)
                        .withName(favorite.getName())
                        .withSelectable(false);

        // The image URL is applied only when it is non-empty; otherwise no icon is set here.
        String icon = favorite.getImageUrl();
        if (!StringUtils.isEmpty(icon)) {
            drawerItem.withIcon(icon);
        }

        // Identified by the favourite id so that getPositionById can find this row.
        drawerItem.withIdentifier(favorite.getId());
        return drawerItem;
    }

    private AbstractDrawerItem buildTournamentDrawerItem(Favorite favorite) {
        int[] flagIds = favorite.getFlagIds();
        Country country = Country.NO_INFO;

        // The first flag id picks the country flag; with no flag ids, the Country.NO_INFO flag is
        // shown.
        if (!CollectionUtils.isEmpty(flagIds)) {
            country = Countries.get(flagIds[0]);
        }

        return new TournamentDrawerItem()
                .withName(favorite.getName())
                .withIcon(country.flagResId)
                .withSelectable(false);
    }


    private void showPlayerActivity(long playerId) {
        Intent intent = PlayerActivity.createIntent(router.getContext(), playerId);
        router.startActivity(intent);
    }

    /**
     * Both the header and the "more" entry land here, opening FavoritesFragment inside a
     * ContainerActivity.
     */
    private void showFavouritesScreen() {
        Intent intent = ContainerActivity.createIntent(router.getContext(), FavoritesFragment.newInstance());
        router.startActivity(intent);
    }

    private void showTeamActivity(long tagId) {
        Intent intent = TeamActivity.createIntent(router.getContext(), tagId);
        router.startActivity(intent);
    }

    private void showTournamentActivity(long tourId) {
        Intent intent = TournamentActivity.createIntent(router.getContext(), tourId);
        router.startActivity(intent);
    }

    @Override
    public int getPositionById(long itemId) {
        // Linear scan for the first favourite whose id matches itemId, returning -1 when none
        // does.
        for (int i = 0; i < favourites.size(); i++) {
            Favorite favourite = favourites.get(i);
            if (favourite.getId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
