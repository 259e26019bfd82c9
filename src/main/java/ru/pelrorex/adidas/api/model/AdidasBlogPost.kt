/*
 * Gson model of a blog post. All properties have defaults, so Kotlin adds a no-arg constructor and
 * absent JSON keys keep their defaults.
 */
package ru.pelrorex.adidas.api.model

import com.google.gson.annotations.SerializedName

data class AdidasBlogPost(
        @SerializedName("post_id")
        val postId: Int = 0,
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("title")
        val title: String = ""
)
