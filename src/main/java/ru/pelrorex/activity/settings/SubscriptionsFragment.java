/*
 * A settings screen that hosts three SubscriptionSectionView groups (tags, teams and matches),
 * sets each one up, and saves and restores the search queries and found results of the two
 * searchable groups when the screen is recreated. For authorized users it also imports favourite
 * tags: a background task fetches them with the stored login, then drops those the teams and tags
 * sections already hold and repeats by tag id. onCreate keeps the saved bundle so that
 * onCreateView can restore state after the sections are built.
 */
package ru.pelrorex.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.api.subscriptions.SubscriptionsApi;
import ru.pelrorex.api.subscriptions.object.FavouriteTagsData;
import ru.pelrorex.api.subscriptions.object.Tag;
import ru.pelrorex.api.subscriptions.params.FavouriteTagsParams;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;

public class SubscriptionsFragment extends BaseSettingsDetailsFragment {
	
	@Inject
	protected FavoriteTeamsProvider mProvider;
	
	private SubscriptionSectionView tagsSection;
	private SubscriptionSectionView teamsSection;
	private SubscriptionSectionView matchSection;
	
	private Button importSubscriptions;
	
	private View vContent;
	private Bundle mSavedState;
	
	/**
	 * Shared between the click handler, which sets the login, and the import task, which reads it
	 * through SubscriptionsFragment.this.params.
	 */
	private final FavouriteTagsParams params = new FavouriteTagsParams();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept because restoreState runs later, from onCreateView, and needs this bundle.
		mSavedState = savedInstanceState;
		// Fills the @Inject fields, including mProvider, through the application component.
		getApp().component().inject(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mAnalytics.trackPageView("Settings: Subscriptions Screen");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		vContent = inflater.inflate(R.layout.subscriptions_settings, container, false);
		setUpViews();
		restoreState();
		return vContent;
	}

