/*
 * Lists apps grouped under titled headers, where each item's view type is its layout id: the group
 * layout builds a GroupHolder and every other type builds an AppHolder. Binding passes the row's
 * App or AppGroupItem to the matching bind method along with an isLast flag worked out from the
 * neighbouring item, and the divider is hidden when that flag is false. Taps on the open-app and
 * store buttons go to the two App callbacks, and a tap on a group row goes to the optional group
 * callback.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.pelrorex.R;
import ru.pelrorex.api.model.OurApps;
import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.apps.AppGroupItem;
import ru.pelrorex.ui.items.apps.AppItem;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.IntentUtils;
import ru.pelrorex.util.callbacks.ICallback;

public class OurAppsAdapter extends BaseItemAdapter<Item> {

    private ICallback<OurApps.App> onToAppClicked;
    private ICallback<OurApps.App> onToGooglePlayClicked;
    private ICallback<AppGroupItem> onGroupClicked;

    /**
     * Only the group callback may be null. The two App callbacks are invoked without a check when
     * their buttons are tapped.
     */
    public OurAppsAdapter(@Nullable ICallback<AppGroupItem> onGroupClicked, ICallback<OurApps.App> onToAppClicked, ICallback<OurApps.App> onToGooglePlayClicked) {
        this.onToAppClicked = onToAppClicked;
        this.onGroupClicked = onGroupClicked;
        this.onToGooglePlayClicked = onToGooglePlayClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_our_apps_group:
                return new GroupHolder(v);
            default:
                return new AppHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isLast;

        switch (getItemViewType(position)) {
            case R.layout.item_our_apps_item:
                AppItem appItem = (AppItem) getItem(position);
                // An app row counts as last when it ends the list or the next row is not an app
                // row. With rows [group, app, app, group], position 2 is last and position 1 is
                // not.
                isLast = position == getItemCount() - 1 || getItemViewType(position + 1) != R.layout.item_our_apps_item;
                bindAppItem((AppHolder) holder, appItem.getApp(), isLast);
                break;
            case R.layout.item_our_apps_group:
                AppGroupItem groupItem = (AppGroupItem) getItem(position);
                // A group row is last only at the final position, whatever type comes before it.
                isLast = position == getItemCount() - 1;
                bindGroupItem((GroupHolder) holder, groupItem, isLast);
                break;
        }
    }

    private void bindAppItem(AppHolder appHolder, OurApps.App app, boolean isLast) {
        Context ctx = appHolder.itemView.getContext();
        appHolder.title.setText(app.getName());
        Glide.with(ctx)
                .load(app.getIcon())
                .placeholder(R.drawable.ic_placeholder_frame)
                .into(appHolder.logo);

        // Listeners are set again on every bind, so the lambdas capture the App now shown in this
        // recycled holder.
        appHolder.toGooglePlay.setOnClickListener((v) -> onToGooglePlayClicked.handle(app));
        appHolder.toApp.setOnClickListener((v) -> onToAppClicked.handle(app));

        // The installed icon is set when an intent for the bundle id resolves; otherwise the
        // layout's original icon is put back.
        if (IntentUtils.isIntentSafe(ctx, app.getBundleId())) {
            appHolder.cloud.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.icon_app_installed));
        } else {
            appHolder.cloud.setImageDrawable(appHolder.defaultCloud);
        }

        if (!isLast) {
            ViewUtils.hide(appHolder.divider);
        }
    }

    private void bindGroupItem(GroupHolder groupHolder, AppGroupItem item, boolean isLast) {
        groupHolder.title.setText(item.getAppGroup().getTitle());

        groupHolder.itemView.setOnClickListener((v) -> {
            // The null check runs at tap time, so with a null group callback a tap on a group row
            // does nothing.
            if (onGroupClicked != null) {
                onGroupClicked.handle(item);
            }
        });

        if (!isLast) {
            ViewUtils.hide(groupHolder.divider);
        }
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;
        public final ImageView cloud;
        private final Drawable defaultCloud;
        public final View divider;
        public final View toApp;
        public final View toGooglePlay;

        public AppHolder(View itemView) {
            super(itemView);
            logo = Views.find(itemView, R.id.logo);
            title = Views.find(itemView, R.id.title);
            cloud = Views.find(itemView, R.id.cloud);
            // Captured right after lookup, before any bind can replace the image. It keeps the
            // drawable from the layout, which is restored on rows whose app is not detected.
            defaultCloud = cloud.getDrawable();
            divider = Views.find(itemView, R.id.divider);
            toApp = Views.find(itemView, R.id.to_app);
            toGooglePlay = Views.find(itemView, R.id.to_gp);
        }
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View divider;

        public GroupHolder(View itemView) {
            super(itemView);
            title = Views.find(itemView, R.id.title);
            divider = Views.find(itemView, R.id.divider);
        }
    }
}
