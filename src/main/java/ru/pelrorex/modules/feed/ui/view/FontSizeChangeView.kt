/*
 * Lets the user pick one of five text sizes and keeps the choice in UIPreferences for the text
 * family in group. Clicks run selectFont with saving enabled. Stored values come back through
 * observeUiPrefs, which calls setTextSize to mark the matching button without saving. setUiPrefs
 * needs the view attached, since the observer runs in the view tree's lifecycle scope.
 */
package ru.pelrorex.modules.feed.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.TextScale
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ViewChangeFontSizeBinding
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class FontSizeChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewChangeFontSizeBinding =
        ViewChangeFontSizeBinding.inflate(LayoutInflater.from(context), this, true)
    private var uiPrefs: UIPreferences? = null
    /**
     * Ordered from smallest to largest scale; selectFont treats them as one set, deselecting the
     * others when one is picked.
     */
    private val buttons: List<TextView> = listOf(
        binding.extraSmall,
        binding.small,
        binding.normal,
        binding.large,
        binding.extraLarge
    )

    /**
     * Read again on every preference emission, so a change here shows only at the next text size
     * change.
     */
    var group: TextFamilyGroup = TextFamilyGroup.REGULAR

    init {
        for (button in buttons) {
            button.setOnClickListener {
                selectFont(it as TextView, true)
            }
        }
    }

    /**
     * The old selection is deselected at once and animated back to black with no background. The
     * new one counts as selected only after its shrink animation ends. isAnimate is true only for
     * clicks and gates writing the scale, so selections that come from stored preferences do not
     * write them back.
     */
    private fun selectFont(view: TextView, isAnimate: Boolean) {
        for (v in buttons) {
            if (v.isSelected && v.id != view.id) {
                v.isSelected = false
                AnimUtils.minimizeAnimation(v)
                    .withEndAction {
                        v.setTextColor(Color.BLACK)
                        v.setBackgroundResource(0)
                        AnimUtils.maximizeAnimation(v).start()
                    }.start()
            }
            if (!view.isSelected) {
                AnimUtils.minimizeAnimation(view)
                    .withEndAction {
                        if (isAnimate) uiPrefs?.updateTextScale(
                            TextScale.byResId(view.id),
                            listOf(group)
                        )

                        setSelectedSize(view)
                        AnimUtils.maximizeAnimation(view).start()
                    }.start()
            }
        }
    }

    private fun setSelectedSize(view: TextView) {
        view.isSelected = true
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.bg_green_circle)
    }

    fun setUiPrefs(uiPrefs: UIPreferences): FontSizeChangeView {
        this.uiPrefs = uiPrefs
        // Without a lifecycle owner, nothing is launched and stored scales are never shown;
        // otherwise collection lasts as long as the owner's scope.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            observeUiPrefs(uiPrefs, this@FontSizeChangeView)
        }
        return this
    }

    internal fun setTextSize(scale: TextScale) {
        when (scale) {
            TextScale.EXTRA_SMALL -> selectFont(binding.extraSmall, false)
            TextScale.SMALL -> selectFont(binding.small, false)
            TextScale.LARGE -> selectFont(binding.large, false)
            TextScale.EXTRA_LARGE -> selectFont(binding.extraLarge, false)
            else -> selectFont(binding.normal, false)
        }
    }
}

/**
 * Shows the scale stored for the view's text group now and again after every text size change.
 */
private suspend fun observeUiPrefs(uiPrefs: UIPreferences, view: FontSizeChangeView) {
    uiPrefs.textSizeChangesFlow
        .onStart { emit(Unit) }
        .collect { view.setTextSize(uiPrefs.getTextScale(view.group)) }
}
