/*
 * Lists what an onboarding card needs from its source: a background drawable with its x and y
 * scale, plus title and description text and their colours.
 */
package ru.pelrorex.modules.core.ui.sidebar

import androidx.annotation.DrawableRes
import com.mikepenz.materialize.holder.ColorHolder
import com.mikepenz.materialize.holder.StringHolder

interface OnboardingItem {
    @DrawableRes
    fun getBackgroundResId(): Int
    fun getBackgroundScaleX(): Float
    fun getBackgroundScaleY(): Float
    fun getTitleColor(): ColorHolder
    fun getDescriptionColor(): ColorHolder
    fun getOnboardingTitle(): StringHolder
    fun getOnboardingDescription(): StringHolder
}
