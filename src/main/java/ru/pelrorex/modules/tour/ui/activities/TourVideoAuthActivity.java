/*
 * Shows the video tour's sign-in flow in a single fragment container. onCreate takes the screen
 * name from the intent, reports the screen start to analytics and, on a fresh start, adds the
 * video fragment. When that fragment asks for email login, the auth fragment replaces it and is
 * put on the back stack, so back returns to the video. Back presses first go to the registered
 * handlers in order.
 */
package ru.pelrorex.modules.tour.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.ui.fragments.TourVideoAuthFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourVideoFragment;
import ru.pelrorex.modules.tour.tournament.ui.util.CanDelegateBack;

public class TourVideoAuthActivity extends BaseActivity
        implements TourVideoFragment.EmailLoginRequestListener, CanDelegateBack {

    /**
     * Passed to analytics and to both fragments; it is null if the activity was started without
     * the extra.
     */
    private String screenName;

    private List<CanDelegateBack.BackClickHandler> backClickHandlerList = new ArrayList<>();

    public static void start(Context context, String screenName) {
        Intent intent = new Intent(context, TourVideoAuthActivity.class);
        intent.putExtra("extra_screen_name", screenName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_frame);
        screenName = getIntent().getStringExtra("extra_screen_name");
        analytics.trackScreenStart(screenName);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, TourVideoFragment.newInstance(screenName))
                    .commit();
        }
    }

    @Override
    public void onEmailLoginRequest() {
        // The auth fragment gets the layout ids for its login and registration views along with
        // the screen name.
        TourVideoAuthFragment f = TourVideoAuthFragment.newInstance(
                R.layout.fragment_tour_auth_video, R.layout.fragment_tour_registration_video,
                screenName);
        // Because the replace is on the back stack, a back press that no handler consumes returns
        // to the video fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, f, "asd")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // A handler that returns true consumes the press, and the handlers after it are not asked.
        for (CanDelegateBack.BackClickHandler handler : backClickHandlerList) {
            if (handler.onBackClick())
                return;
        }
        super.onBackPressed();
    }

    @Override
    public void addBackHandler(CanDelegateBack.BackClickHandler handler) {
        backClickHandlerList.add(handler);
    }

    @Override
    public void removeBackClickHandler(CanDelegateBack.BackClickHandler handler) {
        backClickHandlerList.remove(handler);
    }
}
