/*
 * Shows tournaments grouped by country in an expandable RecyclerView built on the bignerdranch
 * ExpandableRecyclerAdapter. The library gets the parent list in the constructor and decides which
 * rows are parents and which are children. The bind methods cast every parent to TournamentCountry
 * and every child to Tournament, so the list must hold only those types. Parent and child rows
 * inflate the same favorite-item layout but fill it differently: parents show a country flag,
 * country name and expand arrow, children only a tournament name and favorite star. Taps on child
 * rows go to the Listener set through setListener.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.List;

import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.match.legacy.entities.TournamentCountry;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class TournamentsExpendableAdapter extends ExpandableRecyclerAdapter<TournamentsExpendableAdapter.ParentHolder, TournamentsExpendableAdapter.ChildHolder> {

    /**
     * Parent rows take the view with the star id as an ImageView named arrow, so that element of
     * the layout must be an ImageView for the cast to hold.
     */
    public static class ParentHolder extends ParentViewHolder {
        protected ImageView image;
        protected ImageView circleImage;
        protected TextView name;
        protected ImageView arrow;

        public ParentHolder(View view) {
            super(view);

            circleImage = (ImageView) view.findViewById(R.id.circle_image);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            arrow = (ImageView) view.findViewById(R.id.star);

        }
    }

    @Override
    public ParentHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, parentViewGroup, false);
        return new ParentHolder(view);
    }

    /**
     * Child rows look up both image views only so binding can hide them. The star is held as a
     * plain View because only its selected state is set.
     */
    public static class ChildHolder extends ChildViewHolder {
        protected ImageView image;
        protected ImageView circleImage;
        protected TextView name;
        protected View star;

        public ChildHolder(View view) {
            super(view);

            circleImage = (ImageView) view.findViewById(R.id.circle_image);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            star = view.findViewById(R.id.star);
        }
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, childViewGroup, false);
        return new ChildHolder(view);
    }

    @Override
    public void onBindParentViewHolder(ParentHolder parentViewHolder, int position, Object parentObject) {
        // Flag and name both come from resource ids on Country, so setText here uses the
        // string-resource overload.
        final TournamentCountry tournaments = (TournamentCountry) parentObject;
        final Country country = tournaments.getCountry();

        ViewUtils.showHide(parentViewHolder.image, parentViewHolder.circleImage);
        parentViewHolder.image.setImageResource(country.flagResId);
        parentViewHolder.name.setText(country.nameResId);
        // In group rows the layout's star slot becomes an expand-arrow drawable.
        parentViewHolder.arrow.setImageResource(R.drawable.ic_arrow_expand);
    }

    @Override
    public void onBindChildViewHolder(ChildHolder childViewHolder, int position, Object childObject) {
        final Tournament tournament = (Tournament) childObject;
        // INVISIBLE keeps the space both images take in the layout, so child names start at the
        // same offset as the country name in parent rows.
        childViewHolder.image.setVisibility(View.INVISIBLE);
        childViewHolder.circleImage.setVisibility(View.INVISIBLE);

        childViewHolder.name.setText(tournament.getName());
        childViewHolder.star.setSelected(tournament.isFavorite());
        // The reported position is the one passed in by the expandable adapter, not an index
        // into a tournament list. The listener is read at click time, so it must be set before a
        // tap.
        childViewHolder.itemView.setOnClickListener(v -> listener.onItemClick(tournament, position));
    }

    /**
     * The parent list goes straight to the library adapter, which builds the parent and child rows
     * from it.
     */
    public TournamentsExpendableAdapter(Context context, List<ParentObject> parentItemList) {
        super(context, parentItemList);
        LayoutInflater.from(context);
    }

    private Listener listener;

    public interface Listener {

        void onItemClick(Tournament tournament, int position);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
