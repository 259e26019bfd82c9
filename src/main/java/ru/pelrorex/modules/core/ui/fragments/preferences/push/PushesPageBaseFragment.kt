/*
 * Shows a push-settings preference screen followed by a category of favourite matches fetched from
 * the start of the current day, where each row can be removed and the removal undone from a
 * snackbar. Subclasses choose the XML resource and the favourites category id. onBindPreferences
 * loads the matches asynchronously and rebuilds the category. When a row reports removal, it
 * disappears at once but is only recorded in removedPreference. The favourite itself is deleted
 * later: when the snackbar ends without undo, when another removal starts, or when the fragment is
 * destroyed.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences.push

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.Snackbar
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.preferences.SubscriptionPreference
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

abstract class PushesPageBaseFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var pushManager: PushManager
    @Inject
    lateinit var favManager: FavoritesManager

    /**
     * Null until the first non-empty load builds it; rows only exist after that, which the
     * non-null assertions below rely on.
     */
    private var subscriptionsCategory: PreferenceCategory? = null
    /**
     * Row hidden by the latest removal whose deletion is still pending; null once it is committed
     * or undone.
     */
    private var removedPreference: SubscriptionPreference? = null
    /**
     * Tells restorePreference whether the category must be put back on the screen before the row.
     */
    private var subscriptionsCategoryAdded: Boolean = false

    /**
     * Passed to FavoritesManager.getMatches as a Long to pick which favourites are listed.
     */
    protected abstract val favoritesCategory: Int
    protected abstract val preferencesXmlResource: Int

    /**
     * One instance shared by every row; it sends a row's removal request into
     * onSubscriptionRemoved.
     */
    private val callbacks = SubscriptionPreference.Callbacks { preference -> this.onSubscriptionRemoved(preference) }

    // Unsubscribes for real unless the snackbar was dismissed via its undo action or replaced
    // by a newer one
    private val snackbarCallback = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            // Timeout, swipe or manual dismissal commit the deletion. Undo has already cleared
            // removedPreference, and on replacement onSubscriptionRemoved commits the earlier row
            // itself.
            if (event != Snackbar.Callback.DISMISS_EVENT_ACTION &&
                event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)
                removeSubscription()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application must implement InjectorProvider, or this cast throws ClassCastException.
        val injectorProvider = requireActivity().application as InjectorProvider
        val coreComponent = injectorProvider.injector.component() as CoreComponent
        coreComponent.inject(this)

        // Injection comes before super.onCreate, which calls onCreatePreferences, so the lateinit
        // managers are set by then.
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating, so the inflated preferences read and write the push_preferences
        // file instead of the default one.
        preferenceManager.sharedPreferencesName = "push_preferences"
        addPreferencesFromResource(preferencesXmlResource)
    }

    override fun onBindPreferences() {
        viewLifecycleScope.launchWhenCreated {
            // Any failure from getMatches becomes null and ends the load silently, leaving no
            // subscriptions category.
            val favoriteMatches = runCatching {
                favManager.getMatches(DateTimeUtils.startOfCurrentDay().timeInMillis, favoritesCategory.toLong())
            }.getOrNull() ?: return@launchWhenCreated

            if (favoriteMatches.isNotEmpty()) {
                val context = preferenceManager.context
                // Drops the category from an earlier bind so repeated binds do not stack
                // duplicates.
                subscriptionsCategory?.let { preferenceScreen.removePreference(it) }
                subscriptionsCategory = buildSubscriptionsCategory(context).also {
                    preferenceScreen.addPreference(it)
                }
                subscriptionsCategoryAdded = true

                // Short, locale-dependent date style for each summary, built from
                // favoriteMatch.time in epoch milliseconds.
                val formatter = DateFormat.getDateInstance(DateFormat.SHORT)
                var i = 0
                for (favoriteMatch in favoriteMatches) {
                    SubscriptionPreference(context, favoriteMatch, callbacks).also {
                        it.title = favoriteMatch.name
                        it.summary = formatter.format(Date(favoriteMatch.time))
                        it.setIcon(R.drawable.ic_trash)
                        it.setLayoutResource(R.layout.view_preference_match)
                        // Order is the list index (0, 1, 2…), so rows keep the sequence getMatches
                        // returned, and a restored row keeps its order value.
                        it.order = i
                        subscriptionsCategory!!.addPreference(it)
                    }
                    i += 1
                }
            }
        }

        setDividerHeight(0)
    }

    private fun onSubscriptionRemoved(preference: SubscriptionPreference) {
        // Ignored when the fragment is detached, because the screen and the listView the snackbar
        // needs are unavailable.
        if (isAdded) {
            subscriptionsCategory!!.removePreference(preference)
            // Commits any earlier pending removal before recording this one, because a CONSECUTIVE
            // dismissal does not commit it; at most one row is pending.
            removeSubscription()
            removedPreference = preference

            // An emptied category is taken off the screen, and the flag is cleared so undo adds it
            // back.
            if (subscriptionsCategory!!.preferenceCount == 0) {
                preferenceScreen.removePreference(subscriptionsCategory!!)
                subscriptionsCategoryAdded = false
            }

            Snackbar.make(listView, R.string.unsubscribed_from_match, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_cancel) { restorePreference() }
                .addCallback(snackbarCallback)
                .show()
        }
    }

    /**
     * Commits at most once: clearing removedPreference turns later calls from the snackbar or
     * onDestroy into no-ops.
     */
    private fun removeSubscription() {
        removedPreference?.let {
            favManager.removeAsync(it.favoriteMatch!!)
            removedPreference = null
        }
    }

    /**
     * Undo path: re-adds the category first if the removal emptied it, then the row; clearing
     * removedPreference keeps the snackbar callback from deleting it.
     */
    private fun restorePreference() {
        removedPreference?.let {
            if (!subscriptionsCategoryAdded)
                preferenceScreen.addPreference(subscriptionsCategory!!)
            subscriptionsCategory!!.addPreference(it)
            removedPreference = null
        }
    }

    override fun onStop() {
        // Runs every time the screen stops, passing false to PushManager.updatePushSettings.
        pushManager.updatePushSettings(false)
        super.onStop()
    }

    override fun onDestroy() {
        // A removal still pending at destruction is committed, so leaving during the snackbar does
        // not act as undo.
        removeSubscription()
        super.onDestroy()
    }

    companion object {
        private fun buildSubscriptionsCategory(context: Context): PreferenceCategory {
            return PreferenceCategory(context).apply {
                setTitle(R.string.category_match_subscriptions)
                setLayoutResource(R.layout.view_preference_category)
            }
        }
    }
}
