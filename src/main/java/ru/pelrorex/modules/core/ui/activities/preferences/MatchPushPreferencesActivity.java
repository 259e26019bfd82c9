/*
 * Shows football and hockey push-notification settings as two swipeable tabs. onCreate inflates
 * the view binding and sets an adapter that builds one page fragment per sport. It then links the
 * tab strip to the pager, so tab labels come from the adapter's titles. Every page switch calls
 * showToolbar, and each resume reports the screen to analytics.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.databinding.ActivityPushPreferencesBinding;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.settings.ui.fragments.push.FootballPushPreferencesPageFragment;
import ru.pelrorex.modules.settings.ui.fragments.push.HockeyPushPreferencesPageFragment;

public class MatchPushPreferencesActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityPushPreferencesBinding binding = ActivityPushPreferencesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The adapter is built from this activity, so its page fragments belong to the activity's
        // fragment manager.
        PushesPagerAdapter adapter = new PushesPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // Calls showToolbar whenever a different page becomes selected.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                showToolbar();
            }
        });
        // The mediator is attached after the adapter is set because attach needs the pager's
        // adapter. It then makes one tab per adapter item and labels it through getPageTitle.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> {
            tab.setText(adapter.getPageTitle(position));
        }).attach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking is done in onResume rather than onCreate, so each return to this screen is
        // counted again.
        analytics.trackScreenStart("settings/push");
    }

    /**
     * Builds an explicit intent with no extras; the pager always opens with the same two pages.
     */
    public static Intent pushIntent(Context context) {
        return new Intent(context, MatchPushPreferencesActivity.class);
    }

    /**
     * The class is non-static so getPageTitle can call the activity's getString. Position 0 maps
     * to football and any other position maps to hockey.
     */
    private final class PushesPagerAdapter extends FragmentStateAdapter {

        public PushesPagerAdapter(FragmentActivity a) {
            super(a);
        }

        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new FootballPushPreferencesPageFragment() : new HockeyPushPreferencesPageFragment();
        }

        public CharSequence getPageTitle(int position) {
            return position == 0 ? getString(R.string.category_football) : getString(R.string.category_hockey);
        }

        @Override
        public int getItemCount() {
            // This count must stay in step with createFragment and getPageTitle, which treat only
            // position 0 as distinct.
            return 2;
        }

    }

}
