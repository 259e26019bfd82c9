/*
 * Clickable "read more" span that hands its status id to an optional callback on tap and draws its
 * text in the sans-serif-medium typeface.
 */
package ru.pelrorex.modules.statuses.ui.spans;

import android.text.TextPaint;
import android.view.View;

import ru.pelrorex.modules.utils.Typefaces;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.span.TouchableSpan;

/**
 * Спан для прочитать далее
 */
public class ReadMoreSpan extends TouchableSpan {
	private long statusId;
	private TCallback<Long> onClickCallback;
	
	/**
	 * May be left unset; clicks are then ignored.
	 */
	public void setOnClickCallback(TCallback<Long> onClickCallback) {
		this.onClickCallback = onClickCallback;
	}

	public ReadMoreSpan(long statusId, int normalColor, int pressedColor) {
		super(normalColor, pressedColor);
		this.statusId = statusId;
	}

	@Override
	public void onClick(View widget) {
		// Without a callback the tap is swallowed rather than throwing.
		if (onClickCallback != null) {
			onClickCallback.handle(statusId);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Set after super so the medium typeface overrides whatever the base span applied to the
		// paint.
		ds.setTypeface(Typefaces.getTypeface("sans-serif-medium"));
	}
}
