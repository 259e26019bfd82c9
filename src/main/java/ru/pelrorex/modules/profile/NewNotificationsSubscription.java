/*
 * Models a GraphQL subscription that asks the server for new notifications and takes no variables.
 * The operation exposes a fixed operation id, a minified query document and a name. Incoming data
 * flows from Data.Mapper to NewNotifications.Mapper, which reads `__typename` and then hands the
 * same reader to Fragments.Mapper. Fragments.Mapper delegates to the `fragment.NewNotifications`
 * mapper. Each marshaller writes data back in the same order. Every value class checks its fields
 * against null and caches its toString and hashCode after the first call.
 */
package ru.pelrorex.modules.profile;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

/**
 * Both type arguments are Data, so the parsed response is also the final result, and the operation
 * carries the shared empty variables object.
 */
public final class NewNotificationsSubscription implements Subscription<NewNotificationsSubscription.Data, NewNotificationsSubscription.Data, Operation.Variables> {
  /**
   * Returned as-is by operationId(), and the same for every instance.
   */
  public static final String OPERATION_ID = "20ffc6d9e13775a0ca5c854c0c5ce90be528cd2142e34ee0cd35c4c90df4ab19";

  /**
   * Minified once, when the class loads. The query selects `newNotifications` through the
   * `newNotifications` fragment, which in turn uses the `getReceivedTime`, `getComment`,
   * `getUser`, `getAvatar`, `getNotificationRead` and `getPageInfo` fragments defined below it.
   * Under `document`, fields beyond `__typename` come back only for the five listed document
   * types, since each set sits in an inline fragment on one type.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription NewNotifications {\n"
        + "  newNotifications {\n"
        + "    __typename\n"
        + "    ... newNotifications\n"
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
   * One shared instance, because the name never changes; name() returns it for every subscription
   * object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewNotifications";
    }
  };

  /**
   * The query document declares no variables, so the library's empty variables object is used
   * instead of a custom Variables class.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Builds a fresh mapper on every call; each mapper creates its own child mappers for the nested
   * levels.
   */
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Identity conversion, because this operation's data type and result type are the same class.
   */
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Package-private, so callers outside the package create instances only through builder();
     * there are no options to set before build().
     */
    Builder() {
    }

    public NewNotificationsSubscription build() {
      return new NewNotificationsSubscription();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field whose response name and field name are both `newNotifications`, with no
     * arguments and no conditions; the `false` argument marks it as not optional, which matches
     * the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("newNotifications", "newNotifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final NewNotifications newNotifications;

    /**
     * The three cache fields are transient so they are left out of serialization, and volatile so
     * a value one thread computes is seen by others; if two threads race, both compute the same
     * result.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public Data(NewNotifications newNotifications) {
      // A missing `newNotifications` object fails here, at construction time, rather than later on
      // first use.
      this.newNotifications = Utils.checkNotNull(newNotifications, "newNotifications == null");
    }

    public NewNotifications newNotifications() {
      return this.newNotifications;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same field descriptor that Mapper reads with, and
          // delegates its contents to the child's marshaller.
          writer.writeObject($responseFields[0], newNotifications.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the string is built once and reused on every later call.
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.newNotifications.equals(that.newNotifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash mixes a seed of 1 times 1000003 with the child's hash through XOR; for example,
        // a child hash of 0 gives 1000003, and a child hash of 3 gives 1000003 ^ 3 = 1000000.
        int h = 1;
        h *= 1000003;
        h ^= newNotifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final NewNotifications.Mapper newNotificationsFieldMapper = new NewNotifications.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The library calls back into the callback with a reader scoped to the `newNotifications`
        // object, and the callback passes that reader to the child mapper held in the field above.
        final NewNotifications newNotifications = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NewNotifications>() {
          @Override
          public NewNotifications read(ResponseReader reader) {
            return newNotificationsFieldMapper.map(reader);
          }
        });
        return new Data(newNotifications);
      }
    }
  }

  public static class NewNotifications {
    /**
     * Only the first entry is read and written; it describes the required string `__typename`.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the parsed `newNotifications` fragment, which carries the notification fields
     * themselves.
     */
    private final Fragments fragments;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public NewNotifications(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // `__typename` goes first, then the fragment writes its fields into this same writer, so
          // they end up on the same object rather than in a nested one.
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NewNotifications{"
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
      if (o instanceof NewNotifications) {
        NewNotifications that = (NewNotifications) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XORing in that field's hash:
        // h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, so swapping the two field
        // hashes changes the result.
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

    public static final class Mapper implements ResponseFieldMapper<NewNotifications> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NewNotifications map(ResponseReader reader) {
        // The same reader is used for both steps, because the fragment's fields sit on the same
        // JSON object as `__typename`.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NewNotifications(__typename, fragments);
      }
    }

    public static class Fragments {
      final ru.pelrorex.modules.profile.fragment.NewNotifications newNotifications;

      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ru.pelrorex.modules.profile.fragment.NewNotifications newNotifications) {
        this.newNotifications = Utils.checkNotNull(newNotifications, "newNotifications == null");
      }

      public ru.pelrorex.modules.profile.fragment.NewNotifications newNotifications() {
        return this.newNotifications;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = newNotifications.marshaller();
            // writeFragment inlines the fragment's fields into the current object instead of
            // adding a named field.
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "newNotifications=" + newNotifications + ""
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on `__typename` with an empty condition list, so the
         * fragment is read whatever type name the server reports.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ru.pelrorex.modules.profile.fragment.NewNotifications.Mapper newNotificationsFieldMapper = new ru.pelrorex.modules.profile.fragment.NewNotifications.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current object's reader to the callback, and the callback
          // hands it on to the `fragment.NewNotifications` mapper in the field above.
          final ru.pelrorex.modules.profile.fragment.NewNotifications newNotifications = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ru.pelrorex.modules.profile.fragment.NewNotifications>() {
            @Override
            public ru.pelrorex.modules.profile.fragment.NewNotifications read(ResponseReader reader) {
              return newNotificationsFieldMapper.map(reader);
            }
          });
          return new Fragments(newNotifications);
        }
      }
    }
  }
}
