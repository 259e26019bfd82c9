/*
 * Shows an article title above a formatted date, using a layout inflated into this LinearLayout.
 * The title can come from an XML attribute or from setTitle. The date starts at the current time
 * and is replaced through setCurrentDate. The child TextViews are only looked up in
 * onFinishInflate, so setCurrentDate needs that step to have run first.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.common.TimeUtils;

public class ArticleHeaderView extends LinearLayout {

    private TextView mArticleTitle;
    private TextView mDate;
    private String mTitle;

    public ArticleHeaderView(Context context) {
        super(context);
        init(context, null);
        onFinishInflate();
    }

    public ArticleHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ArticleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.ArticleHeaderView);
            // Reads index 0 of the ArticleHeaderView styleable as the initial title; it stays null
            // when no attributes are given.
            mTitle = typedArray.getString(0);
        }
        // Inflating into this view fires onFinishInflate only when built from XML; the plain code
        // constructor calls it itself.
        inflate(context, R.layout.article_header_view, this);
    }

    /**
     * Binds the children and then applies the stored title and the current time, so a title set
     * through XML or an early setTitle appears once the layout exists.
     */
    @Override
    public void onFinishInflate() {
        mArticleTitle = (TextView) findViewById(R.id.articleHeaderTvTitle);
        mDate = (TextView) findViewById(R.id.articleHeaderTvDate);
        setInitialValues();
        super.onFinishInflate();
    }

    private void setInitialValues() {
        if (!TextUtils.isEmpty(mTitle)) {
            mArticleTitle.setText(mTitle);
        }
        setCurrentDate(System.currentTimeMillis());
    }

    public void setCurrentDate(long date) {
        // Zero means no date was given and falls back to the current time; for example,
        // setCurrentDate(0) shows the time of the call.
        long _date = (date == 0) ? System.currentTimeMillis() : date;
        mDate.setText(TimeUtils.getTimeFormatted(getContext(), _date));
    }

    /**
     * The title is stored even before the children are bound, and setInitialValues applies it
     * later; a null or empty title clears any text already shown.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (mArticleTitle != null) {
            if (TextUtils.isEmpty(mTitle)) {
                mArticleTitle.setText("");
            } else {
                mArticleTitle.setText(mTitle);
            }
        }
    }
}
