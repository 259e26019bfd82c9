/*
 * A settings row that shows either the signed-in user's avatar and name or a login prompt.
 * setAuthData copies state from an AuthManager into fields. onBindViewHolder binds the row's view
 * and calls refresh, which chooses showProfile or showLogin from the stored authorization flag.
 * Auth data must be set before binding, or refresh called again afterwards, for the row to show a
 * change.
 */
package ru.pelrorex.modules.settings.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.settings.databinding.ViewPreferenceProfileBinding;
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp;
import ru.pelrorex.modules.settings.R;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class ProfilePreference extends Preference {

    private final Context ctx;
    private boolean userAuthorized;
    private String userName;
    private String avatarUrl;
    private ViewPreferenceProfileBinding binding;

    public ProfilePreference(Context context) {
        super(context);
        ctx = context;
    }

    public ProfilePreference(Context context, AttributeSet attr) {
        super(context, attr);
        ctx = context;
    }

    public ProfilePreference(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        ctx = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        binding = ViewPreferenceProfileBinding.bind(holder.itemView);
        refresh();
    }

    public void setAuthData(AuthManager authManager) {
        // When the user is not authorized, any earlier userName and avatarUrl stay in the fields
        // but are not shown, because refresh takes the login branch.
        userAuthorized = authManager.isUserAuthorized();
        if (userAuthorized) {
            String name = authManager.getName();
            avatarUrl = authManager.getAvatar();
            // Prefers the name; if StringUtils.notEmpty rejects it, the login is shown instead.
            // For example, an empty name with login "user42" shows "user42".
            userName = StringUtils.notEmpty(authManager.getName()) ? name : authManager.getLogin();
        }
    }

    public void refresh() {
        // There is no view to update before the first bind, so earlier calls are ignored.
        if (binding == null) return;
        if (userAuthorized) {
            showProfile();
        } else {
            showLogin();
        }
    }

    /**
     * Unlike refresh, this method does not check binding, so it must only run after
     * onBindViewHolder.
     */
    public void showProfile() {
        // The two views are passed in the opposite order to showLogin, so each branch switches
        // between avatar and login icon.
        ViewUtils.showHide(binding.userAvatar, binding.loginIcon);
        binding.text.setText(userName);
        GlideApp.with(getContext())
                .load(avatarUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_default)
                .into(binding.userAvatar);
    }

    public void showLogin() {
        ViewUtils.showHide(binding.loginIcon, binding.userAvatar);
        binding.text.setText(R.string.prefs_login_or_signin);
    }
}
