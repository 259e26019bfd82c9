/*
 * Shows one web page inside the toolbar layout, hosting it in a fragment and offering menu actions
 * to open it in a browser or go fullscreen. Callers go through start, which stores the address in
 * the intent; onCreate reads it back into url before the fragment or the menu needs it.
 */
package ru.pelrorex.modules.core.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.commit

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.fragments.SimpleWebPageFragment
import ru.pelrorex.modules.utils.AndroidUtils

class WebPageActivity : ToolbarActivity(R.layout.activity_toolbar) {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required, and an intent without it fails here with a NullPointerException.
        url = intent.getStringExtra(EXTRA_URL)!!
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, SimpleWebPageFragment.newInstance(url))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_page, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_open_in_browser -> {
                AndroidUtils.openUrlInBrowser(this, url)
                // Once the page is handed to the browser, this screen is closed.
                finish()
            }
            item.itemId == R.id.action_fullscreen -> AndroidUtils.turnOnFullscreenMode(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun start(ctx: Context, url: String) {
            ctx.startActivity(createIntent(ctx, url))
        }

        private fun createIntent(context: Context, url: String) = Intent(context, WebPageActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .apply {
                // Starting an activity from a non-Activity context, such as an application
                // context, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
    }
}
