/*
 * Shows the main preferences screen inside a toolbar activity and, on a fresh launch, forwards to
 * a sub-screen chosen by an intent extra. createIntent stores a SettingsScreenId under
 * EXTRA_SCREEN. onCreate adds MainPreferencesFragment and reads that extra only when there is no
 * saved state, so a restored activity neither adds a second fragment nor reopens the sub-screen.
 * The night-mode bits captured in onCreate are compared in onConfigurationChanged to restart the
 * screen when the dark theme toggles.
 */
package ru.pelrorex.modules.settings.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PurchasesNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.fragments.MainPreferencesFragment

class MainPreferencesActivity : ToolbarActivity() {

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    @Inject
    lateinit var purchasesNavigator: PurchasesNavigator

    private var nightMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        setTitle(R.string.sidebar_preferences)
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, MainPreferencesFragment.newInstance())
                    .commit()
        }

        val configuration = resources.configuration
        // Kept to compare against later configuration changes; only the night bits are stored, so
        // other uiMode changes never trigger a restart.
        nightMode = getNightMode(configuration)

        if (savedInstanceState == null) {
            when(intent.getSerializableExtra(EXTRA_SCREEN) as SettingsScreenId?) {
                SettingsScreenId.PUSH -> settingsNavigator.openPushSettings(this)
                SettingsScreenId.SUBSCRIPTION -> purchasesNavigator.openPurchases(this)
                SettingsScreenId.APPS -> settingsNavigator.openOurApps(this)
                // MAIN or a missing extra stays on the main list; exhaustive makes the compiler
                // require every enum value to be handled here.
                SettingsScreenId.MAIN, null -> {}
            }.exhaustive
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newNightMode = getNightMode(newConfig)
        if (newNightMode != nightMode) {
            // On Android 12 and newer the screen is reopened through the navigator and this
            // instance finished; older versions recreate in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                settingsNavigator.openMainPreferences(this)
                finish()
            } else {
                recreate()
            }
        }
    }

    private fun getNightMode(configuration: Configuration): Int {
        // Example: a uiMode of UI_MODE_TYPE_NORMAL or UI_MODE_NIGHT_YES keeps only
        // UI_MODE_NIGHT_YES.
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    override fun inject(injector: Injector) {
        (injector.component() as SettingsComponent).inject(this)
    }

    companion object {
        private const val EXTRA_SCREEN = "EXTRA_SCREEN"

        fun createIntent(ctx: Context, screen: SettingsScreenId): Intent {
            val intent = Intent(ctx, MainPreferencesActivity::class.java)
            intent.putExtra(EXTRA_SCREEN, screen)
            return intent
        }
    }
}
