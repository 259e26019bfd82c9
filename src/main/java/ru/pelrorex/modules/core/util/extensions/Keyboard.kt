/*
 * Makes a ViewGroup follow the software keyboard. An insets listener sets its bottom padding to
 * the original padding plus the IME inset. An insets animation callback makes the children follow
 * the keyboard during its animation. It records each child's bottom in onPrepare, before the
 * padding change is laid out, and again in onStart, after it. onProgress then shifts each child
 * that moved by translationY, going from the start-minus-end difference to zero as the keyboard
 * animation's interpolated fraction advances.
 */
package ru.pelrorex.modules.core.util.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import ru.pelrorex.modules.utils.lerp

/**
 * Синхронизируем viewGroup по size с окном с анимацией. Отступ = высота клавиатуры.
 * */
internal fun ViewGroup.syncWithKeyboard() {
    ViewCompat.setOnApplyWindowInsetsListener(this, object : OnApplyWindowInsetsListener {
        // -1 means the view's own bottom padding hasn't been captured yet. It is captured once, on
        // the first insets pass, so later passes replace the keyboard height instead of adding it
        // again.
        var originalPadding = -1

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            if (originalPadding < 0) {
                originalPadding = this@syncWithKeyboard.paddingBottom
            }
            this@syncWithKeyboard.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                originalPadding + insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            )
            return insets
        }
    })
    ViewCompat.setWindowInsetsAnimationCallback(
        this,
        object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
            // Child bottoms before layout changes, stored in child order; onProgress matches them
            // to children by index and skips any index missing from either list.
            val startYList = ArrayList<Int>(this@syncWithKeyboard.childCount)
            var endYList = ArrayList<Int>(this@syncWithKeyboard.childCount)

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                startYList.clear()
                this@syncWithKeyboard.children.forEach {
                    startYList += it.bottom
                }
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                endYList.clear()
                this@syncWithKeyboard.children.forEach {
                    endYList += it.bottom
                }
                return bounds
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                // Only the IME animation drives the offsets, and other insets animations running
                // at the same time are ignored.
                runningAnimations.firstOrNull {
                    it.typeMask and WindowInsetsCompat.Type.ime() != 0
                }?.let { imeAnim ->
                    val fraction = imeAnim.interpolatedFraction
                    this@syncWithKeyboard.children.forEachIndexed { i, child ->
                        val endY = endYList.getOrNull(i) ?: return@forEachIndexed
                        val startY = startYList.getOrNull(i) ?: return@forEachIndexed
                        if (endY == startY) return@forEachIndexed
                        // Example: a child whose bottom moves from 1800 to 1200 starts at
                        // translationY 600, still drawn at its old place, and reaches 0 at
                        // fraction 1, so it slides up with the keyboard.
                        child.translationY = lerp(startY - endY, 0f, fraction)
                    }
                }
                return insets
            }
        }
    )
}
