package ru.pelrorex.modules.statuses.api.util.exceptions

/**
 * The site refused a link or picture for a new status; message is the site's reason, shown to the
 * user.
 */
class AddAttachmentException(message: String?) : Exception(message)
