/*
 * Base class for the onboarding tour screens. On attach it keeps the host activity if that
 * activity implements NextButtonHandler. moveForward then passes the next-step request to that
 * host.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.content.Context

import androidx.annotation.ContentView
import androidx.annotation.LayoutRes

import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.tour.new_tour.ui.util.NextButtonHandler

abstract class NewTourFragment
@ContentView constructor(
    @LayoutRes layoutRes: Int,
) : BaseFragment(layoutRes) {

    private var nextButtonHandler: NextButtonHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().let {
            if (it is NextButtonHandler) {
                nextButtonHandler = it
            }
        }
    }

    // Does nothing when the host activity is not a NextButtonHandler.
    protected fun moveForward() {
        nextButtonHandler?.handleNextButtonClick()
    }
}
