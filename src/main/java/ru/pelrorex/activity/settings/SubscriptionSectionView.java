/*
 * A compound layout that shows one group of subscriptions: the rows a SubscriptionManager reports
 * as subscribed, plus a search box whose query goes to SubscriptionsApi on a background task, with
 * the results shown as a second list. setParrentActivity must be called before setSectionContent
 * and before any search click, because the manager, the keyboard service and the toast all use
 * that activity. setSectionContent builds the manager that createItems later uses to skip results
 * the user already has. Each row is a TypeItemView whose state decides which button it shows.
 */
package ru.pelrorex.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.subscriptions.SubscriptionsApi;
import ru.pelrorex.api.subscriptions.object.Tag;
import ru.pelrorex.push.SubscriptionManager;

public class SubscriptionSectionView extends LinearLayout {

	private TextView sectionName;
	private TextView noSubscriptionsSign;
	private TextView noSearchResultSign;
	private TextView twSubsMatchesTip;
	private EditText queryText;
	private Button searchButton;
	private ProgressBar searchProgressBar;
	private LinearLayout layoutForSubscriptions;
	private LinearLayout layoutForFoundItems;
	private Activity parentActivity;
	private SubscriptionManager mSubscriptionManager;
	/**
	 * Holds the latest search results; it is replaced on each search, read by createItems and
	 * serialized by getFoundTags when state is saved.
	 */
	private ArrayList<TagInfo> foundSubscriptions = new ArrayList<TagInfo>();
	/**
	 * Passed unchanged to SubscriptionsApi.searchSubscriptions as the kind of search to run.
	 */
	private int searchType;
	/**
	 * Set by setSectionContent to "match" for the matches group and to "tag" for any other group.
	 */
	private String mPushTag;

	public SubscriptionSectionView(Context context, AttributeSet attrs){
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the inflated children become children of this view and the
		// lookups in setUpViews can find them.
		inflater.inflate(R.layout.subscription_section_view, this, true);
		setUpViews();		
	}
	
	
	private void setUpViews(){
		layoutForSubscriptions = (LinearLayout) findViewById(R.id.layout_for_subscribed_items);
		// Both lists start hidden; a list becomes visible only when createItem adds a row to it or
		// createItems finds results.
		layoutForSubscriptions.setVisibility(View.GONE);
		layoutForFoundItems = (LinearLayout) findViewById(R.id.layout_for_found_items);
		layoutForFoundItems.setVisibility(View.GONE);
		queryText = (EditText) findViewById(R.id.edittext_search_query);
		searchProgressBar = (ProgressBar) findViewById(R.id.progresbar_searching);
		sectionName = (TextView) findViewById(R.id.tw_subscription_group_name);
		searchButton = (Button) findViewById(R.id.button_search);
		noSubscriptionsSign = (TextView) findViewById(R.id.tw_no_subscriptions_sign);
		noSearchResultSign = (TextView) findViewById(R.id.tw_search_result_info);
		twSubsMatchesTip = (TextView) findViewById(R.id.tw_subs_matches_tip);
		
		searchButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				queryText.clearFocus();
				// The query is trimmed, so input made only of spaces counts as empty and shows the
				// toast instead of starting a request.
				String query = queryText.getText().toString().trim();
				if(query.length() != 0){
					InputMethodManager imm = (InputMethodManager)parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(queryText.getWindowToken(), 0);
		            // Earlier results are dropped before the request, so if the search fails
		            // getFoundTags no longer returns the previous results.
		            foundSubscriptions = new ArrayList<TagInfo>();
					SearchSubscriptionsTask searchTask = new SearchSubscriptionsTask();
					searchTask.execute(query);
				}else{
					showErrorToast();
				}
			}

