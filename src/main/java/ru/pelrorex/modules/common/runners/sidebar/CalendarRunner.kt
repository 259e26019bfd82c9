/*
 * Opens the calendar screen for one category: `run` ignores its bundle and asks the router to show
 * a fragment built from `categoryId`.
 */
package ru.pelrorex.modules.common.runners.sidebar

import android.os.Bundle
import ru.pelrorex.modules.common.ui.fragments.CalendarFragment
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner

class CalendarRunner(private val categoryId: Long) : IRunner {
    override fun run(router: IRouter, bundle: Bundle?) {
        router.showFragment(CalendarFragment.newInstance(categoryId))
    }
}
