/*
 * Shows an update prompt whose title and body come from preferences, and sends the user to the
 * app's store listing. The host context must implement Listener, which onAttach checks; the host
 * receives close taps, while store taps are handled here. Whether the prompt is blocking is read
 * once in onCreate and decides in onViewCreated whether the close button appears. Store opening
 * tries the market scheme first, aimed at the Play Store app when that app resolves it, and falls
 * back to the web listing.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentVersionUpdateBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.user.AppPreferences

class UpdateVersionFragment : BaseFragment(R.layout.fragment_version_update), View.OnClickListener {
    @Inject
    lateinit var prefs: AppPreferences

    private val binding by viewBindingFragment(FragmentVersionUpdateBinding::bind)

    private lateinit var listener: Listener
    private var isBlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the isBlocked value read below
        // survives recreation of the activity.
        retainInstance = true
        isBlocked = prefs.blocked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        gpButton.setOnClickListener(this@UpdateVersionFragment)
        title.text = prefs.titleUpdate
        caution.text = prefs.textUpdate
        closeButton.setOnClickListener(this@UpdateVersionFragment)
        // When blocked, the close button is GONE and the store button is the only way forward.
        closeButton.visibility = if (isBlocked) View.GONE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host of any other type fails here at attach time, with a message naming this
            // fragment, instead of failing later on a click.
            listener = context as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement Listener from ${UpdateVersionFragment::class.java.simpleName}")
        }
    }

    override fun onClick(v: View?) {
        // Clicks from a view that is not VISIBLE, such as the hidden close button, are ignored.
        if (v != null && v.visibility == View.VISIBLE) {
            if (v.id == R.id.close_button) {
                listener.onCloseButtonClick()
            } else if (v.id == R.id.gp_button) {
                openGpApp()
            }
        }
    }

    private fun openGpApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appConfig.appId))
        // Without a context the list is null, and the intent stays implicit for the system to
        // resolve.
        val resolveInfos = context?.packageManager?.queryIntentActivities(intent, 0)
        // Prefer the Play Store app itself when it can handle the link
        resolveInfos?.forEach {
            if (it.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activity = it.activityInfo
                val componentName = ComponentName(activity.packageName, activity.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setComponent(componentName)
            }
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appConfig.appId)))
        }
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    interface Listener {
        fun onCloseButtonClick()
    }
}
