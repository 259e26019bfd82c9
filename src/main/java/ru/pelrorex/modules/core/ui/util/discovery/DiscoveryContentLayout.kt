/*
 * Lays out a discovery bubble made of an arrow and one content view, with the arrow placed above
 * or below the content and pinned to the start, the end or the centre. Both setters clone the
 * current ConstraintSet of the inflated root, change only the arrow and content anchors, and apply
 * it back. The direction and gravity fields remember the last value, so a repeat call returns
 * early.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import ru.pelrorex.modules.core.databinding.LayoutDiscoveryContentBinding

class DiscoveryContentLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: LayoutDiscoveryContentBinding = LayoutDiscoveryContentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These defaults are taken to describe the inflated layout, so a first call with TOP or START
     * changes nothing.
     */
    private var arrowDirection = ArrowDirection.TOP
    private var gravity = ContentGravity.START

    fun setArrowDirection(direction: ArrowDirection) {
        if (arrowDirection == direction) {
            return
        }

        arrowDirection = direction
        binding.root.also {
            val set = ConstraintSet()
            set.clone(it)
            if (direction == ArrowDirection.TOP) {
                set.connect(binding.arrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(binding.contentContainer.id, ConstraintSet.TOP, binding.arrow.id, ConstraintSet.BOTTOM)
            } else {
                set.connect(binding.contentContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(binding.arrow.id, ConstraintSet.TOP, binding.contentContainer.id, ConstraintSet.BOTTOM)
            }
            set.applyTo(it)
        }

        // The arrow is flipped vertically for BOTTOM, since it then sits below the content rather
        // than above it.
        binding.arrow.scaleY = if (direction == ArrowDirection.TOP) 1f else -1f
    }

    fun setGravity(gravity: ContentGravity) {
        if (this.gravity == gravity) {
            return
        }

        this.gravity = gravity
        binding.root.also {
            val set = ConstraintSet()
            set.clone(it)

            set.clear(binding.arrow.id, ConstraintSet.START)
            set.clear(binding.arrow.id, ConstraintSet.END)

            // CENTER connects both sides, so the arrow sits midway between the parent's start and
            // end.
            if (gravity == ContentGravity.START || gravity == ContentGravity.CENTER) {
                set.connect(binding.arrow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
            if (gravity == ContentGravity.END || gravity == ContentGravity.CENTER) {
                set.connect(binding.arrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            set.applyTo(it)
        }

        // Only the first child is checked because setContent keeps a single child; with no
        // content, getChildAt returns null and the is-check skips it. Content added after this
        // call does not get the gravity.
        binding.contentContainer.getChildAt(0).let {
            if (it is SimpleDiscoveryOverlayContent) {
                it.gravity = when (gravity) {
                    ContentGravity.START -> Gravity.START
                    ContentGravity.CENTER -> Gravity.CENTER_HORIZONTAL
                    ContentGravity.END -> Gravity.END
                }
            }
        }
    }

    enum class ArrowDirection {
        TOP,
        BOTTOM
    }

    enum class ContentGravity {
        START,
        CENTER,
        END
    }

    fun setContent(content: View) {
        // Clears the old view first so the container holds one child.
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
}
