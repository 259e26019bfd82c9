package ru.pelrorex.modules.core.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

/** "main_activity": the main screen, opening its initial sidebar item when the link asks so. */
class MainActivityAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean = appLink.uri.host == "main_activity"

    override fun process(appLink: AppLink, context: Context): Intent =
        MainActivity.createIntent(context, appLink.extra.getBoolean("EXTRA_OPEN_INITIAL_ITEM", false))
}
