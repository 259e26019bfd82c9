/*
 * Converts matches between the API DTO shape and the flat cache row stored in the database. The
 * DTO nests two team Command objects and a Stadium, while the cache row spreads them over team1,
 * team2 and stadium columns and also carries a key. Each list overload hands every element to the
 * matching single-item map through CollectionUtils.convert.
 */
package ru.pelrorex.modules.match.legacy.db;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.model.Stadium;
import ru.pelrorex.modules.storage.model.match.MatchCache;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.func.Func2;

public class MatchCacheMapper {

    @Inject
    public MatchCacheMapper() { }

    /**
     * Turns cached rows back into DTOs, one for each row, keeping the list order that convert
     * produces.
     */
    public List<MatchDTO> map(List<MatchCache> value) {
        return CollectionUtils.convert(value, new Func2<MatchCache, MatchDTO>() {
            @Override
            public MatchDTO call(MatchCache matchCache) {
                return map(matchCache);
            }
        });
    }

    /**
     * Builds new Command and Stadium objects on every call, so the DTO always gets non-null team
     * and stadium objects even when their columns are empty. The cache key column is not copied
     * into the DTO.
     */
    public MatchDTO map(MatchCache value) {
        MatchDTO dto = new MatchDTO();
        dto.setId(value.getId());
        dto.setTime(value.getTime());
        dto.setStateId(value.getStateId());
        dto.setState(value.getState());
        dto.setStatusId(value.getStatusId());
        dto.setStatusName(value.getStatusName());
        dto.setCategoryId(value.getCategoryId());
        dto.setTournamentId(value.getTournamentId());
        dto.setTournamentName(value.getTournamentName());
        dto.setPlayoffType(value.getPlayoffType());
        dto.setPriority(value.getPriority());
        dto.setShowCenter(value.isShowCenter());
        dto.setShowTeaser(value.isShowTeaser());

        // Team 1 columns fill the first Command and team 2 columns the second, so the team order
        // matches the order used when the row was written.
        MatchDTO.Command command1 = new MatchDTO.Command();
        command1.setId(value.getTeam1Id());
        command1.setScore(value.getTeam1Score());
        command1.setTagId(value.getTeam1TagId());
        command1.setName(value.getTeam1Name());
        command1.setLogo(value.getTeam1Logo());
        command1.setPenaltyWin(value.isTeam1PenaltyWin());

        MatchDTO.Command command2 = new MatchDTO.Command();
        command2.setId(value.getTeam2Id());
        command2.setScore(value.getTeam2Score());
        command2.setTagId(value.getTeam2TagId());
        command2.setName(value.getTeam2Name());
        command2.setLogo(value.getTeam2Logo());
        command2.setPenaltyWin(value.isTeam2PenaltyWin());

        Stadium stadium = new Stadium();
        stadium.setTagId(value.getStadiumTagId());
        stadium.setName(value.getStadiumName());
        stadium.setNameLatin(value.getStadiumNameLatin());

        dto.setCommand1(command1);
        dto.setCommand2(command2);
        dto.setStadium(stadium);
        return dto;
    }

    /**
     * Stamps the same key on every row built from the list, so all rows from one call share one
     * key value.
     */
    public List<MatchCache> map(final String key, List<MatchDTO> value) {
        return CollectionUtils.convert(value, new Func2<MatchDTO, MatchCache>() {
            @Override
            public MatchCache call(MatchDTO matchDTO) {
                return map(key, matchDTO);
            }
        });
    }

    /**
     * The DTO must have non-null command1, command2 and stadium. If any of them is missing,
     * reading its fields below throws NullPointerException.
     */
    public MatchCache map(String key, MatchDTO value) {
        MatchCache cache = new MatchCache();
        cache.setKey(key);
        cache.setId(value.getId());
        cache.setTime(value.getTime());
        cache.setStateId(value.getStateId());
        cache.setState(value.getState());
        cache.setStatusId(value.getStatusId());
        cache.setStatusName(value.getStatusName());
        cache.setCategoryId(value.getCategoryId());
        cache.setTournamentId(value.getTournamentId());
        cache.setTournamentName(value.getTournamentName());
        cache.setPlayoffType(value.getPlayoffType());
        cache.setPriority(value.getPriority());
        cache.setShowCenter(value.isShowCenter());
        cache.setShowTeaser(value.isShowTeaser());

        // Each team's id, score, tag, name, logo and penalty flag go to its own numbered columns,
        // the reverse of the Command filling in the other map.
        MatchDTO.Command command1 = value.getCommand1();
        cache.setTeam1Id(command1.getId());
        cache.setTeam1Score(command1.getScore());
        cache.setTeam1TagId(command1.getTagId());
        cache.setTeam1Name(command1.getName());
        cache.setTeam1Logo(command1.getLogo());
        cache.setTeam1PenaltyWin(command1.isPenaltyWin());

        MatchDTO.Command command2 = value.getCommand2();
        cache.setTeam2Id(command2.getId());
        cache.setTeam2Score(command2.getScore());
        cache.setTeam2TagId(command2.getTagId());
        cache.setTeam2Name(command2.getName());
        cache.setTeam2Logo(command2.getLogo());
        cache.setTeam2PenaltyWin(command2.isPenaltyWin());

        // Stores three stadium fields: tag id, name and Latin name, the same three the reverse map
        // puts back.
        Stadium stadium = value.getStadium();
        cache.setStadiumTagId(stadium.getTagId());
        cache.setStadiumName(stadium.getName());
        cache.setStadiumNameLatin(stadium.getNameLatin());
        return cache;
    }
}
