/*
 * A developer screen that shows current settings and changes them. onCreate copies the push token,
 * server choice, ad-log flag and donation flag from preferences into the bound views. Switch
 * listeners write changes straight back to preferences. Taps arrive in onButtonClick, which
 * dispatches by view identity: server switching, cache clearing, the domain and GraphQL dialogs,
 * the dependencies list, the VIP toggle and the ad log. The server choice also adds or removes a
 * test cookie on three domains in the shared CookieManager. All injected fields must be filled
 * through inject before onCreate reads them.
 */
package ru.pelrorex.modules.dev.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide

import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException

import javax.inject.Inject

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.dev.R
import ru.pelrorex.modules.dev.databinding.ActivityDebugBinding
import ru.pelrorex.modules.dev.di.DevOptionsComponent
import ru.pelrorex.modules.dev.ui.fragments.AdsLogFragment
import ru.pelrorex.modules.dev.ui.fragments.DebugBaseUrlDialogFragment
import ru.pelrorex.modules.dev.ui.fragments.DebugGraphqlEndpointFragment
import ru.pelrorex.modules.utils.IOUtils

class DebugActivity : ToolbarActivity(R.layout.activity_debug) {

    @Inject
    internal lateinit var prefs: AppPreferences
    @Inject
    internal lateinit var pushPrefs: PushPreferences
    @Inject
    internal lateinit var clipboardManager: ClipboardManager
    @Inject
    internal lateinit var cookieManager: CookieManager
    @Inject
    internal lateinit var glide: Glide
    @Inject
    internal lateinit var appPreferences: AppPreferences

    /**
     * Counts taps on the VIP toggle while VIP is off; it is reset to zero on the tap that opens
     * the password prompt.
     */
    private var toggleVipClicks: Int = 0

    private val binding by viewBinding(ActivityDebugBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.token.text = pushPrefs.pushToken

        // Copies the token text as shown in the view; returning true consumes the long press, so
        // no click follows it.
        binding.token.setOnLongClickListener {
            val clip = ClipData.newPlainText("Token", binding.token.text.toString())
            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(this@DebugActivity, "Token copied to clipboard.", Toast.LENGTH_SHORT)
                .show()
            true
        }

        // Both server buttons come from one flag, so they always start in opposite states.
        binding.debugButtonStaging.isChecked = prefs.isTestServerEnabled
        binding.debugButtonMain.isChecked = !prefs.isTestServerEnabled

        binding.enableAdLogs.isChecked = prefs.isAdLogsEnabled
        binding.showAdLogs.isEnabled = prefs.isAdLogsEnabled
        // showAdLogs is re-read from the preference after writing, not taken from isChecked, so
        // the button follows what was stored.
        binding.enableAdLogs.setOnCheckedChangeListener { _, isChecked ->
            prefs.enableAdLogs(isChecked)
            binding.showAdLogs.isEnabled = prefs.isAdLogsEnabled
        }

        // The switch is hidden outside debug config, but its stored value and listener are still
        // set in every build.
        binding.forceEnableDonations.isVisible = config.isDebug
        binding.forceEnableDonations.isChecked = prefs.isDonationsForceEnabled
        binding.forceEnableDonations.setOnCheckedChangeListener { _, isChecked ->
            prefs.setDonationsForceEnabled(isChecked)
        }
    }

    /**
     * Compares against the bound views with ===; a view matching none of them is ignored.
     */
    fun onButtonClick(view: View) {
        when {
            view === binding.debugButtonStaging -> {
                setTestCookie(VALUE_STAGING)
                prefs.enableTestServer(true)
            }
            view === binding.debugButtonMain -> {
                setTestCookie(null)
                prefs.enableTestServer(false)
            }
            view === binding.debugClearCache -> clearCache()
            view === binding.debugOpenDependenciesScreen -> openDependenciesScreen()
            view === binding.debugChangeDomain -> showChangeDomainDialog()
            view === binding.debugChangeGraphqlEndpoint -> showChangeGraphQlEndpointDialog()
            // With VIP on, one tap turns it off. With VIP off, taps are counted: taps 1 and 2 do
            // nothing, and tap 3 resets the counter and asks for the code.
            view === binding.debugToggleVip -> {
                if (appPreferences.isVip) {
                    toggleVip()
                } else if (++toggleVipClicks >= 3) {
                    toggleVipClicks = 0
                    askPasswordForToggleVip()
                }
            }
            view === binding.showAdLogs -> showAdLogs()
        }
    }

