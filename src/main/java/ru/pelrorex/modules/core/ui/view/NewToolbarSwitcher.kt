/*
 * Toolbar control showing an icon and a label beside a dropdown arrow that rotates to signal the
 * expanded state. Background and padding are set once at construction; bind fills the content,
 * setIconTint recolours the icon, and setExpanded turns the arrow between 0 and 180 degrees, with
 * or without animation.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ViewToolbarNewSwitcherBinding
import ru.pelrorex.modules.core.util.extensions.dpToPx

class NewToolbarSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument binding form attaches the layout's views directly to this view.
     */
    private val binding = ViewToolbarNewSwitcherBinding.inflate(LayoutInflater.from(context), this)
    private var expanded = false

    init {
        setBackgroundResource(R.drawable.bg_new_toolbar_switcher)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.default_margin_hor_half)
        // Vertical padding is 6 dp converted to pixels; horizontal padding comes from a dimension
        // resource.
        val verticalPadding = 6.dpToPx(context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun setIconTint(@ColorInt color: Int?) {
        // Passing null clears the tint so the drawable's own colours show.
        binding.icon.imageTintList = if (color == null) null else ColorStateList.valueOf(color)
    }

    fun setExpanded(newValue: Boolean, animate: Boolean) {
        // Repeating the current state returns early, so a running animation is not restarted.
        if (expanded == newValue) {
            return
        }
        expanded = newValue
        val rotation = if (expanded) 180f else 0f
        if (animate) {
            val duration = resources.getInteger(R.integer.default_fragment_transition_duration).toLong()
            // The animation starts from the arrow's current angle, so reversing mid-turn rotates
            // back from where it is.
            binding.dropdownIcon.animate()
                       .rotation(rotation)
                       .setDuration(duration)
        } else {
            binding.dropdownIcon.rotation = rotation
        }
    }

    fun bind(iconRes: Int, label: String?) {
        // A resource id of 0 means no icon and clears the image.
        if (iconRes != 0) {
            binding.icon.setImageResource(iconRes)
        } else {
            binding.icon.setImageDrawable(null)
        }
        binding.name.text = label
    }
}
