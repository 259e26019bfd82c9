package ru.pelrorex.modules.core.ui.sidebar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.mikepenz.materialdrawer.model.interfaces.ColorfulBadgeable;

import java.util.List;

/**
 * Primary sidebar item (name, icon, badge) whose icon, when given as an address, is loaded with
 * the tag {@link #getInfo()}: the sidebar image loader hands tagged icons (team, player, profile)
 * to the loader that knows how to draw them.
 */
public class CustomUrlPrimaryDrawerItem
        extends BaseDescribeableDrawerItem<CustomUrlPrimaryDrawerItem, CustomUrlPrimaryDrawerItem.ViewHolder>
        implements ColorfulBadgeable<CustomUrlPrimaryDrawerItem> {

    protected StringHolder mBadge;
    protected BadgeStyle mBadgeStyle = new BadgeStyle();

    /**
     * The icon given as an address. Only the sidebar image loader draws it: the drawer's own icon
     * helper (bindViewHelper) would read an address as a content URI.
     */
    protected ImageHolder mUrlIcon;

    /**
     * Tag of the icon for the sidebar image loader; null loads the icon as it is.
     */
    public String getInfo() {
        return null;
    }

    /**
     * The icon from its address; null shows none.
     */
    public CustomUrlPrimaryDrawerItem withIcon(String url) {
        this.mUrlIcon = url == null ? null : new ImageHolder(url);
        return this;
    }

    @Override
    public CustomUrlPrimaryDrawerItem withBadge(StringHolder badge) {
        this.mBadge = badge;
        return this;
    }

    @Override
    public CustomUrlPrimaryDrawerItem withBadge(String badge) {
        this.mBadge = new StringHolder(badge);
        return this;
    }

    @Override
    public CustomUrlPrimaryDrawerItem withBadge(int badgeRes) {
        this.mBadge = new StringHolder(badgeRes);
        return this;
    }

    @Override
    public CustomUrlPrimaryDrawerItem withBadgeStyle(BadgeStyle badgeStyle) {
        this.mBadgeStyle = badgeStyle;
        return this;
    }

    @Override
    public StringHolder getBadge() {
        return mBadge;
    }

    @Override
    public BadgeStyle getBadgeStyle() {
        return mBadgeStyle;
    }

    @Override
    public int getType() {
        return com.mikepenz.materialdrawer.R.id.material_drawer_item_primary;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return com.mikepenz.materialdrawer.R.layout.material_drawer_item_primary;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        Context ctx = viewHolder.itemView.getContext();
        bindViewHelper(viewHolder);

        ImageView iconView = viewHolder.getIconView();
        if (mUrlIcon != null && iconView != null) {
            iconView.setVisibility(View.VISIBLE);
            mUrlIcon.applyTo(iconView, getInfo());
        } else if (getIcon() != null && iconView != null) {
            getIcon().applyTo(iconView, getInfo());
        }

        if (viewHolder.badge != null && viewHolder.badgeContainer != null) {
            if (com.mikepenz.materialize.holder.StringHolder.applyToOrHide(mBadge, viewHolder.badge)) {
                mBadgeStyle.style(viewHolder.badge, getTextColorStateList(getColor(ctx), getSelectedTextColor(ctx)));
                viewHolder.badgeContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badgeContainer.setVisibility(View.GONE);
            }
            if (getTypeface() != null) {
                viewHolder.badge.setTypeface(getTypeface());
            }
        }

        onPostBindView(this, viewHolder.itemView);
    }

    public static class ViewHolder extends BaseViewHolder {
        final View badgeContainer;
        final TextView badge;

        public ViewHolder(@NonNull View view) {
            super(view);
            badgeContainer = view.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_badge_container);
            badge = view.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_badge);
        }

        /**
         * The row's icon view (a protected field of the drawer's holder).
         */
        ImageView getIconView() {
            return icon;
        }
    }
}
