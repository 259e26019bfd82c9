/*
 * Apollo GraphQL query that sends a list of DocInput values and reads back the matching documents,
 * each parsed into a GetDocument fragment. The constructor wraps the list in Variables, whose
 * marshaller writes it as the items variable. responseFieldMapper returns a Data.Mapper that reads
 * the documents list and hands each element to Document.Mapper. Document.Mapper reads __typename,
 * then passes the same reader to Fragments.Mapper. Data, Document and Fragments are immutable
 * holders with value equality and lazily cached toString and hashCode.
 */
package ru.pelrorex.modules.feed;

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

import ru.pelrorex.modules.feed.fragment.GetDocument;
import ru.pelrorex.modules.feed.type.DocInput;

public final class RecommendersQuery implements Query<RecommendersQuery.Data, RecommendersQuery.Data, RecommendersQuery.Variables> {
  /**
   * Full query text, minified by Apollo before use. The documents field takes its docs argument
   * from $items, and the getDocument fragment selects post fields through the nested fragments
   * defined after it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RecommendersQuery($items: [docInput!]!) {\n"
        + "  documents(docs: $items) {\n"
        + "    __typename\n"
        + "    ...getDocument\n"
        + "  }\n"
        + "}\n"
        + "fragment getDocument on document {\n"
        + "  __typename\n"
        + "  ... on documentPost {\n"
        + "    id\n"
        + "    type\n"
        + "    title\n"
        + "    text\n"
        + "    media\n"
        + "    brief\n"
        + "    topImage\n"
        + "    commentsCount\n"
        + "    hot\n"
        + "    published {\n"
        + "      __typename\n"
        + "      ... getReceivedTime\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ... getPageInfo\n"
        + "    }\n"
        + "    author {\n"
        + "      __typename\n"
        + "      ...getAuthor\n"
        + "    }\n"
        + "    rating {\n"
        + "      __typename\n"
        + "      ... getPlusRating\n"
        + "      ... getMinusRating\n"
        + "    }\n"
        + "    section {\n"
        + "      __typename\n"
        + "      ... getSection\n"
        + "    }\n"
        + "    blog {\n"
        + "      __typename\n"
        + "      ... getBlog\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment getReceivedTime on dateTime {\n"
        + "  __typename\n"
        + "  epoch\n"
        + "  date\n"
        + "  time\n"
        + "}\n"
        + "fragment getPageInfo on pageInfo {\n"
        + "  __typename\n"
        + "  appLinks {\n"
        + "    __typename\n"
        + "    property\n"
        + "    content\n"
        + "  }\n"
        + "  mobileURL\n"
        + "}\n"
        + "fragment getAuthor on user {\n"
        + "  __typename\n"
        + "  id\n"
        + "  nick\n"
        + "}\n"
        + "fragment getPlusRating on rating {\n"
        + "  __typename\n"
        + "  plus\n"
        + "}\n"
        + "fragment getMinusRating on rating {\n"
        + "  __typename\n"
        + "  minus\n"
        + "}\n"
        + "fragment getSection on section {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  webname\n"
        + "}\n"
        + "fragment getBlog on blog {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  webname\n"
        + "  subtitle\n"
        + "}"
  );

  /**
   * Fixed operation name reported by name() and shared by all instances.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "RecommendersQuery";
    }
  };

  private final RecommendersQuery.Variables variables;

  /**
   * A null list fails right here, so variables always has a list to marshal.
   */
  public RecommendersQuery(List<DocInput> items) {
    Utils.checkNotNull(items, "items == null");
    variables = new RecommendersQuery.Variables(items);
  }

  @Override
  public String operationId() {
    // Constant id string handed to Apollo alongside the query text. It is not computed here, so
    // editing QUERY_DOCUMENT leaves it as it is.
    return "86b7af3336fd1b417ac79989a21039b446773e7bc35631b55b509d0c10b7b5c1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RecommendersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RecommendersQuery.Data> responseFieldMapper() {
    return new RecommendersQuery.Data.Mapper();
  }

