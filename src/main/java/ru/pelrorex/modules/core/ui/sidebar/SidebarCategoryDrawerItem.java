/*
 * Builds a category header row for a material drawer list. The item stores an optional image
 * resource id and text resource id, set through the chained withText and withImage calls. When the
 * list binds the row, the nested view holder pushes those ids into its ImageView and TextView. The
 * holder looks up both views once, when it is created. Binding then sets the row view's tag to the
 * item.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.ui.Views;

class SidebarCategoryDrawerItem extends AbstractDrawerItem<SidebarCategoryDrawerItem, SidebarCategoryDrawerItem.CategoryHeaderViewHolder> {
    /**
     * -1 means "not set": bind skips the matching view, so a reused holder keeps whatever that
     * view showed before.
     */
    private int textResId = -1;
    private int imageResId = -1;

    @Override
    public int getType() {
        // An id resource is returned as the view type, so all category headers share one type and
        // one holder layout.
        return R.id.sidebar_category_header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sidebar_category_header;
    }

    @Override
    public void bindView(CategoryHeaderViewHolder viewHolder, List payloads) {
        viewHolder.bind(imageResId, textResId);
        onPostBindView(this, viewHolder.itemView);
        // Runs after onPostBindView and stores this item as the row view's tag.
        viewHolder.itemView.setTag(this);
    }

    public SidebarCategoryDrawerItem withText(int textId) {
        textResId = textId;
        return this;
    }

    SidebarCategoryDrawerItem withImage(int imageId) {
        imageResId = imageId;
        return this;
    }


    @Override
    public ViewHolderFactory<CategoryHeaderViewHolder> getFactory() {
        // The constructor reference makes a new holder for each inflated header view.
        return CategoryHeaderViewHolder::new;
    }


    static class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;

        CategoryHeaderViewHolder(View itemView) {
            super(itemView);
            this.image = Views.find(itemView, R.id.image);
            this.text = Views.find(itemView, R.id.text);
            // clicks on the text are consumed and do nothing
            text.setOnClickListener(v -> {});
        }

        public void bind(int imageResId, int textResId) {

            if (imageResId != -1)
                image.setImageResource(imageResId);

            if (textResId != -1)
                text.setText(textResId);

            // Clicking the image fires the row's own click handling rather than being handled by
            // the image alone.
            image.setOnClickListener(v -> {
                this.itemView.performClick();
            });
        }
    }

}
