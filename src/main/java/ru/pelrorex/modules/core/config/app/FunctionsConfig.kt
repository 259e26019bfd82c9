/*
 * Holds the app's feature switches and related settings as one immutable object, with every value
 * supplied through the constructor: toggles, bookmaker ids, URL parts, links, and tag and
 * tournament lists.
 */
package ru.pelrorex.modules.core.config.app

/**
 * As a plain class rather than a data class, it has no generated equals, copy or toString. Every
 * property is val, yet the elements of both Array fields can still be changed through the
 * reference. Only betOfDayUrlTail may be null.
 */
class FunctionsConfig(
    val recommenderEnabled: Boolean,
    val showMatchBettingBottomDialog: Boolean,
    val matchBettingInContentBookmakerIds: Array<Long>,
    val matchBettingInContentFonbetTail: String,
    val showMatchOfDay: Boolean,
    val bookmakerId: Int,
    val bookmakerUrlRedirect: String,
    val showWhoWin: Boolean,
    val whoWinBookmakerId: Int,
    private val showBetOfDay: Boolean,
    val betOfDayBookmakerId: Int,
    val betOfDayUrlTail: String?,
    val showWinlineFreeBroadcasts: Boolean,
    val bookmakerBonusSidebarLimitByGeo: Boolean,
    val bookmakerResponsibleBettingPrinciplesUrl: String,
    val bookmakerBonusWidgetEnabled: Boolean,
    val bookmakerBonusWidgetLines: Int,
    val promobetSidebarEnabled: Boolean,
    val promobetMatchEnabled: Boolean,
    val isSoldApplication: Boolean,
    val soldApplicationRedirect: String,
    private val soldApplicationRedirectName: String,
    val extraSidebarTags: Array<Long>,
    val isPodcastsEnabled: Boolean,
    val gplayPodcastsLink: String,
    val huaweiPodcastsLink: String,
    val enableOurApps: Boolean,
    val showOurAppsInSidebar: Boolean,
    val enableSubscription: Boolean,
    val enableGoogleAuth: Boolean,
    val showSmallBookmakerBlockInTeamFeed: Boolean,
    val smallBookmakerBlockId: Int,
    val smallBookmakerBlockBroadcatUtm: String,
    val smallBookmakerBlockCoefUtm: String,
    val mainChatId: String,
    val censorExtremism: Boolean,
    val matchCenterTournaments: List<String>,
)
