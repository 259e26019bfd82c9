// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (not served): the real one times
// the call and sends the timing to Firebase; here the call is executed and nothing is sent.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
