/*
 * Maps a document type to its branding page type; only blog posts, materials and news get their
 * own type, and every other DocType becomes Unknown.
 */
@file:JvmName("BrandingPageTypeKt")

package ru.pelrorex.modules.core.config.remoteconfig

import ru.pelrorex.modules.core.api.params.DocType

fun DocType.toBrandingPageType(): BrandingPageType {
    return when (this) {
        DocType.BLOG_POST -> BrandingPageType.BlogPost
        DocType.MATERIAL -> BrandingPageType.Material
        DocType.NEWS -> BrandingPageType.News
        else -> BrandingPageType.Unknown
    }
}
