/*
 * Holds one match of a calendar fragment as immutable values: a status, an optional period, an
 * integer scheduled stamp, optional home and away sides, a season, a penalties flag and an
 * Ubersetzer with a nullable sportsId. Home and Away each wrap a CalendarMatchTeam, and Season
 * reaches a TournamentShort through Tournament, so comparing two matches walks down into those
 * nested types. Each class compares field by field in equals and builds hashCode from the same
 * fields with the 31 multiplier, so equal objects also hash equally.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId

class CalendarMatch(
    val matchStatus: matchStatus,
    val periodId: statPeriodId?,
    val scheduledAtStamp: Int,
    val home: Home?,
    val away: Away?,
    val season: Season,
    val hadPenalties: Boolean,
    val ubersetzer: Ubersetzer,
) {
  /**
   * Home and Away have the same fields but are separate types, so equals never matches a Home with
   * an Away even when their contents agree.
   */
  class Home(
      val __typename: String,
      val calendarMatchTeam: CalendarMatchTeam,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Home) return false

      // __typename takes part in the comparison, so the same team data under different type names
      // compares unequal.
      if (__typename != other.__typename) return false
      if (calendarMatchTeam != other.calendarMatchTeam) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + calendarMatchTeam.hashCode()
      return result
    }

    override fun toString(): String {
      return "Home(__typename=$__typename, calendarMatchTeam=$calendarMatchTeam)"
    }
  }

  class Away(
      val __typename: String,
      val calendarMatchTeam: CalendarMatchTeam,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Away) return false

      if (__typename != other.__typename) return false
      if (calendarMatchTeam != other.calendarMatchTeam) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + calendarMatchTeam.hashCode()
      return result
    }

    override fun toString(): String {
      return "Away(__typename=$__typename, calendarMatchTeam=$calendarMatchTeam)"
    }
  }

  class Season(
      val tournament: Tournament,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Season) return false

      if (tournament != other.tournament) return false

      return true
    }

    override fun hashCode(): Int {
      return tournament.hashCode()
    }

    override fun toString(): String {
      return "Season(tournament=$tournament)"
    }
  }

  class Tournament(
      val __typename: String,
      val tournamentShort: TournamentShort,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tournament) return false

      if (__typename != other.__typename) return false
      if (tournamentShort != other.tournamentShort) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tournamentShort.hashCode()
      return result
    }

    override fun toString(): String {
      return "Tournament(__typename=$__typename, tournamentShort=$tournamentShort)"
    }
  }

  /**
   * The hash of this Ubersetzer is sportsId itself, because Int.hashCode returns the value:
   * sportsId 7 hashes to 7, and null hashes to 0.
   */
  class Ubersetzer(
      val sportsId: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ubersetzer) return false

      if (sportsId != other.sportsId) return false

      return true
    }

    override fun hashCode(): Int {
      return sportsId?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Ubersetzer(sportsId=$sportsId)"
    }
  }

  /**
   * The first differing field returns false; a null home or away equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarMatch) return false

    if (matchStatus != other.matchStatus) return false
    if (periodId != other.periodId) return false
    if (scheduledAtStamp != other.scheduledAtStamp) return false
    if (home != other.home) return false
    if (away != other.away) return false
    if (season != other.season) return false
    if (hadPenalties != other.hadPenalties) return false
    if (ubersetzer != other.ubersetzer) return false

    return true
  }

  override fun hashCode(): Int {
    var result = matchStatus.hashCode()
    // A null periodId adds 0 to the hash, so it can collide with a value whose hash is 0, but
    // equals still tells the two apart.
    result = 31 * result + (periodId?.hashCode() ?: 0)
    result = 31 * result + scheduledAtStamp.hashCode()
    result = 31 * result + (home?.hashCode() ?: 0)
    result = 31 * result + (away?.hashCode() ?: 0)
    result = 31 * result + season.hashCode()
    result = 31 * result + hadPenalties.hashCode()
    result = 31 * result + ubersetzer.hashCode()
    return result
  }

  /**
   * Nested values print through their own toString overrides, so the text includes each side's
   * CalendarMatchTeam fields.
   */
  override fun toString(): String {
    return "CalendarMatch(matchStatus=$matchStatus, periodId=$periodId, " +
        "scheduledAtStamp=$scheduledAtStamp, home=$home, away=$away, season=$season, " +
        "hadPenalties=$hadPenalties, ubersetzer=$ubersetzer)"
  }
}
