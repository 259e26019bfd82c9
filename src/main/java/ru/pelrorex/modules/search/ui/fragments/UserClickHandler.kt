/*
 * Routes a click on a user result to the fragment's handler, packaged as a one-argument function
 * value.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.UserSearchItem

private class UserClickHandler(
    private val fragment: UniversalSearchFragment
) : Function1<UserSearchItem, Unit> {
    
    override fun invoke(user: UserSearchItem) {
        fragment.onUserClick(user)
    }
}
