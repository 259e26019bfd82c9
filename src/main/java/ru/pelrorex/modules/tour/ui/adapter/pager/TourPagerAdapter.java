/*
 * Maps pager positions to onboarding page fragments, choosing between two sequences fixed at
 * construction. The simple sequence is push settings then auth; the standard one is team, player
 * and tournament search, then push, then auth. getCount drops the final auth page when the tour
 * version is VIDEO, so the two getItem helpers reach their auth branch only for non-VIDEO
 * versions. Each TourFragment that getItem creates is marked selected when its position equals
 * currentItem.
 */
package ru.pelrorex.modules.tour.ui.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.pelrorex.modules.storage.model.match.TagType;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.analytics.Screens;
import ru.pelrorex.modules.tour.managers.TourVersionManager;
import ru.pelrorex.modules.tour.managers.TourVersionManager.TourVersion;
import ru.pelrorex.modules.tour.ui.fragments.TourAuthFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourPushFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourSearchFragment;

public class TourPagerAdapter extends FragmentPagerAdapter {
    private TourVersionManager.TourVersion tourVersion;
    private boolean simpleTour;
    /**
     * Position treated as selected when pages are created; it starts at 0 and this class never
     * reassigns it.
     */
    private int currentItem = 0;

    public TourPagerAdapter(FragmentManager fm, TourVersionManager.TourVersion tourVersion, boolean simpleTour) {
        // With this behaviour only the visible page is resumed and the other pages stay at
        // STARTED. Page-level onResume logic, such as screen tracking, therefore fires only for
        // the page on screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tourVersion = tourVersion;
        this.simpleTour = simpleTour;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is already attached under its
        // tag, so the selected flag is set once, at creation.
        Fragment fragment = simpleTour ? getSimpleTourFragment(position) : getStandardTourFragment(position);

        if (fragment instanceof TourFragment) {
            ((TourFragment) fragment).setSelected(position == currentItem);
        }

        return fragment;
    }

    private Fragment getSimpleTourFragment(int position) {
        // The screen name is derived from the position alone, so the same position yields the same
        // analytics name in both sequences.
        String screenName = Screens.tourScreenWithPosition(position);
        Fragment result;

        switch (position) {
            case 0:
                result = TourPushFragment.newInstance(screenName);
                break;
            case 1:
            // Position 1 and any higher position fall through to the auth page.
            default:
                result = TourAuthFragment.newInstance(tourVersion, screenName, false);
                break;
        }

        return result;
    }

    private Fragment getStandardTourFragment(int position) {
        String screenName = Screens.tourScreenWithPosition(position);
        Fragment result;

        switch (position) {
            case 0:
                // Each search page is configured with the tag type to search, a title string, a
                // subtitle string and the screen name.
                result = TourSearchFragment.newInstance(TagType.TEAM, R.string.tour_choose_favourite_command, R.string.tour_get_notification_about_matches_and_news, screenName);
                break;
            case 1:
                result = TourSearchFragment.newInstance(TagType.PLAYER, R.string.tour_choose_favourite_player, R.string.tour_news_statistics_and_career_always_it_touch, screenName);
                break;
            case 2:
                result = TourSearchFragment.newInstance(TagType.TOURNAMENT, R.string.tour_choose_favourite_tournament, R.string.tour_get_notification_about_matches_and_news, screenName);
                break;
            case 3:
                result = TourPushFragment.newInstance(screenName);
                break;
            case 4:
            // Position 4 and anything beyond produce the auth page.
            default:
                result = TourAuthFragment.newInstance(tourVersion, screenName, false);
                break;
        }

        return result;
    }

    @Override
    public int getCount() {
        if (simpleTour) {
            // Example: simple mode with VIDEO gives 1 page, push only; any other version gives 2,
            // push and auth.
            return tourVersion == TourVersion.VIDEO ? 1 : 2; // Push + Auth
        } else {
            // Example: standard mode with VIDEO gives 4 pages, so the auth page at position 4 is
            // never shown.
            return tourVersion == TourVersion.VIDEO ? 4 : 5; // team + player + tournament + push + Auth
        }
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives its fragments, so callers can find an existing
     * page with findFragmentByTag. Example: view id 7 and index 2 give "android:switcher:7:2".
     */
    public static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }
}
