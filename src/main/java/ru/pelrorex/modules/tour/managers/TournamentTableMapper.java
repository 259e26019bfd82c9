/*
 * Converts tournament standings between the API model TournamentTable and its storage form
 * TournamentTableCache, including the per-team Command rows. The forward map tags the table with a
 * lookup key and links every stored team row to the table id. The reverse map builds a fresh API
 * object from a stored one. Neither direction touches the database; TournamentTeamsCacheManager
 * saves and queries the results.
 */
package ru.pelrorex.modules.tour.managers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.storage.model.table.TableCommandCache;
import ru.pelrorex.modules.storage.model.table.TournamentTableCache;
import ru.pelrorex.modules.tour.api.model.TournamentTable;

class TournamentTableMapper {

    @Inject
    public TournamentTableMapper() {}

    /**
     * The key becomes the column that TournamentTeamsCacheManager later queries by; every other
     * table field is copied unchanged.
     */
    public TournamentTableCache map(String key, TournamentTable tournamentTable) {
        TournamentTableCache tournamentTableCache = new TournamentTableCache();
        tournamentTableCache.setKey(key);
        tournamentTableCache.setId(tournamentTable.getId());
        tournamentTableCache.setCategoryId(tournamentTable.getCategoryId());
        tournamentTableCache.setName(tournamentTable.getName());
        tournamentTableCache.setCommands(
                createTableCommandCache(tournamentTable.getCommands(), tournamentTable.getId()));
        return tournamentTableCache;
    }

    /**
     * Builds one TableCommandCache per command, in list order. An empty list yields an empty list,
     * while a null list throws a NullPointerException at size().
     */
    private List<TableCommandCache> createTableCommandCache(List<TournamentTable.Command> commandList, long tableId) {
        List<TableCommandCache> cacheList = new ArrayList<>();

        for (int i = 0; i < commandList.size(); i++) {
            TableCommandCache cache = new TableCommandCache();
            TournamentTable.Command command = commandList.get(i);
            cache.setColor(command.getColor());
            cache.setConcededGoals(command.getConcededGoals());
            cache.setConferenceName(command.getConferenceName());
            cache.setDefeats(command.getDefeats());
            cache.setConferencePlace(command.getConferencePlace());
            cache.setDrawns(command.getDrawns());
            cache.setFlagId(command.getFlagId());
            cache.setGoals(command.getGoals());
            cache.setGroupName(command.getGroupName());
            cache.setId(command.getId());
            cache.setLogo(command.getLogo());
            cache.setMatches(command.getMatches());
            cache.setName(command.getName());
            cache.setPlace(command.getPlace());
            cache.setScore(command.getScore());
            // tableCacheId is the only field not taken from the command; it holds the parent
            // table's id.
            cache.setTableCacheId(tableId);
            cache.setTagId(command.getTagId());
            cache.setWins(command.getWins());

            cacheList.add(cache);
        }

        return cacheList;
    }

    /**
     * Returns a new TournamentTable with id, category id, name and commands. The storage key is
     * not carried over.
     */
    public TournamentTable map(TournamentTableCache tournamentTableCache) {
        TournamentTable tournamentTable = new TournamentTable();
        tournamentTable.setCategoryId(tournamentTableCache.getCategoryId());
        tournamentTable.setId(tournamentTableCache.getId());
        tournamentTable.setName(tournamentTableCache.getName());

        List<TableCommandCache> cacheList = tournamentTableCache.getCommands();
        tournamentTable.setCommands(createCommandList(cacheList));
        return tournamentTable;
    }

    /**
     * Copies the same 17 team fields that createTableCommandCache stored, leaves out tableCacheId,
     * and keeps the stored list order.
     */
    private List<TournamentTable.Command> createCommandList(List<TableCommandCache> cacheList) {
        List<TournamentTable.Command> commandList = new ArrayList<>();

        for (int i = 0; i < cacheList.size(); i++) {
            TournamentTable.Command command = new TournamentTable.Command();
            TableCommandCache cache = cacheList.get(i);
            command.setColor(cache.getColor());
            command.setConcededGoals(cache.getConcededGoals());
            command.setConferenceName(cache.getConferenceName());
            command.setDefeats(cache.getDefeats());
            command.setConferencePlace(cache.getConferencePlace());
            command.setDrawns(cache.getDrawns());
            command.setFlagId(cache.getFlagId());
            command.setGoals(cache.getGoals());
            command.setGroupName(cache.getGroupName());
            command.setId(cache.getId());
            command.setLogo(cache.getLogo());
            command.setMatches(cache.getMatches());
            command.setName(cache.getName());
            command.setPlace(cache.getPlace());
            command.setScore(cache.getScore());
            command.setTagId(cache.getTagId());
            command.setWins(cache.getWins());

            commandList.add(command);
        }

        return commandList;
    }
}
