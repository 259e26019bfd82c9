/*
 * Decides whether the post editor onboarding card should appear in the sidebar, and remembers in
 * SharedPreferences when the user dismisses it.
 */
package ru.pelrorex.modules.postseditor.other

import android.content.SharedPreferences

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.PromobetOnboarding
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.utils.text.StringUtils

class PostEditorOnboarding @Inject constructor(
    prefs: SharedPreferences,
    private val sessionManager: SessionManager,
    private val promobetOnboarding: PromobetOnboarding,
    private val showAdHolder: ShowAdHolder,
) {
    /**
     * Stored under an MD5-hashed key with default true, so the card stays eligible until close()
     * writes false.
     */
    private var notClosed: Boolean by prefs.boolean(StringUtils.md5("post_editor_sidebar_onboarding"), true)

    val isNeedToShow: Boolean
        get() {
            // All four conditions must hold; for example, currentSession 9 hides the card even if
            // it was never closed.
            return !promobetOnboarding.isNeedToShowInSidebar()
                    && showAdHolder.get()
                    && sessionManager.currentSession >= 10
                    && notClosed
        }

    fun close() {
        notClosed = false
    }

    companion object
}
