/*
 * Shows a status's author, relative time and avatar, and forwards author taps and the subscribe
 * callback. bind stores the author id that the tap listener reads, then passes the author and
 * subscription state to the options view.
 */
package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.databinding.ViewStatusHeaderBinding
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * The top of a status: its author (avatar, name; a tap opens the author's profile), when it was
 * written, and the "add to friends" option.
 */
class StatusHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStatusHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var onUserTap: TCallback<Long>? = null
    /**
     * Stays 0 until bind, so a tap before any bind reports 0.
     */
    private var userId: Long = 0

    init {
        // Reads userId and onUserTap at tap time, so a rebound view reports its current author.
        binding.userView.setOnClickListener { onUserTap?.handle(userId) }
    }

    fun setOnUserTap(callback: TCallback<Long>?) {
        onUserTap = callback
    }

    fun setSubscribeCallback(callback: StatusHeaderOptionsView.SubscribeCallback?) {
        binding.options.setSubscribeCallback(callback)
    }

    fun bind(item: StatusItem) {
        userId = item.userId
        binding.userName.text = item.userName
        binding.time.text = DateTimeUtils.createRelativeDateTime(context, item.time)
        // Glide ties the request to the view and replaces any earlier request for it, so a reused
        // view does not keep a previous author's avatar. The default avatar shows while loading.
        Glide.with(binding.userAvatar)
            .load(item.userAvatar)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_avatar_default))
            .into(binding.userAvatar)
        binding.options.bind(item.userId, item.subscriptionState)
    }
}
