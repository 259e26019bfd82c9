/*
 * Immutable GraphQL response model for page information: a typename, a list of AppLink
 * property/content pairs and a mobile URL. The outer Mapper reads the list item by item and hands
 * each item's reader to one shared AppLink.Mapper. The outer marshaller writes the list by asking
 * each AppLink for its own marshaller. Both levels keep their own $responseFields arrays and index
 * them in the same order when reading and writing. equals, hashCode and toString at both levels
 * use every field and cache their results lazily.
 */
package ru.pelrorex.modules.feed.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class GetPageInfo {
    /**
     * appLinks is a non-optional list descriptor whose items are objects, which the mapper and
     * marshaller below handle with nested readers and writers.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("appLinks", "appLinks", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mobileURL", "mobileURL", null, false, Collections.<ResponseField.Condition>emptyList())};
    final List<AppLink> appLinks;
    final String mobileURL;
    final String __typename;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    /**
     * All three arguments must be non-null; an empty appLinks list passes the check.
     */
    public GetPageInfo(String __typename, List<AppLink> appLinks, String mobileURL) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.appLinks = Utils.checkNotNull(appLinks, "appLinks == null");
        this.mobileURL = Utils.checkNotNull(mobileURL, "mobileURL == null");
    }

    public List<AppLink> appLinks() {
        return this.appLinks;
    }

    public String mobileURL() {
        return this.mobileURL;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GetPageInfo.this.__typename);
                // The ListWriter callback receives the list and writes each element, in list
                // order, as a nested object through that element's marshaller.
                writer.writeList($responseFields[1], GetPageInfo.this.appLinks, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object aList : list) {
                            // Elements are cast to AppLink because the callback's list is untyped.
                            listItemWriter.writeObject(((AppLink) aList).marshaller());
                        }
                    }
                });
                writer.writeString($responseFields[2], GetPageInfo.this.mobileURL);
            }
        };
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            // The list part comes from the list's own toString, which prints each AppLink through
            // AppLink.toString.
            this.$toString = "GetPageInfo{__typename=" + this.__typename + ", appLinks=" + this.appLinks + ", mobileURL=" + this.mobileURL + "}";
        }
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetPageInfo) {
            GetPageInfo that = (GetPageInfo) o;
            // List equality compares element by element in order using AppLink.equals, so the same
            // links in another order are not equal.
            return this.__typename.equals(that.__typename) && this.appLinks.equals(that.appLinks) && this.mobileURL.equals(that.mobileURL);
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The list contributes its hash, which depends on each AppLink.hashCode and on their
            // order.
            this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.appLinks.hashCode()) * 1000003) ^ this.mobileURL.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * One property/content pair from the appLinks list, with its own typename, descriptors,
     * caching and Mapper.
     */
    public static class AppLink {
        /**
         * Descriptor order here is typename, property, content, and the AppLink marshaller and
         * Mapper both use it.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("property", "property", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        final String content;
        final String property;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public AppLink(String __typename, String property, String content) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.property = Utils.checkNotNull(property, "property == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }

        public String property() {
            return this.property;
        }

        public String content() {
            return this.content;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AppLink.this.__typename);
                    writer.writeString($responseFields[1], AppLink.this.property);
                    writer.writeString($responseFields[2], AppLink.this.content);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AppLink{__typename=" + this.__typename + ", property=" + this.property + ", content=" + this.content + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppLink) {
                AppLink that = (AppLink) o;
                return this.__typename.equals(that.__typename) && this.property.equals(that.property) && this.content.equals(that.content);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same scheme as the outer hash: the running value is multiplied by 1000003
                // between fields, and each field's hash is XORed in, in the order typename,
                // property, content.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.property.hashCode()) * 1000003) ^ this.content.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AppLink> {
            @Override
            public AppLink map(ResponseReader reader) {
                // Arguments follow descriptor indices 0, 1 and 2, so property is read before
                // content.
                return new AppLink(reader.readString($responseFields[0]), reader.readString($responseFields[1]), reader.readString($responseFields[2]));
            }
        }
    }

    public static final class Mapper implements ResponseFieldMapper<GetPageInfo> {
        /**
         * This single AppLink.Mapper holds no state and is reused for every list item in every map
         * call.
         */
        final AppLink.Mapper appLinkFieldMapper = new AppLink.Mapper();

        @Override
        public GetPageInfo map(ResponseReader reader) {
            // readList calls the ListReader once per element of the appLinks array. The typename
            // is read before the list and the mobile URL after it, matching the constructor
            // signature.
            return new GetPageInfo(reader.readString($responseFields[0]), reader.readList($responseFields[1], new ResponseReader.ListReader<AppLink>() {
                @Override
                public AppLink read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<AppLink>() {
                        @Override
                        public AppLink read(ResponseReader reader2) {
                            // Each item's nested reader goes to the shared AppLink mapper, which
                            // builds the AppLink from that item's three fields.
                            return Mapper.this.appLinkFieldMapper.map(reader2);
                        }
                    });
                }
            }), reader.readString($responseFields[2]));
        }
    }
}
