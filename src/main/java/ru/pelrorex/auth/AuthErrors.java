/*
 * Maps each auth error code, by constant name, to a string resource for display. AuthErrorHelper
 * matches server codes against name(), so a constant's spelling is its code.
 */
package ru.pelrorex.auth;

import ru.pelrorex.R;

public enum AuthErrors {

	/**
	 * Every code except Unknown shares the auth_error resource, so the user sees one message for
	 * all of them.
	 */
	UserBlocked(R.string.auth_error),
	UserBanned(R.string.auth_error),
	UserNotActivated(R.string.auth_error),
	EmailNotConfirmed(R.string.auth_error),
	InvalidLoginPasswd(R.string.auth_error),
	AuthError(R.string.auth_error),
	AuthCanceled(R.string.auth_error),
	InvalidOpenID(R.string.auth_error),
	VkUserExist(R.string.auth_error),
	VkApiConnect(R.string.auth_error),
	VkIsAppUser(R.string.auth_error),
	VkUserNotLinked(R.string.auth_error),
	FbUserExist(R.string.auth_error),
	FbApiConnect(R.string.auth_error),
	FbMeNotInfo(R.string.auth_error),
	FbUserNotLinked(R.string.auth_error),
	Unknown(R.string.auth_unknown_error);

    private int stringResId;

    AuthErrors(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
