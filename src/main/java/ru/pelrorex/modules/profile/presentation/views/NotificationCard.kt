/*
 * NotificationCard is a card view that shows one NotificationItem and forwards its interactions to
 * a host callback. setNotificationItem stores the item, applies read or unread styling, fills the
 * texts, asks the callback to load the avatar and sets up the subscribe icon. Taps on the card and
 * on the subscribe icon look up the stored item when they happen. When withMargins is set, margins
 * are applied while measuring.
 */
package ru.pelrorex.modules.profile.presentation.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.util.DimensUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.ItemNotificationBinding
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedItem

class NotificationCard : CardView, View.OnClickListener {

    /**
     * The host does the image loading and handles taps; the card only forwards the item and its
     * views.
     */
    interface NotificationCardCallback {

        fun onAvatarLoad(avatar: String, view: ImageView)

        fun onClick(item: NotificationItem)

        fun onClickToSubscribe(item: NotificationItem)

    }

    /**
     * Inflated with the card as parent, so the layout's views become its children.
     */
    private val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(context),
            this
    )

    /**
     * Must be set before setNotificationItem, or the avatar load request is skipped for that bind.
     */
    var callback: NotificationCardCallback? = null
    var item: NotificationItem? = null
    var withMargins = false

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        isClickable = true
        // Corner radius is 5dp; elevation of 4dp is set only on API 21 and up.
        radius = DimensUtils.dipToPix(context, 5f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = DimensUtils.dipToPix(context, 4f)
        }
        setOnClickListener(this)
    }

    fun setNotificationItem(item: NotificationItem) = with(binding) {

        // Stored first because setSubscriptionClickListener reads this property, not the
        // parameter.
        this@NotificationCard.item = item

        if (item.unRead.not()) {
            setRead(item)
        } else {
            setUnRead(item)
        }

        title.text = item.title
        subtitle.text = item.subtitle
        text.text = item.subject
        time.text = item.time

        callback?.run {
            onAvatarLoad(
                    item.avatar,
                    avatar
            )
        }

        setSubscriptionClickListener()
    }

    /**
     * Both branches set background and clickability, so rebinding the card to another item kind
     * does not keep the earlier state.
     */
    private fun setSubscriptionClickListener() = with(binding) {
        if (item is UserSubscribedItem) {
            icon.background = ContextCompat.getDrawable(context, R.drawable.bg_borderless_button)
            icon.isClickable = true
            icon.setOnClickListener {
                callback?.run {
                    // Uses the item bound at click time, which may differ from the one bound when
                    // the listener was set.
                    onClickToSubscribe(item!!)
                }
            }
        } else {
            icon.background = null
            icon.isClickable = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The margins are 8dp left, right and bottom, 0 at the top, and only apply when the parent
        // gives MarginLayoutParams.
        if (withMargins && layoutParams is MarginLayoutParams) {
            val params = layoutParams as MarginLayoutParams
            val margins = DimensUtils.dipToPix(context, 8f).toInt()
            params.setMargins(margins, 0, margins, margins)
            requestLayout()
        }

    }

    /**
     * A card with no bound item ignores taps.
     */
    override fun onClick(v: View) {
        item?.run {
            callback?.onClick(this)
        }
    }

    /**
     * Read items get the disabled icon, caution text color and a gray background; unread items get
     * the normal icon, black text and white.
     */
    private fun setRead(item: NotificationItem) = with(binding) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, item.iconTypeDisabled))
        title.setTextColor(ContextCompat.getColor(context, R.color.caution_text))
        text.setTextColor(ContextCompat.getColor(context, R.color.caution_text))
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_F5))
    }

    private fun setUnRead(item: NotificationItem) = with(binding) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, item.iconType))
        title.setTextColor(ContextCompat.getColor(context, R.color.black))
        text.setTextColor(ContextCompat.getColor(context, R.color.black))
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

}
