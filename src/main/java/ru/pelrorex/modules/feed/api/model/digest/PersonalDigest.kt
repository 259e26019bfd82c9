package ru.pelrorex.modules.feed.api.model.digest

import com.google.gson.annotations.SerializedName

/** personal_digest.json: the entries of the user's digest for the day asked for. */
class PersonalDigest(
    @SerializedName("result") val result: List<DigestEntry>? = null
)
