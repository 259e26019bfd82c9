/*
 * Immutable GraphQL response model for a blog with typename, id, name, webname and subtitle.
 * Mapper reads the five values from a ResponseReader and marshaller writes them to a
 * ResponseWriter, both by index into $responseFields, whose order is typename, id, name, webname,
 * subtitle. That order, not the field declaration order, is also the constructor order. equals and
 * hashCode cover all five values and, like toString, cache lazily in transient volatile fields.
 */
package ru.pelrorex.modules.feed.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import ru.pelrorex.modules.feed.type.CustomType;

public class GetBlog {
    /**
     * Every descriptor is non-optional; only id, at index 1, uses the ID custom type, so only it
     * needs the CustomTypeField cast when read or written.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("webname", "webname", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String __typename;
    final String id;
    final String name;
    final String subtitle;
    final String webname;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    /**
     * Parameter order is name, webname, subtitle, matching descriptor indices 2, 3 and 4; because
     * all are Strings, swapping two of them would mix up values with no type error.
     */
    public GetBlog(String __typename, String id, String name, String webname, String subtitle) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.webname = Utils.checkNotNull(webname, "webname == null");
        this.subtitle = Utils.checkNotNull(subtitle, "subtitle == null");
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GetBlog.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GetBlog.this.id);
                writer.writeString($responseFields[2], GetBlog.this.name);
                writer.writeString($responseFields[3], GetBlog.this.webname);
                writer.writeString($responseFields[4], GetBlog.this.subtitle);
            }
        };
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "GetBlog{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", webname=" + this.webname + ", subtitle=" + this.subtitle + "}";
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetBlog) {
            GetBlog that = (GetBlog) o;
            // Two blogs are equal only when all five strings match, typename included.
            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.webname.equals(that.webname) && this.subtitle.equals(that.subtitle);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The running value is XORed with each field's hash and multiplied by 1000003 between
            // steps, so the result depends on which field holds which string; int overflow simply
            // wraps.
            this.$hashCode = ((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.webname.hashCode()) * 1000003) ^ this.subtitle.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBlog> {
        @Override
        public GetBlog map(ResponseReader reader) {
            // The id read and the four string reads follow descriptor indices 0 to 4, matching the
            // constructor's parameters.
            return new GetBlog(reader.readString($responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readString($responseFields[2]), reader.readString($responseFields[3]), reader.readString($responseFields[4]));
        }
    }
}
