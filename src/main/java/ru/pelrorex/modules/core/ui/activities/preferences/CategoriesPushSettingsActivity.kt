/*
 * Hosts CategoriesPushSettingsFragment inside a frame layout, placing it into the fragment
 * container when the activity is created.
 */
package ru.pelrorex.modules.core.ui.activities.preferences

import android.os.Bundle
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.preferences.CategoriesPushSettingsFragment

class CategoriesPushSettingsActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // Adding the fragment only on first creation keeps a second copy from stacking up after
        // recreation, because the fragment manager restores the existing one from saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container, CategoriesPushSettingsFragment.newInstance(), null
            ).commit()
        }
    }
}
