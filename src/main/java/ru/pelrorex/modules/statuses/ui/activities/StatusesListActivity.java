/*
 * Shows a list of statuses of one type in a toolbar screen. The type travels as a string extra set
 * by createIntent. onCreate turns it into a StatusType, derives the analytics screen name from it,
 * hosts the list fragment and picks the title. onResume reports that screen name each time the
 * screen comes back.
 */
package ru.pelrorex.modules.statuses.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.analytics.Screens;
import ru.pelrorex.modules.statuses.api.StatusType;
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment;

public class StatusesListActivity extends ToolbarActivity {

    private static final String EXTRA_LIST_TYPE = "extra_list_type";

    private String screenName;

    /**
     * setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which lets the intent be
     * started from a context that is not an activity.
     */
    public static Intent createIntent(Context context, String listType) {
        Intent intent = new Intent(context, StatusesListActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, listType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar_coordinator);
        StatusType listType = StatusType.getByName(getIntent().getStringExtra(EXTRA_LIST_TYPE));
        screenName = Screens.getStatusesListScreenName(listType);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        // commitAllowingStateLoss avoids an IllegalStateException if state was already saved.
        if (savedInstanceState == null) {
            StatusesListFragment listFragment = StatusesListFragment.newInstance(listType, screenName, true);
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container, listFragment, "statuses_list_fragment")
                    .disallowAddToBackStack().commitAllowingStateLoss();
        }

        // NEW and NEW_TAG share the "latest" title. Every type not listed falls to the default
        // "rightnow" title.
        int title;
        switch (listType) {
            case NEW:
            case NEW_TAG:
                title = R.string.title_statuses_latest;
                break;
            case MY:
                title = R.string.title_statuses_my_feed;
                break;
            case TOP:
                title = R.string.title_statuses_popular;
                break;
            default:
                title = R.string.title_statuses_rightnow;
        }
        setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // screenName is set in onCreate, which always runs before onResume.
        analytics.trackScreenStart(screenName);
    }

}
