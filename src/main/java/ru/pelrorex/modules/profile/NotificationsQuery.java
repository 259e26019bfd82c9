/*
 * Describes one GraphQL query that fetches a page of notifications, optionally continuing after a
 * given id and limited to a given amount. A caller builds the query through Builder or the
 * constructor, and the two optional inputs are held in Variables, which exposes them both as a map
 * and as a marshaller for the request. A response is read top-down by the nested Mapper classes:
 * Data, then LastNotificationsList, then each Notification, then its Fragments, which hand the
 * fields to the NewNotifications fragment mapper. Each result class can also write itself back out
 * through its marshaller in the same field order, and caches its toString and hashCode.
 */
package ru.pelrorex.modules.profile;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.pelrorex.modules.profile.fragment.NewNotifications;
import ru.pelrorex.modules.profile.type.CustomType;

/**
 * Query, Data and Variables types for the notifications page; Data is both the raw and the wrapped
 * result type, so wrapData needs no conversion.
 */
public final class NotificationsQuery implements Query<NotificationsQuery.Data, NotificationsQuery.Data, NotificationsQuery.Variables> {
  /**
   * Fixed identifier string returned by operationId(); it must change whenever QUERY_DOCUMENT
   * changes, since it stands for that exact document.
   */
  public static final String OPERATION_ID = "18415c08f8f405bec53350b6404e86bb8d5f02239bcb2b32b2fa38d818b67c73";

  /**
   * The full query text plus every fragment it references, directly or through other fragments.
   * QueryDocumentMinifier collapses the whitespace once, when the class loads. The
   * lastNotificationsList selection here must match the fields read by the Mapper classes below.
   * Each fragment spread used anywhere, such as getUser inside getComment, has to be defined in
   * this same string or the server will reject it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NotificationsQuery($lastId: ID, $amount: Int) {\n"
        + "  lastNotificationsList(lastId: $lastId, amount: $amount) {\n"
        + "    __typename\n"
        + "    lastId\n"
        + "    hasMore\n"
        + "    notifications {\n"
        + "      __typename\n"
        + "      ... newNotifications\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment newNotifications on notification {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  received {\n"
        + "    __typename\n"
        + "    ... getReceivedTime\n"
        + "  }\n"
        + "  unread\n"
        + "  mail {\n"
        + "    __typename\n"
        + "    id\n"
        + "    received {\n"
        + "      __typename\n"
        + "      ... getReceivedTime\n"
        + "    }\n"
        + "    sender {\n"
        + "      __typename\n"
        + "      ... getUser\n"
        + "    }\n"
        + "    readed\n"
        + "    answered\n"
        + "    system\n"
        + "    subject\n"
        + "    body\n"
        + "  }\n"
        + "  comment {\n"
        + "    __typename\n"
        + "    ... getComment\n"
        + "  }\n"
        + "  parentComment {\n"
        + "    __typename\n"
        + "    ... getComment\n"
        + "  }\n"
        + "  subscriber {\n"
        + "    __typename\n"
        + "    ... getUser\n"
        + "  }\n"
        + "  document {\n"
        + "    __typename\n"
        + "    ... on documentNews {\n"
        + "      id\n"
        + "      type\n"
        + "      title\n"
        + "      published {\n"
        + "        __typename\n"
        + "        ... getReceivedTime\n"
        + "      }\n"
        + "      text\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... getPageInfo\n"
        + "      }\n"
        + "    }\n"
        + "    ... on documentUserNews {\n"
        + "      id\n"
        + "      type\n"
        + "      title\n"
        + "      published {\n"
        + "        __typename\n"
        + "        ...getReceivedTime\n"
        + "      }\n"
        + "      text\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... getPageInfo\n"
        + "      }\n"
        + "    }\n"
        + "    ... on documentPost {\n"
        + "      id\n"
        + "      type\n"
        + "      title\n"
        + "      published {\n"
        + "        __typename\n"
        + "        ...getReceivedTime\n"
        + "      }\n"
        + "      text\n"
        + "      topImage\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... getPageInfo\n"
        + "      }\n"
        + "    }\n"
        + "    ... on documentArticle {\n"
        + "      id\n"
        + "      type\n"
        + "      title\n"
        + "      published {\n"
        + "        __typename\n"
        + "        ...getReceivedTime\n"
        + "      }\n"
        + "      text\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... getPageInfo\n"
        + "      }\n"
        + "    }\n"
        + "    ... on documentStatus {\n"
        + "      id\n"
        + "      type\n"
        + "      title\n"
        + "      published {\n"
        + "        __typename\n"
        + "        ...getReceivedTime\n"
        + "      }\n"
        + "      text\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... getPageInfo\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  chunk {\n"
        + "    __typename\n"
        + "    lastThreeUsers {\n"
        + "      __typename\n"
        + "      ... getUser\n"
        + "    }\n"
        + "    uniqueUsersCount\n"
        + "    read {\n"
        + "      __typename\n"
        + "      ... getNotificationRead\n"
        + "    }\n"
        + "    unread {\n"
        + "      __typename\n"
        + "      ... getNotificationRead\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment getReceivedTime on dateTime {\n"
        + "  __typename\n"
        + "  epoch\n"
        + "  date\n"
        + "  time\n"
        + "}\n"
        + "fragment getComment on comment {\n"
        + "  __typename\n"
        + "  id\n"
        + "  author {\n"
        + "    __typename\n"
        + "    ... getUser\n"
        + "  }\n"
        + "  published {\n"
        + "    __typename\n"
        + "    ... getReceivedTime\n"
        + "  }\n"
        + "  text\n"
        + "  rating {\n"
        + "    __typename\n"
        + "    plus\n"
        + "    minus\n"
        + "  }\n"
        + "}\n"
        + "fragment getUser on user {\n"
        + "  __typename\n"
        + "  id\n"
        + "  nick\n"
        + "  url\n"
        + "  avatar {\n"
        + "    __typename\n"
        + "    ... getAvatar\n"
        + "  }\n"
        + "  registered {\n"
        + "    __typename\n"
        + "    ... getReceivedTime\n"
        + "  }\n"
        + "  following\n"
        + "}\n"
        + "fragment getAvatar on avatar {\n"
        + "  __typename\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  empty\n"
        + "}\n"
        + "fragment getNotificationRead on notificationsReadUnread {\n"
        + "  __typename\n"
        + "  ids\n"
        + "  commentIds\n"
        + "}\n"
        + "fragment getPageInfo on pageInfo {\n"
        + "  __typename\n"
        + "  appLinks {\n"
        + "    __typename\n"
        + "    property\n"
        + "    content\n"
        + "  }\n"
        + "  mobileURL\n"
        + "}"
  );

  /**
   * Shared name object returned by name(); the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationsQuery";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so one query instance always
   * sends the same arguments.
   */
  private final NotificationsQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, never null; use Input.absent() to leave a variable out
   * of the request entirely.
   */
  public NotificationsQuery(@NotNull Input<String> lastId, @NotNull Input<Integer> amount) {
      // The Input wrappers are rejected if null, but a defined Input may still carry a null value.
      Utils.checkNotNull(lastId, "lastId == null");
      Utils.checkNotNull(amount, "amount == null");
      // Variables decides here which of the two arguments are actually sent, based on whether each
      // Input is defined.
      variables = new NotificationsQuery.Variables(lastId, amount);
    }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NotificationsQuery.Data wrapData(NotificationsQuery.Data data) {
    // Identity, because this query has no separate wrapper type.
    return data;
  }

