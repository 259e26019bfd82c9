/*
 * Gson request body that nests a single SendData object under the "send_data" key. SendData
 * carries user, domain and platform identifiers plus a list of Interaction records, each naming
 * one content id and type, an action, a time and an extra payload.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.feed.api.RecommenderInteraction

class RecommenderSendDataRequest(
    @SerializedName("send_data")
    private val sendData: SendData
) {
    /**
     * Every field is private with no accessors, so values are set only through the constructor;
     * uid_auth is the only nullable field in SendData.
     */
    class SendData(
        @SerializedName("uid")
        private var uid: String,
        @SerializedName("domain")
        private var domain: String,
        @SerializedName("domain_extra")
        private var domainExtra: String,
        @SerializedName("platform")
        private var platform: String,
        @SerializedName("uid_auth")
        private var uidAuth: String?,
        @SerializedName("interactions")
        private val interactions: List<Interaction>
    )

    class Interaction(
        @SerializedName("content_id")
        private val contentId: String,
        @SerializedName("content_type")
        private val contentType: String,
        @SerializedName("action")
        private val action: String,
        @SerializedName("time")
        private val time: String,
        @SerializedName("extra")
        private val extra: RecommenderInteraction.Extra
    )
}
