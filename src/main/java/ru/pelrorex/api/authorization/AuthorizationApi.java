/*
 * Logs a user in or registers them on background tasks and hands the rm_sid session cookie to a
 * listener. authorizeUser and registerUser each start an AsyncTask that calls the matching
 * listener before and after the request, so setAuthListener or setRegListener must be called
 * first. Both flows store their client in the shared restClient field and read the finished
 * response back from it, so run one request at a time per instance. Static helpers pull a session
 * id from text and save login data.
 */
package ru.pelrorex.api.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.beshkenadze.android.utils.RestClient;

import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;

import ru.pelrorex.api.authorization.object.RegData;
import ru.pelrorex.api.authorization.params.RegParams;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.common.VipUtils;

public class AuthorizationApi {

    private RestClient restClient;

    private Gson gson;

    private OnAuthorizationEventListener authListener;
    private OnRegistrationEventListener regListener;

    private String login;
    private String password;

    /**
     * Ten, the length of the header name alone; getCookies skips one more character for the colon.
     */
    private static final int LENGTH_COOKIE_HEADER = "Set-Cookie".length();

    private static final String COOKIE_DOMAIN = getApiDomain();

    public AuthorizationApi() {
        gson = new Gson();
    }

    public void authorizeUser(String login, String password) {

        this.login = login;
        this.password = password;
        preparePostRequest();
        new AuthorizationTask().execute();
    }

    protected void preparePostRequest() {

        restClient = new RestClient("https://www.site.example/ajax/user/authorization.html");
        restClient.addParam("login", login);
        restClient.addParam("password", password);
        restClient.addParam("remember_me", "1");
        restClient.doPreparePostRequest(null);
        restClient.setTimeoutConnection(15000);
    }

    private class AuthorizationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {

            authListener.onPreExecuteRequest();
        }

        @Override
        protected String doInBackground(Void... params) {

            return restClient.executeRequest();
        }

