package ru.pelrorex.modules.core.api.model

/**
 * A site user shown as the author of a note or a donation: id and display name, with blog and
 * avatar where known.
 */
data class Author(
    val id: Long,
    val name: String,
    val blogId: Long? = null,
    val avatarUrl: String? = null,
) {
    /** The display name, the same as [name]. */
    val nick: String get() = name
}
