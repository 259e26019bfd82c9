/*
 * Wraps an inflated overlay layout in a FrameLayout and exposes only its button, letting callers
 * set the button label from a string resource and attach a click handler.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.StringRes

import ru.pelrorex.modules.core.databinding.LayoutDiscoveryOverlayBinding

class DiscoveryOverlayLayout : FrameLayout {

    private val binding: LayoutDiscoveryOverlayBinding

    constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : super(context, attrs) {
        binding = LayoutDiscoveryOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setButtonText(@StringRes text: Int) {
        binding.button.setText(text)
    }

    fun setOnButtonClick(onClick: () -> Unit) {
        // Each call replaces the previous click listener on the button.
        binding.button.setOnClickListener { onClick() }
    }
}
