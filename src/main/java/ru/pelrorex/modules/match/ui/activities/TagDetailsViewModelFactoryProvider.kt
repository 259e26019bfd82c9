/*
 * Creates the saved-state factory for the tag details view model and seeds it with the launching
 * intent's extras as default arguments.
 */
package ru.pelrorex.modules.match.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TagDetailsViewModelFactoryProvider(
    private val componentActivity: ComponentActivity,
    private val tagDetailsActivity: TagDetailsActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // A missing intent and an intent without extras both yield an empty Bundle, so defaultArgs
        // is never null here.
        val extras = componentActivity.intent?.extras ?: Bundle()
        // componentActivity is the registry owner, while tagDetailsActivity supplies
        // viewModelFactory. Each call builds a new factory.
        return SavedStateTagDetailsViewModelFactory(
            owner = componentActivity,
            defaultArgs = extras,
            activity = tagDetailsActivity
        )
    }
}
