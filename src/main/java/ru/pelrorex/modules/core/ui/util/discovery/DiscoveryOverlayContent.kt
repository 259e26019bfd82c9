/*
 * Wraps an inflated layout holding an arrow view and a text view, and moves the arrow at runtime
 * without re-inflating. Both properties follow the same path: ignore an unchanged value, clone the
 * current constraints, rewire only the arrow and text anchors, then apply them back. The initial
 * values never run the setters, so the starting arrangement is whatever the inflated layout
 * already defines.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import ru.pelrorex.modules.core.databinding.LayoutDiscoveryContentBinding

class DiscoveryOverlayContent(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutDiscoveryContentBinding.inflate(LayoutInflater.from(context), this, true)

    var arrowDirection = ArrowDirection.TOP
        set(value) {
            if (field == value) {
                return
            }

            field = value

            val layout = binding.root
            // Cloning keeps every other constraint from the layout, so only the connections set
            // below change.
            val constraints = ConstraintSet().also { it.clone(layout) }
            if (value == ArrowDirection.TOP) {
                constraints.connect(binding.arrow.id, TOP, PARENT_ID, TOP)
                constraints.connect(binding.text.id, TOP, binding.arrow.id, BOTTOM)
            } else {
                constraints.connect(binding.text.id, TOP, PARENT_ID, TOP)
                constraints.connect(binding.arrow.id, TOP, binding.text.id, BOTTOM)
            }
            constraints.applyTo(layout)
            // A scaleY of -1 mirrors the same arrow vertically when it sits under the text, so no
            // second arrow view is needed.
            binding.arrow.scaleY = if (value == ArrowDirection.TOP) 1f else -1f
        }

    var gravity = ContentGravity.START
        set(value) {
            if (field == value) {
                return
            }

            field = value

            val layout = binding.root
            val constraints = ConstraintSet().also { it.clone(layout) }
            // Both horizontal anchors are cleared first so an anchor from the previous gravity
            // does not linger.
            constraints.clear(binding.arrow.id, START)
            constraints.clear(binding.arrow.id, END)
            if (value == ContentGravity.START || value == ContentGravity.CENTER) {
                constraints.connect(binding.arrow.id, START, PARENT_ID, START)
            }

            // CENTER connects both START and END, which pins the arrow between the parent edges
            // and centers it.
            if (value == ContentGravity.END || value == ContentGravity.CENTER) {
                constraints.connect(binding.arrow.id, END, PARENT_ID, END)
            }
            constraints.applyTo(layout)
            // The text alignment follows the arrow, so the text and arrow sit on the same side.
            binding.text.gravity = when (value) {
                ContentGravity.START -> Gravity.START
                ContentGravity.CENTER -> Gravity.CENTER_HORIZONTAL
                ContentGravity.END -> Gravity.END
            }
        }

    fun setText(@StringRes id: Int) {
        binding.text.setText(id)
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
}
