/*
 * Hosts the tour's sign-in step by swapping a login fragment and a registration fragment inside
 * its own child container. Both layouts arrive as resource ids in the argument bundle and are read
 * in onCreate. On first creation login is shown; a registration request replaces it with the
 * sign-up fragment under the tag "registration". Finishing sign-in or sign-up, or tapping skip,
 * advances the tour through the nextButtonHandler inherited from TourFragment. Back returns from
 * registration to login only while this page is selected.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.activities.auth.SignUpFragment;
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.databinding.FragmentTourAuthBinding;
import ru.pelrorex.modules.tour.di.TourComponent;
import ru.pelrorex.modules.tour.managers.TourVersionManager.TourVersion;
import ru.pelrorex.modules.utils.BundleBuilder;
import ru.pelrorex.modules.utils.DevUtils;

public class TourAuthFragment extends TourFragment implements LoginFragment.Callback, SignUpFragment.OnSignUpComplete {
    @Inject IAppLinkHandler appLinkHandler;

    /**
     * Fallback layout ids, kept when the argument bundle lacks the matching key.
     */
    private int authResId = R.layout.fragment_login;
    private int regResId = R.layout.fragment_tour_registration_square;
    private String screenName;
    private FragmentTourAuthBinding binding;

    public static TourAuthFragment newInstance(TourVersion tourVersion, String screenName, boolean isNewTour) {
        int authResId;
        int regResId;

        // SQUARE_BUTTONS and ROUND_BUTTONS each map to their own auth and registration layouts.
        // Any other version, VIDEO included, yields 0 for both ids and reports the condition
        // through DevUtils.errorHere.
        if (tourVersion == TourVersion.SQUARE_BUTTONS) {
            authResId = R.layout.fragment_tour_auth_square;
            regResId = R.layout.fragment_tour_registration_square;
        } else if (tourVersion == TourVersion.ROUND_BUTTONS) {
            authResId = R.layout.fragment_tour_auth_round;
            regResId = R.layout.fragment_tour_registration_round;
        } else {
            authResId = 0;
            regResId = 0;
            DevUtils.errorHere("Only SQUARE_BUTTONS and ROUND_BUTTONS tour version possible here");
        }

        return newInstance(authResId, regResId, screenName, false);
    }

    /**
     * The keys written here must match those read in onCreate, or the fallback layout ids above
     * are used instead.
     */
    public static TourAuthFragment newInstance(int authResId, int regResId, String screenName, boolean isNewTour) {
        Bundle args = new BundleBuilder()
                .withInt("auth_layout_res_id", authResId)
                .withInt("reg_layout_res_id", regResId)
                .withBoolean("is_new_tour", isNewTour)
                .withString("screen_name", screenName)
                .build();
        TourAuthFragment fragment = new TourAuthFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenName = getArguments().getString("screen_name");
            // getInt returns the field's current default when the key is absent, so a bundle
            // without layout ids keeps the fallback layouts.
            regResId = getArguments().getInt("reg_layout_res_id", regResId);
            authResId = getArguments().getInt("auth_layout_res_id", authResId);
            getArguments().getBoolean("is_new_tour");
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTourAuthBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this page tracks the screen again.
        analytics.trackScreenStart(screenName);
    }

    @Override
    protected void viewCreated(View view, Bundle savedInstanceState) {
        // On recreation the child FragmentManager restores whichever child was showing, login or
        // registration. Replacing it again would throw that state away.
        if (savedInstanceState == null) {
            showAuthFragment();
        }

        setTitle(R.string.tour_auth);
        setSubtitle(R.string.tour_you_can_comment_news_and_communicate_in_chats);
        // The skip text advances without signing in. This relies on onAttach having set
        // nextButtonHandler, which happens only when the host activity implements
        // NextButtonHandler.
        binding.skipText.setOnClickListener(v -> nextButtonHandler.handleNextButtonClick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example in a pager, so the binding is dropped to
        // avoid holding the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onRegistrationRequest() {
        showRegistrationFragment();
    }

    @Override
    public void onSignUpComplete() {
        nextButtonHandler.handleNextButtonClick();
    }

    @Override
    public void onAuthComplete(boolean sendHidFlag) {
        nextButtonHandler.handleNextButtonClick();
    }

    @Override
    protected boolean onBackClick() {
        // Decision table: with no registration fragment, or when this page is not selected, back
        // goes to the activity (false). Otherwise login is restored and back is consumed (true).
        boolean preventActivityBack = true;

        final FragmentManager fragmentManager = getChildFragmentManager();
        Fragment registrationFragment = fragmentManager.findFragmentByTag("registration");
        // Every attached TourFragment registers a back handler, so the selected check keeps pages
        // that are off screen from consuming back.
        if (registrationFragment == null || !isSelected()) {
            preventActivityBack = false;
        } else {
            // Replacing the registration fragment with login removes the "registration" tag, so
            // the next back press reaches the activity.
            showAuthFragment();
        }

        return preventActivityBack;
    }

    protected void showAuthFragment() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Login is added without a tag, so onBackClick treats it as the base state of this page.
        transaction.replace(R.id.fragment_container, LoginFragment.newInstance(authResId, -1, true, screenName));
        transaction.commit();
    }

    private void showRegistrationFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The "registration" tag is what onBackClick looks up to decide whether back should return
        // to login.
        transaction.replace(R.id.fragment_container, SignUpFragment.newInstance(regResId, -1, true, screenName), "registration");
        transaction.commit();
    }

    @Override
    protected void inject(Injector injector) {
        // The cast requires the injector's component to be a TourComponent; any other component
        // fails here with a ClassCastException.
        TourComponent component = (TourComponent) injector.component();
        component.inject(this);
    }
}
