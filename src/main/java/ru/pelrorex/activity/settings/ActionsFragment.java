/*
 * Settings screen that shows action counters kept by ActionsKeeper: read news and materials,
 * written comments and messages, and plus and minus ratings for comments and other items.
 * onCreateView finds the views and fills them. The reset button clears every counter through
 * ActionsKeeper, then re-reads the counters and the last reset date into the same views. The view
 * fields must be assigned before setActionsData and setResetDate run, because both write straight
 * into them.
 */
package ru.pelrorex.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.common.ActionsKeeper;

public class ActionsFragment extends BaseSettingsDetailsFragment {
	/**
	 * The counter views are assigned in onCreateView and rewritten after each reset.
	 */
	private TextView tvReadNews;
	private TextView tvReadMaterials;
	private TextView tvWrittenComments;
	private TextView tvWrittenMsgs;
	private TextView tvRatedCommentsPlus;
	private TextView tvRatedCommentsMinus;
	private TextView tvRatedOtherPlus;
	private TextView tvRatedOtherMinus;
	
	private LinearLayout llLastResetDateFrame;
	private TextView tvLastResetDate;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vContent = inflater.inflate(R.layout.uikit_settings_actions, container, false);
		
		// The three sections include the same header layout, so each title is found inside its own
		// section view.
		View vSectionRead = vContent.findViewById(R.id.ll_actions_section_read);
		View vSectionWritten = vContent.findViewById(R.id.ll_actions_section_written);
		View vSectionRated = vContent.findViewById(R.id.ll_actions_section_rated);

		((TextView) vSectionRead.findViewById(R.id.uikit_section_header_title)).setText(getString(R.string.settings_section_read));
		((TextView) vSectionWritten.findViewById(R.id.uikit_section_header_title)).setText(getString(R.string.settings_section_written));
		((TextView) vSectionRated.findViewById(R.id.uikit_section_header_title)).setText(getString(R.string.settings_section_rated));
		
		// These counter views are looked up by literal integer ids, not R constants. If the
		// inflated layout has no view with such an id, findViewById returns null and
		// setActionsData fails.
		tvReadNews = (TextView) vContent.findViewById(2131624286);
		tvReadMaterials = (TextView) vContent.findViewById(2131624288);
		
		tvWrittenComments = (TextView) vContent.findViewById(2131624291);
		tvWrittenMsgs = (TextView) vContent.findViewById(2131624293);
		
		tvRatedCommentsPlus = (TextView) vContent.findViewById(2131624296);
		tvRatedCommentsMinus = (TextView) vContent.findViewById(2131624297);
		
		tvRatedOtherPlus = (TextView) vContent.findViewById(2131624299);
		tvRatedOtherMinus = (TextView) vContent.findViewById(2131624300);

		// Needs only the eight counter views, which are all found by this point; the reset-date
		// views are looked up afterwards.
		setActionsData();
		
		llLastResetDateFrame = (LinearLayout) vContent.findViewById(R.id.ll_actions_reset_date_frame);
		tvLastResetDate = (TextView) vContent.findViewById(R.id.tv_actions_last_reset_date);
		
		// The reset-date views must be found before this call, because setResetDate writes into
		// them.
		setResetDate();
		
		Button btnReset = (Button) vContent.findViewById(R.id.btn_actions_reset_all);
		btnReset.setOnClickListener(new Button.OnClickListener() {
		    @Override
			public void onClick(View view) {
		        // Resetting happens before the two refresh calls, so they read the cleared values
		        // and the new reset date.
		        ActionsKeeper.resetAllActions(getActivity());
		        setActionsData();
		        setResetDate();
		    }

		});
		
		return vContent;
	}
	
	/**
	 * Each counter is read as a string by its preference key. Rating counters get a sign prefix,
	 * so a stored "3" shows as "+3" in a plus view and "-3" in a minus view.
	 */
	private void setActionsData() {
		tvReadNews.setText(ActionsKeeper.getActionValueString(getActivity(), "PREFS_READ_NEWS"));
		tvReadMaterials.setText(ActionsKeeper.getActionValueString(getActivity(), "PREFS_READ_MATERIALS"));
		
		tvWrittenComments.setText(ActionsKeeper.getActionValueString(getActivity(), "PREFS_WRITTEN_COMMENTS"));
		tvWrittenMsgs.setText(ActionsKeeper.getActionValueString(getActivity(), "PREFS_WRITTEN_MSGS"));
		
		tvRatedCommentsPlus.setText("+" + ActionsKeeper.getActionValueString(getActivity(), "PREFS_RATED_COMMENTS_PLUS"));
		tvRatedCommentsMinus.setText("-" + ActionsKeeper.getActionValueString(getActivity(), "PREFS_RATED_COMMENTS_MINUS"));
		
		tvRatedOtherPlus.setText("+" + ActionsKeeper.getActionValueString(getActivity(), "PREFS_RATED_OTHER_PLUS"));
		tvRatedOtherMinus.setText("-" + ActionsKeeper.getActionValueString(getActivity(), "PREFS_RATED_OTHER_MINUS"));
	}
	
	private void setResetDate() {
		String resetDate = ActionsKeeper.getLastResetDate(getActivity());
		// A null date means no reset was recorded. The frame is then made INVISIBLE rather than
		// GONE, so it still keeps its space in the layout.
		if (resetDate != null) {
			llLastResetDateFrame.setVisibility(View.VISIBLE);
			tvLastResetDate.setText(resetDate);	
		} else {
			llLastResetDateFrame.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page view is recorded on every resume, not once per creation.
		mAnalytics.trackPageView("Settings: Actions Screen");
	}

}
