/*
 * Shows the tournament teams screen in a plain frame. Dagger passes a map of runner factories to
 * initTourTeams, which keeps the one under the tour_teams key; onCreate builds a runner from it
 * and lets it place its fragment through a RouterAdapter. Both menu actions simply close the
 * screen.
 */
package ru.pelrorex.modules.core.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.RouterAdapter;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;

public class TourTeamsActivity extends ToolbarActivity {

    public static final String TOUR_TEAMS = "tour_teams";
    private static final String TEAMS = "teams";

    private IRunnerFactory tournamentTeamsRunnerFactory;

    @Inject
    public void initTourTeams(Map<String, IRunnerFactory> teamsRunnerFactoryMap) {
        // The map must contain TOUR_TEAMS; otherwise the field stays null and onCreate fails with
        // a NullPointerException.
        tournamentTeamsRunnerFactory = teamsRunnerFactoryMap.get(TOUR_TEAMS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        runTourTeamsFragment();
    }

    private void runTourTeamsFragment() {
        // Runs on every onCreate, including recreation, so a restored fragment is replaced by a
        // new one; commit throws if the runner calls showFragment after state has been saved.
        tournamentTeamsRunnerFactory.build().run(new RouterAdapter() {
            @Override
            public void showFragment(BaseFragment fragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment, TEAMS)
                        .commit();
            }
        }, null);
    }

    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    @Override
    protected boolean getCanShowFullscreenAds() {
        return false;
    }

    //
    // Callbacks
    //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_country, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Home and save both only finish the activity, and true is returned for every item, so no
        // superclass handling is reached.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.save) {
            finish();
        }

        return true;
    }
}
