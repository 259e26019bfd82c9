/*
 * Shows a team page. onCreate reads the tag id and start tab from the intent, and wraps any
 * TeamInfo retained across a configuration change in an InfoObservable. loadDataOnStart either
 * binds that retained info or runs a TeamInfoTask through the executor and keeps its token.
 * onEvent accepts only the matching successful result, stores it and binds it. bind builds the
 * header and the tab fragments once per instance, and categoryId survives a restore through the
 * saved-state bundle.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.tasks.FavoriteTask;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Events;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.Stadium;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamInfoTask;
import ru.pelrorex.modules.match.legacy.ui.activities.base.TagActivityBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.team.TeamCalendarFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.team.TeamFeedFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.team.TeamFragmentBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.team.TeamLineUpFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.team.TeamStatFragment;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;
import ru.pelrorex.modules.match.legacy.util.InfoObservable;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Активити для отображения страницы команды
 */
@Deprecated
public class TeamActivity extends TagActivityBase implements TeamFragmentBase.Callback {

	@Inject protected Gson json;
	@Inject protected AssetHelper assetHelper;
	/**
	 * A provider rather than a task, so a task is requested from it on each load.
	 */
	@Inject protected Provider<TeamInfoTask> infoTasks;

	/**
	 * From the "tagId" extra, or -1 when the extra is absent.
	 */
	private long tagId;
	/**
	 * The team's sport id, taken from loaded info or from saved state. It is 0 until one of them
	 * sets it.
	 */
	private long categoryId;

	/**
	 * From the "tabId" extra, or -1 when absent. It is applied only on a clean start.
	 */
	private int startTabId;
	private boolean isWide;

	/** Информация о команде */
	private TeamInfo teamInfo;

	/**
	 * The token of the last submitted info task. onEvent drops events that carry any other token.
	 */
	private int infoTaskToken;

	/** Стэйт команды */
	private InfoObservable<TeamInfo> teamInfoObservable;
	/**
	 * True only when onCreate got no saved state.
	 */
	private boolean isCleanStart;
	/**
	 * Keeps bind from setting up the header and tabs more than once.
	 */
	private boolean binded;

	@Override
	public long getTagId() {
		return tagId;
	}

	@Override
	public long getCategoryId() {
		return categoryId;
	}

	@Override
	public InfoObservable<TeamInfo> getTeamInfoObservable() {
		return teamInfoObservable;
	}

	/**
	 * Passes the current TeamInfo, possibly null, to the next instance, which onCreate reads back
	 * through getLastCustomNonConfigurationInstance.
	 */
	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return teamInfoObservable.get();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		tagId = intent.getLongExtra("tagId", -1);
		startTabId = intent.getIntExtra("tabId", -1);

		// The cast holds because the retained object is always a TeamInfo or null. Null leaves the
		// observable empty, which forces a load.
		teamInfoObservable = new InfoObservable<>((TeamInfo) getLastCustomNonConfigurationInstance());

		if (savedInstanceState != null) {
			categoryId = savedInstanceState.getLong("state_category_id", 0);
		} else {
			isCleanStart = true;
		}

		isWide = getResources().getBoolean(R.bool.wide_screen);

