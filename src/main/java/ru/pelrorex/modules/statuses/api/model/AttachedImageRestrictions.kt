package ru.pelrorex.modules.statuses.api.model

/**
 * What the site accepts as a status picture: the largest side (in pixels) a picture is scaled
 * down to before upload.
 */
class AttachedImageRestrictions(
    val imageSize: Int
)
