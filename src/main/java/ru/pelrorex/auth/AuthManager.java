/*
 * Keeps the signed-in user's state in the "auth" preferences file and announces changes through
 * EventManager. Being signed in is judged only by a non-empty stored name, so whatever writes or
 * removes NAME changes what isUserAuthorized and isNotAuthorized report. saveAuthInfo(AuthResult)
 * and setUserInfo post an AuthNotifyEvent with true. logOutSync clears cookies, the stored fields
 * and any Facebook login, then posts false.
 */
package ru.pelrorex.auth;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.net.CookieManager;

import javax.inject.Inject;

import ru.pelrorex.api.model.auth.AuthData;
import ru.pelrorex.api.model.auth.UserInfo;
import ru.pelrorex.api.params.AuthType;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.events.auth.AuthNotifyEvent;
import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.util.text.TextUtils;

public class AuthManager {

    private final PreferencesAdapter prefs;
    private final Context ctx;
    private final EventManager eventManager;
    private final CookieManager cookieManager;

    @Inject
    public AuthManager(Context ctx,
                       CookieManager cookieManager,
                       EventManager eventManager) {
        this.ctx = ctx;
        this.eventManager = eventManager;
        this.cookieManager = cookieManager;
        this.prefs = PreferencesAdapter.newInstance(ctx, Prefs.AUTH);
    }

    /**
     * After saveAuthInfo(AuthType, String) the user counts as signed in, because that method
     * stores the identity as the name.
     */
    public boolean isUserAuthorized() {
        return TextUtils.notEmpty(getName());
    }

    public boolean isNotAuthorized() {
        return TextUtils.isEmpty(getName());
    }

    public String getAuthTypeCode() {
        return prefs.get(Fields.LOGIN_TYPE, null);
    }

    public String getLogin() {
        return prefs.get(Fields.LOGIN, null);
    }

    public String getName() {
        return prefs.get(Fields.NAME, null);
    }

    public long getId() {
        // Gives -1 when no id has been saved.
        return prefs.get(Fields.ID, -1L);
    }

    @Deprecated
    public String getSid() {
        return prefs.get(Fields.SID, null);
    }

    public String getAvatar() {
        return prefs.get(Fields.AVATAR, null);
    }

    public void setLogin(String login) {
        prefs.getWrappedPreferences()
                .edit()
                .putString(Fields.LOGIN, login)
                .apply();
    }

    /**
     * Stores the identity as both login and name, but posts no event and leaves the id and avatar
     * as they were.
     */
    public void saveAuthInfo(AuthType authType, String identity) {
        prefs.getWrappedPreferences()
                .edit()
                .putString(Fields.LOGIN_TYPE, authType.code)
                .putString(Fields.LOGIN, identity)
                .putString(Fields.NAME, identity)
                .apply();
    }

    /**
     * All fields go into one edit before the event is posted; apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public void saveAuthInfo(AuthResult result) {
        AuthData data = result.data;
        prefs.getWrappedPreferences()
                .edit()
                .putString(Fields.LOGIN_TYPE, result.type.code)
                .putLong(Fields.ID, data.getId())
                .putString(Fields.LOGIN, result.login)
                .putString(Fields.NAME, data.getNick())
                .putString(Fields.AVATAR, data.getAvatarUrl())
                .apply();
        eventManager.post(new AuthNotifyEvent().withValue(true));
    }

    public void logOutSync() {
        // Empties the shared HTTP cookie store before the stored user fields are removed.
        cookieManager.getCookieStore().removeAll();

        prefs.getWrappedPreferences()
                .edit()
                .remove(Fields.LOGIN_TYPE)
                .remove(Fields.SID)
                .remove(Fields.ID)
                .remove(Fields.LOGIN)
                .remove(Fields.NAME)
                .remove(Fields.PHOTO)
                .remove(Fields.AVATAR)
                .apply();

        // The Facebook SDK logout runs only when the SDK holds a current access token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        eventManager.post(new AuthNotifyEvent().withValue(false));
    }

    /**
     * Photo and avatar are written only when present, so an older stored value stays when the new
     * info lacks one.
     */
    public void setUserInfo(UserInfo userInfo) {
        prefs.put(Fields.ID, userInfo.getId());
        prefs.put(Fields.NAME, userInfo.getName());

        if (userInfo.getPhoto() != null) {
            prefs.put(Fields.PHOTO, userInfo.getPhoto().getUrl());
        }

        if (userInfo.getAvatar() != null) {
            prefs.put(Fields.AVATAR, userInfo.getAvatar().getUrl());
        }

        eventManager.post(new AuthNotifyEvent().withValue(true));
    }

    /**
     * Key names inside the auth preferences file; logOutSync removes all seven of them.
     */
    static interface Fields {
        String LOGIN_TYPE = "auth_login_type";
        String SID = "auth_sid";
        String ID = "user_id";
        String LOGIN = "user_login";
        String NAME = "auth_user_name";
        String PHOTO = "user_photo";
        String AVATAR = "user_avatar";
    }

    static interface Prefs {
        String AUTH = "auth";
    }
}
