/*
 * Base fragment that requires its host activity to implement CallBacks and offers helpers for
 * login state, an auth prompt and long toasts. Login state is read from the auth_sid entry in the
 * private "auth" preferences. showConfirmRedirectToAuthScreen shows a confirmation dialog, and its
 * positive button opens SettingsDetailsActivity for a result with request code 0. Most helpers
 * check getActivity() for null, so calls made after detach do nothing.
 */
package ru.pelrorex.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.dialog.ConfirmDialogFragment;
import ru.pelrorex.activity.settings.SettingsDetailsActivity;

public class Base2Fragment extends BaseFragment {

    private CallBacks mCallBacks;

    public interface CallBacks {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fails fast at attach time rather than later, when the callbacks would be used.
        if (!(activity instanceof CallBacks))
            throw new IllegalStateException("Holding activity must implement CallBacks");

        mCallBacks = (CallBacks) activity;
    }

    protected boolean isUserLoggedIn() {
        // A detached fragment gives null and a missing key gives an empty string; both count as
        // logged out.
        return !TextUtils.isEmpty(getAuthSID());
    }

    protected String getAuthSID() {
        return getActivity() == null ? null : getActivity()
                .getSharedPreferences("auth", Context.MODE_PRIVATE).getString("auth_sid", "");
    }

    protected void showConfirmRedirectToAuthScreen() {
        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment
                .newInstance(null, getString(R.string.confirm_auth_message));
        dialogFragment.setOnActionClickedListener(new ConfirmDialogFragment.OnActionClicked() {

            @Override
            public void onPositive() {
                redirectToAuthScreen();
            }

            @Override
            public void onNegative() {
                // do nothing
            }
        });
        dialogFragment.show(getActivity());
    }

    private void redirectToAuthScreen() {
        if (getActivity() != null) {
            final Intent intent = new Intent(getActivity(), SettingsDetailsActivity.class);
            intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open",
                    getString(R.string.title_settings_auth));
            intent.putExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult", true);
            // Because the activity starts the request, the result goes to the activity's
            // onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(intent, 0);
        }
    }

    protected void toast(int resId) {
        if (getActivity() != null) {
            // The attach check comes before getString, because resolving a resource while detached
            // throws IllegalStateException.
            toast(getString(resId));
        }
    }

    protected void toast(CharSequence message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
