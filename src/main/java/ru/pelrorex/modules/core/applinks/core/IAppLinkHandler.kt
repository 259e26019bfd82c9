/*
 * Receives resolved AppLinks and is registered against and unregistered from a Context.
 */
package ru.pelrorex.modules.core.applinks.core

import android.content.Context

public interface IAppLinkHandler {
    fun handleAppLink(link: AppLink)

    fun register(ctx: Context)

    fun unregister()
}
