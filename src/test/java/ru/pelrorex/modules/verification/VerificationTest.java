/*
 * Publishes phone_verification as true to Remote Config once for the class. The test then starts
 * the app, opens the login screen by app link and signs in a user whose phone still needs
 * verifying. That login leads to the verification screen in ContainerActivity. After the phone is
 * entered, the test reads the code the backend stored in its phone_codes collection and types it
 * into the six digit boxes. It then checks the success title, the user's stored phone and the
 * cleared flag.
 */
package ru.pelrorex.modules.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity;

/** Phone verification: a user whose phone the site asks for gets the verification after logging in; the code of the SMS confirms the phone. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @BeforeClass
    public static void backend() {
        // The backend is brought up before the flag is published, and both happen once, before any
        // test in the class.
        AppRun.backend();
        // phone verification is switched on in Remote Config (CoreRemoteConfig's phone_verification)
        FirebaseRemoteConfig.publish(Map.of("phone_verification", "true"));
    }

    @Test
    public void loginOfAUserWithoutPhoneAsksForItAndConfirmsTheCode() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // The login link is opened only after the main screen is shown.
        LoginActivity login = (LoginActivity) AppRun.openAppLink("auth/log_in");
        AppRun.signIn(login, "petr@example.org", "petr-pass-3");
        ContainerActivity verification = AppRun.follow(ContainerActivity.class);
        View screen = verification.getWindow().getDecorView();

        AppRun.type(screen, R.id.phoneNumber, "+7 916 123-45-67");
        AppRun.click(screen.findViewById(R.id.confirmButton));
        // the stand-in "sends" the SMS: its code is what the user reads
        Backend backend = Backend.start();
        // The wait covers two things: the stored code and the digit boxes. Reading the code or a
        // box before both exist would fail.
        assertTrue(AppRun.until(() -> !backend.store.collection("phone_codes").isEmpty() && screen.findViewById(R.id.num1) != null));
        // This test submits one phone, so the first stored code is the one for it.
        String code = backend.store.collection("phone_codes").get(0).get("code").getAsString();
        int[] digits = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6};
        // Each box gets one character. For a code "123456", num1 gets "1" and num6 gets "6".
        for (int i = 0; i < digits.length; i++) ((EditText) screen.findViewById(digits[i])).setText(code.substring(i, i + 1));

        String confirmed = verification.getString(R.string.verification_result_title_success);
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains(confirmed)));
        JsonObject petr = backend.store.first("users", u -> "petr@example.org".equals(u.get("login").getAsString()));
        // The phone is stored as digits only: "+7 916 123-45-67" becomes "79161234567".
        assertEquals("79161234567", petr.get("phone").getAsString());
        assertFalse(petr.get("needVerifyPhone").getAsBoolean());
    }
}
