/*
 * Declares the DBFlow model for one cached match row. Every constructor parameter is a column with
 * a 0, false or null default, and the team data sits in two parallel groups of fields, team1 and
 * team2. key ties the row to a MatchesBlockCache, which loads its matches by that key.
 */
package ru.pelrorex.modules.storage.model.match

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One match of a cached matches block, with both teams and the stadium flattened into columns;
 * the matches of one block share its key.
 */
@Table(database = SportsDatabase::class)
class MatchCache(
    @Column var key: String? = null,
    @Column var id: Long = 0,
    @Column var time: Long = 0,
    @Column var stateId: Int = 0,
    @Column var state: String? = null,
    @Column var statusId: Int = 0,
    @Column var statusName: String? = null,
    @Column var categoryId: Long = 0,
    @Column var tournamentId: Long = 0,
    @Column var tournamentName: String? = null,
    @Column var playoffType: Int = 0,
    @Column var priority: Int = 0,
    @Column var isShowCenter: Boolean = false,
    @Column var isShowTeaser: Boolean = false,
    @Column var team1Id: Long = 0,
    @Column var team1Score: Int = 0,
    @Column var team1TagId: Long = 0,
    @Column var team1Name: String? = null,
    @Column var team1Logo: String? = null,
    @Column var isTeam1PenaltyWin: Boolean = false,
    @Column var team2Id: Long = 0,
    @Column var team2Score: Int = 0,
    @Column var team2TagId: Long = 0,
    @Column var team2Name: String? = null,
    @Column var team2Logo: String? = null,
    @Column var isTeam2PenaltyWin: Boolean = false,
    @Column var stadiumTagId: Long = 0,
    @Column var stadiumName: String? = null,
    @Column var stadiumNameLatin: String? = null
) : BaseModel() {

    /**
     * Not a constructor parameter, so every new MatchCache starts with 0. After an insert,
     * MatchCache_Table.updateAutoIncrement stores the id SQLite assigned, and exists treats 0 as
     * never saved.
     */
    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
