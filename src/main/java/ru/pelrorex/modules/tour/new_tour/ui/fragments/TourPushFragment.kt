/*
 * Presents a tour step as a list with a header row and checkable items, backed by a view model
 * scoped to the host activity. Items reach the adapter only after the fragment's enter animation
 * ends. They are loaded at once when there is no enter animation or when the view is restored from
 * saved state. A help dialog lives in the child fragment manager under one tag, and the back
 * callback dismisses it before letting the press through. The next button saves settings through
 * the view model and then moves forward.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourPushNewBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.analytics.TourEvents
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.TourPushHeaderAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourPushAdapterDelegate
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class TourPushFragment : BaseTourFragment(R.layout.fragment_tour_push_new) {

    companion object {

        private const val TAG_HELP = "fragment_help"
        private const val ENTER_ANIMATION_DURATION = 300L

        fun newInstance(): TourPushFragment {
            return TourPushFragment()
        }
    }

    /**
     * Assigned in onViewCreated and read by observeItems, which fills it from the view model.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Item>>

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentTourPushNewBinding by viewBinding(FragmentTourPushNewBinding::bind)

    private val appLink: AppLink = TourApplinks.Notifications()

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then. Scoping to the activity shares this instance with anything else in the same activity
     * that asks for it.
     */
    private val viewModel: TourPushViewModel by activityViewModels { viewModelFactory }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // When closeHelp dismissed the dialog, the press is consumed and nothing else happens.
            if (!closeHelp()) {
                // Disabling this callback first makes the activity's back handling skip it, so the
                // press goes to the next handler instead of re-entering here. Re-enabling
                // afterwards keeps later presses able to close the dialog.
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    // Items are shown only once the enter transition has finished
    override fun onCreateAnimation(fragmentTransition: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            // A value of 0 means no animation resource, so the items are loaded right away instead
            // of waiting for an end event.
            if (nextAnim > 0) {
                val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
                animation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        //do nothing
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        observeItems()
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        //do nothing
                    }
                })
                return animation
            } else {
                observeItems()
            }
        }
        // Exit transitions, and entries with no animation resource, fall back to the default
        // behaviour.
        return super.onCreateAnimation(fragmentTransition, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as NewTourActivity).showPreviousTourScreen()
        }

        binding.toolbar.inflateMenu(R.menu.menu_tour_push)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)

        adapter = ListDelegationAdapter(
            TourPushHeaderAdapterDelegate(),
            tourPushAdapterDelegate(viewModel::onItemCheckedChange)
        )

        binding.recyclerView.adapter = adapter

        // Only a fresh start animates the rows. A restored view clears the layout animation and
        // shows items immediately.
        if (savedInstanceState == null) {
            binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_tour_push
            )
            binding.recyclerView.setLayoutAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // The view at position 0 drops its layout animation and instead slides in from
                    // 10dp above over ENTER_ANIMATION_DURATION, which is 300 ms.
                    val layoutManager = binding.recyclerView.layoutManager
                    val firstView = layoutManager?.findViewByPosition(0)
                    if (firstView != null) {
                        firstView.clearAnimation()
                        AnimUtils.viewEnter(
                            firstView,
                            translationY = (-10).dpToPxF(requireContext())
                        ).setDuration(ENTER_ANIMATION_DURATION)
                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    //do nothing
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    //do nothing
                }
            })
        } else {
            binding.recyclerView.layoutAnimation = null
            observeItems()
        }

        binding.buttonNext.setOnClickListener {
            // Settings are saved before moveForward, so they are in the view model before the next
            // screen is shown.
            viewModel.saveSettings()
            moveForward()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the help dialog or another screen tracks the
        // screen again.
        analytics.trackScreen(appLink)
    }

    override fun inject(injector: Injector) {
        (injector.component() as TourComponent).inject(this)
    }

    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_help -> {
                showHelp()
                true
            }
            else -> false
        }
    }

    private fun observeItems() {
        // The whole list is replaced and redrawn. scheduleLayoutAnimation has a visible effect
        // only when a layout animation is still set, as it is on a fresh start.
        adapter.setItems(viewModel.items)
        adapter.notifyDataSetChanged()
        binding.recyclerView.scheduleLayoutAnimation()
    }

    private fun showHelp() {
        // Checking the tag prevents a second dialog when the help item is tapped again while one
        // is open.
        if (childFragmentManager.findFragmentByTag(TAG_HELP) == null) {
            analytics.track(TourEvents.Notifications.Help(true), appLink)
            TourPushHelpDialogFragment.newInstance()
                .show(childFragmentManager, TAG_HELP)
        }
    }

    private fun closeHelp(): Boolean {
        // The safe cast yields null if the tag is missing or holds another fragment type. In that
        // case the method returns false and nothing is dismissed.
        val fragment = childFragmentManager.findFragmentByTag(TAG_HELP) as? TourPushHelpDialogFragment
        fragment?.dismiss()
        return fragment != null
    }
}
