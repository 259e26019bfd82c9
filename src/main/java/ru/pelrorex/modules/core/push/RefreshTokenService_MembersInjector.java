/*
 * Static helper that fills a RefreshTokenService's package-visible pushManager field by direct
 * assignment.
 */
package ru.pelrorex.modules.core.push;

import dagger.MembersInjector;

public final class RefreshTokenService_MembersInjector {
    public static void injectPushManager(RefreshTokenService instance, PushManager pushManager) {
        instance.pushManager = pushManager;
    }
}
