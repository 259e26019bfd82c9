package ru.pelrorex.modules.core.ui.activities

import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.dev.ui.activities.DebugActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.databinding.ActivityAboutAppBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.utils.text.TextUtils

class AboutAppActivity: ToolbarActivity() {
    companion object {
        private const val APP_LOGO_TAPS_FOR_DEBUG = 10
    }

    @Inject lateinit var appConfig: ApplicationConfig

    /**
     * Kept only in this activity instance, so recreating the activity, for example on rotation,
     * starts the count from zero again.
     */
    private var tapCounter: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAboutAppBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.version.text = config.versionName
        binding.about.text = TextUtils.fromHtml(getString(R.string.app_info))
        binding.copyright.text = getString(R.string.app_copyright, config.buildYear)

        binding.cleverLogo.setOnClickListener {
            val uri = Uri.parse(config.cleverUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        binding.appLogo.apply {
            // Turning off the click sound keeps the counted taps silent.
            isSoundEffectsEnabled = false
            // Repeated taps on the logo open the debug screen
            setOnClickListener {
                // The pre-increment counts the current tap, so with a threshold of 10 the tenth
                // tap opens DebugActivity. Resetting to zero first means another ten taps are
                // needed to open it again.
                if (++tapCounter >= APP_LOGO_TAPS_FOR_DEBUG) {
                    tapCounter = 0
                    val intent = Intent(this@AboutAppActivity, DebugActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(OtherApplinks.About())
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }
}
