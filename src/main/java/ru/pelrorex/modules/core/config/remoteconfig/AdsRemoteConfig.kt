/*
 * Keeps the sets of page types on which branding and catfish sticker ads are turned on, parsed
 * from two comma-separated remote config strings. The sets are filled once at construction and
 * refilled each time the remote config reports an activation, collected on the injected
 * application scope, so every check reads the latest parse. With the default empty strings no name
 * matches, both sets stay empty and every check returns false.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdsRemoteConfig @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val remoteConfig: RemoteConfig,
) {

    private var brandingContentTypes: Set<BrandingPageType> = emptySet()

    private var catfishStickerContentTypes: Set<CatfishStickerPageType> = emptySet()

    init {
        // Parses right away so the checks have values before the activation flow emits anything.
        updateData()

        remoteConfig.observeActivations()
            .onEach { updateData() }
            .launchIn(applicationScope)
    }

    fun isBrandingEnabled(type: BrandingPageType): Boolean = brandingContentTypes.contains(type)

    fun isCatfishStickerEnabled(types: List<CatfishStickerPageType>): Boolean {
        // True if at least one of the given types is enabled; an empty list gives false.
        return types.any { catfishStickerContentTypes.contains(it) }
    }

    // Для фида с id 0 проверяется CatfishStickerPageType.Main, для остальных — CatfishStickerPageType.MainCategory
    fun catfishEnabledForFeed(id: Long): Boolean {
        return if (id == 0L) {
            catfishStickerContentTypes.contains(CatfishStickerPageType.Main)
        } else {
            catfishStickerContentTypes.contains(CatfishStickerPageType.MainCategory)
        }
    }

    private fun updateData() {
        // Each item is trimmed and matched case-insensitively, and unknown names are dropped, so
        // "news, BLOG_POST, foo" gives {News, BlogPost}; each set is replaced whole, never changed
        // in place.
        brandingContentTypes = remoteConfig
            .getString("adfox_branding_content_types_ru")
            .split(",")
            .mapNotNull { BrandingPageType.byName(it.trim()) }
            .toHashSet()

        catfishStickerContentTypes = remoteConfig
            .getString("adfox_sticker_content_types")
            .split(",")
            .mapNotNull { CatfishStickerPageType.byName(it.trim()) }
            .toHashSet()
    }

    companion object

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any>
            get() = mapOf(
                "adfox_branding_content_types_ru" to "",
                "adfox_sticker_content_types" to "",
            )
    }
}
