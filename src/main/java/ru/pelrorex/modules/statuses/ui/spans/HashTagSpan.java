/*
 * Clickable hashtag span that, when tapped, opens the statuses screen for its tag by passing the
 * stored name and id to TagStatusesActivity.getIntent.
 */
package ru.pelrorex.modules.statuses.ui.spans;

import android.content.Intent;
import android.view.View;

import ru.pelrorex.modules.statuses.ui.activities.TagStatusesActivity;
import ru.pelrorex.modules.utils.ui.span.TouchableSpan;

/**
 * Спан для хеш тега
 */
public class HashTagSpan extends TouchableSpan {
	private String tagName;
	private long tagId;

	public HashTagSpan(long id, String tagName, int normalColor, int pressedColor) {
		super(normalColor, pressedColor);
		this.tagName = tagName;
		this.tagId = id;
	}

	@Override
	public void onClick(View widget) {
		// по клику переходим к ленте тега
		Intent intent = TagStatusesActivity.getIntent(widget.getContext(), tagName, tagId);
		// The widget's context may not be an Activity, and starting an activity from such a
		// context requires NEW_TASK; setFlags also replaces any flags getIntent set.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		widget.getContext().startActivity(intent);
	}
}
