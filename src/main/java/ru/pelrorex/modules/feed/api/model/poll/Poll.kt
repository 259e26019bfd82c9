package ru.pelrorex.modules.feed.api.model.poll

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable

/**
 * A poll as poll.json and the index page give it. [votes] comes as text. [savedVote] is not sent by
 * the server: it is set when the cache holds the user's vote for this poll.
 */
data class Poll(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("brief") val brief: String? = null,
    @SerializedName("votes") val votes: String? = null,
    @SerializedName("variants") val variants: List<PollVariant> = emptyList(),
    @SerializedName("url") val url: String = "",
    @SerializedName("state") val state: State = State(),
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("authorizedOnly") val authorizedOnly: Boolean = false,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("bookmakerPromoTitle") val bookmakerPromoTitle: String? = null,
    @SerializedName("bookmakerPromoText") val bookmakerPromoText: String? = null,
    @SerializedName("bookmakerPromoUrl") val bookmakerPromoUrl: String? = null,
    @SerializedName("bookmakerPromoLogo") val bookmakerPromoLogo: String? = null,
    @SerializedName("bookmakerPromoLineUrl") val bookmakerPromoLineUrl: String? = null,
    @SerializedName("isBranding") val isBranding: Boolean? = null,
    val savedVote: Boolean = false
) : DocTypable {

    override val docType: DocType
        get() = DocType.POLL
    /** The user has voted: the cache holds the vote, or the server marks a variant as chosen. */
    val userVoted: Boolean
        get() = savedVote || variants.any { it.selected }
}
