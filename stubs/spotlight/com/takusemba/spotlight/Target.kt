// Replacement for Spotlight's Target: what the spotlight highlights (a shape at an anchor point of
// the screen) and the overlay view shown with it.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target private constructor(
    val anchor: PointF,
    val shape: Shape,
    val overlay: View?,
    val listener: OnTargetListener?,
) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var overlay: View? = null
        private var listener: OnTargetListener? = null

        fun setAnchor(anchor: PointF): Builder = apply { this.anchor = anchor }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }

        fun build(): Target = Target(anchor, shape, overlay, listener)
    }
}
