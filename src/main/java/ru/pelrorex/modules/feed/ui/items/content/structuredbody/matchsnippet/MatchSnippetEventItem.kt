/*
 * Describes one event row of a match snippet (a goal with its running score and kind, a yellow or
 * red card, or a substitution) and the two checks a list differ uses to match and compare rows.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

class MatchSnippetEventItem(
    matchId: Long,
    private val eventNumber: Int,
    val isFirstEvent: Boolean,
    val isLastEvent: Boolean,
    val minute: Int,
    val isFirstTeam: Boolean,
    val player: Player?,
    val player2: Player?,
    val event: Event,
) : MatchSnippetItem<MatchSnippetEventItem>(matchId) {

    override fun areItemsTheSame(other: MatchSnippetEventItem): Boolean {
        // Identity is match plus event number, so two events at the same minute stay separate
        // rows; eventNumber plays no part in the content check.
        return this.matchId == other.matchId && this.eventNumber == other.eventNumber
    }

    override fun areContentsTheSame(other: MatchSnippetEventItem): Boolean {
        // Player and Ball are data classes, so == compares fields; Yellow, Red and Substitution
        // are singletons and compare by identity.
        return isFirstEvent == other.isFirstEvent && this.isLastEvent == other.isLastEvent
            && minute == other.minute
            && isFirstTeam == other.isFirstTeam
            && player == other.player
            && player2 == other.player2
            && event == other.event
    }

    sealed class Event {

        data class Ball(
            val team1Score: Int,
            val team2Score: Int,
            val type: BallType,
        ) : Event()

        sealed class Card : Event() {
            object Yellow : Card()
            object Red : Card()
        }

        object Substitution : Event()
    }

    enum class BallType {
        STANDARD, PENALTY, AUTOGOAL
    }

    data class Player(
        val name: String,
        val appLinkStr: String?,
    )
}
