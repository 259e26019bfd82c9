/*
 * Read-only contract for application-wide settings: analytics and ad unit identifiers,
 * subscription product keys, service URLs, push and sign-in identifiers, and build metadata such
 * as build type, version name, version code and build year. AppModule.provideConfig supplies the
 * instance used for injection.
 */
package ru.pelrorex.modules.core.config;

public interface IConfig {
    String getCleverGaKey();

    String getSportsGaKey();

    String getCleverUrl();

    String getForeverSubscriptionKey();

    String getYearSubscriptionKey();

    String getMonthSubscriptionKey();

    String getAgreementUrl();

    String getPushSecretKey();

    String getPushSenderId();

    String getDeleteNotificationAction();

    String getAppName();

    String getAppId();

    String getAppPublicKey();

    String getDefaultDomain();

    String getGoogleSignInClientServerId();

    String getGoogleSignInClientServerIdForSports();

    String getMopubFullscreenId();

    String getMopubBigNativeId();

    String getMopubBannerId();

    int getBuildYear();

    boolean isDebug();

    String getBuildType();

    String getVersionName();

    int getVersionCode();
}
