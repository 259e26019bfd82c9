/*
 * Holds one side of a match for a calendar fragment: score, penalty score, an optional result and
 * an optional Team. A Team carries a name, an optional logotype URL and an Ubersetzer of two
 * nullable integers. Equality is by value: every field is compared, and the same fields are
 * hashed, so equal instances hash equally.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.statResult

class CalendarMatchTeam(
    val score: Int,
    val penaltyScore: Int,
    val result: statResult?,
    val team: Team?,
) {
  class Team(
      val name: String,
      val logotype: Logotype?,
      val ubersetzer: Ubersetzer,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Team) return false

      if (name != other.name) return false
      if (logotype != other.logotype) return false
      if (ubersetzer != other.ubersetzer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (logotype?.hashCode() ?: 0)
      result = 31 * result + ubersetzer.hashCode()
      return result
    }

    override fun toString(): String {
      return "Team(name=$name, logotype=$logotype, ubersetzer=$ubersetzer)"
    }
  }

  class Logotype(
      val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logotype) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "Logotype(url=$url)"
    }
  }

  class Ubersetzer(
      val sportsId: Int?,
      val sportsTag: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ubersetzer) return false

      if (sportsId != other.sportsId) return false
      if (sportsTag != other.sportsTag) return false

      return true
    }

    /**
     * With both values null the hash is 0; with sportsId 1 and sportsTag 2 it is 31 * 1 + 2 = 33,
     * because Int.hashCode returns the value itself.
     */
    override fun hashCode(): Int {
      var result = sportsId?.hashCode() ?: 0
      result = 31 * result + (sportsTag?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Ubersetzer(sportsId=$sportsId, sportsTag=$sportsTag)"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarMatchTeam) return false

    if (score != other.score) return false
    if (penaltyScore != other.penaltyScore) return false
    if (result != other.result) return false
    // team may be null, so two sides without a team compare equal when their scores and result
    // match.
    if (team != other.team) return false

    return true
  }

  override fun hashCode(): Int {
    // The local is named result1 because a local called result would shadow the result property,
    // and the hash would then use the running Int instead of the statResult.
    var result1 = score.hashCode()
    result1 = 31 * result1 + penaltyScore.hashCode()
    result1 = 31 * result1 + (result?.hashCode() ?: 0)
    result1 = 31 * result1 + (team?.hashCode() ?: 0)
    return result1
  }

  override fun toString(): String {
    return "CalendarMatchTeam(score=$score, penaltyScore=$penaltyScore, result=$result, team=$team)"
  }
}
