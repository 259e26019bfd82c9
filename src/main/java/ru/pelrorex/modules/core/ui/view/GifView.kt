package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import ru.pelrorex.modules.core.databinding.ViewGifBinding

/**
 * A GIF picture with a loading indicator over it while it loads and a GIF badge once shown.
 */
class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGifBinding.inflate(LayoutInflater.from(context), this)

    /** The view the picture is loaded into. */
    val imageView: ImageView
        get() = binding.image

    fun showProgress() {
        binding.progress.isVisible = true
        binding.gifIcon.isVisible = false
    }

    fun hideProgress() {
        binding.progress.isVisible = false
        binding.gifIcon.isVisible = true
    }
}
