/*
 * Collects ad-targeting values and turns them into a key-value map for ad requests. Factory fills
 * the app-wide fields: site from the country code, app version, sign-in state, user group and
 * segments. Callers then chain the with* setters for the page being shown and call build. build
 * writes only values that are set and non-empty, and adds the segments last.
 */
package ru.pelrorex.modules.core.ads.special

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroupProvider
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingSegmentsProvider
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroup
import javax.inject.Inject
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode

/**
 * The constructor is internal, so code outside the module gets instances only through
 * Factory.createWithStandardFields.
 */
class AdRequestMapBuilder internal constructor(
        private var site: String = "",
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
        private var segments: Map<String, Any> = emptyMap()
) {

    class Factory @Inject constructor(
            private val appConfig: ApplicationConfig,
            private val authManager: AuthManager,
            private val userGroupProvider: SpecialTargetingUserGroupProvider,
            private val segmentsProvider: SpecialTargetingSegmentsProvider,
    ) {

        /**
         * The providers are read at call time, so each builder captures the sign-in state, group
         * and segments of that moment. Create a new builder once these change.
         */
        fun createWithStandardFields(): AdRequestMapBuilder =
                AdRequestMapBuilder(
                        site = CountryCode.getByApplicationType(appConfig.applicationType).codeName.lowercase(),
                        appVersion = appConfig.versionName,
                        userRegistered = authManager.isUserAuthorized,
                        userGroup = userGroupProvider.get(),
                        segments = segmentsProvider.get()
                )
    }

    /**
     * Each call returns a new HashMap, so the builder can be built again after more with* calls.
     */
    fun build(): HashMap<String, Any> = HashMap<String, Any>().apply {
        // "screen" is the only key that is written unconditionally.
        put("screen", "apps")
        if (this@AdRequestMapBuilder.site.isNotEmpty()) {
            put("site", this@AdRequestMapBuilder.site)
        }
        if (this@AdRequestMapBuilder.sectionType.isNotEmpty()) {
            put("sectiontype", this@AdRequestMapBuilder.sectionType)
        }
        this@AdRequestMapBuilder.sportName.takeUnless { it.isNullOrEmpty() }
                ?.let { put("sportname", it) }
        this@AdRequestMapBuilder.pageType.takeUnless { it.isNullOrEmpty() }
                ?.let { put("pagetype", it) }
        this@AdRequestMapBuilder.pageId.takeUnless { it.isNullOrEmpty() }
                ?.let { put("pageid", it) }
        this@AdRequestMapBuilder.blogWebname.takeUnless { it.isNullOrEmpty() }
                ?.let { put("blog_webname", it) }
        // Both tag sources share the "tags" key. If both are set, the list overwrites the id:
        // tagId "12" with tagsItems ["a", "b"] gives tags = [a, b].
        tagId.takeUnless { it.isNullOrEmpty() }?.let { put("tags", it) }
        tagsItems.takeUnless { it.isNullOrEmpty() }?.let { put("tags", it) }
        appVersion.takeUnless { it.isNullOrEmpty() }?.let { put("appversionandroid", it) }
        // Only "1" is ever sent. A signed-out user gets no "registered" key at all.
        if (userRegistered) {
            put("registered", "1")
        }
        if (userGroup != SpecialTargetingUserGroup.NONE) {
            put("userGroup", userGroup.value)
        }

        // Segments go in last, so a segment keyed "site" or "screen" replaces the value set above.
        putAll(segments)
    }

    /**
     * An empty string passed to a setter is stored, but build still leaves that key out.
     */
    fun withSectionType(value: String): AdRequestMapBuilder = apply { sectionType = value }

    fun withPageType(value: String): AdRequestMapBuilder = apply { pageType = value }

    fun withPageId(value: String): AdRequestMapBuilder = apply { pageId = value }

    fun withSportName(sportName: String?): AdRequestMapBuilder = apply { this.sportName = sportName }

    fun withBlogWebname(blogWebname: String?): AdRequestMapBuilder = apply { this.blogWebname = blogWebname }

    fun withTagId(tagId: String?): AdRequestMapBuilder = apply {
        this.tagId = tagId
    }

    fun withTagsItems(tagsItems: List<Any>?): AdRequestMapBuilder = apply {
        this.tagsItems = tagsItems
    }
}
