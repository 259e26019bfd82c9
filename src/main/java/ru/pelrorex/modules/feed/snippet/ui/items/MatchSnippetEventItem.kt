/*
 * Describes one timeline event of a match snippet: a goal, a card or a substitution, with its
 * minute, its side and up to two players. Identity comes from the match id plus the private event
 * number. The content check compares every other constructor value, so the nested Event and Player
 * types define value equality to make that comparison meaningful. The two view-type constants let
 * the side given by isFirstTeam choose between two layouts.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.feed.R

class MatchSnippetEventItem(
    matchId: Long,
    private val eventNumber: Int,
    val isFirstEvent: Boolean,
    val isLastEvent: Boolean,
    val minute: Int,
    val isFirstTeam: Boolean,
    val player: MatchSnippetEventItem.Player?,
    val player2: MatchSnippetEventItem.Player?,
    val event: MatchSnippetEventItem.Event
) : MatchSnippetItem<MatchSnippetEventItem>(matchId) {

    /**
     * Two events are the same item only when both match id and event number agree, so renumbering
     * events within a match turns them into new items even if nothing else changed.
     */
    override fun areItemsTheSame(newItem: MatchSnippetEventItem): Boolean =
        matchId == newItem.matchId && eventNumber == newItem.eventNumber

    override fun areContentsTheSame(newItem: MatchSnippetEventItem): Boolean =
        isFirstEvent == newItem.isFirstEvent &&
            isLastEvent == newItem.isLastEvent &&
            minute == newItem.minute &&
            isFirstTeam == newItem.isFirstTeam &&
            player == newItem.player &&
            player2 == newItem.player2 &&
            event == newItem.event

    sealed class Event {
        class Ball(
            val team1Score: Int,
            val team2Score: Int,
            val type: BallType
        ) : Event() {

            /**
             * Ball uses value equality over both scores and the type, so two separately built
             * goals with the same 1:0 standard score count as unchanged content.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Ball) return false

                if (team1Score != other.team1Score) return false
                if (team2Score != other.team2Score) return false

                return type == other.type
            }

            /**
             * Combines fields in the same order as equals, using the usual 31 multiplier; for
             * Ball(1, 0, STANDARD) it is 31 * (31 * 1 + 0) + STANDARD.hashCode().
             */
            override fun hashCode(): Int {
                var result = team1Score.hashCode()
                result = 31 * result + team2Score.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String = "Ball(team1Score=$team1Score, team2Score=$team2Score, type=$type)"
        }

        /**
         * The card and substitution variants are singletons, so default reference equality already
         * behaves as value equality for them.
         */
        sealed class Card : Event() {
            object Red : Card()
            object Yellow : Card()
        }

        object Substitution : Event()
    }

    enum class BallType {
        STANDARD, PENALTY, AUTOGOAL
    }

    class Player(
        val name: String,
        val appLinkStr: String?
    ) {

        /**
         * A null appLinkStr equals only another null, and hashCode maps null to 0 to stay
         * consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false

            if (name != other.name) return false
            if (appLinkStr != other.appLinkStr) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (appLinkStr?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Player(name=$name, appLinkStr=$appLinkStr)"
    }

    companion object {
        /**
         * Two resource ids serve as view types, one for each side of the event.
         */
        val VIEW_TYPE_FIRST_TEAM = R.layout.item_match_snippet_event
        val VIEW_TYPE_SECOND_TEAM = R.id.view_type_match_snippet_event_second_team
    }
}
