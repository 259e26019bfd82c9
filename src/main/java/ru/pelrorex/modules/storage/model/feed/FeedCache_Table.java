/*
 * Converts rows of the FeedCache table to and from FeedCache objects, one row per cached entry,
 * with an auto-incremented orderId as the only key. An insert binds 38 parameters, every column
 * but orderId, so SQLite picks the key and updateAutoIncrement stores it in the model. Updates go
 * through bindToContentValues, which adds orderId to the same values. The authors list passes
 * through a StringListTypeConverter in both directions, booleans are stored as 1 or 0, and
 * loadFromCursor rebuilds each field by column name with 0, false or null as defaults. exists
 * skips the query for a model whose orderId is not positive, which makes a save of a new entry an
 * insert.
 */
package ru.pelrorex.modules.storage.model.feed;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;
import ru.pelrorex.modules.storage.StringListTypeConverter;

/**
 * Maps FeedCache to the `FeedCache` table: one feed document of a cached list, grouped by key.
 */
public final class FeedCache_Table extends ModelAdapter<FeedCache> {
  /**
   * Query property for the key column. It is the only column getPrimaryConditionClause uses, so
   * updates and deletes address exactly one row through it.
   */
  public static final LongProperty orderId = new LongProperty(FeedCache.class, "orderId");

  /**
   * Column shared by the rows of one cached list. It is neither unique nor part of the key, so
   * selecting by it returns a whole list.
   */
  public static final Property<String> key = new Property<String>(FeedCache.class, "key");

  /**
   * Document id stored as a plain column. A document stored under two keys has two rows with the
   * same id and different orderId values.
   */
  public static final LongProperty id = new LongProperty(FeedCache.class, "id");

  public static final Property<String> title = new Property<String>(FeedCache.class, "title");

  public static final Property<String> name = new Property<String>(FeedCache.class, "name");

  public static final Property<String> desc = new Property<String>(FeedCache.class, "desc");

  public static final Property<String> content = new Property<String>(FeedCache.class, "content");

  public static final Property<String> structuredBody = new Property<String>(FeedCache.class, "structuredBody");

  public static final IntProperty docTypeId = new IntProperty(FeedCache.class, "docTypeId");

  public static final Property<String> objClass = new Property<String>(FeedCache.class, "objClass");

  public static final Property<String> userName = new Property<String>(FeedCache.class, "userName");

  public static final Property<String> blogName = new Property<String>(FeedCache.class, "blogName");

  public static final Property<String> blogTitle = new Property<String>(FeedCache.class, "blogTitle");

  public static final LongProperty categoryId = new LongProperty(FeedCache.class, "categoryId");

  public static final LongProperty postedTime = new LongProperty(FeedCache.class, "postedTime");

  public static final IntProperty commentsCount = new IntProperty(FeedCache.class, "commentsCount");

