/*
 * Screen for one olympic team. start places the country id in the launching Intent. onCreate reads
 * that id, sets the toolbar title from the Countries lookup when one is known, and adds
 * OlympicsTeamFragment for that id on first creation only.
 */
package ru.pelrorex.modules.olympics.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsTeamFragment;

public class OlympicsTeamActivity extends ToolbarActivity {

    private static final String EXTRA_COUNTRY_ID = "extra_country_id";

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OlympicsTeamActivity.class);
        intent.putExtra(EXTRA_COUNTRY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olympics_team);
        // A missing extra yields 0, and this 0 is still passed to Countries.get and to the
        // fragment.
        int countryId = getIntent().getIntExtra(EXTRA_COUNTRY_ID, 0);
        // The title is replaced only when the lookup result is not Country.NO_INFO; otherwise the
        // activity keeps its default title.
        if (Countries.get(countryId) != Country.NO_INFO) {
            setTitle(Countries.get(countryId).nameResId);
        }
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, OlympicsTeamFragment.create(countryId), null)
                    .commit();
        }
    }

}