			private void showErrorToast() {
				String text = parentActivity.getString(R.string.text_for_text_view_to_specify_search_keyword);
		    	Toast toast = Toast.makeText(parentActivity, text, Toast.LENGTH_SHORT);
		        toast.show();
						
			}
			
		});
	}
	
	public void addItem(View view){
    	
    }
	
	public void deleteItem(View view){
    	
    }
	
	/**
	 * tagsSector 1 adds the row to the subscribed list in SUBSCRIBED state, and 2 adds it to the
	 * found list in NOT_SUBSCRIBED state. For any other value the row is filled but added nowhere,
	 * although the subscribed list is still made visible.
	 */
	public void createItem(TagInfo tagInfo, int tagsSector){
		layoutForSubscriptions.setVisibility(View.VISIBLE);
		final TypeItemView item = (TypeItemView)View.inflate(getContext(), R.layout.more_type_item_view, null);
		ImageButton addItemButton = (ImageButton) item.findViewById(R.id.button_add);
		ImageButton deleteItemButton = (ImageButton) item.findViewById(R.id.button_delete);
		addItemButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Each button click first switches the row to its progress bar, then passes the
				// clicked button to addItem or deleteItem.
				item.setState(TypeItemView.LOADING_ITEM);
				addItem(v);
			}
			
		});
		deleteItemButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				item.setState(TypeItemView.LOADING_ITEM);
				deleteItem(v);
			}
			
		});
		item.setTagInfo(tagInfo);
		switch(tagsSector){
		case 1:
			item.setState(TypeItemView.SUBSCRIBED_ITEM);
			layoutForSubscriptions.setVisibility(View.VISIBLE);
			noSubscriptionsSign.setVisibility(View.GONE);
			layoutForSubscriptions.addView(item);
			break;
		case 2:
			item.setState(TypeItemView.NOT_SUBSCRIBED_ITEM);
			layoutForFoundItems.setVisibility(View.VISIBLE);
			noSearchResultSign.setVisibility(View.GONE);
			layoutForFoundItems.addView(item);
			break;
		}
	}
	
	public void setSearchType(int type){
		searchType = type;
	}

	public void setSectionName(String name){
		sectionName.setText(name);
	}
	
	public void setSectionContent(String subscriptionsTypeTags){
		// Only the exact string "SubscriptionsMatches" shows the matches tip; "SubscriptionsTags"
		// and "SubscriptionsTeams" take the else branch.
		if(subscriptionsTypeTags.equals("SubscriptionsMatches")){
			twSubsMatchesTip.setVisibility(View.VISIBLE);
			mPushTag = "match";
		}else{
			 mPushTag = "tag";
			 twSubsMatchesTip.setVisibility(View.GONE);
		 }
		// The same string is handed to SubscriptionManager, and each subscription it returns
		// becomes a row in the subscribed list.
		mSubscriptionManager = new SubscriptionManager(parentActivity, subscriptionsTypeTags);
		for(TagInfo tagInfo: mSubscriptionManager.getSubscriptions()){
			createItem(tagInfo, 1);
		}
		setInfoIfNoSubscriptions();
	}

	public List<Tag> getUnimportedTags(List<Tag> tags) {
		return mSubscriptionManager.getUnimportedTags(tags);
	}

	/**
	 * Adds a found row for each result the manager does not report as already added, then toggles
	 * the no-result sign. For example, 3 results that are all already added leave noResults true,
	 * so the list is hidden and the sign is shown; an empty list does the same.
	 * mSubscriptionManager must already be set by setSectionContent.
	 */
	public void createItems() {
		boolean noResults = true;
		for(TagInfo tagInfo: foundSubscriptions){
			if(!mSubscriptionManager.checkIfAlreadyAdded(tagInfo)){
				createItem(tagInfo, 2);
				noResults = false;
			}
		}
			
		if(noResults){
			layoutForFoundItems.setVisibility(View.GONE);
			noSearchResultSign.setVisibility(View.VISIBLE);
		}else{
			layoutForFoundItems.setVisibility(View.VISIBLE);
			noSearchResultSign.setVisibility(View.GONE);
		}
	}

	public void setFoundSubscriptions(ArrayList<TagInfo> foundSubscriptions) {
		this.foundSubscriptions = foundSubscriptions;
	}

	public void setParrentActivity(Activity parentActivity) {
		this.parentActivity = parentActivity;
	}

	/**
	 * The decision rests only on the subscribed list's child count: with 0 rows the sign is shown
	 * and the tip gets its no-options text.
	 */
	public void setInfoIfNoSubscriptions() {
		if(layoutForSubscriptions.getChildCount() == 0){
			noSubscriptionsSign.setVisibility(View.VISIBLE);
			twSubsMatchesTip.setText(R.string.text_for_text_view_sub_matches_tip_if_no_options);
		}else{
			noSubscriptionsSign.setVisibility(View.GONE);
			twSubsMatchesTip.setText(R.string.text_for_text_view_sub_matches_tip_else);
		}
	}
	
	public String getSearchQuery(){
		return queryText.getText().toString();
	}
	
	public void setSearchQuery(String queryText){
		this.queryText.setText(queryText);
	}

	/**
	 * The fragment saves this string in onSaveInstanceState and reads it back with
	 * TagInfo.parceJSONArray.
	 */
	public String getFoundTags() {
		return SubscriptionManager.getStringTags(foundSubscriptions);
	}
	
	public void turnOffSearch(){
		// The query field's direct parent is cast to RelativeLayout; hiding that parent hides the
		// whole search row.
		RelativeLayout parent= (RelativeLayout) queryText.getParent();
		parent.setVisibility(View.GONE);
		layoutForFoundItems.setVisibility(View.GONE);
	}

	private class SearchSubscriptionsTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs off the UI thread and returns the raw response string; onPostExecute treats
			// null or "[]" as no results.
			return SubscriptionsApi.searchSubscriptions(searchType, params[0]);
		}

		@Override
		protected void onPostExecute(String searchResult) {
			searchProgressBar.setVisibility(View.GONE);
			searchButton.setVisibility(View.VISIBLE);
			// Old found rows are cleared first, so repeated searches do not pile up rows.
			layoutForFoundItems.removeAllViews();
			// A null result from a failed request and the literal "[]" both show the no-results
			// sign without any parsing.
			if(searchResult != null && !searchResult.equals("[]")) { 
				foundSubscriptions = TagInfo.parceJSONArray(searchResult);
				createItems();
			}else {
				noSearchResultSign.setVisibility(View.VISIBLE);
				layoutForFoundItems.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPreExecute() {
			// The button is hidden while the progress bar shows, so a second search cannot start
			// until onPostExecute brings it back. INVISIBLE keeps the button's layout space.
			searchProgressBar.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.INVISIBLE);
		}
	}
}
