/*
 * A tab view with two sort arrows whose selected flags show the sort direction only while the tab
 * itself is selected. When the tab is deselected, both arrows are cleared, but the direction is
 * kept for the next selection.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.CommentsTabViewBinding

class CommentTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CommentsTabViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting this marks exactly one arrow selected: false selects sortDesc and true selects
     * sortAsc.
     */
    var ascending = false
        set(value) {
            field = value
            binding.sortDesc.isSelected = !value
            binding.sortAsc.isSelected = ascending
        }

    init {
        ImageViewCompat.setImageTintList(binding.sortAsc, ContextCompat.getColorStateList(context, R.color.txt_tab))
        ImageViewCompat.setImageTintList(binding.sortDesc, ContextCompat.getColorStateList(context, R.color.txt_tab))
    }

    override fun setSelected(selected: Boolean) {
        // On a ViewGroup, super.setSelected also passes the flag down to every descendant, so both
        // arrows would end up with the tab's flag.
        super.setSelected(selected)
        if (selected) {
            // Self-assignment reruns the setter to correct what super set. For example, with
            // ascending true, sortAsc stays selected and sortDesc is cleared.
            ascending = ascending
        } else {
            binding.sortAsc.isSelected = false
            binding.sortDesc.isSelected = false
        }
    }
}
