/*
 * Searches teams, players and tournaments by text in the football and hockey categories, and marks
 * each hit the user already follows. withParams stores the trimmed query. run then sends one
 * request per category, football first and then hockey, and passes the first result block of each
 * to build. build filters the hits by tag type and checks each one against that category's
 * favorites. The combined list keeps football items before hockey items.
 */
package ru.pelrorex.modules.match.legacy.tasks.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.entities.search.SearchTagInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.services.SearchApi;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * Загрузка результатов поиска
 */
public class SearchTask extends TaskBase<ArrayList<SearchTagInfo>> {

	/**
	 * Set only by withParams, and run sends whatever is stored here, so withParams must be called
	 * before run.
	 */
	private String query;
	// team, player, tournament
	private int[] allowedTagTypes = new int[] { 1, 2, 4 };
	
	/**
	 * Filled by the constructor and then again by member injection; run reads these fields.
	 */
	@Inject SearchApi api;
	@Inject FavoritesManager favManager;
	
	@Inject
	public SearchTask(SearchApi api, FavoritesManager favManager) {
		this.api = api;
		this.favManager = favManager;
	}
	
	public SearchTask withParams(String query) {
		this.query = StringUtils.trim(query);
		return this;
	}

	@Override
	protected BaseEvent<ArrayList<SearchTagInfo>> buildEvent() {
		return new Event();
	}
	
	@Override
	public ArrayList<SearchTagInfo> run(TaskContext context) throws Exception {
		// Joins the three type names with commas; the same string goes to both category requests.
		String types = StringUtils.concatThroughDivider(",", "team", "player", "tournament");
		
		// execute() runs the call synchronously, so the task waits for the football request and
		// then for the hockey one. body() is null for a non-success response.
		TagUniversalSearchResultDTO[] resultFootball = api.search(query, types, Categories.FOOTBALL.id).execute().body();
		TagUniversalSearchResultDTO[] resultHockey = api.search(query, types, Categories.HOCKEY.id).execute().body();
		
		ArrayList<SearchTagInfo> resultArray = new ArrayList<>();
		
		if (CollectionUtils.notEmpty(resultFootball))
		{
			// Only the first result block of each response is read; any further blocks are
			// ignored.
			TagUniversalSearchResultDTO result = resultFootball[0];
			List<Favorite> favoriteFootball = favManager.getFavorites(Categories.FOOTBALL.id);
			resultArray.addAll(build(result.getItems(), favoriteFootball));
		}
		if (CollectionUtils.notEmpty(resultHockey))
		{
			TagUniversalSearchResultDTO result = resultHockey[0];
			List<Favorite> favoriteHockey = favManager.getFavorites(Categories.HOCKEY.id);
			resultArray.addAll(build(result.getItems(), favoriteHockey));
		}
		
		return resultArray;
	}

	/**
	 * Keeps an item only if its tag type is in allowedTagTypes and the built SearchTagInfo still
	 * reports a non-null tag type. Each kept item is flagged as favorite when any favorite has the
	 * same tag id. The favorite check is a linear scan, so its cost grows with the number of items
	 * times the number of favorites.
	 */
	private ArrayList<SearchTagInfo> build(List<TagUniversalSearchResultDTO.TagInfoDTO> models,
										   List<Favorite> favoriteList) {

		// Sized for the case where no item is filtered out.
		ArrayList<SearchTagInfo> output = new ArrayList<SearchTagInfo>(models.size());
		for (TagUniversalSearchResultDTO.TagInfoDTO tagInfo : models) {
			if (!CollectionUtils.contains(allowedTagTypes, tagInfo.getTagType())) {
				continue;
			}
			boolean isFavorite = false;
			if(CollectionUtils.notEmpty(favoriteList)){
				for (Favorite favorite : favoriteList){
					if(tagInfo.getTagId() == favorite.getTagId()){
						isFavorite = true;
						break;
					}
				}
			}
			SearchTagInfo item = new SearchTagInfo(tagInfo, isFavorite);
			// An item can pass the DTO type check and still report a null type from the wrapper;
			// such items are dropped here.
			if (item.getTagType() == null) {
				continue;
			}
			output.add(item);
		}
		return output;
	}
	
	public static class Event extends BaseEvent<ArrayList<SearchTagInfo>> {}

}
