/*
 * Builds the comments view model factory, seeding its saved-state defaults with the launching
 * intent's extras.
 */
package ru.pelrorex.modules.comments.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SavedStateFactoryProducer(private val componentActivity: ComponentActivity, private val feedActivity: FeedCommentsActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val intent = componentActivity.intent
        // With no intent or no extras, an empty bundle is passed instead of null.
        val bundle = intent?.getExtras() ?: Bundle()
        return SharedViewModelFactory(componentActivity, bundle, feedActivity)
    }
}
