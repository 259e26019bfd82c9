/*
 * Shows either a login form or the signed-in account, chosen by the login type stored in the
 * "auth" preferences, and switches between the two after sign-in or logout. Password login goes
 * through AuthorizationApi. Its OnAuthorizationListener drives a progress dialog and, on success,
 * saves the account and refreshes the panels. The VK and Facebook buttons clear cookies and hand
 * the web login to the host activity through mCallbacks. When the host activity was started for a
 * result, success or failure also sets that result and finishes it, and onStop dismisses any
 * dialog this fragment created.
 */
package ru.pelrorex.activity.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.beshkenadze.android.utils.MyNetworkUtils;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.authorization.AuthType;
import ru.pelrorex.api.authorization.AuthorizationApi;
import ru.pelrorex.api.authorization.OnAuthorizationEventListener;
import ru.pelrorex.common.ViewUtils;

public class AuthorizationFragment extends BaseSettingsDetailsFragment {

    /**
     * Root view inflated in onCreateView; setUpViews and the listeners find every child through
     * it, so it must be set before setUpViews runs.
     */
    private View vContent;
    /**
     * Created once in setUpViews, then shown and dismissed by OnAuthorizationListener around each
     * login request.
     */
    private ProgressDialog mDialog;
    /**
     * Set only when the no-connection alert was shown, which is why onStop checks it for null.
     */
    private AlertDialog mAlert;

    private EditText etLogin, etPassword;
    private Button loginButton;
    private TextView mSportsRuLink;
    private ImageView vkButton, fbButton;

    private LinearLayout llNotAuthorized;
    private LinearLayout llAuthorized;
    private TextView tvAuthorizedLogin;
    private TextView btnLogout;

