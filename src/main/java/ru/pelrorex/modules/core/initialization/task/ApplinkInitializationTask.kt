/*
 * Works out which app link to open at startup from the launch intent, after CoreInitializationTask
 * has run. getUri chooses between the intent's own data URI and a Firebase dynamic link.
 * getAppLinkFromUri turns that URI into an AppLink. If no URI is found, or the URI cannot be
 * resolved, createDefaultApplink supplies either the onboarding tour or the main screen.
 */
package ru.pelrorex.modules.core.initialization.task

import android.content.Intent
import android.net.Uri

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.jsoup.nodes.Element

import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySwitchDiscovery
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.core.util.extensions.await

import timber.log.Timber

class ApplinkInitializationTask @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val appLinkUrlResolver: AppLinkUrlResolver,
    private val appOnboarding: AppOnboarding,
    private val birthdaySpecial: BirthdaySpecial,
    private val birthdaySwitchDiscovery: BirthdaySwitchDiscovery
) : InitializationTask<ApplinkInitializationTask.Params, AppLink>() {

    override val dependencies: List<Class<out InitializationTask<*, *>>> =
        listOf(CoreInitializationTask::class.java)

    override suspend fun execute(
        params: Params?,
        dependResults: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): AppLink {
        // Params are required, and checkNotNull throws if they are null. Both the no-URI case and
        // the unresolvable-URI case end in the same default link.
        val uri = getUri(checkNotNull(params)) ?: return createDefaultApplink()
        return getAppLinkFromUri(uri) ?: createDefaultApplink()
    }

    private suspend fun getUri(params: Params): Uri? {
        val origin = params.intent.data
        // The awaited result is checked with isSuccessful below, so a failed dynamic link lookup
        // is only logged, and the code falls back to the intent data.
        val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(params.intent).await()

        if (pendingDynamicLinkData.isSuccessful) {
            Timber.d("Dynamic link data: ${pendingDynamicLinkData.result}")
        } else {
            Timber.d("Could not retrieve dynamic link data")
        }

        val dynamicLink = pendingDynamicLinkData.takeIf {
            it.isSuccessful
        }?.result?.link ?: return origin

        // The resolved dynamic link wins only when the intent carries no data or its host is the
        // configured dynamic-links host. For example, intent data on any other host is returned
        // unchanged, even if a dynamic link was resolved.
        if (origin == null || origin.host == appConfig.dynamicLinksHost) {
            return dynamicLink
        }

        return origin
    }

    private suspend fun getAppLinkFromUri(uri: Uri): AppLink? {
        // Links to special projects become an empty applink with the URL as fallback
        val firstSegment = uri.pathSegments.getOrNull(0)
        if (AppLinkUrlResolver.run { uri.host.isDomainSupported() } &&
            (firstSegment == "special" || firstSegment == "specials")
        ) {
            return AppLink.Empty().apply {
                fallbackUrl = uri.toString()
            }
        }

        val element: Element = try {
            AppLinkUrlResolver.run { uri.parseLink() }
        } catch (ignored: CancellationException) {
            throw ignored
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        // createAppLink may return null, and execute then falls back to the default link. Only
        // links that resolve get both flags set.
        return appLinkUrlResolver.createAppLink(element, element.baseUri())?.apply {
            isFromPush = true
            isFromApp = true
        }
    }

    /**
     * The onboarding tour takes priority over the main screen. The main screen link is marked to
     * be reordered to the front.
     */
    private fun createDefaultApplink(): AppLink = if (appOnboarding.isNeedToShow()) {
        TourApplinks.Hello()
    } else {
        MainAppLinks.MainActivity(shouldShowBirthdayDiscovery()).apply {
            reorderToFrontFlag = true
        }
    }

    /**
     * Birthday discovery is requested only when the special is active now and its discovery still
     * needs showing.
     */
    private fun shouldShowBirthdayDiscovery() = with(birthdaySpecial) {
        isActiveNow() && birthdaySwitchDiscovery.isNeedToShow
    }

    class Params(val intent: Intent)

    companion object
}