        @Override
        protected void onPostExecute(String result) {

            // A null result from executeRequest means the request itself failed; otherwise the
            // body and headers are judged in onAuthRequestOk.
            if (result == null) {
                onAuthRequestError();
            } else {
                onAuthRequestOk();
            }
        }
    }

    private void onAuthRequestError() {

        authListener.onRequestFailed(null);
    }

    private void onAuthRequestOk() {

        HttpResponse httpResponse = restClient.getHttpResponse();

        // The body is matched as plain text, not parsed; the false check runs first, so a body
        // holding both markers counts as failure, and one with neither falls to the last branch.
        if(restClient.getResponse().contains("\"result\":false")) {
            authListener.onRequestFailed(null);
        }

        else if(restClient.getResponse().contains("\"result\":true")) {

        String rmSid = getRmSid(httpResponse);

            if (rmSid != null)
                authListener.onRequestSucceeded(login, rmSid);
            else
                authListener.onRequestFailed(null);
        }

        else authListener.onRequestFailed(null);

    }

    private String getRmSid(HttpResponse httpResponse) {

        String result = null;
        List<String> cookies = getCookies(httpResponse);

        for (String cookie : cookies) {

            if (cookie == null)
                continue;

            Map<String, String> cookieMap = toMap(cookie);

            String sid = cookieMap.get("rm_sid");

            if (TextUtils.isEmpty(sid))
                continue;

            result = sid;

            // a cookie for the main API domain wins over the others
            if (COOKIE_DOMAIN.equals(cookieMap.get("domain")))
                break;
        }

        return result;
    }

    /**
     * Headers no longer than the bare name are dropped; a space left after the colon is harmless
     * because toMap trims keys.
     */
    private List<String> getCookies(HttpResponse response) {

        List<String> cookies = new ArrayList<String>();
        HeaderIterator it = response.headerIterator("Set-Cookie");

        while (it.hasNext()) {

            String header = it.next().toString();

            // strip the "Set-Cookie:" prefix
            if (header.length() > LENGTH_COOKIE_HEADER)
                cookies.add(header.substring(LENGTH_COOKIE_HEADER + 1));
        }

        return cookies;
    }

    /**
     * Returns the text between the first rm_sid= and the next semicolon, e.g. 'a=1; rm_sid=abc;
     * path=/' gives 'abc'; input lacking rm_sid= makes the [1] index throw.
     */
    public static String getRmSidCookie(String response) {

        return response.split("rm_sid=")[1].split(";")[0];
    }

    /**
     * Saves login type, user name and session id to the private auth preferences, then runs the
     * VIP check and logs a login-success analytics event tagged with the type.
     */
    public static void saveAuthDataIntoSharedPreferences(Activity activity, String login,
            String authType, String rmSid) {

        SharedPreferences settings = activity.getSharedPreferences("auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("auth_login_type", authType);
        editor.putString("auth_user_name", login);
        editor.putString("auth_sid", rmSid);

        editor.commit();
        VipUtils.performVipAccountCheck(SportsManager.getInstance().getDefaultPreferences(),
        		login);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Login_Type", authType);
        SportsManager.getInstance().getAnalytics().trackEventWithParams("Status", "Login success", "Authorization / Web Authorization Screen", params);
    }

    public void setAuthListener(OnAuthorizationEventListener authListener) {
        this.authListener = authListener;
    }

    public void registerUser(RegParams regParams) {

        new RegistrationTask().execute(regParams);
    }


    private class RegistrationTask extends AsyncTask<RegParams, Void, RegData> {

        @Override
        protected void onPreExecute() {

            regListener.onPreExecuteRequest();
        }

        @Override
        protected RegData doInBackground(RegParams... params) {

            RegParams regParams = params[0];

            RegData gdata = new RegData();

            // Any exception, including a network failure or malformed JSON, turns into a null
            // result, which onPostExecute reports as a failure with no message.
            try {

            	restClient = new RestClient("https://www.site.example/ajax/user/registration.html");
                restClient.addHeader("Cookie", regParams.getCookie());
                if(regParams.getSocial()!=null){
                	restClient.addParam("social", regParams.getSocial());
                }
                restClient.addParam("m", "1");

                MyLogger.i("rest:" + restClient.exportRequestString());
                String data = restClient.postRequest();
                gdata = gson.fromJson(data, RegData.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                gdata = null;
            }
            return gdata;
        }

        @Override
        protected void onPostExecute(RegData object) {

            // A non-null error field is passed to the listener as the failure text; only an
            // error-free object goes on to the result and cookie checks.
            if (object == null) {
                onRegRequestError(null);
            } else if (object.getError() != null) {
                onRegRequestError(object.getError());
            } else {
                onRegRequestOk(object);
            }
        }
    }

    private void onRegRequestError(String error) {

        regListener.onFail(error);
    }

    private void onRegRequestOk(RegData regData) {

        // Success needs both resultOk and an rm_sid cookie on the registration response, which is
        // read from restClient as doInBackground left it.
        if (regData.resultOk()) {

            HttpResponse response = restClient.getHttpResponse();

            String rmSid = getRmSid(response);

            if (rmSid != null)
                regListener.onSuccess(regData.getLogin(), rmSid);
            else
                regListener.onFail(null);

        } else {
            regListener.onFail(null);
        }
    }

    public void setRegListener(OnRegistrationEventListener regListener) {
        this.regListener = regListener;
    }

    private static Map<String, String> toMap(String value) {

        Map<String, String> result = new HashMap<String, String>();

        for (String s : value.split(";")) {

            String[] pair = s.split("=");

            if (pair.length >= 2)
                result.put(pair[0].trim(), pair[1]);
        }

        return result;
    }

    private static String getApiDomain() {
        String result = "";
        try {
            URL url = new URL("http://www.site.example");
            result = url.getHost();
        } catch (MalformedURLException e) {
        }
            return result;
    }

}
