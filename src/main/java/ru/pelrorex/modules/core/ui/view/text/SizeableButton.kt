/*
 * Button whose text size comes from the user's UI preferences rather than from a fixed dimension.
 * Each constructor runs the base setup and then init, which injects UIPreferences, reads a text
 * family and family group from the SizeableView attributes, and applies the matching size.
 * refreshTextSize reads the preference again for the stored pair, so injection has to happen
 * before it is called.
 */
package ru.pelrorex.modules.core.ui.view.text

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.view.RichButton
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.UIPreferences

class SizeableButton : RichButton {

    private var family: TextFamily = TextFamily.BODY
    private var group: TextFamilyGroup = TextFamilyGroup.REGULAR

    @Inject
    lateinit var uiPrefs: UIPreferences

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set) {
        init(ctx, set)
    }

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr) {
        init(ctx, set)
    }

    private fun init(context: Context, set: AttributeSet?) {
        // In the layout editor nothing is injected and the defaults stay. refreshTextSize must not
        // run there, since uiPrefs would still be an uninitialized lateinit.
        if (isInEditMode) return
        ((context.applicationContext as InjectorProvider).injector.component() as CoreComponent).inject(this)
        this.context.obtainStyledAttributes(set, R.styleable.SizeableView, 0, 0).let {
            family = TextFamily.byAttributeEnumValue(it.getInt(R.styleable.SizeableView_textSizeFamily, 0))
            group = TextFamilyGroup.byAttributeEnumValue(it.getInt(R.styleable.SizeableView_textSizeFamilyGroup, 0))
            refreshTextSize()
            it.recycle()
        }
    }

    fun refreshTextSize() {
        textSize = uiPrefs.getTextSizeF(family, group)
    }
}
