/*
 * Shows a video item of the live feed as a RelativeLayout inflated with a minutes label and a
 * preview image. scatter sets the minutes and loads the preview from imageUrl through the given
 * ImageLoader, passing the big video placeholder drawable to it.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.utils.text.StringUtils;

public class LiveMessageVideoView extends RelativeLayout {

	private TextView minutesText;
	private ImageView imageView;

	public LiveMessageVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.view_match_live_video, this);
		minutesText = (TextView) findViewById(R.id.live_image_minutes);
		imageView = (ImageView) findViewById(R.id.live_image_image);
	}

	public void scatter(LiveMessage message, String imageUrl, ImageLoader imageLoader) {
		minutesText.setText(message.minutesString);
		// When notEmpty rejects the URL, the placeholder is set directly and no load is started.
		if (StringUtils.notEmpty(imageUrl)) {
			imageLoader.load(imageUrl, imageView, R.drawable.ic_video_placeholder_big);
		} else {
			imageView.setImageResource(R.drawable.ic_video_placeholder_big);
		}
	}
}
