/*
 * Callers can't choose the id: the public constructor turns a random long from 1 to Long.MAX_VALUE
 * − 1 into text.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

@Parcelize
data class AntiHateSessionData private constructor(val sessionId: String) : Parcelable {
	constructor() : this(Random.nextLong(1, Long.MAX_VALUE).toString())
}
