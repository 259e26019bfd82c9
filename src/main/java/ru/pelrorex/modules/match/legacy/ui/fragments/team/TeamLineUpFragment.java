/*
 * Shows a team's line-up as a list, with a trainer section added on top when team details are
 * already known. executeRequest runs a line-up task for the team's category and tag, and onEvent
 * puts the returned items into the adapter. Team details reach this fragment through the Observer
 * callback, which is registered in onCreate and removed in onDestroy; update only stores them and
 * redraws nothing. So trainers appear only if the details arrived before the line-up result.
 * Tapping a row opens the player screen for that row's id.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.FlagExtensions;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamLineUpFragmentTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.team.TeamLineUpAdapter;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamLineUpTrainerItem;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

@Deprecated
public class TeamLineUpFragment extends TeamFragmentBase implements Observer, BaseAdapter.OnItemClickListener {

    @Inject Provider<TeamLineUpFragmentTask> tasks;
    @Inject ImageLoader imageLoader;

    private long tagId;
    private long categoryId;
    /**
     * Token of the latest line-up request; onEvent ignores events carrying any other token, so
     * only the newest request can fill the list.
     */
    private int taskToken;

    private TeamLineUpAdapter adapter;

    /**
     * Last value pushed by the team-info observable; null until the first update call.
     */
    private TeamInfo teamInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagId = getTeamTagId();
        categoryId = getCategoryId();

        adapter = new TeamLineUpAdapter(getActivity(), adapterCallback);
        adapter.setOnItemClickListener(this);

        // Paired with deleteObserver in onDestroy so the observable stops holding and calling this
        // fragment once it is destroyed.
        getTeamInfo().addObserver(this);
    }

    @Override
    public void onDestroy() {
        adapter.setOnItemClickListener(null);

        getTeamInfo().deleteObserver(this);

        super.onDestroy();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void executeRequest(boolean force) {
        // The provider yields a task for each request, configured here with category and tag; the
        // force flag is not used.
        TeamLineUpFragmentTask task = tasks.get();
        task.withParams(categoryId, tagId);
        taskToken = executor.execute(new ITask[] { task });
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamLineUpFragmentTask.Event event) {
        // Results of earlier, superseded requests are dropped here.
        if (taskToken != event.getToken()) return;
        // When handleEvent returns true, the event counts as consumed and the list is left as is.
        if (handleEvent(event)) return;

        List<Item> items = (List) event.getValue();
        // An empty result only switches the zero view and leaves the adapter's current items in
        // place.
        boolean notEmpty = items.size() > 0;
        updateZeroView(notEmpty);
        if (notEmpty) {
            adapter.setItems(items);
            // Trainers are added only if team details were cached before this result arrived;
            // update does not add them later.
            if (teamInfo != null) {
                addTrainers(teamInfo);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only caches the value, which must be a TeamInfo or the cast throws; nothing is redrawn
        // here.
        teamInfo = (TeamInfo) data;
    }

    /**
     * Builds a section header followed by one item per trainer and inserts them at position 0,
     * above the line-up; for example, two trainers insert three items. Nothing is added when the
     * trainer array is null or empty.
     */
    private void addTrainers(TeamInfo teamInfo) {
        TeamInfo.Trainer[] trainers = teamInfo.getTrainers();
        if (CollectionUtils.emptyOrNull(trainers)) return;

        List<Item> items = new ArrayList<Item>();
        String text = resources.getString(R.string.trainer);
        items.add(new TeamLineUpSectionItem(text));
        // Passing false means the latin name is never used here, so every trainer is shown by
        // getName.
        for (int i = 0; i < trainers.length; i++) items.add(buildItem(trainers[i], false));

        adapter.insertItems(items, 0);
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public String getScreenName() {
        TeamInfo teamInfo = this.teamInfo;
        // Returns null until team details are cached; otherwise the team id fills the %d in the
        // path.
        return teamInfo != null ? Screens.withId("team/%d/squad", teamInfo.getId()) : null;
    }

    /**
     * The latin name is used only when useLatinName is true and it has non-blank text, which is
     * trimmed and converted from HTML; otherwise the plain name is used. Photo and flags are
     * copied onto the item as given.
     */
    private static TeamLineUpTrainerItem buildItem(TeamInfo.Trainer trainer, boolean useLatinName) {
        TeamLineUpTrainerItem trainerItem = new TeamLineUpTrainerItem();
        String latinName = !useLatinName ? null : trainer.getLatinName();

        CharSequence name = null;
        if (latinName != null && TextUtils.getTrimmedLength(latinName) > 0) {
            name = ru.pelrorex.modules.utils.text.TextUtils.fromHtml(latinName.trim());
        }

        if (name == null) name = trainer.getName();
        trainerItem.setName(name);
        trainerItem.setLogoUrl(trainer.getPhoto());
        trainerItem.setFlagIds(FlagExtensions.toFlagIds(trainer.getFlags()));

        return trainerItem;
    }

    private TeamLineUpAdapter.Callback adapterCallback = new TeamLineUpAdapter.Callback() {
        @Override
        public void loadPlayerLogo(String photo, ImageView imageView) {
            imageLoader.loadSmallPlayerLogo(photo, imageView);
        }
    };

    @Override
    public void onItemClick(View view, int position, Object o) {
        // Clicks that arrive while the fragment has no activity are ignored.
        if (getActivity() == null) return;

        PlayerActivity.start(getActivity(), adapter.getItem(position).getId());
    }
}
