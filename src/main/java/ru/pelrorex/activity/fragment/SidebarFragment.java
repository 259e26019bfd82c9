/*
 * Navigation drawer fragment showing a fixed menu of sections, plus settings and about below a
 * divider. The layout is inflated once and reused by later onCreateView calls. Clicks go to a
 * listener set by the host. The checked row comes from saved state, which stores HomeActivity's
 * current tab number.
 */
package ru.pelrorex.activity.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.common.ImageColoring;
import ru.pelrorex.common.Typefaces;

public class SidebarFragment extends Fragment {

    private ListView mMenuListView;
    private SideBarMenuAdapter mSideBarMenuAdapter;
    /**
     * May be set before or after the view exists; setOnItemClickListener applies it in either
     * case.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private View mLayout;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained layout may still be attached to the previous container. A view can have
        // only one parent, so it is detached before being returned.
        if (mLayout != null) {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }
        } else {
            mLayout = inflater.inflate(R.layout.sidebar_view, container, false);

            mMenuListView = (ListView) mLayout.findViewById(R.id.list_view_menu);

            // Inflated with the list as parent only for layout params and not attached. This one
            // instance is shared as the divider row.
            View divider = inflater.inflate(R.layout.sidebar_list_item_divider, mMenuListView, false);
            mSideBarMenuAdapter = new SideBarMenuAdapter(getActivity(), divider);
            addMenuItemsToAdapter();

            mMenuListView.setAdapter(mSideBarMenuAdapter);
            mMenuListView.setOnItemClickListener(mOnItemClickListener);
            mMenuListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            mMenuListView.setFocusable(false);
            mMenuListView.setFocusableInTouchMode(false);
            // Defaults to row 0 when there is no saved state or the key is absent.
            int currentTabNumber = 0;

            if (savedInstanceState != null) {
                currentTabNumber = savedInstanceState.getInt("SidebarFragment:KEY_CURRENT_TAB_NUMBER", currentTabNumber);
            }

            mMenuListView.setItemChecked(currentTabNumber, true);

        }
        return mLayout;
    }

    private void addMenuItemsToAdapter() {
        if (getActivity() == null) {
            return;
        }
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_matches), R.drawable.ic_menu_match_center));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_tvmatches), R.drawable.ic_menu_tvmatches));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_news), R.drawable.ic_menu_news));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_newsInstant), R.drawable.ic_menu_instant_news));

        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_video), R.drawable.ic_menu_video));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_photo), R.drawable.ic_menu_photo));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_live_broadcast), R.drawable.ic_menu_live));

        // Placeholder with no text or icon at index 7. The adapter draws the divider at position
        // 7, so adding items above it shifts the divider.
        mSideBarMenuAdapter.add(new SampleItem(null, null));

        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_settings), R.drawable.ic_menu_settings));
        mSideBarMenuAdapter.add(getSampleItem(getString(R.string.title_about), R.drawable.ic_menu_about));
    }

    private SampleItem getSampleItem(String text, int drawable) {
        Drawable stateListDrawable = ImageColoring.getStateListDrawable(getActivity(), drawable, 2131558624);
        return new SampleItem(text, stateListDrawable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Requires a HomeActivity host. Negative tab numbers are not saved, so the restore falls
        // back to 0.
        int currentTabNumber = ((HomeActivity) getActivity()).getCurrentTabNumber();
        if (currentTabNumber >= 0) {
            outState.putInt("SidebarFragment:KEY_CURRENT_TAB_NUMBER", currentTabNumber);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        if (mMenuListView != null) {
            mMenuListView.setOnItemClickListener(mOnItemClickListener);
        }
    }

    private static class SideBarMenuAdapter extends ArrayAdapter<SampleItem> {
        private final LayoutInflater mInflater;
        private final Typeface mTypeFace;
        private final View mDivider;

        public SideBarMenuAdapter(Context context, View divider) {
            super(context, 0);
            mInflater = LayoutInflater.from(context);
            mTypeFace = getTypeface(context);
            mDivider = divider;
        }

        private Typeface getTypeface(Context context) {
            return Typefaces.get(context, "Roboto-Light");
        }

        /**
         * Two view types: the divider and ordinary menu rows.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // ListView recycles only view types that are zero or greater, so the divider's
            // negative type keeps it from being passed back as convertView.
            return position == 7 ? Integer.MIN_VALUE : 1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // Returns the shared divider view for position 7, ignoring convertView.
            if (position == 7) {
                return mDivider;
            }

            // Reuses the recycled row when one is given; otherwise a new row is inflated.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.sidebar_list_item, parent, false);
            } else {
                view = convertView;
            }

            SampleItem item = getItem(position);

            ImageView iconImageView = (ImageView) view.findViewById(R.id.icon);
            iconImageView.setImageDrawable(item.iconDrawable);

            TextView tagTextView = (TextView) view.findViewById(R.id.tag);
            tagTextView.setTypeface(mTypeFace);
            tagTextView.setText(item.tag);

            return view;
        }
    }


    /**
     * Label and icon for one menu row; both are null for the divider placeholder.
     */
    private static class SampleItem {
        private final String tag;
        public final Drawable iconDrawable;

        public SampleItem(String tag, Drawable iconDrawable) {
            this.tag = tag;
            this.iconDrawable = iconDrawable;
        }

    }
}
