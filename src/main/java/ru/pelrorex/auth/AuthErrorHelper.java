/*
 * Turns an auth error code from the server into text for the user.
 */
package ru.pelrorex.auth;

import android.content.res.Resources;
import android.text.Html;

import ru.pelrorex.util.text.TextUtils;

public class AuthErrorHelper {

    /**
     * A code equal to an AuthErrors constant name gives that constant's string. Any other
     * non-empty text is returned with its HTML stripped and trimmed, and an empty or null code
     * gives the unknown-error string.
     */
    public static String buildError(Resources res, String error) {
        if (TextUtils.notEmpty(error)) {
            for(AuthErrors er : AuthErrors.values()) {
                if (error.equals(er.name())) return res.getString(er.getStringResId());
            }

            return Html.fromHtml(error).toString().trim(); //вообще не должно быть
        }
        else {
            return res.getString(AuthErrors.Unknown.getStringResId());
        }
    }
}
