package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.databinding.ViewStatusHeaderOptionsBinding

/**
 * The "add to friends" button in a status's header: shown for another user's status while the
 * signed-in user has not added the author; a tap hands the author to the subscribe callback and
 * the button waits (disabled) for its answer.
 */
class StatusHeaderOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Asked to add (isSubscribed true) or remove the user; calls the completion callback when
     * done.
     */
    fun interface SubscribeCallback {
        fun onSubscribeTap(userId: Long, isSubscribed: Boolean, callback: CompletionCallback)
    }

    fun interface CompletionCallback {
        fun onComplete(success: Boolean)
    }

    private val binding = ViewStatusHeaderOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    private var subscribeCallback: SubscribeCallback? = null
    private var userId: Long = 0
    private var subscriptionState: Int = StatusFriendsManager.STATE_UNDEFINED

    init {
        binding.subscribeToUserBtn.setOnClickListener { onSubscribeTap() }
    }

    fun setSubscribeCallback(callback: SubscribeCallback?) {
        subscribeCallback = callback
    }

    fun bind(userId: Long, subscriptionState: Int) {
        this.userId = userId
        this.subscriptionState = subscriptionState
        binding.subscribeToUserBtn.isEnabled = true
        binding.subscribeArea.isVisible = subscriptionState == StatusFriendsManager.STATE_FOREIGN
    }

    private fun onSubscribeTap() {
        val callback = subscribeCallback ?: return
        binding.subscribeToUserBtn.isEnabled = false
        callback.onSubscribeTap(userId, true) { success ->
            binding.subscribeToUserBtn.isEnabled = true
            if (success) {
                subscriptionState = StatusFriendsManager.STATE_FRIENDS
                binding.subscribeArea.isVisible = false
            }
        }
    }
}
