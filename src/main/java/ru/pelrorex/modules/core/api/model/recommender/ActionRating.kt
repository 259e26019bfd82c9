/*
 * An InteractionExtra that serializes one integer under the key rate.
 */
package ru.pelrorex.modules.core.api.model.recommender

import com.google.gson.annotations.SerializedName

class ActionRating(@field:SerializedName("rate") private val rate: Int) : InteractionExtra()
