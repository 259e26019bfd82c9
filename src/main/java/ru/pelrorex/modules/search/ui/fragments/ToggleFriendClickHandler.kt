/*
 * Sends a friend toggle on a user result directly to the view model, bypassing the fragment,
 * packaged as a UserSearchItem callback.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.UserSearchItem
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel

private class ToggleFriendClickHandler(
    private val viewModel: SearchViewModel
) : Function1<UserSearchItem, Unit> {
    
    override fun invoke(user: UserSearchItem) {
        viewModel.onToggleFriendClick(user)
    }
}
