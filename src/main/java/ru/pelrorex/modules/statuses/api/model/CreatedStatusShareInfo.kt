package ru.pelrorex.modules.statuses.api.model

/**
 * The answer to adding a link or a picture to a new status: the share, or an error with its
 * message (a page that can't be shared, a picture that is too big).
 */
class CreatedStatusShareInfo(
    val error: Int = 0,
    val message: String? = null,
    val shareInfo: StatusShareInfo
) {
    val isError: Boolean
        get() = error == 1
}
