/*
 * Opens the playoff screen from the router with a fixed tag id of 544 and season id 0, ignoring
 * the bundle.
 */
package ru.pelrorex.modules.playoff.runners.sidebar

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.playoff.ui.PlayoffActivity

class PlayoffSidebarRunner : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        val context = router.context
        PlayoffActivity.start(context, 544, 0)
    }
}
