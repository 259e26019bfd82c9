/*
 * Declares an injection entry point that fills in a FeedbackFragment's dependencies.
 */
package ru.pelrorex.modules.feedback.di

import ru.pelrorex.modules.feedback.ui.fragments.FeedbackFragment

interface FeedbackComponent {
    fun inject(fragment: FeedbackFragment)
}
