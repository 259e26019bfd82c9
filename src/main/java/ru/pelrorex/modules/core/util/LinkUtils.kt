/*
 * Opens a URL in a Custom Tab, first rewriting its host through the application's HostChangeHelper
 * so the link points at an active mirror.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.net.Uri
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.util.customtabs.extensions.createCustomTabsIntent
import ru.pelrorex.modules.core.util.customtabs.extensions.launchWithFallback

class LinkUtils {

    companion object {

        fun openInBrowser(ctx: Context, url: String) {
            val intent = createCustomTabsIntent(ctx)
            val uri = Uri.parse(getHostChangeHelper(ctx).changeHost(url))
            intent.launchWithFallback(ctx, uri)
        }

        private fun getHostChangeHelper(context: Context): HostChangeHelper {
            // Requires the application context to implement InjectorProvider with a CoreComponent;
            // otherwise the casts throw.
            return ((context.applicationContext as InjectorProvider).injector.component() as CoreComponent).hostChangeHelper
        }
    }
}
