/*
 * Handles in-app links whose host is onboarding. It launches the tour through a runner built by
 * the lazily injected factory, then returns the shared empty intent instead of building one.
 */
package ru.pelrorex.modules.tour.new_tour.applinks.processors

import android.content.Context
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.util.TourUtil

class TourAppLinkProcessor @Inject constructor(
		@Named(TourUtil.TOUR) private val runnerFactory: Lazy<IRunnerFactory>,
		private val router: MainRouter
) : AppLinkProcessor {

	/**
	 * A link with this host that does not come from the app does not match.
	 */
	override fun matches(appLink: AppLink): Boolean {
		val uri = appLink.uri
		return uri.host == "onboarding" && appLink.isFromApp
	}

	override fun process(appLink: AppLink, context: Context): Intent? {
		runnerFactory
				.get()
				.build()
				.run(router, null)
		return AppLinkProcessor.EMPTY_INTENT
	}

}
