/*
 * Drives a row's add/added toggle button. setState switches it between an add icon, an added icon
 * and a spinning progress state, and animates the swap when asked.
 */
package ru.pelrorex.modules.core.ui.holders

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class SearchToggleableHolderDelegate(
    itemView: View,
    private val toggleButton: ImageView,
    private val onClick: (() -> Unit)? = null,
    private val onToggleClick: () -> Unit,
) {
    /**
     * The animation is loaded on the first progress display. NONE does no locking, so the first
     * read must come from a single thread.
     */
    private val rotateAnim by lazy(LazyThreadSafetyMode.NONE) { AnimationUtils.loadAnimation(toggleButton.context, R.anim.anim_rotate) }

    init {
        if (onClick != null) {
            itemView.setOnClickListener { onClick.invoke() }
        }
        toggleButton.setOnClickListener { onToggleClick() }
    }

    fun setState(added: Boolean, progress: Boolean, animated: Boolean) {
        // When animated and in progress, only the spinner starts and the icon is unchanged. For
        // example, setState(true, false, true) shrinks the button, swaps in the added icon and
        // grows it back.
        when {
            animated && progress -> showProgress()
            animated -> showButton(added, true)
            else -> {
                showButton(added, false)
                if (progress) showProgress()
            }
        }
    }

    private fun showButton(added: Boolean, animated: Boolean) {
        if (animated) {
            // The icon swap and regrow wait in withEndAction until the shrink ends. clearAnimation
            // stops any running rotation, while clickability below is restored at once.
            AnimUtils.minimizeAnimation(toggleButton).withEndAction {
                toggleButton.visibility = View.VISIBLE
                toggleButton.clearAnimation()
                setButtonImage(added)
                AnimUtils.maximizeAnimation(toggleButton).start()
            }
        } else {
            toggleButton.visibility = View.VISIBLE
            toggleButton.clearAnimation()
            toggleButton.scaleX = 1f
            toggleButton.scaleY = 1f
            setButtonImage(added)
        }
        toggleButton.isClickable = true
    }

    private fun showProgress() {
        // Clicks stay disabled while spinning, and only showButton turns them back on.
        toggleButton.isClickable = false
        toggleButton.startAnimation(rotateAnim)
    }

    private fun setButtonImage(added: Boolean) = toggleButton.setImageResource(if (added) R.drawable.ic_added_icon else R.drawable.ic_add_icon)
}
