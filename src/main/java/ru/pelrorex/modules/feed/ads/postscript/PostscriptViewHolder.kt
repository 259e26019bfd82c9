/*
 * Shows one postscript ad. bindData stores the item, starts the image load and hands its target to
 * onLoadImage, then sets the text size and styled text and records an impression. The click
 * listeners are set once in init and read the item field at click time, so they act on whichever
 * item was bound last. Both the image and the text open the ad URL when it is present and record a
 * click for their asset.
 */
package ru.pelrorex.modules.feed.ads.postscript

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemAdPostscriptBinding
import ru.pelrorex.modules.utils.ui.span.TouchableSpan
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class PostscriptViewHolder(
  private val binding: ItemAdPostscriptBinding,
  private val openUrlClick: (String) -> Unit,
  private val onLoadImage: (Target<Drawable>) -> Unit,
  private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Set by bindData and read by the listeners, so a bind must happen before any click arrives.
   */
  private lateinit var item: PostscriptAdItem

  init {
    binding.image.setOnClickListener {
      item.url?.let {
        openUrlClick(it)
      }
      item.recordImageClick()
    }

    binding.text.setOnClickListener {
      item.url?.let {
        openUrlClick(it)
      }

      item.recordTextClick()
    }

    binding.text.setMovementMethod(LinkTouchMovementMethod.getInstance())
  }

  fun bindData(item: PostscriptAdItem, textSize: Float) {
    this.item = item

    onLoadImage(imageLoader.load(item.imageUrl, binding.image))

    binding.text.isVisible = item.text.isNotBlank()
    binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    binding.text.text = buildText(item)

    item.recordImpression()
  }

  /**
   * Appends the ad text with two spans over the whole appended range, from start to length. One is
   * a TouchableSpan using the item's color or text_link, plus text_link_press; the other is bold.
   * The result is copied into an immutable SpannedString.
   */
  private fun buildText(item: PostscriptAdItem): CharSequence =
    SpannableStringBuilder().apply {
      val span = arrayOf(
        TouchableSpan(
          item.textColor ?: ContextCompat.getColor(itemView.context, R.color.text_link),
          ContextCompat.getColor(itemView.context, R.color.text_link_press)
        ),
        StyleSpan(Typeface.BOLD)
      )

      val start = length
      append(item.text)
      span.forEach {
        setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    }.let {
      SpannedString(it)
    }
}
