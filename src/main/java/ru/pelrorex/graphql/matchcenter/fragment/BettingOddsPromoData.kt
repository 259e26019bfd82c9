/*
 * Holds promotional betting data for a match: a list of BettingOdd entries. Each entry pairs a
 * Bookmaker, described by button text, tracking parameters, an icon, colors and a logo, with an
 * optional Line1x2 that carries two link strings. Every class is an immutable value whose equals
 * and hashCode cover all its fields, so two instances built from the same response compare equal.
 * These types are separate from the nested types in BettingOddsData, and their is checks keep
 * instances of the two families from comparing equal.
 */
package ru.pelrorex.graphql.matchcenter.fragment

public class BettingOddsPromoData(
  public val bettingOdds: List<BettingOdd>,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BettingOddsPromoData) return false
    // Compares the lists element by element in order, so an empty list equals only another empty
    // list.
    if (bettingOdds != other.bettingOdds) return false
    return true
  }

  public override fun hashCode(): Int = bettingOdds.hashCode()

  public override fun toString(): String = "BettingOddsPromoData(bettingOdds=$bettingOdds)"

  public class BettingOdd(
    public val bookmaker: Bookmaker,
    public val line1x2: Line1x2?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BettingOdd) return false
      if (bookmaker != other.bookmaker) return false
      if (line1x2 != other.line1x2) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = bookmaker.hashCode()
      // A missing line adds 0, so an entry without a line hashes as 31 times its bookmaker hash.
      result = 31 * result + (line1x2?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "BettingOdd(bookmaker=$bookmaker, line1x2=$line1x2)"
  }

  /**
   * Букмекерская компания
   */
  public class Bookmaker(
    /**
     * id букмекерской компании
     */
    public val id: String,
    /**
     * Слово на кнопке для перехода
     */
    public val cta: String,
    public val coefsUtm: String,
    public val bonusUtm: String,
    public val bonusIcon: String,
    public val broadcastUtm: String,
    public val primaryColor: String,
    public val secondaryColor: String,
    public val logoUrl: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bookmaker) return false
      // All nine fields take part, so any change in text, link or color makes two bookmakers with
      // the same id unequal.
      if (id != other.id) return false
      if (cta != other.cta) return false
      if (coefsUtm != other.coefsUtm) return false
      if (bonusUtm != other.bonusUtm) return false
      if (bonusIcon != other.bonusIcon) return false
      if (broadcastUtm != other.broadcastUtm) return false
      if (primaryColor != other.primaryColor) return false
      if (secondaryColor != other.secondaryColor) return false
      if (logoUrl != other.logoUrl) return false
      return true
    }

    public override fun hashCode(): Int {
      // Folds the fields in the same order as equals, multiplying by 31 at each step; Int overflow
      // simply wraps, which still yields a usable hash.
      var result = id.hashCode()
      result = 31 * result + cta.hashCode()
      result = 31 * result + coefsUtm.hashCode()
      result = 31 * result + bonusUtm.hashCode()
      result = 31 * result + bonusIcon.hashCode()
      result = 31 * result + broadcastUtm.hashCode()
      result = 31 * result + primaryColor.hashCode()
      result = 31 * result + secondaryColor.hashCode()
      result = 31 * result + logoUrl.hashCode()
      return result
    }

    public override fun toString(): String =
        "Bookmaker(id=$id, cta=$cta, coefsUtm=$coefsUtm, bonusUtm=$bonusUtm, bonusIcon=$bonusIcon, broadcastUtm=$broadcastUtm, primaryColor=$primaryColor, secondaryColor=$secondaryColor, logoUrl=$logoUrl)"
  }

  /**
   * Общая линия на победу дом/ничья/гости
   */
  public class Line1x2(
    public val url: String,
    public val broadcastUrl: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Line1x2) return false
      // Both link strings must match, and because this line holds no numbers, plain String
      // equality is enough.
      if (url != other.url) return false
      if (broadcastUrl != other.broadcastUrl) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + broadcastUrl.hashCode()
      return result
    }

    public override fun toString(): String = "Line1x2(url=$url, broadcastUrl=$broadcastUrl)"
  }
}
