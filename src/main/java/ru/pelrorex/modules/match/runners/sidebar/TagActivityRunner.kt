/*
 * Opens four TournamentActivity screens in a row on the router's context, each with a fixed id and
 * true, and the last three also with a number; params is not read.
 */
package ru.pelrorex.modules.match.runners.sidebar

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.match.ui.activities.TournamentActivity

class TagActivityRunner : IRunner {
    override fun run(router: IRouter, params: Bundle?) {
        TournamentActivity.start(router.context, 1363803L, true)

        TournamentActivity.start(router.context, 70056829L, true, 2)

        TournamentActivity.start(router.context, 1685179L, true, 1)

        TournamentActivity.start(router.context, 1694525L, true, 3)
    }
}
