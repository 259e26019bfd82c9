/*
 * Creates the feedback app link from the "support" value the processor matches.
 */
package ru.pelrorex.modules.feedback.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object FeedbackApplinks {

    fun Feedback(): AppLink = AppLink("support")

}
