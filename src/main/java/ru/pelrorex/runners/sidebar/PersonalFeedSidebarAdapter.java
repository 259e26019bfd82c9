/*
 * Sidebar adapter with one personal-feed drawer entry that exists only while the user is
 * authorized. The constructor subscribes to auth-state changes, and each change calls
 * notifyDataSetChange so the adapter's data is refreshed. The entry count is 1 when authorized and
 * 0 otherwise. Choosing the entry, by position or by id, has the router show a new
 * PersonalFeedContainerFragment.
 */
package ru.pelrorex.runners.sidebar;

import android.content.Context;
import android.os.Bundle;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem;
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedContainerFragment;

class PersonalFeedSidebarAdapter extends SidebarAdapter {

    private AuthManager authManager;
    private IRouter router;

    public PersonalFeedSidebarAdapter(IRouter router, AuthManager authManager, SidebarItemConfig config) {
        super(config);

        this.authManager = authManager;
        this.router = router;

        // Subscribes in the constructor, so each new adapter listens for auth changes as soon as
        // it exists.
        authManager.onAuthorizationStateChanged().subscribe(this::handleAuth);
    }

    private void handleAuth(Boolean isAuth) {
        notifyDataSetChange();
    }

    @Override
    protected AbstractDrawerItem getItemForPosition(Context ctx, int position, int itemType) {
        // Returns null when the user is not authorized, which matches the count of 0 from
        // getItemsCount.
        if(authManager.isUserAuthorized()) {
            return new DrawerItem()
                    .withSelectable(true)
                    .withIcon(R.drawable.ic_sidebar_personal)
                    .withIconTintingEnabled(true)
                    .withSelectedIconColorRes(R.color.accent)
                    .withName(R.string.sidebar_personal_feed);
        } else {
            return null;
        }
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemsCount() {
        return authManager.isUserAuthorized() ? 1 : 0;
    }

    @Override
    public int getPositionById(long id) {
        // Every id maps to position 1, so the negative check in onSidebarItemChosenById never
        // throws here.
        return 1;
    }

    @Override
    public boolean onSidebarItemChosen(int position, Bundle args) {
        return onSidebarItemChosen(position);
    }

    /**
     * The position is not used: any call shows the personal feed fragment and returns false.
     */
    public boolean onSidebarItemChosen(int position) {
        router.showFragment(PersonalFeedContainerFragment.newInstance());
        return false;
    }

    @Override
    public boolean onSidebarItemChosenById(long id) throws ItemNotFoundException {
        final int pos = getPositionById(id);

        if (pos < 0) {
            throw new ItemNotFoundException();
        }

        // Passes 2, but the single-argument overload ignores it, so the outcome is the same for
        // any value.
        onSidebarItemChosen(pos + 1);

        return false;
    }

    @Override
    public AbstractDrawerItem getItem(Context ctx, int position, Drawer.OnDrawerItemClickListener showFragmentClickListener) {
        // Tags the base item with the config's id. A null item from the unauthorized case is
        // returned unchanged.
        AbstractDrawerItem abstractDrawerItem = super.getItem(ctx, position, showFragmentClickListener);
        if (abstractDrawerItem != null) {
            abstractDrawerItem.withIdentifier(sidebarItemConfig.getId());
        }
        return abstractDrawerItem;
    }
}
