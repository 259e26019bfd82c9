/*
 * Shows push preference settings as two swipeable tabs, football and hockey, each backed by its
 * own page fragment. onCreate attaches a ViewPager to the inner adapter and links the tab strip to
 * that pager. onResume reports the screen to analytics, and the static pushIntent helper builds
 * the Intent that opens this activity.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.settings.ui.fragments.push.FootballPushPreferencesPageFragment;
import ru.pelrorex.modules.settings.ui.fragments.push.HockeyPushPreferencesPageFragment;
import ru.pelrorex.modules.utils.ui.Views;

public class PushPreferencesActivity extends ToolbarActivity {

    public static Intent pushIntent(Context context) {
        return new Intent(context, PushPreferencesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_preferences);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PushesPagerAdapter(getSupportFragmentManager()));
        // showToolbar runs on every page switch, including switches made by tapping a tab, because
        // the tab strip drives this same pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showToolbar();
            }
        });

        TabLayout tabs = findViewById(R.id.tabs);
        // Tab labels are read from the adapter's getPageTitle, so position 0 is labelled football
        // and position 1 hockey, matching the fragments that getItem returns.
        tabs.setupWithViewPager(pager);

    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart("settings/push");
    }

    private final class PushesPagerAdapter extends FragmentPagerAdapter {

        public PushesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 yields the hockey page, and with getCount fixed at 2
            // that means only position 1. Adding a page requires changing getItem, getPageTitle
            // and getCount together.
            if (position == 0) {
                //Футбол
                return new FootballPushPreferencesPageFragment();
            } else {
                //Хоккей
                return new HockeyPushPreferencesPageFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.category_football);
            } else {
                return getString(R.string.category_hockey);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