  @Override
  public RecommendersQuery.Data wrapData(RecommendersQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for callers that set items after creation. build fails if items was never set or was
   * set to null.
   */
  public static final class Builder {
    private List<DocInput> items;

    Builder() {
    }

    public Builder items(List<DocInput> items) {
      this.items = items;
      return this;
    }

    public RecommendersQuery build() {
      Utils.checkNotNull(items, "items == null");
      return new RecommendersQuery(items);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<DocInput> items;

    /**
     * Insertion-ordered map from variable name to value, filled once in the constructor. valueMap
     * exposes it read-only, and transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<DocInput> items) {
      this.items = items;
      this.valueMap.put("items", items);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes each DocInput through its own marshaller; a null element is written as a null
          // list entry rather than skipped.
          writer.writeList("items", new InputFieldWriter.ListWriter() {
            @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (DocInput $item : items) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One non-null list field, documents, whose docs argument is bound to the query variable named
     * items rather than to a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("documents", "documents", new UnmodifiableMapBuilder<String, Object>(1)
        .put("docs", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "items")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Document> documents;

    /**
     * Lazily filled caches. volatile makes a value set by one thread visible to others; a race
     * only means two threads compute it twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Document> documents) {
      this.documents = Utils.checkNotNull(documents, "documents == null");
    }

    public List<Document> documents() {
      return this.documents;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each document writes its typename and fragment fields through its own marshaller.
          writer.writeList($responseFields[0], documents, new ResponseWriter.ListWriter() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Document $item : (List<Document>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the documents list as it is at the first call; later changes to that list
      // are not reflected.
      if ($toString == null) {
        $toString = "Data{"
          + "documents=" + documents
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
        return this.documents.equals(that.documents);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003 after the multiply, then is XORed with
      // documents.hashCode(). The result and the memoized flag are stored so later calls skip the
      // work.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= documents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final Document.Mapper documentFieldMapper = new Document.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the documents array; each element is read as a nested object and mapped by
        // Document.Mapper.
        final List<Document> documents = reader.readList($responseFields[0], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(documents);
      }
    }
  }

  public static class Document {
    /**
     * Only the first entry is read or written by this class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the parsed getDocument fragment, read from the same object as __typename.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Document(String __typename, Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same object as __typename, not into a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Document{"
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
      if (o instanceof Document) {
        Document that = (Document) o;
        // Equal only when both the typename and the fragment match.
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
        // Same multiply-by-1000003-then-XOR pattern as Data, applied to __typename and then to
        // fragments, so field order affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Document> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Document map(ResponseReader reader) {
        // __typename is read first and must be present, because the Document constructor rejects
        // null.
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from this same reader, so the fragment's fields are taken from
        // the document object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Document(__typename, fragments);
      }
    }

    public static class Fragments {
      final GetDocument getDocument;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GetDocument getDocument) {
        // A non-null fragment is required, since the query selects getDocument for every document.
        this.getDocument = Utils.checkNotNull(getDocument, "getDocument == null");
      }

      public GetDocument getDocument() {
        return this.getDocument;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields directly into the enclosing object.
            writer.writeFragment(getDocument.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "getDocument=" + getDocument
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
          return this.getDocument.equals(that.getDocument);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= getDocument.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment field keyed on __typename with no type conditions, passed to readFragment to
         * read getDocument.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GetDocument.Mapper getDocumentFieldMapper = new GetDocument.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the getDocument fragment from the current object and maps it with a
          // GetDocument.Mapper created once per Fragments.Mapper.
          final GetDocument getDocument = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetDocument>() {
            @Override
            public GetDocument read(ResponseReader reader) {
              return getDocumentFieldMapper.map(reader);
            }
          });
          return new Fragments(getDocument);
        }
      }
    }
  }
}
