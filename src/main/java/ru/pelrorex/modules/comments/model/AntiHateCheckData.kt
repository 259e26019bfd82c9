package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * hateMetric is nullable, so a check can report toxicity without any score.
 */
@StabilityInferred(parameters = 1)
@Parcelize
data class AntiHateCheckData(
	val isToxic: Boolean,
	val hateMetric: Double?,
) : Parcelable
