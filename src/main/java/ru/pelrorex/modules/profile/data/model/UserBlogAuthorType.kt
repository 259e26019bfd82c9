/*
 * A user's role in a blog, each with a label resource. NONE points to an empty-string resource.
 */
package ru.pelrorex.modules.profile.data.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.profile.R

enum class UserBlogAuthorType(@StringRes val nameResId: Int) {
    CREATOR(R.string.author_type_creator),
    AUTHOR(R.string.author_type_author),
    MODERATOR(R.string.author_type_moderator),
    NONE(R.string.empty_string)
}