	private void setUpViews() {
		tagsSection = (SubscriptionSectionView) vContent.findViewById(R.id.layout_my_matches_section);
		teamsSection = (SubscriptionSectionView) vContent.findViewById(R.id.layout_my_teams_section);
		matchSection = (SubscriptionSectionView) vContent.findViewById(R.id.layout_my_tags_section);
		tagsSection.setParrentActivity(getActivity());
		teamsSection.setParrentActivity(getActivity());
		matchSection.setParrentActivity(getActivity());
		// Types 1 and 2 go straight to SubscriptionsApi; the match section gets no type, and
		// turnOffSearch hides its search row.
		tagsSection.setSearchType(1);
		teamsSection.setSearchType(2);
		tagsSection.setSectionName(getString(R.string.tw_name_of_my_tags_section));
		teamsSection.setSectionName(getString(R.string.tw_name_of_my_teams_section));
		matchSection.setSectionName(getString(R.string.tw_name_of_my_matches_section));
		// These calls must come after setParrentActivity, because setSectionContent builds the
		// SubscriptionManager with that activity.
		tagsSection.setSectionContent("SubscriptionsTags");
		teamsSection.setSectionContent("SubscriptionsTeams");
		matchSection.setSectionContent("SubscriptionsMatches");
		matchSection.turnOffSearch();
		importSubscriptions = (Button) vContent.findViewById(R.id.button_import_subscriptions);
		// Unauthorized users lose the import button and its tip and keep the after-import tip;
		// authorized users see the reverse.
		if(!((SportsApplication)getActivity().getApplication()).isUserAuthorized()){
			importSubscriptions.setVisibility(View.GONE);
			vContent.findViewById(R.id.tw_import_tip).setVisibility(View.GONE);
		}else{
			vContent.findViewById(R.id.tw_after_import_tip).setVisibility(View.GONE);
		}
		importSubscriptions.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The login is read at click time from the "auth" preferences, and is an empty
				// string if none is stored.
				params.setLogin(getLogin());
				importSubscriptions.setText(R.string.status_text_importing_subs);
				ImportFavouriteTagsTask importTask= new ImportFavouriteTagsTask();
				importTask.execute();
			}
			
		});
	}
	
	/**
	 * Runs only when the screen is recreated, reading the same keys onSaveInstanceState writes.
	 * Found rows are rebuilt through createItems, which skips results already subscribed, and then
	 * the no-subscription signs are refreshed.
	 */
	private void restoreState(){
		if(mSavedState != null){
			String tagsSectionSearchQuery = mSavedState.getString("tags_section");
			tagsSection.setSearchQuery(tagsSectionSearchQuery);
			String teamsSectionSearchQuery = mSavedState.getString("teams_section");
			teamsSection.setSearchQuery(teamsSectionSearchQuery);
			tagsSection.setFoundSubscriptions(TagInfo.parceJSONArray(mSavedState.getString("tags_found_subscriptions")));
			tagsSection.createItems();
			teamsSection.setFoundSubscriptions(TagInfo.parceJSONArray(mSavedState.getString("teams_found_subscriptions")));
			teamsSection.createItems();
			tagsSection.setInfoIfNoSubscriptions();
			teamsSection.setInfoIfNoSubscriptions();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("tags_section", tagsSection.getSearchQuery());
		outState.putString("teams_section", teamsSection.getSearchQuery());
		outState.putString("tags_found_subscriptions", tagsSection.getFoundTags());
		outState.putString("teams_found_subscriptions", teamsSection.getFoundTags());
		super.onSaveInstanceState(outState);
	}

	private class ImportFavouriteTagsTask extends AsyncTask<Void, Void, ArrayList<Tag>>{

		@Override
		protected ArrayList<Tag> doInBackground(Void... params) {
			FavouriteTagsData data = SubscriptionsApi.getFavouriteTags(SubscriptionsFragment.this.params);
			if (data == null) {
				return null;
			} else {
				ArrayList<Tag> tags = new ArrayList<Tag>();
				for (Tag tag : data.getTags()) {
					tags.add(tag);
				}
				
				return tags;
			}
		}
		
		@Override 
		protected void onPreExecute() {
			// The button stays disabled during the request, so the import cannot run twice at
			// once; it is enabled again only on failure or when nothing is left to import.
			importSubscriptions.setEnabled(false);
		}        

		@Override
		protected void onPostExecute(ArrayList<Tag> tags) {
			if (tags == null) {
				importSubscriptions.setText(R.string.titile_sports_subnav_import_subs_fail);
				notifyViaToast(getString(R.string.status_message_import_fail));
				importSubscriptions.setEnabled(true);
			} else {
				// Tags not yet held by the teams section and by the tags section are merged, then
				// repeated ids are removed.
				List<Tag> filteredTags = getUnimportedTags(tags);
				filteredTags = getUniqueTags(filteredTags);
				getSupportedTags(filteredTags);
				if (filteredTags.size() == 0) {
					importSubscriptions.setText(R.string.titile_sports_subnav_import_subs_fail);
					notifyViaToast(getString(R.string.toast_no_subscriptions_for_import));
					importSubscriptions.setEnabled(true);
				}
			}
		}
		
	}
	
	private String getLogin(){
		SharedPreferences preferences = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
		return preferences.getString("auth_user_name", "");
	}
	
	/**
	 * Teams results come first and tags results are appended; a tag returned by both calls appears
	 * twice until getUniqueTags removes one copy.
	 */
	private List<Tag> getUnimportedTags(List<Tag> tags){
		List<Tag> unimportedTags = teamsSection.getUnimportedTags(tags);
		unimportedTags.addAll(tagsSection.getUnimportedTags(tags));
		return unimportedTags;
	}
	
	/**
	 * Keeps a tag only when no later tag has the same id, so the last occurrence survives. For
	 * example, ids [5, 7, 5]: the first 5 finds a match at index 2 and is dropped, giving [7, 5].
	 */
	private List<Tag> getUniqueTags(List<Tag> testedTags){
		List<Tag> uniqueTags = new ArrayList<Tag>();
		for(int i = 0; i < testedTags.size(); i++){
			boolean isUnique = true;
			for(int j = i + 1; j < testedTags.size(); j++){
				if(testedTags.get(i).getTagId() == testedTags.get(j).getTagId()){
					 isUnique = false;
					 break;
				}
			}
			if(isUnique){
				uniqueTags.add(testedTags.get(i));
			}
		}
		return uniqueTags;
	}
	
	/**
	 * Returns a copy of the list holding only tags that are teams and whose sport id passes
	 * CommonUtils.isIdSupported; the input list is not changed.
	 */
	private List<Tag> getSupportedTags(List<Tag> testedTags){
		List<Tag> supportedTags = new ArrayList<Tag>(testedTags);
		for(Tag tag: testedTags){
			if(!(CommonUtils.isIdSupported(tag.getSportId()) && tag.isTeam())){
				supportedTags.remove(tag);
			}
		}
		return supportedTags;
	}
	
	public void notifyViaToast(String message) {
		Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
		toast.show();
	}
}
