/*
 * Shows the live chat of a match and lets an authorized user post to it. Once the parent's match
 * subject reports ready, the whole history is loaded through a ChatRepository. After that, socket
 * packets arrive through the chat delegate's observable, which this fragment watches between
 * onStart and onStop. ChatListDelegate owns the list contents and calls back here for votes,
 * shares, video and paging, while ChatNewMessagesDelegate tracks messages that have not been seen
 * yet. Sending is optimistic: a local item is appended at once, and if the send fails it is
 * removed and the text is put back into the input.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.snackbar.Snackbar
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout

import java.util.Observable
import java.util.Observer

import javax.inject.Inject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.pelrorex.modules.core.ads.BannerLoader
import ru.pelrorex.modules.core.ads.admobadapter.dfp.DfpBannerLoader
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.events.BaseEvent
import ru.pelrorex.modules.core.ui.activities.auth.ProfileActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.rx.RxUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.team.PollResult
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.entities.ChatEventMessage
import ru.pelrorex.modules.match.entities.ChatMessageType
import ru.pelrorex.modules.match.legacy.analytics.Screens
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
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.Views

import rx.Subscription

import timber.log.Timber

/**
 * Serves three roles: Observer of the chat observable for socket packets, callback of the send
 * view, and callback of the list delegate.
 */
class MatchChatFragment : BaseMatchFragment(), Observer, SendMessageView.Callback, ChatListDelegate.Callback {

  @Inject
  internal lateinit var dataSourceProvider: DataSourceProvider

  @Inject
  internal lateinit var imageLoader: ImageLoader

  /**
   * Created with the fragment; it is initialised only when ads are shown, fills the banner layout
   * in onCreateView and is destroyed in onDestroyView.
   */
  private val bannerLoader: BannerLoader = DfpBannerLoader()

  private var refreshLayout: SwipyRefreshLayout? = null
  private var recyclerView: RecyclerView? = null
  private var bannerLayout: LinearLayout? = null
  private var bottomAnchor: View? = null
  private var sendMessageView: SendMessageView? = null
  private var listDelegate: ChatListDelegate? = null
  private var newMessagesDelegate: ChatNewMessagesDelegate? = null

  private var chatRepository: ChatRepository? = null

  /**
   * Subscription to matchOnlineSubject, made in onCreate and released in onDestroyView.
   */
  private var subjectSubscription: Subscription? = null

  /**
   * Set only when the match subject reports ready; until then load asks the parent to load the
   * match, and updateChatEvents does nothing.
   */
  private var matchOnline: MatchOnline? = null
  /**
   * Text of the latest send, kept so that showSendMessageError can restore it to the input; it is
   * cleared once restored.
   */
  private var lastSentMessage: String? = null

  // storing if banner was loaded with success
  // so do not remove banner margin while keyboard shown if banner was not loaded
  private var bannerLoadedWithSuccess: Boolean = false

  override fun getTabId() = 4

  override fun inject(injector: Injector) {
    injector.component<MatchComponent>().inject(this)
  }

  override fun getScreenName() = Screens.withId(Screens.MATCH_CHAT, matchId)

  /**
   * Left empty because chat data comes from load, which is driven by the match subject and by
   * pull-to-refresh.
   */
  override fun executeRequest(forceRefresh: Boolean) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A retained instance keeps the delegates, adapter and repository made here across
    // configuration changes, while view fields are rebound in each onCreateView.
    retainInstance = true
    val context = context
    val adapter = MatchChatAdapter(context)
    listDelegate = ChatListDelegate(this, adapter, imageLoader, authManager)
    newMessagesDelegate = ChatNewMessagesDelegate(adapter)
    // The source registered under this key is cast to ChatRepository, so the cast throws if it is
    // of another type.
    chatRepository = dataSourceProvider.getDataSource("match_chat_source_key")
        as ChatRepository

    // init banner loader
    if (showAd.get()) {
      bannerLoader.init(context!!, appConfig.bannerAd)
    }

