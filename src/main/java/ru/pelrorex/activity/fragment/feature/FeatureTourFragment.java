/*
 * Shows one page of the tour: a title, an optional screenshot, a message parsed as HTML, and a
 * close control that hands off to the host activity. The Builder collects three resource ids, and
 * build() packs them into the fragment's arguments bundle. onCreateView reads the ids back from
 * that bundle instead of holding them in fields. onAttach requires the host to implement
 * CallBacks, so the close control always has a target once the fragment is attached.
 */
package ru.pelrorex.activity.fragment.feature;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.Typefaces;

public class FeatureTourFragment extends Fragment {

	private static final String ARG_TITLE = "arg_title";
	private static final String ARG_SCREEN_SHOT = "arg_screen_shot";
	private static final String ARG_MESSAGE = "arg_message";

	/**
	 * Any value never set stays 0. For the screenshot, 0 means no image is shown.
	 */
	public static class Builder {
		private int title;
		private int screenShot;
		private int message;

		public FeatureTourFragment.Builder setTitle(int title) {
			this.title = title;
			return this;
		}

		public FeatureTourFragment.Builder setScreenShot(int screenShot) {
			this.screenShot = screenShot;
			return this;
		}

		public FeatureTourFragment.Builder setMessage(int message) {
			this.message = message;
			return this;
		}

		public FeatureTourFragment build() {
			return newInstance(this);
		}
	}

	private CallBacks mCallBacks;

	/**
	 * The three ids are copied into the arguments, so the Builder is not needed after this call.
	 */
	public static FeatureTourFragment newInstance(FeatureTourFragment.Builder builder) {
		FeatureTourFragment fragment = new FeatureTourFragment();

		Bundle bundle = new Bundle();
		bundle.putInt(ARG_TITLE, builder.title);
		bundle.putInt(ARG_SCREEN_SHOT, builder.screenShot);
		bundle.putInt(ARG_MESSAGE, builder.message);

		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at attach time instead of at the first tap on close.
		if (!(activity instanceof CallBacks)) {
			throw new IllegalStateException("Holding activity must implement CallBacks");
		}
		mCallBacks = (CallBacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = null;
		if (getActivity() != null) {
			result = inflater.inflate(R.layout.feature_fragment, container, false);
			TextView ttlTextView = (TextView) result.findViewById(R.id.title);
			ImageView screenShot = (ImageView) result.findViewById(R.id.screen);
			TextView mssgTextView = (TextView) result.findViewById(R.id.message);
			View dummyView = result.findViewById(R.id.screen_dummy);
			// The title and message use two different typefaces from the Typefaces helper.
			ttlTextView.setTypeface(Typefaces.getMedium());
			mssgTextView.setTypeface(Typefaces.getTypeface("sans-serif-light"));

			View close = result.findViewById(R.id.close);
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					mCallBacks.close();
				}
			});

			int title = getArguments().getInt(ARG_TITLE);
			int screenshot = getArguments().getInt(ARG_SCREEN_SHOT);
			int message = getArguments().getInt(ARG_MESSAGE);

			initScreenShot(screenShot, dummyView, screenshot);

			ttlTextView.setText(title);
			// The message resource is loaded as a string and parsed with Html.fromHtml, so markup
			// inside the string is rendered as formatting.
			mssgTextView.setText(Html.fromHtml(getString(message)));
		}
		return result;
	}

	/**
	 * Any resource below 1 counts as none. In that case the layout's placeholder view is hidden
	 * when it exists, and otherwise the image view itself. For example, the last tour page passes
	 * 0.
	 */
	private void initScreenShot(ImageView screenView, View holdingView, int resource) {
		if (resource < 1) {
			if (holdingView != null) {
				holdingView.setVisibility(View.GONE);
			} else {
				screenView.setVisibility(View.GONE);
			}
		} else {
			screenView.setImageResource(resource);
		}
	}

	public static interface CallBacks {
		public void close();
	}

}
