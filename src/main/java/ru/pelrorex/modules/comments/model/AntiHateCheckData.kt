/*
 * Parcelable result of a toxicity check: a flag plus an optional score.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AntiHateCheckData(
	val isToxic: Boolean,
	val hateMetric: Double?,
) : Parcelable
