/*
 * Bundles filter arguments where only date is required and every other field defaults to
 * Optional.Absent. The list fields sports, status and tournamentIds may be absent, explicitly null
 * or a list, and these three states are kept apart. equals, hashCode and toString all cover the
 * same nine fields, so filters built from equal values compare and hash alike.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.Optional

class McInputFilter(
  val sports: Optional<List<mcKindOfSport>?> = Optional.Absent,
  val date: String,
  val dayLength: Optional<String?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent,
  val status: Optional<List<matchStatus>?> = Optional.Absent,
  val tournamentIds: Optional<List<String>?> = Optional.Absent,
  val bookmaker: Optional<BookmakerName?> = Optional.Absent,
  val geo_code: Optional<geoCodePopular?> = Optional.Absent,
  val livePlusUpcomingSpan: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is McInputFilter) return false
    return sports == other.sports &&
        date == other.date &&
        dayLength == other.dayLength &&
        timezone == other.timezone &&
        status == other.status &&
        tournamentIds == other.tournamentIds &&
        bookmaker == other.bookmaker &&
        geo_code == other.geo_code &&
        livePlusUpcomingSpan == other.livePlusUpcomingSpan
  }

  /**
   * Starts from sports and multiplies by 31 before adding each next field. Reordering these lines
   * changes the hash values but not which filters are equal.
   */
  override fun hashCode(): Int {
    var result = sports.hashCode()
    result = 31 * result + date.hashCode()
    result = 31 * result + dayLength.hashCode()
    result = 31 * result + timezone.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + tournamentIds.hashCode()
    result = 31 * result + bookmaker.hashCode()
    result = 31 * result + geo_code.hashCode()
    result = 31 * result + livePlusUpcomingSpan.hashCode()
    return result
  }

  /**
   * Lists the fields in declaration order and keeps geo_code under its own name.
   */
  override fun toString(): String =
      "McInputFilter(sports=$sports, date=$date, dayLength=$dayLength, timezone=$timezone, status=$status, tournamentIds=$tournamentIds, bookmaker=$bookmaker, geo_code=$geo_code, livePlusUpcomingSpan=$livePlusUpcomingSpan)"
}
