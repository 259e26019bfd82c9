/*
 * Opens the app list for one app group. The group travels as an intent extra, and the whole extras
 * bundle becomes the arguments of OurAppsFragment, which is placed in the toolbar layout's
 * container.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.settings.ui.fragments.OurAppsFragment;
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem;

public class OurAppsActivity extends ToolbarActivity {

    /**
     * Puts the group under extra_group. Because onCreate hands the whole extras bundle to the
     * fragment, the group reaches the fragment under this same key.
     */
    public static void start(Activity activity, AppGroupItem group) {
        Intent intent = new Intent(activity, OurAppsActivity.class);
        intent.putExtra("extra_group", group);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.prefs_our_apps);
        setContentView(R.layout.activity_toolbar);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it. The our_apps_fragment tag lets it be found later by tag.
        if (savedInstanceState == null) {
            Fragment fragment = new OurAppsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "our_apps_fragment")
                    .commit();
        }
        // This tracking is in onCreate, so it fires once per creation, including a recreation
        // after a configuration change, and not on a plain resume.
        analytics.trackScreenStart("settings/apps");
    }

    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }
}
