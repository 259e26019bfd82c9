/*
 * Shows push notification settings as a RecyclerView list, filled from the view model's items. A
 * checkbox change on a row is passed to the view model. A tap on a row opens a detail screen
 * chosen by the row's flag. Injected fields must be set before the view model is first read,
 * because its factory comes from injection. Settings are saved each time the fragment stops.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentPushSettingsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.navigator.preferences.FavoriteTagsNavigator
import ru.pelrorex.modules.core.navigator.preferences.MatchEventsPreferencesNavigator
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding
import ru.pelrorex.modules.core.ui.activities.preferences.CategoriesPushSettingsActivity
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingCategoryAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingsDividerAdapterDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.core.ui.viewmodels.PushSettingsViewModel

class PushSettingsFragment : BaseFragment(R.layout.fragment_push_settings) {
    private val binding by viewBindingFragment(FragmentPushSettingsBinding::bind)

    @Inject
    lateinit var newPushSettingsOnboarding: NewPushSettingsOnboarding

    @Inject
    lateinit var favoriteTagsNavigator: FavoriteTagsNavigator

    @Inject
    lateinit var matchEventsPreferencesNavigator: MatchEventsPreferencesNavigator
    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Item>>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lambda runs on first access, which happens in onViewCreated, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel: PushSettingsViewModel by viewModels { viewModelFactory }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rows are drawn by one of three delegates. The setting-row delegate gets two callbacks:
        // check changes go to the view model, and taps go to openSettingsScreen.
        adapter = ListDelegationAdapter(
            PushSettingCategoryAdapterDelegate(),
            PushSettingAdapterDelegate(viewModel::onItemCheckedChange, ::openSettingsScreen),
            PushSettingsDividerAdapterDelegate()
        )
        binding.recyclerView.adapter = adapter
        // Items are read once each time the view is created, so changes made by other screens
        // appear only after the view is recreated.
        adapter.items = viewModel.getItems()
        adapter.notifyDataSetChanged()
    }

    // Opens the detailed settings screen matching the item's flag; other flags are ignored
    private fun openSettingsScreen(item: PushSettingItem) {
        when (item.flagId) {
            "by_sport" ->
                startActivity(
                    Intent(requireContext(), CategoriesPushSettingsActivity::class.java)
                )
            "fav_tags" ->
                favoriteTagsNavigator.openFavoriteTags(requireActivity(), true)
            "by_matches" ->
                matchEventsPreferencesNavigator.openMatchEventsPreferences(requireActivity())
        }
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields, including the factory used by the viewModel delegate.
        injector.component<CoreComponent>().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail screen records the screen start
        // again.
        analytics.trackScreenStart("settings/push_global")
        newPushSettingsOnboarding.notifyNewPushSettingsOpened()
    }

    override fun onStop() {
        // Saves on every stop, including when a detail screen opened from this list covers it.
        viewModel.saveSettings()
        super.onStop()
    }

    companion object {
        fun newInstance(): PushSettingsFragment {
            return PushSettingsFragment()
        }
    }
}
