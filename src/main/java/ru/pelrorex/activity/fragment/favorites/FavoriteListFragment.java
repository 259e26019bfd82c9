/*
 * Shows the user's saved favourite teams, players and tournaments in three tabs, filtered by a
 * sport category (208 is football and 209 is hockey, per initCategories) picked from the action
 * bar's list navigation. Each tab maps to a FavoriteType. Switching tabs swaps the list adapter
 * and reloads items from that type's provider for mCurrentCategory, keeping a scroll position per
 * tab. Teams and players are added through a search field placed in the action bar: suggestions
 * arrive from SearchSuggestionTask and a chosen one is stored by AddToFavouritesTask. Tournaments
 * are added through two chained dialogs, type then tournament, fed by a list loaded once per
 * category on a background thread.
 */
package ru.pelrorex.activity.fragment.favorites;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.BaseFavoriteSectionFragment;
import ru.pelrorex.adapter.CategoriesMenuAdapter;
import ru.pelrorex.adapter.CommonStringAdapter;
import ru.pelrorex.adapter.PlayerFavoriteAdapter;
import ru.pelrorex.adapter.SearchAutoCompleteAdapter;
import ru.pelrorex.adapter.StatisticsTournamentsAdapter;
import ru.pelrorex.adapter.TeamCommonDataAdapter;
import ru.pelrorex.adapter.TournamentsCommonDataAdapter;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.TournamentTypesShort;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.tournament.object.PlayerShortData;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.AddToFavouritesTask;
import ru.pelrorex.common.LoadPlayerInfoTask;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.OutputUtils;
import ru.pelrorex.common.SearchSuggestionTask;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.common.Views;
import ru.pelrorex.common.cache.AllTournamentsProvider;
import ru.pelrorex.common.cache.BaseProvider;
import ru.pelrorex.common.cache.FavoritePlayerProvider;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.common.cache.FavoriteType;
import ru.pelrorex.common.cache.UserTournamentsProvider;
import ru.pelrorex.common.objects.SearchSuggestionItem;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;
import ru.pelrorex.push.util.GoogleApiUtils;
import ru.pelrorex.service.PushSyncTriggerService;

public class FavoriteListFragment extends BaseFavoriteSectionFragment {

	/**
	 * Created on the first search and reused after that; prepareAutoCompleteAdapter clears it at
	 * the start of each later search.
	 */
	private SearchAutoCompleteAdapter autoCompleteAdapter;

    private PlayerFavoriteAdapter playersAdapter;
    private TournamentsCommonDataAdapter tournamentsAdapter;
    /**
     * Injected in onCreate; get() is called wherever a teams provider is needed.
     */
    protected Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider;
    private TeamCommonDataAdapter teamsAdapter;

    /**
     * Receives the category id on every setCategoryId call.
     */
    private CenterTournamentsParams params = new CenterTournamentsParams();
    /**
     * One Tab per FavoriteType value in ordinal order, so tabs[type.ordinal()] is the tab for a
     * type; each tab keeps its own scroll position across switches.
     */
    private Tab[] tabs;

    private Button teamsButton;
    private Button playersButton;
    private Button tournamentsButton;
    private View playerHeader;
    /**
     * Null until the first onResume selects the teams tab; doContent, the search helpers and
     * removeAlreadyAddedTournaments read currentTab.type and so need a tab selected.
     */
    private Tab currentTab;
    private SearchSuggestionTask searchTask;
    private List<CategoryData> matchCenterCategories;
    private CommonStringAdapter tournamentTypesAdapter;
    private StatisticsTournamentsAdapter allTournamentsAdapter;
    private AlertDialog tournamentTypesDialog;
    private AlertDialog tournamentsDialog;
    /**
     * Null means not yet loaded for the current category; onNavigationItemSelected resets it to
     * null, and removeAlreadyAddedTournaments shrinks it in place.
     */
    private List<TournamentShortData> allTournaments;
    /**
     * Subset of allTournaments for the type picked in the first dialog; the second dialog's
     * adapter and click handler both index into it.
     */
    private List<TournamentShortData> allTournamentsByType;
    private ProgressDialog loadingDialog;
    /**
     * 208 or 209; every change goes through setCategoryId, which also persists it.
     */
    protected int mCurrentCategory;
    protected DefaultPreferences mDefaultPrefs;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Injection has to run first, because mFavoriteTeamsProvider and mDefaultPrefs are used
        // later.
        getApp().component().inject(this);
		setClassName(getClass().getSimpleName());
        setCategoryIdKeyPreference("FavoritesListFragment:category_id");
        // With no saved value the screen starts on category 208 (football).
        setCategoryId(getPreference().getInt("FavoritesListFragment:category_id", 208));

