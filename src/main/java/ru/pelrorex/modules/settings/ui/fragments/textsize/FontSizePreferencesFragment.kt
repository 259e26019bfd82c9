/*
 * Shows a text-size picker for one text family group next to a live preview of that group's
 * content. On first creation a preview fragment chosen by the group is placed in the preview
 * container. The buttons write the chosen scale to UIPreferences, and each emission of the
 * text-size change flow tells the current preview to re-apply its size. Dependencies come from the
 * settings component in inject, and the group is supplied through newInstance.
 */
package ru.pelrorex.modules.settings.ui.fragments.textsize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.TextScale
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.core.databinding.FragmentFontSizePreferenceBinding
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FontSizePreferencesFragment : BaseFragment(R.layout.fragment_font_size_preference) {

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    private val binding by viewBinding(FragmentFontSizePreferenceBinding::bind)

    private var textGroup: TextFamilyGroup by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view before the base class handles it
        binding
        super.onViewCreated(view, savedInstanceState)
        requireToolbarActivity().restrictToolbarScroll()
        // The preview is committed only when there is no saved state, because after recreation the
        // child fragment manager restores the existing preview itself.
        savedInstanceState ?: childFragmentManager.commit {
            replace(R.id.preview_container, createPreviewFragment())
        }

        initChangeSizeButtons()

        // Collection runs in viewLifecycleScope, so it stops with the view; the cast relies on the
        // container holding the preview committed above.
        uiPrefs.textSizeChangesFlow.onEach {
            with(childFragmentManager.findFragmentById(R.id.preview_container) as FontSizeBasePreviewFragment) {
                updateTextSize()
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun initChangeSizeButtons() {
        binding.buttons.setOnCheckedChangeListener { _, id ->
            uiPrefs.updateTextScale(TextScale.byResId(id), listOf(textGroup))
        }
        // Selects the button matching the group's stored scale; TextScale converts between scales
        // and button ids through resId and byResId.
        binding.buttons.check(uiPrefs.getTextScale(textGroup).resId)
    }

    private fun createPreviewFragment(): FontSizeBasePreviewFragment {
        // The when covers all three groups, so each group gets its own preview subclass.
        return when (textGroup) {
            TextFamilyGroup.REGULAR -> FontSizeContentPreviewFragment()
            TextFamilyGroup.FEED_LIST -> FontSizeFeedListPreviewFragment()
            TextFamilyGroup.COMMENTS -> FontSizeCommentsPreviewFragment()
        }
    }

    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(group: TextFamilyGroup): FontSizePreferencesFragment {
            return FontSizePreferencesFragment()
                .apply {
                    textGroup = group
                }
        }
    }
}
