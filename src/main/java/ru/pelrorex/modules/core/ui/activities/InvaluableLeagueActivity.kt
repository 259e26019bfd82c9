/*
 * A static promo screen under a toolbar. Tapping the container or the button opens an external URL
 * with ACTION_VIEW and tracks a click event. Both the click event and the screen view tracked on
 * each resume use the same fixed appLink as their analytics context.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.OtherEvents
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.ActivityInvaluableLeagueBinding

class InvaluableLeagueActivity : ToolbarActivity() {
    /**
     * Used only as the analytics context for both events and never dispatched.
     */
    private val appLink = AppLink("special/mastercard")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityInvaluableLeagueBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setTitle(R.string.sidebar_invaluable_league)

        binding.container.setOnClickListener {
            click()
        }

        binding.button.setOnClickListener {
            click()
        }
    }

    private fun click() {
        val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://link.example/promo"))
        // The request code 2222 is passed as is. If nothing can handle the intent,
        // startActivityForResult throws ActivityNotFoundException before the tracking line runs.
        startActivityForResult(i, 2222)
        analytics.track(OtherEvents.ClickMasterCardPromo(), appLink)
    }

    override fun onResume() {
        // Runs on every resume, so returning from the external page tracks the screen again.
        analytics.trackScreen(appLink)
        super.onResume()
    }
}
