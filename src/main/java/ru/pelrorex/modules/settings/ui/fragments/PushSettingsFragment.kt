/*
 * Shows the push notification settings as a list built once from the view model's items and drawn
 * by a delegation adapter with category, setting and divider delegates. A setting row sends its
 * toggle to the view model's onItemCheckedChange and its tap to openSettingsScreen, which opens a
 * further screen chosen by the item's flagId. Dependencies come from SettingsComponent through
 * inject. The view model saves the settings each time the fragment stops, and the screen is
 * reported to analytics on each resume.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingCategoryAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingsDividerAdapterDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.core.databinding.FragmentPushSettingsBinding
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.viewmodels.PushSettingsViewModel

class PushSettingsFragment : BaseFragment(R.layout.fragment_push_settings) {
    /**
     * The binding is built from requireView(), so it may only be read between onViewCreated and
     * view destruction.
     */
    private val binding by viewBindingFragment { FragmentPushSettingsBinding.bind(requireView()) }
    /**
     * Created lazily with the injected factory, so inject must have run before the view model is
     * first touched.
     */
    private val viewModel by viewModels<PushSettingsViewModel> { viewModelFactory }

    @Inject lateinit var settingsNavigator: SettingsNavigator
    @Inject lateinit var favoriteTagsNavigator: FavoriteTagsNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: ListDelegationAdapter<List<Item>>

    companion object {
        @JvmStatic
        fun newInstance() = PushSettingsFragment()
    }

    /**
     * The cast throws if the injector supplies a component other than SettingsComponent.
     */
    override fun inject(injector: Injector) {
        (injector.component() as SettingsComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // A fresh adapter is made for each new view. Items are assigned once and refreshed in
            // full, since nothing here diffs or observes later changes to the list.
            adapter = ListDelegationAdapter(
                PushSettingCategoryAdapterDelegate(),
                PushSettingAdapterDelegate(
                    viewModel::onItemCheckedChange,
                    this@PushSettingsFragment::openSettingsScreen
                ),
                PushSettingsDividerAdapterDelegate()
            )
            recyclerView.adapter = adapter
            adapter.items = viewModel.items
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onStop() {
        // Saving comes before super.onStop, so toggles are persisted every time the screen leaves
        // the foreground, not only when it is destroyed.
        viewModel.saveSettings()
        super.onStop()
    }

    internal fun openSettingsScreen(item: PushSettingItem) {
        // Any other flagId matches no branch, so the tap does nothing.
        when (item.flagId) {
            "fav_tags" -> favoriteTagsNavigator.openFavoriteTags(requireActivity(), true)
            "by_matches" -> settingsNavigator.openMatchPushPreferences(requireActivity())
            "by_sport" -> settingsNavigator.openCategoriesPushSettings(requireActivity())
        }
    }
}
