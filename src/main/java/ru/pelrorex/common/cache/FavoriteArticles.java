/*
 * Keeps one favorites list of content items per Type, each stored in its own file. The constructor
 * loads the list and sorts it newest first. add and remove match items by id, change the list, and
 * write the whole list back at once.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.IOUtils;

/**
 * Класс-обертка для произвольных
 * любимых статей, статей-видео,
 * новостей
 */

public class FavoriteArticles {
    private final Context mContext;
    private final Type mType;
    private List<ContentData> mArticlesList;

    public FavoriteArticles(Context context, Type typeOfArticle) {
        mContext = context;
        mType = typeOfArticle;
        readFromFile();
    }

    private void saveChanges() {
        writeTeamsToFile();
    }

    public List<ContentData> getArticlesList() {
        // Returns the live list, so changes made by callers reach the file only on the next add or
        // remove.
        return mArticlesList;
    }

    public boolean contains(ContentData item) {
        if (mArticlesList == null) return false;
        for (ContentData data : mArticlesList) {
            // Items count as the same when their ids are equal, whatever their other fields hold.
            if (data.getId().equals(item.getId())) return true;
        }
        return false;
    }

    public boolean addArticle(ContentData item) {
        if (!contains(item)) {
            if (mArticlesList == null) mArticlesList = new ArrayList<>();
            // записываем элемент в начало очереди
            mArticlesList.add(0, item);
            saveChanges();
            return true;
        }
        return false;
    }

    public boolean removeArticle(ContentData item) {
        if (mArticlesList != null) {
            ContentData data = null;
            for (ContentData i : mArticlesList) {
                // The loop keeps going after a match, so when ids repeat the last matching item is
                // the one removed.
                if (i.getId().equals(item.getId())) {
                    data = i;
                }
            }
            if (data != null) {
                mArticlesList.remove(data);
                saveChanges();
                return true;
            }
        }
        return false;
    }

    private void writeTeamsToFile() {
        IOUtils.writeToFile(mContext, mType.getFilename(), mArticlesList);
    }

    private void readFromFile() {
        // Without a type there is no file to read, so the list starts empty and is not sorted.
        if (mType == null) {
            mArticlesList = new ArrayList<>();
            return;
        }
        //noinspection unchecked
        mArticlesList = (List<ContentData>)
                IOUtils.readFromFile(mContext, mType.getFilename());
        // A missing or unreadable file gives an empty list.
        if (mArticlesList == null) mArticlesList = new ArrayList<>();

        sortFavourites();
    }

    private void sortFavourites() {
        // Comparing rhs to lhs gives descending posted time; items posted at 100 and 300 end up as
        // [300, 100].
        Collections.sort(mArticlesList, new Comparator<ContentData>() {
            @Override
            public int compare(ContentData lhs, ContentData rhs) {
                Long right = rhs.getPostedTime();
                return right.compareTo(lhs.getPostedTime());
            }
        });
    }

    public enum Type {
        NEWS("favorite_articles_news.dat"),
        ARTICLES("favorite_articles_materials.dat"),
        POSTS("favorite_articles_posts.dat");

        private final String fileName;

        Type(String fileName) {
            this.fileName = fileName;
        }

        public String getFilename() {
            return fileName;
        }
    }
}
