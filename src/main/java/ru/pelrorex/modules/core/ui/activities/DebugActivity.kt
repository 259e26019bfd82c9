/*
 * Provides a debug screen whose buttons all go through onButtonClick, which dispatches by view
 * identity. The staging and main switches write a test cookie for three fixed hosts into the
 * injected CookieManager's store and save the server choice in AppPreferences. The other buttons
 * clear caches, open the dependency list, show the base-URL dialog, or flip the VIP flag. Turning
 * VIP on takes three clicks and then a numeric password dialog.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ActivityDebugBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.dialogs.DebugBaseUrlDialogFragment
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.utils.IOUtils

class DebugActivity : ToolbarActivity(R.layout.activity_debug) {

    @Inject internal lateinit var appPreferences: AppPreferences
    @Inject internal lateinit var clipboardManager: ClipboardManager
    @Inject internal lateinit var cookieManager: CookieManager
    @Inject internal lateinit var glide: Glide
    @Inject internal lateinit var prefs: AppPreferences
    @Inject internal lateinit var pushPrefs: PushPreferences

    /**
     * Counts clicks on the VIP toggle while VIP is off. It is reset once it reaches three.
     */
    private var toggleVipClicks: Int = 0
    private val binding: ActivityDebugBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            token.text = pushPrefs.pushToken
            token.setOnLongClickListener {
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("Token", token.text.toString())
                )
                Toast.makeText(this@DebugActivity, "Token copied to clipboard.", Toast.LENGTH_SHORT)
                    .show()
                // Returning true marks the long click as consumed.
                true
            }

            // The two switches mirror the stored flag, so exactly one of them starts checked.
            debugButtonStaging.isChecked = prefs.isTestServerEnabled
            debugButtonMain.isChecked = !prefs.isTestServerEnabled
        }
    }

    fun onButtonClick(view: View) {
        // Views are compared with === against the bound instances, and a view that matches no
        // branch is ignored.
        when {
            view === binding.debugButtonStaging -> {
                setTestCookie("staging")
                prefs.enableTestServer(true)
            }
            view === binding.debugButtonMain -> {
                setTestCookie(null)
                prefs.enableTestServer(false)
            }
            view === binding.debugClearCache -> clearCache()
            view === binding.debugOpenDependenciesScreen -> openDependenciesScreen()
            view === binding.debugChangeDomain -> showChangeDomainDialog()
            view === binding.debugToggleVip -> {
                if (appPreferences.isVip) {
                    toggleVip()
                } else if (++toggleVipClicks >= 3) {
                    toggleVipClicks = 0
                    askPasswordForToggleVip()
                }
            }
        }
    }

    /**
     * A null value removes the cookie and any other value adds it. The hosts are positional:
     * uris[i] is built from domains[i].
     */
    private fun setTestCookie(value: String?) {
        val store = cookieManager.cookieStore
        val domains = arrayOf("www.news-portal.example", "www.fan-forum.example", "www.static-cdn.example")
        val uris = buildUris(domains)

        for ((i, uri) in uris.withIndex()) {
            val domain = domains[i]
            if (null == value) {
                // HttpCookie equality compares name, domain and path but not value, so the
                // placeholder "0" still matches the cookie added earlier.
                store.remove(uri, buildTestCookie(uri, domain, "0"))
            } else {
                store.add(uri, buildTestCookie(uri, domain, value))
            }
        }
    }

    private fun clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so only the
        // disk work goes to the new thread.
        glide.clearMemory()
        // The cache directory is read once here, on the main thread, and the background thread
        // uses that captured File.
        val cacheDir = cacheDir
        object : Thread() {
            override fun run() {
                glide.clearDiskCache()
                IOUtils.clean(cacheDir)
            }
        }.start()
    }

    /**
     * An entry is null where buildUri failed, and the loop in setTestCookie passes that null on.
     */
    private fun buildUris(domains: Array<String>) = arrayOfNulls<URI>(domains.size).also {
        for (i in domains.indices) {
            it[i] = buildUri(domains[i])
        }
    }

    private fun buildUri(domain: String): URI? {
        return try {
            // This builds an http URI with path "/" and no fragment for the given host.
            URI("http", domain, "/", null)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }

    }

    private fun buildTestCookie(url: URI?, domain: String, value: String) =
        HttpCookie("iwannatestingon", value).apply {
            this.domain = domain
            // The path falls back to "/" when the URI is null, so it matches what a successful
            // buildUri would give.
            this.path = url?.path ?: "/"
        }

    private fun openDependenciesScreen() {
        startActivity(DebugDependenciesActivity.createIntent(this))
    }

    private fun showChangeDomainDialog() {
        DebugBaseUrlDialogFragment.newInstance().apply {
            // The dialog cannot be dismissed by back press or outside touch, so only its own
            // buttons close it.
            isCancelable = false
        }.show(supportFragmentManager, null)
    }

    private fun askPasswordForToggleVip() {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The dialog has no title. Only the OK button checks the typed digits against the fixed
        // code, and Cancel does nothing.
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.action_ok) { _, _ ->
                if ("2385" == input.text.toString()) {
                    toggleVip()
                } else {
                    Toast.makeText(this, "неверно", Toast.LENGTH_SHORT).show();
                }
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }
            .show()
    }

    private fun toggleVip() {
        // The stored flag is inverted, and the toast text is chosen by reading the flag after the
        // change.
        appPreferences.setVip(!appPreferences.isVip)
        Toast.makeText(
            this, if (appPreferences.isVip) "отключено" else "включено", Toast.LENGTH_SHORT
        ).show()
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
    }
}
