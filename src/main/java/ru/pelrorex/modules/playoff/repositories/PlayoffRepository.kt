/*
 * Loads the playoff stages for an id from one of two sources and turns the resulting DTOs into UI
 * items through the builder. The multilanguage flag picks the source on every call. Both sources
 * are wrapped in Lazy, so this class only builds a source when a call first picks it.
 */
package ru.pelrorex.modules.playoff.repositories

import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.playoff.api.source.PlayoffRetrofitSource
import ru.pelrorex.modules.playoff.model.PlayoffStageItem
import ru.pelrorex.modules.playoff.model.builders.PlayoffItemsBuilder
import ru.pelrorex.modules.playoff.new_api.PlayoffGraphQlSource

class PlayoffRepository @Inject constructor(
    private val retrofitSource: Lazy<PlayoffRetrofitSource>,
    private val graphQlSource: Lazy<PlayoffGraphQlSource>,
    private val builder: PlayoffItemsBuilder,
    private val languageFeatures: LanguageFeatures
) {

    suspend fun getPlayoff(id: Long): List<PlayoffStageItem> {
        // If useMultilangApi is false the Retrofit source is used; if it is true, the GraphQL
        // source is used.
        val dto = if (!languageFeatures.useMultilangApi) {
            retrofitSource.get().getPlayoff(id)
        } else {
            graphQlSource.get().getPlayoff(id)
        }
        return builder.build(dto)
    }
}
