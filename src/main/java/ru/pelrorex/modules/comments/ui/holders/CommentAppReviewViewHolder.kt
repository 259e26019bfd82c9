/*
 * A RecyclerView row that lets the user rate the app from the comments list. The rate button stays
 * disabled until the rating bar reports a positive score. Pressing it records the score and marks
 * the bound item reviewed. It then collapses the row, and only after the animation ends does it
 * open the review flow and call the optional callback.
 */
package ru.pelrorex.modules.comments.ui.holders

import android.graphics.Typeface
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.pelrorex.modules.comments.databinding.ItemCommentAppReviewBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.items.CommentAppReviewItem
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.animation.SimpleAnimationListener

class CommentAppReviewViewHolder(
    private val binding: ItemCommentAppReviewBinding,
    private val onAppReview: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    internal lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var config: ApplicationConfig

    private lateinit var item: CommentAppReviewItem

    init {
        // Must run before anything touches appReviewManager; the application context has to
        // implement InjectorProvider or this cast throws.
        inject()

        // Starts disabled so a zero score can't be sent; a score of 3 enables the button, and 0
        // disables it again.
        setButtonEnabled(false)
        binding.title.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        binding.rateButton.setOnClickListener { onRateClick() }
        binding.ratingBar.ratingChangeListener = {
            setButtonEnabled(it > 0)
        }
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding.rateButton.isClickable = enabled
        binding.rateButton.isEnabled = enabled
    }

    private fun onRateClick() {
        val rating = binding.ratingBar.score
        appReviewManager.recordReviewFromComment(rating)
        // Makes later binds of this item give the row zero height, so it stays hidden.
        item.reviewed = true
        AnimUtils.collapse(itemView, 0, object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                // This cast requires the row's context to be a FragmentActivity.
                appReviewManager.openAppReviewFromComments(itemView.context as FragmentActivity, rating)
                onAppReview?.invoke()
            }
        })
    }

    /**
     * Must be called before a click, since onRateClick reads the lateinit item.
     */
    fun bind(item: CommentAppReviewItem) {
        this.item = item
        itemView.layoutParams = itemView.layoutParams.apply {
            height = if (item.reviewed) {
                0
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun inject() {
        (itemView.context.applicationContext as InjectorProvider).injector.component<CommentsComponent>().inject(this)
    }

}
