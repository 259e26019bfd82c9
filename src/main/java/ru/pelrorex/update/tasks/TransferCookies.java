/*
 * Carries auth state over: a non-empty sid is written into the cookie manager, the account name is
 * copied to the login field when no login is set, and the cache is cleared. Each step runs even if
 * an earlier one failed, since both failure paths only log.
 */
package ru.pelrorex.update.tasks;

import java.io.IOException;
import java.net.CookieManager;

import javax.inject.Inject;

import ru.pelrorex.auth.AuthManager;
import ru.pelrorex.auth.CookieHelper;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.CacheHelper;
import ru.pelrorex.util.text.TextUtils;

public class TransferCookies {

    private AuthManager authManager;
    private CacheHelper cacheHelper;
    private CookieManager cookieManager;

    @Inject
    public TransferCookies(AuthManager authManager, CacheHelper cacheHelper, CookieManager cookieManager) {
        this.authManager = authManager;
        this.cacheHelper = cacheHelper;
        this.cookieManager = cookieManager;
    }

    public void run() {
        String sid = authManager.getSid();
        if (TextUtils.notEmpty(sid)) {
            try {
                CookieHelper.setSid(cookieManager, sid);
            } catch (IOException e) {
                Logger.error("sportsru", "Failed to transfer cookies.");
            }
        }

        String login = authManager.getName();
        // An existing login is never overwritten; the name is copied only when the login is empty.
        if (TextUtils.notEmpty(login) && TextUtils.isEmpty(authManager.getLogin())) {
            authManager.setLogin(login);
        }

        try {
            cacheHelper.clear();
        } catch (Exception e) {
            Logger.error("sportsru", "TransferCookies caught Exception", e);
        }
    }

}
