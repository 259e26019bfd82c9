/*
 * Decides from the remote A/B distribution whether fullscreen ads are shown.
 */
package ru.pelrorex.modules.ads.config.remote

import javax.inject.Inject
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.AbGroup

class AdsRemoteConfig @Inject constructor(
	private val remoteConfig: RemoteConfig
) {

	val isFullscreenEnabled: Boolean
		get() {
			// A user with no assigned group keeps fullscreen ads on.
			val abGroup = remoteConfig.getCustomDistributionGroup(KEY_AB_TEST_FULLSCREEN) ?: return true
			// Only a group resolving to TEST turns them off.
			return AbGroup.byName(abGroup) != AbGroup.TEST
		}

	companion object {
		private const val KEY_AB_TEST_FULLSCREEN = "ab_test_fullscreen"
	}

}
