/*
 * Renders a mixed list of app-group headers and single apps in a RecyclerView, and passes taps to
 * callbacks from the owner. Each item's view type is its layout id, so onCreateViewHolder inflates
 * it directly and picks a holder. onBindViewHolder then casts the item to match and fills the row.
 * App rows load icons with Glide and switch a cloud icon on whether IntentUtils accepts the app's
 * bundle id. Both row kinds hide their divider on rows that are not last.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.settings.data.model.apps.OurApps;
import ru.pelrorex.modules.core.databinding.ItemAppBinding;
import ru.pelrorex.modules.core.databinding.ItemAppGroupBinding;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.apps.AppGroupItem;
import ru.pelrorex.modules.core.ui.items.apps.AppItem;
import ru.pelrorex.modules.utils.IntentUtils;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class OurAppsAdapter extends BaseItemAdapter<Item> {

    /**
     * Of these three callbacks, only onGroupClicked is checked for null before it is called.
     */
    private TCallback<OurApps.App> onToAppClicked;
    private TCallback<AppGroupItem> onGroupClicked;
    private TCallback<OurApps.App> onToGooglePlayClicked;

    /**
     * The parameters come in the order group, app, store, which differs from the order the fields
     * are declared in.
     */
    public OurAppsAdapter(
            TCallback<AppGroupItem> onGroupClicked,
            TCallback<OurApps.App> onToAppClicked,
            TCallback<OurApps.App> onToGooglePlayClicked) {
        this.onToAppClicked = onToAppClicked;
        this.onGroupClicked = onGroupClicked;
        this.onToGooglePlayClicked = onToGooglePlayClicked;
    }

    // viewType is the item's layout resource id
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Any view type other than the group layout is given an app holder, so a new item type
        // needs its own branch here.
        return viewType == AppGroupItem.VIEW_TYPE ? new GroupHolder(ItemAppGroupBinding.bind(view)) : new AppHolder(ItemAppBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == AppItem.VIEW_TYPE) {
            AppItem item = (AppItem) getItem(position);
            // An app row counts as last when it ends the list or the next row is not an app.
            // Example: apps at positions 1 to 3, then a group at 4. Only position 3 gets isLast
            // true, so it is the only one whose divider is not hidden here.
            bindAppItem(((AppHolder) holder), item.getApp(), position == getItemCount() - 1 || getItemViewType(position + 1) != AppItem.VIEW_TYPE);
        } else if (viewType == AppGroupItem.VIEW_TYPE) {
            AppGroupItem item = (AppGroupItem) getItem(position);
            // A group row counts as last only at the very end of the list, whatever row follows
            // it.
            bindGroupItem((GroupHolder) holder, item, position == getItemCount() - 1);
        }
    }

    private void bindAppItem(AppHolder holder, OurApps.App app, boolean isLast) {
        Context context = holder.itemView.getContext();
        holder.binding.title.setText(app.getName());
        // The barely_visible color fills the logo while the icon loads.
        Glide.with(context)
                .load(app.getIcon())
                .placeholder(R.color.barely_visible)
                .into(holder.binding.logo);

        // Listeners are set again on every bind, so a recycled holder calls back with the app it
        // shows now and not the one it showed before.
        holder.binding.toPlayView.setOnClickListener((View v) -> onToGooglePlayClicked.handle(app));
        holder.binding.toApp.setOnClickListener((View v) -> onToAppClicked.handle(app));

        // Sets the installed icon, or restores the layout's original icon for apps not installed.
        if (IntentUtils.isIntentSafe(context, app.getBundleId())) {
            holder.binding.cloud.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cloud_installed));
        } else {
            holder.binding.cloud.setImageDrawable(holder.defaultCloud);
        }

        if (!isLast) {
            ViewUtils.hide(holder.binding.divider);
        }
    }

    private void bindGroupItem(GroupHolder holder, AppGroupItem item, boolean isLast) {
        holder.binding.title.setText(item.getAppGroup().getTitle());
        // The whole row is clickable, and each bind captures the current item.
        holder.itemView.setOnClickListener((View v) -> {
            if (onGroupClicked != null) {
                onGroupClicked.handle(item);
            }
        });

        if (!isLast) {
            ViewUtils.hide(holder.binding.divider);
        }
    }

    public static class AppHolder extends RecyclerView.ViewHolder {

        public final ItemAppBinding binding;
        /**
         * This is captured once, at construction, before any bind changes the cloud image. It
         * keeps the layout's own drawable so it can be restored when a recycled row shows an app
         * without the installed state.
         */
        private final Drawable defaultCloud;

        public AppHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultCloud = binding.cloud.getDrawable();
        }
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {

        public final ItemAppGroupBinding binding;

        public GroupHolder(ItemAppGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
