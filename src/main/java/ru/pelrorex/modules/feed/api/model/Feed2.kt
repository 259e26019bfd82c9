package ru.pelrorex.modules.feed.api.model

import com.google.gson.annotations.SerializedName

/**
 * The second shape in which the API sends a feed document: the same fields as [Feed], with the
 * publication time (epoch seconds) under "dtime". FeedTypeAdapterFactory reads it and turns it
 * into a Feed with [toFeed].
 */
class Feed2 : Feed() {
    @SerializedName("dtime")
    var dtime: Long = 0
}

/** The document as a plain [Feed], its publication time taken from "dtime". */
fun Feed2.toFeed(): Feed = setPostedTime(dtime)
