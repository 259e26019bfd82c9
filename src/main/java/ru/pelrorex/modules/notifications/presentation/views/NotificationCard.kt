/*
 * Shows one notification as a rounded, raised card. setNotificationItem stores the item, styles
 * the card as read or unread, fills the icon and texts, and hands avatar loading to the callback.
 * The stored item is shared with the click handlers, so taps always report whatever item was bound
 * last. Set callback before binding an item, because the avatar request is made only during
 * binding.
 */
package ru.pelrorex.modules.notifications.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ru.pelrorex.modules.core.util.DimensUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.databinding.ItemNotificationBinding
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedItem

class NotificationCard
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: ItemNotificationBinding
    var callback: NotificationCardCallback? = null
    var item: NotificationItem? = null
    var withMargins: Boolean = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates the item layout with this card as its parent, so the bound views live directly
        // inside the card.
        binding = ItemNotificationBinding.inflate(layoutInflater, this)
        isClickable = true
        radius = DimensUtils.dipToPix(context, 5f)
        elevation = DimensUtils.dipToPix(context, 4f)

        // A tap anywhere on the card goes to onClick, which forwards the currently stored item.
        setOnClickListener(this)
    }

    fun setNotificationItem(item: NotificationItem) {
        this.item = item
        // The unRead flag picks the styling: unRead false gives the muted read look, and true
        // gives the black-on-white unread look.
        if (!item.unRead) {
            setRead(item)
        }
        else {
            setUnRead(item)
        }

        binding.run {
            icon.setImageDrawable(ContextCompat.getDrawable(context, item.iconType))
            title.text = item.title
            subtitle.text = item.subtitle
            text.text = item.subject
            time.text = item.time

            // Nothing is requested when callback is still null, so the avatar view keeps whatever
            // image it had before.
            callback?.onAvatarLoad(item.avatar, avatar)
        }
        // Runs after this.item is assigned because the check reads the field, not the parameter.
        setSubscriptionClickListener()
    }

    private fun setSubscriptionClickListener() {
        binding.run {
            if (item is UserSubscribedItem) {
                icon.background = ContextCompat.getDrawable(context, R.drawable.bg_borderless_button)
                icon.isClickable = true
                icon.setOnClickListener {
                    // The explicit cast is needed because item is a mutable property, and Kotlin
                    // cannot smart-cast it inside the listener.
                    callback?.onClickToSubscribe(item as UserSubscribedItem)
                }
            } else {
                icon.background = null
                icon.isClickable = false
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Applies 8dp margins on the left, right and bottom with none on top, so stacked cards sit
        // 8dp apart.
        if (withMargins && layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                val marginPx = DimensUtils.dipToPix(context, 8f).toInt()
                setMargins(marginPx, 0, marginPx, marginPx)
                requestLayout()
            }
        }
    }

    override fun onClick(view: View?) {
        // A tap before any item has been bound does nothing.
        item?.let {
            callback?.onClick(it)
        }
    }

    // Host hooks for card taps, subscribe-icon taps and avatar image loading.
    interface NotificationCardCallback {
        fun onClick(item: NotificationItem)
        fun onClickToSubscribe(item: UserSubscribedItem)
        fun onAvatarLoad(imageUrl: String, imageView: ImageView)
    }

    // Read cards get the disabled icon, caution-coloured title and text, and a gray background.
    private fun setRead(item: NotificationItem) {
        binding.run {
            icon.setImageDrawable(ContextCompat.getDrawable(context, item.iconTypeDisabled))
            title.setTextColor(ContextCompat.getColor(context, R.color.caution_text))
            text.setTextColor(ContextCompat.getColor(context, R.color.caution_text))
        }
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_F5))
    }

    private fun setUnRead(item: NotificationItem) {
        binding.run {
            icon.setImageDrawable(ContextCompat.getDrawable(context, item.iconType))
            title.setTextColor(ContextCompat.getColor(context, R.color.black))
            text.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }
}
