/*
 * Previews and stores the font type and size for one of three areas: headers, articles or
 * comments. The area comes from the "arg.FontStyle" argument, which onCreateView compares with tab
 * title strings to pick a layout and a setup method. Each setup method binds two spinners to
 * indices stored in "appearance_prefs". A selection commits its index, then restyles the preview,
 * either by setting typefaces and sizes on sample TextViews or by reloading a sample article into
 * a WebView. Build the fragment with newInstance, because onCreate reads the argument.
 */
package ru.pelrorex.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.common.CommonUtils;

public class FontStyleFragment extends BaseSettingsDetailsFragment {

    private View vContent;
    /**
     * Holds one of the three tab title strings. It decides which layout and setup method are used,
     * so only the fields for that case are ever bound.
     */
    private String mFontStyleMode;
    private Spinner spFontType, spFontSize;
    /**
     * A single editor created in onCreate and reused for every commit on this screen.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mPreferences;

    // cases for font styles
    private WebView wvArticle;
    /**
     * Sample views for the headers preview; they stay null in the other two cases.
     */
    private TextView tvHeaderDate, tvHeaderCategory, tvHeaderTitle,
                        tvHeaderPostsBlogname, tvHeaderPostsTitle, tvHeaderPostsDate;
    /**
     * Sample views for the comments preview; they stay null in the other two cases.
     */
    private TextView tvUserName2, tvUserName2Comment,
                        tvRating, tvDate, tvCommentReply, tvUserName1, tvUserName1Comment;

