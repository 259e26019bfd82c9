/*
 * Models one JSON record that Gson fills: an outer object with three optional nested parts (odds,
 * bookmaker links, match teams), each read from its own key. Every field starts null and stays
 * null when its key is missing, so readers must null-check each level. Properties have public
 * getters but private setters, so only the class and Gson's reflective field writes change them.
 * Equality and hashing are value-based and cascade: the outer object compares its three parts, and
 * each part compares all of its own fields, including private ones.
 */
package ru.pelrorex.modules.core.api.model.bookmakers

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.ui.items.Item

/**
 * Extends Item so a record can be used wherever an Item is expected; its own content is only the
 * three nested parts below.
 */
class BookmakersData : Item() {

    /**
     * Three outcome values kept as strings, as read; no numeric parsing happens here.
     */
    class Odds {

        @SerializedName("first_team_win")
        var firstTeamWin: String? = null
            private set

        @SerializedName("second_team_win")
        var secondTeamWin: String? = null
            private set

        @SerializedName("draw")
        var draw: String? = null
            private set

        /**
         * Compares all three values with Kotlin's null-safe !=, so two nulls count as equal and a
         * null never equals a non-null value.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Odds) return false

            val odds = o

            if (firstTeamWin != odds.firstTeamWin) return false
            if (secondTeamWin != odds.secondTeamWin) return false
            return if (draw != odds.draw) false else true

        }

        /**
         * Combines the three values with the 31-multiplier scheme, using 0 for null, so it agrees
         * with equals. Example: firstTeamWin "a" (hash 97) with the others null gives 97, then
         * 31*97=3007, then 31*3007=93217. Int overflow just wraps.
         */
        override fun hashCode(): Int {
            var result = if (firstTeamWin != null) firstTeamWin!!.hashCode() else 0
            result = 31 * result + if (secondTeamWin != null) secondTeamWin!!.hashCode() else 0
            result = 31 * result + if (draw != null) draw!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "Odds(firstTeamWin=$firstTeamWin, secondTeamWin=$secondTeamWin, draw=$draw)"
        }
    }

    /**
     * url, partnerUrl, bonus and sourceMatchId are private with no getter, so outside code sees
     * them only through equals, hashCode and toString.
     */
    class Bookmaker {

        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("url")
        private var url: String? = null

        @SerializedName("partner_url")
        private var partnerUrl: String? = null

        @SerializedName("logo")
        var logo: String? = null
            private set

        @SerializedName("bonus")
        private var bonus: String? = null

        @SerializedName("bonus_url")
        var bonusUrl: String? = null
            private set

        @SerializedName("button_url")
        var buttonUrl: String? = null
            private set

        @SerializedName("poll_button_url")
        var pollButtonUrl: String? = null
            private set

        /**
         * The annotation, not the property name, picks the JSON key: stream_url lands in
         * broadcastUrl, just as url_stat and button_url_stat below land in statUrl and
         * statButtonUrl.
         */
        @SerializedName("stream_url")
        var broadcastUrl: String? = null
            private set

        @SerializedName("source_match_id")
        private var sourceMatchId: String? = null

        @SerializedName("match_url")
        var matchUrl: String? = null
            private set

        @SerializedName("url_stat")
        var statUrl: String? = null
            private set

        @SerializedName("button_url_stat")
        var statButtonUrl: String? = null
            private set

        /**
         * Checks all fourteen fields, private ones included, so two records differing only in a
         * hidden URL are unequal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Bookmaker) return false

            val bookmaker = o

            // Each line returns false at the first mismatch; the null branch treats null as equal
            // only to null, the same result plain != gives.
            if (if (id != null) id != bookmaker.id else bookmaker.id != null) return false
            if (if (name != null) name != bookmaker.name else bookmaker.name != null) return false
            if (if (url != null) url != bookmaker.url else bookmaker.url != null) return false
            if (if (partnerUrl != null) partnerUrl != bookmaker.partnerUrl else bookmaker.partnerUrl != null)
                return false
            if (if (logo != null) logo != bookmaker.logo else bookmaker.logo != null) return false
            if (if (bonus != null) bonus != bookmaker.bonus else bookmaker.bonus != null) return false
            if (if (bonusUrl != null) bonusUrl != bookmaker.bonusUrl else bookmaker.bonusUrl != null)
                return false
            if (if (buttonUrl != null) buttonUrl != bookmaker.buttonUrl else bookmaker.buttonUrl != null)
                return false
            if (if (pollButtonUrl != null) pollButtonUrl != bookmaker.pollButtonUrl else bookmaker.pollButtonUrl != null)
                return false
            if (if (broadcastUrl != null) broadcastUrl != bookmaker.broadcastUrl else bookmaker.broadcastUrl != null)
                return false
            if (if (sourceMatchId != null) sourceMatchId != bookmaker.sourceMatchId else bookmaker.sourceMatchId != null)
                return false
            if (if (matchUrl != null) matchUrl != bookmaker.matchUrl else bookmaker.matchUrl != null)
                return false
            // The last field flips the test: a matching statButtonUrl yields true, otherwise
            // false, so the overall result is still equality of every field.
            return if (if (statUrl != null) statUrl != bookmaker.statUrl else bookmaker.statUrl != null)
                false
            else
                if (if (statButtonUrl != null) statButtonUrl == bookmaker.statButtonUrl else bookmaker.statButtonUrl == null) true else false

        }

        /**
         * Hashes the same fourteen fields as equals, null as 0, so equal objects get equal hashes;
         * reordering lines changes the values but keeps that agreement.
         */
        override fun hashCode(): Int {
            var result = if (id != null) id!!.hashCode() else 0
            result = 31 * result + if (name != null) name!!.hashCode() else 0
            result = 31 * result + if (url != null) url!!.hashCode() else 0
            result = 31 * result + if (partnerUrl != null) partnerUrl!!.hashCode() else 0
            result = 31 * result + if (logo != null) logo!!.hashCode() else 0
            result = 31 * result + if (bonus != null) bonus!!.hashCode() else 0
            result = 31 * result + if (bonusUrl != null) bonusUrl!!.hashCode() else 0
            result = 31 * result + if (buttonUrl != null) buttonUrl!!.hashCode() else 0
            result = 31 * result + if (pollButtonUrl != null) pollButtonUrl!!.hashCode() else 0
            result = 31 * result + if (broadcastUrl != null) broadcastUrl!!.hashCode() else 0
            result = 31 * result + if (sourceMatchId != null) sourceMatchId!!.hashCode() else 0
            result = 31 * result + if (matchUrl != null) matchUrl!!.hashCode() else 0
            result = 31 * result + if (statUrl != null) statUrl!!.hashCode() else 0
            result = 31 * result + if (statButtonUrl != null) statButtonUrl!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "Bookmaker(id=$id, name=$name, url=$url, partnerUrl=$partnerUrl, logo=$logo, bonus=$bonus, bonusUrl=$bonusUrl, buttonUrl=$buttonUrl, pollButtonUrl=$pollButtonUrl, broadcastUrl=$broadcastUrl, sourceMatchId=$sourceMatchId, matchUrl=$matchUrl, statUrl=$statUrl, statButtonUrl=$statButtonUrl)"
        }
    }

