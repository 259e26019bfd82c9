/*
 * Runs a web-based sign-in inside a WebView for the auth type named in the fragment arguments, and
 * reports the outcome back to the settings host through mCallbacks. The WebView loads the auth
 * type's link. After each page finishes loading, AuthWebViewClient injects script that hands the
 * page URL and body text to MyJavaScriptInterface. That handler acts only on pages whose host
 * matches the link's redirect_uri host, and reads the body as JSON. Depending on the answer it
 * stores the session, starts user registration through AuthorizationApi, or maps an error to a
 * message. Every outcome leaves through notifyListenerOnBackToAuthorization, which posts to the UI
 * thread.
 */
package ru.pelrorex.activity.settings;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import ru.pelrorex.R;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.authorization.AuthErrors;
import ru.pelrorex.api.authorization.AuthType;
import ru.pelrorex.api.authorization.AuthorizationApi;
import ru.pelrorex.api.authorization.OnRegistrationEventListener;
import ru.pelrorex.api.authorization.object.AuthData;
import ru.pelrorex.api.authorization.params.RegParams;

public class WebAuthFragment extends BaseSettingsDetailsFragment {

    private AuthType mAuthType;
    private RegParams mRegParams;
    private Gson mGson;

    private WebView mWebView;
    private View vContent;
    /**
     * Written by the WebView client callbacks and read inside the JavaScript interface, which
     * WebView calls on a different thread, hence volatile.
     */
    private volatile String mPageUrl;

    /**
     * The auth code must equal an AuthType constant name, because onCreate parses it with valueOf,
     * which throws on any other string.
     */
    public static WebAuthFragment newInstance (String authCode) {
        Bundle args = new Bundle();
        args.putString("auth_code", authCode);

        WebAuthFragment fragment = new WebAuthFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String authCode = getArguments().getString("auth_code");
        mAuthType = AuthType.valueOf(authCode);
        mGson = new Gson();
        mRegParams = new RegParams();
    }

    @Override
    public void onResume() {
        super.onResume();

        mAnalytics.trackPageView("Settings: Web Authorization Screen");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vContent = inflater.inflate(R.layout.fragment_web_auth, container, false);
        mWebView = (WebView) vContent.findViewById(R.id.wv_web_page);

//        set possibility of JavaScript using
        mWebView.getSettings().setJavaScriptEnabled(true);

//        adding the interface by which we will get data
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "INTERFACE");

//        adding user's handler for loading pages processing
        mWebView.setWebViewClient(new AuthWebViewClient());

//        if this line is not executed - web page with returned data can't get focus
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the WebView still handles the
                // tap or scroll after taking focus.
                return false;
            }
        });

        mWebView.loadUrl(mAuthType.getLink());
        return vContent;
    }

    /**
     * Used when the answer has neither OK status nor an error: the first cookie set for the page
     * URL is sent with the social type, and the result arrives in RegistrationListener.
     */
    private void performUserRegistration(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        String cookie = getSocialNetworkCookie(cookies);

        mRegParams.setCookie(cookie);
        mRegParams.setSocial(mAuthType.getRegParam());

        final AuthorizationApi authApi = Api.getAuthorizationApi();
        authApi.setRegListener(new RegistrationListener());
        authApi.registerUser(mRegParams);
    }

    /**
     * Keeps only the first "name=value" pair of a cookie header, for example "a=1; b=2" gives
     * "a=1"; a header without ';' is returned whole.
     */
    private String getSocialNetworkCookie(String cookies) {
        String[] list = cookies.split(";");
        return list[0];
    }

    /**
     * Matches the server error text against AuthErrors constant names exactly and
     * case-sensitively; any unmatched text falls back to the Unknown message.
     */
    private void processError(String errorFromAnswer) {
        if (AuthErrors.values() != null) {
            for (AuthErrors error : AuthErrors.values()) {
                if (error.name().equals(errorFromAnswer)) {
                    notifyListenerOnBackToAuthorization(getString(error.getStringResId()));
                    return;
                }
            }
            notifyListenerOnBackToAuthorization(getString(AuthErrors.Unknown.getStringResId()));
        }
    }

    private void notifyListenerOnBackToAuthorization(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallbacks.onBackToAuthorization(msg);
            }
        });
    }

    /**
     * Compares hosts only: any page on the host named by the auth link's redirect_uri parameter
     * counts, whatever its path or query. A missing URL, host or parameter gives false.
     */
    private boolean isRedirectPage(String url) {
        if (url == null) {
            return false;
        }
        String redirectUri = Uri.parse(mAuthType.getLink()).getQueryParameter("redirect_uri");
        String host = Uri.parse(url).getHost();
        return host != null && redirectUri != null && host.equals(Uri.parse(redirectUri).getHost());
    }

    /**
     * Returns false when the WebView has no history left, so the caller can handle the back press
     * itself.
     */
    public boolean goToPreviousWebPage() {
        boolean backPossible;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            backPossible = true;
        } else {
            backPossible = false;
        }
        return backPossible;
    }


    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processContent(String url, String content) {
            AuthData answer;

            // Every finished page calls in here, so pages before the redirect, such as the
            // provider's login form, are ignored. Body text that is not valid JSON is also
            // ignored.
            if (!isRedirectPage(mPageUrl)) {
                return;
            }

            try {
                answer = mGson.fromJson(content, AuthData.class);
            } catch (Exception e) {
                return;
            }
            if (answer.statusOk()) {
                String cookies = CookieManager.getInstance().getCookie(url);
                // Success also needs an rm_sid cookie on the page URL; without one the user gets
                // the auth_fail message even though the status was OK.
                if (cookies != null && cookies.contains("rm_sid=")) {
                    String sid = AuthorizationApi.getRmSidCookie(cookies);
                    AuthorizationApi.saveAuthDataIntoSharedPreferences(getActivity(),
                            answer.getLogin(), mAuthType.name(), sid);
                    notifyListenerOnBackToAuthorization(getString(2131165793));
                } else {
                    notifyListenerOnBackToAuthorization(getString(R.string.auth_fail));
                }
            } else {
                if (answer.getError() == null) {
                    performUserRegistration(url);
                } else {
                    processError(answer.getError());
                }
            }
        }
    }

    private class AuthWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
//          if user clicked on the button "Back" on web page - no need to open the page again -
//          we need to finish registration
            if (url.contains("cancel=1"))
                notifyListenerOnBackToAuthorization(null);
            else view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            mPageUrl = url;
//          when page is finished loading - get its text; the url is escaped for the JS string literal
            String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("\"", "\\\"");
            // innerText gives the visible body text, which for the redirect page is the JSON
            // answer read by processContent.
            view.loadUrl("javascript:window.INTERFACE.processContent(\"" + safeUrl +
                    "\", document.getElementsByTagName('body')[0].innerText);");
        }
    }

    private class RegistrationListener implements OnRegistrationEventListener {

        @Override
        public void onSuccess(String login, String sid) {
            AuthorizationApi.saveAuthDataIntoSharedPreferences(getActivity(), login,
                    mAuthType.name(), sid);
            notifyListenerOnBackToAuthorization(getString(R.string.registration_successful));
        }

        @Override
        public void onFail(String error) {
            processError(error);
        }

        @Override
        public void onPreExecuteRequest() {
        }
    }
}
