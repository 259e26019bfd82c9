/*
 * Collects page and user attributes and turns them into a SpecialTargeting for ad requests. The
 * nested Factory seeds a builder with site, app version, login state, user group and segments.
 * Callers then chain the with* setters for page details, and build reads all fields at that
 * moment. Blank or null fields are left out of the map, so a key appears only when it has a value.
 * The builder is mutable, and each setter returns the same instance.
 */
package ru.pelrorex.modules.ads.framework.unite.special

import javax.inject.Inject
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode

class SpecialTargetingBuilder(private var site: String = "",
                              private var sectionType: String = "",
                              private var pageType: String? = null,
                              private var pageId: String? = null,
                              private var sportName: String? = null,
                              private var blogWebname: String? = null,
                              private var tagId: String? = null,
                              private var tagsItems: List<Any>? = null,
                              private var appVersion: String? = null,
                              private var userRegistered: Boolean = false,
                              private var userGroup: SpecialTargetingUserGroup = SpecialTargetingUserGroup.NONE,
                              private var segments: Map<String, String> = emptyMap()) {

    /**
     * Each call starts from a new map, so build can run again after more setters. SCREEN is the
     * only key set unconditionally, always to "apps".
     */
    fun build(): SpecialTargeting {
        val parameters = hashMapOf<SpecialTargetingKey, Any>()
        val screen = "apps"
        parameters[SpecialTargetingKey.SCREEN] = screen

        if (site.isNotEmpty()) parameters[SpecialTargetingKey.SITE] = site
        if (sectionType.isNotEmpty()) parameters[SpecialTargetingKey.SECTION_TYPE] = sectionType
        if (!sportName.isNullOrEmpty()) parameters[SpecialTargetingKey.SPORT_NAME] = sportName!!
        if (!pageType.isNullOrEmpty()) parameters[SpecialTargetingKey.PAGE_TYPE] = pageType!!
        if (!pageId.isNullOrEmpty()) parameters[SpecialTargetingKey.PAGE_ID] = pageId!!
        if (!blogWebname.isNullOrEmpty()) parameters[SpecialTargetingKey.BLOG_WEBNAME] = blogWebname!!
        if (!tagId.isNullOrEmpty()) parameters[SpecialTargetingKey.TAGS] = tagId!!
        // Both tagId and tagsItems write TAGS, and the list is applied second. With tagId "42" and
        // tagsItems ["a"], the map holds TAGS = ["a"]. "42" is kept only when the list is null or
        // empty.
        if (!tagsItems.isNullOrEmpty()) parameters[SpecialTargetingKey.TAGS] = tagsItems!!
        if (!appVersion.isNullOrEmpty()) parameters[SpecialTargetingKey.APP_VERSION] = appVersion!!
        // Registration is sent as the string "1" when true. An anonymous user gets no
        // USER_REGISTERED key at all, not "0".
        if (userRegistered) parameters[SpecialTargetingKey.USER_REGISTERED] = "1"
        // NONE means no group, so the key is omitted. Otherwise the group's value string is
        // stored.
        if (userGroup != SpecialTargetingUserGroup.NONE) parameters[SpecialTargetingKey.USER_GROUP] = userGroup.value

        // Segments pass through untouched, without the empty-value filtering applied to
        // parameters.
        return SpecialTargeting(parameters, segments)
    }

    /**
     * These three setters take non-null strings, but an empty string still drops the key at build
     * time. That is how an empty getPageType result ends up with no PAGE_TYPE.
     */
    fun withSectionType(value: String): SpecialTargetingBuilder {
        sectionType = value
        return this
    }

    fun withPageType(value: String): SpecialTargetingBuilder {
        pageType = value
        return this
    }

    fun withPageId(value: String): SpecialTargetingBuilder {
        pageId = value
        return this
    }

    fun withSportName(sportName: String?): SpecialTargetingBuilder {
        this.sportName = sportName
        return this
    }

    fun withBlogWebname(blogWebname: String?): SpecialTargetingBuilder {
        this.blogWebname = blogWebname
        return this
    }

    fun withTagId(tagId: String?): SpecialTargetingBuilder {
        this.tagId = tagId
        return this
    }

    fun withTagsItems(tagsItems: List<Any>?): SpecialTargetingBuilder {
        this.tagsItems = tagsItems
        return this
    }

    /**
     * Reads the standard, page-independent fields once, when the builder is created. Later
     * changes, such as to login state, are not reflected in that builder.
     */
    class Factory @Inject constructor(private val appConfig: ApplicationConfig,
                                      private val authManager: AuthManager,
                                      private val userGroupProvider: SpecialTargetingUserGroupProvider,
                                      private val segmentsProvider: SpecialTargetingSegmentsProvider) {
        fun createWithStandardFields(): SpecialTargetingBuilder {
            // The site is the country code name lowercased, so a codeName of "RU" becomes "ru".
            val site = CountryCode.getByApplicationType(appConfig.applicationType).codeName.lowercase()
            val appVersion = appConfig.versionName
            val userRegistered = authManager.isUserAuthorized
            val userGroup = userGroupProvider.get()
            val segments = segmentsProvider.get()
            return SpecialTargetingBuilder(site = site,
                    appVersion = appVersion,
                    userRegistered = userRegistered,
                    userGroup = userGroup,
                    segments = segments)
        }
    }
}
