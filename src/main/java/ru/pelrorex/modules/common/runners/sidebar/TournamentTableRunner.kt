/*
 * Opens the tournament table for the category id fixed at construction; `run` ignores the bundle
 * and hands the new fragment to the router.
 */
package ru.pelrorex.modules.common.runners.sidebar

import android.os.Bundle
import ru.pelrorex.modules.common.ui.fragments.TournamentTableFragment
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner

class TournamentTableRunner(private val categoryId: Long) : IRunner {
    override fun run(router: IRouter, bundle: Bundle?) {
        router.showFragment(TournamentTableFragment.newInstance(categoryId))
    }
}
