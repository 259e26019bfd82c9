/*
 * A settings row that shows either the signed-in user's name and avatar or a login prompt.
 * setAuthData copies the authorization state, avatar URL and display name from the AuthManager
 * into fields. onBindViewHolder looks up the three views and then calls refresh, which picks
 * showProfile or showLogin. The view fields are assigned only in onBindViewHolder, so refresh and
 * the show methods need a bound view first, and a later setAuthData changes the screen only once
 * refresh is called again.
 */
package ru.pelrorex.ui.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.pelrorex.auth.AuthManager;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.text.TextUtils;

public class ProfilePreference extends Preference {

    private ImageView avatar;
    private ImageView loginIcon;
    private TextView title;

    private boolean userAuthorized;
    private String avatarUrl;
    private String userName;

    public ProfilePreference(Context context) {
        super(context);
    }

    public ProfilePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        title = Views.find(holder.itemView, android.support.design.R.id.text);
        avatar = Views.find(holder.itemView, 2131427732);
        loginIcon = Views.find(holder.itemView, 2131427946);

        refresh();
    }

    public void setAuthData(AuthManager authManager) {
        userAuthorized = authManager.isUserAuthorized();
        // When the user is not authorized, an earlier avatar URL and name stay in the fields, but
        // they go unused because refresh then shows the login view.
        if (userAuthorized) {
            final String name = authManager.getName();
            avatarUrl = authManager.getAvatar();
            // The display name falls back to the login when the name is empty, e.g. an empty name
            // with login "user1" shows "user1".
            userName = TextUtils.notEmpty(authManager.getName()) ? name : authManager.getLogin();
        }
    }

    public void refresh() {
        if (userAuthorized) {
            showProfile();
        } else {
            showLogin();
        }
    }

    public void showProfile() {
        ViewUtils.showHide(avatar, loginIcon);
        title.setText(userName);
        // Glide loads the avatar URL cropped to the view, with a placeholder shown until the image
        // arrives.
        Glide.with(getContext()).load(avatarUrl)
                .centerCrop()
                .placeholder(2130837920)
                .into(avatar);
    }

    public void showLogin() {
        ViewUtils.showHide(loginIcon, avatar);
        title.setText(2131165903);
    }
}
