/*
 * Immutable GraphQL response model carrying a typename and an int minus count. Mapper reads both
 * values from a ResponseReader, and marshaller writes them back through the same two descriptors.
 * equals, hashCode and toString use both values and cache their results lazily.
 */
package ru.pelrorex.modules.feed.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class GetMinusRating {
    /**
     * minus is declared as a non-optional Int, so it can be held as a primitive int.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("minus", "minus", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String __typename;
    final int minus;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    /**
     * Only typename is null-checked; the int needs no check.
     */
    public GetMinusRating(String __typename, int minus) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.minus = minus;
    }

    public int minus() {
        return this.minus;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GetMinusRating.this.__typename);
                // The primitive is boxed because the writer takes an Integer.
                writer.writeInt($responseFields[1], Integer.valueOf(GetMinusRating.this.minus));
            }
        };
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "GetMinusRating{__typename=" + this.__typename + ", minus=" + this.minus + "}";
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetMinusRating) {
            GetMinusRating that = (GetMinusRating) o;
            return this.__typename.equals(that.__typename) && this.minus == that.minus;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // With minus 5 the result is ((h ^ 1000003) * 1000003) ^ 5, where h is the typename
            // hash, so the hashes for minus 4 and 5 differ only in the lowest bit.
            this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.minus;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMinusRating> {
        @Override
        public GetMinusRating map(ResponseReader reader) {
            // readInt yields an Integer that is unboxed here; a null value for this non-optional
            // field would throw on intValue.
            return new GetMinusRating(reader.readString($responseFields[0]), reader.readInt($responseFields[1]).intValue());
        }
    }
}
