/*
 * Shows a sample article whose time, title and body text follow the user's text-size preferences.
 * On view creation the sizes are set directly in sp without animation. Later changes go through
 * updateTextSize. That method starts two parallel animators that move each view from its current
 * pixel size to the new preferred size. The body animator drives both the body and the time views.
 * The title animator drives only the title view.
 */
package ru.pelrorex.modules.settings.ui.fragments.textsize

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.util.extensions.spToPxF
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.databinding.FragmentFontSizeContentPreviewBinding
import ru.pelrorex.modules.utils.text.TextUtils

class FontSizeContentPreviewFragment : FontSizeBasePreviewFragment(R.layout.fragment_font_size_content_preview) {

    private val binding by viewBinding(FragmentFontSizeContentPreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.text = TextUtils.fromHtml(getString(R.string.app_info))
        // The time label uses the body size family, so it stays the same size as the content below
        // it.
        binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.BODY))
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.TITLE))
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.BODY))
    }

    override fun updateTextSize() {
        animateSizeChange()
    }

    private fun animateSizeChange() {
        // The textSize getter reports pixels, so the target is converted from sp to pixels too,
        // which keeps both ends of the animation in the same unit.
        val contentTextSizeAnimator = ValueAnimator.ofFloat(
            binding.content.textSize,
            uiPrefs.getTextSize(TextFamily.BODY).spToPxF(requireContext())
        )
        contentTextSizeAnimator.addUpdateListener {
            // Frames can still arrive after the view is destroyed, and the binding is only usable
            // while a view exists, so those frames are dropped.
            if (view == null) return@addUpdateListener
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
            binding.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
        }
        contentTextSizeAnimator.duration = ANIM_DURATION

        val titleTextSizeAnimator = ValueAnimator.ofFloat(
            binding.title.textSize,
            uiPrefs.getTextSize(TextFamily.TITLE).spToPxF(requireContext())
        )
        titleTextSizeAnimator.addUpdateListener {
            if (view == null) return@addUpdateListener
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
        }
        titleTextSizeAnimator.duration = ANIM_DURATION

        // Neither animator is cancelled on a later call. A repeated change starts fresh animators
        // from whatever in-between size is showing.
        contentTextSizeAnimator.start()
        titleTextSizeAnimator.start()
    }

    companion object {
        private const val ANIM_DURATION = 300L
    }
}
