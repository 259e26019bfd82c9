/*
 * Builds a vertical, centred compound view from a layout holding a caption and a price text, gives
 * each its typeface, and applies the caption text and both text colours from XML attributes when
 * any are given. Every constructor funnels into init, so both TextView fields are set before
 * setCaption or setPrice can be called.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.Typefaces;
import ru.pelrorex.ui.util.Views;

public class SubscribeButton extends LinearLayout {
	private TextView captionText;
	private TextView priceText;

	public SubscribeButton(Context context) {
		super(context);
		init(context, null);
	}
	
	public SubscribeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public SubscribeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * The layout is inflated into this view itself, so the two texts are looked up among its own
	 * children; the code-only constructor passes null attrs, which skips the whole attribute
	 * block.
	 */
	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        inflate(context, R.layout.view_subscribe_button, this);

        captionText = (TextView) Views.find(this, R.id.caption_text);
        captionText.setTypeface(Typefaces.getMedium());

        priceText = (TextView) Views.find(this, R.id.price_text);
        priceText.setTypeface(Typefaces.getRegular());

        if (attrs != null){
        	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SubscribeButton);
        	String caption = ta.getString(R.styleable.SubscribeButton_caption);
        	this.setCaption(caption);

        	// A missing colour attribute falls back to Color.BLACK, overriding whatever colour the
        	// layout gave the text.
        	int color = ta.getColor(R.styleable.SubscribeButton_captionColor, Color.BLACK);
        	this.captionText.setTextColor(color);

        	color = ta.getColor(R.styleable.SubscribeButton_priceColor, Color.BLACK);
        	this.priceText.setTextColor(color);

        	ta.recycle();
        }
	}
	
	public void setCaption(String caption){
		this.captionText.setText(caption);
	}
	
	public void setPrice(String price){
		this.priceText.setText(price);
	}

}
