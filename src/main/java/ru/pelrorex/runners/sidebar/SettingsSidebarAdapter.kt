/*
 * Supplies one sidebar entry that opens the main preferences. While the push-settings onboarding
 * asks for it, the entry also shows a "new" badge, and clicking the badge opens push settings in a
 * container activity. Building a badged item may also subscribe to the onboarding's settings-open
 * events, and the first such event calls notifyDataSetChange so the item can be rebuilt.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

import ru.pelrorex.R
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.preferences.MainPreferencesActivity
import ru.pelrorex.modules.core.ui.fragments.preferences.PushSettingsFragment
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem

class SettingsSidebarAdapter(
        sidebarItemConfig: SidebarItemConfig,
        private val router: IRouter,
        private val newPushSettingsOnboarding: NewPushSettingsOnboarding
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Set on the first badged build made with a ComponentActivity and never cleared, so later
     * rebuilds never start a second subscription.
     */
    private var newPushSettingsOpenEventsJob: Job? = null

    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *> {
        return CustomBadgeDrawerItem().apply {
            withSelectable(false)
            withIcon(R.drawable.ic_sidebar_settings)
            withIconTintingEnabled(true)
            withSelectedIconColorRes(R.color.accent)
            withName(R.string.sidebar_preferences)

            if (newPushSettingsOnboarding.shouldShowBadge()) {
                val badgeStyle = BadgeStyle().apply {
                    withColorRes(R.color.sidebar_new_label)
                    withCornersDp(6)
                    withPaddingLeftRightDp(8)
                    withPaddingTopBottomDp(4)
                    withTextColorRes(R.color.white)
                }

                // The badge click goes straight to push settings, while choosing the item itself
                // opens the main preferences through onSidebarItemChosen.
                withOnBadgeClickListener { openPushSettings() }
                withBadgeStyle(badgeStyle)
                withBadge(R.string.sidebar_badge_new)

                // Collection needs lifecycleScope, so any other Context type gets no subscription;
                // the job is cancelled when that lifecycle is destroyed.
                if (newPushSettingsOpenEventsJob == null && context is ComponentActivity) {
                    // take(1) reacts only to the first settings-open event and then completes the
                    // flow.
                    newPushSettingsOpenEventsJob = newPushSettingsOnboarding.settingsOpenEvents
                            .take(1)
                            .onEach { notifyDataSetChange() }
                            .launchIn(context.lifecycleScope)
                }
            }
        }
    }

    private fun openPushSettings() {
        val intent = ContainerActivity.createIntent(router.context, router.context.getString(R.string.push_settings_title), PushSettingsFragment.newInstance(), false)
        router.startActivity(intent)
    }

    /**
     * There is only one item, so every id maps to position 0 and every position maps to type 0.
     */
    override fun getItemsCount() = 1
    override fun getPositionById(id: Long) = 0
    override fun getItemType(position: Int) = 0
    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        router.startActivity(Intent(router.context, MainPreferencesActivity::class.java))
        return false
    }

    /**
     * The id is ignored: it always resolves to position 0 and is chosen with a null bundle.
     */
    override fun onSidebarItemChosenById(id: Long) = onSidebarItemChosen(getPositionById(id), null)
}
