/*
 * Text view sized by the user's UIPreferences. After RichTextView's constructor runs, init injects
 * dependencies through the application's InjectorProvider, stores the family and group named in
 * the SizeableView attributes, and applies the size. Injection must come before the size lookup,
 * because refreshTextSize reads uiPrefs.
 */
package ru.pelrorex.modules.core.ui.view.text

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.UIPreferences

class SizeableTextView : RichTextView {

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
        // Assigning textSize calls setTextSize(float), which treats the value as sp, so the result
        // of getTextSizeF is scaled by the system font scale.
        textSize = uiPrefs.getTextSizeF(family, group)
    }
}
