/*
 * Appearance settings backed by the "appearance_prefs" preferences file. A show_images checkbox
 * (default true) and a show_images_wifi checkbox (default false) each commit their change
 * immediately. The Wi-Fi checkbox and its tip are hidden while images are off. A three-entry
 * font-style list passes the clicked label to mCallbacks.onFontStyleSettingsClick. onCreate opens
 * the preferences and editor before onCreateView builds the views that use them.
 */
package ru.pelrorex.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelrorex.R;

public class AppearanceFragment extends BaseSettingsDetailsFragment {

	/**
	 * Kept as a field so setUpViews can look up child views after inflation.
	 */
	private View vContent;
	private CheckBox cbShowImages;
	private CheckBox cbShowImagesWifi;
	private TextView tvShowImagesWifiTip;
	private ListView lvFontSettings;

	// --------------------------- Переменные класса
	private SharedPreferences mPreferences;
	/**
	 * One editor is reused for every change, and each change is committed right away.
	 */
	private SharedPreferences.Editor mEditor;

	// --------------------------- Стандартные методы

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The private file is shared only with code in this app that opens the same name.
		mPreferences = getActivity().getSharedPreferences("appearance_prefs",
				Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}

	@Override
	public void onResume() {
		super.onResume();
		mAnalytics.trackPageView("Settings: Appearance Screen");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are built after onCreate, so mPreferences and mEditor already exist when
		// setUpViews reads and writes them.
		vContent = inflater.inflate(R.layout.uikit_settings_appearance,
				container, false);

		setUpViews();

		return vContent;
	}

	// --------------------------- Новые методы класса
	private void setUpViews() {

		// Show images
		cbShowImages = (CheckBox) vContent
				.findViewById(R.id.cb_setting_show_images);
		cbShowImagesWifi = (CheckBox) vContent
				.findViewById(R.id.cb_setting_show_images_wifi);

		// Defaults: images are shown, and the Wi-Fi-only option is off until it is saved.
		final boolean showImgs = mPreferences.getBoolean("show_images", true);
		// The checkboxes are set before their listeners are attached, so loading saved values
		// writes nothing back.
		cbShowImages.setChecked(showImgs);
		final boolean showImgsWifi = mPreferences.getBoolean("show_images_wifi",
				false);
		cbShowImagesWifi.setChecked(showImgsWifi);
		tvShowImagesWifiTip = (TextView) vContent
				.findViewById(R.id.tv_setting_show_images_wifi_tip);

		// The Wi-Fi row's starting visibility follows the saved show_images value.
		changeVisibilityOfWifiSettings(showImgs);

		cbShowImages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mEditor.putBoolean("show_images", isChecked);
				mEditor.commit();
				if (isChecked) {
					// When images are turned back on, the checkbox is reset to the latest saved
					// choice. setChecked fires its listener, which saves that value again.
					cbShowImagesWifi.setChecked(mPreferences.getBoolean("show_images_wifi",
							false));
				}
				// Hiding the Wi-Fi row leaves its saved value untouched, so it comes back
				// unchanged.
				changeVisibilityOfWifiSettings(isChecked);
			}
		});

		cbShowImagesWifi
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						mEditor.putBoolean("show_images_wifi", isChecked);
						mEditor.commit();
					}
				});

		// Font settings list
		lvFontSettings = (ListView) vContent
				.findViewById(R.id.lv_setting_font_settings);

		// add divider in footer
		addFooterDividerToListView();

		// The labels come from string resources. Their array order is the order of the list rows,
		// and each label's text is what gets passed to the callback.
		String fontSettingHeaders = getString(R.string.setting_font_style_headers);
		String fontSettingArticles = getString(R.string.setting_font_style_articles);
		String fontSettingComments = getString(R.string.setting_font_style_comments);
		final String[] fontSettings = new String[] {fontSettingHeaders, fontSettingArticles, fontSettingComments};

		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.row_font_style, fontSettings);
		lvFontSettings.setAdapter(adapter);
		lvFontSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer divider takes the position after the last item. With three labels, a
				// footer click arrives as position 3, equal to getCount(), and is ignored.
				if (position >= adapter.getCount()) {
					return;
				}
				String fontSetting = adapter.getItem(position);
				mCallbacks.onFontStyleSettingsClick(fontSetting);
			}
		});
	}

	/**
	 * Adds a full-width view 1 pixel tall after the list's rows, as a divider under the last item.
	 */
	private void addFooterDividerToListView() {
		View v = new View(getActivity());
		v.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 1));
		lvFontSettings.addFooterView(v);
	}

	private void changeVisibilityOfWifiSettings(boolean isShowImage) {
		// GONE removes both views from the layout, so the rows below move up while images are off.
		cbShowImagesWifi.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
		tvShowImagesWifiTip
				.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
	}
}
