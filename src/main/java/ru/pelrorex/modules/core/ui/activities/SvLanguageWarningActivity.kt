/*
 * Shows a warning screen with a banner that opens a fixed web page in the browser and a close
 * button that finishes the activity; fullscreen ads are turned off for it. Other code launches it
 * through the intent from getIntent, and a window-insets listener keeps the close button clear of
 * the system bars.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ActivitySvLanguageWarningBinding
import ru.pelrorex.modules.core.util.LinkUtils

class SvLanguageWarningActivity : BaseActivity(R.layout.activity_sv_language_warning) {

	/**
	 * Fullscreen ads are never shown over this screen.
	 */
	override val canShowFullscreenAds: Boolean = false
	private val binding by viewBinding(ActivitySvLanguageWarningBinding::bind)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding.apply {
			// The banner click hands the activity and the fixed link in the companion object to
			// LinkUtils.openInBrowser; the screen itself stays open.
			banner.setOnClickListener { LinkUtils.openInBrowser(this@SvLanguageWarningActivity, language_warning_url) }
			close.setOnClickListener { finish() }
			// keep the close button below the system bars
			ViewCompat.setOnApplyWindowInsetsListener(close) { v, insets ->
				val params = v.layoutParams as FrameLayout.LayoutParams
				// The top margin equals the top system-bar inset, so a 24 px status bar gives the
				// close button a 24 px top margin.
				params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
				v.layoutParams = params
				// Returns the insets unchanged instead of consuming them, so other views can still
				// apply them.
				insets
			}
		}
	}

	companion object {
		/**
		 * Builds an explicit intent with no extras; the caller decides how to start it.
		 */
		fun getIntent(context: Context) = Intent(context, SvLanguageWarningActivity::class.java)

		private const val language_warning_url = "https://short-link.example/language-warning"
	}
}
