/*
 * Opens the right-now screen through the router, limited to a tag when one is given; the bundle
 * argument is not used.
 */
package ru.pelrorex.modules.statuses.runners.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.statuses.ui.fragments.RightNowFragment

class RightNowRunner(private val tagId: Long = -1) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // Only a positive id selects a tag, so the default -1 and zero both open the unfiltered
        // screen.
        when {
            tagId > 0 -> router.showFragment(RightNowFragment.newInstance(tagId))
            else -> router.showFragment(RightNowFragment.newInstance())
        }
    }
}
