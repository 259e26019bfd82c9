/*
 * Shows a match or section chat: it loads the history through ChatRepository into
 * ChatListDelegate, merges live socket packets that arrive through its java.util.Observer
 * registration on chatDelegate.observable, and sends messages and poll votes. Loading starts only
 * when matchOnlineState emits true, which also fills matchOnline from match. Sending a message
 * adds a local placeholder item at once; if the send fails, that item is removed and the text is
 * put back in the input. A banner ad is loaded when showAd is set, and it is hidden while the
 * keyboard is open by resizing the bottom anchor. The delegates built in onCreate must exist
 * before onCreateView, and the observer is registered only between onStart and onStop.
 */
package ru.pelrorex.modules.match.ui.fragments.matchonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.ChatType
import ru.pelrorex.modules.match.api.model.team.PollResult
import ru.pelrorex.modules.match.applinks.ChatAppLinks
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.entities.ChatEventMessage
import ru.pelrorex.modules.match.entities.ChatMessageType
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket
import ru.pelrorex.modules.match.legacy.ui.adapters.match.MatchChatAdapter
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment
import ru.pelrorex.modules.match.repository.ChatRepository
import ru.pelrorex.modules.match.ui.delegates.ChatListDelegate
import ru.pelrorex.modules.match.ui.delegates.ChatNewMessagesDelegate
import ru.pelrorex.modules.match.ui.items.ChatMessageItem
import ru.pelrorex.modules.match.ui.items.TimestampItem
import ru.pelrorex.modules.match.ui.util.ChatHelper
import ru.pelrorex.modules.match.ui.views.FirstItemSpaceDecoration
import ru.pelrorex.modules.match.ui.views.SendMessageView
import ru.pelrorex.modules.utils.DevUtils
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber
import java.util.Observable
import java.util.Observer
import javax.inject.Inject

/**
 * Receives socket packets as an Observer, input events from SendMessageView and list events
 * (paging, votes, shares, video) from ChatListDelegate.
 */
class MatchChatFragment : BaseMatchFragment(), Observer, SendMessageView.Callback, ChatListDelegate.Callback {

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Owns the adapter's item list. It is created in onCreate, so every later lifecycle method can
     * use it without a null check.
     */
    private lateinit var listDelegate: ChatListDelegate
    private var newMessagesDelegate: ChatNewMessagesDelegate? = null
    private var matchOnline: MatchOnline? = null

    /**
     * Text of the most recent send, kept so showSendMessageError can put it back into the input;
     * it is cleared after the restore.
     */
    private var lastSentMessage: String? = null

    private lateinit var sendMessageView: SendMessageView
    private var refreshLayout: SwipyRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var bannerLayout: LinearLayout? = null
    private var bottomAnchor: View? = null

    /**
     * Set only after a banner view has really been attached to the container. Until then the
     * keyboard listener ignores events, so an empty banner layout is never made visible.
     */
    private var bannerLoadedWithSuccess = false
    private lateinit var bannerLoader: BannerAdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the delegates and adapter built below, across
        // configuration changes; only the views are rebuilt in onCreateView.
        retainInstance = true

