/*
 * Builds the settings list as one MergeAdapter of header views and ArrayAdapter sections, and
 * reports taps on setting rows to the host activity through SettingsListFragmentListener. The rate
 * app row is handled here by opening the store page. Other rows are remembered as the current
 * position and passed on by their text, which both settings activities match against the same
 * string resources. A second tap on the current row does nothing until the host clears it with
 * setCurrentListPosition(null).
 */
package ru.pelrorex.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.common.IntentUtils;
import ru.pelrorex.common.PlayMarketUtils;
import ru.pelrorex.common.ViewUtils;

public class SettingsListFragment extends Fragment {

	private SettingsListFragmentListener mListener;

	private ListView lvSettings;
	private MergeAdapter mAdapter;
	private View vContent;
	/**
	 * Null means no row is remembered; positions count header views, as MergeAdapter numbers all
	 * its views and rows together.
	 */
	private Integer mCurrentListPosition;

	public interface SettingsListFragmentListener {
		void onListItemClick(String str);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host must implement the listener; the rethrow adds a message naming the
			// activity.
			mListener = (SettingsListFragmentListener)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SettingsListFragmentListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		vContent = inflater.inflate(R.layout.fragment_settings_list, container, false);

		lvSettings = (ListView) vContent.findViewById(R.id.lv_settings);
		mAdapter = new MergeAdapter();

		// Order sets the positions: header 0, profile 1, header 2, push 3, header 4, appearance 5,
		// subscription 6, header 7, rate 8, feedback 9.
		addHeaderToMergeAdapter(inflater, getString(R.string.settings_header));

		List<String> settingsProfile = new ArrayList<>();
		settingsProfile.add(getString(R.string.settings_profile));
		addAdapterToMergeAdapter(settingsProfile);

		addHeaderToMergeAdapter(inflater, getString(R.string.settings_notifications));

		List<String> settingsPush = new ArrayList<>();
		settingsPush.add(getString(R.string.settings_push));
		addAdapterToMergeAdapter(settingsPush);

		addHeaderToMergeAdapter(inflater, getString(R.string.settings_interface_header));

		List<String> settingsInterface = new ArrayList<>();
		settingsInterface.add(getString(R.string.settings_appearance));
		settingsInterface.add(getString(R.string.settings_subscription));
		addAdapterToMergeAdapter(settingsInterface);

		addHeaderToMergeAdapter(inflater, getString(R.string.settings_about));

		List<String> settingsFeedback = new ArrayList<>();
		settingsFeedback.add(getString(R.string.settings_rate_app));

		// The row text is formatted with the app name; the activities match it by prefix.
		String feedbackTitle = getString(R.string.settings_feedback, getString(R.string.app_name));
		settingsFeedback.add(feedbackTitle);
		addAdapterToMergeAdapter(settingsFeedback);

		// set adapter
		lvSettings.setAdapter(mAdapter);
		// add clicks
		lvSettings.setOnItemClickListener(new OnListItemClickListener());
		// Single choice mode lets setItemChecked in checkCurrentListPosition highlight one row.
		lvSettings.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		return vContent;
	}

	private void addHeaderToMergeAdapter(LayoutInflater inflater, String title) {
		View vHeader = inflater.inflate(R.layout.settings_header, null);

		TextView tvHeaderTitle = (TextView)vHeader.findViewById(R.id.tv_settings_title);
		tvHeaderTitle.setText(title);

		mAdapter.addView(vHeader);
	}

	private void addAdapterToMergeAdapter(List<String> items) {
		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(getActivity(), R.layout.item_settings, items);

		mAdapter.addAdapter(adapter);
	}

	public void checkCurrentListPosition() {
		// Passes -1 when no position is remembered.
		lvSettings.setItemChecked((mCurrentListPosition != null) ? mCurrentListPosition : -1, true);
	}

	public void setCurrentListPosition(Integer currentListPosition) {
		mCurrentListPosition = currentListPosition;
	}

	/*
	 * *** ACTIONS SECTION ***
	 */

	protected void redirectToGooglePlay() {
		// getActivity is used below, so nothing runs while the fragment is detached.
		if (isAdded()) {
			Uri appUri = PlayMarketUtils.getApplicationUri();
			Intent intent = new Intent(Intent.ACTION_VIEW);

			intent.setData(appUri);

			// If no installed app handles the view intent, an error toast shows instead of the
			// chooser.
			if (!IntentUtils.isActivityValid(getActivity(), intent)) {
				Toast.makeText(getActivity(), R.string.settings_feedback_error, Toast.LENGTH_LONG).show();
			} else {
				Intent chooserIntent = Intent.createChooser(intent, null);
				getActivity().startActivity(chooserIntent);
			}
		}
	}

	private class OnListItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// make sure that clicking current position has no effect
			if (mCurrentListPosition == null || mCurrentListPosition != position) {
				ViewUtils.hideSoftKeyboard(lvSettings, getActivity());

				// The row text is the setting name sent to the listener and compared with the
				// resource strings.
				String settingName = (String) mAdapter.getItem(position);

				if (settingName.equals(getString(R.string.settings_rate_app))) {
					// it is needed to define current position again
					checkCurrentListPosition();

					redirectToGooglePlay();
				} else {
					// Remembered so a repeat tap on this row is ignored, e.g. tapping position 5
					// twice opens appearance once.
					mCurrentListPosition = position;
					mListener.onListItemClick(settingName);
				}
			}
		}
	}
}
