/*
 * A horizontal toolbar row that holds a category switcher, a title, a live button and a more
 * button, all inflated from one binding. Assigning category pushes that category's icon and name
 * into the switcher, and switcherVisible shows either the switcher or the title, never both.
 * Callers attach click handlers through the three listener setters. setupForOldMatchCenter removes
 * the live and more buttons and lets the switcher shrink to its content width.
 */
package ru.pelrorex.modules.matchcenter.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ru.pelrorex.modules.core.util.CategoriesIconUtils
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ViewMatchCenterToolbarContentBinding
import ru.pelrorex.modules.storage.model.categories.Category

class MatchCenterToolbarContent
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // Inflating with this as the parent attaches the layout's views directly to this LinearLayout,
    // so no addView call is needed.
    private val binding: ViewMatchCenterToolbarContentBinding = ViewMatchCenterToolbarContentBinding.inflate(LayoutInflater.from(context), this)

    var category: Category? = null
        set(value) {
            field = value
            // Rebinds on every assignment, including null, which clears the switcher to icon 0 and
            // a null name.
            bind(value)
        }
    var switcherVisible: Boolean
        get() = binding.switcher.isVisible
        set(value) {
            binding.switcher.isVisible = value
            // The title is hidden exactly when the switcher is shown; the getter reads only the
            // switcher.
            binding.title.isGone = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setCompatForceDarkAllowed(false)
        binding.switcher.setIconTint(ContextCompat.getColor(context, R.color.white))
    }

    fun setOnCategoryClickListener(listener: OnClickListener) {
        binding.switcher.setOnClickListener(listener)
    }

    fun setOnLiveClickListener(listener: OnClickListener) {
        binding.live.setOnClickListener(listener)
    }

    fun setOnMoreClickListener(listener: OnClickListener) {
        binding.more.setOnClickListener(listener)
    }

    fun setupForOldMatchCenter() {
        binding.live.isGone = true
        binding.more.isGone = true
        // The cast throws if the switcher's params are not LinearLayout params.
        val layoutParams = binding.switcher.layoutParams as LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Zero weight with wrap_content stops the switcher from stretching into the space freed by
        // the hidden buttons.
        layoutParams.weight = 0f
        binding.switcher.layoutParams = layoutParams
    }

    fun setExpanded(expanded: Boolean, animated: Boolean) {
        binding.switcher.setExpanded(expanded, animated)
    }

    fun setExtraButtonsVisible(visible: Boolean) {
        // A transition starts only when the visibility really changes, so repeated calls with the
        // same value change nothing on screen.
        if (binding.live.isVisible != visible) {
            TransitionManager.beginDelayedTransition(this, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
        }

        binding.live.isVisible = visible
    }

    fun setOptionsVisible(visible: Boolean) {
        binding.more.isVisible = visible
    }

    private fun bind(category: Category?) {
        // A null category gives icon 0 and a null name.
        binding.switcher.bind(category?.run { CategoriesIconUtils.getCategoryIcon(category.id) } ?: 0, category?.name)
    }

    fun setLiveActive(active: Boolean) {
        // The live icon is tinted with the accent colour when active and plain white otherwise.
        binding.live.setColorFilter(if (active) ContextCompat.getColor(context, R.color.accent) else Color.WHITE)
    }
}
