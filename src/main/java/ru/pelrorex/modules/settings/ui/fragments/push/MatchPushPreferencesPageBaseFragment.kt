/*
 * Shows a push-notification preference screen built from an XML resource chosen by a subclass,
 * then appends a category of favorite-match subscriptions taken from the view model. Removing a
 * subscription takes it off the screen at once, but the view model is told only later: when the
 * snackbar closes without undo, when another removal replaces it, or when the fragment is
 * destroyed. Undo puts the preference back instead. The fields removedPreference,
 * subscriptionsCategory and subscriptionsCategoryAdded hold this pending state between the
 * callbacks. Injection in onCreate must run before the view model is first read.
 */
package ru.pelrorex.modules.settings.ui.fragments.push

import android.os.Bundle
import android.view.View
import androidx.annotation.XmlRes
import androidx.fragment.app.createViewModelLazy
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.preferences.SubscriptionPreference
import ru.pelrorex.modules.settings.ui.viewmodels.MatchPushSettingsViewModel
import ru.pelrorex.modules.storage.model.match.FavoriteMatch
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

abstract class MatchPushPreferencesPageBaseFragment : PreferenceFragmentCompat() {
    @Inject
    lateinit var viewModelFactory: MatchPushSettingsViewModel.Factory

    /**
     * Built lazily on first access in this fragment's own store; the factory lambda reads
     * viewModelFactory and favoritesCategory only then, so both must be set by that point.
     */
    private val viewModel: MatchPushSettingsViewModel by createViewModelLazy(
        MatchPushSettingsViewModel::class,
        ViewModelStoreProducer { this },
        factoryProducer = {
            MatchPushSavedStateViewModelFactory(this, arguments) { viewModelFactory.create(favoritesCategory) }
        }
    )

    /**
     * The one subscription hidden from the screen whose removal has not yet been sent to the view
     * model; null when none is pending.
     */
    private var removedPreference: SubscriptionPreference? = null
    private var subscriptionsCategory: PreferenceCategory? = null
    /**
     * The category object is kept even while detached, so this flag tells restore whether it must
     * be reattached first.
     */
    private var subscriptionsCategoryAdded = false

    private fun addMatchSubscriptions(favoriteMatches: List<FavoriteMatch>) {
        // The category is created once only; an empty first list adds no category at all.
        if (subscriptionsCategory == null && favoriteMatches.isNotEmpty()) {
            val category = buildSubscriptionsCategory()
            preferenceScreen.addPreference(category)
            // The list index becomes the order, so a restored item returns to its slot; an item
            // with order 2 comes back between orders 1 and 3.
            favoriteMatches.forEachIndexed { order, favoriteMatch ->
                category.addPreference(buildSubscriptionPreference(favoriteMatch, order))
            }
            subscriptionsCategory = category
            subscriptionsCategoryAdded = true
        }
    }

    private fun buildSubscriptionsCategory(): PreferenceCategory {
        val context = requireContext()
        val preferenceCategory = PreferenceCategory(context)
        preferenceCategory.setTitle(R.string.category_match_subscriptions)
        preferenceCategory.layoutResource = R.layout.view_preference_category
        return preferenceCategory
    }

    private fun buildSubscriptionPreference(favoriteMatch: FavoriteMatch, order: Int): SubscriptionPreference {
        val context = context
        val preference = SubscriptionPreference(context, favoriteMatch, callbacks)
        preference.title = favoriteMatch.name
        preference.summary = viewModel.formatMatchDate(favoriteMatch)
        preference.setIcon(R.drawable.ic_trash)
        preference.layoutResource = R.layout.view_preference_match
        preference.order = order
        return preference
    }

    private val callbacks = SubscriptionPreference.Callbacks { preference ->
        if (isAdded) {
            // Only one removal is held at a time; a second removal before the first snackbar
            // closes commits the first one.
            subscriptionsCategory!!.removePreference(preference)
            removeSubscription()
            removedPreference = preference

            // Removing the last subscription detaches the now-empty category from the screen.
            if (subscriptionsCategory!!.preferenceCount == 0) {
                preferenceScreen.removePreference(subscriptionsCategory!!)
                // Категорию, возможно, придётся вернуть добавить назад
                subscriptionsCategoryAdded = false
            }

            // The snackbar's undo action restores the item, and its callback sends the removal on
            // other dismissals.
            Snackbar.make(listView, R.string.unsubscribed_from_match, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_cancel) { restoreRemovedSubscription() }
                .addCallback(snackbarCallback)
                .show()
        }
    }

    private val snackbarCallback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar, event: Int) {
            // Any dismissal except the undo action or replacement by another snackbar (timeout,
            // swipe) commits the unsubscribe.
            if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE) {
                // Does nothing if the pending removal was already sent or undone, since
                // removedPreference is then null.
                removeSubscription()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application must implement InjectorProvider, or this cast throws ClassCastException.
        val injector = (requireActivity().application as InjectorProvider).injector
        inject(injector)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Every subclass stores its settings in the same SharedPreferences file.
        preferenceManager.sharedPreferencesName = "push_preferences"
        addPreferencesFromResource(preferencesXmlResource)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first emission is used, so the list is built once for the screen and later
        // changes do not rebuild it.
        viewModel.matchSubscriptions
            .take(1)
            .onEach(this::addMatchSubscriptions)
            .launchIn(viewLifecycleScope)
        setDividerHeight(0)
    }

    override fun onStop() {
        // Settings are saved on every stop, not only when the screen is left.
        viewModel.savePushSettings()
        super.onStop()
    }

    override fun onDestroy() {
        // Если снекбар ещё не закрылся и отписка не применена - удаляем
        removeSubscription()
        super.onDestroy()
    }

    private fun removeSubscription() {
        // The field is cleared after the call, so each pending removal reaches the view model at
        // most once.
        removedPreference?.run {
            viewModel.removeSubscription(favoriteMatch)
            removedPreference = null
        }
    }

    private fun restoreRemovedSubscription() {
        removedPreference?.run {
            // Needed after the last item was removed and the category was detached; without it the
            // restored item would go into a group that is not on the screen.
            if (!subscriptionsCategoryAdded) {
                preferenceScreen.addPreference(subscriptionsCategory!!)
            }
            subscriptionsCategory!!.addPreference(this)
            removedPreference = null
        }
    }

    protected fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    @get:XmlRes
    protected abstract val preferencesXmlResource: Int

    /**
     * Passed to the view model factory's create call when the view model is first built.
     */
    protected abstract val favoritesCategory: Long
}
