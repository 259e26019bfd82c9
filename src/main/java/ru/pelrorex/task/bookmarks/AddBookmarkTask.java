/*
 * Saves a feed item as a bookmark in two places: a JSON file on disk and a metadata record through
 * BookmarksManager. withParams copies the item's content, tags, authors and descriptive fields
 * into the task, and it must be called before run. run derives the file name and path, writes the
 * serialized Bookmark, saves the metadata and returns it through the nested Event.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.bookmarks.Bookmark;
import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.feed.FeedContentItem;
import ru.pelrorex.ui.util.BookmarkItemBuilder;
import ru.pelrorex.util.IOUtils;

/**
 * Сохранение контента в закладки.
 */
public class AddBookmarkTask extends TaskBase<BookmarkMeta> {
	/**
	 * Filled by withParams and finished in run with the file name; it is both the database record
	 * and the task's result.
	 */
	private BookmarkMeta meta;
	private String content;
	private List<Tag> tags;
	private List<String> authors;

	private Context ctx;
	private Gson gson;
	private BookmarksManager manager;

	@Inject
	public AddBookmarkTask(Context ctx, Gson gson, BookmarksManager manager) {
		this.ctx = ctx;
		this.gson = gson;
		this.manager = manager;
	}

	/**
	 * The bookmark time is read here, so it records when parameters were set rather than when run
	 * executes.
	 */
	public AddBookmarkTask withParams(long id, long postId, DocType docType, String imageTop,
									  List<Tag> tags, FeedContentItem item) {
		this.tags = tags;
		this.authors = item.getFeed().getAuthors();
		this.content = item.getFeed().getContent();

		// Время постановки в закладки
		long bookmarkTime = Calendar.getInstance().getTimeInMillis();

		// Для краткости
		Feed feed = item.getFeed();

		meta = new BookmarkMeta();

		meta.setId(id);
		meta.setPostId(postId);
		// The type name is also the key for the file name and path built in run, next to the
		// numeric type id stored below.
		meta.setType(docType.name);
		meta.setImageTop(imageTop);

		meta.setLink(feed.getLink());
		meta.setDocTypeId(docType.id);
		meta.setTitle(feed.getTitle());
		meta.setBookmarkTime(bookmarkTime);
		meta.setBlogTitle(feed.getBlogTitle());
		meta.setObjClass(feed.getObjectClass());
		meta.setCategoryId(feed.getCategoryId());
		meta.setPostedTime(feed.getPostedTime());
		meta.setContentType(feed.getContentType());

		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public BookmarkMeta run(TaskContext context) {
		// Полное имя файла
		String fileName = BookmarkItemBuilder.getFileName(meta.getType(), meta.getId());
		String filePath = BookmarkItemBuilder.getFilePath(ctx, meta.getType(), meta.getId());

		// Set before save so the stored record names the file written below.
		meta.setFileName(fileName);

		// Собираем bookmark
		Bookmark bookmark = new Bookmark(meta.getId(), content, tags, authors);

		// Сериализуем в строку
		String json = gson.toJson(bookmark, Bookmark.class);

		// Создаём папку для хранения файлов закладок
		File file = new File(filePath);
		File dir = file.getParentFile();
		// exists is checked first because mkdirs returns false for a directory that is already
		// there; a real failure throws before any file or database write.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IllegalStateException("Can not create directory for bookmark files, abort bookmark saving.");
		}

		// Пишем json в файл
		IOUtils.writeString(file, json);

		// Пишем мета-информацию в базу
		manager.save(meta);

		return meta;
	}

	public static class Event extends BaseEvent<BookmarkMeta> {
	}
}