		// Inflated once with no parent; displayFavouritePlayers adds it as a list header and the
		// teams and tournament tabs remove it.
		playerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.match_center_player_header, null);

		setHasOptionsMenu(true);
		// Tabs must exist before onResume picks the first one.
		this.tabs = buildTabs();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the empty-state image before the view is registered as the list's empty view.
        ivEmptyData.setBackgroundResource(R.drawable.icon_empty_subs);
        setListViewEmptyView(ivEmptyData);
        return view;
	}

	@Override
	public void onResume() {
		super.onResume();
        super.disablePTR();
		// Only the first resume selects the teams tab, which also loads content and ends any
		// search. Later resumes keep the tab the user left.
		if(currentTab == null) {
			onTabClick(FavoriteType.TEAMS, teamsButton, tournamentsButton, playersButton);
		}
		setNavigationMenu();
	}

    @Override
    public void onPause() {
        super.onPause();
        // false restores the action bar from search mode without rebuilding the category list
        // navigation.
        endSearch(false);
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	   inflater.inflate(R.menu.favorite_menu, menu);
	   // Runs before super so that exactly one add action is visible: the tournament one on
	   // tournament tabs and the search one elsewhere. With no tab yet, both stay as the menu
	   // resource declares them.
	   processMenu(menu);
	   super.onCreateOptionsMenu(menu, inflater);
	}

	private void processMenu(Menu menu) {
		if (menu != null) {
			MenuItem item = menu.findItem(R.id.action_menu_add_item);
			MenuItem addT = menu.findItem(R.id.action_menu_add_tournament);
			if (item != null && addT != null && currentTab != null) {
				FavoriteType type = currentTab.type;
				if (type == FavoriteType.TOURNAMENTS_FOOTBALL || type == FavoriteType.TOURNAMENTS_HOCKEY) {
					item.setVisible(false);
					addT.setVisible(true);
				} else {
					item.setVisible(true);
					addT.setVisible(false);
				}
			}
		}
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true; any other id returns false so the host can handle it.
        boolean result = true;
        switch (item.getItemId()) {
        	case R.id.action_menu_add_item:
        		requestSearch(item);
        		break;
        	case R.id.action_menu_add_tournament:
        		processAddMenuItemClickedTournaments();
        		break;
            default:
            	result = false;
        }
        return result;
    }

	private void processAddMenuItemClickedTournaments() {
		// The first tap in a category loads the full tournament list. Later taps reuse the cached
		// list until a category change clears it.
		if (allTournaments == null) {
			doGetAllTournaments();
		} else {
			openTypeChooserDialog();
		}
	}

	private void requestSearch(MenuItem item) {
    	// Hidden while the search field is shown; endSearch invalidates the menu so processMenu
    	// shows it again.
    	item.setVisible(false);
    	final AutoCompleteTextView autoCompleteTextView = initSearch();
    	// initSearch returns null when the fragment is detached, and nothing else is set up.
    	if (autoCompleteTextView != null) {
    		prepareAutoCompleteAdapter();
    		
    		autoCompleteTextView.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Queries only once the text meets the field's filter threshold and is
					// non-empty. Each qualifying edit starts a new task, which cancels the
					// previous one first.
					if (autoCompleteTextView.enoughToFilter() && !TextUtils.isEmpty(s)) {
						newSearchTask(s.toString());
					}
				}
			});
    		autoCompleteTextView.setAdapter(autoCompleteAdapter);
    		autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
					SearchSuggestionItem item = (SearchSuggestionItem) parent.getItemAtPosition(position);
					// Search mode ends, restoring the action bar, keyboard and menu, before the
					// chosen suggestion is stored.
					endSearch();
					addSearchSuggestionToFavourites(item);
				}
			});
    	}
	}

    private void addSearchSuggestionToFavourites(SearchSuggestionItem item) {
        if (getActivity() != null) {
            // A suggestion with an empty type is treated as a player and needs a further load; any
            // non-empty type is treated as a team built directly from the suggestion.
            if (TextUtils.isEmpty(item.getType())) {
                addSuggestedPlayerToFavourites(item);
            } else {
                addSuggestedTeamToFavourites(item);
            }
        }
    }

    private void addSuggestedPlayerToFavourites(SearchSuggestionItem item) {
        // Loads the full PlayerShortData for the suggestion. The progress bar shows on start and
        // hides on success or error, and a new FavoritePlayerProvider is built for each add.
        new LoadPlayerInfoTask(item, new LoadPlayerInfoTask.OnLoadCompleteListener() {
            @Override
            public void apply(PlayerShortData result) {
                // Skips the add if the fragment detached while loading.
                if (getActivity() != null) {
                    hideProgressBar();
                    FavoritePlayerProvider provider = new FavoritePlayerProvider(getActivity());
                    addToFavourites(provider, result);
                }
            }

            @Override
            public void onError() {
                hideProgressBar();
                if (getActivity() != null) {
                    ((BaseAppActivity)getActivity()).showErrorToast();
                }
            }

            @Override
            public void onStart() {
                showProgressBar();
            }
        }).start();
    }

    private void addSuggestedTeamToFavourites(SearchSuggestionItem item) {
        // The team favourite is built from the suggestion's category id, tag id and tag name.
        SidebarFavoriteTeam team = new SidebarFavoriteTeam();
        team.setCategoryId(item.getCategoryId());
        team.setTagId(item.getTagId());
        team.setName(item.getTagName());
        addToFavourites(mFavoriteTeamsProvider.get(), team);
        Context context = getActivity();
        if (context != null) {
            // After a team is added, the push sync service starts only when the stored Play
            // Services availability code reports the API as available. If the fragment is
            // detached, the add task has already started but no sync runs.
            final int playServicesApkStatus = mDefaultPrefs.getGoogleApiAvailabilityCode();
            if (GoogleApiUtils.isGoogleApiAvailable(playServicesApkStatus)) {
                context.startService(new Intent(context, PushSyncTriggerService.class));
            }
        }
    }

    private void addToFavourites(BaseProvider provider, Object item) {
        // Stores the item through the given provider, then reloads the current tab without the
        // spinner so the new item appears.
        new AddToFavouritesTask(provider, item, new AddToFavouritesTask.OnDoneListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onComplete() {
                hideProgressBar();
                doContent(false);
            }
        }).start();
    }

    private void endSearchSuggestionTaskIfRunning() {
        if (null != searchTask) {
            searchTask.cancel(true);
        }
    }

    private void newSearchTask(String query) {
        endSearchSuggestionTaskIfRunning();
        // The request carries the current category id, so suggestions match the selected sport.
        // Results replace the adapter's items.
        searchTask = new SearchSuggestionTask(getSearchSuggestionUrl(),
                query, getCategoryId(), new SearchSuggestionTask.OnLoadCompleteListener() {
            @Override
            public void onSuccess(List<SearchSuggestionItem> result) {
                autoCompleteAdapter.setItems(result);
            }
        });
        searchTask.start();
    }

   private String getSearchSuggestionUrl() {
        // The teams tab queries the team search endpoint and every other tab queries the tag
        // endpoint. Search is only offered on the teams and players tabs, because processMenu
        // shows the tournament action on tournament tabs.
        return currentTab.type == FavoriteType.TEAMS ?
                        "http://www.data.example/stat/export/iphone/search_teams.json"
                        : "http://www.data.example/stat/export/iphone/search_tags.json";
    }

	private void prepareAutoCompleteAdapter() {
		if (autoCompleteAdapter != null) {
			autoCompleteAdapter.clear();
		} else {
			autoCompleteAdapter = new SearchAutoCompleteAdapter(getActivity());
		}
	}
    
    private void endSearch(boolean needToRestoreActionBar) {
    	// When the fragment is detached, nothing is restored.
    	if (getActivity() != null) {
	    	BaseAppActivity a = (BaseAppActivity) getActivity();
	        a.revertActionBarStateAfterSearch();
	        // Removes the back handler that initSearch installed, so Back behaves normally again.
	        a.setOnBackPressedListener(null);
	        if (needToRestoreActionBar) {
	        	// Search exits other than onPause pass true to rebuild the category list
	        	// navigation that initSearch switched to standard mode.
	        	initActionBarSpinner();
	        }
	        // Needs teamsButton, which is bound in setTabs, for its window token.
	        ViewUtils.hideSoftKeyboard(getActivity(), teamsButton.getWindowToken());
	        invalidateOptionsMenu();
    	}
    }

	private void endSearch() {
		endSearch(true);
	}
	
	private void disableActionBarSpinner() {
		if (getActivity() != null) {
			HomeActivity main = (HomeActivity) getActivity();
			ActionBar actionBar = main.getSupportActionBar();
			// Standard mode hides the category list while the search view occupies the action bar.
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}

	private void initActionBarSpinner() {
		if(getActivity() != null) {
			HomeActivity main = (HomeActivity) getActivity();
			ActionBar actionBar = main.getSupportActionBar();
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            main.setCurrentNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

			CategoriesMenuAdapter categoriesAdapter = new CategoriesMenuAdapter(actionBar,
                    matchCenterCategories);

            // The category is read back from the preference (default 208) and then re-applied
            // through setCategoryId, so the field, params and preference agree.
            mCurrentCategory = getPreference().getInt("FavoritesListFragment:category_id", 208);
            setCategoryId(mCurrentCategory);
			// This fragment receives selections, so changes made here reach
			// onNavigationItemSelected, where the base-class counters decide whether they are
			// acted on.
			actionBar.setListNavigationCallbacks(categoriesAdapter, this);
			// The index comes from getCurrentCategoryIndex, which matches the order built in
			// initCategories.
			actionBar.setSelectedNavigationItem(getCurrentCategoryIndex());
		}
	}

	private AutoCompleteTextView initSearch() {
		AutoCompleteTextView actv = null;
		if (getActivity() != null) {
			final BaseAppActivity a = ((BaseAppActivity) getActivity());
			
			// Both the search view's back control and the Back key end search with a full action
			// bar restore.
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.action_bar_search, null);
			View searchBack = v.findViewById(R.id.searchBack);
			searchBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					endSearch();
				}
			});
			actv = (AutoCompleteTextView) v.findViewById(R.id.field);
			actv.setHint(getSearchHint());
			BaseAppActivity.OnBackPressedListener listener = new BaseAppActivity.OnBackPressedListener() {
				
				@Override
				public boolean onBackPressed() {
					endSearch();
					return true;
				}
			};
			// The spinner is switched off and the back handler installed before the search view
			// replaces the action bar content and the keyboard opens.
			disableActionBarSpinner();
			a.setOnBackPressedListener(listener);
			a.prepareActionBarForSearch(v);
			ViewUtils.showSoftKeyboard(actv, a);
		}
		return actv;
	}
	
	private String getSearchHint() {
		// The players tab gets the player hint; teams and any other tab get the team hint.
		return currentTab.type == FavoriteType.PLAYERS ? getString(R.string.search_hint_player) : getString(R.string.search_hint_team);
	}

	@Override
	protected void setNavigationMenu() {
		initActionBarSpinner();
	}

	@Override
	public boolean onNavigationItemSelected(int position, long itemId) {
		boolean result = false;
		// While noNeedToCallListener is positive, each callback only decrements it and returns
		// false.
		if (noNeedToCallListener > 0) {
			noNeedToCallListener--;
		} else {
			// Each handled selection drops the cached tournament list, because it belongs to the
			// previous category.
			allTournaments = null;
			// With this flag set, the current category is reloaded without analytics or a category
			// change, and the flag is then cleared.
			if(noNeedToUpdateCategoryId) {
				doContent(true);
				noNeedToUpdateCategoryId = false;
				result = true;
			} else {
				HashMap<String, String> params = new HashMap<>();
				// position indexes matchCenterCategories, the same list the navigation adapter was
				// given.
				params.put("Category", matchCenterCategories.get(position).getName());
				mAnalytics.trackEventWithParams("Options", "Choose category", getPageName(), params);
				// itemId is taken as the new category id. mCurrentCategory is updated here, so the
				// checks below see the new value.
				setCategoryId((int)itemId);
				FavoriteType type = currentTab.type;
				// On a tournament tab, the tab follows the new sport. For example, selecting 209
				// while football tournaments are shown switches to TOURNAMENTS_HOCKEY, whose
				// provider reads category 209.
				if (type == FavoriteType.TOURNAMENTS_FOOTBALL || type == FavoriteType.TOURNAMENTS_HOCKEY) {
					if(mCurrentCategory == 208) {
						currentTab = tabs[FavoriteType.TOURNAMENTS_FOOTBALL.ordinal()];
					}
					if(mCurrentCategory == 209) {
						currentTab = tabs[FavoriteType.TOURNAMENTS_HOCKEY.ordinal()];
					}
				}
				doContent(true);
				result = true;
			}
		}
		return result;
	}

	@Override
	protected void initCategories() {
		// List order fixes navigation positions: index 0 is 208 (football) and index 1 is 209
		// (hockey).
		matchCenterCategories = new ArrayList<>();
		CategoryData cd = new CategoryData();
		cd.setId(208);
		cd.setName(getString(R.string.category_football_name));
		matchCenterCategories.add(cd);
		cd = new CategoryData();
		cd.setId(209);
		cd.setName(getString(R.string.category_hockey_name));
		matchCenterCategories.add(cd);
	}

    @Override
	protected void setTabs(View view) {
        LinearLayout llFrameForTabs = (LinearLayout) view.findViewById(R.id.llFrameForTabs);
		// Inflates the tab buttons into the frame and binds them straight after.
		View vBlogTabs = LayoutInflater.from(getActivity()).inflate(R.layout.favorites_tabs, null);
		llFrameForTabs.addView(vBlogTabs);
		bindSelectorButtons(vBlogTabs);
	}

	protected int getCurrentCategoryIndex() {
		int result = 0;
		switch (this.mCurrentCategory) {
	        // Any value other than 209, including 208, maps to index 0.
	        case 209: { result = 1; break; }
	    }
		return result;
	}

    private void bindSelectorButtons(View view) {
        teamsButton = Views.find(view, R.id.team_button);
        teamsButton.setText(R.string.tab_teams);
        playersButton = Views.find(view, R.id.player_button);
        playersButton.setText(R.string.tab_players);
        tournamentsButton = Views.find(view, R.id.tournament_button);
        tournamentsButton.setText(R.string.tab_tournaments);

        teamsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Favorites teams", getPageName(), 0L);
                onTabClick(FavoriteType.TEAMS, teamsButton, tournamentsButton, playersButton);
            }
        });
        playersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Favorites players", getPageName(), 0L);
                onTabClick(FavoriteType.PLAYERS, playersButton, tournamentsButton, teamsButton);
                getListView().setAdapter(getListViewAdapter());
            }
        });
        tournamentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Favorites tournaments", getPageName(), 0L);

                // The tournaments tab type follows the category: 208 gives football, and anything
                // else gives hockey.
                if(getCategoryId() == 208) {
                    onTabClick(FavoriteType.TOURNAMENTS_FOOTBALL, tournamentsButton, teamsButton, playersButton);
                } else {
                    onTabClick(FavoriteType.TOURNAMENTS_HOCKEY, tournamentsButton, teamsButton, playersButton);
                }
            }
        });
    }
	
	private void onTabClick(FavoriteType type, Button active, Button ... disabled) {
		// The outgoing tab's scroll position is saved before currentTab changes.
		savePreviousTabListTop();
		currentTab = tabs[type.ordinal()];
		ViewUtils.disableFirstTabEnableOthers(active, disabled);
		
		// displayFavourites registers the tab's adapter, and the list view is then pointed at it.
		displayFavourites();
		getListView().setAdapter(getListViewAdapter());
		onTabClick();
	}
	
	private void displayFavourites() {
		// The default branch covers both tournament types.
		switch(currentTab.type) {
		case TEAMS:
            displayFavouriteTeams();
            break;
		case PLAYERS:
            displayFavouritePlayers();
			break;
		default:
            displayFavouriteTournaments();
		}
	}

    private void displayFavouriteTeams() {
        getListView().removeHeaderView(playerHeader);
        if (teamsAdapter == null) {
            // Each adapter is created once and reused, and is given categoryIdKeyPreference.
            teamsAdapter = new TeamCommonDataAdapter(getActivity(), categoryIdKeyPreference);
        }
        setListViewAdapter(teamsAdapter);
    }

    private void displayFavouritePlayers() {
        getListView().addHeaderView(playerHeader);
        if(playersAdapter == null) {
            playersAdapter = new PlayerFavoriteAdapter(getActivity(), categoryIdKeyPreference);
        }
        setListViewAdapter(playersAdapter);
    }

    private void displayFavouriteTournaments() {
        getListView().removeHeaderView(playerHeader);
        if(tournamentsAdapter == null) {
            tournamentsAdapter = new TournamentsCommonDataAdapter(getActivity(), categoryIdKeyPreference);
        }
        setListViewAdapter(tournamentsAdapter);
    }

	private void onTabClick() {
		// Shows the spinner, resets the list position and reloads, then ends any search, so
		// switching tabs always leaves search mode.
		mProgress.setVisibility(View.VISIBLE);
		resetListViewPosition();
		doContent(true);
		endSearch();
	}
	
	private void invalidateOptionsMenu() {
		if (getActivity() != null) {
			getActivity().supportInvalidateOptionsMenu();
		}
	}

	private void resetListViewPosition() {
		resetListPosition();
	}

    @Override
    protected void doContent(boolean showProgress) {
        super.doContent(showProgress);
        Context context = getActivity();
        if (context != null) {
            // Items come from the current tab's provider for mCurrentCategory and are read on the
            // calling thread. When detached, only the superclass work runs.
            BaseProvider provider = getProvider(context, currentTab.type);
            List<Object> items = (List) provider.getListItem(mCurrentCategory);
            onFinishLoadContent(items);
        }
    }

    protected void onFinishLoadContent(List<Object> doContent) {
        if (getActivity() == null) return;
        if(getListView() != null) {
            scrollToTopIfNeeded();
        }
        // Null or empty content shows the empty view.
        if(doContent != null && doContent.size() != 0) {
            vEmptyData.setVisibility(View.GONE);
        } else {
            vEmptyData.setVisibility(View.VISIBLE);
        }
        getListViewAdapter().setItems(doContent);
        hideProgressBar();
        // Restores the current tab's saved position from savePreviousTabListTop; a tab never left
        // uses 0, 0.
        restoreCurrentTabListTop();
    }

	@Override
	protected void setParamsOnPullDownRefreshListener() {
		// A pull-down only hides the empty view.
		vEmptyData.setVisibility(View.GONE);
	}

    @Override
    protected Integer getCategoryIdWithCorrectDefaults() {
        // Falls back to 208 when no category has been saved.
        return getPreference().getInt("FavoritesListFragment:category_id", 208);
    }

	public int getCategoryId() {
		return mCurrentCategory;
	}

    @Override
	public void setCategoryId(Integer categoryId) {
        MyLogger.e("setCategoryId category: " + categoryId);
        this.mCurrentCategory = categoryId;
        // Persisted so that onCreate and initActionBarSpinner restore the same category later.
        getPreference().setInt("FavoritesListFragment:category_id", mCurrentCategory);
        this.params.setCategoryId(mCurrentCategory);
    }

	@Override
	public BaseParams getParams() {
		// No request params are supplied; content comes from the favourite providers.
		return null;
	}

	@Override
	public void resetParams() {}

    @Override
	protected void showDetails(int position) {
		mAnalytics.trackEvent("Clicks", "Content Details",
                getPageName(), 0L);
		// The current tab's adapter opens the details for the tapped row.
		getListViewAdapter().showInfoAtIndex(position, getActivity());
	}
	
	@Override
	protected String getPageName() {
		return "Favorites List Screen";
	}

	@Override
	public void onFragmentChanged() {
        // Reloads without the spinner and rebuilds the category navigation.
        doContent(false);
        setNavigationMenu();
	}

    public void savePreviousTabListTop() {
        if(getListView() != null) {
            // Stores the first visible row's top offset, or 0 for an empty list. For example, row
            // 5 first visible at -40 px is later restored with setSelectionFromTop(5, -40).
            View v = getListView().getChildAt(0);
            Tab pTab = currentTab;
            if(pTab != null) {
                pTab.listTop = (v == null) ? 0 : v.getTop();
                pTab.listTopPosition = getListView().getFirstVisiblePosition();
            }
        }
    }
	
	private void restoreCurrentTabListTop() {
		Tab tab = currentTab;
		// Needs currentTab set.
		getListView().setSelectionFromTop(tab.listTopPosition, tab.listTop);
	}

    private void doGetAllTournaments() {
		showProgressBar();
        openLoadingDialog();
		// Loads every tournament for the current category off the UI thread. The UI is touched
		// only in the runnable posted to the update handler.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
                AllTournamentsProvider atp = new AllTournamentsProvider(getActivity(), mCurrentCategory);
                allTournaments = atp.getListItem();
				MyLogger.e("all tournaments: " + allTournaments);
				getUpdateHandler().post(new Runnable() {
					
					@Override
					public void run() {
						hideProgressBar();
						// If the loading dialog was dismissed or the fragment detached, no dialog
						// opens, but the loaded list stays cached for the next tap.
						if (getActivity() != null && loadingDialog.isShowing()) {
							// A null result means the load failed. allTournaments stays null, so
							// the next tap retries.
							if (allTournaments == null) {
								loadingDialog.dismiss();
                                OutputUtils.showToast(R.string.error_wrong_request, Toast.LENGTH_SHORT, getActivity());
							} else {
								openTypeChooserDialog();
							}
						}
					}
				});
			}
		}).start();
	}
	
	private void openLoadingDialog() {
		// Created once and reused on later loads.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(getActivity());
			loadingDialog.setMessage(getString(R.string.loading_dialog_message));
		}
		loadingDialog.show();
	}
	
	private void openTypeChooserDialog() {
		// Filters the cached list in place, so tournaments already saved are not offered.
		removeAlreadyAddedTournaments();
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.popup_title_select_tournament);
		tournamentTypesAdapter = new CommonStringAdapter(getActivity(), TournamentTypesShort.values());
		tournamentTypesAdapter.setListItemLayoutResId(android.R.layout.simple_list_item_1);
		// No builder listener is set; the click listener set on the dialog's list below handles
		// taps instead, so the type dialog stays open under the tournament dialog.
		dialog.setAdapter(tournamentTypesAdapter, null);
		dialog.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		tournamentTypesDialog = dialog.create();
		tournamentTypesDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String tname = tournamentTypesAdapter.getItem(position);
				// Maps the tapped type name back to its numeric id before filtering.
				Integer tid = TournamentTypesShort.getIdByName(tname);
				getAllTournamentsByType(tid);
				openTournamentChooserDialog();
			}
		});
		tournamentTypesDialog.show();
		// Closes the loading dialog once the type dialog is up.
		loadingDialog.dismiss();
	}

	private void openTournamentChooserDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.popup_title_select_tournament);
		allTournamentsAdapter = new StatisticsTournamentsAdapter(getActivity(), allTournamentsByType);
		allTournamentsAdapter.setListItemLayoutResId(R.layout.statistics_tournament_item);
		dialog.setAdapter(allTournamentsAdapter, null);
		
		dialog.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		tournamentsDialog = dialog.create();
		tournamentsDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes allTournamentsByType, the same list the adapter shows.
				TournamentShortData chosen = allTournamentsByType.get(position);
				Context context = getActivity();
                if(context != null) {
                    // The target provider follows the category (208 gives football, anything else
                    // gives hockey), not the current tab.
                    FavoriteType type = getCategoryId() == 208 ?
                            FavoriteType.TOURNAMENTS_FOOTBALL : FavoriteType.TOURNAMENTS_HOCKEY;
                    BaseProvider provider = getProvider(context, type);
                    provider.addItem(chosen);
                    // Refreshes the list from the provider's getListItem() with no category
                    // argument.
                    onFinishLoadContent((List) provider.getListItem());
                    OutputUtils.showToast(R.string.info_item_added, Toast.LENGTH_SHORT, getActivity());
                    // Both dialogs close after an add.
                    tournamentsDialog.dismiss();
                    if(tournamentTypesDialog != null) {
                        tournamentTypesDialog.dismiss();
                    }
                }
			}
		});
		tournamentsDialog.show();
	}
	
	private void removeAlreadyAddedTournaments() {
		// Iterates over a copy so that removing from allTournaments inside the loop is allowed.
		List<TournamentShortData> temp = new ArrayList<>(allTournaments);
		// Uses the current tab's provider, so it expects a tournament tab; the tournament add
		// action is shown only there.
		List<Object> userTournaments = (List) getProvider(getActivity(), currentTab.type).getListItem();
		boolean contains = false;
		for (TournamentShortData t : temp) {
			for (Object ut : userTournaments) {
				// TournamentShortData.equals decides whether a tournament is already saved.
				contains = t.equals(ut);
				if (contains) {
					allTournaments.remove(t);
				}
			}
		}
	}

	private void getAllTournamentsByType(int type) {
		// Without a loaded list, the filtered result is simply empty.
		if (allTournaments == null) {
			allTournaments = new ArrayList<>();
		}
		allTournamentsByType = new ArrayList<>();
		for (TournamentShortData tdata: allTournaments) {
			// Null entries are skipped.
			if (tdata != null && tdata.getType() == type) {
				allTournamentsByType.add(tdata);
			}
		}
	}

    private BaseProvider getProvider(Context context, FavoriteType type) {
        BaseProvider provider = null;
        if(type != null) {
            // The teams provider comes from the injected Provider; the others are built per call,
            // with tournament providers fixed to category 208 or 209.
            switch (type) {
                case TEAMS:
                    provider = mFavoriteTeamsProvider.get();
                    break;
                case PLAYERS:
                    provider = new FavoritePlayerProvider(context);
                    break;
                case TOURNAMENTS_FOOTBALL:
                    provider = new UserTournamentsProvider(context, 208);
                    break;
                case TOURNAMENTS_HOCKEY:
                    provider = new UserTournamentsProvider(context, 209);
                    break;
            }
        }
        // A null type, or any value not handled above, throws.
        if(provider == null) {
            throw new IllegalArgumentException("You need to pass FavoriteType{Teams, Players, Tournaments} only");
        }
        return provider;
    }

	private static Tab[] buildTabs() {
		FavoriteType[] types = FavoriteType.values();
		Tab[] tabs = new Tab[types.length];
		for (int i = 0; i < types.length; i++) {
			tabs[i] = new Tab(types[i]);
		}
		return tabs;
	}

    /**
     * Per-tab state: the fixed type plus the scroll position saved when the tab is left.
     */
    private static class Tab {

        public final FavoriteType type;
        /**
         * First visible adapter position; starts at 0.
         */
        public int listTopPosition;
        /**
         * Pixel offset of that row's top; starts at 0.
         */
        public int listTop;

        public Tab(FavoriteType type) {
            this.type = type;
        }
    }

}
