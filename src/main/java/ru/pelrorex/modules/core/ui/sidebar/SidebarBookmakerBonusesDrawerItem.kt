package ru.pelrorex.modules.core.ui.sidebar

/**
 * The bookmaker bonuses row of the sidebar, drawn as the other sidebar rows.
 */
class SidebarBookmakerBonusesDrawerItem : DrawerItem()
