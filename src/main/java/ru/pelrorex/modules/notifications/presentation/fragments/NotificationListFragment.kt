/*
 * Shows a paged list of notifications in a RecyclerView. Each non-null page from the view model
 * goes to a paging list manager, which also gets the recycler, the adapter and the
 * new-notifications label. Tapping a card marks it read in the view model, refreshes the unread
 * count through the mark-read button delegate, opens mail, a comment tree or a profile depending
 * on the item type, and redraws that row. The adapter is built in onCreate, but the paging manager
 * is built in onViewCreated and released in onDestroyView, so code that uses pagingListManager
 * must run between those two calls.
 */
package ru.pelrorex.modules.notifications.presentation.fragments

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
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.comments.ui.activities.CommentsTreeActivity
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.analytics.NotificationsEvents
import ru.pelrorex.modules.notifications.applinks.NotificationsApplinks
import ru.pelrorex.modules.notifications.databinding.FragmentNotificationsBinding
import ru.pelrorex.modules.notifications.di.NotificationsComponent
import ru.pelrorex.modules.notifications.presentation.activities.MailActivity
import ru.pelrorex.modules.notifications.presentation.adapters.list.NotificationAdapter
import ru.pelrorex.modules.notifications.presentation.delegates.FriendsDelegate
import ru.pelrorex.modules.notifications.presentation.delegates.MarkReadButtonDelegate
import ru.pelrorex.modules.notifications.presentation.items.MailItem
import ru.pelrorex.modules.notifications.presentation.items.MailSystemItem
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.UserCommentItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedMutuallyItem
import ru.pelrorex.modules.notifications.presentation.items.utils.UserSubscriptionItemMapper
import ru.pelrorex.modules.notifications.presentation.models.Mail
import ru.pelrorex.modules.notifications.presentation.viewmodel.NotificationListViewModel
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard
import ru.pelrorex.modules.notifications.presentation.views.NotificationReadView
import ru.pelrorex.modules.notifications.utils.MarginItemDecoration
import ru.pelrorex.modules.notifications.utils.paging.IPagingListManager
import ru.pelrorex.modules.notifications.utils.paging.PagingListManager
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class NotificationListFragment : BaseFragment(R.layout.fragment_notifications), NotificationReadView,
    PagingListManager.ViewController {

    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var buttonDelegate: MarkReadButtonDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var friendsDelegate: FriendsDelegate

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    @Inject
    lateinit var profileNavigator: ProfileNavigator

    /**
     * Created lazily with the injected factory, so viewModelFactory must already be injected the
     * first time viewModel is read.
     */
    private val viewModel: NotificationListViewModel by viewModels { viewModelFactory }
    private val appLink = NotificationsApplinks.NotificationsAll()

    /**
     * A single callback object is passed to the adapter and shared by every notification card.
     */
    private val callback = object : NotificationCard.NotificationCardCallback {
        override fun onClick(item: NotificationItem) {
            viewModel.readNotification(item)
            buttonDelegate.updateUnreadAmount()
            analytics.track(NotificationsEvents.ClickNotification(item), appLink)
            // The when has no else branch, so any other item type is only marked read and redrawn,
            // and nothing is opened.
            when (item) {
                is MailItem, is MailSystemItem -> {
                    MailActivity.start(Mail(item), activity)
                }
                is UserCommentItem -> {
                    // A comment tree opens only when the model has a document and at least one
                    // comment. If not, the tap still marks the item read but opens nothing.
                    if (item.commentModel.miniDoc != null && item.commentModel.commentList.isNotEmpty()) {
                        CommentsTreeActivity.start(item.commentModel, activity)
                    }
                }
                is UserSubscribedItem -> {
                    openProfile(item.userId)
                }
                is UserSubscribedMutuallyItem -> {
                    openProfile(item.userId)
                }
            }
            // The flag is cleared on the item the adapter already holds, so the row rebind below
            // shows it as read without waiting for a reload.
            item.unRead = false
            // The row is found by notificationId rather than by instance, so a matching item still
            // counts even if the list holds a different object. A null or negative position means
            // the item is not in the list, and no rebind happens.
            val itemPosition = pagingListManager.getItemPosition { i ->
                i is NotificationItem && i.notificationId == item.notificationId
            }
            if (itemPosition != null && itemPosition >= 0) {
                adapter.notifyItemChanged(itemPosition)
            }
        }

        override fun onAvatarLoad(url: String, target: ImageView) {
            imageLoader.loadCircleImage(
                url,
                target,
                R.drawable.ic_avatar_default,
            )
        }

        override fun onClickToSubscribe(item: UserSubscribedItem) {
            // The subscribe result arrives through a callback. The user id is saved in the view
            // model whether or not the subscription succeeded.
            friendsDelegate.subscribeToUser(item.userId) { subscribed ->
                val itemPosition = pagingListManager.getItemPosition(item)
                viewModel.saveUserSubscribedItemId(item.userId)
                // The list is changed only when the subscription succeeded, the fragment still has
                // a context and the item is still in the list. For example, at position 3,
                // removeAt(3) followed by add(3, mutualItem) keeps the size and the neighbouring
                // rows, so only row 3 needs notifyItemChanged.
                if (subscribed && context != null && itemPosition != null && itemPosition >= 0) {
                    // Replace the item in place with its mutual-subscription version
                    val mutualItem = UserSubscriptionItemMapper.map(item, context!!)
                    val items = adapter.items.toMutableList()
                    items.removeAt(itemPosition)
                    items.add(itemPosition, mutualItem)
                    adapter.items = items
                    adapter.notifyItemChanged(itemPosition)
                }
            }
        }
    }

    /**
     * Action for the empty-list state: it opens the main preferences screen from the hosting
     * activity.
     */
    private val onZeroNotificationAction = ACallback {
        val context = requireActivity()
        settingsNavigator.openMainPreferences(context)
    }

    /**
     * Retry first shows next-page progress in the list, then asks the view model for that page and
     * resets the unseen counter.
     */
    private val onRetryButtonClicked =
        View.OnClickListener {
            pagingListManager.progressNextPage()
            viewModel.loadNextPage()
            viewModel.resetUnseen()
        }

    private lateinit var adapter: NotificationAdapter

    private lateinit var pagingListManager: IPagingListManager

    /**
     * Called by the paging manager when it needs more data. The item argument is not used, because
     * the view model keeps track of the next page.
     */
    override fun loadNextPage(item: Item) {
        viewModel.loadNextPage()
    }

    override fun stopRefresh() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The adapter is created here rather than with the view, so the same instance is reattached
     * whenever the view is recreated. The fragment is also registered as the button delegate's
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        friendsDelegate.onCreate(compatActivity)
        buttonDelegate.buttonView = this
    }

    /**
     * The adapter's fourth argument is reload, which restarts the paging manager and the view
     * model together.
     */
    private fun initAdapter() {
        adapter = NotificationAdapter(
            callback,
            onZeroNotificationAction,
            onRetryButtonClicked,
            this::reload,
        )
    }

    /**
     * The base view is assumed to be non-null. It gets a grey background and is handed to
     * friendsDelegate, which gets onCreateView here to match its other lifecycle calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = super.onCreateView(inflater, container, savedInstanceState)!!
        .apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_F5))
            friendsDelegate.onCreateView(this)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            listRecycler.layoutManager = LinearLayoutManager(context)
            listRecycler.adapter = adapter
            listRecycler.addItemDecoration(
                MarginItemDecoration(
                    R.dimen.margin_height,
                    R.dimen.margin_width,
                ),
            )
            // A new paging manager is built for each view because it holds that view's recycler
            // and label. It replaces the one released in onDestroyView.
            pagingListManager =
                PagingListManager(
                    requireContext(),
                    this@NotificationListFragment,
                    listRecycler,
                    adapter,
                    newNotificationTv,
                    showAd = showAd,
                )
            // Pull-to-refresh resets the paging state before reloading, so the new first page is
            // not appended to the old pages. It also refreshes the unread count and tracks the
            // gesture.
            swipeRefresh.setOnRefreshListener {
                pagingListManager.onRefresh()
                viewModel.load()
                buttonDelegate.updateUnreadAmount()
                analytics.track(NotificationsEvents.P2R(appLink))
            }
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed and never feeds a released paging manager. Null values are skipped.
            viewModel.data
                .filterNotNull()
                .onEach { data -> pagingListManager.onLoaded(data) }
                .launchIn(viewLifecycleScope)

            // The paging manager begins its load before the view model's onStart, so it is already
            // waiting when the first data arrives.
            pagingListManager.load()
            viewModel.onStart()
        }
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
     * The request only has an effect when the parent is a NotificationContainerFragment. Under any
     * other parent, the button state is not changed.
     */
    private fun enableButtonFromParentFragment(enabled: Boolean) {
        val fragment = parentFragment
        if (fragment is NotificationContainerFragment) {
            fragment.enableButton(enabled)
        }
    }

    /**
     * When the view is already gone, no Snackbar is shown and the error is only logged.
     */
    override fun showErrorReadAll(messageResId: Int) {
        view?.let {
            Snackbar.make(it, requireContext().getString(messageResId), Snackbar.LENGTH_LONG).show()
        }
        Timber.d("Error message: $messageResId")
    }

    /**
     * After all notifications are marked read, the list is reset and reloaded so every row shows
     * as read.
     */
    override fun markAllRead() {
        pagingListManager.onRefresh()
        viewModel.load()
    }

    override fun onClick() {
        buttonDelegate.buttonClicked()
        Timber.d("Button Clicked in $this")
    }

    override fun inject(injector: Injector) {
        (injector.component() as NotificationsComponent).inject(this)
    }

    /**
     * The paging manager and delegates are released before super.onDestroyView. The adapter is
     * kept because it belongs to the fragment.
     */
    override fun onDestroyView() {
        pagingListManager.release()
        buttonDelegate.onDestroyed()
        friendsDelegate.onDestroyView()
        super.onDestroyView()
    }

    /**
     * This closes friendsDelegate's lifecycle, matching the onCreate, onCreateView and
     * onDestroyView calls made above.
     */
    override fun onDestroy() {
        super.onDestroy()
        friendsDelegate.onDestroy()
    }

    /**
     * Reloads both the paging manager and the view model, without the refresh reset that
     * pull-to-refresh does.
     */
    private fun reload() {
        pagingListManager.load()
        viewModel.load()
    }

    private fun openProfile(userId: Long) {
        val context = requireActivity()
        profileNavigator.openProfile(context, userId)
    }

    /**
     * Marks this screen as content for BaseFragment.
     */
    override fun isContentScreen() = true

    companion object {
        @JvmStatic
        fun newInstance(): NotificationListFragment = NotificationListFragment()
    }
}
