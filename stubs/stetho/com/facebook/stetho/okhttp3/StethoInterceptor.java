// Stand-in for Stetho's okhttp3 StethoInterceptor (not served): Stetho shows the app's HTTP traffic
// in Chrome's developer tools; with no Stetho there is nothing to report to, so the interceptor
// passes each request on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