    /**
     * Stores the mode under "arg.FontStyle". A fragment created without these arguments gets null
     * from getArguments() in onCreate and fails there.
     */
    public static FontStyleFragment newInstance(String fontStyleMode){
        Bundle bundle = new Bundle();
        bundle.putString("arg.FontStyle", fontStyleMode);
        FontStyleFragment fragment = new FontStyleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFontStyleMode = getArguments().getString("arg.FontStyle");
        // The settings for all three areas share this file and are told apart by key suffix, such
        // as "_headers" or "_comments".
        mPreferences = getActivity().getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAnalytics.trackPageView("Settings: Font Style Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {

                // The mode is compared with string resources, so callers must build it from those
                // same resources. If it matches none of them, nothing is inflated and vContent is
                // returned unchanged, which is null on first creation.
                if (mFontStyleMode.equals(getString(R.string.tab_title_settings_font_style_headers))) {
                    vContent = inflater.inflate(R.layout.settings_details_font_style_headers, container , false);
                    processCaseSettingFontHeaders();
                }
                else if (mFontStyleMode.equals(getString(R.string.tab_title_settings_font_style_articles))) {
                    vContent = inflater.inflate(R.layout.settings_details_font_style_articles, container , false);
                    processCaseSettingFontArticles();
                }
                else if (mFontStyleMode.equals(getString(R.string.tab_title_settings_font_style_comments))) {
                    vContent = inflater.inflate(R.layout.settings_details_font_style_comments, container , false);
                    processCaseSettingFontComments();
                }

        return vContent;
    }

    private void processCaseSettingFontComments() {
        tvUserName2 = (TextView) vContent.findViewById(R.id.comments_preview_item_user_name2);
        tvUserName2Comment = (TextView) vContent.findViewById(R.id.comments_preview_item_user_name_comment2);
        tvRating = (TextView) vContent.findViewById(R.id.fragment_comments_item_text_view_rating);
        tvDate = (TextView) vContent.findViewById(R.id.comments_preview_item_time_comment2);
        tvCommentReply = (TextView) vContent.findViewById(R.id.fragment_comments_item_text_view_reply);
        tvUserName1 = (TextView) vContent.findViewById(R.id.comments_preview_item_user_name);
        tvUserName1Comment = (TextView) vContent.findViewById(R.id.comments_preview_item_user_name_comment);
        tvUserName1Comment.setText(getString(R.string.comment_22_or_more, getString(R.string.text_letter_a)));

        // The spinner listeners below are attached only after initSpinners has restored the saved
        // positions.
        initSpinners("font_type_comments", "font_size_comments");

        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // save font int type into shared pref
                mEditor.putInt("font_type_comments", position);
                // commit is synchronous, so the CommonUtils lookups below, which use the same key,
                // run after the new position has been written.
                mEditor.commit();
                // show changes in xml preview
                Typeface tfNormal = CommonUtils.getTypeFaceFromPrefs(getActivity(), "font_type_comments", Typeface.NORMAL);
                Typeface tfBold = CommonUtils.getTypeFaceFromPrefs(getActivity(), "font_type_comments", Typeface.BOLD);
                // Only the second user name is bold; every other sample view in this preview uses
                // the normal typeface.
                tvUserName2.setTypeface(tfBold);
                tvUserName2Comment.setTypeface(tfNormal);
                tvRating.setTypeface(tfNormal);
                tvDate.setTypeface(tfNormal);
                tvCommentReply.setTypeface(tfNormal);
                tvUserName1.setTypeface(tfNormal);
                tvUserName1Comment.setTypeface(tfNormal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // save int size into shared pref
                mEditor.putInt("font_size_comments", position);
                mEditor.commit();
                // show changes in xml preview
                int fontSizeBig = CommonUtils.getFontSizeFromPrefs(getActivity(), "font_size_comments");
                // Secondary text is two units smaller. If the lookup returns 16, the reply and the
                // first user name get 14 sp and the other views get 16 sp.
                int fontSizeSmall = fontSizeBig - 2;
                tvUserName2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvUserName2Comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvCommentReply.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvUserName1.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvUserName1Comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Used by the headers and comments cases, while the articles case sets up the same two
     * spinners itself. The two keys name the preferences for the current area. When nothing is
     * stored, the type position defaults to 0 and the size position to 4.
     */
    private void initSpinners(String PREF_TYPE, String PREF_SIZE){
        // init spinner TYPE
        spFontType = (Spinner) vContent.findViewById(R.id.settings_details_spinner_font_type);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.fonts_type, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spFontType.setAdapter(typeAdapter);

        // The saved value is a position in R.array.fonts_type, not a Typeface style constant.
        int fontTypeNumber = mPreferences.getInt(PREF_TYPE, 0);
        spFontType.setSelection(fontTypeNumber);

        // init spinner SIZE
        spFontSize = (Spinner) vContent.findViewById(R.id.settings_details_spinner_font_size);
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.fonts_size, android.R.layout.simple_spinner_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spFontSize.setAdapter(sizeAdapter);

        // The default size index 4 selects the fifth entry of R.array.fonts_size.
        int fontSizeNumber = mPreferences.getInt(PREF_SIZE, 4);
        spFontSize.setSelection(fontSizeNumber);
    }

    private void processCaseSettingFontHeaders() {
        tvHeaderDate = (TextView) vContent.findViewById(R.id.header_item_date);
        tvHeaderCategory = (TextView) vContent.findViewById(R.id.header_item_category);
        tvHeaderTitle = (TextView) vContent.findViewById(R.id.header_item_title);
        tvHeaderPostsBlogname = (TextView) vContent.findViewById(R.id.blogs_item_blogname);
        tvHeaderPostsTitle = (TextView) vContent.findViewById(R.id.blogs_item_title);
        tvHeaderPostsDate = (TextView) vContent.findViewById(R.id.blogs_item_date);

        initSpinners("font_type_headers", "font_size_headers");

        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // save font int type into shared pref
                mEditor.putInt("font_type_headers", position);
                mEditor.commit();
                // show changes in xml preview
                Typeface tfNormal = CommonUtils.getTypeFaceFromPrefs(getActivity(), "font_type_headers", Typeface.NORMAL);
                Typeface tfBold = CommonUtils.getTypeFaceFromPrefs(getActivity(), "font_type_headers", Typeface.BOLD);
                // In the headers preview only the blog name is bold.
                tvHeaderDate.setTypeface(tfNormal);
                tvHeaderCategory.setTypeface(tfNormal);
                tvHeaderTitle.setTypeface(tfNormal);
                tvHeaderPostsBlogname.setTypeface(tfBold);
                tvHeaderPostsTitle.setTypeface(tfNormal);
                tvHeaderPostsDate.setTypeface(tfNormal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // save int size into shared pref
                mEditor.putInt("font_size_headers", position);
                mEditor.commit();
                // show changes in xml preview
                int fontSizeBig = CommonUtils.getFontSizeFromPrefs(getActivity(), "font_size_headers");
                // Dates, category and blog name get the smaller size and the titles the larger
                // one; a lookup result of 18 gives 16 sp and 18 sp.
                int fontSizeSmall = fontSizeBig - 2;
                tvHeaderDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvHeaderPostsBlogname.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderPostsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvHeaderPostsDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    private void processCaseSettingFontArticles() {
        // An inside-overlay scrollbar is drawn over the content instead of taking width from it.
        wvArticle = (WebView) vContent.findViewById(R.id.fragment_article_web_view);
        wvArticle.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The sample article is loaded once here, before the spinners are set up, and again after
        // each selection.
        updateWebView();

        spFontType = (Spinner) vContent.findViewById(R.id.settings_details_spinner_font_type);
        spFontSize = (Spinner) vContent.findViewById(R.id.settings_details_spinner_font_size);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.fonts_type, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.fonts_size, android.R.layout.simple_spinner_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        spFontType.setAdapter(typeAdapter);
        spFontSize.setAdapter(sizeAdapter);

        // Same defaults as initSpinners (type 0, size 4), but under keys specific to articles.
        int fontTypeNumber = mPreferences.getInt("font_type_articles", 0);
        int fontSizeNumber = mPreferences.getInt("font_size_articles", 4);
        spFontType.setSelection(fontTypeNumber);
        spFontSize.setSelection(fontSizeNumber);
        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The index is stored before updateWebView, so the reload happens after the new
                // value has been saved.
                mEditor.putInt("font_type_articles", position);
                mEditor.commit();
                updateWebView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mEditor.putInt("font_size_articles", position);
                mEditor.commit();
                updateWebView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Reloads the sample HTML from CommonUtils. The base URL makes relative links and resources in
     * that HTML resolve against the site address, and no history URL is given.
     */
    private void updateWebView() {
        String html = CommonUtils.getFakeArticleHTML(getActivity());
            wvArticle.loadDataWithBaseURL("http://www.newsportal.example/",
                html, "text/html", "UTF-8", null);
    }
}
