/*
 * Enumerates the authentication failure kinds, each carrying an int that getStringResId hands back
 * unchanged; every constant except Unknown is built with the same value, so that int alone cannot
 * tell those failures apart.
 */
package ru.pelrorex.api.authorization;

public enum AuthErrors {

    UserBlocked(2131165784),
    UserBanned(2131165784),
    UserNotActivated(2131165784),
    EmailNotConfirmed(2131165784),
    InvalidLoginPasswd(2131165784),
    AuthError(2131165784),
    AuthCanceled(2131165784),
    InvalidOpenID(2131165784),
    VkUserExist(2131165784),
    VkApiConnect(2131165784),
    VkIsAppUser(2131165784),
    VkUserNotLinked(2131165784),
    FbUserExist(2131165784),
    FbApiConnect(2131165784),
    FbMeNotInfo(2131165784),
    FbUserNotLinked(2131165784),
    Unknown(2131165782);

    private int mStringResId;

    AuthErrors(int stringResId) {
        mStringResId = stringResId;
    }

    public int getStringResId() {
        return mStringResId;
    }
}
