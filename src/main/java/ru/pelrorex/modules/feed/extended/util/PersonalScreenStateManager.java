/*
 * Keeps the personal-feed screen as an int state and builds the fragment for it. The constructor
 * sets the first state through updateAuthState, and setState can overwrite it later. A caller
 * checks the fragment on screen with hasStateChanged and, when it returns true, replaces it with
 * getPersonalFragment. getScreenName gives the screen name for the current state.
 */
package ru.pelrorex.modules.feed.extended.util;

import javax.inject.Inject;

import androidx.fragment.app.Fragment;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.feed.extended.repository.PersonalRepository;
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedPromoFragment;
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedFragment;
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedTagSearchFragment;

public class PersonalScreenStateManager {

    private final AuthManager authManager;
    private final FavoritesManager favoritesManager;
    /**
     * Values read by the code: 0 promo, 1 and 3 personal feed, 2 tag search; any other value still
     * gets the personal feed, but hasStateChanged then reports true for every fragment.
     */
    private int currentState;

    @Inject
    public PersonalScreenStateManager(AuthManager authManager, FavoritesManager favoritesManager) {
        this.authManager = authManager;
        this.favoritesManager = favoritesManager;

        // Running the auth check here means the state is set before any getter can be called.
        updateAuthState();
    }

    public void updateAuthState() {
        if (authManager.isUserAuthorized()) {
            currentState = 1;
        } else if (favoritesManager.getTagsCountBlocking() > 0) {
            currentState = 1;
        } else {
            currentState = 0;
        }
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setState(int state) {
        currentState = state;
    }

    /**
     * The fragment that matches the current state, the one hasStateChanged keeps: the promo for 0,
     * the tag search for 2, else the personal feed from the login or logout source.
     */
    public Fragment getPersonalFragment() {
        switch (currentState) {
            case 0:
                return new PersonalFeedPromoFragment();
            case 2:
                return PersonalFeedTagSearchFragment.newInstance();
        }
        // States 1, 3 and any unknown value land here, and authorization is read again now, so the
        // login or logout source follows the current auth status and not the stored state.
        return authManager.isUserAuthorized()
                ? PersonalFeedFragment.newInstance(PersonalFeedFragment.STATE_PERSONAL_LOGIN, PersonalRepository.LOGIN_DATA_SOURCE_CLASS)
                : PersonalFeedFragment.newInstance(PersonalFeedFragment.STATE_PERSONAL_LOGOUT, PersonalRepository.LOGOUT_DATA_SOURCE_CLASS);
    }

    public boolean hasStateChanged(Object fragment) {
        boolean isPersonal = fragment instanceof PersonalFeedFragment;
        boolean isPersonalSearched = fragment instanceof PersonalFeedTagSearchFragment;
        boolean isPromo = fragment instanceof PersonalFeedPromoFragment;

        // && binds tighter than ||, so this reads as a personal feed fragment in state 1 or in
        // state 3.
        if (isPersonal && currentState == 1
                || isPersonal && currentState == 3) {
            return false;
        }

        if (isPersonalSearched && currentState == 2) {
            return false;
        }

        if (isPromo && currentState == 0) {
            return false;
        }

        // A fragment of any other type, or null (instanceof is false for null), always counts as
        // changed.
        return true;
    }

    public String getScreenName() {
        // Only state 2 has a name of its own; every other state shares the plain name.
        switch (currentState) {
            case 2:
                return "feed/start";
        }
        return "feed";
    }

}
