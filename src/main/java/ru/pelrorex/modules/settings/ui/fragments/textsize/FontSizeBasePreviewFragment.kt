/*
 * Base for text-size preview screens: fields are injected from the settings component, and each
 * subclass must implement `updateTextSize` to redraw itself.
 */
package ru.pelrorex.modules.settings.ui.fragments.textsize

import androidx.annotation.LayoutRes
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.settings.di.SettingsComponent

abstract class FontSizeBasePreviewFragment : BaseFragment {

    @Inject
    lateinit var uiPrefs: UIPreferences

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Called when the preview must reflect a changed text size.
     */
    abstract fun updateTextSize()

    override fun inject(injector: Injector) {
        (injector.component() as SettingsComponent).inject(this)
    }
}
