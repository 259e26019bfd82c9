/*
 * Builds the World Cup background as a left-to-right gradient between two module colors.
 */
package ru.pelrorex.modules.worldcup.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import ru.pelrorex.modules.world_cup.R

object WorldCupUtils {

    fun createBackgroundGradient(context: Context): Drawable {
        // Each call resolves both colors against the given context and returns a new drawable.
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(context, R.color.world_cup_1),
                ContextCompat.getColor(context, R.color.world_cup_2),
            )
        )
    }
}
