/*
 * Gives tour step fragments a forward-navigation hook: on attach, the host activity is kept if it
 * implements NextButtonHandler, and moveForward delegates to it.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.content.Context

import androidx.annotation.LayoutRes

import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.tour.new_tour.ui.util.NextButtonHandler

abstract class BaseTourFragment(@LayoutRes layout: Int) : BaseFragment(layout) {
    private var nextButtonHandler: NextButtonHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as? NextButtonHandler)?.let { nextButtonHandler = it }
    }

    /**
     * Does nothing when the host activity does not implement NextButtonHandler.
     */
    protected fun moveForward() {
        nextButtonHandler?.handleNextButtonClick()
    }
}
