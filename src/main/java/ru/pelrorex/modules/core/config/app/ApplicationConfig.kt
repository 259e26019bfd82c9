/*
 * Holds the settings of one app build. Fixed values come in through the constructor. The debug
 * flag, build year, build type, clever URL, dependency list and big native ad unit start at
 * defaults and are filled in afterwards by setters that return the same object, so the calls
 * chain. Until those setters run, readers see false, 0, empty strings or an empty list. The
 * companion derives app-type checks, a country id and a favorites count from applicationType
 * alone.
 */
package ru.pelrorex.modules.core.config.app

import ru.pelrorex.modules.core.repositories.model.GeoCountry

class ApplicationConfig constructor(
    val applicationType: ApplicationType,
    val applicationDebugMode: Boolean,
    val appId: String,
    val xAppName: String,
    val versionCode: Int,
    val versionName: String,
    val animateSplash: Boolean,
    val lottieSplash: Boolean,
    val apiBaseUrl: String,
    val defaultDomain: String,
    val appLinkScheme: String,
    private val appLinkExtraScheme: String,
    val agreementUrl: String,
    val privacyPolicyUrl: String,
    val statusesAppType: String,
    val apiRecommenderUrl: String,
    val apiNewRecommenderUrl: String,
    val dynamicLinksHost: String,
    val yandexAppmetrica: String,
    val facebookAppId: String,
    val vkAppId: String,
    private val googleAnalyticsSports: String,
    val googleSignInClientServerId: String,
    val googleSignInClientServerIdForSports: String,
    val googleSignInSecret: String,
    val googleSignInRedirect: String,
    private val pubNativeAppToken: String,
    val appnextSuggestedAppsPlacementId: String?,
    private val appPublicKey: String,
    val subscriptionMonth: String,
    val subscriptionYear: String,
    val subscriptionForever: String,
    val pushSenderId: String,
    val pushSecretKey: String,
    val notificationDeleteAction: String,
    private val supportedPushCategories: Array<Long>
) {

    /**
     * These fields change only through the set methods below, so any read made before setup
     * finishes gets these defaults rather than real values.
     */
    var isDebug: Boolean = false
        private set
    var buildYear: Int = 0
        private set
    var buildType: String = ""
        private set
    var cleverUrl: String = ""
        private set
    var dependencies: List<String> = emptyList()
        private set
    /** The big native ad unit of the app's ad network, for list screens that place such ads. */
    var nativeAdBig: String = ""
        private set

    /**
     * Each setter writes one field and returns this, which allows a chain such as
     * setDebug(true).setBuildType(type).setDependencies(list) on a freshly built config.
     */
    fun setDebug(debug: Boolean): ApplicationConfig {
        isDebug = debug
        return this
    }

    fun setBuildYear(buildYear: Int): ApplicationConfig {
        this.buildYear = buildYear
        return this
    }

    fun setBuildType(buildType: String): ApplicationConfig {
        this.buildType = buildType
        return this
    }

    fun setCleverUrl(cleverUrl: String): ApplicationConfig {
        this.cleverUrl = cleverUrl
        return this
    }

    /**
     * ApplicationConfig does not implement AdNetworkConfig, so this field is independent of any ad
     * network config's property with the same name.
     */
    fun setNativeAdBig(nativeAdBig: String): ApplicationConfig {
        this.nativeAdBig = nativeAdBig
        return this
    }

    /**
     * Keeps the given list itself rather than a copy, so if a mutable list is passed in and later
     * changed, dependencies reflects those changes.
     */
    fun setDependencies(dependencies: List<String>): ApplicationConfig {
        this.dependencies = dependencies
        return this
    }

    companion object {
        /**
         * True for exactly three types, FLAGMAN and both TRIBUNE variants; every ETALON type,
         * SCORES_AND_VIDEO and TRANSFERS give false.
         */
        @JvmStatic
        fun isFlagmanOrTribuna(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.FLAGMAN
                    || appConfig.applicationType == ApplicationType.TRIBUNE_BY
                    || appConfig.applicationType == ApplicationType.TRIBUNE_UA
        }

        /**
         * Covers both TRIBUNE variants; isTribunaUA and isTribunaBY tell them apart.
         */
        @JvmStatic
        fun isTribuna(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.TRIBUNE_BY
                    || appConfig.applicationType == ApplicationType.TRIBUNE_UA
        }

        @JvmStatic
        fun isTribunaUA(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.TRIBUNE_UA
        }

        @JvmStatic
        fun isTribunaBY(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.TRIBUNE_BY
        }

        @JvmStatic
        fun isFlagman(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.FLAGMAN
        }

        @JvmStatic
        fun isSportEtalon(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.ETALON_SPORT
        }

        @JvmStatic
        fun isTeamEtalon(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.ETALON_TEAM
        }

        @JvmStatic
        fun isTournamentEtalon(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.ETALON_TOURNAMENT
        }

        @JvmStatic
        fun isScoresAndVideo(appConfig: ApplicationConfig): Boolean {
            return appConfig.applicationType == ApplicationType.SCORES_AND_VIDEO
        }

        /**
         * Maps FLAGMAN to the RU id, TRIBUNE_BY to BY and TRIBUNE_UA to UA. Every other type, for
         * example ETALON_TEAM or TRANSFERS, falls through the else branch to the RU id as well, so
         * RU is the result for six of the eight types.
         */
        @JvmStatic
        fun getCountryId(appConfig: ApplicationConfig) = when(appConfig.applicationType) {
            ApplicationType.FLAGMAN    -> GeoCountry.RU.id
            ApplicationType.TRIBUNE_BY -> GeoCountry.BY.id
            ApplicationType.TRIBUNE_UA -> GeoCountry.UA.id
            else -> GeoCountry.RU.id
        }

        /**
         * True for four types: FLAGMAN, TRIBUNE_UA, TRIBUNE_BY and SCORES_AND_VIDEO. The three
         * ETALON types and TRANSFERS get false, and so does any new type unless one of the called
         * checks is extended to include it.
         */
        @JvmStatic
        fun isApplicationTypeWithFavorites(appConfig: ApplicationConfig) =
            isFlagmanOrTribuna(appConfig) || isScoresAndVideo(appConfig)

        /*
         * The checks above as properties of the config, for Kotlin callers that import them
         * (`appConfig.isTribuna`); the getters take other JVM names than the functions.
         */
        @get:JvmName("isFlagmanProperty")
        val ApplicationConfig.isFlagman: Boolean get() = isFlagman(this)

        @get:JvmName("isFlagmanOrTribunaProperty")
        val ApplicationConfig.isFlagmanOrTribuna: Boolean get() = isFlagmanOrTribuna(this)

        @get:JvmName("isTribunaProperty")
        val ApplicationConfig.isTribuna: Boolean get() = isTribuna(this)

        @get:JvmName("isTeamEtalonProperty")
        val ApplicationConfig.isTeamEtalon: Boolean get() = isTeamEtalon(this)

        @get:JvmName("isTournamentEtalonProperty")
        val ApplicationConfig.isTournamentEtalon: Boolean get() = isTournamentEtalon(this)

        @get:JvmName("isScoresAndVideoProperty")
        val ApplicationConfig.isScoresAndVideo: Boolean get() = isScoresAndVideo(this)

        @get:JvmName("isApplicationTypeWithFavoritesProperty")
        val ApplicationConfig.isApplicationTypeWithFavorites: Boolean get() = isApplicationTypeWithFavorites(this)

        /**
         * Gives -1 for SCORES_AND_VIDEO and 3 for every other type, including the types that
         * isApplicationTypeWithFavorites rejects. This getter has no JvmName override, so Java
         * sees it under its default getter name.
         */
        val ApplicationConfig.quickFavoritesCount: Int get() = when (applicationType) {
            ApplicationType.SCORES_AND_VIDEO -> -1
            else -> 3
        }
    }
}
