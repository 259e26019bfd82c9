/*
 * Feeds a statistics table with one of three player rankings (scorers, assistants or snappers),
 * chosen by currentState. getCount, getItem, getView and getItems all switch on that state to pick
 * a list. setCurrentState, which also notifies, is how the table flips between rankings. Each row
 * shows the name and team with HTML rendered plus the stat value, and tapping it opens
 * PlayerInfoActivity for that player in categoryId. The addTo methods append and notify, while the
 * plain setters swap lists without notifying.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.player.PlayerInfoActivity;
import ru.pelrorex.api.tournament.object.TopData;

public class StatTopsAdapter extends BaseAdapter {

    /**
     * Values for currentState; each selects which of the three lists the adapter serves.
     */
    public static final int ACTIVE_SCORERS = 1;
    public static final int ACTIVE_ASSISTANTS = 2;
    public static final int ACTIVE_SNAPPERS = 3;

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<TopData> scorers = new ArrayList<TopData>();
    private ArrayList<TopData> assistants = new ArrayList<TopData>();
    private ArrayList<TopData> snappers = new ArrayList<TopData>();
    /**
     * Scorers are shown until setCurrentState selects another list.
     */
    private int currentState = ACTIVE_SCORERS;
    /**
     * Fixed at construction and sent to the player screen on every row tap.
     */
    private int categoryId;

    public StatTopsAdapter(Activity activity, int categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        setInflater(LayoutInflater.from(activity));
    }

    @Override
    public int getCount() {
        // Stays 0 when the selected list is null or the state matches none of the three constants,
        // so the table shows no rows.
        int count = 0;

        switch (getCurrentState()) {
            case ACTIVE_SCORERS:
                count = getScorers() == null ? 0 : getScorers().size();
                break;
            case ACTIVE_ASSISTANTS:
                count = getAssistants() == null ? 0 : getAssistants().size();
                break;
            case ACTIVE_SNAPPERS:
                count = getSnappers() == null ? 0 : getSnappers().size();
                break;
        }

        return count;
    }

    @Override
    public TopData getItem(int position) {
        TopData topData;

        switch (getCurrentState()) {
            case ACTIVE_SCORERS:
                topData = getScorers().get(position);
                break;
            case ACTIVE_ASSISTANTS:
                topData = getAssistants().get(position);
                break;
            case ACTIVE_SNAPPERS:
                topData = getSnappers().get(position);
                break;
            default:
                // An unknown state yields an empty TopData instead of an exception.
                topData = new TopData();
                break;
        }

        return topData;
    }

    @Override
    public long getItemId(int position) {
        // Position-based, so the same id refers to different players once the state changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopData topItem = null;

        switch (getCurrentState()) {
            case ACTIVE_SCORERS:
                topItem = getScorers().get(position);
                break;
            case ACTIVE_ASSISTANTS:
                topItem = getAssistants().get(position);
                break;
            case ACTIVE_SNAPPERS:
                topItem = getSnappers().get(position);
                break;
        }

        final TopData item = topItem;
        ItemHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.stat_tops_table_row, null);

            holder = new ItemHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tvTopStatPlayerName);
            holder.team = (TextView) convertView.findViewById(R.id.tvTopStatPlayerTeam);
            holder.value = (TextView) convertView.findViewById(R.id.tvTopStatValue);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.position = position;
        holder.name.setText(Html.fromHtml(item.getName()));
        holder.team.setText(Html.fromHtml(item.getTeamName()));
        holder.value.setText(String.valueOf(item.getValue()));

        // Set again on every bind because a recycled row would otherwise keep a listener holding
        // the previous item; a row first shown for position 0 and reused for position 7 must open
        // the player at 7.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playerIntent = new Intent(activity, PlayerInfoActivity.class);

                // Player id, display name and category travel under these literal string keys,
                // which the receiving screen has to read with the same strings.
                playerIntent.putExtra("PlayerInfoFragment:KEY_PLAYER_ID", item.getId());
                playerIntent.putExtra("PlayerInfoFragment:KEY_CONTENT_TITLE", item.getName());
                playerIntent.putExtra("PlayerInfoFragment:KEY_CATEGORY_ID", categoryId);

                activity.startActivity(playerIntent);
            }
        });

        return convertView;
    }

    /**
     * Appends even while another ranking is showing; the notification only changes what is on
     * screen if scorers are the current state.
     */
    public void addToScorers(ArrayList<TopData> scorers) {
        for (TopData contentData : scorers) {
            this.getScorers().add(contentData);
        }

        notifyDataSetChanged();
    }

    public void addToAssistants(ArrayList<TopData> assistants) {
        for (TopData contentData : assistants) {
            this.getAssistants().add(contentData);
        }

        notifyDataSetChanged();
    }

    public void addToSnappers(ArrayList<TopData> snappers) {
        for (TopData contentData : snappers) {
            this.getSnappers().add(contentData);
        }

        notifyDataSetChanged();
    }

    public ArrayList<TopData> getItems() {
        // Returns null when the state matches none of the constants.
        ArrayList<TopData> result = null;

        switch (getCurrentState()) {
            case ACTIVE_SCORERS:
                result = this.getScorers();
                break;
            case ACTIVE_ASSISTANTS:
                result = this.getAssistants();
                break;
            case ACTIVE_SNAPPERS:
                result = this.getSnappers();
                break;
        }

        return result;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself disabled, so the list's own selection and item-click handling
        // do not apply; taps are handled by the listener set on each row view in getView.
        return false;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public ArrayList<TopData> getScorers() {
        return scorers;
    }

    public void setScorers(ArrayList<TopData> scorers) {
        // Unlike the addTo methods, the setters do not call notifyDataSetChanged, so the table
        // keeps its old rows until something else notifies.
        this.scorers = scorers;
    }

    public ArrayList<TopData> getAssistants() {
        return assistants;
    }

    public void setAssistants(ArrayList<TopData> assistants) {
        this.assistants = assistants;
    }

    public ArrayList<TopData> getSnappers() {
        return snappers;
    }

    public void setSnappers(ArrayList<TopData> snappers) {
        this.snappers = snappers;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        // Notifies so the list re-queries getCount and getView against the newly selected list.
        notifyDataSetChanged();
    }

    static class ItemHolder {
        int position = 0;
        TextView name;
        TextView team;
        TextView value;
    }
}
