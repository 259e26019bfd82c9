/*
 * Shows the font-size preference screen for one text size family taken from the launching intent.
 * The family sets the toolbar title and is passed to the preferences fragment, which is added to
 * the toolbar layout's container only on a fresh start.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import android.os.Bundle;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.fragments.preferences.FontPreferencesFragment;
import ru.pelrorex.modules.core.user.TextSizeFamily;

public class FontPreferencesActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar);

        // Needs the launching intent to carry a TextSizeFamily under this key, because its title
        // resource is used on the next line.
        TextSizeFamily family = (TextSizeFamily) getIntent().getSerializableExtra("extra_size_kind");
        setTitle(family.titleResId);

        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FontPreferencesFragment.create(family), null)
                    .commit();
        }
    }

    /**
     * The cast requires the injector's component to be a CoreComponent.
     */
    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }
}
