/*
 * Shows an onboarding screen that plays a video bundled in the app's raw resources behind a set of
 * login buttons. Email login is handed to the host activity through EmailLoginRequestListener.
 * Google, Facebook and VK login go through a SocialAuthorizer, which is created with each view,
 * injected from the core component, fed activity results and released when the view is destroyed.
 * As its SocialAuthCallback, the fragment shows the authorizer's errors, progress and connection
 * messages. Closing, skipping or a finished login all end the tour the same way: mark onboarding
 * as shown, route to the main activity by app link, and finish the host activity.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import javax.inject.Inject;

import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.applinks.AppLinkHost;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.dialogs.AlertDialogFragment;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.util.BanManager;
import ru.pelrorex.modules.core.user.AppOnboarding;
import ru.pelrorex.modules.core.util.SocialAuthorizer;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.databinding.FragmentVideoBinding;
import ru.pelrorex.modules.tour.di.TourComponent;
import ru.pelrorex.modules.utils.BundleBuilder;
import ru.pelrorex.modules.utils.text.TextUtils;

import timber.log.Timber;

public class TourVideoFragment extends BaseFragment implements SocialAuthorizer.SocialAuthCallback {
	@Inject IAppLinkHandler appLinkHandler;
	@Inject AppOnboarding appOnboarding;

	private FragmentVideoBinding binding;
	private String fromScreen;

	private SocialAuthorizer socialAuthorizer;
	private EmailLoginRequestListener emailLoginRequestListener;

	/**
	 * Stores the caller's screen name under "from-screen"; onCreateView reads it back and passes
	 * it to the SocialAuthorizer.
	 */
	public static TourVideoFragment newInstance(String fromScreen) {
		TourVideoFragment videoFragment = new TourVideoFragment();

		Bundle bundle = new BundleBuilder().withString("from-screen", fromScreen).build();
		videoFragment.setArguments(bundle);

		return videoFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Email login only reaches the host if the host implements the listener; otherwise the
		// listener stays null and the email button does nothing.
		if (context instanceof EmailLoginRequestListener) {
			emailLoginRequestListener = (EmailLoginRequestListener) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentVideoBinding.inflate(inflater, container, false);

		// Without arguments, for example when created without newInstance, fromScreen stays null
		// and the authorizer receives null.
		if (getArguments() != null) {
			fromScreen = getArguments().getString("from-screen");
		}

		setSkipText();
		prepareVideoFrame();

		// A new authorizer is built for each view and must be injected before init; onDestroyView
		// releases it, so the login buttons only work while this view exists.
		socialAuthorizer = new SocialAuthorizer(this, fromScreen);
		((CoreComponent) getInjector().component()).inject(socialAuthorizer);
		socialAuthorizer.init(this);

		binding.emailLogin.setOnClickListener(v -> onEmailLogin());
		binding.loginGp.setOnClickListener(v -> loginWithGoogle());
		binding.loginFb.setOnClickListener(v -> loginWithFb());
		binding.loginVk.setOnClickListener(v -> loginWithVk());
		binding.close.setOnClickListener(v -> finishTour());
		binding.skipText.setOnClickListener(v -> finishTour());

		return binding.getRoot();
	}

	/**
	 * Builds the skip label as the "no thanks" text, a space, then the launch-app text tinted with
	 * the inverted link colour.
	 */
	private void setSkipText() {
		SpannableString tourLaunchApp = TextUtils.getSpannableWithColoredText(
			getContext(), getString(R.string.tour_launch_app), R.color.txt_action_link_inverted);
		((AppCompatTextView) binding.skipText).setText(
			android.text.TextUtils.concat(getString(R.string.tour_no_thanks), " ", tourLaunchApp));
	}

	private void prepareVideoFrame() {
		try {
			String uri = String.format(Locale.US, "android.resource://%s/%d", getContext()
				.getPackageName(), R.raw.tour_video);
			binding.videoFrame.setVideoURI(Uri.parse(uri));
		} catch (Exception ex) {
			// A failure is only logged, so the screen still shows with its buttons but without
			// video.
			Timber.e(ex, "Failed to start video");
		}
	}

	@Override
	public void onResume() {
		// A paused video resumes from where it stopped; otherwise, as on first display, playback
		// starts.
		if (binding.videoFrame.isPaused()) {
			binding.videoFrame.resume();
		} else {
			binding.videoFrame.start();
		}

		super.onResume();
	}

	@Override
	public void onPause() {
		binding.videoFrame.pause();

		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Stops playback and releases the authorizer along with the view, matching their creation
		// in onCreateView.
		binding.videoFrame.stopPlayback();
		binding.videoFrame.destroyDrawingCache();
		socialAuthorizer.release();

		super.onDestroyView();
	}

	private void onEmailLogin() {
		if (emailLoginRequestListener != null) {
			emailLoginRequestListener.onEmailLoginRequest();
		}
	}

	private void loginWithGoogle() {
		socialAuthorizer.checkInfoAndLoginGoogle();
	}

	private void loginWithFb() {
		socialAuthorizer.checkInfoAndLoginFb();
	}

	private void loginWithVk() {
		socialAuthorizer.checkInfoAndLoginVk();
	}

	/**
	 * Records the onboarding as shown, asks the app link handler to open the main activity with id
	 * 0, then closes the activity hosting the tour.
	 */
	private void finishTour() {
		appOnboarding.setWasShown();
		appLinkHandler.handleAppLink(new AppLink(AppLinkHost.MAIN_ACTIVITY, 0L));
		getLifecycleActivity().finish();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The authorizer sees each result first; only results it does not consume go on to the
		// base fragment.
		if (!socialAuthorizer.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void showErrorDialog(String message) {
		dismissRunningProgressDialog();
		AlertDialogFragment.newInstance(getString(ru.pelrorex.modules.core.R.string.error), message).show(getChildFragmentManager(), null);
	}

	@Override
	public void showProgressDialog() {
		super.showProgressDialog();
	}

	@Override
	public void hideProgress() {
		dismissRunningProgressDialog();
	}

	@Override
	public void onAuthComplete(boolean isFirstLogin, BanManager banHelper) {
		// The tour is finished before any ban is applied through the app link handler; a null ban
		// helper means there is nothing to apply.
		finishTour();
		if (banHelper != null) {
			banHelper.setBanViaApplink(appLinkHandler);
		}
	}

	@Override
	public void showNoConnectionSnack() {
		// getView is null once the view is gone, and then no snackbar is shown.
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_no_connection, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override protected void inject(Injector injector) {
		((TourComponent) injector.component()).inject(this);
	}

	/**
	 * Implemented by the host activity to take over the email login flow.
	 */
	public interface EmailLoginRequestListener {
		void onEmailLoginRequest();
	}
}
