/*
 * A row view for one subscription tag that shows the tag's name and sport and switches between an
 * add button, a delete button or a progress bar according to its state. Child views are looked up
 * in onFinishInflate, so setState and setTagInfo only work on an instance inflated from XML.
 */
package ru.pelrorex.activity.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.R;

public class TypeItemView extends RelativeLayout{
	
	/*
	 * Item states: 
	 * item not subscribed (add button shown)
	 * item subscribed (delete button shown)
	 * request to join or leave subscription in progress (progress bar shown)
	 */
	public static final int NOT_SUBSCRIBED_ITEM = 1;

	public static final int SUBSCRIBED_ITEM = 2;
	
	public static final int LOADING_ITEM = 3;
	
	private ImageButton addItemButton;
	private ImageButton deleteItemButton;
	private TextView itemName;
	private TextView itemCategory;
	private ProgressBar progressBar;
	/**
	 * Set by setTagInfo; getType, getTagId and getTagInfo read through it, so setTagInfo must be
	 * called before them.
	 */
	private TagInfo tagInfo;
	
	public TypeItemView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setUpViews();
	}
	
	private void setUpViews(){
		itemName = (TextView) findViewById(R.id.item_name);
		itemCategory = (TextView) findViewById(R.id.item_category);
		addItemButton = (ImageButton) findViewById(R.id.button_add);
		deleteItemButton = (ImageButton) findViewById(R.id.button_delete);
		progressBar = (ProgressBar) findViewById(R.id.second_progress_bar);
	}
	
	/**
	 * Any value other than the three constants leaves the current visibility unchanged.
	 */
	public void setState(int mode){
		switch(mode){
		case NOT_SUBSCRIBED_ITEM: 
			addItemButton.setVisibility(View.VISIBLE);
			deleteItemButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			break;
			
		case SUBSCRIBED_ITEM:
			addItemButton.setVisibility(View.GONE);
			deleteItemButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			break;
			
		case LOADING_ITEM:
			addItemButton.setVisibility(View.GONE);
			deleteItemButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Stores the tag and shows its tag name and sport name in the row's two text views.
	 */
	public void setTagInfo(TagInfo tagInfo){
		this.tagInfo = tagInfo;
		itemName.setText(tagInfo.getTagName());
		itemCategory.setText(tagInfo.getSportName());
	}
	
	public String getType(){
		return tagInfo.getType();
	}
	
	public String getTagId(){
		return tagInfo.getTagId();
	}
	
	public TagInfo getTagInfo(){
		return tagInfo;
	}
}
