/*
 * Signs the user in with Google inside an embedded WebView and ends with RESULT_OK or
 * RESULT_CANCELED. onCreate starts SocialAuthInfoTask, and once its result has arrived and the
 * activity has resumed, jumpToGoogle loads the Google auth URL. After each page finishes, injected
 * JavaScript passes the body text to MyJavaScriptInterface. That code parses the text as
 * GoogleLoginData only on the base-URL host and then saves the login, shows an error or starts
 * GoogleRegistrationTask. WebView cookies are copied into the injected java.net CookieManager
 * before a login is saved or registration runs, and WebView cookies are cleared before and after
 * the flow.
 */
package ru.pelrorex.modules.core.ui.activities.auth;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.CookieManager;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.api.model.user.GoogleLoginData;
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo;
import ru.pelrorex.modules.core.api.model.user.SocialRegData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.api.util.auth.AuthUrlBuilder;
import ru.pelrorex.modules.core.api.util.cookies.CookieHelper;
import ru.pelrorex.modules.core.auth.AuthErrorHelper;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.modules.core.events.auth.GoogleRegistrationEvent;
import ru.pelrorex.modules.core.tasks.auth.GoogleRegistrationTask;
import ru.pelrorex.modules.core.tasks.auth.SocialAuthInfoTask;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

import timber.log.Timber;

public class GoogleLoginActivity extends ToolbarActivity {

    /**
     * Store that receives the WebView's cookies for the base URL; webError empties it.
     */
    @Inject
    CookieManager cookieManager;

    @Inject
    Gson gson;
    @Inject
    ILocaleHolder localeHolder;
    /**
     * Held as providers so that each task object is obtained only at the moment it is executed.
     */
    @Inject
    Provider<SocialAuthInfoTask> infoTasks;
    @Inject
    Provider<GoogleRegistrationTask> regTasks;

    private FrameLayout webContainer;
    private ProgressView progress;
    private WebView webView;

    /**
     * Null until SocialAuthInfoEvent succeeds; jumpToGoogle dereferences it, so the jump must only
     * happen after it is set.
     */
    private SocialAuthInfo socialInfo;
    /**
     * Set on the first onResume and cleared in onDestroy; together with socialInfo it makes the
     * page load only after both the auth info and the first resume.
     */
    private boolean activityReady;
    /**
     * Written on the UI thread by the WebView client and read on the JavaScript bridge thread,
     * hence volatile.
     */
    private volatile String currentPageUrl;

