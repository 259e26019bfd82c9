package ru.pelrorex.modules.core.ui.util.gilde

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; the app declares no Glide modules in its manifest.
 */
class GlideConfiguration : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean = false
}
