/*
 * Holds the empty-notifications layout and passes taps on its action button to a callback that can
 * be set later. The layout is inflated once in init and attached to this frame, and the click
 * listener reads the callback field on each tap.
 */
package ru.pelrorex.modules.profile.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.pelrorex.modules.profile.databinding.ZeroNotificationViewBinding
import ru.pelrorex.modules.utils.callbacks.ACallback

class ZeroNotificationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?
                                                     = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {
    /**
     * May be set or replaced at any time; a tap while it is null does nothing.
     */
    var callback: ACallback? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing attachToParent as true adds the inflated layout as a child of this FrameLayout.
        val binding = ZeroNotificationViewBinding.inflate(layoutInflater, this, true)
        binding.action.setOnClickListener {
            callback?.handle()
        }
    }
}
