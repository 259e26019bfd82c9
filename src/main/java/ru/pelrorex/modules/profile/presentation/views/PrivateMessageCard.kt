package ru.pelrorex.modules.profile.presentation.views

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import ru.pelrorex.modules.core.util.DimensUtils
import ru.pelrorex.modules.profile.databinding.ItemMessageBinding
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.PrivateMessageItem
import ru.pelrorex.modules.utils.ui.rounded.DefaultRoundedBitmapDrawable

class PrivateMessageCard : CardView {

    interface PrivateMessagesCardCallback {

        fun onAvatarLoad(item: PrivateMessageItem, view: ImageView)

        fun onClick(item: PrivateMessageItem)

    }

    private val binding = ItemMessageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var callback: PrivateMessagesCardCallback? = null
    var item: PrivateMessageItem? = null
    var withMargins = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        isClickable = true
        radius = DimensUtils.dipToPix(context, 5f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = DimensUtils.dipToPix(context, 4f)
        }
    }

    /**
     * Assign callback before calling this, or the avatar is never requested.
     */
    fun setNotificationItem(item: PrivateMessageItem) = with(binding) {

        this@PrivateMessageCard.item = item

        messageTitle.text = item.title
        messageText.text = item.body
        messageTime.text = item.time

        // The badge shows the unread count; counts below 1 hide it.
        badge.text = item.badge.toString()

        // The badge is only hidden, never made visible again here, so a reused card that once hid
        // it keeps it hidden.
        if (item.badge < 1)
            badge.visibility = View.GONE


        callback?.run {
            onAvatarLoad(
                item,
                messageAvatar
            )
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (withMargins && layoutParams is MarginLayoutParams) {
            val params = layoutParams as MarginLayoutParams
            val margins = DimensUtils.dipToPix(context, 8f).toInt()
            params.setMargins(margins, 0, margins, margins)
            requestLayout()
        }

    }

    /**
     * imageId must be a drawable resource decodable as a bitmap; it is shown as a circle.
     */
    fun setAvatar(imageId: Int) {

        val drawable = DefaultRoundedBitmapDrawable(
            resources,
            BitmapFactory.decodeResource(resources, imageId)
        )

        drawable.apply {
            setCircular(true)
        }

        binding.messageAvatar.setImageDrawable(drawable)

    }

    // Passes the current item to the callback instead of registering the listener
    override fun setOnClickListener(listener: OnClickListener?) {
        // Calling this fires the callback immediately with the current item instead of keeping the
        // listener; with no item or callback nothing happens.
        item?.run {
            callback?.onClick(this)
        }
    }


    /**
     * The item argument is not read; marking as read only hides the badge.
     */
    fun setRead(item: NotificationItem) = with(binding) {
        badge.visibility = View.GONE
    }

}
