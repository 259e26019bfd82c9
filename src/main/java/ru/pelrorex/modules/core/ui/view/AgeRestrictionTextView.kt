/*
 * Shows an age label built from the flag_advert_age string, taking the age from an injected
 * AgePolicyProvider according to the view's type XML attribute. Construction injects first, then
 * reads attributes, then maps the type to an age; in the layout editor a fixed value is shown
 * instead and nothing is injected.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.app.AgePolicyProvider
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent

class AgeRestrictionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    @Inject lateinit var agePolicyProvider: AgePolicyProvider

    init {
        // Skipping injection in edit mode keeps the preview from casting the application context
        // to InjectorProvider.
        if (isInEditMode) {
            text = context.resources.getString(R.string.flag_advert_age, 18)
        } else {
            // Must run before getAge, which reads the lateinit provider.
            inject()
            val array = context.obtainStyledAttributes(attrs, R.styleable.AgeRestrictionTextView, 0, 0)
            // A missing type attribute falls back to the standard ad age; any value other than 0
            // or 1 makes getAge throw.
            text = context.resources.getString(R.string.flag_advert_age, getAge(array.getInt(R.styleable.AgeRestrictionTextView_type, TYPE_STANDARD_AD)))
            array.recycle()
        }
    }

    /**
     * Throws ClassCastException if the application context is not an InjectorProvider or the
     * component is not a CoreComponent.
     */
    private fun inject() {
        ((context.applicationContext as InjectorProvider).injector.component() as CoreComponent).inject(this)
    }

    private fun getAge(type: Int) = when (type) {
        TYPE_STANDARD_AD -> agePolicyProvider.standardAdAge
        TYPE_BETTING_AD -> agePolicyProvider.bettingAdAge
        else -> throw IllegalArgumentException("Unknown type: $type")
    }

    companion object {
        private const val TYPE_STANDARD_AD = 0
        private const val TYPE_BETTING_AD = 1
    }
}
