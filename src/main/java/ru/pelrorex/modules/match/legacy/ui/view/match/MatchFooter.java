/*
 * Wires the subscribe and calendar controls of a match screen to a Callback and shows their state.
 * The subscribe button and its label are looked up and made visible only for the football
 * category. Otherwise they stay null and subscribe updates do nothing. bind, or the callback owner
 * through the public update methods, passes in the favourite and calendar flags, which set the
 * selected state and label text. The calendar icon gets a tint list, so it takes the favourite
 * colour when selected or pressed and the calendar colour otherwise.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchFooter implements MatchOnlineBinder, View.OnClickListener {

    private final Callback callback;

    /**
     * Null unless the category is football; subscriptionText is set together with it.
     */
    private ImageView subscribeButton;
    private TextView subscriptionText;
    private TextView calendarButton;

    public MatchFooter(View root, Callback callback, long categoryId) {
        this.callback = callback;
        if (categoryId == Categories.FOOTBALL.id) {
            subscribeButton = Views.find(root, R.id.button_subscription);
            subscriptionText = Views.find(root, R.id.text_subscription);

            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setOnClickListener(this);

            subscriptionText.setVisibility(View.VISIBLE);
        }

        calendarButton = Views.find(root, R.id.button_calendar);
        tintCalendarButton(calendarButton, root.getResources());
        calendarButton.setOnClickListener(this);
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState mutableState) {
        updateSubscribeButtonState(match.isFavorite());
        updateCalendarButtonState(match.isInCalendar());
    }

    public void updateSubscribeButtonState(boolean isSubscribed) {
        // Guard for non-football footers, where the subscribe views were never looked up.
        if (subscribeButton != null) {
            subscribeButton.setSelected(isSubscribed);
            subscriptionText.setText(isSubscribed ? R.string.match_has_subscription : R.string.match_has_no_subscription);
            subscriptionText.setSelected(isSubscribed);
        }
    }

    public void updateCalendarButtonState(boolean isInCalendar) {
        calendarButton.setSelected(isInCalendar);
        calendarButton.setText(isInCalendar ? R.string.match_has_calendar_event : R.string.match_has_no_calendar_event);
    }

    @Override
    public void onClick(View v) {
        // The footer passes itself, so the callback can call the update methods back after acting.
        if (v == subscribeButton) {
            callback.onSubscribeButtonClick(this);
        } else if (v == calendarButton) {
            callback.onCalendarButtonClick(this);
        }
    }

    private static void tintCalendarButton(TextView btn, Resources resources) {
        // Only the left compound drawable (index 0) is tinted. It is wrapped so the tint list
        // applies through DrawableCompat, then set back with intrinsic bounds and the other three
        // sides cleared.
        Drawable d = btn.getCompoundDrawables()[0];
        d = DrawableCompat.wrap(d);
        ColorStateList tint = buildTint(resources);
        DrawableCompat.setTintList(d, tint);
        btn.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    private static ColorStateList buildTint(Resources resources) {
        int favoriteColor = ResourcesCompat.getColor(resources, R.color.favorite, null);
        int calendarColor = ResourcesCompat.getColor(resources, R.color.calendar, null);
        int[] colors = new int[]{favoriteColor, favoriteColor, calendarColor};
        // ColorStateList takes the first entry whose states match. Selected is checked before
        // pressed, and the last entry is the fallback for every other state.
        int[][] states = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, StateSet.NOTHING};
        return new ColorStateList(states, colors);
    }

    public interface Callback {
        void onSubscribeButtonClick(MatchFooter matchFooter);

        void onCalendarButtonClick(MatchFooter matchFooter);

    }
}