    // Each true emission captures the parent's current match and reloads the whole chat; false is
    // ignored, and a null value throws at the non-null assertion.
    subjectSubscription =
        matchOnlineSubject
            .subscribe { ready ->
              if (ready!!) {
                matchOnline = match
                listDelegate!!.setMatch(matchOnline)
                load()
              }
            }
  }

  /**
   * With no match yet, asks the parent callback to load it instead of querying chat. Otherwise it
   * refetches the full chat, showing progress only on an empty list so a refresh keeps existing
   * messages visible; the result replaces the list in handleChatDataSuccess.
   */
  protected fun load() {
    if (matchOnline != null) {
      if (!listDelegate!!.hasData()) {
        showProgress()
      }
      chatRepository!!.getChatData(matchOnline)
          .subscribe({ items -> handleChatDataSuccess(items) }) { error -> handleChatDataError(error) }
    } else {
      callback.loadMatch(false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val inflatedView = inflater.inflate(R.layout.fragment_match_chat, container, false)
    refreshLayout = Views.find(inflatedView, R.id.refresh)
    recyclerView = Views.find(inflatedView, R.id.recycler_view)
    bannerLayout = Views.find(inflatedView, R.id.banner_layout)
    bottomAnchor = Views.find(inflatedView, R.id.anchor_bottom)
    val context = inflatedView.context
    // setup list
    val layoutManager = LinearLayoutManager(context)
    // Stacking from the end keeps a short chat pinned to the bottom, next to the input.
    layoutManager.stackFromEnd = true
    (recyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    recyclerView!!.setHasFixedSize(true)
    recyclerView!!.layoutManager = layoutManager
    val marginVer = this.context!!.resources.getDimensionPixelSize(R.dimen.default_margin_ver)
    recyclerView!!.addItemDecoration(FirstItemSpaceDecoration(marginVer))
    // disable all chat messages animator
    recyclerView!!.itemAnimator = null
    sendMessageView = Views.find(inflatedView, R.id.chat_message_view)
    // setup chat message view
    sendMessageView!!.setCallback(this)
    // setup delegates
    listDelegate!!.onCreateView(recyclerView, layoutManager)
    newMessagesDelegate!!.onCreateView(inflatedView, recyclerView, layoutManager)
    // initialize refreshing
    refreshLayout!!.setOnRefreshListener { direction -> load() }
    refreshLayout!!.setColorSchemeResources(R.color.accent)

    // display ad if needed
    if (showAd.get()) {
      val banner = bannerLayout!!
      bannerLoader.displayBanner(banner)
      // The listener is tied to the activity; keyboard changes move the banner only while
      // bannerLoadedWithSuccess is true.
      KeyboardVisibilityEvent.setEventListener(getActivity()!!) { visible ->
        if (!bannerLoadedWithSuccess) {
          // do not remove banner layout margin if banner was not loaded
          return@setEventListener
        }
        if (visible) {
          hideBannerLayout()
        } else {
          showBannerLayout()
        }
      }
    }

    return inflatedView
  }

  /**
   * Progress is shown for each new view and is hidden only by handleChatDataSuccess or
   * handleChatDataError.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // show progress
    showProgress()
  }

  override fun onResume() {
    super.onResume()
    sendMessageView!!.setUserAuthorized(authManager.isUserAuthorized)
  }

  // Lifecycle
  override fun onStart() {
    super.onStart()
    // clear "write message" view if user is not authorized
    if (!authManager.isUserAuthorized) {
      sendMessageView!!.clearMessage()
    }
    // Packets the observable buffered while this fragment was stopped are replayed into the list,
    // and the buffer is cleared, before the fragment registers for live updates, so older messages
    // go in first; nothing is replayed unless the observable reports a change.
    chatDelegate.onStart()
    with(chatDelegate.observable) {
      if (hasChanged()) {
        for (message in buffer) {
          listDelegate!!.newSocketMessage(message)
        }
        clearBuffer()
      }
      addObserver(this@MatchChatFragment)
    }
  }

  override fun onStop() {
    // Unregistering first means later packets are not pushed into the list while stopped; onStart
    // reads whatever the observable buffered meanwhile.
    chatDelegate.observable.deleteObserver(this)
    super.onStop()
    chatDelegate.onStop()
  }

  override fun onDestroyView() {
    bannerLoader.destroy()
    listDelegate!!.onDestroyView()
    newMessagesDelegate!!.onDestroyView()
    RxUtils.safeUnsubscribe(subjectSubscription)
    super.onDestroyView()
  }

  /**
   * Receives every BaseEvent on the main thread; the body is empty.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: BaseEvent<*>) {
  }

  override fun onVoteAlreadyFinished() {
    Snackbar.make(sendMessageView!!, R.string.error_vote_already_finished, Snackbar.LENGTH_SHORT).show()
  }

  override fun onEventVote(pollId: Long, type: ChatMessageType, vote: Boolean) {
    sendPoll(pollId, type, vote)
  }

  override fun onGoalShare(scorerName: String) {
    shareGoal(scorerName)
  }

  override fun onMatchFinishedShare() {
    shareMatchFinished()
  }

  override fun playVideo(video: ChatEventMessage.Video) {
    showVideo(sessionManager, video.url)
  }

  override fun onChatMessageClicked(text: String) {
    sendMessageView!!.setText(text)
  }

  protected fun shareGoal(scorerName: String) {
    callback?.shareGoal(scorerName)
  }

  /**
   * The request starts, the input is cleared, and a local item is appended and scrolled into view
   * before the server answers. The result is then handled in handleMessageSendSuccess or
   * handleMessageSendError. An unauthorized click only reports a developer error, since the button
   * is expected to be hidden then.
   */
  override fun onSendButtonClicked(message: String) {
    if (authManager.isUserAuthorized) {
      sendMessage(message)
      lastSentMessage = message
      sendMessageView!!.clearMessage()
      val chatMessageItem = createFakeItem(message).apply { isStartScaleAnimation = true }
      listDelegate!!.addChatMessageItem(chatMessageItem)
      listDelegate!!.scrollToEnd()
    } else {
      DevUtils.errorHere("SendButton view must be hidden if user is Not authorized")
    }
  }

  override fun onScrolledToEnd() {
    newMessagesDelegate!!.hideIfNeeded()
  }

  /**
   * Paging request from the list delegate; fetched items are appended. Errors are only logged, and
   * progress shown here is not hidden on this path.
   */
  override fun loadMoreChatMessages(offset: Int, limit: Int) {
    val delegate = listDelegate!!
    if (!delegate.hasData()) {
      showProgress()
    }
    chatRepository!!.getMoreMessages(matchOnline, offset, limit)
        .subscribe({ chatItems -> listDelegate!!.addItems(chatItems) }) { error ->
          Timber.e(error)
        }
  }

  /**
   * Only ChatPacket.Message is handled, and the new-message counter is bumped before the item is
   * added. If the list then holds exactly one item, for example the first message in an empty
   * chat, the broadcast is fetched to fill in chat events around it.
   */
  override fun update(observable: Observable, data: Any) {
    if (data is ChatPacket.Message) {
      newMessagesDelegate!!.notifyNewMessageReceived()
      listDelegate!!.newSocketMessage(data)

      if (listDelegate!!.items.size == 1) {
        updateChatEvents()
      }
    }
  }

  private fun sendPoll(pollId: Long, type: ChatMessageType, vote: Boolean) {
    // The vote call takes matchId as a Long, while sendMessage passes it unconverted.
    chatRepository!!.sendVote(matchId.toLong(), pollId, type, vote)
        .subscribe(
            { pollResult -> handleSendPollSuccess(pollResult) })
        { error -> handleSendPollError(error) }
  }

  private fun showProfile() {
    val activity = getActivity()!!
    activity.startActivity(Intent(activity, ProfileActivity::class.java))
  }

  private fun sendMessage(message: String) {
    chatRepository!!
        .sendMessage(matchId, message).subscribe( { result -> handleMessageSendSuccess(result) }
        ) { error -> handleMessageSendError(error) }
  }

  /**
   * Sends the current items along with the match; handleChatBroadcastSuccess then merges the
   * returned items by diff.
   */
  private fun updateChatEvents() {
    if (matchOnline != null) {
      chatRepository!!.getChatBroadcast(matchOnline!!, listDelegate!!.items)
          .subscribe({ broadcastItems -> handleChatBroadcastSuccess(broadcastItems) }) { error ->
            handleChatDataError(error)
          }
    }
  }

  /**
   * The local item uses id -1, the current user's name, and the current time both as raw millis
   * and formatted for display.
   */
  private fun createFakeItem(message: String): ChatMessageItem {
    return ChatMessageItem(
        -1,
        authManager.name,
        message,
        System.currentTimeMillis(),
        DateTimeUtils.formatChatMessageTime(context, System.currentTimeMillis()),
        true
    )
  }

  /**
   * Anchor height is the send view height plus the banner height, for example 56 px + 50 px = 106
   * px, so the space under the list covers both.
   */
  private fun showBannerLayout() {
    val baseBannerLayout = bannerLayout ?: return
    baseBannerLayout.visibility = View.VISIBLE
    bottomAnchor?.let { anchor ->
      val anchorLayoutParams = anchor.layoutParams
      val sendViewHeight =
          resources.getDimensionPixelOffset(R.dimen.match_chat_send_view_height)
      anchorLayoutParams.height = sendViewHeight + baseBannerLayout.layoutParams.height
      anchor.layoutParams = anchorLayoutParams
    }
  }

  /**
   * The anchor shrinks back to the send view height alone, since the banner is gone.
   */
  private fun hideBannerLayout() {
    bannerLayout?.visibility = View.GONE
    bottomAnchor?.let { anchor ->
      val anchorLayoutParams = anchor.layoutParams
      anchorLayoutParams.height =
          resources.getDimensionPixelOffset(R.dimen.match_chat_send_view_height)
      anchor.layoutParams = anchorLayoutParams
    }
  }

  private fun stopRefreshing() {
    refreshLayout?.isRefreshing = false
  }

  /**
   * A request that completes with a false result gets the same generic error as a failed request.
   */
  private fun handleSendPollSuccess(pollResult: PollResult) {
    if (!pollResult.getResult()) {
      Snackbar.make(sendMessageView!!, R.string.error_happened_try_later, Snackbar.LENGTH_SHORT).show()
    }
  }

  private fun handleSendPollError(error: Throwable) {
    Timber.e(error)
    Snackbar.make(sendMessageView!!, R.string.error_happened_try_later, Snackbar.LENGTH_SHORT).show()
  }

  /**
   * An empty broadcast on an empty list shows the zero view. Otherwise the items are applied with
   * a diff that ChatHelper computes against the current list.
   */
  private fun handleChatBroadcastSuccess(broadcastItems: List<TimestampItem>) {
    if (broadcastItems.isEmpty() && !listDelegate!!.hasData()) {
      updateZeroView(false)
    } else {
      listDelegate!!.updateItems(broadcastItems, ChatHelper.findDiffResult(listDelegate!!.items, broadcastItems))
    }
  }

  /**
   * A full replacement: the list is cleared, refilled and scrolled to the newest item.
   */
  private fun handleChatDataSuccess(chatItems: List<TimestampItem>) {
    stopRefreshing()
    hideProgress()
    with (listDelegate!!) {
      clear()
      addItems(chatItems)
      scrollToEnd()
    }
  }

  private fun handleChatDataError(error: Throwable) {
    stopRefreshing()
    hideProgress()
    Timber.e(error, "Error while getting chat data!")
  }

  /**
   * On success the input is cleared again. An unauthorized result logs out synchronously, opens
   * the profile screen and asks for authorization. Any other result is treated as a failed send.
   */
  private fun handleMessageSendSuccess(sendResult: ChatRepository.SendResult) {
    when {
      sendResult.isSuccess -> sendMessageView!!.clearMessage()
      sendResult.isUnauthorized -> {
        authManager.logOutSync(true)
        showProfile()
        Snackbar.make(sendMessageView!!, R.string.toast_need_authorization, Snackbar.LENGTH_SHORT).show()
      }
      else -> showSendMessageError()
    }
  }

  private fun handleMessageSendError(error: Throwable) {
    Timber.e(error)
    showSendMessageError()
  }

  /**
   * Undoes the optimistic send by removing the local item added in onSendButtonClicked and putting
   * the text back. Only the most recent text is kept, and it is restored at most once.
   */
  private fun showSendMessageError() {
    Snackbar.make(sendMessageView!!, R.string.toast_comment_send_error, Snackbar.LENGTH_SHORT).show()
    // remove chat message fake item
    listDelegate!!.removeLastFakeItem()
    // return last sent message
    if (!StringUtils.emptyOrNull(lastSentMessage)) {
      sendMessageView!!.setText(lastSentMessage)
      lastSentMessage = null
    }
  }

  companion object
}
