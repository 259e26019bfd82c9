/*
 * App link processor that matches links whose host is about, ignoring path and query. It answers
 * with an explicit intent for the about screen and holds no state.
 */
package ru.pelrorex.modules.core.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity

/** "about": the about-the-app screen. */
class AboutAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean = appLink.uri.host == "about"

    override fun process(appLink: AppLink, context: Context): Intent =
        Intent(context, AboutAppActivity::class.java)
}
