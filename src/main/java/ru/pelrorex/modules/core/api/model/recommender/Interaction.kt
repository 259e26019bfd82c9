/*
 * One interaction serialized as JSON, with content id, content type, action and time all as
 * strings, plus an extra that defaults to an empty InteractionExtra.
 */
package ru.pelrorex.modules.core.api.model.recommender

import com.google.gson.annotations.SerializedName

class Interaction(
    @field:SerializedName("content_id") private val contentId: String,
    @field:SerializedName("content_type") private val contentType: String,
    @field:SerializedName("action") private val action: String,
    @field:SerializedName("time") private val time: String,
    @field:SerializedName("extra") private val extra: InteractionExtra = InteractionExtra()
)