    /**
     * A non-null value adds a COOKIE_TEST cookie with that value for each domain; null removes it.
     * Removal can pass "0" because HttpCookie equality compares name, domain and path only, never
     * the value.
     */
    private fun setTestCookie(cookieValue: String?) {
        val store = cookieManager.cookieStore

        val domains = arrayOf(DOMAIN_SPORTS, DOMAIN_TRIBUNA, DOMAIN_S50)
        val urls = buildUris(domains)

        // urls comes from buildUris(domains) with the same length, so index i pairs a domain with
        // its URI.
        val n = domains.size
        for (i in 0 until n) {
            val url = urls[i]
            val domain = domains[i]

            if (cookieValue == null) {
                store.remove(url, buildTestCookie(url, domain, "0"))
            } else {
                store.add(url, buildTestCookie(url, domain, cookieValue))
            }
        }
    }

    /**
     * Glide's memory cache must be cleared on the main thread and its disk cache off it, so the
     * disk cache and the app cache directory are wiped on a new thread.
     */
    private fun clearCache() {
        glide.clearMemory()

        val dir = cacheDir
        Thread {
            glide.clearDiskCache()
            IOUtils.clean(dir)
        }.start()
    }

    /**
     * Returns an array the same length as domains; an entry stays null where buildUri failed.
     */
    private fun buildUris(domains: Array<String>): Array<URI?> {
        val urls = arrayOfNulls<URI>(domains.size)
        val n = urls.size
        for (i in 0 until n) {
            urls[i] = buildUri(domains[i])
        }
        return urls
    }

    /**
     * Builds an http URI with the domain as host and root path; a syntax error is printed and
     * yields null.
     */
    private fun buildUri(domain: String): URI? {
        return try {
            URI("http", domain, "/", null)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The path comes from the URI, or "/" when the URI is null; URIs from buildUri always have
     * path "/", so every cookie here uses "/".
     */
    private fun buildTestCookie(url: URI?, domain: String, cookieValue: String): HttpCookie {
        val cookie = HttpCookie(COOKIE_TEST, cookieValue)
        cookie.domain = domain
        cookie.path = if (url != null && url.path != null) url.path else "/"
        return cookie
    }

    private fun openDependenciesScreen() {
        startActivity(DebugDependenciesActivity.createIntent(this))
    }

    /**
     * Not cancelable, so back presses and outside taps do not dismiss the dialog.
     */
    private fun showChangeDomainDialog() {
        val dialog = DebugBaseUrlDialogFragment.newInstance()
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Same non-cancelable setup as the domain dialog.
     */
    private fun showChangeGraphQlEndpointDialog() {
        val dialog = DebugGraphqlEndpointFragment.newInstance()
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Input is limited to digits. OK compares the text to a fixed code, toggling VIP on a match
     * and showing a toast otherwise; Cancel only closes.
     */
    private fun askPasswordForToggleVip() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.action_ok) { _, _ ->
                val password = input.text.toString()
                if (password == "2385") {
                    toggleVip()
                } else {
                    Toast.makeText(this@DebugActivity, "неверно", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> /** to do nothing */ }.show()
    }

    /**
     * Flips the stored VIP flag; the toast text is chosen from the value read back after the flip.
     */
    private fun toggleVip() {
        appPreferences.setVip(!appPreferences.isVip)
        Toast.makeText(
            this,
            if (appPreferences.isVip) "отключено" else "включено",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hosts a new AdsLogFragment inside ContainerActivity, titled with the given string.
     */
    private fun showAdLogs() {
        startActivity(
            ContainerActivity.createIntent(
                this,
                "Лог рекламы",
                AdsLogFragment(),
                false
            )
        )
    }

    override fun inject(injector: Injector) {
        injector.component<DevOptionsComponent>().inject(this)
    }

    /**
     * The test cookie's name, the three domains it is set on, and the value sent when staging is
     * chosen.
     */
    companion object {

        private const val COOKIE_TEST = "iwannatestingon"
        private const val DOMAIN_SPORTS = "www.site-one.example"
        private const val DOMAIN_TRIBUNA = "www.site-two.example"
        private const val DOMAIN_S50 = "www.site-three.example"

        private const val VALUE_STAGING = "staging"
    }
}
