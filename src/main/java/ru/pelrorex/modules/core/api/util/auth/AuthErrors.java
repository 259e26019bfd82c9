/*
 * Maps authentication error codes to user-facing string resources; AuthErrorHelper picks a
 * constant by comparing the raw error with name(), so each constant matches only its exact
 * spelling and case, and renaming one stops that code from matching.
 */
package ru.pelrorex.modules.core.api.util.auth;

import android.support.annotation.StringRes;

import ru.pelrorex.modules.core.R;

public enum AuthErrors {
    // общие ошибки
    UserBlocked(R.string.web_auth_error_user_blocked),
    UserBanned(R.string.web_auth_error_user_blocked),
    UserNotActivated(R.string.web_auth_error_user_blocked),
    EmailNotConfirmed(R.string.web_auth_error_user_blocked),
    InvalidLoginPasswd(R.string.web_auth_error_user_blocked),
    AuthError(R.string.web_auth_error_user_blocked),
    AuthCanceled(R.string.web_auth_error_user_blocked),
    InvalidOpenID(R.string.web_auth_error_user_blocked),

    // vk
    VkUserExist(R.string.web_auth_error_user_blocked),
    VkApiConnect(R.string.web_auth_error_user_blocked),
    VkIsAppUser(R.string.web_auth_error_user_blocked),
    VkUserNotLinked(R.string.web_auth_error_user_blocked),

    // facebook
    FbUserExist(R.string.web_auth_error_user_blocked),
    FbApiConnect(R.string.web_auth_error_user_blocked),
    FbMeNotInfo(R.string.web_auth_error_user_blocked),
    FbUserNotLinked(R.string.web_auth_error_user_blocked),

    /**
     * The message AuthErrorHelper shows when the raw error is empty.
     */
    Unknown(R.string.web_auth_error_unknown);

    private int stringResId;

    /**
     * Takes a string resource id; the annotation lets lint flag other ints.
     */
    AuthErrors(@StringRes int stringResId) {
        this.stringResId = stringResId;
    }

    @StringRes
    public int getStringResId() {
        return stringResId;
    }
}