    @Override
    public void onResume() {
        super.onResume();
        mAnalytics.trackPageView("Settings: Authorization Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        vContent = inflater.inflate(R.layout.settings_details_authorization, container , false);
        // Views must be bound first, because refreshAuthorization needs llAuthorized,
        // llNotAuthorized and tvAuthorizedLogin.
        setUpViews();
        // Being offline only adds an alert; the stored account is still shown by the refresh
        // below.
        if (!MyNetworkUtils.isOnline(getActivity().getApplicationContext())){
            notifyUserAboutConnectionLess();
        }
        refreshAuthorization();
        return vContent;
    }

    private void setUpViews() {
        llNotAuthorized = (LinearLayout) vContent.findViewById(R.id.authorization_lin_lay_not_authorized);
        llAuthorized = (LinearLayout) vContent.findViewById(R.id.authorization_lin_lay_authorized);
        etLogin = (EditText) vContent.findViewById(R.id.authorization_login_edit_text);
        etPassword = (EditText) vContent.findViewById(R.id.authorization_password_edit_text);
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Please, wait...");
        loginButton = (Button) vContent.findViewById(R.id.authorization_login_button);
        vkButton = (ImageView) vContent.findViewById(R.id.authorization_vk_button);
        fbButton = (ImageView) vContent.findViewById(R.id.authorization_fb_button);
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If either field is empty, a toast is shown and no request is sent; input made
                // only of spaces has a nonzero length and is sent.
                if (etLogin.getText().toString().length() == 0 || etPassword.getText().toString().length() == 0) {
                    notifyUserLong(getString(R.string.notify_login_empty_fields));
                } else {
                    String login = etLogin.getText().toString();
                    String password = etPassword.getText().toString();
                    AuthorizationApi authApi = Api.getAuthorizationApi();
                    // A fresh listener is attached before each call so the request reports its
                    // progress and result back to this fragment instance.
                    authApi.setAuthListener(new OnAuthorizationListener());
                    authApi.authorizeUser(login, password);
                }
            }
        });

        TextView noAccountView = (TextView) vContent.findViewById(R.id.authorization_no_account_text_view);
        String noAccountText = getString(R.string.notify_no_account, getString(R.string.button_here));
        noAccountView.setText(noAccountText);

        mSportsRuLink = (TextView) vContent.findViewById(R.id.authorization_sports_ru_link);
        mSportsRuLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent studioWebSite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.newsportal.example"));
                startActivity(studioWebSite);
            }
        });

        vkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // clear cookies before starting web authorization
                CookieManager.getInstance().removeAllCookie();
                // The enum constant's name, for example "vk", is passed as the network type
                // string, and the host activity runs the web login itself.
                mCallbacks.onWebAuthorizationClick(AuthType.vk.name());
            }
        });
        fbButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CookieManager.getInstance().removeAllCookie();
                mCallbacks.onWebAuthorizationClick(AuthType.fb.name());
            }
        });

        // data of authorized
        tvAuthorizedLogin = (TextView) vContent.findViewById(R.id.setting_authorized_account);
        btnLogout = (TextView) vContent.findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing has to come first: with the login type removed, refreshAuthorization
                // reads "" and shows the login form.
                cleanAuthPrefs();
                refreshAuthorization();
            }
        });
    }

    /**
     * Removes the three auth keys with a synchronous commit and clears the session id kept on
     * SportsApplication, so both stores agree that the user is logged out.
     */
    protected void cleanAuthPrefs() {
        SharedPreferences prefs = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("auth_login_type");
        editor.remove("auth_user_name");
        editor.remove("auth_sid");
        editor.commit();

        // remove authentication-specific data stored in Application object
        ((SportsApplication) getActivity().getApplication()).setSid(null);
    }

    /**
     * The alert cannot be cancelled, so the user must press OK. That sets RESULT_CANCELED and
     * finishes the activity only when it was opened for a result; otherwise the dialog closes and
     * the form stays usable.
     */
    private void notifyUserAboutConnectionLess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.dialog_message_no_internet)).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        setActivityResult(Activity.RESULT_CANCELED);
                    }
                });
        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * Handles the callbacks for one login request: it shows the progress dialog before the request
     * runs and dismisses it on either outcome.
     */
    private class OnAuthorizationListener implements OnAuthorizationEventListener {

        @Override
        public void onPreExecuteRequest() {
            mDialog.show();
        }

        @Override
        public void onRequestFailed(String msg) {
            mDialog.dismiss();
            // The msg text is not shown; the user always sees the same generic retry toast.
            notifyUserLong(getString(R.string.notify_login_error_plz_try_again));
            setActivityResult(Activity.RESULT_CANCELED);
        }

        @Override
        public void onRequestSucceeded(String login, String sid) {
            mDialog.dismiss();
            ViewUtils.hideSoftKeyboard(etLogin, getActivity());
            notifyUserLong(getString(R.string.notify_authorized_successfully));
            // The account is saved with type sportsru, which refreshAuthorization maps to the
            // "Newsportal: " prefix.
            AuthorizationApi.saveAuthDataIntoSharedPreferences(getActivity(), login, AuthType.sportsru.name(), sid);

            // reload settings, close this Details Activity
            refreshAuthorization();
            // This runs after the refresh, so an activity not opened for a result stays open and
            // shows the signed-in panel.
            setActivityResult(Activity.RESULT_OK);
        }
    }

    private void notifyUserLong(String message) {
        Toast toastLong = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toastLong.show();
    }

    /**
     * Maps the stored login type to a display prefix. A missing key reads as "", and any value
     * other than the three AuthType names also leaves the prefix empty, which shows the login
     * form. For example, type "vk" with user name "user1" displays "Vkontakte: user1".
     */
    private void refreshAuthorization() {
        SharedPreferences authPrefs = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
        String lastLogin = authPrefs.getString("auth_login_type", "");
        String userName = authPrefs.getString("auth_user_name", "");
        String prefix = "";
        if (lastLogin.equals(AuthType.sportsru.name())) {
            prefix = "Newsportal: ";
        }
        else if (lastLogin.equals(AuthType.vk.name())){
            prefix = "Vkontakte: ";
        }
        else if (lastLogin.equals(AuthType.fb.name())){
            prefix = "Facebook: ";
        }
        if (prefix.equals("")) {
            setAuthorizedVisible(false);
        }
        else {
            tvAuthorizedLogin.setText(prefix + userName);
            setAuthorizedVisible(true);
        }
    }

    /**
     * Exactly one of the two panels is visible at a time; GONE also removes the hidden panel from
     * the layout.
     */
    private void setAuthorizedVisible(boolean isAuthorized) {
        if (isAuthorized) {
            llAuthorized.setVisibility(View.VISIBLE);
            llNotAuthorized.setVisibility(View.GONE);
        }
        else {
            llAuthorized.setVisibility(View.GONE);
            llNotAuthorized.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the activity was opened for a result; in that case it sets the code and
     * finishes the activity.
     */
    protected void setActivityResult(int resultCode) {
        if (activityIsOpenedWithStartActivityForResult()) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

    /**
     * True only when the launch intent carries this extra set to true; a false value or a missing
     * extra keeps the activity open. getExtras() cannot be null here because hasExtra has already
     * succeeded.
     */
    private boolean activityIsOpenedWithStartActivityForResult() {
        return (getActivity().getIntent() != null
                && getActivity().getIntent().hasExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult")
                && getActivity().getIntent().getExtras().getBoolean("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult"));
    }

    @Override
    public void onStop() {
        // Both dialogs are dismissed here so that neither stays attached to the window once the
        // fragment is no longer visible.
        if (mAlert != null) {
            mAlert.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onStop();
    }
}
