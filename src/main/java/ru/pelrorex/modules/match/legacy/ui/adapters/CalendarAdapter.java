/*
 * Deprecated RecyclerView adapter for the calendar list that uses each view type as a layout
 * resource id: it inflates that layout and then chooses a holder by type. Match rows get a
 * CalendarMatchViewHolder that shares one SharedInfo and the callback. Spacers get a fixed-height
 * SpaceViewHolder, and section headers get a CalendarSectionHolder. Any other type goes to
 * overridable hooks, which by default make a plain holder and bind it through Callback.bindHeader.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.holders.SpaceViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarSectionHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.SpaceItem;
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate;
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.modules.utils.ResourcesUtils;

@Deprecated
public class CalendarAdapter extends TableAdapter {

    /**
     * Spacer height in dp, converted to pixels with the parent's context each time a spacer holder
     * is created.
     */
    private static final int SPACE_HEIGHT_DP = 10;

    private final LayoutInflater inflater;
    private final Callback callback;
    /**
     * Created once per adapter and handed to every match holder, so all match rows share it.
     */
    private final MatchViewHolderBase.SharedInfo matchSharedInfo;

    public CalendarAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        setHasStableIds(false);
        matchSharedInfo = new MatchViewHolderBase.SharedInfo(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating by viewType works only because view types double as layout ids; attachToRoot
        // is false because RecyclerView attaches the view itself.
        final View view = inflater.inflate(viewType, parent, false);
        if (viewType == LegacyCalendarMatchItem.VIEW_TYPE) {
            return createMatchViewHolder(view, matchSharedInfo, callback);
        } else if (viewType == SpaceItem.VIEW_TYPE) {
            final int heightPx = ResourcesUtils.dpToPx(view.getContext(), SPACE_HEIGHT_DP);
            return new SpaceViewHolder(view, heightPx);
        } else if (viewType == CalendarSectionAdapterDelegate.Companion.getVIEW_TYPE()) {
            return new CalendarSectionHolder(view);
        } else {
            return onCreateViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only if each holder was created for the same view type as the item
        // bound to it.
        final Item item = getItem(position);
        final int viewType = item.getViewType();
        if (viewType == LegacyCalendarMatchItem.VIEW_TYPE) {
            bind((CalendarMatchViewHolder) holder, (LegacyCalendarMatchItem) item);
        } else if (viewType == CalendarSectionAdapterDelegate.Companion.getVIEW_TYPE()) {
            bind((CalendarSectionHolder) holder, (CalendarSectionItem) item);
        } else if (viewType != SpaceItem.VIEW_TYPE) {
            onBindViewHolder(holder, item);
        }
    }

    /**
     * A subclass can override this to return its own match holder, but the result must stay a
     * CalendarMatchViewHolder because of the cast in onBindViewHolder.
     */
    protected CalendarMatchViewHolder createMatchViewHolder(View view,
                                                            MatchViewHolderBase.SharedInfo sharedInfo,
                                                            MatchViewHolderBase.Callback callback) {
        return new CalendarMatchViewHolder(view, sharedInfo, callback);
    }

    protected RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new SimpleViewHolder(view);
    }

    /**
     * Hands the raw item view and its type to the callback, leaving the content of extra rows to
     * the owner.
     */
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        callback.bindHeader(holder.itemView, item.getViewType());
    }

    private void bind(CalendarMatchViewHolder holder, LegacyCalendarMatchItem item) {
        holder.bindData(item);
    }

    private void bind(CalendarSectionHolder holder, CalendarSectionItem item) {
        holder.bindData(item);
    }

    public interface Callback extends MatchViewHolderBase.Callback {
        void bindHeader(View view, int viewType);
    }
}
