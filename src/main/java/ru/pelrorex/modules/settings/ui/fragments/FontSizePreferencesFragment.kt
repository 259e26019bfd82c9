/*
 * A fragment for picking the app text size, with a preview of time, title and content text. A
 * radio group writes the chosen size to UIPreferences, and each emission of its change flow
 * animates the preview to the new size. On creation the stored size selects a button and is
 * applied to the preview at once, with no animation.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.TextSize
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.spToPxF
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.databinding.FragmentFontSizePreferenceBinding
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.TextUtils

class FontSizePreferencesFragment : BaseFragment(R.layout.fragment_font_size_preference) {

    private val binding by viewBinding<FragmentFontSizePreferenceBinding>()

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.content.text = TextUtils.fromHtml(getString(R.string.app_info))
        initChangeSizeButtons()
        // This sets the starting sizes directly, so the preview is correct before the flow emits
        // anything.
        changeSize()

        // Animate the preview text whenever the stored text size changes
        uiPrefs.textSizeChangesFlow
            .onEach {
                animateSizeChange()
            }
            .launchIn(viewLifecycleScope)
    }

    private fun initChangeSizeButtons() {
        binding.buttons.setOnCheckedChangeListener { _, checkedId ->
            val textSize = when (checkedId) {
                R.id.extraSmall -> TextSize.EXTRA_SMALL
                R.id.small -> TextSize.SMALL
                R.id.large -> TextSize.LARGE
                R.id.extraLarge -> TextSize.EXTRA_LARGE
                else -> TextSize.NORMAL
            }

            uiPrefs.updateTextSize(textSize)
        }

        // NORMAL and any other value select R.id.normal, which mirrors the mapping above.
        val selectedButtonId = when (uiPrefs.textSize) {
            TextSize.EXTRA_SMALL -> R.id.extraSmall
            TextSize.SMALL -> R.id.small
            TextSize.LARGE -> R.id.large
            TextSize.EXTRA_LARGE -> R.id.extraLarge
            else -> R.id.normal
        }
        // The listener is set before this call, and check() fires it when the selection changes,
        // so the stored size can be written back unchanged.
        binding.buttons.check(selectedButtonId)
    }

    private fun changeSize() {
        // The time text shares the content size. Values are in sp, while the animation below works
        // in px.
        binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.textSize.content)
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.textSize.title)
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.textSize.content)
    }

    private fun animateSizeChange() {
        // TextView.textSize returns pixels, so the target is also converted to px, and the update
        // listener uses COMPLEX_UNIT_PX.
        val contentAnim = ValueAnimator.ofFloat(
            binding.content.textSize,
            uiPrefs.textSize.content.spToPxF(requireContext())
        )
        contentAnim.addUpdateListener {
            // Animators keep running after the view is destroyed, so late frames are skipped
            // instead of touching the binding.
            if (view == null) return@addUpdateListener
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
            // The time text follows the content animation, which keeps it equal to the content
            // size as in changeSize.
            binding.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
        }
        contentAnim.duration = 300

        val titleAnim = ValueAnimator.ofFloat(
            binding.title.textSize,
            uiPrefs.textSize.title.spToPxF(requireContext())
        )
        titleAnim.addUpdateListener {
            if (view == null) return@addUpdateListener
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
        }
        titleAnim.duration = 300
        // Both animations last 300 ms and start together, so the title and content reach their new
        // sizes at the same moment.
        contentAnim.start()
        titleAnim.start()
    }

    /**
     * This is the only place uiPrefs, which is lateinit, gets filled, so it must run before
     * onViewCreated reads it.
     */
    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    companion object {
        fun newInstance(): FontSizePreferencesFragment {
            return FontSizePreferencesFragment()
        }
    }

}
