/*
 * Starts the regular tour by launching NewTourActivity from the router's context, and takes no
 * extras from the bundle.
 */
package ru.pelrorex.modules.tour.config

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity

class TourRunner : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        NewTourActivity.start(router.context)
    }
}
