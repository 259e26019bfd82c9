/*
 * Keeps the user's favourite teams as an in-memory list that is read from a private file through
 * IOUtils at construction time. Teams are matched by tag id, and adding a team whose tag id is
 * already present is refused. Every change that succeeds (add, remove by tag id, remove by
 * position, move) writes the whole list back to the same file. setTeamList replaces the list
 * without saving it. Every accessor except getTeamList treats a null list as empty or as nothing
 * to change.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.common.IOUtils;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;

public class FavoriteTeams {
	private static final String TEAM_FILENAME = "favorite_teams.dat";
    private List<SidebarFavoriteTeam> mTeamList;
    private Context mContext;

    public FavoriteTeams(Context context) {
        this.mContext = context;
        readTeamsFromFile();
    }
    
    private void saveChanges() {
    	writeTeamsToFile();
    }

    public List<SidebarFavoriteTeam> getTeamList() {
        return mTeamList;
    }
    
    public int getTeamListSize() {
        if(mTeamList != null) {
        	return mTeamList.size();
        }
        else {
        	return 0;
        }
    }
    
    /**
     * The new list is not written out; it reaches the file only on the next successful change.
     */
    public void setTeamList(List<SidebarFavoriteTeam> teams) {
        this.mTeamList = teams;
    }
    
    /**
     * Scans linearly for the first matching tag id, and returns false when the list is null.
     */
    public boolean contains(int tag_id) {
    	boolean result = false;
    	if (mTeamList != null) {
    		for (SidebarFavoriteTeam favorite : mTeamList) {
    			if (favorite.getTagid() == tag_id) {
    				result = true;
    				break;
    			}
    		}
    	}
        return result;
    }
    
    /**
     * Creates the list on the first add if it is null; a duplicate tag id returns false and
     * nothing is written.
     */
    public boolean addTeam(SidebarFavoriteTeam favorite) {
    	boolean result = false;
    	if (!contains(favorite.getTagid())) {
    		if (mTeamList == null) {
    			mTeamList = new ArrayList<SidebarFavoriteTeam>();
    		}
    		mTeamList.add(favorite);
    		result = true;
    		saveChanges();
    	}
        return result;
    }
    
    public boolean removeTeam(int id) {
    	boolean result = false;
    	if (mTeamList != null) {
    		for (SidebarFavoriteTeam favorite : mTeamList) {
    			if (favorite.getTagid() ==  id) {
    				// The break right after removal is required: continuing the for-each loop over
    				// a modified list would throw ConcurrentModificationException. Only the first
    				// match is removed.
    				mTeamList.remove(favorite);
    				saveChanges();
    				result = true;
    				break;
    			}
    		}
    	}
        return result;
    }
    
    /**
     * Indexes are zero-based, and to is applied after the removal. For example, moving from 0 to 2
     * in [A,B,C] first gives [B,C] and then [B,C,A]. An index out of range throws
     * IndexOutOfBoundsException.
     */
    public boolean moveTeam(int from, int to) {
    	boolean result = false;
    	if (mTeamList != null) {
            SidebarFavoriteTeam favorite_aux = mTeamList.get(from);
    		mTeamList.remove(favorite_aux);
    		mTeamList.add(to, favorite_aux);
    		result = true;
    		saveChanges();
    	}
        return result;
    }
    
    public boolean removeTeamFrom(int which) {
    	boolean result = false;
    	if (mTeamList != null) {
    		// The int argument selects List.remove(int index), so this removes by position, not by
    		// tag id; an invalid index throws IndexOutOfBoundsException before anything is saved.
    		mTeamList.remove(which);
    		result = true;
    		saveChanges();
    	}
        return result;
    }
    
    private void writeTeamsToFile() {
    	IOUtils.writeToFile(mContext,TEAM_FILENAME, mTeamList);
    }
    
    /**
     * The element type of the stored object is not checked when it is cast, so a wrong type only
     * shows up as a ClassCastException once an element is used.
     */
    @SuppressWarnings("unchecked")
	public void readTeamsFromFile() {
    	mTeamList = (List<SidebarFavoriteTeam>) IOUtils.readFromFile(mContext,TEAM_FILENAME);
    }
}
