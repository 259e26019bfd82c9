/*
 * Holds the betting odds returned for a match as immutable values: a list of BettingOdd entries,
 * each pairing a Bookmaker with an optional Line1x2 of home, draw and away prices. All four
 * classes compare and hash by value, so equal responses can be detected or used as map keys.
 */
package ru.pelrorex.graphql.matchcenter.fragment

/**
 * Список коэфициентов на события
 */
public class BettingOddsData(
  public val bettingOdds: List<BettingOdd>,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BettingOddsData) return false
    // List equality is element-wise and order-sensitive, so the same odds in a different order
    // make two objects unequal.
    if (bettingOdds != other.bettingOdds) return false
    return true
  }

  public override fun hashCode(): Int = bettingOdds.hashCode()

  public override fun toString(): String = "BettingOddsData(bettingOdds=$bettingOdds)"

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
      // A null line1x2 contributes 0, so with a bookmaker hash of 5 and no line the result is 31 *
      // 5 + 0 = 155.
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
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bookmaker) return false
      if (id != other.id) return false
      return true
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "Bookmaker(id=$id)"
  }

  /**
   * Общая линия на победу дом/ничья/гости
   */
  public class Line1x2(
    /**
     * Значение коэфициента на победу первой команды
     */
    public val h: Double?,
    /**
     * Значение на ничью
     */
    public val x: Double,
    /**
     * Значение коэфициента на победу второй команды
     */
    public val a: Double?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Line1x2) return false
      if (h != other.h) return false
      // x is compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
      // which agrees with Double.hashCode below.
      if (x.compareTo(other.x) != 0) return false
      if (a != other.a) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = h?.hashCode() ?: 0
      result = 31 * result + x.hashCode()
      result = 31 * result + (a?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Line1x2(h=$h, x=$x, a=$a)"
  }
}
