/*
 * Shows either the signed-in user's avatar and name or a login prompt in a preference row.
 * setAuthData copies the authorization flag, avatar and display name from AuthManager into fields.
 * onBindViewHolder creates the view binding and calls refresh, which picks showProfile or
 * showLogin from the stored flag. showProfile and showLogin both use binding, so they need the row
 * bound first.
 */
package ru.pelrorex.modules.core.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.databinding.ViewPreferenceProfileBinding;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class ProfilePreference extends Preference {
	private ViewPreferenceProfileBinding binding;

	private String avatarUrl;
	private String userName;
	private boolean userAuthorized;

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
		binding = ViewPreferenceProfileBinding.bind(holder.itemView);
		refresh();
	}

	public void setAuthData(AuthManager authManager) {
		// When the user is not authorized, only the flag changes; avatarUrl and userName keep
		// earlier values, but refresh then shows the login prompt instead.
		userAuthorized = authManager.isUserAuthorized();
		if (userAuthorized) {
			String userNickname = authManager.getName();
			avatarUrl = authManager.getAvatar();
			// The nickname is used unless StringUtils.notEmpty rejects it, in which case the login
			// is shown; for example, an empty name with login "user42" displays "user42".
			userName = !StringUtils.notEmpty(authManager.getName()) ? authManager.getLogin() : userNickname;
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
		ViewUtils.showHide(binding.userAvatar, binding.loginIcon);
		binding.text.setText(userName);

		// The avatar URL is loaded center-cropped, with the default avatar drawable as placeholder
		// while it loads.
		Glide.with(getContext())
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
