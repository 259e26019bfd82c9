/*
 * A NestedScrollView that keeps a shared vertical scroll position through Synchronizer. It
 * registers itself after a layout pass, passes its scrollY to Synchronizer.update on each scroll
 * change, applies positions given to onUpdate, and unregisters on detach.
 */
package ru.pelrorex.modules.playoff.ui.views.synchronizedscrollview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.core.widget.NestedScrollView

class SynchronizedScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), Synchronizer.Synchronizable {

    private val synchRegisterer = SynchRegisterer()

    init {
        // Registration waits for the first layout pass; the listener removes itself so the view
        // registers only once per attachment.
        viewTreeObserver.addOnGlobalLayoutListener(synchRegisterer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps at most one pending copy of the listener, because init has already
        // added it before the first attach.
        viewTreeObserver.removeOnGlobalLayoutListener(synchRegisterer)
        viewTreeObserver.addOnGlobalLayoutListener(synchRegisterer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later attach adds the listener again, so the view registers again.
        Synchronizer.unregister(this)
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        Synchronizer.update(this, scrollY)
    }

    override fun onUpdate(y: Int) {
        // Only the vertical offset follows the given value; the current horizontal offset stays as
        // it is.
        scrollTo(scrollX, y)
    }

    private inner class SynchRegisterer : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            Synchronizer.register(this@SynchronizedScrollView)
        }
    }
}
