/*
 * Holds matches split into groups as a match-typed document. isEmpty checks only the outer list,
 * so a block made of empty groups is not empty.
 */
package ru.pelrorex.modules.feed.extended.entities

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO

/**
 * [groupsOfMatches] список групп матчей.
 */
class MatchesBlock(
    val groupsOfMatches: List<List<MatchDTO>>
) : DocTypable {
    override val docType: DocType get() = DocType.MATCH

    val isEmpty: Boolean get() = groupsOfMatches.isEmpty()
}
