/*
 * A batch of interactions sent together with the uid, domain, domainExtra and platform strings. Of
 * all the fields, only uidAuth is public and settable after construction, and it may stay null.
 */
package ru.pelrorex.modules.core.api.model.recommender

import com.google.gson.annotations.SerializedName

class SendData(
    @field:SerializedName("uid") private var uid: String,
    @field:SerializedName("domain") private var domain: String,
    @field:SerializedName("domain_extra") private var domainExtra: String,
    @field:SerializedName("platform") private var platform: String,
    @field:SerializedName("uid_auth") var uidAuth: String? = null,
    @field:SerializedName("interactions") private val interactions: List<Interaction>
)
