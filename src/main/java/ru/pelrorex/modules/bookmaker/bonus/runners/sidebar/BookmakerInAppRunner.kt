/*
 * Opens the bonus flow in a separate ContainerActivity instead of showing it through the router.
 * The router is used only for its context. The assisted factory takes no arguments, so each build
 * gives a new runner with nothing configured.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.content.Intent
import android.os.Bundle
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFlowFragment
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.ui.activities.ContainerActivity

class BookmakerInAppRunner @AssistedInject constructor() : IRunner {

    override fun run(router: IRouter, args: Bundle?) {
        // A new fragment instance is made on each run, so no state carries over from an earlier
        // launch.
        val intent = ContainerActivity.createIntent(router.context, BookmakerBonusFlowFragment.newInstance())
        router.context.startActivity(intent)
    }

    @AssistedFactory
    interface Factory : IRunnerFactory {

        override fun build(): BookmakerInAppRunner
    }
}
