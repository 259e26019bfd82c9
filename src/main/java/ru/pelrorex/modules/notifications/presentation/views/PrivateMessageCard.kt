package ru.pelrorex.modules.notifications.presentation.views

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView

import ru.pelrorex.modules.core.util.DimensUtils
import ru.pelrorex.modules.notifications.databinding.ItemMessageBinding
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.PrivateMessageItem
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

class PrivateMessageCard
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    private val binding: ItemMessageBinding
    var callback: PrivateMessagesCardCallback? = null
    var item: PrivateMessageItem? = null
    var withMargins: Boolean = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemMessageBinding.inflate(layoutInflater, this)
        isClickable = true
        radius = DimensUtils.dipToPix(context, 5f)
        elevation = DimensUtils.dipToPix(context, 4f)
    }

    // Avatar loading goes through the callback, so the callback must be assigned before binding an
    // item.
    fun setNotificationItem(item: PrivateMessageItem) = binding.run {
        this@PrivateMessageCard.item = item
        messageTitle.text = item.title
        messageText.text = item.body
        messageTime.text = item.time
        badge.text = item.badge.toString()
        // A count below 1, such as 0 or a negative value, hides the badge.
        if (item.badge < 1) badge.visibility = View.GONE
        callback?.onAvatarLoad(item, messageAvatar)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Margins are applied only when the parent supplies margin layout params: 8dp on the left,
        // right and bottom, and none on top.
        if (withMargins && layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                val marginPx = DimensUtils.dipToPix(context, 8f).toInt()
                setMargins(marginPx, 0, marginPx, marginPx)
                requestLayout()
            }
        }
    }

    interface PrivateMessagesCardCallback {
        fun onClick(item: PrivateMessageItem)
        fun onAvatarLoad(item: PrivateMessageItem, imageView: ImageView?)
    }

    fun setAvatar(resource: Int) {
        // The resource is decoded to a bitmap and wrapped in a drawable that clips it to a circle.
        val bitmap = RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources, resource)).apply {
            isCircular = true
        }
        binding.messageAvatar.setImageDrawable(bitmap)
    }

    // Forwards the current item to the callback instead of registering the listener
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Nothing happens when no item or callback is set.
        item?.let { item ->
            callback?.onClick(item)
        }
    }

    // Marking a message as read only hides the unread count badge.
    fun setRead(item: NotificationItem) {
        binding.run {
            badge.visibility = View.GONE
        }
    }
}