    /**
     * Both handlers run on the main thread and remove the sticky event first, so the same result
     * is not delivered again if the subscriber is registered later.
     */
    private final Subscriber subscriber = new Subscriber() {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(SocialAuthInfoTask.SocialAuthInfoEvent event) {
            eventManager.removeStickyEvent(event);

            if (event.isError()) {
                showErrorDialog(R.string.error_try_later);
            } else {
                socialInfo = event.getValue();
                // If the first resume has not happened yet, onResume performs the jump instead, so
                // whichever of the two comes last starts it.
                if (activityReady) {
                    jumpToGoogle();
                }
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(GoogleRegistrationEvent event) {
            eventManager.removeStickyEvent(event);

            if (event.isError()) {
                showErrorDialog(R.string.error_try_later);
            } else {
                SocialRegData data = event.getValue();
                saveRegistration(data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_google_login);
        initView();
        // The progress view is shown first; jumpToGoogle later swaps the two views.
        ViewUtils.showHide(progress, webContainer);

        // Registered before the info task starts so its result event reaches this subscriber.
        eventManager.register(subscriber);

        executor.execute(infoTasks.get());
    }

    @Override
    protected void onResume() {
        // Only the first resume after creation may start the jump; later resumes leave the
        // WebView's current page alone.
        boolean firstResume = !activityReady;
        activityReady = true;
        if (firstResume && socialInfo != null) {
            jumpToGoogle();
        }
        super.onResume();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        webContainer = Views.find(this, R.id.web_view_container);
        progress = Views.find(this, R.id.progress);

        // The WebView is created once and kept across configuration changes, so initView only
        // attaches the existing one to the newly inflated container.
        if (webView == null) {
            webView = new WebView(this);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new AuthWebViewClient());
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Exposes MyJavaScriptInterface to page scripts as window.javascript_interface, the
            // name that the script injected in onPageFinished calls.
            webView.addJavascriptInterface(new MyJavaScriptInterface(), "javascript_interface");
            // Requests focus on touch down and up; returning false leaves each touch to the
            // WebView's own handling.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            if (!view.hasFocus()) {
                                view.requestFocus();
                            }
                            break;
                    }
                    return false;
                }
            });
        }

        webContainer.addView(webView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (webView != null) {
            webContainer.removeView(webView);
        }
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_google_login);
        initView();
    }

    /**
     * Requires socialInfo to be non-null. If the auth info has no Google service, nothing is
     * loaded, yet the web container is still shown in place of the progress view.
     */
    private void jumpToGoogle() {
        // Очищаем куки перед авторизацией
        CookieHelper.removeAllCookies(android.webkit.CookieManager.getInstance());

        SocialAuthInfo.Service google = socialInfo.getGoogle();
        if (google != null) {
            String url = AuthUrlBuilder.newInstance(AuthType.GOOGLE).build(google, localeHolder.getBaseUrl());
            // A null URL, or a WebView already destroyed in onDestroy, leads to the error dialog
            // instead of a load.
            if (url != null && webView != null) {
                webView.loadUrl(url);
            } else {
                showErrorDialog(R.string.error_try_later);
            }
        }

        ViewUtils.showHide(webContainer, progress);
    }

    /**
     * Called from the JavaScript bridge thread, so clearing the cookies and finishing are posted
     * to the UI thread.
     */
    private void webComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Очищаем куки после авторизации
                CookieHelper.removeAllCookies(android.webkit.CookieManager.getInstance());
                complete();
            }
        });
    }

    /**
     * Empties the java.net store on the calling thread and posts the WebView cookie clearing to
     * the UI thread; the activity stays open after the error.
     */
    private void webError(String error) {
        showErrorDialog(error);
        cookieManager.getCookieStore().removeAll();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Очищаем куки, даже если авторизация не удалась
                CookieHelper.removeAllCookies(android.webkit.CookieManager.getInstance());
            }
        });
    }

    /**
     * Cookies are copied before the registration task starts; a copy failure is only logged and
     * the task still runs.
     */
    private void registerUser(android.webkit.CookieManager webkitCookieManager) {
        try {
            CookieHelper.copyCookies(webkitCookieManager, cookieManager, localeHolder.getBaseUrl());
        } catch (IOException e) {
            Timber.e(e, "Failed to register user in GoogleAuthActivity");
        }

        executor.execute(regTasks.get());
    }

    /**
     * Runs on the main thread from the registration event. On success the nick is saved as the
     * Google login and the activity finishes with RESULT_OK; otherwise the error is shown and the
     * activity stays open.
     */
    private void saveRegistration(SocialRegData data) {
        if (data.isSuccess()) {
            authManager.saveAuthInfo(AuthType.GOOGLE, data.getNick());
            complete();
        } else {
            showErrorDialog(AuthErrorHelper.buildError(getResources(), data.getError()));
        }
    }

    private void complete() {
        setResult(RESULT_OK);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Matches the base host or any subdomain of it, ignoring case. With base host a.b, the hosts
     * A.B and x.a.b pass, but xa.b fails because a dot must come before the base host.
     */
    private boolean isBaseUrlPage(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(localeHolder.getBaseUrl()).getHost();
        if (host == null || baseHost == null) {
            return false;
        }
        // Locale.US keeps lowercasing the same whatever the device locale is.
        host = host.toLowerCase(Locale.US);
        baseHost = baseHost.toLowerCase(Locale.US);
        return host.equals(baseHost) || host.endsWith("." + baseHost);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The toolbar home button cancels exactly like back.
        if (item.getItemId() == android.R.id.home) {
            cancel();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Back never navigates within the WebView; it always finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    @Override
    protected void onDestroy() {
        // The anonymous subscriber holds this activity, so it is unregistered before the activity
        // goes away.
        eventManager.unregister(subscriber);

        if (webView != null) {
            webContainer.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field makes jumpToGoogle's null check report the error instead of
            // touching a destroyed view.
            webView = null;
        }

        activityReady = false;

        super.onDestroy();
    }

    private class AuthWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing cancel=1 is reported through webError; every other URL is loaded in
            // this same WebView. Returning true in both branches means the WebView never follows a
            // navigation by itself.
            if (url.contains("cancel=1")) {
                webError(getString(R.string.error_try_later));
            } else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records which page is loading so that processContent checks the host of the page the
            // client last saw.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            currentPageUrl = url;
            // Runs after every page and sends the URL and the visible text of the body to
            // processContent, which decides by host whether the text matters.
            view.loadUrl("javascript:window.javascript_interface.processContent(\"" + url + "\", " +
                    "document.getElementsByTagName('body')[0].innerText);");
        }
    }

    class MyJavaScriptInterface {
        private MyJavaScriptInterface() {}

        /**
         * Called on a WebView background thread rather than the UI thread, which is why the view
         * work below is posted with runOnUiThread.
         */
        @JavascriptInterface
        public void processContent(String url, String content) {
            Timber.d("Loaded json:\n %s", content);
            // Checks currentPageUrl, not the url argument, so content from any page outside the
            // base host or its subdomains is dropped.
            if (!isBaseUrlPage(currentPageUrl)) {
                return;
            }
            if (!StringUtils.isEmpty(content)) {
                final GoogleLoginData answer;
                // Text that Gson cannot parse as GoogleLoginData is ignored, so ordinary provider
                // pages do not end the flow.
                try {
                    answer = gson.fromJson(content, GoogleLoginData.class);
                } catch (Exception e) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.INVISIBLE);
                    }
                });

                final String server = localeHolder.getBaseUrl();
                android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();

                // Three outcomes: success copies the cookies, saves the login and finishes; an
                // error code shows a built message; an answer with neither starts registration.
                if (answer.isSuccessful()) {
                    try {
                        CookieHelper.copyCookies(webkitCookieManager, cookieManager, server);
                    } catch (IOException e) {
                        Timber.e(e, "Failed to auth in GoogleAuthActivity");
                    }
                    authManager.saveAuthInfo(AuthType.GOOGLE, answer.getLogin());

                    webComplete();
                } else if (answer.getError() != null) {
                    webError(AuthErrorHelper.buildError(getResources(), answer.getError()));
                } else {
                    registerUser(webkitCookieManager);
                }
            }
        }
    }
}
