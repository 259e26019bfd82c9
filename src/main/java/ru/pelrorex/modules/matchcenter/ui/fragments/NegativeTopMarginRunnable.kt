package ru.pelrorex.modules.matchcenter.ui.fragments

import android.view.View
import android.view.ViewGroup

/**
 * [Runnable], присваивающий view `topMargin = -measuredHeight`, чтобы спрятать
 * её над верхним краем после измерения.
 */
class NegativeTopMarginRunnable(
    private val view: View,
) : Runnable {

    /**
     * Must run after measuring: before that measuredHeight is 0 and nothing shifts. Height 120
     * gives topMargin -120.
     */
    override fun run() {
        val currentParams = view.layoutParams as ViewGroup.MarginLayoutParams
        currentParams.topMargin = -view.measuredHeight
        view.layoutParams = currentParams
    }
}
