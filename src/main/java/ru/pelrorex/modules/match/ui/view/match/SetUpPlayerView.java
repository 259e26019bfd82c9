/*
 * Shows one player in a match lineup as a photo and a name, plus badge icons for cards, goals,
 * substitution and best or worst vote. The constructor inflates the photo and name. scatter then
 * adds each badge child only when the player's data calls for it, and keeps a reference so that
 * measuring and layout can skip the badges that are absent. onMeasure sizes the view from the
 * photo, the name and an extra vertical offset kept for the vote icon. onLayout centers the photo,
 * puts the name below it for the home team and above it otherwise, and places the badges on the
 * photo's left and right edges at its vertical center. Clicks and image loading go to the
 * Callbacks given by the caller.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.CascadeLayout;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.ui.view.IconView;
import ru.pelrorex.modules.utils.ui.Views;

public class SetUpPlayerView extends ViewGroup implements View.OnClickListener {

	private final int oneDpOffset;
	private final int mvpIconYOffset;
	private final ArrangementPlayer player;
	private final boolean isHomeTeam;
	private final Callbacks callbacks;

	private ImageView photoImage;
	private TextView nameText;
	private CascadeLayout goalsLayout;
	private IconView cardIcon;
	private IconView substitutionIcon;
	private IconView voteIcon;

	public SetUpPlayerView(Context context, Callbacks callbacks, ArrangementPlayer player, boolean isHomeTeam) {
		super(context);

		this.callbacks = callbacks;
		this.player = player;
		this.isHomeTeam = isHomeTeam;

		Resources res = context.getResources();
		float scale = res.getDisplayMetrics().density;
		// Rounds one dp to whole pixels: density 1.5 gives 2, density 2.75 gives 3.
		oneDpOffset = (int) (scale + 0.5f);
		mvpIconYOffset = res.getDimensionPixelOffset(R.dimen.mvp_icon_y_offset);

		inflate(context, R.layout.view_match_set_up_player, this);
		photoImage = (ImageView) Views.find(this, R.id.set_up_player_photo);
		nameText = (TextView) Views.find(this, R.id.set_up_player_name);

		scatter(player, isHomeTeam);
	}

	private void scatter(ArrangementPlayer player, boolean isHomeTeam) {
		nameText.setText(player.getName());
		callbacks.loadImage(player.getPhotoUrl(), photoImage);
		Context context = getContext();
		if (player.getYellowCard() > 0 || player.getRedCard() > 0) {
			if (cardIcon == null) {
				cardIcon = new IconView(context);
				// Inserted at child index 2 rather than appended, which changes its drawing order
				// relative to later children.
				addView(cardIcon, 2);
			}
			// A red card takes precedence when both counts are positive.
			int icon = player.getRedCard() > 0 ? R.drawable.ic_player_red_card : R.drawable.ic_player_yellow_card;
			cardIcon.setBackgroundResource(icon);
		}
		int goals = player.getGoals();
		if (goals > 0) {
			CascadeLayout ballLayout = new CascadeLayout(context);
			int offset = getResources().getDimensionPixelOffset(R.dimen.set_up_player_goals_vertical_offset);
			ballLayout.setVerticalOffset(offset);
			// At most three ball icons are shown; 5 goals show 3.
			goals = goals > 2 ? 3 : goals;
			for (int i = 0; i < goals; ++i) {
				IconView icon = new IconView(context);
				icon.setBackgroundResource(R.drawable.ic_ball);
				ballLayout.addView(icon);
			}
			goalsLayout = ballLayout;
			addView(ballLayout);
		}
		// isReplacement means the player came on and gets the "in" icon; replaced info alone gives
		// the "out" icon, and "in" wins if both are set.
		if (player.isReplacement() || player.getWasReplacedInfo() != null) {
			if (substitutionIcon == null) {
				substitutionIcon = new IconView(context);
				addView(substitutionIcon);
			}
			int replacementIcon = player.isReplacement()
					? R.drawable.ic_substitution_in
					: R.drawable.ic_substitution_out;
			substitutionIcon.setBackgroundResource(replacementIcon);
		}
		// Best takes precedence over worse. The drawable is set only when the icon is first
		// created.
		if (player.isBest() || player.isWorse()) {
			if (voteIcon == null) {
				voteIcon = new IconView(context);
				addView(voteIcon);
				int iconResId = player.isBest()
						? R.drawable.ic_crown_player
						: R.drawable.ic_shit_player;
				voteIcon.setBackgroundResource(iconResId);
			}
		}
		setOnClickListener(this);
	}

	public ArrangementPlayer getPlayer() {
		return player;
	}

	public boolean isGoalkeeper() {
		return isGoalkeeper(player);
	}

	@Override
	public void onClick(View view) {
		callbacks.onPlayerClick(view, player);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LayoutParams params = photoImage.getLayoutParams();

		ViewGroup.LayoutParams lParams = getLayoutParams();
		// A negative width (MATCH_PARENT or WRAP_CONTENT) becomes twice the photo width, so a 48
		// px photo gives 96 px. Layout params must already be set by the parent.
		int width = lParams.width < 0
				? params.width * 2
				: lParams.width;

		photoImage.measure(
				MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
		// The name may be at most the computed width.
		measureChild(nameText, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
		if (goalsLayout != null) {
			measureChild(goalsLayout, widthMeasureSpec, heightMeasureSpec);
		}
		if (cardIcon != null) {
			// measure(0, 0) passes an UNSPECIFIED spec, so each icon takes its own preferred size.
			cardIcon.measure(0, 0);
		}
		if (substitutionIcon != null) {
			substitutionIcon.measure(0, 0);
		}
		if (voteIcon != null) {
			voteIcon.measure(0, 0);
		}
		// The extra mvpIconYOffset makes room for the vote icon, whose bottom onLayout places that
		// far below the photo.
		setMeasuredDimension(width, params.height + nameText.getMeasuredHeight() + mvpIconYOffset);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;

		int childWidth = photoImage.getMeasuredWidth();
		int childHeight = photoImage.getMeasuredHeight();
		int left = (w - childWidth) / 2;
		int top;
		int nameOffsetY;
		// Home team: a gap of mvpIconYOffset, then the photo with the name under it. Away team:
		// the name at the top, then the photo.
		if (isHomeTeam) {
			top = mvpIconYOffset;
			nameOffsetY = top + childHeight;
		} else {
			top = nameText.getMeasuredHeight();
			nameOffsetY = 0;
		}
		photoImage.layout(left, top, left + childWidth, top + childHeight);
		childWidth = nameText.getMeasuredWidth();
		childHeight = nameText.getMeasuredHeight();
		left = (w - childWidth) / 2;
		nameText.layout(left, nameOffsetY, left + childWidth, nameOffsetY + childHeight);

		int centerY = top + photoImage.getMeasuredHeight() / 2;
		if (goalsLayout != null) {
			childWidth = goalsLayout.getMeasuredWidth();
			childHeight = goalsLayout.getMeasuredHeight();
			// Goal balls are centered on the photo's left edge.
			left = photoImage.getLeft() - childWidth / 2;
			top = centerY - childHeight / 2;
			goalsLayout.layout(left, top, left + childWidth, top + childHeight);
		}
		if (cardIcon != null) {
			childWidth = cardIcon.getMeasuredWidth();
			childHeight = cardIcon.getMeasuredHeight();
			// The card sits on the left edge of the goals minus one dp when goals are shown,
			// otherwise on the photo's left edge, so the two never line up exactly.
			left = (goalsLayout != null
					? goalsLayout.getLeft() - oneDpOffset
					: photoImage.getLeft()) - childWidth / 2;
			top = centerY - childHeight / 2;
			cardIcon.layout(left, top, left + childWidth, top + childHeight);
		}
		if (substitutionIcon != null) {
			childWidth = substitutionIcon.getMeasuredWidth();
			childHeight = substitutionIcon.getMeasuredHeight();
			// The substitution icon is centered on the photo's right edge.
			left = photoImage.getRight() - childWidth / 2;
			top = centerY - childHeight / 2;
			substitutionIcon.layout(left, top, left + childWidth, top + childHeight);
		}
		if (voteIcon != null) {
			childWidth = voteIcon.getMeasuredWidth();
			childHeight = voteIcon.getMeasuredHeight();
			left = photoImage.getRight() - childWidth / 2 - oneDpOffset;
			// The bottom-right vote icon reaches mvpIconYOffset below the photo, which uses up the
			// space onMeasure added.
			top = photoImage.getBottom() - childHeight + mvpIconYOffset;
			voteIcon.layout(left, top, left + childWidth, top + childHeight);
		}
	}

	/**
	 * Row 1 of the arrangement counts as goalkeeper.
	 */
	private static boolean isGoalkeeper(ArrangementPlayer player) {
		return player.getPositionY() == 1;
	}

	public interface Callbacks {

		void onPlayerClick(View view, ArrangementPlayer player);

		void loadImage(String url, ImageView target);
	}
}
