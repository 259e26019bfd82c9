/*
 * Edit text that takes its text size from UIPreferences, keyed by a text family and group read
 * from the same SizeableView attributes as the other sizeable views. Construction injects
 * dependencies, resolves the pair, sizes the text and recycles the TypedArray. init is public
 * here, so a second call repeats the injection and resets family and group from the given
 * attributes.
 */
package ru.pelrorex.modules.core.ui.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.UIPreferences

class SizeableEditText : AppCompatEditText {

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

    fun init(ctx: Context, set: AttributeSet?) {
        if (isInEditMode) return
        ((ctx.applicationContext as InjectorProvider).injector.component() as CoreComponent).inject(this)
        // With a null attribute set, both getInt calls fall back to 0, so both
        // byAttributeEnumValue lookups receive 0.
        context.obtainStyledAttributes(set, R.styleable.SizeableView, 0, 0).let {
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
