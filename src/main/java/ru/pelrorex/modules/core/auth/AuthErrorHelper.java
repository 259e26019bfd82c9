/*
 * Turns a raw auth error into display text: an empty value gives the Unknown message, a value
 * equal to an AuthErrors constant name gives that constant's string, and anything else is read as
 * HTML, reduced to plain text and trimmed.
 */
package ru.pelrorex.modules.core.auth;

import android.content.res.Resources;

import ru.pelrorex.modules.core.api.util.auth.AuthErrors;
import ru.pelrorex.modules.utils.text.TextUtils;

public class AuthErrorHelper {
    public static String buildError(Resources res, String rawError) {
        String error = null;
        if (!TextUtils.isEmpty(rawError)) {
            boolean found = false;
            for (AuthErrors errors : AuthErrors.values()) {
                if (rawError.equals(errors.name())) {
                    error = res.getString(errors.getStringResId());
                    found = true;
                    break;
                }
            }
            if (!found) {
                error = TextUtils.getSpannedFromHtml(rawError).toString().trim();
            }
        } else {
            error = res.getString(AuthErrors.Unknown.getStringResId());
        }
        return error;
    }
}
