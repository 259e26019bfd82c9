/*
 * Binds one blog search result and runs its subscribe button through a check, progress and result
 * cycle driven by Callback. A full bind with unknown state asks the callback to check. The result
 * comes back as a partial bind whose payload is a Pair. Type 0 carries the check result and swaps
 * the progress view for the button. Type 1 carries the outcome of a subscribe or unsubscribe and
 * flips the image with a shrink-and-grow animation. A click disables the button and spins it until
 * such a payload arrives.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogBinding
import ru.pelrorex.modules.core.ui.items.search.BlogSearchItem
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class BlogSearchHolder(
    private val binding: ItemSearchResultBlogBinding,
    private val callback: Callback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded once per holder and reused on every click as the spinning indicator while a request
     * is pending.
     */
    private val rotateAnim: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_rotate)

    fun bind(item: BlogSearchItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read; it must be a Pair whose first element is a Number,
            // otherwise the casts throw.
            val (payloadType, data) = payloads.first() as Pair<*, *>

            when ((payloadType as Number).toInt()) {
                0 -> { // subscription check result
                    binding.addButton.clearAnimation()
                    val isSubscribed = data as Boolean
                    // Storing the result on the item lets a later full bind skip the check and
                    // show the button directly.
                    item.subscribed = isSubscribed
                    setButtonImage(isSubscribed)
                    binding.addButton.visibility = View.VISIBLE
                    binding.addButton.isClickable = true

                    AnimUtils.minimizeAnimation(binding.progress)
                        .withEndAction {
                            setButtonImage(isSubscribed)
                            AnimUtils.maximizeAnimation(binding.addButton).start()
                        }.start()
                }

                1 -> { // subscription change result
                    // Null data leaves the state unknown; the image then shows not-subscribed,
                    // because only true counts.
                    item.subscribed = data as Boolean?
                    binding.addButton.isClickable = true

                    // The button shrinks, its click rotation is cleared, the image swaps, and the
                    // button grows back.
                    AnimUtils.minimizeAnimation(binding.addButton)
                        .withEndAction {
                            binding.addButton.clearAnimation()
                            setButtonImage(item.subscribed == true)
                            AnimUtils.maximizeAnimation(binding.addButton).start()
                        }.start()
                }
            }
        } else {
            if (item.subscribed == null) {
                // adapterPosition is passed so the host can target this row with the type 0
                // payload.
                callback.checkSubscription(item.id, adapterPosition)
            } else {
                // Known state: progress is hidden and the button reset to full scale, undoing any
                // shrink left on a recycled view.
                AnimUtils.minimizeAnimation(binding.progress).start()
                binding.addButton.apply {
                    visibility = View.VISIBLE
                    scaleX = 1.0f
                    scaleY = 1.0f
                    setButtonImage(item.subscribed!!)
                }
            }
        }

        // A snapshot taken on every bind, payload binds included, so the click picks subscribe or
        // unsubscribe from the latest state; null counts as not subscribed.
        val isSubscribed = item.subscribed ?: false
        binding.addButton.setOnClickListener {
            // Stays unclickable until a type 0 or 1 payload re-enables it, so repeated taps cannot
            // send duplicate requests.
            binding.addButton.isClickable = false
            binding.addButton.startAnimation(rotateAnim)
            if (!isSubscribed) {
                callback.subscribe(item.id, adapterPosition)
            } else {
                callback.unsubscribe(item.id, adapterPosition)
            }
        }

        itemView.setOnClickListener {
            callback.handleBlogTap(item.appLink, item.link)
        }

        callback.loadBlogImage(item.img, binding.logo)
        binding.name.text = TextUtils.fromHtml(item.name)
        // The count picks the plural form and is also the number shown; in English, 1 selects the
        // one form and 5 the other form.
        binding.subscribers.text = itemView.context.resources.getQuantityString(
            R.plurals.subscribers,
            item.subscribers,
            item.subscribers
        )
    }

    private fun setButtonImage(isSubscribed: Boolean) {
        binding.addButton.setImageResource(
            if (isSubscribed) R.drawable.ic_added_icon else R.drawable.ic_add_icon
        )
    }

    interface Callback {
        fun loadBlogImage(url: String, image: ImageView)
        fun handleBlogTap(appLink: String, link: String)
        fun checkSubscription(blogId: Long, itemPosition: Int)
        fun subscribe(blogId: Long, itemPosition: Int)
        fun unsubscribe(blogId: Long, itemPosition: Int)
    }

    companion object
}