		// The intent values and isWide are set before super.onCreate, so overrides such as
		// getTagId already return them if the base class calls them from there.
		super.onCreate(savedInstanceState);
		setTitle(R.string.team);
		setContentView(R.layout.activity_team);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracks only when info is present. The first tracking after a load happens in onEvent.
		if (teamInfoObservable.get() != null) {
			trackScreenOnResume();
		}
	}

	@Override
	protected void inject(Injector injector) {
		((LegacyMatchComponent) injector.component()).inject(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putLong("state_category_id", categoryId);
	}

	@Override
	protected void loadDataOnStart() {
		if (teamInfoObservable.get() != null) {
			bind(teamInfoObservable.get());
		} else {
			// Nothing is retained, so a fresh task is submitted. Its result arrives in onEvent.
			infoTaskToken = executor.execute(infoTasks.get().withParams(tagId));
		}
	}

	@Override
	protected void prepareFavoriteTask(FavoriteTask task) {
		// The same literal 1 is used here, in buildFavorite and in getAnalyticsFavoriteEvent, so
		// change them together.
		task.withParams(1, tagId);
	}

	@Override
	protected Favorite buildFavorite() {
		// Assumes the info has loaded. A null value would throw on the next line.
		TeamInfo info = teamInfoObservable.get();
		return FavoriteFactory.newInstance(1, info.getSportId(), info.getId(), info.getName(), CollectionUtils.array(info.getFlagId()), info.getTagId(), info.getLogo());
	}

	@Override
	protected String getAnalyticsFavoriteEvent() {
		return Events.getAddFavoriteEvent(1);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TeamInfoTask.Event event) {
		if (infoTaskToken != event.getToken()) {
			return;
		}

		// On error nothing is bound, so the page stays without data.
		if (event.isError()) {
			return;
		}

		teamInfo = event.getValue();
		if (teamInfo != null) {
			// Updates categoryId so that onSaveInstanceState stores the loaded sport id.
			categoryId = teamInfo.getSportId();
			teamInfoObservable.set(teamInfo);

			bind(teamInfo);

			trackScreenOnLoad(Screens.TagScreenType.TEAM, startTabId, teamInfo.getId());
		}
	}

	private void bind(TeamInfo teamInfo) {
		if (!binded) {
			bindHeader(teamInfo);
			onDataLoaded();
			initTabsAndPager(isCleanStart);
			binded = true;
		}
	}

	private void initTabsAndPager(boolean isCleanStart) {
		TeamFragmentBase[] fragments = buildFragments();
		// Selects the first fragment whose tab id equals startTabId. For example, a match on
		// TeamCalendarFragment selects index 2. With no match the selection is left unchanged.
		if(isCleanStart) {
			for (int i = 0; i < fragments.length; i++) {
				if (fragments[i].getTabId() == startTabId){
					setTabSelection(i);
					break;
				}
			}
		}
		Integer position = !isWide ? 0 : null; // Not to deliver position on tablets
		initTabsAndPager(buildAdapter(fragments), position);
	}

	private void bindHeader(TeamInfo tagInfo) {
		View header = findViewById(R.id.collapsingToolbar);
		// Layouts without collapsingToolbar skip the whole header.
		if (header != null) {
			((TextView) Views.find(header, R.id.headerTitle)).setText(tagInfo.getName());
			((TextView) Views.find(header, R.id.headerSubtitle)).setText(buildSubtitle(getResources(), tagInfo));

			ImageView logo = Views.find(header, R.id.headerLogo);
			imageLoader.loadTeamLogo(tagInfo.getLogo(), logo);

			ImageView background = Views.find(header, R.id.headerBackground);
			// Hockey teams get their own placeholder. Every other sport uses the football one.
			int placeholderId = Categories.isHockey(tagInfo.getSportId()) ? R.drawable.bg_hockey_team : R.drawable.bg_football_tag;
			loadBackground(background, tagInfo.getBgImage(), placeholderId);

			// Если это клуб, подгрузим флаги страны
			if (CollectionUtils.hasNot(assetHelper.getNationalTeams(), tagInfo.getId())) {
				// No flag is shown when readFlag returns null.
				Bitmap flagBmp = assetHelper.readFlag(tagInfo.getFlagId());
				if (flagBmp != null) {
					ImageView flagView = Views.find(header, R.id.headerFlag);
					flagView.setImageBitmap(flagBmp);
				}
			}
		}
	}

	private TeamFragmentBase[] buildFragments() {
		Bundle bundle = new Bundle();
		// Only the feed fragment receives the team info argument; it is the first tab.
		bundle.putParcelable("team_info_arg", teamInfo);

		TeamFeedFragment feedFragment = new TeamFeedFragment();
		feedFragment.setArguments(bundle);

		// The tab order is feed, line-up, calendar, stats. These indices are what setTabSelection
		// receives.
		return CollectionUtils.array(feedFragment, new TeamLineUpFragment(), new TeamCalendarFragment(), new TeamStatFragment());
	}

	private static CharSequence buildSubtitle(Resources resources, TeamInfo info) {
		SpannableStringBuilder result = new SpannableStringBuilder();
		Country country = Countries.get(info.getFlagId());

		// The country is left out when it is unknown, or when its name equals the team name, as
		// with a national team.
		if (country != Country.NO_INFO) {
			String countryName = resources.getString(country.nameResId);
			if (!TextUtils.equals(info.getName(), countryName)) {
				result.append(countryName);
			}
		}

		// Team стадион
		Stadium stadium = info.getStadium();
		if (stadium != null) {
			// Example: with country "Spain" and a stadium, from=5, " | " fills 5..8 and is tinted
			// white20, then the stadium name follows. With no country the separator is skipped.
			int from = result.length();
			if (from > 0) {
				result.append(" | ");
				result.setSpan(new ForegroundColorSpan(resources.getColor(R.color.white20)), from, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			result.append(stadium.getName());
		}

		return result;
	}

}
