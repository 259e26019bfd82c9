/*
 * Shows a paged list of notifications in a RecyclerView, fed by NotificationListViewModel and laid
 * out by a PagingListManager. The adapter is built in onCreate, and the paging manager is created
 * in onViewCreated once the recycler exists. Each emission of viewModel.data then flows through
 * pagingListManager.onLoaded. Card clicks mark the item read, open a mail or comment screen and
 * redraw the row, while subscribe clicks swap the card in place. As NotificationReadView it relays
 * MarkReadButtonDelegate's enable and disable calls to the parent NotificationContainerFragment
 * and reloads the list after a mark-all-read.
 */
package ru.pelrorex.modules.profile.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import javax.inject.Inject
import ru.pelrorex.modules.comments.ui.activities.CommentsTreeActivity
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.preferences.MainPreferencesActivity
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.util.IPagingListManager
import ru.pelrorex.modules.core.ui.feed.util.PagingListManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.Events
import ru.pelrorex.modules.profile.databinding.FragmentNotificationsBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.presentation.activities.MailActivity
import ru.pelrorex.modules.profile.presentation.adapters.list.AdBannerDelegate
import ru.pelrorex.modules.profile.presentation.adapters.list.EmptyDataAdapterDelegate
import ru.pelrorex.modules.profile.presentation.adapters.list.ErrorNextPageAdapterDelegate
import ru.pelrorex.modules.profile.presentation.adapters.list.NotificationAdapter
import ru.pelrorex.modules.profile.presentation.adapters.list.NotificationAdapterDelegate
import ru.pelrorex.modules.profile.presentation.delegates.FriendsDelegate
import ru.pelrorex.modules.profile.presentation.delegates.MarkReadButtonDelegate
import ru.pelrorex.modules.profile.presentation.items.MailItem
import ru.pelrorex.modules.profile.presentation.items.MailSystemItem
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.UserCommentItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.profile.presentation.items.utils.UserSubscriptionItemMapper
import ru.pelrorex.modules.profile.presentation.models.Mail
import ru.pelrorex.modules.profile.presentation.viewmodel.NotificationListViewModel
import ru.pelrorex.modules.profile.presentation.views.NotificationCard
import ru.pelrorex.modules.profile.presentation.views.NotificationReadView
import ru.pelrorex.modules.profile.utils.MarginItemDecoration
import ru.pelrorex.modules.utils.callbacks.ACallback
import timber.log.Timber

