/*
 * Gson-mapped subscription flag for one blog, returned as a list by
 * UserApi.checkBlogSubscriptions; the JSON id key fills blogId.
 */
package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

class BlogSubscriptionInfo {

    @SerializedName("id")
    var blogId: Long = 0
        private set

    @SerializedName("is_subscribe")
    var isSubscribed: Boolean = false
        private set
}
