/*
 * Binds one schedule event row: its name, time, round label, divider style, result rows and a
 * calendar toggle icon. The holder is recycled, so bindData resets every piece of state it
 * changes, including views built for a previous item and the expand state. Up to two result lists
 * are shown: the main list at once, and a second list that fills and expands only when the
 * show-more button is tapped. Taps on the calendar icon go to CalendarToggleCallback with the
 * row's adapter position.
 */
package ru.pelrorex.modules.olympics.ui.holders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.util.extensions.ExtensionsKt;
import ru.pelrorex.modules.core.util.extensions.TextViewKt;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.model.ScheduleEventData;
import ru.pelrorex.modules.olympics.ui.items.ScheduleEventItem;
import ru.pelrorex.modules.olympics.ui.util.FinalType;
import ru.pelrorex.modules.olympics.ui.views.ResultView;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class ScheduleEventViewHolder extends BaseItemHolder<ScheduleEventItem> {

    private RichTextView competition;
    private TextView time;
    private TextView type;
    private View shortDivider;
    private View longDivider;
    private LinearLayout resultsContainer;
    private LinearLayout moreResultsContainer;
    private View showMoreResultsBtn;
    private ImageView calendar;

    /**
     * Set after the extra results have been added once, so further taps cannot add duplicate rows;
     * reset on each bind.
     */
    private boolean expandedResults;
    /**
     * Passed to every ResultView this holder creates.
     */
    private boolean showFlags;

    private CalendarToggleCallback callback;

    public ScheduleEventViewHolder(View itemView, boolean showFlags, CalendarToggleCallback callback) {
        super(itemView);

        this.callback = callback;
        this.showFlags = showFlags;

        type = itemView.findViewById(R.id.type);
        time = itemView.findViewById(R.id.time);
        calendar = itemView.findViewById(R.id.calendar);
        competition = itemView.findViewById(R.id.competition);
        longDivider = itemView.findViewById(R.id.long_divider);
        shortDivider = itemView.findViewById(R.id.short_divider);
        resultsContainer = itemView.findViewById(R.id.results_container);
        showMoreResultsBtn = itemView.findViewById(R.id.show_more_results);
        moreResultsContainer = itemView.findViewById(R.id.more_results_container);
    }

    @Override
    public void bindData(ScheduleEventItem item) {

        ScheduleEventData event = item.getEventData();

        competition.setText(item.getName());
        // Medium weight is used only when the item asks for emphasis and the event is a final or a
        // third-place match; every other case resets to regular so a recycled view loses earlier
        // emphasis.
        if (item.emphasiseInFinal() && (event.getFinalTypeId() == FinalType.FINAL.id || event.getFinalTypeId() == FinalType.PLACE_3RD.id)) {
            competition.setFontFamily("sans-serif-medium");
        } else {
            competition.setFontFamily("sans-serif-regular");
        }

        if (item.isShortDivider()) {
            ViewUtils.showHide(shortDivider, longDivider);
        } else {
            ViewUtils.showHide(longDivider, shortDivider);
        }

        // INVISIBLE rather than hidden keeps the time column's space, so rows without a time stay
        // aligned with rows that have one.
        if (!StringUtils.emptyOrNull(item.getTime()) && !item.isHideTime()) {
            ViewUtils.show(time);
            TextViewKt.setAutoSizeText(time, item.getTime(), ExtensionsKt.spToPx(16, itemView.getContext()));
        } else {
            time.setVisibility(View.INVISIBLE);
        }

        type.setText(item.getFinalTypeSequence());

        // Result rows are added as child views, so both containers must be emptied first;
        // otherwise a recycled holder would keep the previous event's rows.
        resultsContainer.removeAllViews();
        moreResultsContainer.removeAllViews();

        if (CollectionUtils.emptyOrNull(item.getResults())) {
            ViewUtils.hide(resultsContainer);
        } else {
            ViewUtils.show(resultsContainer);
            fillWithResults(resultsContainer, item.getEventData().getFinalTypeId(), item.getResults());
        }

        if (CollectionUtils.emptyOrNull(item.getMoreResults())) {
            ViewUtils.hide(moreResultsContainer, showMoreResultsBtn);
        } else {
            ViewUtils.show(moreResultsContainer, showMoreResultsBtn);
            // The extra list starts collapsed. Alpha and height are restored because
            // showMoreResults fades the button out and collapses it, and a recycled holder would
            // otherwise keep it invisible or flat.
            ViewUtils.collapseImmediately(moreResultsContainer);

            expandedResults = false;
            showMoreResultsBtn.setAlpha(1f);
            showMoreResultsBtn.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            showMoreResultsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandedResults) {
                        return;
                    }
                    // The click listener captures this bind's item, so it fills rows for the event
                    // currently shown.
                    showMoreResults(item);

                    expandedResults = true;
                }
            });
        }

        if (item.isAlreadyPassed()) {
            ViewUtils.hide(calendar);
        } else {
            ViewUtils.show(calendar);
            calendar.setSelected(item.isInCalendar());
        }

        if (callback != null) {
            // The position is read at click time, not bind time, so it stays correct after items
            // above this row are inserted or removed.
            calendar.setOnClickListener(v -> callback.onCalendarIconClick(getBindingAdapterPosition()));
        }
    }

    private void showMoreResults(ScheduleEventItem item) {
        // Rows are built only on the first tap, not during bind, so a collapsed list costs no
        // child views.
        fillWithResults(moreResultsContainer, item.getEventData().getFinalTypeId(), item.getMoreResults());

        // The button fades out first; only when that animation ends does the extra list expand and
        // the button's height collapse.
        AnimUtils.fadeOut(showMoreResultsBtn, 100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimUtils.expand(moreResultsContainer, 1, null);
                AnimUtils.collapse(showMoreResultsBtn, 0, null);
            }
        });
    }

    /**
     * Adds one ResultView per result, in list order, using the event's final type id and the
     * holder's flag setting.
     */
    private void fillWithResults(LinearLayout container, int finalTypeId, List<ScheduleEventData.Result> results) {

        for (ScheduleEventData.Result result : results) {
            if (result.getPlace() < 0) {
                // in this case we do not show result
                continue;
            }
            ResultView v = new ResultView(itemView.getContext());
            v.setResult(result, finalTypeId, showFlags);
            container.addView(v);
        }
    }

    /**
     * Receives the adapter position of the row whose calendar icon was tapped.
     */
    public interface CalendarToggleCallback {
        void onCalendarIconClick(int position);
    }
}
