/*
 * Immutable GraphQL response model for an author with typename, id and nick. Mapper builds one
 * from a ResponseReader and marshaller writes it back to a ResponseWriter. Both walk the shared
 * $responseFields descriptors by index, so index 0 is typename, 1 is id and 2 is nick. equals,
 * hashCode and toString use all three fields and cache their results in transient volatile fields.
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

public class GetAuthor {
    /**
     * All three descriptors are marked non-optional; id is read and written as the ID custom type
     * rather than as a plain string.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("nick", "nick", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String __typename;
    final String id;
    final String nick;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    /**
     * Each argument is checked for null, so a response missing any field fails here with the
     * quoted message.
     */
    public GetAuthor(String __typename, String id, String nick) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.nick = Utils.checkNotNull(nick, "nick == null");
    }

    public String id() {
        return this.id;
    }

    public String nick() {
        return this.nick;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GetAuthor.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GetAuthor.this.id);
                writer.writeString($responseFields[2], GetAuthor.this.nick);
            }
        };
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "GetAuthor{__typename=" + this.__typename + ", id=" + this.id + ", nick=" + this.nick + "}";
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetAuthor) {
            GetAuthor that = (GetAuthor) o;
            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.nick.equals(that.nick);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The flag is written after the value, and both are volatile, so a thread that sees the
        // flag set also sees the finished hash; threads that race just compute the same number
        // twice.
        if (!this.$hashCodeMemoized) {
            this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.nick.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAuthor> {
        @Override
        public GetAuthor map(ResponseReader reader) {
            // Arguments are read in descriptor order; the custom-type read returns an Object,
            // which is cast to String for the id.
            return new GetAuthor(reader.readString($responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readString($responseFields[2]));
        }
    }
}
