/*
 * Carries a feedback form's sender details, message text and attached content URIs.
 */
package ru.pelrorex.modules.core.api.model

import android.net.Uri

class FeedbackDraft(
    val name: String,
    val email: String,
    val message: String,
    val attachments: List<Uri>
)
