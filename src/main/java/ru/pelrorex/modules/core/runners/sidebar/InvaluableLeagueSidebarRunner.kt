/*
 * Opens the league screen as a separate activity through the router's context.
 */
package ru.pelrorex.modules.core.runners.sidebar

import android.content.Intent
import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.ui.activities.InvaluableLeagueActivity

class InvaluableLeagueSidebarRunner : IRunner {
    override fun run(router: IRouter?, extra: Bundle) {
        // The extra bundle is not passed on to the started activity.
        val intent = Intent(router?.context, InvaluableLeagueActivity::class.java)
        router?.startActivity(intent)
    }
}