class NotificationListFragment: BaseFragment(R.layout.fragment_notifications),
    NotificationReadView, PagingListManager.ViewController {

    /**
     * The factory lambda only runs on first access of viewModel, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModel by viewModels<NotificationListViewModel> { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var buttonDelegate: MarkReadButtonDelegate
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var friendsDelegate: FriendsDelegate

    private val binding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)

    /**
     * Shared with NotificationAdapterDelegate, so every notification card reports its clicks,
     * avatar loads and subscribe taps here.
     */
    private val callback = object : NotificationCard.NotificationCardCallback {
        override fun onClick(item: NotificationItem) {
            // The item is marked read in the view model and the unread counter is refreshed before
            // analytics and navigation run.
            viewModel.readNotification(item)
            buttonDelegate.updateUnreadAmount()
            analytics.track(
                "notifications/click",
                Events.createValue(item.type, item.notificationId),
                "notifications/all"
            )

            // Both mail kinds are wrapped in Mail and open MailActivity, and comment items open
            // their thread; any other type is only marked read.
            if (item is MailSystemItem || item is MailItem) {
                val mail = Mail(item)
                MailActivity.start(mail, lifecycleActivity)
            } else if (item is UserCommentItem) {
                CommentsTreeActivity.start(item.commentModel, lifecycleActivity)
            }
            // The item object is changed in place and then redrawn; a null or negative position
            // means it is no longer in the adapter, so nothing is notified.
            item.isUnRead = false
            val itemPos = pagingListManager.getItemPosition(item)
            if (itemPos != null && itemPos >= 0) {
                adapter.notifyItemChanged(itemPos)
            }
        }

        override fun onAvatarLoad(url: String, target: ImageView) {
            imageLoader.loadCircleImage(target, url, R.drawable.ic_avatar_default)
        }

        override fun onClickToSubscribe(item: NotificationItem) {
            // The subscribed id is saved in the view model whether or not the subscription
            // succeeded.
            friendsDelegate.subscribeToUser(item.id) { isOkSubscription ->
                val itemPos = pagingListManager.getItemPosition(item)
                viewModel.saveUserSubscribedItemId(item.id)

                // The context check keeps requireContext from throwing when the result arrives
                // after the fragment is detached.
                if (isOkSubscription && context != null
                    && itemPos != null && itemPos >= 0) {
                    // Swap the card for its mutually-subscribed variant at the same position
                    val userSubItem = UserSubscriptionItemMapper.map(item as UserSubscribedItem, requireContext())

                    // The adapter list is copied and the item at the same index is replaced, e.g.
                    // the old item at index 3 is removed and the mapped one inserted at 3. The
                    // size stays the same, so notifyItemChanged on that one position is enough.
                    val currentList = adapter.items.toMutableList()
                    currentList.removeAt(itemPos)
                    currentList.add(itemPos, userSubItem)

                    adapter.items = currentList
                    adapter.notifyItemChanged(itemPos)
                }
            }
        }
    }

    /**
     * Used by the full-screen error row: the paging manager is put back into its initial loading
     * state and the first page is requested again.
     */
    private val reloadCallback = ACallback {
        pagingListManager.load()
        viewModel.load()
    }
    /**
     * Shown by the empty-data row, it opens the push-notification preferences screen.
     */
    private val onZeroNotificationAction = ACallback {
        startActivity(MainPreferencesActivity.pushIntent(context))
    }
    /**
     * Both are lateinit: the adapter is set in onCreate and the manager in onViewCreated, and any
     * callback reaching them earlier would throw.
     */
    private lateinit var pagingListManager: IPagingListManager
    private lateinit var adapter: NotificationAdapter

    /**
     * Retry from a failed next-page load: the next-page progress row is shown again before the
     * view model fetches that page.
     */
    private val onRetryButtonClicked = View.OnClickListener {
        pagingListManager.progressNextPage()
        viewModel.loadNextPage()
        viewModel.resetUnseen()
    }

    override fun isContentScreen(): Boolean = true

    /**
     * PagingListManager calls this through ViewController when the list needs more, and results
     * come back through viewModel.data.
     */
    override fun loadNextPage(item: Item) {
        viewModel.loadNextPage()
    }

    /**
     * Ends the pull-to-refresh spinner started in the listener set up in onViewCreated.
     */
    override fun stopRefresh() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, so the adapter and its delegates outlive view recreation and are
        // simply reattached to the new recycler.
        initAdapter()
        // friendsDelegate follows the fragment's own lifecycle: onCreate here, onCreateView,
        // onDestroyView and onDestroy below.
        friendsDelegate.onCreate(compatActivity)
        buttonDelegate.setButtonView(this)
    }

    private fun initAdapter() {
        val delegatesManager = AdapterDelegatesManager<Item>()
        delegatesManager.addDelegate(NotificationAdapterDelegate.VIEW_TYPE, NotificationAdapterDelegate(callback))
            .addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
            .addDelegate(ProgressNextPageAdapterDelegate.VIEW_TYPE, ProgressNextPageAdapterDelegate())
            .addDelegate(EmptyDataAdapterDelegate.VIEW_TYPE, EmptyDataAdapterDelegate(onZeroNotificationAction))
            .addDelegate(ErrorNextPageAdapterDelegate.VIEW_TYPE, ErrorNextPageAdapterDelegate(onRetryButtonClicked))
            .addDelegate(ErrorAdapterDelegate.VIEW_TYPE, ErrorAdapterDelegate(reloadCallback))
            .addDelegate(AdBannerDelegate.VIEW_TYPE, AdBannerDelegate())
        adapter = NotificationAdapter(delegatesManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base fragment inflates the layout given to its constructor, and the !! makes a
        // missing view fail at once.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_F5))

        friendsDelegate.onCreateView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside with, adapter would resolve to the recycler's own property, so the fragment's
        // adapter is named with this@.
        with(binding.listRecycler) {
            layoutManager = LinearLayoutManager(this@NotificationListFragment.context)
            adapter = this@NotificationListFragment.adapter
            addItemDecoration(
                MarginItemDecoration(R.dimen.margin_height, R.dimen.margin_width)
            )
        }

        // A new manager is made for each view because it holds this binding's recycler and text
        // view; release in onDestroyView lets go of them.
        pagingListManager = PagingListManager(
            this,
            binding.listRecycler,
            adapter,
            binding.newNotificationTv,
            showAd,
            appConfig.bannerAd
        )
        // Refresh resets the paging state first, then reloads data and the unread counter, so
        // stale rows are not mixed with fresh ones.
        binding.swipeRefresh.setOnRefreshListener {
            pagingListManager.onRefresh()
            viewModel.load()
            buttonDelegate.updateUnreadAmount()
            analytics.track("ptr", "notifications/all")
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never touch
        // a released manager.
        viewModel.data.observe(viewLifecycleOwner, {
            pagingListManager.onLoaded(it)
        })
        // The paging manager shows its loading state before the view model starts, so data cannot
        // arrive before the manager is ready.
        pagingListManager.load()
        viewModel.onStart()
    }

    override fun disableButton() {
        enableButtonFromParentFragment(false)
        Timber.d("Button disabled")
    }

    override fun enableButton() {
        enableButtonFromParentFragment(true)
        Timber.d("Button enabled")
    }

    /**
     * If the parent is not a NotificationContainerFragment, the safe cast yields null and nothing
     * happens.
     */
    private fun enableButtonFromParentFragment(isEnabled: Boolean) {
        (parentFragment as? NotificationContainerFragment)?.enableButton(isEnabled)
    }

    /**
     * message is a string resource id; the Snackbar is shown only while a view exists, but the log
     * line is always written.
     */
    override fun showErrorReadAll(message: Int) {
        view?.let {
            Snackbar.make(it, requireContext().getString(message), Snackbar.LENGTH_LONG).show()
        }
        Timber.d("Error message: $message")
    }

    /**
     * After marking all read, the list restarts from the first page so every card shows as read.
     */
    override fun markAllRead() {
        pagingListManager.onRefresh()
        viewModel.load()
    }

    /**
     * Forwards the mark-read button click to MarkReadButtonDelegate, which then reports back
     * through the NotificationReadView methods.
     */
    override fun onClick() {
        buttonDelegate.buttonClicked()
        Timber.d("Button Clicked in $this")
    }

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onDestroyView() {
        // Teardown runs before super so the manager and delegates drop their references to this
        // view first.
        pagingListManager.release()
        buttonDelegate.onDestroyed()
        friendsDelegate.onDestroyView()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors friendsDelegate.onCreate, which received the activity in this fragment's
        // onCreate.
        friendsDelegate.onDestroy()
    }

    companion object {
        /**
         * Takes no arguments; every instance starts empty and loads its data from the view model.
         */
        fun newInstance() = NotificationListFragment()
    }
}
