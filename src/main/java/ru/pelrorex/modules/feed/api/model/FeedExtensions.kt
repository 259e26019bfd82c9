package ru.pelrorex.modules.feed.api.model

import ru.pelrorex.modules.feed.util.FeedHelper

/** The picture of a blog post: the brief media link when there is one, else the brief media. */
val Feed.media: String
    get() = briefMediaLink.ifEmpty { briefMedia }

/** Whether the document is an advert, which lists leave out when ads may not be shown. */
@Suppress("DEPRECATION")
val Feed.isAdvert: Boolean
    get() = FeedHelper.isAdvert(this)
