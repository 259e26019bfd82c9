/*
 * Looks up a tag details modifier by tag id through the injected providers. A non-null result is
 * cached, so its provider is called once per id; a null result is not cached.
 */
package ru.pelrorex.modules.match.ui.activities

import android.util.ArrayMap
import javax.inject.Inject
import javax.inject.Provider

class TagDetailsModifierStore @Inject constructor(
    private val modifierProviders: Map<Long, @JvmSuppressWildcards Provider<TagDetailsModifier?>>
) {

    private val modifiers = ArrayMap<Long, TagDetailsModifier?>()

    operator fun get(id: Long): TagDetailsModifier? =
        modifiers[id] ?: modifierProviders[id]?.get()?.also { modifiers[id] = it }

}
