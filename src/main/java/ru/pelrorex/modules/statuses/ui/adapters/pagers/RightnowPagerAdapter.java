/*
 * Supplies the pages of a tabbed status feed. A signed-in user gets three tabs (own feed, popular,
 * latest) and a guest gets two (popular, latest). getItem turns a position into a
 * StatusesListFragment by asking getStatusesListType for the list type and getAppLink for the
 * link. Both read the current auth state and tagId when they are called, and a page created before
 * setTagId keeps the tag id it was built with.
 */
package ru.pelrorex.modules.statuses.ui.adapters.pagers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.pelrorex.modules.core.applinks.StatusApplinks;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.util.StatusType;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment;

public class RightnowPagerAdapter extends FragmentStatePagerAdapter {

    private AuthManager authManager;
    private Context ctx;

    /**
     * Zero or any negative value means no tag filter, because getAppLink switches to the tag link
     * only when tagId is greater than zero.
     */
    private long tagId = -1;

    public RightnowPagerAdapter(Context ctx, AuthManager authManager, FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state, and neighbouring
        // pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.ctx = ctx;
        this.authManager = authManager;
    }

    @NonNull
    @Override
    public StatusesListFragment getItem(int position) {
        return StatusesListFragment.newInstance(getStatusesListType(position), getAppLink(position), false, tagId, 0);
    }

    public AppLink getAppLink(int position) {
        StatusType type = getStatusesListType(position);

        if (tagId > 0) {
            return StatusApplinks.TagStatusList(type, tagId);
        } else {
            return StatusApplinks.StatusList(type, null);
        }
    }

    @Override
    public int getCount() {
        return authManager.isUserAuthorized() ? 3 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int title = 0;
        switch (position) {
            case 0:
                // A guest has no own feed, so each later tab shifts one slot left.
                // getStatusesListType must keep the same mapping, or titles and lists will
                // disagree.
                title = authManager.isUserAuthorized() ? R.string.title_statuses_my_feed : R.string.title_statuses_popular;
                break;
            case 1:
                title = authManager.isUserAuthorized() ? R.string.title_statuses_popular : R.string.title_statuses_latest;
                break;
            case 2:
                title = R.string.title_statuses_latest;
                break;
        }
        return ctx.getString(title);
    }


    public StatusType getStatusesListType(int position) {
        // The getById value survives only for positions outside 0 to 2. Example: a signed-in user
        // at position 1 gets TOP, while a guest at position 1 gets NEW.
        StatusType type = StatusType.getById(position);
        switch (position) {
            case 0:
                type = authManager.isUserAuthorized() ? StatusType.MY : StatusType.TOP;
                break;
            case 1:
                type = authManager.isUserAuthorized() ? StatusType.TOP : StatusType.NEW;
                break;
            case 2:
                type = StatusType.NEW;
                break;
        }
        return type;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }


}
