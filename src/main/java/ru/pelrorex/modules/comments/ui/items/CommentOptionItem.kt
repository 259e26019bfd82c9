/*
 * A list row for one comment option, showing either a drawable resource or an image URL, plus its
 * text, color and clickability.
 */
package ru.pelrorex.modules.comments.ui.items

import ru.pelrorex.modules.comments.model.CommentOption
import ru.pelrorex.modules.core.ui.items.Item

class CommentOptionItem private constructor(
    val option: CommentOption,
    val imageResId: Int,
    val imageUrl: String?,
    val blurImage: Boolean,
    val text: String,
    val color: Int,
    val isClickable: Boolean
) : Item() {

    /**
     * Resource form: the URL is null and blur is off.
     */
    constructor(
        option: CommentOption,
        imageResId: Int,
        text: String,
        color: Int,
        isClickable: Boolean = true
    ) : this(option, imageResId, null, false, text, color, isClickable)

    /**
     * URL form: imageResId is -1, which means no resource is set.
     */
    constructor(
        option: CommentOption,
        imageUrl: String?,
        text: String,
        color: Int,
        blurImage: Boolean = false,
        isClickable: Boolean = true
    ) : this(option, -1, imageUrl, blurImage, text, color, isClickable)
}
