/*
 * Lists the supported bookmakers, each with a numeric id and a nullable analytics label, plus a
 * lookup from id back to a constant.
 */
package ru.pelrorex.modules.core.bookmakers

enum class Bookmaker
constructor(@get:JvmName("getId") val id: Long, val analyticsName: String?) {
    MARATHON(2, "marathon"),
    WINLINE(3, "winline"),
    XBET(42, "1xbet"),
    OLYMP(43, "olymp"),
    FONBET(44, "fonbet"),
    BETCITY(153, "betcity");

    companion object {
        /**
         * Scans entries in order and returns null when no constant has the id; for example,
         * getById(1) gives null.
         */
        fun getById(id: Long): Bookmaker? {
            for (bookmaker in entries) {
                if (bookmaker.id == id) {
                    return bookmaker
                }
            }
            return null
        }
    }
}
