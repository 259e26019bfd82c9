/*
 * Sidebar adapter that shows a single login entry while the user is signed out and nothing once
 * signed in. At construction it subscribes to authorization changes and asks the sidebar to redraw
 * on each one, so getItemsCount and getItemForPosition are read again against the current auth
 * state. Choosing the entry opens the profile activity.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import ru.pelrorex.R
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.ui.activities.auth.ProfileActivity
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem

class LoginPageSidebarAdapter(
    private val router: IRouter,
    private val authManager: AuthManager,
    sidebarItemConfig: SidebarItemConfig
) : SidebarAdapter(sidebarItemConfig) {

    init {
        authManager.onAuthorizationStateChanged()
            .subscribe { auth -> handleAuth(auth) }
    }

    private fun handleAuth(authorized: Boolean) {
        notifyDataSetChange()
    }

    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *>? {
        var item: DrawerItem? = null
        // Returns null when the user is authorized, which matches getItemsCount reporting zero
        // items in that state.
        if (authManager.isNotAuthorized) {
            item = DrawerItem()
            item.withSetSelected(false)
                    .withIconTintingEnabled(true)
                    .withSelectedIconColorRes(R.color.accent)
                    .withIcon(R.drawable.ic_sidebar_header_login)
                    .withName(R.string.sidebar_login)
        }
        return item
    }

    override fun getItemType(position: Int): Int = 0

    override fun getItemsCount(): Int = if (authManager.isUserAuthorized) 0 else 1

    /**
     * Starts the profile screen and always reports false through let, whatever the position or
     * bundle.
     */
    override fun onSidebarItemChosen(position: Int, bundle: Bundle?) =
        router
            .startActivity(Intent(router.context, ProfileActivity::class.java))
            .let { false }

    override fun onSidebarItemChosenById(id: Long) = false
}