  @Override
  public NotificationsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationsQuery.Data> responseFieldMapper() {
    // A new mapper per call; it builds its child mappers on construction, so the whole chain from
    // Data down to the fragment mapper is created here.
    return new NotificationsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for callers who prefer named setters over building Input values themselves.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the optional arguments; each one starts as absent and is only changed by its setter.
   */
  public static final class Builder {
    /**
     * Left absent unless lastId(...) is called, so a first-page request can omit it and the server
     * picks its own starting point.
     */
    private @NotNull Input<String> lastId = Input.absent();

    private @NotNull Input<Integer> amount = Input.absent();

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable, replacing the absent default; a later call
     * overwrites an earlier one.
     */
    public @NotNull Builder lastId(@Nullable String lastId) {
      this.lastId = Input.fromNullable(lastId);
      return this;
    }

    /**
     * Same rule as lastId: not calling this keeps amount out of both valueMap and the marshalled
     * variables.
     */
    public @NotNull Builder amount(@Nullable Integer amount) {
      this.amount = Input.fromNullable(amount);
      return this;
    }

    /**
     * Hands the current Input values to the public constructor; the builder can be reused
     * afterwards, and each call makes a new query.
     */
    public NotificationsQuery build() {
      return new NotificationsQuery(lastId, amount);
    }
  }

  /**
   * Holds the two optional query arguments and serializes only those that were defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<String> lastId;

    private final @NotNull Input<Integer> amount;

    /**
     * Insertion-ordered, so lastId always comes before amount when both are present. It is
     * transient and rebuilt only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * For example, lastId defined as "42" with amount absent gives valueMap {lastId=42}. Both
     * defined gives {lastId=…, amount=…}. Neither defined gives an empty map.
     */
    Variables(@NotNull Input<String> lastId, @NotNull Input<Integer> amount) {
      this.lastId = lastId;
      this.amount = amount;
      // A defined Input whose value is null still adds the key, with a null value; only an absent
      // Input is skipped.
      if (lastId.defined) {
        this.valueMap.put("lastId", lastId.value);
      }
      if (amount.defined) {
        this.valueMap.put("amount", amount.value);
      }
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Read-only view over the map filled in the constructor; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same keys as valueMap, but typed: lastId as the ID custom type and amount as an
     * Int.
     */
    @Override
    public @NotNull InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The defined checks mirror the constructor, so the marshalled variables and valueMap
          // always agree on which keys are present.
          if (lastId.defined) {
            writer.writeCustom("lastId", CustomType.ID, lastId.value != null ? lastId.value : null);
          }
          if (amount.defined) {
            // amount.value may be null when the Input is defined, in which case a null Int is
            // written.
            writer.writeInt("amount", amount.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: a single required lastNotificationsList object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field and its arguments. Each argument entry with kind "Variable" and
     * variableName points at the matching query variable, so the library resolves the argument
     * from Variables rather than from a literal. The false flag marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lastNotificationsList", "lastNotificationsList", new UnmodifiableMapBuilder<String, Object>(2)
        .put("lastId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "lastId")
        .build())
        .put("amount", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "amount")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; a response without it fails in the constructor's null check.
     */
    final @NotNull LastNotificationsList lastNotificationsList;

    /**
     * Throws if the mapped list object is null, so every Data instance holds a non-null page.
     */
    public Data(@NotNull LastNotificationsList lastNotificationsList) {
      this.lastNotificationsList = Utils.checkNotNull(lastNotificationsList, "lastNotificationsList == null");
    }

    public @NotNull LastNotificationsList lastNotificationsList() {
      return this.lastNotificationsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates the nested object's fields to LastNotificationsList's own marshaller, under
          // the field descriptor used for reading.
          writer.writeObject($responseFields[0], lastNotificationsList.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; this is sound because the field is final and set in the
      // constructor.
      if ($toString == null) {
        $toString = "Data{"
          + "lastNotificationsList=" + lastNotificationsList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests only on the single child object, so two Data values are equal exactly when
      // their pages are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.lastNotificationsList.equals(that.lastNotificationsList);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme used by every class here: start at 1, then for each field multiply by
        // 1000003 and XOR the field's hash. With one field whose hash is 0, the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= lastNotificationsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache for toString; volatile so a value stored by one thread is seen by others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 could not be told apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the root object and builds Data; the child mapper is created once per Mapper and
     * reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LastNotificationsList.Mapper lastNotificationsListFieldMapper = new LastNotificationsList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject moves the reader into the nested object and hands it to the list mapper,
        // which returns the built page.
        final LastNotificationsList lastNotificationsList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LastNotificationsList>() {
          @Override
          public LastNotificationsList read(ResponseReader reader) {
            return lastNotificationsListFieldMapper.map(reader);
          }
        });
        // Fails here if the reader produced null for the required field.
        return new Data(lastNotificationsList);
      }
    }
  }

  /**
   * Массив всех уведомлений
   */
  public static class LastNotificationsList {
    /**
     * Field order matters: the mapper and marshaller both index this array by position (0
     * typename, 1 lastId, 2 hasMore, 3 notifications). All four fields are marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("lastId", "lastId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasMore", "hasMore", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Server-reported type name, kept so the object can be written back out and compared.
     */
    final @NotNull String __typename;

    /**
     * Read through the ID custom type; the mapper casts the adapter's result to String.
     */
    final @NotNull String lastId;

    final boolean hasMore;

    /**
     * One entry per notification in the page; may be empty, but never null.
     */
    final @NotNull List<Notification> notifications;

    /**
     * Every reference argument is null-checked; hasMore is primitive, so it cannot be null.
     */
    public LastNotificationsList(@NotNull String __typename, @NotNull String lastId, boolean hasMore,
        @NotNull List<Notification> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lastId = Utils.checkNotNull(lastId, "lastId == null");
      this.hasMore = hasMore;
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
    }

    /**
     * Идентификатор для следующего запроса
     */
    public @NotNull String lastId() {
      return this.lastId;
    }

    /**
     * Есть ли еще уведомления на сервере, для подгрузки
     */
    public boolean hasMore() {
      return this.hasMore;
    }

    /**
     * Уведомления
     */
    public @NotNull List<Notification> notifications() {
      return this.notifications;
    }

    /**
     * Writes fields in array order, matching how the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], lastId);
          writer.writeBoolean($responseFields[2], hasMore);
          // Each notification is written as a nested object through its own marshaller, which also
          // writes the fragment fields.
          writer.writeList($responseFields[3], notifications, new ResponseWriter.ListWriter<Notification>() {
            @Override
            public void write(List<Notification> items, ResponseWriter.ListItemWriter listItemWriter) {
              // Iterates in list order, so a write-then-read round trip keeps notification order.
              for (Notification item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached on first call; the notifications part uses the list's own toString, so it lists every
     * notification.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LastNotificationsList{"
          + "__typename=" + __typename + ", "
          + "lastId=" + lastId + ", "
          + "hasMore=" + hasMore + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LastNotificationsList) {
        LastNotificationsList that = (LastNotificationsList) o;
        // Compares all four fields, including the full list, so pages with the same ids but
        // different contents are not equal.
        return this.__typename.equals(that.__typename)
         && this.lastId.equals(that.lastId)
         && this.hasMore == that.hasMore
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four rounds of multiply-then-XOR, one per field in declaration order; hasMore
        // contributes Boolean's hash for its value.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= lastId.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasMore).hashCode();
        h *= 1000003;
        h ^= notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds one page from the reader positioned on the lastNotificationsList object.
     */
    public static final class Mapper implements ResponseFieldMapper<LastNotificationsList> {
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public LastNotificationsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Casts the result for the ID custom type to String, so the custom type adapter for ID
        // must return a String.
        final String lastId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean hasMore = reader.readBoolean($responseFields[2]);
        // The list reader calls the item reader once per element; each element is read as an
        // object by the shared Notification mapper.
        final List<Notification> notifications = reader.readList($responseFields[3], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // Any null among the reference values read above makes this constructor throw.
        return new LastNotificationsList(__typename, lastId, hasMore, notifications);
      }
    }
  }

  /**
   * One list element: its type name plus the fields of the newNotifications fragment, read from
   * the same JSON object.
   */
  public static class Notification {
    /**
     * Only index 0 is read and written by this class; the fragment's own fields come from the
     * Fragments mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Private, reachable only through fragments(); callers reach the notification data through it.
     */
    private final @NotNull Notification.Fragments fragments;

    /**
     * Both arguments are required; a missing fragment object throws here.
     */
    public Notification(@NotNull String __typename, @NotNull Notification.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Notification.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its fields into the same writer, so
     * they land flat on one object instead of under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Invokes the fragment marshaller directly rather than through writeObject, which keeps
          // the fragment fields at the notification's level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads a single notification object; its fragments mapper is created once and reused for
     * every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Notification> {
      final Notification.Fragments.Mapper fragmentsFieldMapper = new Notification.Fragments.Mapper();

      /**
       * The same reader serves both steps, so the fragment mapper sees the same object whose
       * __typename was just read.
       */
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No nested readObject here: the fragment fields sit beside __typename in the same object.
        final Notification.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Notification(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment data for one notification; all notification content is accessed through
     * newNotifications().
     */
    public static class Fragments {
      final @NotNull NewNotifications newNotifications;

      public Fragments(@NotNull NewNotifications newNotifications) {
        this.newNotifications = Utils.checkNotNull(newNotifications, "newNotifications == null");
      }

      public @NotNull NewNotifications newNotifications() {
        return this.newNotifications;
      }

      /**
       * Writes the fragment's fields through writeFragment, merging them into the enclosing object
       * being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates the field list entirely to NewNotifications.
            writer.writeFragment(newNotifications.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "newNotifications=" + newNotifications
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.newNotifications.equals(that.newNotifications);
        }
        return false;
      }

      /**
       * Same cached multiply-then-XOR hash as the outer classes, over the single fragment field.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= newNotifications.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Reads the fragment fields from the reader that Notification.Mapper passes in.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment field descriptor keyed on __typename, with no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper, so one notification list reuses a single
         * NewNotifications mapper.
         */
        final NewNotifications.Mapper newNotificationsFieldMapper = new NewNotifications.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands the current object to the fragment mapper; the Fragments
          // constructor throws if this yields null.
          final NewNotifications newNotifications = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NewNotifications>() {
            @Override
            public NewNotifications read(ResponseReader reader) {
              return newNotificationsFieldMapper.map(reader);
            }
          });
          return new Fragments(newNotifications);
        }
      }
    }
  }
}
