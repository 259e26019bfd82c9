/*
 * Builds the list adapter delegate for the app review card shown among comments, matched by item
 * type. Each view holder starts with its rate button disabled, and the rating bar enables it once
 * a positive rating is chosen. A click records the rating, marks the item reviewed, collapses the
 * card and, when the animation ends, opens the review flow and calls the optional callback.
 * Binding hides reviewed items at zero height.
 */
package ru.pelrorex.modules.comments.ui.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.comments.databinding.ItemCommentAppReviewBinding
import ru.pelrorex.modules.comments.ui.items.CommentAppReviewItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.animation.SimpleAnimationListener

fun CommentAppReviewAdapterDelegate(
  appReviewManager: AppReviewManager,
  onAppReview: (() -> Unit)?,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<CommentAppReviewItem, Item, ItemCommentAppReviewBinding>(
  { layoutInflater, root -> ItemCommentAppReviewBinding.inflate(layoutInflater, root, false) },
  { item, _, _ -> item is CommentAppReviewItem }
) {
  setButtonEnabled(false)
  binding.apply {
    title.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    rateButton.setOnClickListener { onRateClick(appReviewManager, onAppReview) }
    // A rating of 0 disables the button again, while any positive value such as 3.5 enables it.
    ratingBar.ratingChangeListener = { rating ->
      setButtonEnabled(rating > 0f)
    }
  }

  bind {
    // An already reviewed item stays collapsed
    itemView.updateLayoutParams {
      // Because reviewed is set on click, a rebound or recycled view for that item stays hidden.
      height = if (item.reviewed) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    }
  }
}

private fun AdapterDelegateViewBindingViewHolder<CommentAppReviewItem, ItemCommentAppReviewBinding>.setButtonEnabled(
  enabled: Boolean
) {
  binding.rateButton.apply {
    isClickable = enabled
    isEnabled = enabled
  }
}

private fun AdapterDelegateViewBindingViewHolder<CommentAppReviewItem, ItemCommentAppReviewBinding>.onRateClick(
  appReviewManager: AppReviewManager,
  onAppReview: (() -> Unit)?,
) {
  val rating = binding.ratingBar.score
  appReviewManager.recordReviewFromComment(rating)
  // Marked before collapsing, so a rebind during the animation still yields zero height.
  item.reviewed = true
  AnimUtils.collapse(itemView, 0, object : SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animation?) {
      // Runs only after the collapse finishes, using the rating captured at click time.
      appReviewManager.openAppReviewFromComments(itemView.context as FragmentActivity, rating)
      onAppReview?.invoke()
    }
  })
}
