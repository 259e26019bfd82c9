/*
 * Shows the push-notification settings page for one sport, chosen by a category id from the
 * launching intent. Football ids get the football page and every other id gets the hockey page.
 * pushIntent builds the matching intent.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.settings.ui.fragments.push.FootballPushPreferencesPageFragment;
import ru.pelrorex.modules.settings.ui.fragments.push.HockeyPushPreferencesPageFragment;
import ru.pelrorex.modules.settings.ui.fragments.push.MatchPushPreferencesPageBaseFragment;

public class SinglePushPreferencesActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // If the extra is missing, the screen falls back to the football category id and so shows
        // the football page.
        long categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);

        MatchPushPreferencesPageBaseFragment fragment = Categories.isFootball(categoryId) ? new FootballPushPreferencesPageFragment() : new HockeyPushPreferencesPageFragment();
        // This uses replace with no savedInstanceState check, so after recreation the restored
        // fragment is swapped for a new one instead of being stacked under it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * Writes the id under the same key that onCreate reads.
     */
    public static Intent pushIntent(Context context, long categoryId) {
        Intent intent = new Intent(context, SinglePushPreferencesActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        return intent;
    }
}
