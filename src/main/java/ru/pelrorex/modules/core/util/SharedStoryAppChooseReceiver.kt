/*
 * Receives the broadcast sent after the user picks an app in the share chooser and passes the
 * chosen component to SharedStoryShareHelper.
 */
package ru.pelrorex.modules.core.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.services.BaseBroadcastReceiver
import ru.pelrorex.modules.core.util.story.SharedStoryShareHelper

class SharedStoryAppChooseReceiver : BaseBroadcastReceiver() {

    @Inject
    lateinit var sharedStoryShareHelper: SharedStoryShareHelper

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val extras = intent?.extras
        // Falls back to null when the intent or its extras are missing, so the helper is still
        // called, with no component.
        val clickedAppComponent = if (intent != null && extras != null) {
            extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        } else {
            null
        }
        sharedStoryShareHelper.onAppChoose(clickedAppComponent)
    }

    /**
     * Fills the lateinit sharedStoryShareHelper from CoreComponent; it must have run before
     * onReceive reads that field.
     */
    override fun inject(context: Context) {
        (getInjector(context).component() as CoreComponent).inject(this)
    }
}
