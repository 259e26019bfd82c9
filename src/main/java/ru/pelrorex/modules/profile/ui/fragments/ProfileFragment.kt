/*
 * Hosts a user profile as a ViewPager2 of tabs with an options menu that only the owner sees. The
 * view model comes from ProfileSavedStateViewModelFactory, and the userId it holds is used to
 * build the pager adapter. The view model's isOwnProfile flow drives three updates: the adapter's
 * owner flag, a reset to the first tab, and the menu item visibility. An optional starting tab
 * from newInstance is applied only on first view creation.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.NotificationsNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.ProfileEvents
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.ui.adapters.ProfilePagerAdapter
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileViewModel
import ru.pelrorex.modules.profile.util.ProfileTabId

class ProfileFragment : BaseFragment(R.layout.fragment_pager2_with_tabs) {

    @Inject
    lateinit var notificationsNavigator: NotificationsNavigator

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var viewModelFactory: ProfileViewModel.Factory

    private lateinit var pagerAdapter: ProfilePagerAdapter
    /**
     * Optional tab to open first; newInstance writes it, onViewCreated reads it, and it may be
     * null.
     */
    private var initialTab: ProfileTabId? by BundleDelegate(null, null, Fragment::ensureArgs)

    /**
     * Created lazily on first access, which is in onCreate, so viewModelFactory must be injected
     * before then.
     */
    private val viewModel: ProfileViewModel by viewModels(
        factoryProducer = { ProfileSavedStateViewModelFactory(this, arguments, this) }
    )

    private val binding: FragmentPager2WithTabsBinding by viewBinding(FragmentPager2WithTabsBinding::bind)

    override fun getTitleRes(): Int = R.string.profile_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter is built once per fragment instance, so it survives view recreation while
        // the pager it feeds is rebuilt.
        pagerAdapter = ProfilePagerAdapter(this, viewModel.userId)

        // Collected in the fragment's lifecycle scope, not the view's, so emissions can arrive
        // while no view exists.
        lifecycleScope.launch {
            viewModel.isOwnProfile.collect { onOwnProfileCollect(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            pager.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray1))
                adapter = pagerAdapter
                // Keeps one page on each side of the current one alive.
                offscreenPageLimit = 1
            }

            TabLayoutMediator(tabs, pager) { tab: TabLayout.Tab, position: Int ->
                tab.text = pagerAdapter.getPageTitle(position)
            }.attach()

            // Only on first creation, so a recreated fragment does not jump back to the initial
            // tab after the user has moved.
            if (savedInstanceState == null && initialTab != null) {
                pager.currentItem = pagerAdapter.getTabPosition(initialTab!!)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads the flow's current value; onOwnProfileCollect invalidates the menu so this runs
        // again when the value changes.
        val isOwnProfile = viewModel.isOwnProfile.value
        menu.findItem(R.id.action_options).isVisible = isOwnProfile
        menu.findItem(R.id.action_notifications).isVisible = isOwnProfile
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_options -> {
                // When there is no last app link, an AppLink with an empty string is passed
                // instead.
                analytics.track(ProfileEvents.Settings.Open(), analytics.lastAppLink ?: AppLink(""))
                ProfileOptionsFragment.newInstance().show(childFragmentManager, null)
                true
            }
            R.id.action_notifications -> {
                notificationsNavigator.openNotifications(requireActivity())
                analytics.track(ProfileEvents.MenuNotifications(), analytics.lastAppLink ?: AppLink(""))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Updates the adapter flag at once, but defers the page refresh by 600 ms. After that delay
     * the view may have been destroyed, and touching binding then would fail, so it returns early.
     * Otherwise it rebuilds the pages, selects the first tab because the tab set may have changed,
     * and refreshes menu visibility.
     */
    private suspend fun onOwnProfileCollect(isOwnProfile: Boolean) {
        pagerAdapter.isOwnProfile = isOwnProfile
        delay(600)
        if (view == null) return
        pagerAdapter.notifyDataSetChanged()
        binding.tabs.selectTab(binding.tabs.getTabAt(0))

        requireActivity().invalidateOptionsMenu()
    }

    companion object {
        fun newInstance(userId: Long, tabId: ProfileTabId? = null): ProfileFragment =
            ProfileFragment().apply {
                // The user id is placed in the arguments, which the view model factory receives as
                // its default state.
                arguments = bundleOf("EXTRA_USER_ID" to userId)
                initialTab = tabId
            }
    }

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }
}
