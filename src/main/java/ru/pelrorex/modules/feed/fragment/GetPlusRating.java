/*
 * Immutable GraphQL response model carrying a typename and an int plus count. Mapper reads both
 * values by descriptor index, and marshaller writes them back in the same order. equals, hashCode
 * and toString use both values and cache their results lazily in transient volatile fields.
 */
package ru.pelrorex.modules.feed.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class GetPlusRating {
    /**
     * plus is a non-optional Int descriptor at index 1, after typename at index 0.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("plus", "plus", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String __typename;
    final int plus;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    /**
     * Only typename needs a null check, because plus is a primitive.
     */
    public GetPlusRating(String __typename, int plus) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.plus = plus;
    }

    public int plus() {
        return this.plus;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GetPlusRating.this.__typename);
                // The primitive is boxed because the writer takes an Integer.
                writer.writeInt($responseFields[1], Integer.valueOf(GetPlusRating.this.plus));
            }
        };
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "GetPlusRating{__typename=" + this.__typename + ", plus=" + this.plus + "}";
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetPlusRating) {
            GetPlusRating that = (GetPlusRating) o;
            // Equality needs the same typename and the same plus count.
            return this.__typename.equals(that.__typename) && this.plus == that.plus;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // With plus 0 the hash is just (h ^ 1000003) * 1000003 for typename hash h, since XOR
            // with 0 changes nothing.
            this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.plus;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPlusRating> {
        @Override
        public GetPlusRating map(ResponseReader reader) {
            // The Integer from readInt is unboxed here, so a null plus value would throw rather
            // than default to 0.
            return new GetPlusRating(reader.readString($responseFields[0]), reader.readInt($responseFields[1]).intValue());
        }
    }
}
