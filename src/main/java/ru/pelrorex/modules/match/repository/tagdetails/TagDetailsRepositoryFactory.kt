/*
 * Chooses a TagDetailsRepository by TagType. It calls Provider.get() on every create, so whether a
 * new instance comes back depends on how each binding is scoped.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import javax.inject.Inject

import ru.pelrorex.modules.storage.model.match.TagType

class TagDetailsRepositoryFactory @Inject constructor(
    private val simpleTagProvider: javax.inject.Provider<SimpleTagDetailsRepository>,
    private val teamProvider: javax.inject.Provider<TeamTagDetailsRepository>,
    private val playerProvider: javax.inject.Provider<PlayerTagDetailsRepository>,
    private val tournamentProvider: javax.inject.Provider<TournamentTagDetailsRepository>
) {
    fun create(tagType: TagType): TagDetailsRepository {
        // TEAM, PLAYER and TOURNAMENT get dedicated repositories; every other type falls back to
        // the simple one.
        return when (tagType) {
            TagType.TEAM -> teamProvider.get()
            TagType.PLAYER -> playerProvider.get()
            TagType.TOURNAMENT -> tournamentProvider.get()
            else -> simpleTagProvider.get()
        }
    }
}