        val adapter = MatchChatAdapter(context)
        listDelegate = ChatListDelegate(this, adapter, imageLoader, authManager)
        newMessagesDelegate = ChatNewMessagesDelegate(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_match_chat, container, false)?.also { view ->
            refreshLayout = view.findViewById(R.id.refresh)
            recyclerView = view.findViewById(R.id.recycler_view)
            bannerLayout = view.findViewById(R.id.banner_layout)
            bottomAnchor = view.findViewById(R.id.anchor_bottom)

            val layoutManager = LinearLayoutManager(view.context).apply {
                stackFromEnd = true // scroll to bottom
            }

            recyclerView!!.itemAnimator!!.run { (this as SimpleItemAnimator).supportsChangeAnimations = false }
            recyclerView!!.setHasFixedSize(true)
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.addItemDecoration(FirstItemSpaceDecoration(resources.getDimensionPixelSize(R.dimen.default_margin_ver)))
            recyclerView!!.itemAnimator = null
            sendMessageView = view.findViewById(R.id.chat_message_view)
            sendMessageView.setCallback(this)

            // Both delegates get the same layout manager as the RecyclerView, so their scroll and
            // position logic matches what is on screen.
            listDelegate.onCreateView(recyclerView, layoutManager)
            newMessagesDelegate!!.onCreateView(view, recyclerView, layoutManager)

            // Pull-to-refresh reloads the whole chat; the indicator is turned off in both the
            // success and the error handler.
            refreshLayout!!.setOnRefreshListener { load() }
            refreshLayout!!.setColorSchemeResources(R.color.accent)

            bannerLoader = BannerAdLoader(requireContext())
            // Each true emission copies specialTargeting into the loader; the collection ends with
            // the view lifecycle.
            matchOnlineState.onEach {
                if (it) {
                    bannerLoader.specialTargeting = specialTargeting
                }
            }.launchIn(viewLifecycleScope)

            // When showAd is false, both the banner and the keyboard listener are skipped.
            if (showAd.get()) {
                bannerLoader.loadBanner(AdUnit.BANNER, { bannerAd: BannerAd ->
                    val bannerLayout = bannerLayout!!
                    val container: FrameLayout? = bannerLayout.findViewById(R.id.bannerContainer)

                    if (container != null) {
                        val ads: TextView? = bannerLayout.findViewById(R.id.ads)
                        // A View can have only one parent, so the banner view is detached from any
                        // previous parent before addView, which would otherwise throw
                        // IllegalStateException.
                        val parent = bannerAd.view?.parent as? ViewGroup
                        parent?.removeView(bannerAd.view)
                        container.addView(bannerAd.view)
                        ViewUtils.show(bannerLayout, ads, container)
                        bannerLoadedWithSuccess = true
                    }
                })

                // When the keyboard is visible the banner is hidden, so it takes no space above
                // the input, and it is shown again when the keyboard closes.
                KeyboardVisibilityEvent.setEventListener(requireActivity()) {
                    if (!bannerLoadedWithSuccess) {
                        return@setEventListener
                    }

                    if (it) {
                        hideBannerLayout()
                    } else {
                        showBannerLayout()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays until the first load succeeds or fails.
        showProgress()

        // Every true emission refreshes matchOnline and triggers a full load, so repeated
        // emissions cause repeated reloads.
        matchOnlineState.onEach {
            if (it) {
                matchOnline = match
                listDelegate.setMatch(matchOnline)
                load()
            }
        }.launchIn(viewLifecycleScope)
    }

    override fun onStart() {
        super.onStart()

        // An unauthorized user cannot send, so any leftover draft is cleared.
        if (!authManager.isUserAuthorized) {
            sendMessageView.clearMessage()
        }

        chatDelegate.onStart()

        // Packets buffered while no observer was registered are replayed into the list first, and
        // only then is the fragment registered, so buffered messages come before live ones.
        chatDelegate.observable.run {
            if (hasChanged()) {
                buffer.forEach(listDelegate::newSocketMessage)
                clearBuffer()
            }
            addObserver(this@MatchChatFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        sendMessageView.setUserAuthorized(authManager.isUserAuthorized)
    }

    override fun isContentScreen() = true

    override fun executeRequest(forceSync: Boolean) {
        // NOP
    }

    override fun getTabId() = MatchTabId.CHAT

    override fun updateMatch() {
        // NOP
    }

    private fun load() {
        // With neither a match object nor a chatId there is nothing to query, so the host is asked
        // to load the match; load runs again once matchOnlineState emits true.
        if (matchOnline == null && chatId.isNullOrEmpty()) {
            callback.loadMatch(false)
            return
        }
        // The spinner is shown only for an empty list, so a refresh over existing content keeps
        // the list visible.
        if (!listDelegate.hasData()) {
            showProgress()
        }
        // Any exception from getChatData goes to handleChatDataError instead of the success path.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleChatDataError(e) }) {
            handleChatDataSuccess(chatRepository.getChatData(chatId, chatType, matchOnline))
        }
    }

    /**
     * Replaces the list completely: clear, add the fresh items, then scroll to the newest.
     */
    private fun handleChatDataSuccess(items: List<TimestampItem>) {
        stopRefreshing()
        hideProgress()
        listDelegate.clear()
        listDelegate.addItems(items)
        listDelegate.scrollToEnd()
    }

    private fun stopRefreshing() {
        refreshLayout?.isRefreshing = false
    }

    private fun handleChatDataError(throwable: Throwable) {
        stopRefreshing()
        hideProgress()
        Timber.e(throwable, "Error while getting chat data!")
    }

    /**
     * Pages in older messages before the given timestamp; they are added to the existing items,
     * and exceptions go to logExceptionHandler.
     */
    override fun loadMoreChatMessages(before: Long, count: Int) {
        if (!listDelegate.hasData()) {
            showProgress()
        }
        lifecycleScope.launch(logExceptionHandler) {
            val items = chatRepository.getMoreMessages(chatId, chatType, matchOnline, before, count)
            listDelegate.addItems(items)
        }
    }

    override fun onScrolledToEnd() {
        newMessagesDelegate!!.hideIfNeeded()
    }

    override fun onChatMessageClicked(text: String) {
        sendMessageView.setText(text)
    }

    override fun onEventVote(chatEventId: Long, messageType: ChatMessageType, voteResult: Boolean) {
        sendPoll(chatEventId, messageType, voteResult)
    }

    override fun onVoteAlreadyFinished() {
        Snackbar.make(sendMessageView, R.string.error_vote_already_finished, Snackbar.LENGTH_SHORT).show()
    }

    private fun sendMessage(message: String) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleMessageSendError(e) }) {
            handleMessageSendSuccess(chatRepository.sendMessage(chatId, chatType, message))
        }
    }

    /**
     * There are three outcomes: on success the input is cleared, on unauthorized the auth prompt
     * is shown, and on any other failure the placeholder is rolled back.
     */
    private fun handleMessageSendSuccess(result: ChatRepository.SendResult) {
        if (result.isSuccess) {
            sendMessageView.clearMessage()
        } else if (result.isUnauthorized) {
            authManager.motivateToAuthorize(AuthOrigin.OnlineChat())
        } else {
            showSendMessageError()
        }
    }

    private fun handleMessageSendError(throwable: Throwable) {
        Timber.e(throwable)
        showSendMessageError()
    }

    /**
     * Removes the placeholder item added by onSendButtonClicked and restores the unsent text.
     */
    private fun showSendMessageError() {
        Snackbar.make(sendMessageView, R.string.toast_comment_send_error, Snackbar.LENGTH_SHORT).show()
        listDelegate.removeLastFakeItem()

        if (!lastSentMessage.isNullOrEmpty()) {
            sendMessageView.setText(lastSentMessage)
            lastSentMessage = null
        }
    }

    /**
     * The send is started, the text is kept, the input is cleared and a placeholder is appended,
     * so the message appears at once; showSendMessageError undoes this on failure.
     */
    override fun onSendButtonClicked(message: String) {
        if (authManager.isUserAuthorized) {
            sendMessage(message)
            lastSentMessage = message
            sendMessageView.clearMessage()

            // The placeholder has id -1, the user's name and the current time, both raw and
            // formatted.
            val fakeItem = createFakeItem(message).apply {
                setStartScaleAnimation(true)
            }
            listDelegate.addChatMessageItem(fakeItem)
            listDelegate.scrollToEnd()

            // Analytics are tracked only for SECTION chats.
            if (chatType === ChatType.SECTION) {
                analytics.track(SimpleEvent("chat", "send"), appLink)
            }
        } else {
            // Reaching this branch means the UI let an unauthorized user press send; it is
            // reported through DevUtils and nothing is sent.
            DevUtils.errorHere("SendButton view must be hidden if user is Not authorized")
        }
    }

    private fun createFakeItem(message: String) = ChatMessageItem(
        -1,
        authManager.name,
        message,
        System.currentTimeMillis(),
        DateTimeUtils.formatChatMessageTime(context, System.currentTimeMillis()),
        true
    )

    override fun onAuthClick() {
        authManager.motivateToAuthorize(AuthOrigin.OnlineChat(), OtherApplinks.SettingsProfile(), false)
    }

    override fun onTypingMessageStarted() {
        if (chatType === ChatType.SECTION) {
            analytics.track(SimpleEvent("chat", "start"), appLink)
        }
    }

    override fun onMatchFinishedShare() {
        shareMatchFinished()
    }

    override fun onGoalShare(scorerName: String) {
        shareGoal(scorerName)
    }

    /**
     * A false result from the server is shown with the same generic error as an exception.
     */
    private fun handleSendPollSuccess(pollResult: PollResult) {
        if (!pollResult.result) {
            Snackbar.make(sendMessageView, R.string.error_happened_try_later, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun handleSendPollError(throwable: Throwable) {
        Timber.e(throwable)
        Snackbar.make(sendMessageView, R.string.error_happened_try_later, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Without matchOnline there is no broadcast to fetch, so the method returns silently. The
     * current items are passed so the repository can build the updated list.
     */
    private fun updateChatEvents() {
        val matchOnline = matchOnline ?: return
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleChatDataError(e) }) {
            handleChatBroadcastSuccess(chatRepository.getChatBroadcast(matchOnline, listDelegate.items))
        }
    }

    /**
     * An empty result on an empty list shows the zero view. An empty result on a list that has
     * data still falls through to the diff, so, for example, 5 current items diffed against 0 new
     * ones are all removed.
     */
    private fun handleChatBroadcastSuccess(items: List<TimestampItem>) {
        if (items.isEmpty()) {
            if (!listDelegate.hasData()) {
                updateZeroView(false)
                return
            }
        }
        // The list gets both the new items and the computed difference from the current ones.
        val diffResult = ChatHelper.findDiffResult(listDelegate.items, items)
        listDelegate.updateItems(items, diffResult)
    }

    private fun sendPoll(chatEventId: Long, messageType: ChatMessageType, voteResult: Boolean) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleSendPollError(e) }) {
            handleSendPollSuccess(chatRepository.sendVote(matchId, chatEventId, messageType, voteResult))
        }
    }

    /**
     * The observer is removed before the base and chatDelegate stop, so no packet reaches the list
     * after this point; buffered packets are replayed in onStart.
     */
    override fun onStop() {
        chatDelegate.observable.deleteObserver(this)
        super.onStop()
        chatDelegate.onStop()
    }

    /**
     * Only ChatPacket.Message is handled, and other packet types are ignored. When the first
     * message lands in an empty chat (size becomes 1), chat events are fetched as well.
     */
    override fun update(observable: Observable, data: Any) {
        val chatPacket = data as? ChatPacket.Message ?: return
        newMessagesDelegate!!.notifyNewMessageReceived()
        listDelegate.newSocketMessage(chatPacket)
        if (listDelegate.items.size == 1) {
            updateChatEvents()
        }
    }

    protected fun shareGoal(scorerName: String) {
        callback?.shareGoal(scorerName)
    }

    /**
     * MATCH chats use the base app link and SECTION chats link to the main chat id; any other type
     * throws IllegalStateException.
     */
    override fun getAppLink(): AppLink = when (chatType) {
        ChatType.MATCH -> super.getAppLink()
        ChatType.SECTION -> ChatAppLinks.Chat(funcConfig.mainChatId)
        else -> error("illegal chat type")
    }

    override fun playVideo(video: ChatEventMessage.Video) {
        showVideo(sessionManager, video.url)
    }

    /**
     * The anchor reserves room for both the send view and the banner. For example, a 48 px send
     * view plus a 50 px banner gives a 98 px anchor.
     */
    private fun showBannerLayout() {
        bannerLayout?.run {
            visibility = View.VISIBLE
            bottomAnchor?.run {
                layoutParams = layoutParams.apply {
                    height = resources.getDimensionPixelOffset(R.dimen.match_chat_send_view_height) + bannerLayout!!.layoutParams.height
                }
            }
        }
    }

    /**
     * The anchor shrinks back to the send view height alone.
     */
    private fun hideBannerLayout() {
        bannerLayout?.run {
            visibility = View.GONE
        }
        bottomAnchor?.run {
            layoutParams = layoutParams.apply {
                height = resources.getDimensionPixelOffset(R.dimen.match_chat_send_view_height)
            }
        }
    }

    /**
     * The banner loader and both delegates release their view-bound state before the base class
     * tears down the view.
     */
    override fun onDestroyView() {
        bannerLoader.finish()
        listDelegate.onDestroyView()
        newMessagesDelegate!!.onDestroyView()
        super.onDestroyView()
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }
}