    /**
     * Team names and logos, plus a private id and two private tag ids that take part in equality
     * but have no getter.
     */
    class MatchData {

        @SerializedName("id")
        private var id: Int? = null

        @SerializedName("first_team_name")
        var firstTeamName: String? = null
            private set

        @SerializedName("second_team_name")
        var secondTeamName: String? = null
            private set

        @SerializedName("first_team_logo")
        var firstTeamLogo: String? = null
            private set

        @SerializedName("second_team_logo")
        var secondTeamLogo: String? = null
            private set

        @SerializedName("first_team_tag_id")
        private var firstTeamTagId: Int? = null

        @SerializedName("second_team_tag_id")
        private var secondTeamTagId: Int? = null

        /**
         * Two records with identical names and logos still differ if id or either tag id differs,
         * or if one holds null where the other holds a value.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is MatchData) return false

            val matchData = o

            if (if (id != null) id != matchData.id else matchData.id != null) return false
            if (if (firstTeamName != null) firstTeamName != matchData.firstTeamName else matchData.firstTeamName != null)
                return false
            if (if (secondTeamName != null) secondTeamName != matchData.secondTeamName else matchData.secondTeamName != null)
                return false
            if (if (firstTeamLogo != null) firstTeamLogo != matchData.firstTeamLogo else matchData.firstTeamLogo != null)
                return false
            if (if (secondTeamLogo != null) secondTeamLogo != matchData.secondTeamLogo else matchData.secondTeamLogo != null)
                return false
            if (if (firstTeamTagId != null) firstTeamTagId != matchData.firstTeamTagId else matchData.firstTeamTagId != null)
                return false
            // Inverted like Bookmaker's final check: true only when secondTeamTagId matches, null
            // matching null.
            return if (if (secondTeamTagId != null) secondTeamTagId == matchData.secondTeamTagId else matchData.secondTeamTagId == null) true else false

        }

        override fun hashCode(): Int {
            var result = if (id != null) id!!.hashCode() else 0
            result = 31 * result + if (firstTeamName != null) firstTeamName!!.hashCode() else 0
            result = 31 * result + if (secondTeamName != null) secondTeamName!!.hashCode() else 0
            result = 31 * result + if (firstTeamLogo != null) firstTeamLogo!!.hashCode() else 0
            result = 31 * result + if (secondTeamLogo != null) secondTeamLogo!!.hashCode() else 0
            result = 31 * result + if (firstTeamTagId != null) firstTeamTagId!!.hashCode() else 0
            result = 31 * result + if (secondTeamTagId != null) secondTeamTagId!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "MatchData(id=$id, firstTeamName=$firstTeamName, secondTeamName=$secondTeamName, firstTeamLogo=$firstTeamLogo, secondTeamLogo=$secondTeamLogo, firstTeamTagId=$firstTeamTagId, secondTeamTagId=$secondTeamTagId)"
        }
    }

    /**
     * Each of the three parts is null when its JSON key is absent or null.
     */
    @SerializedName("odds")
    var odds: Odds? = null
        private set

    @SerializedName("bookmaker")
    var bookmaker: Bookmaker? = null
        private set

    @SerializedName("match_data")
    var matchData: MatchData? = null
        private set

    /**
     * Delegates to the nested classes' equals through !=, so the result depends on every field of
     * all three parts; two missing parts match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BookmakersData) return false

        val that = o

        if (odds != that.odds) return false
        return if (bookmaker != that.bookmaker) false else if (matchData != that.matchData) false else true

    }

    /**
     * Chains the nested hash codes in the order odds, bookmaker, matchData, with 0 for a missing
     * part. Example: only odds present with hash 93217 gives 93217*31*31 = 89581537.
     */
    override fun hashCode(): Int {
        var result = if (odds != null) odds!!.hashCode() else 0
        result = 31 * result + if (bookmaker != null) bookmaker!!.hashCode() else 0
        result = 31 * result + if (matchData != null) matchData!!.hashCode() else 0
        return result
    }

    /**
     * Nested parts print through their own toString, so private fields such as url and bonus
     * appear in the output.
     */
    override fun toString(): String {
        return "BookmakersData(odds=$odds, bookmaker=$bookmaker, matchData=$matchData)"
    }
}
