/*
 * Shows one suggestion tag as a title with an image, inflated from a binding attached to this
 * layout. setTag fills it in and hands image loading and tap handling to a Callback supplied by
 * the caller.
 */
package ru.pelrorex.modules.core.ui.view.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.databinding.ItemSuggestionTagBinding

class SuggestionTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemSuggestionTagBinding = ItemSuggestionTagBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setTag(tag: SuggestionTag, callback: Callback) {
        with(binding) {
            tagName.text = tag.title
            // The text color and image visibility are set again on every bind, so a reused view
            // does not keep values changed elsewhere.
            tagName.setTextColor(Color.BLACK)
            tagImage.visibility = View.VISIBLE
            // The logo may be null, and the callback decides what to show in that case.
            callback.loadTagImage(tag.logo, tagImage)
            // The listener covers the whole view and replaces any earlier one, so taps after a
            // rebind report the new tag.
            this@SuggestionTagView.setOnClickListener { callback.handleTap(tag) }
        }
    }

    interface Callback {
        fun handleTap(tag: SuggestionTag)
        fun loadTagImage(url: String?, imageView: ImageView?)
    }
}
