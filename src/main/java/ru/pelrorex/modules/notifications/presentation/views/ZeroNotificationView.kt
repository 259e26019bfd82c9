/*
 * Empty-state view shown when there are no notifications. Its only interaction is the action
 * button, which calls the callback's handle.
 */
package ru.pelrorex.modules.notifications.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.pelrorex.modules.notifications.databinding.ZeroNotificationViewBinding
import ru.pelrorex.modules.utils.callbacks.ACallback

class ZeroNotificationView
@JvmOverloads
constructor(context: Context, attributes: AttributeSet? = null, style: Int = 0)
    : FrameLayout(context, attributes, style) {

    private val binding = ZeroNotificationViewBinding.inflate(LayoutInflater.from(context), this, true)
    var callback: ACallback? = null

    init {
        // The callback is read at tap time, so it can be assigned any time after construction;
        // taps do nothing while it is null.
        binding.action.setOnClickListener {
            callback?.handle()
        }
    }
}
