/*
 * Gson request body for one action on one content item. Unlike RecommenderSendDataRequest, which
 * sends a list of interactions inside "send_data", it places domain, platform, the optional
 * uid_auth, a single Content and a single Action at the top level of the JSON.
 */
package ru.pelrorex.modules.feed.api.model.recommender_new

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.feed.api.RecommenderInteraction

class NewRecommenderSendDataRequest(
    @SerializedName("domain")
    private val domain: String,
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("uid_auth")
    private val uidAuth: String?,
    @SerializedName("content")
    private val content: Content,
    @SerializedName("action")
    private val action: Action
) {
    /**
     * Only id and type are required, and every other content field is nullable. Two keys differ
     * from the property names: commentCount is written as "comments" and creationTime as "ctime".
     */
    class Content(
        @SerializedName("id")
        private val id: String,
        @SerializedName("type")
        private val type: String,
        @SerializedName("image")
        private val image: String?,
        @SerializedName("title")
        private val title: String?,
        @SerializedName("section")
        private val section: String?,
        @SerializedName("comments")
        private val commentCount: Int?,
        @SerializedName("rate")
        private val rate: Int?,
        @SerializedName("ctime")
        private val creationTime: String?,
        @SerializedName("url")
        private val url: String?
    )

    /**
     * Uses the same RecommenderInteraction.Extra payload type as
     * RecommenderSendDataRequest.Interaction, so both request shapes carry the same extra
     * structure.
     */
    class Action(
        @SerializedName("name")
        private val name: String,
        @SerializedName("time")
        private val time: String,
        @SerializedName("extra")
        private val extra: RecommenderInteraction.Extra
    )
}