  /**
   * The authors column holds a list as text. A query that compares against it has to turn a
   * List<String> argument into that text with the same converter the adapter writes with, which
   * this getter supplies.
   */
  public static final TypeConvertedProperty<String, List<String>> authors = new TypeConvertedProperty<String, List<String>>(FeedCache.class, "authors", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Looks up the registered adapter for the model class and casts it, which works only while
      // that adapter is this class. The converter returned is then the same instance used by the
      // bind and load methods.
      FeedCache_Table adapter = (FeedCache_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterStringListTypeConverter;
    }
  });

  public static final Property<String> sourceLinkTitle = new Property<String>(FeedCache.class, "sourceLinkTitle");

  public static final Property<String> sourceLinkHref = new Property<String>(FeedCache.class, "sourceLinkHref");

  public static final Property<String> contentOption = new Property<String>(FeedCache.class, "contentOption");

  public static final Property<String> image = new Property<String>(FeedCache.class, "image");

  public static final Property<String> imageThumb = new Property<String>(FeedCache.class, "imageThumb");

  public static final Property<String> briefMedia = new Property<String>(FeedCache.class, "briefMedia");

  public static final Property<String> socialImage = new Property<String>(FeedCache.class, "socialImage");

  public static final Property<String> link = new Property<String>(FeedCache.class, "link");

  public static final Property<String> nick = new Property<String>(FeedCache.class, "nick");

  /**
   * Boolean columns are stored as INTEGER 1 or 0 by the bind methods, and loadFromCursor treats
   * only 1 as true.
   */
  public static final Property<Boolean> isHot = new Property<Boolean>(FeedCache.class, "isHot");

  public static final LongProperty blogId = new LongProperty(FeedCache.class, "blogId");

  public static final LongProperty postId = new LongProperty(FeedCache.class, "postId");

  public static final LongProperty userId = new LongProperty(FeedCache.class, "userId");

  public static final IntProperty ratePlus = new IntProperty(FeedCache.class, "ratePlus");

  public static final IntProperty rateMinus = new IntProperty(FeedCache.class, "rateMinus");

  public static final IntProperty rateTotal = new IntProperty(FeedCache.class, "rateTotal");

  public static final Property<String> appLink = new Property<String>(FeedCache.class, "appLink");

  public static final Property<Boolean> isCanVote = new Property<Boolean>(FeedCache.class, "isCanVote");

  public static final Property<Boolean> isSpecialWithoutFeed = new Property<Boolean>(FeedCache.class, "isSpecialWithoutFeed");

  public static final Property<String> allAuthors = new Property<String>(FeedCache.class, "allAuthors");

  public static final Property<Boolean> isCommentsDisabled = new Property<Boolean>(FeedCache.class, "isCommentsDisabled");

  public static final Property<Boolean> isMain = new Property<Boolean>(FeedCache.class, "isMain");

  /**
   * All 39 columns in table order, orderId first. The INSERT column list is this array without
   * orderId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,id,title,name,desc,content,structuredBody,docTypeId,objClass,userName,blogName,blogTitle,categoryId,postedTime,commentsCount,authors,sourceLinkTitle,sourceLinkHref,contentOption,image,imageThumb,briefMedia,socialImage,link,nick,isHot,blogId,postId,userId,ratePlus,rateMinus,rateTotal,appLink,isCanVote,isSpecialWithoutFeed,allAuthors,isCommentsDisabled,isMain};

  /**
   * One converter per adapter. The bind methods, loadFromCursor and, through the getter on the
   * authors property, queries all use this instance for the authors column.
   */
  private final StringListTypeConverter typeConverterStringListTypeConverter = new StringListTypeConverter();

  public FeedCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FeedCache> getModelClass() {
    return FeedCache.class;
  }

  @Override
  public final String getTableName() {
    return "`FeedCache`";
  }

  /**
   * After an insert, DBFlow passes the new row id here. Storing it as orderId gives the object the
   * key that exists and getPrimaryConditionClause need for later updates or deletes. For example,
   * a fresh object with orderId 0 inserted as row 17 leaves this method with orderId 17.
   */
  @Override
  public final void updateAutoIncrement(FeedCache model, Number id) {
    model.setOrderId(id.longValue());
  }

  /**
   * Fills every column except orderId, matching the INSERT text, so SQLite can assign the key.
   * Absent nullable strings become SQL NULL.
   */
  public final void bindToInsertValues(ContentValues values, FeedCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`desc`", model.getDesc() != null ? model.getDesc() : null);
    values.put("`content`", model.getContent() != null ? model.getContent() : null);
    values.put("`structuredBody`", model.getStructuredBody() != null ? model.getStructuredBody() : null);
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`objClass`", model.getObjClass() != null ? model.getObjClass() : null);
    values.put("`userName`", model.getUserName() != null ? model.getUserName() : null);
    values.put("`blogName`", model.getBlogName() != null ? model.getBlogName() : null);
    values.put("`blogTitle`", model.getBlogTitle() != null ? model.getBlogTitle() : null);
    values.put("`categoryId`", model.getCategoryId());
    values.put("`postedTime`", model.getPostedTime());
    values.put("`commentsCount`", model.getCommentsCount());
    // The list goes through the converter only when present. A null list is stored as NULL without
    // calling the converter.
    values.put("`authors`", model.getAuthors() != null ? typeConverterStringListTypeConverter.getDBValue(model.getAuthors()) : null);
    values.put("`sourceLinkTitle`", model.getSourceLinkTitle() != null ? model.getSourceLinkTitle() : null);
    values.put("`sourceLinkHref`", model.getSourceLinkHref() != null ? model.getSourceLinkHref() : null);
    values.put("`contentOption`", model.getContentOption() != null ? model.getContentOption() : null);
    values.put("`image`", model.getImage() != null ? model.getImage() : null);
    values.put("`imageThumb`", model.getImageThumb() != null ? model.getImageThumb() : null);
    values.put("`briefMedia`", model.getBriefMedia() != null ? model.getBriefMedia() : null);
    values.put("`socialImage`", model.getSocialImage() != null ? model.getSocialImage() : null);
    values.put("`link`", model.getLink() != null ? model.getLink() : null);
    values.put("`nick`", model.getNick() != null ? model.getNick() : null);
    // Booleans become 1 or 0 to match the INTEGER columns and the == 1 test in loadFromCursor.
    values.put("`isHot`", model.isHot() ? 1 : 0);
    values.put("`blogId`", model.getBlogId());
    values.put("`postId`", model.getPostId());
    values.put("`userId`", model.getUserId());
    values.put("`ratePlus`", model.getRatePlus());
    values.put("`rateMinus`", model.getRateMinus());
    values.put("`rateTotal`", model.getRateTotal());
    values.put("`appLink`", model.getAppLink() != null ? model.getAppLink() : null);
    values.put("`isCanVote`", model.isCanVote() ? 1 : 0);
    values.put("`isSpecialWithoutFeed`", model.isSpecialWithoutFeed() ? 1 : 0);
    values.put("`allAuthors`", model.getAllAuthors() != null ? model.getAllAuthors() : null);
    values.put("`isCommentsDisabled`", model.isCommentsDisabled() ? 1 : 0);
    values.put("`isMain`", model.isMain() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FeedCache model) {
    // Update values need orderId as well, because it is the one column bindToInsertValues leaves
    // out. An update writes back the same orderId the row was matched by.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  /**
   * Positions follow the INSERT column list: n + start fills the n-th of 38 parameters, from key
   * at 1 + start to isMain at 38 + start. Because orderId is not in that list, each number is one
   * lower than the column's place in ALL_COLUMN_PROPERTIES; for example, id is parameter 2 but the
   * third property.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeedCache model, int start) {
    // Every one of the 38 parameters is bound on each call, with absent strings bound through
    // bindNull.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(3 + start, model.getTitle());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getName() != null) {
      statement.bindString(4 + start, model.getName());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getDesc() != null) {
      statement.bindString(5 + start, model.getDesc());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getContent() != null) {
      statement.bindString(6 + start, model.getContent());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getStructuredBody() != null) {
      statement.bindString(7 + start, model.getStructuredBody());
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.getDocTypeId());
    if (model.getObjClass() != null) {
      statement.bindString(9 + start, model.getObjClass());
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getUserName() != null) {
      statement.bindString(10 + start, model.getUserName());
    } else {
      statement.bindNull(10 + start);
    }
    if (model.getBlogName() != null) {
      statement.bindString(11 + start, model.getBlogName());
    } else {
      statement.bindNull(11 + start);
    }
    if (model.getBlogTitle() != null) {
      statement.bindString(12 + start, model.getBlogTitle());
    } else {
      statement.bindNull(12 + start);
    }
    statement.bindLong(13 + start, model.getCategoryId());
    statement.bindLong(14 + start, model.getPostedTime());
    statement.bindLong(15 + start, model.getCommentsCount());
    // The list is converted to its stored string once, before binding. A null list, or a null
    // result from the converter, binds NULL.
    String refauthors = model.getAuthors() != null ? typeConverterStringListTypeConverter.getDBValue(model.getAuthors()) : null;
    if (refauthors != null) {
      statement.bindString(16 + start, refauthors);
    } else {
      statement.bindNull(16 + start);
    }
    if (model.getSourceLinkTitle() != null) {
      statement.bindString(17 + start, model.getSourceLinkTitle());
    } else {
      statement.bindNull(17 + start);
    }
    if (model.getSourceLinkHref() != null) {
      statement.bindString(18 + start, model.getSourceLinkHref());
    } else {
      statement.bindNull(18 + start);
    }
    if (model.getContentOption() != null) {
      statement.bindString(19 + start, model.getContentOption());
    } else {
      statement.bindNull(19 + start);
    }
    if (model.getImage() != null) {
      statement.bindString(20 + start, model.getImage());
    } else {
      statement.bindNull(20 + start);
    }
    if (model.getImageThumb() != null) {
      statement.bindString(21 + start, model.getImageThumb());
    } else {
      statement.bindNull(21 + start);
    }
    if (model.getBriefMedia() != null) {
      statement.bindString(22 + start, model.getBriefMedia());
    } else {
      statement.bindNull(22 + start);
    }
    if (model.getSocialImage() != null) {
      statement.bindString(23 + start, model.getSocialImage());
    } else {
      statement.bindNull(23 + start);
    }
    if (model.getLink() != null) {
      statement.bindString(24 + start, model.getLink());
    } else {
      statement.bindNull(24 + start);
    }
    if (model.getNick() != null) {
      statement.bindString(25 + start, model.getNick());
    } else {
      statement.bindNull(25 + start);
    }
    // Booleans are bound as 1 or 0, the same encoding as bindToInsertValues, so rows written
    // either way read back alike.
    statement.bindLong(26 + start, model.isHot() ? 1 : 0);
    statement.bindLong(27 + start, model.getBlogId());
    statement.bindLong(28 + start, model.getPostId());
    statement.bindLong(29 + start, model.getUserId());
    statement.bindLong(30 + start, model.getRatePlus());
    statement.bindLong(31 + start, model.getRateMinus());
    statement.bindLong(32 + start, model.getRateTotal());
    if (model.getAppLink() != null) {
      statement.bindString(33 + start, model.getAppLink());
    } else {
      statement.bindNull(33 + start);
    }
    statement.bindLong(34 + start, model.isCanVote() ? 1 : 0);
    statement.bindLong(35 + start, model.isSpecialWithoutFeed() ? 1 : 0);
    if (model.getAllAuthors() != null) {
      statement.bindString(36 + start, model.getAllAuthors());
    } else {
      statement.bindNull(36 + start);
    }
    statement.bindLong(37 + start, model.isCommentsDisabled() ? 1 : 0);
    statement.bindLong(38 + start, model.isMain() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // orderId is absent from the column list, so SQLite chooses it on each insert. The 38
    // placeholders must stay in step with the positions used in bindToInsertStatement.
    return "INSERT INTO `FeedCache`(`key`,`id`,`title`,`name`,`desc`,`content`,`structuredBody`,`docTypeId`,`objClass`,`userName`,`blogName`,`blogTitle`,`categoryId`,`postedTime`,`commentsCount`,`authors`,`sourceLinkTitle`,`sourceLinkHref`,`contentOption`,`image`,`imageThumb`,`briefMedia`,`socialImage`,`link`,`nick`,`isHot`,`blogId`,`postId`,`userId`,`ratePlus`,`rateMinus`,`rateTotal`,`appLink`,`isCanVote`,`isSpecialWithoutFeed`,`allAuthors`,`isCommentsDisabled`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // orderId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns values that grow with each
    // insert and are not reused after a delete. No other column is unique, so rows with the same
    // key and id can coexist.
    return "CREATE TABLE IF NOT EXISTS `FeedCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`id` INTEGER,`title` TEXT,`name` TEXT,`desc` TEXT,`content` TEXT,`structuredBody` TEXT,`docTypeId` INTEGER,`objClass` TEXT,`userName` TEXT,`blogName` TEXT,`blogTitle` TEXT,`categoryId` INTEGER,`postedTime` INTEGER,`commentsCount` INTEGER,`authors` TEXT,`sourceLinkTitle` TEXT,`sourceLinkHref` TEXT,`contentOption` TEXT,`image` TEXT,`imageThumb` TEXT,`briefMedia` TEXT,`socialImage` TEXT,`link` TEXT,`nick` TEXT,`isHot` INTEGER,`blogId` INTEGER,`postId` INTEGER,`userId` INTEGER,`ratePlus` INTEGER,`rateMinus` INTEGER,`rateTotal` INTEGER,`appLink` TEXT,`isCanVote` INTEGER,`isSpecialWithoutFeed` INTEGER,`allAuthors` TEXT,`isCommentsDisabled` INTEGER,`isMain` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FeedCache model) {
    // Each column is looked up by name and falls back to 0, false or null when it is absent (index
    // -1) or NULL, so a cursor with only some columns still gives a complete object. A row read
    // without orderId gets 0 and then counts as not stored for exists.
    int index_orderId = cursor.getColumnIndex("orderId");
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.setOrderId(cursor.getLong(index_orderId));
    } else {
      model.setOrderId(0);
    }
    int index_key = cursor.getColumnIndex("key");
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.setKey(cursor.getString(index_key));
    } else {
      model.setKey(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_desc = cursor.getColumnIndex("desc");
    if (index_desc != -1 && !cursor.isNull(index_desc)) {
      model.setDesc(cursor.getString(index_desc));
    } else {
      model.setDesc(null);
    }
    int index_content = cursor.getColumnIndex("content");
    if (index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(cursor.getString(index_content));
    } else {
      model.setContent(null);
    }
    int index_structuredBody = cursor.getColumnIndex("structuredBody");
    if (index_structuredBody != -1 && !cursor.isNull(index_structuredBody)) {
      model.setStructuredBody(cursor.getString(index_structuredBody));
    } else {
      model.setStructuredBody(null);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
    int index_objClass = cursor.getColumnIndex("objClass");
    if (index_objClass != -1 && !cursor.isNull(index_objClass)) {
      model.setObjClass(cursor.getString(index_objClass));
    } else {
      model.setObjClass(null);
    }
    int index_userName = cursor.getColumnIndex("userName");
    if (index_userName != -1 && !cursor.isNull(index_userName)) {
      model.setUserName(cursor.getString(index_userName));
    } else {
      model.setUserName(null);
    }
    int index_blogName = cursor.getColumnIndex("blogName");
    if (index_blogName != -1 && !cursor.isNull(index_blogName)) {
      model.setBlogName(cursor.getString(index_blogName));
    } else {
      model.setBlogName(null);
    }
    int index_blogTitle = cursor.getColumnIndex("blogTitle");
    if (index_blogTitle != -1 && !cursor.isNull(index_blogTitle)) {
      model.setBlogTitle(cursor.getString(index_blogTitle));
    } else {
      model.setBlogTitle(null);
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }
    int index_postedTime = cursor.getColumnIndex("postedTime");
    if (index_postedTime != -1 && !cursor.isNull(index_postedTime)) {
      model.setPostedTime(cursor.getLong(index_postedTime));
    } else {
      model.setPostedTime(0);
    }
    int index_commentsCount = cursor.getColumnIndex("commentsCount");
    if (index_commentsCount != -1 && !cursor.isNull(index_commentsCount)) {
      model.setCommentsCount(cursor.getInt(index_commentsCount));
    } else {
      model.setCommentsCount(0);
    }
    int index_authors = cursor.getColumnIndex("authors");
    if (index_authors != -1 && !cursor.isNull(index_authors)) {
      model.setAuthors(typeConverterStringListTypeConverter.getModelValue(cursor.getString(index_authors)));
    } else {
      // A NULL or missing authors column is still passed to the converter, as null. The model gets
      // whatever the converter returns for null, not a value set here.
      model.setAuthors(typeConverterStringListTypeConverter.getModelValue(null));
    }
    int index_sourceLinkTitle = cursor.getColumnIndex("sourceLinkTitle");
    if (index_sourceLinkTitle != -1 && !cursor.isNull(index_sourceLinkTitle)) {
      model.setSourceLinkTitle(cursor.getString(index_sourceLinkTitle));
    } else {
      model.setSourceLinkTitle(null);
    }
    int index_sourceLinkHref = cursor.getColumnIndex("sourceLinkHref");
    if (index_sourceLinkHref != -1 && !cursor.isNull(index_sourceLinkHref)) {
      model.setSourceLinkHref(cursor.getString(index_sourceLinkHref));
    } else {
      model.setSourceLinkHref(null);
    }
    int index_contentOption = cursor.getColumnIndex("contentOption");
    if (index_contentOption != -1 && !cursor.isNull(index_contentOption)) {
      model.setContentOption(cursor.getString(index_contentOption));
    } else {
      model.setContentOption(null);
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(cursor.getString(index_image));
    } else {
      model.setImage(null);
    }
    int index_imageThumb = cursor.getColumnIndex("imageThumb");
    if (index_imageThumb != -1 && !cursor.isNull(index_imageThumb)) {
      model.setImageThumb(cursor.getString(index_imageThumb));
    } else {
      model.setImageThumb(null);
    }
    int index_briefMedia = cursor.getColumnIndex("briefMedia");
    if (index_briefMedia != -1 && !cursor.isNull(index_briefMedia)) {
      model.setBriefMedia(cursor.getString(index_briefMedia));
    } else {
      model.setBriefMedia(null);
    }
    int index_socialImage = cursor.getColumnIndex("socialImage");
    if (index_socialImage != -1 && !cursor.isNull(index_socialImage)) {
      model.setSocialImage(cursor.getString(index_socialImage));
    } else {
      model.setSocialImage(null);
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.setLink(cursor.getString(index_link));
    } else {
      model.setLink(null);
    }
    int index_nick = cursor.getColumnIndex("nick");
    if (index_nick != -1 && !cursor.isNull(index_nick)) {
      model.setNick(cursor.getString(index_nick));
    } else {
      model.setNick(null);
    }
    int index_isHot = cursor.getColumnIndex("isHot");
    if (index_isHot != -1 && !cursor.isNull(index_isHot)) {
      // Only a stored 1 reads as true. Any other number, 2 for example, gives false.
      model.setHot(cursor.getInt(index_isHot) == 1);
    } else {
      model.setHot(false);
    }
    int index_blogId = cursor.getColumnIndex("blogId");
    if (index_blogId != -1 && !cursor.isNull(index_blogId)) {
      model.setBlogId(cursor.getLong(index_blogId));
    } else {
      model.setBlogId(0);
    }
    int index_postId = cursor.getColumnIndex("postId");
    if (index_postId != -1 && !cursor.isNull(index_postId)) {
      model.setPostId(cursor.getLong(index_postId));
    } else {
      model.setPostId(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_ratePlus = cursor.getColumnIndex("ratePlus");
    if (index_ratePlus != -1 && !cursor.isNull(index_ratePlus)) {
      model.setRatePlus(cursor.getInt(index_ratePlus));
    } else {
      model.setRatePlus(0);
    }
    int index_rateMinus = cursor.getColumnIndex("rateMinus");
    if (index_rateMinus != -1 && !cursor.isNull(index_rateMinus)) {
      model.setRateMinus(cursor.getInt(index_rateMinus));
    } else {
      model.setRateMinus(0);
    }
    int index_rateTotal = cursor.getColumnIndex("rateTotal");
    if (index_rateTotal != -1 && !cursor.isNull(index_rateTotal)) {
      model.setRateTotal(cursor.getInt(index_rateTotal));
    } else {
      model.setRateTotal(0);
    }
    int index_appLink = cursor.getColumnIndex("appLink");
    if (index_appLink != -1 && !cursor.isNull(index_appLink)) {
      model.setAppLink(cursor.getString(index_appLink));
    } else {
      model.setAppLink(null);
    }
    int index_isCanVote = cursor.getColumnIndex("isCanVote");
    if (index_isCanVote != -1 && !cursor.isNull(index_isCanVote)) {
      model.setCanVote(cursor.getInt(index_isCanVote) == 1);
    } else {
      model.setCanVote(false);
    }
    int index_isSpecialWithoutFeed = cursor.getColumnIndex("isSpecialWithoutFeed");
    if (index_isSpecialWithoutFeed != -1 && !cursor.isNull(index_isSpecialWithoutFeed)) {
      model.setSpecialWithoutFeed(cursor.getInt(index_isSpecialWithoutFeed) == 1);
    } else {
      model.setSpecialWithoutFeed(false);
    }
    int index_allAuthors = cursor.getColumnIndex("allAuthors");
    if (index_allAuthors != -1 && !cursor.isNull(index_allAuthors)) {
      model.setAllAuthors(cursor.getString(index_allAuthors));
    } else {
      model.setAllAuthors(null);
    }
    int index_isCommentsDisabled = cursor.getColumnIndex("isCommentsDisabled");
    if (index_isCommentsDisabled != -1 && !cursor.isNull(index_isCommentsDisabled)) {
      model.setCommentsDisabled(cursor.getInt(index_isCommentsDisabled) == 1);
    } else {
      model.setCommentsDisabled(false);
    }
    int index_isMain = cursor.getColumnIndex("isMain");
    if (index_isMain != -1 && !cursor.isNull(index_isMain)) {
      model.setMain(cursor.getInt(index_isMain) == 1);
    } else {
      model.setMain(false);
    }
  }

  @Override
  public final boolean exists(FeedCache model, DatabaseWrapper wrapper) {
    // A non-positive orderId means the object was never inserted, so the method answers false
    // without a query. For orderId 17 it counts rows with orderId 17.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(FeedCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FeedCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on orderId alone; key, id and every other field play no part. The object must
    // therefore carry the orderId it was stored with, either from updateAutoIncrement or from
    // loadFromCursor.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final FeedCache newInstance() {
    // Builds an object with all constructor defaults, orderId 0 included. loadFromCursor then
    // overwrites it column by column.
    return new FeedCache();
  }
}
