/*
 * A sidebar row that shows a group title and icon from resources and is drawn with the
 * sidebar_category_header layout. The builder methods store the resource ids, bindView hands them
 * to the view holder, and -1 means the id is unset, so that view is left untouched. The holder
 * makes the image forward its taps to the whole row, while taps on the title text stop there.
 * GroupedSidebarAdapter builds one of these as a non-selectable first row.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

import ru.pelrorex.modules.core.R;

/**
 *
 * Заголовок группы элементов с логотипом
 *
 */

class SidebarGroupNameDrawerItem
        extends
    AbstractDrawerItem<SidebarGroupNameDrawerItem,
                       SidebarGroupNameDrawerItem.SidebarGroupNameViewHolder>
{

    /**
     * -1 is the unset marker that bind checks before applying a resource.
     */
    private @StringRes int textResId = -1;
    private @DrawableRes int imageResId = -1;

    @Override
    public int getType() {
        // This id keeps these rows in their own RecyclerView view type, so they never share
        // holders with other drawer rows.
        return R.id.sidebar_category_header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sidebar_category_header;
    }

    @Override
    public void bindView(SidebarGroupNameViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.bind(imageResId, textResId);
        // The item is stored as the row view's tag after binding, so code holding only the view
        // can get back to the item.
        onPostBindView(this, holder.itemView);
        holder.itemView.setTag(this);
    }

    public SidebarGroupNameDrawerItem withText(@StringRes int textResId) {
        this.textResId = textResId;
        return this;
    }

    SidebarGroupNameDrawerItem withImage(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    @Override
    public SidebarGroupNameViewHolder getViewHolder(View v) {
        return new SidebarGroupNameViewHolder(v);
    }

    @Override
    @NonNull
    public String toString() {
        return "{ group name, id: " + getIdentifier() + " }";
    }

    static class SidebarGroupNameViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView image;

        SidebarGroupNameViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);

            text.setOnClickListener(l -> {
                // NOOP чтобы не шло нажатие на нижний уровень
            });
        }

        public void bind(@DrawableRes int imageResId, @StringRes int textResId) {

            if (imageResId != -1) {
                image.setImageResource(imageResId);
            }

            if (textResId != -1) {
                text.setText(textResId);
            }

            // Tapping the icon counts as tapping the row itself. The text has its own empty click
            // listener, so it consumes its taps instead.
            image.setOnClickListener(v -> itemView.performClick());
        }
    }
}
