package ru.pelrorex.modules.core.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.databinding.FragmentAboutAppBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.navigator.DevOptionsNavigator
import ru.pelrorex.modules.utils.text.TextUtils

class AboutAppFragment : BaseFragment(R.layout.fragment_about_app) {

    private val binding by viewBinding(FragmentAboutAppBinding::bind)

    @Inject lateinit var devOptionsNavigator: DevOptionsNavigator
    @Inject lateinit var remoteConfig: CoreRemoteConfig

    private var anniversaryEasterEggClosed = false
    /**
     * Taps since the developer menu last opened; it is held only in memory, so recreating the
     * fragment resets it to zero.
     */
    private var tapCounter = 0

    override fun getTitleRes() = R.string.sidebar_about_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        version.text = appConfig.versionName
        //noinspection deprecation
        about.text = TextUtils.fromHtml(getString(R.string.app_info))
        copyright.text = getString(R.string.app_copyright, appConfig.buildYear)
        cleverLogo.setOnClickListener {
            val uri = Uri.parse(appConfig.cleverUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        appLogo.isSoundEffectsEnabled = false
        // Opens the developer menu after enough taps (or immediately in debug builds)
        appLogo.setOnClickListener {
            // Counted before the check, so with MAGIC_TAP_NUMBER at 10 the tenth tap opens the
            // menu, and in debug builds the first tap does.
            tapCounter++

            if (appConfig.isDebug || tapCounter >= MAGIC_TAP_NUMBER) {
                // Resetting means another full series of taps is needed to open the menu again.
                tapCounter = 0

                devOptionsNavigator.openDevMenu(requireActivity())
            }
        }

        // Only set when the fragment is recreated; on first creation the flag stays false.
        if (savedInstanceState != null) {
            anniversaryEasterEggClosed = savedInstanceState.getBoolean(STATE_ANNIVERSARY_EASTER_EGG_CLOSED)
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreen(OtherApplinks.About())

        // Paired with allowToolbarScroll in onPause, so scrolling is only restricted while this
        // screen is resumed; the ?. call does nothing when toolbarActivity is null.
        toolbarActivity?.restrictToolbarScroll()
    }

    override fun onPause() {
        super.onPause()

        toolbarActivity?.allowToolbarScroll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_ANNIVERSARY_EASTER_EGG_CLOSED, anniversaryEasterEggClosed)
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    companion object {

        private const val STATE_ANNIVERSARY_EASTER_EGG_CLOSED = "STATE_ANNIVERSARY_EASTER_EGG_CLOSED"

        /**
         * Number of logo taps that opens the developer menu outside debug builds.
         */
        private const val MAGIC_TAP_NUMBER = 10

        fun newInstance(): AboutAppFragment {
            return AboutAppFragment()
        }
    }
}
