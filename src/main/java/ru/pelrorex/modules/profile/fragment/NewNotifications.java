/*
 * Decodes one notification object from an Apollo GraphQL response into immutable Java values, and
 * can write those values back out. Each value class keeps a static $responseFields table, a
 * marshaller() that writes its values to a ResponseWriter, and a nested Mapper whose map reads
 * them from a ResponseReader. Both walk the table by index, so the table's order fixes the read
 * order and the write order. Reading runs top-down: NewNotifications.Mapper hands each object
 * field to a child mapper, and each small wrapper class reads its __typename and then lets a
 * Fragments.Mapper pull one named fragment from the same reader. The polymorphic document field
 * goes through Document.Mapper, which tries five typename-conditioned variants in order and falls
 * back to AsDocument.
 */
package ru.pelrorex.modules.profile.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.profile.type.CustomType;

/**
 * Root record of one notification. It holds four required references (typename, id, type,
 * received), a primitive unread flag and six optional payload objects, any of which may be null.
 * Instances never change after construction, which is what lets toString and hashCode be cached.
 */
public class NewNotifications {
    /**
     * Shared by marshaller() and Mapper.map: entry i is written and read for the same value, so
     * indices 0 to 10 must stay in step with both methods. The fourth argument marks a field
     * optional; it is true only for entries 5 to 10 (mail through chunk). Entry 1 is built with
     * forCustomType so that both sides can cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("received", "received", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("unread", "unread", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("mail", "mail", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("comment", "comment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("parentComment", "parentComment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("subscriber", "subscriber", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("document", "document", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("chunk", "chunk", null, true, Collections.<ResponseField.Condition>emptyList()) };

    /**
     * GraphQL type name of the object as the response gave it. The marshaller writes it first, and
     * equals and hashCode compare and mix it first.
     */
    final String __typename;

    /**
     * Value of the custom ID scalar. It is kept as a String because Mapper.map casts the decoded
     * custom value to String.
     */
    final String id;

    /**
     * Required plain string, read from entry 2. The constructor rejects null.
     */
    final String type;

    /**
     * Required wrapper; its content is the GetReceivedTime fragment held in Received.Fragments.
     */
    final Received received;

    /**
     * Primitive, so it can hold no null. The mapper unboxes the reader's Boolean before the
     * constructor is reached, so a null from the reader would fail in the mapper.
     */
    final boolean unread;

    /**
     * First of six optional objects. Each may be null: the marshaller writes null for it, equals
     * treats two nulls as equal, and hashCode mixes in 0 for it.
     */
    final Mail mail;

    /**
     * Optional wrapper around a GetComment fragment.
     */
    final Comment comment;

    /**
     * Optional; a separate class from Comment although it carries the same GetComment fragment
     * type, so the two never compare equal.
     */
    final ParentComment parentComment;

    /**
     * Optional wrapper around a GetUser fragment.
     */
    final Subscriber subscriber;

    /**
     * Typed as the Document interface. At run time it holds whichever As* class Document.Mapper
     * returned, or null when the response had no document.
     */
    final Document document;

    /**
     * Optional block holding a user list, a unique-user count and two fragment wrappers, read and
     * unread.
     */
    final Chunk chunk;

    /**
     * Lazy cache for toString. transient keeps it out of Java serialization, and volatile makes a
     * string built by one thread visible to the others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. A thread that reads true through this volatile
     * field is therefore also guaranteed to see the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks the four required references with Utils.checkNotNull, which throws using the given
     * message text when a value is null. The unread flag and the six optional objects are stored
     * as passed, nulls included. No copies are made; the nested objects are referenced directly.
     */
    public NewNotifications(String __typename, String id, String type, Received received, boolean unread, Mail mail, Comment comment, ParentComment parentComment, Subscriber subscriber, Document document, Chunk chunk) {
        this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
        this.id = Utils.<String>checkNotNull(id, "id == null");
        this.type = Utils.<String>checkNotNull(type, "type == null");
        this.received = Utils.<Received>checkNotNull(received, "received == null");
        // A primitive boolean needs no null check.
        this.unread = unread;
        // Optional payloads are not validated. Which of them are non-null depends only on what the
        // response contained.
        this.mail = mail;
        this.comment = comment;
        this.parentComment = parentComment;
        this.subscriber = subscriber;
        this.document = document;
        this.chunk = chunk;
    }

    /**
     * Returns the ID string read through the custom scalar; never null.
     */
    public String id() {
        return this.id;
    }

    public String type() {
        return this.type;
    }

    /**
     * Never null, because the constructor rejected null.
     */
    public Received received() {
        return this.received;
    }

    /**
     * Plain primitive read; true or false as decoded.
     */
    public boolean unread() {
        return this.unread;
    }

    /**
     * May return null; callers must test it before use, as the marshaller does.
     */
    public Mail mail() {
        return this.mail;
    }

    public Comment comment() {
        return this.comment;
    }

    /**
     * May return null independently of comment(); nothing here ties the two together.
     */
    public ParentComment parentComment() {
        return this.parentComment;
    }

    public Subscriber subscriber() {
        return this.subscriber;
    }

    /**
     * Returns the interface type. Reaching fields specific to one variant needs a cast to one of
     * the As* classes; a null result means no document was present.
     */
    public Document document() {
        return this.document;
    }

    /**
     * May return null; when it is non-null, its list, count and both wrappers are guaranteed
     * non-null by Chunk's constructor.
     */
    public Chunk chunk() {
        return this.chunk;
    }

    /**
     * Returns a new anonymous marshaller on every call. It holds a reference to this instance and
     * writes nothing until marshal is invoked. The write order follows $responseFields, the same
     * order Mapper.map reads in.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Typename goes first, matching the first read in Mapper.map.
                writer.writeString(NewNotifications.$responseFields[0], NewNotifications.this.__typename);
                // The cast to CustomTypeField is needed by writeCustom. It holds because entry 1
                // was created with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.$responseFields[1], NewNotifications.this.id);
                writer.writeString(NewNotifications.$responseFields[2], NewNotifications.this.type);
                // received is required, so its marshaller is called with no null guard; the writer
                // nests it as a child object.
                writer.writeObject(NewNotifications.$responseFields[3], NewNotifications.this.received.marshaller());
                // Boxed because writeBoolean takes a Boolean.
                writer.writeBoolean(NewNotifications.$responseFields[4], Boolean.valueOf(NewNotifications.this.unread));
                // An optional object is written as null when absent instead of calling
                // marshaller() on null; the next five lines repeat this guard for their fields.
                writer.writeObject(NewNotifications.$responseFields[5], (NewNotifications.this.mail != null) ? NewNotifications.this.mail.marshaller() : null);
                writer.writeObject(NewNotifications.$responseFields[6], (NewNotifications.this.comment != null) ? NewNotifications.this.comment.marshaller() : null);
                writer.writeObject(NewNotifications.$responseFields[7], (NewNotifications.this.parentComment != null) ? NewNotifications.this.parentComment.marshaller() : null);
                writer.writeObject(NewNotifications.$responseFields[8], (NewNotifications.this.subscriber != null) ? NewNotifications.this.subscriber.marshaller() : null);
                // document's runtime class decides what is written, because each As* class
                // supplies its own marshaller.
                writer.writeObject(NewNotifications.$responseFields[9], (NewNotifications.this.document != null) ? NewNotifications.this.document.marshaller() : null);
                writer.writeObject(NewNotifications.$responseFields[10], (NewNotifications.this.chunk != null) ? NewNotifications.this.chunk.marshaller() : null);
            }
        };
    }

    /**
     * Built once from all eleven values, including the nested objects' own toString output, and
     * then reused. Two threads racing here may each build it; the results are equal because every
     * input is a final field.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "NewNotifications{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", received=" + this.received + ", unread=" + this.unread + ", mail=" + this.mail + ", comment=" + this.comment + ", parentComment=" + this.parentComment + ", subscriber=" + this.subscriber + ", document=" + this.document + ", chunk=" + this.chunk + "}";
        return this.$toString;
    }

    /**
     * Value equality over all eleven fields, in table order. Required references are compared with
     * a direct equals call because the constructor ruled out null. Optional ones use a null-aware
     * test: two instances with no mail match on that field, while null versus non-null mail does
     * not.
     */
    public boolean equals(Object o) {
        // The identity shortcut skips the field-by-field walk.
        if (o == this)
            return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (o instanceof NewNotifications) {
            NewNotifications that = (NewNotifications)o;
            // The && chain stops at the first mismatch, so cheap string checks run before the
            // deeper nested comparisons.
            return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.received.equals(that.received) && this.unread == that.unread && (
                    (this.mail == null) ? (that.mail == null) : this.mail.equals(that.mail)) && (
                    (this.comment == null) ? (that.comment == null) : this.comment.equals(that.comment)) && (
                    (this.parentComment == null) ? (that.parentComment == null) : this.parentComment.equals(that.parentComment)) && (
                    (this.subscriber == null) ? (that.subscriber == null) : this.subscriber.equals(that.subscriber)) && (
                    (this.document == null) ? (that.document == null) : this.document.equals(that.document)) && (
                    (this.chunk == null) ? (that.chunk == null) : this.chunk.equals(that.chunk)));
        }
        return false;
    }

    /**
     * Multiply-then-XOR over the same eleven fields that equals compares, so equal objects get
     * equal hashes. Each field costs one multiply by 1000003 and one XOR, and int overflow just
     * wraps. Start of the trace: h goes from 1 to 1000003, and a __typename hash of 97 would make
     * it 1000003 ^ 97 = 999970 before the next multiply.
     */
    public int hashCode() {
        // The result is worked out only on the first call; later calls return the stored value.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            // Multiplying before each XOR weights a field by its position, so swapping two field
            // values usually changes the hash.
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= this.received.hashCode();
            h *= 1000003;
            // Boolean hashes are 1231 for true and 1237 for false, so the unread flag shifts h
            // either way.
            h ^= Boolean.valueOf(this.unread).hashCode();
            h *= 1000003;
            // An absent optional object contributes 0, which leaves h unchanged by the XOR; only
            // the multiply step marks its position.
            h ^= (this.mail == null) ? 0 : this.mail.hashCode();
            h *= 1000003;
            h ^= (this.comment == null) ? 0 : this.comment.hashCode();
            h *= 1000003;
            h ^= (this.parentComment == null) ? 0 : this.parentComment.hashCode();
            h *= 1000003;
            h ^= (this.subscriber == null) ? 0 : this.subscriber.hashCode();
            h *= 1000003;
            // Each Document variant supplies its own hashCode, so the hash depends on which As*
            // class was decoded.
            h ^= (this.document == null) ? 0 : this.document.hashCode();
            h *= 1000003;
            h ^= (this.chunk == null) ? 0 : this.chunk.hashCode();
            // The hash is stored before the flag is raised, so a reader who sees the flag also
            // sees this value.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Builds a NewNotifications from a reader positioned on one notification object. It keeps one
     * child mapper per object field; these are created with the Mapper and reused on every map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<NewNotifications> {
        /**
         * Child mappers are final fields, so repeated map calls reuse them instead of allocating
         * new ones each time.
         */
        final NewNotifications.Received.Mapper receivedFieldMapper = new NewNotifications.Received.Mapper();

        /**
         * Mapper for the optional mail payload; it is called only through the ObjectReader passed
         * to readObject.
         */
        final NewNotifications.Mail.Mapper mailFieldMapper = new NewNotifications.Mail.Mapper();

        final NewNotifications.Comment.Mapper commentFieldMapper = new NewNotifications.Comment.Mapper();

        final NewNotifications.ParentComment.Mapper parentCommentFieldMapper = new NewNotifications.ParentComment.Mapper();

        final NewNotifications.Subscriber.Mapper subscriberFieldMapper = new NewNotifications.Subscriber.Mapper();

        /**
         * Document.Mapper chooses among the As* variants by typename; see its map method.
         */
        final NewNotifications.Document.Mapper documentFieldMapper = new NewNotifications.Document.Mapper();

        /**
         * Mapper for the optional chunk, which in turn reads a list of LastThreeUser items.
         */
        final NewNotifications.Chunk.Mapper chunkFieldMapper = new NewNotifications.Chunk.Mapper();

        /**
         * Reads the eleven values in table order, delegating each object field to its child mapper
         * through an anonymous ObjectReader, then passes everything to the constructor. A required
         * value that comes back null makes the constructor throw, so a response without received
         * fails here rather than later.
         */
        public NewNotifications map(ResponseReader reader) {
            // Entry 0 is read first so that the returned object carries the typename the server
            // sent.
            String __typename = reader.readString(NewNotifications.$responseFields[0]);
            // Reads the custom scalar and casts the result to String; the ID adapter must
            // therefore yield a String, or this cast throws ClassCastException.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.$responseFields[1]);
            String type = reader.readString(NewNotifications.$responseFields[2]);
            // The ObjectReader callback forwards the nested object's reader to the shared received
            // mapper; the outer reader decides when to call it.
            NewNotifications.Received received = (NewNotifications.Received)reader.readObject(NewNotifications.$responseFields[3], new ResponseReader.ObjectReader<Received>() {
                public NewNotifications.Received read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.receivedFieldMapper.map(reader);
                }
            });
            // booleanValue() unboxes. If the reader returned null for this required flag, the call
            // would throw NullPointerException.
            boolean unread = reader.readBoolean(NewNotifications.$responseFields[4]).booleanValue();
            // Optional objects are read the same way. A null result means the response had no
            // mail, and the constructor accepts that.
            NewNotifications.Mail mail = (NewNotifications.Mail)reader.readObject(NewNotifications.$responseFields[5], new ResponseReader.ObjectReader<Mail>() {
                public NewNotifications.Mail read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.mailFieldMapper.map(reader);
                }
            });
            NewNotifications.Comment comment = (NewNotifications.Comment)reader.readObject(NewNotifications.$responseFields[6], new ResponseReader.ObjectReader<Comment>() {
                public NewNotifications.Comment read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.commentFieldMapper.map(reader);
                }
            });
            // Read separately from comment; each has its own mapper instance and table entry.
            NewNotifications.ParentComment parentComment = (NewNotifications.ParentComment)reader.readObject(NewNotifications.$responseFields[7], new ResponseReader.ObjectReader<ParentComment>() {
                public NewNotifications.ParentComment read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.parentCommentFieldMapper.map(reader);
                }
            });
            NewNotifications.Subscriber subscriber = (NewNotifications.Subscriber)reader.readObject(NewNotifications.$responseFields[8], new ResponseReader.ObjectReader<Subscriber>() {
                public NewNotifications.Subscriber read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.subscriberFieldMapper.map(reader);
                }
            });
            // The document is polymorphic. The callback delegates to Document.Mapper, which
            // returns one of the As* variants.
            NewNotifications.Document document = (NewNotifications.Document)reader.readObject(NewNotifications.$responseFields[9], new ResponseReader.ObjectReader<Document>() {
                public NewNotifications.Document read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.documentFieldMapper.map(reader);
                }
            });
            // Last field read. Its mapper handles the nested list, the count and both wrappers.
            NewNotifications.Chunk chunk = (NewNotifications.Chunk)reader.readObject(NewNotifications.$responseFields[10], new ResponseReader.ObjectReader<Chunk>() {
                public NewNotifications.Chunk read(ResponseReader reader) {
                    return NewNotifications.Mapper.this.chunkFieldMapper.map(reader);
                }
            });
            // Arguments must follow the constructor's parameter order. Several parameters are
            // Strings, so swapping them would still compile and silently mix up the values.
            return new NewNotifications(__typename, id, type, received, unread, mail, comment, parentComment, subscriber, document, chunk);
        }
    }

    /**
     * Wrapper for the notification's received value. It holds its own typename plus a Fragments
     * holder with a GetReceivedTime fragment, and that fragment data is read from the same
     * response object, not from a child key.
     */
    public static class Received {
        /**
         * Mapper.map and the marshaller both use entry 0, the typename. The fragment read goes
         * through the separate table in Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Stores the typename read from entry 0.
         */
        final String __typename;

        /**
         * Never null. It holds the fragment fields that sit on the same object as __typename.
         */
        private final Fragments fragments;

        /**
         * Same lazy-cache scheme as the enclosing class: built once, then reused.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required, so a Received never exists without its fragment data.
         */
        public Received(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access point for the GetReceivedTime fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then runs the fragment holder's marshaller against the same writer.
         * The fragment fields therefore land on this object rather than in a nested one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writing the typename first mirrors Mapper.map, which reads it before the
                    // fragments.
                    writer.writeString(NewNotifications.Received.$responseFields[0], NewNotifications.Received.this.__typename);
                    // Passing the same writer down is what keeps the fragment fields flat on this
                    // object.
                    NewNotifications.Received.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the Fragments holder's toString, so the text shows the fragment value too.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Received{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Received with an equal typename and equal fragments. A Received1
         * with the same content is not equal, because of the instanceof test.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Received) {
                Received that = (Received)o;
                // Both references are known to be non-null from the constructor, so neither side
                // needs a null guard.
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field form of the shared scheme: ((1 * 1000003) ^ typenameHash) * 1000003 ^
         * fragmentsHash. With a typename hash of 97, the middle product 999970 * 1000003 wraps in
         * int arithmetic to -754380058 before the fragments hash is XORed in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // Hash is stored before the flag; see the enclosing class's $hashCodeMemoized for
                // why that order matters.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Received from the reader of the received object that NewNotifications.Mapper
         * passes in.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Received> {
            /**
             * Fragment mapper reused across calls; it carries its own one-entry field table.
             */
            final NewNotifications.Received.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Received.Fragments.Mapper();

            /**
             * Reads the typename, then hands the same reader to the Fragments mapper. No nested
             * readObject is involved, because the fragment fields share this object's level.
             */
            public NewNotifications.Received map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Received.$responseFields[0]);
                // Must run on the same reader as the typename read above; a child reader would
                // look one level too deep.
                NewNotifications.Received.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Received(__typename, fragments);
            }
        }

        /**
         * Holder for the one fragment carried by Received. It adds no fields of its own beyond the
         * fragment object.
         */
        public static class Fragments {
            /**
             * The fragment value; its own Mapper and marshaller are used here but defined
             * elsewhere.
             */
            final GetReceivedTime getReceivedTime;

            /**
             * Lazy string cache, as in the outer classes.
             */
            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment, so fragment data is required wherever a Received is built.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            /**
             * Returns the fragment; never null.
             */
            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Returns a marshaller that hands the fragment's own marshaller to writeFragment,
             * which writes its fields onto the object currently being written.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(NewNotifications.Received.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows only the fragment, since the holder has nothing else.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Inside Received, the bare name Fragments means Received.Fragments, so holders
                // belonging to other wrappers never compare equal here, even with the same
                // fragment.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field case: the result is 1000003 ^ getReceivedTime.hashCode(). A fragment
             * hash of 0 would give exactly 1000003.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetReceivedTime fragment from the reader of the Received object.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Received.Fragments> {
                /**
                 * A single fragment entry keyed on __typename with an empty condition list, so no
                 * type condition is attached to this read. The unqualified $responseFields used in
                 * map refers to this table, not to Received's.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Mapper for the fragment type itself, created once per holder mapper.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Asks the reader for the fragment through the table entry and wraps the result. A
                 * null result reaches the constructor, which rejects it.
                 */
                public NewNotifications.Received.Fragments map(ResponseReader reader) {
                    // readFragment calls back into the fragment mapper with a reader for the
                    // fragment's fields.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Received.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // The constructor's null check turns an absent fragment into an immediate
                    // failure instead of a null field.
                    return new NewNotifications.Received.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Mail payload attached to a notification. It has nine values; sender is the only one allowed
     * to be null. Its received value uses Received1, a wrapper of the same shape as Received but a
     * separate class.
     */
    public static class Mail {
        /**
         * Nine entries addressed by index 0 to 8 in both marshal and Mapper.map. Entry 3 (sender)
         * is the only optional one; entry 1 is the custom ID scalar.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("received", "received", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("sender", "sender", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("readed", "readed", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("answered", "answered", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("system", "system", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("subject", "subject", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Typename of the mail object as sent by the server.
         */
        final String __typename;

        /**
         * ID string decoded through CustomType.ID and cast to String by the mapper.
         */
        final String id;

        /**
         * Received1, not Received: the classes are separate, so this value never equals a
         * notification's Received even when both carry the same fragment.
         */
        final Received1 received;

        /**
         * May be null; when present it wraps a GetUser fragment.
         */
        final Sender sender;

        /**
         * Required flag decoded from entry 4; the name is used here as it appears in the response.
         */
        final boolean readed;

        /**
         * Required flag decoded from entry 5.
         */
        final boolean answered;

        /**
         * Required flag decoded from entry 6.
         */
        final boolean system;

        /**
         * Required; an empty string passes the null check, only null is refused.
         */
        final String subject;

        /**
         * Required message text; it also appears in full in toString.
         */
        final String body;

        /**
         * String cache; because body is part of it, the cached text can be as long as the message.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks five references (typename, id, received, subject, body). sender may be null, and
         * the three flags are primitives with nothing to check.
         */
        public Mail(String __typename, String id, Received1 received, Sender sender, boolean readed, boolean answered, boolean system, String subject, String body) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.received = Utils.<Received1>checkNotNull(received, "received == null");
            // sender is stored without a check; Mapper.map passes null when the response has no
            // sender.
            this.sender = sender;
            // Primitive flags are copied as values, one per parameter.
            this.readed = readed;
            this.answered = answered;
            this.system = system;
            // subject and body must be non-null even when empty.
            this.subject = Utils.<String>checkNotNull(subject, "subject == null");
            this.body = Utils.<String>checkNotNull(body, "body == null");
        }

        /**
         * Returns the ID string; never null.
         */
        public String id() {
            return this.id;
        }

        /**
         * Returns the Received1 wrapper; never null.
         */
        public Received1 received() {
            return this.received;
        }

        /**
         * May return null; the marshaller and equals both handle that case.
         */
        public Sender sender() {
            return this.sender;
        }

        /**
         * Primitive getter with no caching involved.
         */
        public boolean readed() {
            return this.readed;
        }

        public boolean answered() {
            return this.answered;
        }

        /**
         * Primitive getter; its value feeds both equals and hashCode.
         */
        public boolean system() {
            return this.system;
        }

        /**
         * Never null; may be empty.
         */
        public String subject() {
            return this.subject;
        }

        /**
         * Never null; may be empty.
         */
        public String body() {
            return this.body;
        }

        /**
         * Returns a new marshaller that writes the nine values in table order when marshal runs.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, mirroring the read order.
                    writer.writeString(NewNotifications.Mail.$responseFields[0], NewNotifications.Mail.this.__typename);
                    // The custom-type cast holds because entry 1 was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.Mail.$responseFields[1], NewNotifications.Mail.this.id);
                    // received is required, so it is written without a null guard.
                    writer.writeObject(NewNotifications.Mail.$responseFields[2], NewNotifications.Mail.this.received.marshaller());
                    // sender is the only guarded write in Mail; an absent sender is written as
                    // null.
                    writer.writeObject(NewNotifications.Mail.$responseFields[3], (NewNotifications.Mail.this.sender != null) ? NewNotifications.Mail.this.sender.marshaller() : null);
                    // The three flags are boxed one after another because writeBoolean takes a
                    // Boolean.
                    writer.writeBoolean(NewNotifications.Mail.$responseFields[4], Boolean.valueOf(NewNotifications.Mail.this.readed));
                    writer.writeBoolean(NewNotifications.Mail.$responseFields[5], Boolean.valueOf(NewNotifications.Mail.this.answered));
                    writer.writeBoolean(NewNotifications.Mail.$responseFields[6], Boolean.valueOf(NewNotifications.Mail.this.system));
                    // Subject and body are written as plain strings from entries 7 and 8.
                    writer.writeString(NewNotifications.Mail.$responseFields[7], NewNotifications.Mail.this.subject);
                    writer.writeString(NewNotifications.Mail.$responseFields[8], NewNotifications.Mail.this.body);
                }
            };
        }

        /**
         * Includes subject and body in full, so the cached text grows with the message size.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Mail{__typename=" + this.__typename + ", id=" + this.id + ", received=" + this.received + ", sender=" + this.sender + ", readed=" + this.readed + ", answered=" + this.answered + ", system=" + this.system + ", subject=" + this.subject + ", body=" + this.body + "}";
            return this.$toString;
        }

        /**
         * Compares all nine values, with a null-aware test only for sender. Two mails that differ
         * only in the answered flag are unequal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // instanceof also handles null input.
            if (o instanceof Mail) {
                Mail that = (Mail)o;
                // Required strings and received are compared directly; the constructor guaranteed
                // they are non-null.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.received.equals(that.received) && (
                        (this.sender == null) ? (that.sender == null) : this.sender.equals(that.sender)) && this.readed == that.readed && this.answered == that.answered && this.system == that.system && this.subject.equals(that.subject) && this.body.equals(that.body));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR walk over the nine values that equals compares. A null sender
         * mixes in 0.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.received.hashCode();
                h *= 1000003;
                // A null sender contributes 0 here, matching equals, which treats two null senders
                // as equal.
                h ^= (this.sender == null) ? 0 : this.sender.hashCode();
                h *= 1000003;
                // A true readed flag XORs in 1231 and a false one 1237.
                h ^= Boolean.valueOf(this.readed).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.answered).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.system).hashCode();
                h *= 1000003;
                h ^= this.subject.hashCode();
                h *= 1000003;
                // The body's String hash is computed over its full length here, but only once for
                // each Mail.
                h ^= this.body.hashCode();
                // Store the hash, then raise the flag, in that order.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Mail inside the callback that NewNotifications.Mapper passes to readObject.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Mail> {
            /**
             * Mapper for the mail's received wrapper; it is Received1's mapper, not Received's.
             */
            final NewNotifications.Received1.Mapper received1FieldMapper = new NewNotifications.Received1.Mapper();

            /**
             * Mapper for the optional sender, used only when the reader calls the callback.
             */
            final NewNotifications.Sender.Mapper senderFieldMapper = new NewNotifications.Sender.Mapper();

            /**
             * Reads the nine values in table order and passes them to the constructor, which
             * rejects a null for any of the five required references.
             */
            public NewNotifications.Mail map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Mail.$responseFields[0]);
                // The cast to String assumes the ID adapter returns a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.Mail.$responseFields[1]);
                // Required nested object, read through the Received1 mapper.
                NewNotifications.Received1 received = (NewNotifications.Received1)reader.readObject(NewNotifications.Mail.$responseFields[2], new ResponseReader.ObjectReader<Received1>() {
                    public NewNotifications.Received1 read(ResponseReader reader) {
                        return NewNotifications.Mail.Mapper.this.received1FieldMapper.map(reader);
                    }
                });
                // Optional nested object; null when the response has no sender.
                NewNotifications.Sender sender = (NewNotifications.Sender)reader.readObject(NewNotifications.Mail.$responseFields[3], new ResponseReader.ObjectReader<Sender>() {
                    public NewNotifications.Sender read(ResponseReader reader) {
                        return NewNotifications.Mail.Mapper.this.senderFieldMapper.map(reader);
                    }
                });
                // Each of these three lines unboxes a required Boolean; a null for any of them
                // throws at its own booleanValue call.
                boolean readed = reader.readBoolean(NewNotifications.Mail.$responseFields[4]).booleanValue();
                boolean answered = reader.readBoolean(NewNotifications.Mail.$responseFields[5]).booleanValue();
                boolean system = reader.readBoolean(NewNotifications.Mail.$responseFields[6]).booleanValue();
                // Plain strings; a null here is caught by the constructor, not by the reader call.
                String subject = reader.readString(NewNotifications.Mail.$responseFields[7]);
                String body = reader.readString(NewNotifications.Mail.$responseFields[8]);
                // Argument order must match the constructor; subject and body are both Strings, so
                // swapping them would still compile.
                return new NewNotifications.Mail(__typename, id, received, sender, readed, answered, system, subject, body);
            }
        }
    }

    /**
     * Wrapper with the same shape as Received (typename plus a GetReceivedTime fragment), used
     * here as Mail's received value.
     */
    public static class Received1 {
        /**
         * Entry 0 carries the typename for both reading and writing; the fragment read uses
         * Fragments.Mapper's own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename read from entry 0.
         */
        final String __typename;

        /**
         * Never null; fragment data read from the same response object.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required, as in Received.
         */
        public Received1(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Gives access to the GetReceivedTime fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer, so the
         * fragment fields stay on this object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename goes first, matching the mapper.
                    writer.writeString(NewNotifications.Received1.$responseFields[0], NewNotifications.Received1.this.__typename);
                    // Same writer passed down, keeping the fragment fields flat.
                    NewNotifications.Received1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Labelled Received1 so the text shows which wrapper class produced it.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Received1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Received1; a Received with identical content is rejected by the
         * instanceof test.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Received1) {
                Received1 that = (Received1)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash: ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, computed once.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Received1 from the reader for a mail's received object.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Received1> {
            /**
             * Reused fragment mapper for Received1's own Fragments class.
             */
            final NewNotifications.Received1.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Received1.Fragments.Mapper();

            /**
             * Typename first, then the fragment from the same reader.
             */
            public NewNotifications.Received1 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Received1.$responseFields[0]);
                // Same reader, not a child reader: fragment fields share this level.
                NewNotifications.Received1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Received1(__typename, fragments);
            }
        }

        /**
         * Holds Received1's GetReceivedTime fragment; a separate class from Received.Fragments.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Hands the fragment's marshaller to writeFragment on the current writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The fragment writes its own fields; this holder adds nothing.
                        writer.writeFragment(NewNotifications.Received1.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Fragments here resolves to Received1.Fragments, so other wrappers' holders never
                // compare equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single field: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a Received1 object.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Received1.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers to this table.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads the fragment and wraps it; a null result makes the constructor throw.
                 */
                public NewNotifications.Received1.Fragments map(ResponseReader reader) {
                    // The callback hands the fragment reader to the shared GetReceivedTime mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Received1.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // The constructor check turns an absent fragment into a failure.
                    return new NewNotifications.Received1.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Wrapper for a mail's optional sender. It holds a typename plus a GetUser fragment read from
     * the same object.
     */
    public static class Sender {
        /**
         * Entry 0 carries the typename; the fragment read uses Fragments.Mapper's table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename of the sender object.
         */
        final String __typename;

        /**
         * Never null; holds the GetUser fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * When a Sender exists, both values are required; the optionality lives in Mail's sender
         * field, not here.
         */
        public Sender(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the GetUser fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment holder writes onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.Sender.$responseFields[0], NewNotifications.Sender.this.__typename);
                    // Passing the same writer down keeps the user fragment fields on the sender
                    // object.
                    NewNotifications.Sender.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Sender{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Sender; Subscriber and LastThreeUser carry the same fragment type
         * but are different classes.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Sender) {
                Sender that = (Sender)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash over typename and fragments, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Sender when Mail.Mapper's callback is invoked.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Sender> {
            /**
             * Reused mapper for Sender.Fragments.
             */
            final NewNotifications.Sender.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Sender.Fragments.Mapper();

            /**
             * Typename first, then the fragment from the same reader.
             */
            public NewNotifications.Sender map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Sender.$responseFields[0]);
                // The same reader is used because the GetUser fields sit on the sender object
                // itself.
                NewNotifications.Sender.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Sender(__typename, fragments);
            }
        }

        /**
         * Holds the sender's GetUser fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetUser getUser;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetUser getUser) {
                this.getUser = Utils.<GetUser>checkNotNull(getUser, "getUser == null");
            }

            /**
             * Returns the user fragment; never null.
             */
            public GetUser getUser() {
                return this.getUser;
            }

            /**
             * Delegates writing to the GetUser fragment's own marshaller through writeFragment.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The fragment writes its fields onto the current object.
                        writer.writeFragment(NewNotifications.Sender.Fragments.this.getUser.marshaller());
                    }
                };
            }

            /**
             * Shows the user fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getUser=" + this.getUser + "}";
                return this.$toString;
            }

            /**
             * Equal when the GetUser fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Sender.Fragments, so holders of other classes with a GetUser
                // fragment never compare equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getUser.equals(that.getUser);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getUser.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getUser.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetUser fragment for a sender.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Sender.Fragments> {
                /**
                 * One fragment entry, no type condition; map's unqualified $responseFields refers
                 * to this table.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * GetUser mapper created once per holder mapper.
                 */
                final GetUser.Mapper getUserFieldMapper = new GetUser.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Sender.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetUser mapper.
                    GetUser getUser = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetUser>() {
                        public GetUser read(ResponseReader reader) {
                            return NewNotifications.Sender.Fragments.Mapper.this.getUserFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded user fragment.
                    return new NewNotifications.Sender.Fragments(getUser);
                }
            }
        }
    }

    /**
     * Aggregated block of a notification: typename, a list of LastThreeUser items, a unique-user
     * count, and the read and unread wrappers. All five values are required once a Chunk exists;
     * the chunk itself is optional in NewNotifications.
     */
    public static class Chunk {
        /**
         * Entry 1 is a list, entry 2 an int, and entries 3 and 4 are objects; none is optional.
         * The marshaller and Mapper.map both address them by these indices.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("lastThreeUsers", "lastThreeUsers", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("uniqueUsersCount", "uniqueUsersCount", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("read", "read", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("unread", "unread", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename of the chunk object.
         */
        final String __typename;

        /**
         * Required but may be empty. The constructor checks only that the list is non-null, not
         * its size or its elements.
         */
        final List<LastThreeUser> lastThreeUsers;

        /**
         * Stored apart from the list; nothing here ties it to lastThreeUsers.size().
         */
        final int uniqueUsersCount;

        /**
         * Required wrapper carrying a GetNotificationRead fragment.
         */
        final Read read;

        /**
         * Required wrapper carrying the same fragment type as read, but in a separate class.
         */
        final Unread unread;

        /**
         * String cache; it includes the list's toString, so it grows with the list.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for the typename, the list and both wrappers. The count is a primitive. The
         * list is stored by reference without copying.
         */
        public Chunk(String __typename, List<LastThreeUser> lastThreeUsers, int uniqueUsersCount, Read read, Unread unread) {
            // Same null check pattern as the other classes; the message names the field.
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            // The explicit type argument on checkNotNull keeps the list's generic type intact.
            this.lastThreeUsers = Utils.<List<LastThreeUser>>checkNotNull(lastThreeUsers, "lastThreeUsers == null");
            // Primitive count; no range check, so any int is accepted, zero and negatives
            // included.
            this.uniqueUsersCount = uniqueUsersCount;
            // read and unread must both be present, even though they are separate wrapper objects.
            this.read = Utils.<Read>checkNotNull(read, "read == null");
            this.unread = Utils.<Unread>checkNotNull(unread, "unread == null");
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<LastThreeUser> lastThreeUsers() {
            return this.lastThreeUsers;
        }

        /**
         * Returns the count as decoded; it may differ from the list size.
         */
        public int uniqueUsersCount() {
            return this.uniqueUsersCount;
        }

        /**
         * Never null.
         */
        public Read read() {
            return this.read;
        }

        /**
         * Never null; a separate value from NewNotifications.unread, which is a boolean.
         */
        public Unread unread() {
            return this.unread;
        }

        /**
         * Returns a marshaller that writes the five values in table order, including the list
         * through a ListWriter callback.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.Chunk.$responseFields[0], NewNotifications.Chunk.this.__typename);
                    // writeList calls back with the stored list; the ListWriter writes one object
                    // per item in list order, so an empty list writes no items.
                    writer.writeList(NewNotifications.Chunk.$responseFields[1], NewNotifications.Chunk.this.lastThreeUsers, new ResponseWriter.ListWriter() {
                        // Raw List parameter, as the ListWriter interface declares it.
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast matches because the list passed in is this.lastThreeUsers.
                            for (NewNotifications.LastThreeUser item : (List<NewNotifications.LastThreeUser>) list)
                                listItemWriter.writeObject(item.marshaller());
                        }
                    });
                    // Boxed because writeInt takes an Integer.
                    writer.writeInt(NewNotifications.Chunk.$responseFields[2], Integer.valueOf(NewNotifications.Chunk.this.uniqueUsersCount));
                    // Both wrappers are required, so they are written without null guards.
                    writer.writeObject(NewNotifications.Chunk.$responseFields[3], NewNotifications.Chunk.this.read.marshaller());
                    writer.writeObject(NewNotifications.Chunk.$responseFields[4], NewNotifications.Chunk.this.unread.marshaller());
                }
            };
        }

        /**
         * Built once; the list part uses the list's own toString, which lists each LastThreeUser.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Chunk{__typename=" + this.__typename + ", lastThreeUsers=" + this.lastThreeUsers + ", uniqueUsersCount=" + this.uniqueUsersCount + ", read=" + this.read + ", unread=" + this.unread + "}";
            return this.$toString;
        }

        /**
         * Equal when all five values match. List equality follows java.util.List and is
         * order-sensitive, so the same users in a different order make two Chunks unequal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Chunk) {
                Chunk that = (Chunk)o;
                // The count is compared as an int; the list comparison walks each element's
                // equals.
                return (this.__typename.equals(that.__typename) && this.lastThreeUsers.equals(that.lastThreeUsers) && this.uniqueUsersCount == that.uniqueUsersCount && this.read.equals(that.read) && this.unread.equals(that.unread));
            }
            return false;
        }

        /**
         * Five-step hash over the same values that equals compares, stored after the first call so
         * that the list's element-wise hash runs only once for each Chunk.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // List hashes combine their elements in order, matching the order-sensitive
                // equals.
                h ^= this.lastThreeUsers.hashCode();
                h *= 1000003;
                // Integer.valueOf(n).hashCode() is n itself, so a count of 5 is XORed in as 5.
                h ^= Integer.valueOf(this.uniqueUsersCount).hashCode();
                h *= 1000003;
                h ^= this.read.hashCode();
                h *= 1000003;
                h ^= this.unread.hashCode();
                // Hash stored before the flag is raised.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Chunk when NewNotifications.Mapper's callback is invoked for the chunk field.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Chunk> {
            /**
             * One mapper for all list items, reused for each element.
             */
            final NewNotifications.LastThreeUser.Mapper lastThreeUserFieldMapper = new NewNotifications.LastThreeUser.Mapper();

            /**
             * Mapper for the read wrapper.
             */
            final NewNotifications.Read.Mapper readFieldMapper = new NewNotifications.Read.Mapper();

            /**
             * Mapper for the unread wrapper; its class has the same shape as Read but is separate.
             */
            final NewNotifications.Unread.Mapper unreadFieldMapper = new NewNotifications.Unread.Mapper();

            /**
             * Reads the five values in table order; the list is read element by element, then the
             * count, then both wrappers.
             */
            public NewNotifications.Chunk map(ResponseReader reader) {
                // Typename first, as everywhere else.
                String __typename = reader.readString(NewNotifications.Chunk.$responseFields[0]);
                // readList drives the ListReader once per element and collects the results into
                // the returned list.
                List<LastThreeUser> lastThreeUsers = reader.readList(NewNotifications.Chunk.$responseFields[1], new ResponseReader.ListReader<LastThreeUser>() {
                    // Each element is read as an object, so a list of scalars would not fit this
                    // reader.
                    public NewNotifications.LastThreeUser read(ResponseReader.ListItemReader listItemReader) {
                        // readObject supplies the element's reader to the inner callback, which
                        // runs the shared LastThreeUser mapper.
                        return (NewNotifications.LastThreeUser)listItemReader.readObject(new ResponseReader.ObjectReader<LastThreeUser>() {
                            public NewNotifications.LastThreeUser read(ResponseReader reader) {
                                return NewNotifications.Chunk.Mapper.this.lastThreeUserFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Unboxes a required Integer; a null here would throw NullPointerException.
                int uniqueUsersCount = reader.readInt(NewNotifications.Chunk.$responseFields[2]).intValue();
                // Required wrapper, read through its own mapper.
                NewNotifications.Read read = (NewNotifications.Read)reader.readObject(NewNotifications.Chunk.$responseFields[3], new ResponseReader.ObjectReader<Read>() {
                    public NewNotifications.Read read(ResponseReader reader) {
                        return NewNotifications.Chunk.Mapper.this.readFieldMapper.map(reader);
                    }
                });
                // Required wrapper, read the same way as read.
                NewNotifications.Unread unread = (NewNotifications.Unread)reader.readObject(NewNotifications.Chunk.$responseFields[4], new ResponseReader.ObjectReader<Unread>() {
                    public NewNotifications.Unread read(ResponseReader reader) {
                        return NewNotifications.Chunk.Mapper.this.unreadFieldMapper.map(reader);
                    }
                });
                // The constructor rejects a null list or wrapper.
                return new NewNotifications.Chunk(__typename, lastThreeUsers, uniqueUsersCount, read, unread);
            }
        }
    }

    /**
     * Wrapper for a chunk's read value: typename plus a GetNotificationRead fragment read from the
     * same object.
     */
    public static class Read {
        /**
         * Entry 0 carries the typename; the fragment read uses Fragments.Mapper's table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename of the read object.
         */
        final String __typename;

        /**
         * Never null; holds the GetNotificationRead fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Read(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment holder writes onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.Read.$responseFields[0], NewNotifications.Read.this.__typename);
                    // Same writer, so the fragment fields stay on this object.
                    NewNotifications.Read.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Read{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Read; an Unread with identical content is rejected by the
         * instanceof test.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Read) {
                Read that = (Read)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Read from the reader Chunk.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Read> {
            /**
             * Fragment mapper reused across calls.
             */
            final NewNotifications.Read.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Read.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Read map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Read.$responseFields[0]);
                // Same reader because the fragment fields share this object's level.
                NewNotifications.Read.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Read(__typename, fragments);
            }
        }

        /**
         * Holds Read's GetNotificationRead fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetNotificationRead getNotificationRead;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetNotificationRead getNotificationRead) {
                this.getNotificationRead = Utils.<GetNotificationRead>checkNotNull(getNotificationRead, "getNotificationRead == null");
            }

            /**
             * Returns the fragment; never null.
             */
            public GetNotificationRead getNotificationRead() {
                return this.getNotificationRead;
            }

            /**
             * Delegates writing to the fragment's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes the fragment's fields onto the current object.
                        writer.writeFragment(NewNotifications.Read.Fragments.this.getNotificationRead.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getNotificationRead=" + this.getNotificationRead + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Read.Fragments; Unread.Fragments holds the same fragment type but
                // never compares equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getNotificationRead.equals(that.getNotificationRead);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getNotificationRead.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getNotificationRead.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetNotificationRead fragment for a Read.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Read.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetNotificationRead.Mapper getNotificationReadFieldMapper = new GetNotificationRead.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Read.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetNotificationRead getNotificationRead = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetNotificationRead>() {
                        public GetNotificationRead read(ResponseReader reader) {
                            return NewNotifications.Read.Fragments.Mapper.this.getNotificationReadFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Read.Fragments(getNotificationRead);
                }
            }
        }
    }

    /**
     * Wrapper for a notification's optional comment: typename plus a GetComment fragment read from
     * the same object.
     */
    public static class Comment {
        /**
         * Entry 0 carries the typename; the fragment read uses its own table in Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetComment fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required once a Comment exists; optionality lives in
         * NewNotifications.comment.
         */
        public Comment(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the GetComment fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment holder writes onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Comment.$responseFields[0], NewNotifications.Comment.this.__typename);
                    // Same writer, keeping the comment fragment fields flat on this object.
                    NewNotifications.Comment.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Comment{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Comment; a ParentComment with the same fragment is a different
         * class and never equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Comment) {
                Comment that = (Comment)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Comment when NewNotifications.Mapper's callback runs for the comment field.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Comment> {
            final NewNotifications.Comment.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Comment.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Comment map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Comment.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Comment.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Comment(__typename, fragments);
            }
        }

        /**
         * Holds the comment's GetComment fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetComment getComment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetComment getComment) {
                this.getComment = Utils.<GetComment>checkNotNull(getComment, "getComment == null");
            }

            public GetComment getComment() {
                return this.getComment;
            }

            /**
             * Delegates writing to the GetComment fragment's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment puts the fragment fields onto the current object.
                        writer.writeFragment(NewNotifications.Comment.Fragments.this.getComment.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getComment=" + this.getComment + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Comment.Fragments, so ParentComment.Fragments never compares equal
                // even with the same fragment.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getComment.equals(that.getComment);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getComment.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getComment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetComment fragment for a Comment.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Comment.Fragments> {
                /**
                 * One fragment entry, no type condition; map's unqualified $responseFields refers
                 * to this table.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused.
                 */
                final GetComment.Mapper getCommentFieldMapper = new GetComment.Mapper();

                /**
                 * Reads and wraps the fragment; a null result fails in the constructor.
                 */
                public NewNotifications.Comment.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetComment mapper.
                    GetComment getComment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetComment>() {
                        public GetComment read(ResponseReader reader) {
                            return NewNotifications.Comment.Fragments.Mapper.this.getCommentFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded comment fragment.
                    return new NewNotifications.Comment.Fragments(getComment);
                }
            }
        }
    }

    /**
     * Wrapper for a chunk's unread value. It has the same shape as Read and carries the same
     * GetNotificationRead fragment type, but it is a distinct class, so a Read and an Unread never
     * compare equal.
     */
    public static class Unread {
        /**
         * Entry 0 carries the typename; the fragment read uses Fragments.Mapper's table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetNotificationRead fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Unread(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment holder writes onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Unread.$responseFields[0], NewNotifications.Unread.this.__typename);
                    // Same writer, so the fragment fields stay on this object.
                    NewNotifications.Unread.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Labelled Unread, which tells it apart from Read in logs despite identical content.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Unread{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Unread.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Unread) {
                Unread that = (Unread)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call. A Read with the same content can hash the
         * same, but equals still separates the two.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an Unread from the reader Chunk.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Unread> {
            final NewNotifications.Unread.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Unread.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Unread map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Unread.$responseFields[0]);
                NewNotifications.Unread.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Unread(__typename, fragments);
            }
        }

        /**
         * Holds Unread's GetNotificationRead fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetNotificationRead getNotificationRead;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetNotificationRead getNotificationRead) {
                this.getNotificationRead = Utils.<GetNotificationRead>checkNotNull(getNotificationRead, "getNotificationRead == null");
            }

            public GetNotificationRead getNotificationRead() {
                return this.getNotificationRead;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Unread.Fragments.this.getNotificationRead.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getNotificationRead=" + this.getNotificationRead + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Unread.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getNotificationRead.equals(that.getNotificationRead);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getNotificationRead.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getNotificationRead.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for an Unread.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Unread.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetNotificationRead.Mapper getNotificationReadFieldMapper = new GetNotificationRead.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Unread.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetNotificationRead getNotificationRead = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetNotificationRead>() {
                        public GetNotificationRead read(ResponseReader reader) {
                            return NewNotifications.Unread.Fragments.Mapper.this.getNotificationReadFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Unread.Fragments(getNotificationRead);
                }
            }
        }
    }

    /**
     * Wrapper for an AsDocumentNews page-info value: typename plus a GetPageInfo fragment read
     * from the same object.
     */
    public static class PageInfo {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetPageInfo fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public PageInfo(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the GetPageInfo fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.PageInfo.$responseFields[0], NewNotifications.PageInfo.this.__typename);
                    // Same writer, so the page-info fragment fields stay flat.
                    NewNotifications.PageInfo.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another PageInfo; PageInfo1 to PageInfo4 have the same shape but are
         * different classes.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a PageInfo from the reader AsDocumentNews.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo> {
            final NewNotifications.PageInfo.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.PageInfo.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.PageInfo map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.PageInfo.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.PageInfo.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.PageInfo(__typename, fragments);
            }
        }

        /**
         * Holds PageInfo's GetPageInfo fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetPageInfo getPageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetPageInfo getPageInfo) {
                this.getPageInfo = Utils.<GetPageInfo>checkNotNull(getPageInfo, "getPageInfo == null");
            }

            public GetPageInfo getPageInfo() {
                return this.getPageInfo;
            }

            /**
             * Delegates writing to the GetPageInfo fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.PageInfo.Fragments.this.getPageInfo.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getPageInfo=" + this.getPageInfo + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to PageInfo.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getPageInfo.equals(that.getPageInfo);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getPageInfo.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getPageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetPageInfo fragment for a PageInfo.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo.Fragments> {
                /**
                 * One fragment entry, no type condition; map's unqualified $responseFields refers
                 * here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused.
                 */
                final GetPageInfo.Mapper getPageInfoFieldMapper = new GetPageInfo.Mapper();

                /**
                 * Reads and wraps the fragment; a null result fails in the constructor.
                 */
                public NewNotifications.PageInfo.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetPageInfo mapper.
                    GetPageInfo getPageInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetPageInfo>() {
                        public GetPageInfo read(ResponseReader reader) {
                            return NewNotifications.PageInfo.Fragments.Mapper.this.getPageInfoFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded page-info fragment.
                    return new NewNotifications.PageInfo.Fragments(getPageInfo);
                }
            }
        }
    }

    /**
     * Wrapper for an AsDocumentNews published value: typename plus a GetReceivedTime fragment, the
     * same fragment type Received uses.
     */
    public static class Published {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetReceivedTime fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Published(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Published.$responseFields[0], NewNotifications.Published.this.__typename);
                    // Same writer, keeping the fragment fields on this object.
                    NewNotifications.Published.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Published{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Published; Published1 to Published4 are separate classes.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Published) {
                Published that = (Published)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Published from the reader AsDocumentNews.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published> {
            final NewNotifications.Published.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Published.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Published map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Published.$responseFields[0]);
                NewNotifications.Published.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Published(__typename, fragments);
            }
        }

        /**
         * Holds Published's GetReceivedTime fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(NewNotifications.Published.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Published.Fragments, so Received.Fragments with the same fragment
                // never compares equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetReceivedTime fragment for a Published.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Published.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Published.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Published.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Element type of Chunk.lastThreeUsers: typename plus a GetUser fragment read from the same
     * list-item object.
     */
    public static class LastThreeUser {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetUser fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required for every list element.
         */
        public LastThreeUser(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the user fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes one list element: the typename, then the fragment holder onto the same writer.
         * Chunk's ListWriter calls this once per item.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.LastThreeUser.$responseFields[0], NewNotifications.LastThreeUser.this.__typename);
                    // Same writer, so the user fragment fields land on the list item itself.
                    NewNotifications.LastThreeUser.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text; Chunk's toString includes one of these per element.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "LastThreeUser{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another LastThreeUser; Chunk's list equality relies on this method for
         * each element.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof LastThreeUser) {
                LastThreeUser that = (LastThreeUser)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash; Chunk's list hash combines one of these per element.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads one list element when Chunk.Mapper's item callback runs.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.LastThreeUser> {
            final NewNotifications.LastThreeUser.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.LastThreeUser.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same item reader.
             */
            public NewNotifications.LastThreeUser map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.LastThreeUser.$responseFields[0]);
                // Same reader, since the fragment fields share the item's level.
                NewNotifications.LastThreeUser.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.LastThreeUser(__typename, fragments);
            }
        }

        /**
         * Holds a list element's GetUser fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetUser getUser;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment, so one bad element fails the whole chunk read.
             */
            public Fragments(GetUser getUser) {
                this.getUser = Utils.<GetUser>checkNotNull(getUser, "getUser == null");
            }

            public GetUser getUser() {
                return this.getUser;
            }

            /**
             * Delegates writing to the GetUser fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current list item.
                        writer.writeFragment(NewNotifications.LastThreeUser.Fragments.this.getUser.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getUser=" + this.getUser + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to LastThreeUser.Fragments, so Sender.Fragments and
                // Subscriber.Fragments never compare equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getUser.equals(that.getUser);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getUser.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getUser.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetUser fragment for one list element.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.LastThreeUser.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused for every element.
                 */
                final GetUser.Mapper getUserFieldMapper = new GetUser.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.LastThreeUser.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetUser mapper.
                    GetUser getUser = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetUser>() {
                        public GetUser read(ResponseReader reader) {
                            return NewNotifications.LastThreeUser.Fragments.Mapper.this.getUserFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded user fragment.
                    return new NewNotifications.LastThreeUser.Fragments(getUser);
                }
            }
        }
    }

    /**
     * Document variant chosen when the documentArticle type condition matches. It holds seven
     * required values, including Published3 and PageInfo3 wrappers, and implements Document so the
     * notification can hold it through the interface.
     */
    public static class AsDocumentArticle implements Document {
        /**
         * Seven entries, all required; the marshaller and Mapper.map address them by index 0 to 6.
         * Entry 1 is the custom ID scalar.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("published", "published", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename, also returned through Document.__typename().
         */
        final String __typename;

        /**
         * ID string decoded through CustomType.ID.
         */
        final String id;

        /**
         * Required plain string from entry 2.
         */
        final String type;

        /**
         * Required; empty is allowed, null is not.
         */
        final String title;

        /**
         * Published3 wrapper with a GetReceivedTime fragment; a class of its own, not Published.
         */
        final Published3 published;

        /**
         * Required body text, included in full in toString.
         */
        final String text;

        /**
         * PageInfo3 wrapper with a GetPageInfo fragment.
         */
        final PageInfo3 pageInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All seven references are checked; none may be null.
         */
        public AsDocumentArticle(String __typename, String id, String type, String title, Published3 published, String text, PageInfo3 pageInfo) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.type = Utils.<String>checkNotNull(type, "type == null");
            this.title = Utils.<String>checkNotNull(title, "title == null");
            this.published = Utils.<Published3>checkNotNull(published, "published == null");
            this.text = Utils.<String>checkNotNull(text, "text == null");
            this.pageInfo = Utils.<PageInfo3>checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Implements Document.__typename(); returns the stored typename.
         */
        public String __typename() {
            return this.__typename;
        }

        /**
         * Never null.
         */
        public String id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String title() {
            return this.title;
        }

        /**
         * Returns the Published3 wrapper; never null.
         */
        public Published3 published() {
            return this.published;
        }

        public String text() {
            return this.text;
        }

        /**
         * Returns the PageInfo3 wrapper; never null.
         */
        public PageInfo3 pageInfo() {
            return this.pageInfo;
        }

        /**
         * Returns a marshaller that writes the seven values in table order; Document's
         * marshaller() contract is met by this method.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, so a reader can match type conditions again on the written
                    // data.
                    writer.writeString(NewNotifications.AsDocumentArticle.$responseFields[0], NewNotifications.AsDocumentArticle.this.__typename);
                    // Cast holds because entry 1 was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.AsDocumentArticle.$responseFields[1], NewNotifications.AsDocumentArticle.this.id);
                    writer.writeString(NewNotifications.AsDocumentArticle.$responseFields[2], NewNotifications.AsDocumentArticle.this.type);
                    writer.writeString(NewNotifications.AsDocumentArticle.$responseFields[3], NewNotifications.AsDocumentArticle.this.title);
                    // Required nested object, written without a null guard.
                    writer.writeObject(NewNotifications.AsDocumentArticle.$responseFields[4], NewNotifications.AsDocumentArticle.this.published.marshaller());
                    writer.writeString(NewNotifications.AsDocumentArticle.$responseFields[5], NewNotifications.AsDocumentArticle.this.text);
                    // The last entry, index 6, must stay last to match Mapper.map's read order.
                    writer.writeObject(NewNotifications.AsDocumentArticle.$responseFields[6], NewNotifications.AsDocumentArticle.this.pageInfo.marshaller());
                }
            };
        }

        /**
         * Built once from all seven values, including the full text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocumentArticle{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", published=" + this.published + ", text=" + this.text + ", pageInfo=" + this.pageInfo + "}";
            return this.$toString;
        }

        /**
         * Equal only to another AsDocumentArticle with all seven values equal; other Document
         * variants with the same data are different classes.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof AsDocumentArticle) {
                AsDocumentArticle that = (AsDocumentArticle)o;
                // All seven references are non-null by construction, so each is compared directly.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.published.equals(that.published) && this.text.equals(that.text) && this.pageInfo.equals(that.pageInfo));
            }
            return false;
        }

        /**
         * Seven-step multiply-then-XOR over the values equals compares, stored after the first
         * call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                // The nested wrapper's own cached hash is reused here.
                h ^= this.published.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an AsDocumentArticle when Document.Mapper's documentArticle probe matches.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocumentArticle> {
            /**
             * Mapper for the Published3 wrapper.
             */
            final NewNotifications.Published3.Mapper published3FieldMapper = new NewNotifications.Published3.Mapper();

            /**
             * Mapper for the PageInfo3 wrapper.
             */
            final NewNotifications.PageInfo3.Mapper pageInfo3FieldMapper = new NewNotifications.PageInfo3.Mapper();

            /**
             * Reads the seven values in table order and constructs the variant; any null among
             * them makes the constructor throw.
             */
            public NewNotifications.AsDocumentArticle map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.AsDocumentArticle.$responseFields[0]);
                // The cast to String assumes the ID adapter yields a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.AsDocumentArticle.$responseFields[1]);
                String type = reader.readString(NewNotifications.AsDocumentArticle.$responseFields[2]);
                String title = reader.readString(NewNotifications.AsDocumentArticle.$responseFields[3]);
                // Nested object read through the Published3 mapper.
                NewNotifications.Published3 published = (NewNotifications.Published3)reader.readObject(NewNotifications.AsDocumentArticle.$responseFields[4], new ResponseReader.ObjectReader<Published3>() {
                    public NewNotifications.Published3 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentArticle.Mapper.this.published3FieldMapper.map(reader);
                    }
                });
                // Plain string from entry 5.
                String text = reader.readString(NewNotifications.AsDocumentArticle.$responseFields[5]);
                // Nested object read through the PageInfo3 mapper.
                NewNotifications.PageInfo3 pageInfo = (NewNotifications.PageInfo3)reader.readObject(NewNotifications.AsDocumentArticle.$responseFields[6], new ResponseReader.ObjectReader<PageInfo3>() {
                    public NewNotifications.PageInfo3 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentArticle.Mapper.this.pageInfo3FieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor; four parameters are Strings, so a
                // swap would compile silently.
                return new NewNotifications.AsDocumentArticle(__typename, id, type, title, published, text, pageInfo);
            }
        }
    }

    /**
     * Wrapper for AsDocumentArticle's published value: typename plus a GetReceivedTime fragment.
     */
    public static class Published3 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Published3(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Published3.$responseFields[0], NewNotifications.Published3.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.Published3.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Published3{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Published3.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Published3) {
                Published3 that = (Published3)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Published3 from the reader AsDocumentArticle.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published3> {
            final NewNotifications.Published3.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Published3.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Published3 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Published3.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Published3.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Published3(__typename, fragments);
            }
        }

        /**
         * Holds Published3's GetReceivedTime fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Published3.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Published3.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a Published3.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published3.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Published3.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Published3.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Published3.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Wrapper for a notification's optional subscriber: typename plus a GetUser fragment read from
     * the same object.
     */
    public static class Subscriber {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetUser fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required once a Subscriber exists; optionality lives in
         * NewNotifications.subscriber.
         */
        public Subscriber(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the user fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Subscriber.$responseFields[0], NewNotifications.Subscriber.this.__typename);
                    // Same writer, so the user fragment fields land on the subscriber object.
                    NewNotifications.Subscriber.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Subscriber{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Subscriber; Sender carries the same fragment type but is a
         * different class.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Subscriber) {
                Subscriber that = (Subscriber)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Subscriber when NewNotifications.Mapper's callback runs.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Subscriber> {
            final NewNotifications.Subscriber.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Subscriber.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Subscriber map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Subscriber.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Subscriber.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Subscriber(__typename, fragments);
            }
        }

        /**
         * Holds the subscriber's GetUser fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetUser getUser;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetUser getUser) {
                this.getUser = Utils.<GetUser>checkNotNull(getUser, "getUser == null");
            }

            public GetUser getUser() {
                return this.getUser;
            }

            /**
             * Delegates writing to the GetUser fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Subscriber.Fragments.this.getUser.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getUser=" + this.getUser + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Subscriber.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getUser.equals(that.getUser);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getUser.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getUser.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetUser fragment for a Subscriber.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Subscriber.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused.
                 */
                final GetUser.Mapper getUserFieldMapper = new GetUser.Mapper();

                /**
                 * Reads and wraps the fragment; a null result fails in the constructor.
                 */
                public NewNotifications.Subscriber.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetUser mapper.
                    GetUser getUser = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetUser>() {
                        public GetUser read(ResponseReader reader) {
                            return NewNotifications.Subscriber.Fragments.Mapper.this.getUserFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded user fragment.
                    return new NewNotifications.Subscriber.Fragments(getUser);
                }
            }
        }
    }

    /**
     * Wrapper for AsDocumentArticle's page-info value: typename plus a GetPageInfo fragment.
     */
    public static class PageInfo3 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetPageInfo fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public PageInfo3(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.PageInfo3.$responseFields[0], NewNotifications.PageInfo3.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.PageInfo3.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo3{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another PageInfo3.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof PageInfo3) {
                PageInfo3 that = (PageInfo3)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a PageInfo3 from the reader AsDocumentArticle.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo3> {
            final NewNotifications.PageInfo3.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.PageInfo3.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.PageInfo3 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.PageInfo3.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.PageInfo3.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.PageInfo3(__typename, fragments);
            }
        }

        /**
         * Holds PageInfo3's GetPageInfo fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetPageInfo getPageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetPageInfo getPageInfo) {
                this.getPageInfo = Utils.<GetPageInfo>checkNotNull(getPageInfo, "getPageInfo == null");
            }

            public GetPageInfo getPageInfo() {
                return this.getPageInfo;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.PageInfo3.Fragments.this.getPageInfo.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getPageInfo=" + this.getPageInfo + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to PageInfo3.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getPageInfo.equals(that.getPageInfo);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getPageInfo.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getPageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a PageInfo3.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo3.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetPageInfo.Mapper getPageInfoFieldMapper = new GetPageInfo.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.PageInfo3.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetPageInfo getPageInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetPageInfo>() {
                        public GetPageInfo read(ResponseReader reader) {
                            return NewNotifications.PageInfo3.Fragments.Mapper.this.getPageInfoFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.PageInfo3.Fragments(getPageInfo);
                }
            }
        }
    }

    /**
     * Fallback Document variant, returned by Document.Mapper when none of the five type conditions
     * matched. It keeps only the typename, so any other fields of that document are dropped.
     */
    public static class AsDocument implements Document {
        /**
         * A single entry: only the typename is read and written.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * The only value kept; it tells callers which unmatched type arrived.
         */
        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the typename is required, and it may not be null.
         */
        public AsDocument(String __typename) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
        }

        /**
         * Implements Document.__typename().
         */
        public String __typename() {
            return this.__typename;
        }

        /**
         * Returns a marshaller that writes the typename alone, so writing back an AsDocument
         * reproduces only that one field.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // The single write, from entry 0.
                    writer.writeString(NewNotifications.AsDocument.$responseFields[0], NewNotifications.AsDocument.this.__typename);
                }
            };
        }

        /**
         * Built once from the typename.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocument{__typename=" + this.__typename + "}";
            return this.$toString;
        }

        /**
         * Two fallbacks are equal exactly when their typenames are equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null and every other Document variant.
            if (o instanceof AsDocument) {
                AsDocument that = (AsDocument)o;
                // String equality on the typename alone.
                return this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * One-field hash: 1000003 ^ typenameHash. For a typename hash of 97 the result is 999970.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // XOR with the single field completes the hash.
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the fallback variant; it takes no child mappers because there are no nested
         * objects.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocument> {
            /**
             * Reads the typename from entry 0 and wraps it.
             */
            public NewNotifications.AsDocument map(ResponseReader reader) {
                // The reader must still be positioned on the document object that Document.Mapper
                // received.
                String __typename = reader.readString(NewNotifications.AsDocument.$responseFields[0]);
                // A null typename makes the constructor throw.
                return new NewNotifications.AsDocument(__typename);
            }
        }
    }

    /**
     * Document variant chosen when the documentNews type condition matches; Document.Mapper tries
     * it first. It holds seven required values, with the Published and PageInfo wrappers.
     */
    public static class AsDocumentNews implements Document {
        /**
         * Seven entries, all required, in the same order as the other article-like variants; the
         * marshaller and Mapper.map use indices 0 to 6.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("published", "published", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename, also exposed through Document.__typename().
         */
        final String __typename;

        /**
         * ID string decoded through CustomType.ID.
         */
        final String id;

        /**
         * Required plain string from entry 2.
         */
        final String type;

        /**
         * Required; empty allowed, null not.
         */
        final String title;

        /**
         * Published wrapper with a GetReceivedTime fragment.
         */
        final Published published;

        /**
         * Required body text.
         */
        final String text;

        /**
         * PageInfo wrapper with a GetPageInfo fragment.
         */
        final PageInfo pageInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All seven references are checked; none may be null.
         */
        public AsDocumentNews(String __typename, String id, String type, String title, Published published, String text, PageInfo pageInfo) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.type = Utils.<String>checkNotNull(type, "type == null");
            this.title = Utils.<String>checkNotNull(title, "title == null");
            this.published = Utils.<Published>checkNotNull(published, "published == null");
            this.text = Utils.<String>checkNotNull(text, "text == null");
            this.pageInfo = Utils.<PageInfo>checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Implements Document.__typename().
         */
        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String title() {
            return this.title;
        }

        /**
         * Returns the Published wrapper; never null.
         */
        public Published published() {
            return this.published;
        }

        public String text() {
            return this.text;
        }

        /**
         * Returns the PageInfo wrapper; never null.
         */
        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        /**
         * Returns a marshaller that writes the seven values in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.AsDocumentNews.$responseFields[0], NewNotifications.AsDocumentNews.this.__typename);
                    // Cast holds because entry 1 was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.AsDocumentNews.$responseFields[1], NewNotifications.AsDocumentNews.this.id);
                    writer.writeString(NewNotifications.AsDocumentNews.$responseFields[2], NewNotifications.AsDocumentNews.this.type);
                    writer.writeString(NewNotifications.AsDocumentNews.$responseFields[3], NewNotifications.AsDocumentNews.this.title);
                    // Required nested object, written without a null guard.
                    writer.writeObject(NewNotifications.AsDocumentNews.$responseFields[4], NewNotifications.AsDocumentNews.this.published.marshaller());
                    writer.writeString(NewNotifications.AsDocumentNews.$responseFields[5], NewNotifications.AsDocumentNews.this.text);
                    // Last entry, index 6, matching the last read in Mapper.map.
                    writer.writeObject(NewNotifications.AsDocumentNews.$responseFields[6], NewNotifications.AsDocumentNews.this.pageInfo.marshaller());
                }
            };
        }

        /**
         * Built once from all seven values.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocumentNews{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", published=" + this.published + ", text=" + this.text + ", pageInfo=" + this.pageInfo + "}";
            return this.$toString;
        }

        /**
         * Equal only to another AsDocumentNews with all seven values equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null and the other variants.
            if (o instanceof AsDocumentNews) {
                AsDocumentNews that = (AsDocumentNews)o;
                // Each reference is compared directly; the constructor ruled out null.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.published.equals(that.published) && this.text.equals(that.text) && this.pageInfo.equals(that.pageInfo));
            }
            return false;
        }

        /**
         * Seven-step hash over the values equals compares, stored after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                // The wrapper's own cached hash is reused here.
                h ^= this.published.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an AsDocumentNews when Document.Mapper's first probe matches.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocumentNews> {
            /**
             * Mapper for the Published wrapper.
             */
            final NewNotifications.Published.Mapper publishedFieldMapper = new NewNotifications.Published.Mapper();

            /**
             * Mapper for the PageInfo wrapper.
             */
            final NewNotifications.PageInfo.Mapper pageInfoFieldMapper = new NewNotifications.PageInfo.Mapper();

            /**
             * Reads the seven values in table order; any null makes the constructor throw.
             */
            public NewNotifications.AsDocumentNews map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.AsDocumentNews.$responseFields[0]);
                // The cast to String assumes the ID adapter yields a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.AsDocumentNews.$responseFields[1]);
                String type = reader.readString(NewNotifications.AsDocumentNews.$responseFields[2]);
                String title = reader.readString(NewNotifications.AsDocumentNews.$responseFields[3]);
                // Nested object read through the Published mapper.
                NewNotifications.Published published = (NewNotifications.Published)reader.readObject(NewNotifications.AsDocumentNews.$responseFields[4], new ResponseReader.ObjectReader<Published>() {
                    public NewNotifications.Published read(ResponseReader reader) {
                        return NewNotifications.AsDocumentNews.Mapper.this.publishedFieldMapper.map(reader);
                    }
                });
                // Plain string from entry 5.
                String text = reader.readString(NewNotifications.AsDocumentNews.$responseFields[5]);
                // Nested object read through the PageInfo mapper.
                NewNotifications.PageInfo pageInfo = (NewNotifications.PageInfo)reader.readObject(NewNotifications.AsDocumentNews.$responseFields[6], new ResponseReader.ObjectReader<PageInfo>() {
                    public NewNotifications.PageInfo read(ResponseReader reader) {
                        return NewNotifications.AsDocumentNews.Mapper.this.pageInfoFieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor; several String parameters could be
                // swapped without a compile error.
                return new NewNotifications.AsDocumentNews(__typename, id, type, title, published, text, pageInfo);
            }
        }
    }

    /**
     * Document variant chosen when the documentPost type condition matches. It has eight required
     * values, adding topImage to the shape of the other article-like variants, and uses the
     * Published2 and PageInfo2 wrappers.
     */
    public static class AsDocumentPost implements Document {
        /**
         * Eight entries, all required. topImage sits at index 6, which pushes pageInfo to index 7;
         * the marshaller and Mapper.map both depend on that.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("published", "published", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("topImage", "topImage", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final String id;

        final String type;

        final String title;

        /**
         * Published2 wrapper with a GetReceivedTime fragment.
         */
        final Published2 published;

        final String text;

        /**
         * Required string; empty allowed, null not.
         */
        final String topImage;

        /**
         * PageInfo2 wrapper with a GetPageInfo fragment.
         */
        final PageInfo2 pageInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All eight references are checked; none may be null.
         */
        public AsDocumentPost(String __typename, String id, String type, String title, Published2 published, String text, String topImage, PageInfo2 pageInfo) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.type = Utils.<String>checkNotNull(type, "type == null");
            this.title = Utils.<String>checkNotNull(title, "title == null");
            this.published = Utils.<Published2>checkNotNull(published, "published == null");
            this.text = Utils.<String>checkNotNull(text, "text == null");
            // topImage is checked like the other strings.
            this.topImage = Utils.<String>checkNotNull(topImage, "topImage == null");
            this.pageInfo = Utils.<PageInfo2>checkNotNull(pageInfo, "pageInfo == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String title() {
            return this.title;
        }

        public Published2 published() {
            return this.published;
        }

        public String text() {
            return this.text;
        }

        /**
         * Never null.
         */
        public String topImage() {
            return this.topImage;
        }

        /**
         * Returns the PageInfo2 wrapper; never null.
         */
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        /**
         * Returns a marshaller that writes the eight values in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.AsDocumentPost.$responseFields[0], NewNotifications.AsDocumentPost.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.AsDocumentPost.$responseFields[1], NewNotifications.AsDocumentPost.this.id);
                    writer.writeString(NewNotifications.AsDocumentPost.$responseFields[2], NewNotifications.AsDocumentPost.this.type);
                    writer.writeString(NewNotifications.AsDocumentPost.$responseFields[3], NewNotifications.AsDocumentPost.this.title);
                    writer.writeObject(NewNotifications.AsDocumentPost.$responseFields[4], NewNotifications.AsDocumentPost.this.published.marshaller());
                    writer.writeString(NewNotifications.AsDocumentPost.$responseFields[5], NewNotifications.AsDocumentPost.this.text);
                    // Written between text and pageInfo, matching entry 6.
                    writer.writeString(NewNotifications.AsDocumentPost.$responseFields[6], NewNotifications.AsDocumentPost.this.topImage);
                    // pageInfo uses entry 7 here, unlike the other variants, which use entry 6.
                    writer.writeObject(NewNotifications.AsDocumentPost.$responseFields[7], NewNotifications.AsDocumentPost.this.pageInfo.marshaller());
                }
            };
        }

        /**
         * Built once from all eight values.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocumentPost{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", published=" + this.published + ", text=" + this.text + ", topImage=" + this.topImage + ", pageInfo=" + this.pageInfo + "}";
            return this.$toString;
        }

        /**
         * Equal only to another AsDocumentPost with all eight values equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsDocumentPost) {
                AsDocumentPost that = (AsDocumentPost)o;
                // topImage takes part in equality, so two posts that differ only in it are
                // unequal.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.published.equals(that.published) && this.text.equals(that.text) && this.topImage.equals(that.topImage) && this.pageInfo.equals(that.pageInfo));
            }
            return false;
        }

        /**
         * Eight-step hash over the values equals compares, stored after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                h ^= this.published.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                h *= 1000003;
                // topImage's hash is mixed in before pageInfo's, in table order.
                h ^= this.topImage.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an AsDocumentPost when Document.Mapper's third probe matches.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocumentPost> {
            /**
             * Mapper for the Published2 wrapper.
             */
            final NewNotifications.Published2.Mapper published2FieldMapper = new NewNotifications.Published2.Mapper();

            /**
             * Mapper for the PageInfo2 wrapper.
             */
            final NewNotifications.PageInfo2.Mapper pageInfo2FieldMapper = new NewNotifications.PageInfo2.Mapper();

            /**
             * Reads the eight values in table order; any null makes the constructor throw.
             */
            public NewNotifications.AsDocumentPost map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.AsDocumentPost.$responseFields[0]);
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.AsDocumentPost.$responseFields[1]);
                String type = reader.readString(NewNotifications.AsDocumentPost.$responseFields[2]);
                String title = reader.readString(NewNotifications.AsDocumentPost.$responseFields[3]);
                NewNotifications.Published2 published = (NewNotifications.Published2)reader.readObject(NewNotifications.AsDocumentPost.$responseFields[4], new ResponseReader.ObjectReader<Published2>() {
                    public NewNotifications.Published2 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentPost.Mapper.this.published2FieldMapper.map(reader);
                    }
                });
                String text = reader.readString(NewNotifications.AsDocumentPost.$responseFields[5]);
                // topImage is read from entry 6, between text and pageInfo.
                String topImage = reader.readString(NewNotifications.AsDocumentPost.$responseFields[6]);
                // pageInfo comes from entry 7 in this variant.
                NewNotifications.PageInfo2 pageInfo = (NewNotifications.PageInfo2)reader.readObject(NewNotifications.AsDocumentPost.$responseFields[7], new ResponseReader.ObjectReader<PageInfo2>() {
                    public NewNotifications.PageInfo2 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentPost.Mapper.this.pageInfo2FieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor; five parameters are Strings.
                return new NewNotifications.AsDocumentPost(__typename, id, type, title, published, text, topImage, pageInfo);
            }
        }
    }

    /**
     * Wrapper for AsDocumentPost's published value: typename plus a GetReceivedTime fragment.
     */
    public static class Published2 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Published2(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Published2.$responseFields[0], NewNotifications.Published2.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.Published2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Published2{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Published2.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Published2) {
                Published2 that = (Published2)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Published2 from the reader AsDocumentPost.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published2> {
            final NewNotifications.Published2.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Published2.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Published2 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Published2.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Published2.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Published2(__typename, fragments);
            }
        }

        /**
         * Holds Published2's GetReceivedTime fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Published2.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Published2.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a Published2.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published2.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Published2.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Published2.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Published2.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Wrapper for AsDocumentPost's page-info value: typename plus a GetPageInfo fragment.
     */
    public static class PageInfo2 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetPageInfo fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public PageInfo2(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.PageInfo2.$responseFields[0], NewNotifications.PageInfo2.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo2{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another PageInfo2.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof PageInfo2) {
                PageInfo2 that = (PageInfo2)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a PageInfo2 from the reader AsDocumentPost.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo2> {
            final NewNotifications.PageInfo2.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.PageInfo2.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.PageInfo2 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.PageInfo2.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.PageInfo2.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.PageInfo2(__typename, fragments);
            }
        }

        /**
         * Holds PageInfo2's GetPageInfo fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetPageInfo getPageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetPageInfo getPageInfo) {
                this.getPageInfo = Utils.<GetPageInfo>checkNotNull(getPageInfo, "getPageInfo == null");
            }

            public GetPageInfo getPageInfo() {
                return this.getPageInfo;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.PageInfo2.Fragments.this.getPageInfo.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getPageInfo=" + this.getPageInfo + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to PageInfo2.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getPageInfo.equals(that.getPageInfo);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getPageInfo.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getPageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a PageInfo2.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo2.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetPageInfo.Mapper getPageInfoFieldMapper = new GetPageInfo.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.PageInfo2.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetPageInfo getPageInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetPageInfo>() {
                        public GetPageInfo read(ResponseReader reader) {
                            return NewNotifications.PageInfo2.Fragments.Mapper.this.getPageInfoFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.PageInfo2.Fragments(getPageInfo);
                }
            }
        }
    }

    /**
     * Wrapper for a notification's optional parentComment: typename plus a GetComment fragment,
     * the same fragment type Comment carries.
     */
    public static class ParentComment {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetComment fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required once a ParentComment exists; optionality lives in
         * NewNotifications.parentComment.
         */
        public ParentComment(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the comment fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.ParentComment.$responseFields[0], NewNotifications.ParentComment.this.__typename);
                    // Same writer, so the fragment fields land on the parent-comment object.
                    NewNotifications.ParentComment.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "ParentComment{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another ParentComment; a Comment with the same fragment is rejected by the
         * instanceof test.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof ParentComment) {
                ParentComment that = (ParentComment)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a ParentComment when NewNotifications.Mapper's callback runs.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.ParentComment> {
            final NewNotifications.ParentComment.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.ParentComment.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.ParentComment map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.ParentComment.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.ParentComment.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.ParentComment(__typename, fragments);
            }
        }

        /**
         * Holds the parent comment's GetComment fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetComment getComment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetComment getComment) {
                this.getComment = Utils.<GetComment>checkNotNull(getComment, "getComment == null");
            }

            public GetComment getComment() {
                return this.getComment;
            }

            /**
             * Delegates writing to the GetComment fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.ParentComment.Fragments.this.getComment.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getComment=" + this.getComment + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to ParentComment.Fragments, so Comment.Fragments never compares equal.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getComment.equals(that.getComment);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getComment.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getComment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the GetComment fragment for a ParentComment.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.ParentComment.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once and reused.
                 */
                final GetComment.Mapper getCommentFieldMapper = new GetComment.Mapper();

                /**
                 * Reads and wraps the fragment; a null result fails in the constructor.
                 */
                public NewNotifications.ParentComment.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared GetComment mapper.
                    GetComment getComment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetComment>() {
                        public GetComment read(ResponseReader reader) {
                            return NewNotifications.ParentComment.Fragments.Mapper.this.getCommentFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded comment fragment.
                    return new NewNotifications.ParentComment.Fragments(getComment);
                }
            }
        }
    }

    /**
     * Document variant chosen when the documentUserNews type condition matches; it is the second
     * probe. It has seven required values, with the Published1 and PageInfo1 wrappers.
     */
    public static class AsDocumentUserNews implements Document {
        /**
         * Seven entries, all required, in the same order as AsDocumentNews; indices 0 to 6 are
         * shared by the marshaller and Mapper.map.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("published", "published", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename, also exposed through Document.__typename().
         */
        final String __typename;

        /**
         * ID string decoded through CustomType.ID.
         */
        final String id;

        final String type;

        /**
         * Required; empty allowed, null not.
         */
        final String title;

        /**
         * Published1 wrapper with a GetReceivedTime fragment.
         */
        final Published1 published;

        /**
         * Required body text.
         */
        final String text;

        /**
         * PageInfo1 wrapper with a GetPageInfo fragment.
         */
        final PageInfo1 pageInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All seven references are checked; none may be null.
         */
        public AsDocumentUserNews(String __typename, String id, String type, String title, Published1 published, String text, PageInfo1 pageInfo) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.type = Utils.<String>checkNotNull(type, "type == null");
            this.title = Utils.<String>checkNotNull(title, "title == null");
            this.published = Utils.<Published1>checkNotNull(published, "published == null");
            this.text = Utils.<String>checkNotNull(text, "text == null");
            this.pageInfo = Utils.<PageInfo1>checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Implements Document.__typename().
         */
        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String title() {
            return this.title;
        }

        /**
         * Returns the Published1 wrapper; never null.
         */
        public Published1 published() {
            return this.published;
        }

        public String text() {
            return this.text;
        }

        /**
         * Returns the PageInfo1 wrapper; never null.
         */
        public PageInfo1 pageInfo() {
            return this.pageInfo;
        }

        /**
         * Returns a marshaller that writes the seven values in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.AsDocumentUserNews.$responseFields[0], NewNotifications.AsDocumentUserNews.this.__typename);
                    // Cast holds because entry 1 was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.AsDocumentUserNews.$responseFields[1], NewNotifications.AsDocumentUserNews.this.id);
                    writer.writeString(NewNotifications.AsDocumentUserNews.$responseFields[2], NewNotifications.AsDocumentUserNews.this.type);
                    writer.writeString(NewNotifications.AsDocumentUserNews.$responseFields[3], NewNotifications.AsDocumentUserNews.this.title);
                    // Required nested object, written without a null guard.
                    writer.writeObject(NewNotifications.AsDocumentUserNews.$responseFields[4], NewNotifications.AsDocumentUserNews.this.published.marshaller());
                    writer.writeString(NewNotifications.AsDocumentUserNews.$responseFields[5], NewNotifications.AsDocumentUserNews.this.text);
                    // Last entry, index 6.
                    writer.writeObject(NewNotifications.AsDocumentUserNews.$responseFields[6], NewNotifications.AsDocumentUserNews.this.pageInfo.marshaller());
                }
            };
        }

        /**
         * Built once from all seven values.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocumentUserNews{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", published=" + this.published + ", text=" + this.text + ", pageInfo=" + this.pageInfo + "}";
            return this.$toString;
        }

        /**
         * Equal only to another AsDocumentUserNews; an AsDocumentNews with the same values is a
         * different class and never equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof AsDocumentUserNews) {
                AsDocumentUserNews that = (AsDocumentUserNews)o;
                // Each reference is compared directly; the constructor ruled out null.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.published.equals(that.published) && this.text.equals(that.text) && this.pageInfo.equals(that.pageInfo));
            }
            return false;
        }

        /**
         * Seven-step hash over the values equals compares, stored after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                // The wrapper's own cached hash is reused here.
                h ^= this.published.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an AsDocumentUserNews when Document.Mapper's second probe matches.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocumentUserNews> {
            /**
             * Mapper for the Published1 wrapper.
             */
            final NewNotifications.Published1.Mapper published1FieldMapper = new NewNotifications.Published1.Mapper();

            /**
             * Mapper for the PageInfo1 wrapper.
             */
            final NewNotifications.PageInfo1.Mapper pageInfo1FieldMapper = new NewNotifications.PageInfo1.Mapper();

            /**
             * Reads the seven values in table order; any null makes the constructor throw.
             */
            public NewNotifications.AsDocumentUserNews map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.AsDocumentUserNews.$responseFields[0]);
                // The cast to String assumes the ID adapter yields a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.AsDocumentUserNews.$responseFields[1]);
                String type = reader.readString(NewNotifications.AsDocumentUserNews.$responseFields[2]);
                String title = reader.readString(NewNotifications.AsDocumentUserNews.$responseFields[3]);
                // Nested object read through the Published1 mapper.
                NewNotifications.Published1 published = (NewNotifications.Published1)reader.readObject(NewNotifications.AsDocumentUserNews.$responseFields[4], new ResponseReader.ObjectReader<Published1>() {
                    public NewNotifications.Published1 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentUserNews.Mapper.this.published1FieldMapper.map(reader);
                    }
                });
                // Plain string from entry 5.
                String text = reader.readString(NewNotifications.AsDocumentUserNews.$responseFields[5]);
                // Nested object read through the PageInfo1 mapper.
                NewNotifications.PageInfo1 pageInfo = (NewNotifications.PageInfo1)reader.readObject(NewNotifications.AsDocumentUserNews.$responseFields[6], new ResponseReader.ObjectReader<PageInfo1>() {
                    public NewNotifications.PageInfo1 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentUserNews.Mapper.this.pageInfo1FieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor.
                return new NewNotifications.AsDocumentUserNews(__typename, id, type, title, published, text, pageInfo);
            }
        }
    }

    /**
     * Wrapper for AsDocumentUserNews's published value: typename plus a GetReceivedTime fragment.
     */
    public static class Published1 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Published1(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Published1.$responseFields[0], NewNotifications.Published1.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.Published1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Published1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Published1.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Published1) {
                Published1 that = (Published1)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Published1 from the reader AsDocumentUserNews.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published1> {
            final NewNotifications.Published1.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Published1.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Published1 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Published1.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Published1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Published1(__typename, fragments);
            }
        }

        /**
         * Holds Published1's GetReceivedTime fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Published1.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Published1.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a Published1.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published1.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Published1.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Published1.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Published1.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Wrapper for AsDocumentUserNews's page-info value: typename plus a GetPageInfo fragment.
     */
    public static class PageInfo1 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetPageInfo fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public PageInfo1(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.PageInfo1.$responseFields[0], NewNotifications.PageInfo1.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.PageInfo1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another PageInfo1.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof PageInfo1) {
                PageInfo1 that = (PageInfo1)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a PageInfo1 from the reader AsDocumentUserNews.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo1> {
            final NewNotifications.PageInfo1.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.PageInfo1.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.PageInfo1 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.PageInfo1.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.PageInfo1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.PageInfo1(__typename, fragments);
            }
        }

        /**
         * Holds PageInfo1's GetPageInfo fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetPageInfo getPageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetPageInfo getPageInfo) {
                this.getPageInfo = Utils.<GetPageInfo>checkNotNull(getPageInfo, "getPageInfo == null");
            }

            public GetPageInfo getPageInfo() {
                return this.getPageInfo;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.PageInfo1.Fragments.this.getPageInfo.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getPageInfo=" + this.getPageInfo + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to PageInfo1.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getPageInfo.equals(that.getPageInfo);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getPageInfo.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getPageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a PageInfo1.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo1.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetPageInfo.Mapper getPageInfoFieldMapper = new GetPageInfo.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.PageInfo1.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetPageInfo getPageInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetPageInfo>() {
                        public GetPageInfo read(ResponseReader reader) {
                            return NewNotifications.PageInfo1.Fragments.Mapper.this.getPageInfoFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.PageInfo1.Fragments(getPageInfo);
                }
            }
        }
    }

    /**
     * Document variant chosen when the documentStatus type condition matches; it is the fifth and
     * last probe before the fallback. It holds seven required values, with the Published4 and
     * PageInfo4 wrappers.
     */
    public static class AsDocumentStatus implements Document {
        /**
         * Seven entries, all required; indices 0 to 6 are shared by the marshaller and Mapper.map.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("published", "published", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Typename, also exposed through Document.__typename().
         */
        final String __typename;

        /**
         * ID string decoded through CustomType.ID.
         */
        final String id;

        final String type;

        /**
         * Required; empty allowed, null not.
         */
        final String title;

        /**
         * Published4 wrapper with a GetReceivedTime fragment.
         */
        final Published4 published;

        /**
         * Required body text.
         */
        final String text;

        /**
         * PageInfo4 wrapper with a GetPageInfo fragment; it is written by the marshaller and
         * compared in equals and hashCode.
         */
        final PageInfo4 pageInfo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All seven references are checked; none may be null.
         */
        public AsDocumentStatus(String __typename, String id, String type, String title, Published4 published, String text, PageInfo4 pageInfo) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.type = Utils.<String>checkNotNull(type, "type == null");
            this.title = Utils.<String>checkNotNull(title, "title == null");
            this.published = Utils.<Published4>checkNotNull(published, "published == null");
            this.text = Utils.<String>checkNotNull(text, "text == null");
            this.pageInfo = Utils.<PageInfo4>checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Implements Document.__typename().
         */
        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String title() {
            return this.title;
        }

        /**
         * Returns the Published4 wrapper; never null.
         */
        public Published4 published() {
            return this.published;
        }

        /**
         * Never null; may be empty.
         */
        public String text() {
            return this.text;
        }

        /**
         * Returns a marshaller that writes the seven values in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, matching the mapper.
                    writer.writeString(NewNotifications.AsDocumentStatus.$responseFields[0], NewNotifications.AsDocumentStatus.this.__typename);
                    // Cast holds because entry 1 was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) NewNotifications.AsDocumentStatus.$responseFields[1], NewNotifications.AsDocumentStatus.this.id);
                    writer.writeString(NewNotifications.AsDocumentStatus.$responseFields[2], NewNotifications.AsDocumentStatus.this.type);
                    writer.writeString(NewNotifications.AsDocumentStatus.$responseFields[3], NewNotifications.AsDocumentStatus.this.title);
                    // Required nested object, written without a null guard.
                    writer.writeObject(NewNotifications.AsDocumentStatus.$responseFields[4], NewNotifications.AsDocumentStatus.this.published.marshaller());
                    writer.writeString(NewNotifications.AsDocumentStatus.$responseFields[5], NewNotifications.AsDocumentStatus.this.text);
                    // Last entry, index 6; the wrapper writes its typename and fragment beneath
                    // it.
                    writer.writeObject(NewNotifications.AsDocumentStatus.$responseFields[6], NewNotifications.AsDocumentStatus.this.pageInfo.marshaller());
                }
            };
        }

        /**
         * Built once from all seven values.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsDocumentStatus{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", published=" + this.published + ", text=" + this.text + ", pageInfo=" + this.pageInfo + "}";
            return this.$toString;
        }

        /**
         * Equal only to another AsDocumentStatus with all seven values equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null and the other variants.
            if (o instanceof AsDocumentStatus) {
                AsDocumentStatus that = (AsDocumentStatus)o;
                // Each reference is compared directly; the constructor ruled out null.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.published.equals(that.published) && this.text.equals(that.text) && this.pageInfo.equals(that.pageInfo));
            }
            return false;
        }

        /**
         * Seven-step hash over the values equals compares, stored after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                // The wrapper's own cached hash is reused here.
                h ^= this.published.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads an AsDocumentStatus when Document.Mapper's fifth probe matches.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.AsDocumentStatus> {
            /**
             * Mapper for the Published4 wrapper.
             */
            final NewNotifications.Published4.Mapper published4FieldMapper = new NewNotifications.Published4.Mapper();

            /**
             * Mapper for the PageInfo4 wrapper.
             */
            final NewNotifications.PageInfo4.Mapper pageInfo4FieldMapper = new NewNotifications.PageInfo4.Mapper();

            /**
             * Reads the seven values in table order; any null makes the constructor throw.
             */
            public NewNotifications.AsDocumentStatus map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.AsDocumentStatus.$responseFields[0]);
                // The cast to String assumes the ID adapter yields a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) NewNotifications.AsDocumentStatus.$responseFields[1]);
                String type = reader.readString(NewNotifications.AsDocumentStatus.$responseFields[2]);
                String title = reader.readString(NewNotifications.AsDocumentStatus.$responseFields[3]);
                // Nested object read through the Published4 mapper.
                NewNotifications.Published4 published = (NewNotifications.Published4)reader.readObject(NewNotifications.AsDocumentStatus.$responseFields[4], new ResponseReader.ObjectReader<Published4>() {
                    public NewNotifications.Published4 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentStatus.Mapper.this.published4FieldMapper.map(reader);
                    }
                });
                // Plain string from entry 5.
                String text = reader.readString(NewNotifications.AsDocumentStatus.$responseFields[5]);
                // Nested object read through the PageInfo4 mapper.
                NewNotifications.PageInfo4 pageInfo = (NewNotifications.PageInfo4)reader.readObject(NewNotifications.AsDocumentStatus.$responseFields[6], new ResponseReader.ObjectReader<PageInfo4>() {
                    public NewNotifications.PageInfo4 read(ResponseReader reader) {
                        return NewNotifications.AsDocumentStatus.Mapper.this.pageInfo4FieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor.
                return new NewNotifications.AsDocumentStatus(__typename, id, type, title, published, text, pageInfo);
            }
        }
    }

    /**
     * Wrapper for AsDocumentStatus's published value: typename plus a GetReceivedTime fragment.
     */
    public static class Published4 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public Published4(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Access to the fragment; never null.
         */
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.Published4.$responseFields[0], NewNotifications.Published4.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.Published4.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Published4{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another Published4.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof Published4) {
                Published4 that = (Published4)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a Published4 from the reader AsDocumentStatus.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published4> {
            final NewNotifications.Published4.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.Published4.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.Published4 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.Published4.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.Published4.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.Published4(__typename, fragments);
            }
        }

        /**
         * Holds Published4's GetReceivedTime fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required.
             */
            final GetReceivedTime getReceivedTime;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetReceivedTime getReceivedTime) {
                this.getReceivedTime = Utils.<GetReceivedTime>checkNotNull(getReceivedTime, "getReceivedTime == null");
            }

            /**
             * Returns the fragment; never null.
             */
            public GetReceivedTime getReceivedTime() {
                return this.getReceivedTime;
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.Published4.Fragments.this.getReceivedTime.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getReceivedTime=" + this.getReceivedTime + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to Published4.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getReceivedTime.equals(that.getReceivedTime);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getReceivedTime.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getReceivedTime.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a Published4.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.Published4.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetReceivedTime.Mapper getReceivedTimeFieldMapper = new GetReceivedTime.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.Published4.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetReceivedTime getReceivedTime = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetReceivedTime>() {
                        public GetReceivedTime read(ResponseReader reader) {
                            return NewNotifications.Published4.Fragments.Mapper.this.getReceivedTimeFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.Published4.Fragments(getReceivedTime);
                }
            }
        }
    }

    /**
     * Wrapper for AsDocumentStatus's page-info value: typename plus a GetPageInfo fragment. Its
     * content is reached through marshaller, toString, equals and hashCode.
     */
    public static class PageInfo4 {
        /**
         * Entry 0 carries the typename; the fragment read has its own table.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * Never null; holds the GetPageInfo fragment.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required.
         */
        public PageInfo4(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes the typename, then lets the fragment holder write onto the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(NewNotifications.PageInfo4.$responseFields[0], NewNotifications.PageInfo4.this.__typename);
                    // Same writer, keeping the fragment fields flat.
                    NewNotifications.PageInfo4.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Nests the fragment holder's text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo4{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only to another PageInfo4.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Type test also rejects null.
            if (o instanceof PageInfo4) {
                PageInfo4 that = (PageInfo4)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field hash, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads a PageInfo4 from the reader AsDocumentStatus.Mapper provides.
         */
        public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo4> {
            final NewNotifications.PageInfo4.Fragments.Mapper fragmentsFieldMapper = new NewNotifications.PageInfo4.Fragments.Mapper();

            /**
             * Typename, then the fragment from the same reader.
             */
            public NewNotifications.PageInfo4 map(ResponseReader reader) {
                String __typename = reader.readString(NewNotifications.PageInfo4.$responseFields[0]);
                // Same reader, since the fragment fields share this level.
                NewNotifications.PageInfo4.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new NewNotifications.PageInfo4(__typename, fragments);
            }
        }

        /**
         * Holds PageInfo4's GetPageInfo fragment.
         */
        public static class Fragments {
            /**
             * The fragment value, required; it is read by the marshaller, toString, equals and
             * hashCode.
             */
            final GetPageInfo getPageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment.
             */
            public Fragments(GetPageInfo getPageInfo) {
                this.getPageInfo = Utils.<GetPageInfo>checkNotNull(getPageInfo, "getPageInfo == null");
            }

            /**
             * Delegates writing to the fragment's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes onto the current object.
                        writer.writeFragment(NewNotifications.PageInfo4.Fragments.this.getPageInfo.marshaller());
                    }
                };
            }

            /**
             * Shows the fragment only.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{getPageInfo=" + this.getPageInfo + "}";
                return this.$toString;
            }

            /**
             * Equal when the fragments are equal.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                // Resolves to PageInfo4.Fragments.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.getPageInfo.equals(that.getPageInfo);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ getPageInfo.hashCode().
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.getPageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Reads the fragment for a PageInfo4.
             */
            public static final class Mapper implements ResponseFieldMapper<NewNotifications.PageInfo4.Fragments> {
                /**
                 * One fragment entry with no type condition; map's unqualified $responseFields
                 * refers here.
                 */
                static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

                /**
                 * Fragment mapper created once.
                 */
                final GetPageInfo.Mapper getPageInfoFieldMapper = new GetPageInfo.Mapper();

                /**
                 * Reads and wraps the fragment; a null result makes the constructor throw.
                 */
                public NewNotifications.PageInfo4.Fragments map(ResponseReader reader) {
                    // Callback forwarding the fragment reader to the shared mapper.
                    GetPageInfo getPageInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetPageInfo>() {
                        public GetPageInfo read(ResponseReader reader) {
                            return NewNotifications.PageInfo4.Fragments.Mapper.this.getPageInfoFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment.
                    return new NewNotifications.PageInfo4.Fragments(getPageInfo);
                }
            }
        }
    }

    /**
     * Common type of the notification's document field. It is implemented by AsDocumentNews,
     * AsDocumentUserNews, AsDocumentPost, AsDocumentArticle, AsDocumentStatus and the fallback
     * AsDocument, and its two methods are what every variant must provide for writing back.
     */
    public static interface Document {
        /**
         * Each variant returns its stored, non-null typename.
         */
        String __typename();

        /**
         * Each variant's marshaller writes the typename first, followed by that variant's own
         * fields.
         */
        ResponseFieldMarshaller marshaller();

        /**
         * Resolves the polymorphic document by trying typename-conditioned fragment reads one
         * after another and returning the first that yields a value. When none does, it falls back
         * to AsDocument.
         */
        public static final class Mapper implements ResponseFieldMapper<Document> {
            /**
             * Five fragment entries, each with a typeCondition naming one typename. Their index
             * order is the order map tries them. Only these five names lead to a specific variant;
             * any other typename ends in the fallback.
             */
            static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "documentNews" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "documentUserNews" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "documentPost" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "documentArticle" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "documentStatus" }) })) };

            /**
             * One mapper per variant, created once and reused on every map call.
             */
            final NewNotifications.AsDocumentNews.Mapper asDocumentNewsFieldMapper = new NewNotifications.AsDocumentNews.Mapper();

            final NewNotifications.AsDocumentUserNews.Mapper asDocumentUserNewsFieldMapper = new NewNotifications.AsDocumentUserNews.Mapper();

            final NewNotifications.AsDocumentPost.Mapper asDocumentPostFieldMapper = new NewNotifications.AsDocumentPost.Mapper();

            final NewNotifications.AsDocumentArticle.Mapper asDocumentArticleFieldMapper = new NewNotifications.AsDocumentArticle.Mapper();

            final NewNotifications.AsDocumentStatus.Mapper asDocumentStatusFieldMapper = new NewNotifications.AsDocumentStatus.Mapper();

            /**
             * Fallback mapper; it reads only the typename.
             */
            final NewNotifications.AsDocument.Mapper asDocumentFieldMapper = new NewNotifications.AsDocument.Mapper();

            /**
             * Tries documentNews, documentUserNews, documentPost, documentArticle and
             * documentStatus in that order, returning at the first non-null result. Example: a
             * typename of documentPost yields null for the first two probes, matches on the third
             * and returns an AsDocumentPost; the article and status probes never run.
             */
            public NewNotifications.Document map(ResponseReader reader) {
                // readFragment applies entry 0's type condition and calls the callback only when
                // it holds; otherwise the result is null.
                NewNotifications.AsDocumentNews asDocumentNews = (NewNotifications.AsDocumentNews)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDocumentNews>() {
                    public NewNotifications.AsDocumentNews read(ResponseReader reader) {
                        return NewNotifications.Document.Mapper.this.asDocumentNewsFieldMapper.map(reader);
                    }
                });
                // A non-null result means the documentNews condition held, so the remaining probes
                // are skipped.
                if (asDocumentNews != null)
                    return asDocumentNews;
                // Second probe, entry 1, for documentUserNews.
                NewNotifications.AsDocumentUserNews asDocumentUserNews = (NewNotifications.AsDocumentUserNews)reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsDocumentUserNews>() {
                    public NewNotifications.AsDocumentUserNews read(ResponseReader reader) {
                        return NewNotifications.Document.Mapper.this.asDocumentUserNewsFieldMapper.map(reader);
                    }
                });
                // Return early on a match, as above.
                if (asDocumentUserNews != null)
                    return asDocumentUserNews;
                // Third probe, entry 2, for documentPost.
                NewNotifications.AsDocumentPost asDocumentPost = (NewNotifications.AsDocumentPost)reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsDocumentPost>() {
                    public NewNotifications.AsDocumentPost read(ResponseReader reader) {
                        return NewNotifications.Document.Mapper.this.asDocumentPostFieldMapper.map(reader);
                    }
                });
                if (asDocumentPost != null)
                    return asDocumentPost;
                // Fourth probe, entry 3, for documentArticle.
                NewNotifications.AsDocumentArticle asDocumentArticle = (NewNotifications.AsDocumentArticle)reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsDocumentArticle>() {
                    public NewNotifications.AsDocumentArticle read(ResponseReader reader) {
                        return NewNotifications.Document.Mapper.this.asDocumentArticleFieldMapper.map(reader);
                    }
                });
                if (asDocumentArticle != null)
                    return asDocumentArticle;
                // Fifth probe, entry 4, for documentStatus.
                NewNotifications.AsDocumentStatus asDocumentStatus = (NewNotifications.AsDocumentStatus)reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<AsDocumentStatus>() {
                    public NewNotifications.AsDocumentStatus read(ResponseReader reader) {
                        return NewNotifications.Document.Mapper.this.asDocumentStatusFieldMapper.map(reader);
                    }
                });
                // Last typed match; after this only the fallback remains.
                if (asDocumentStatus != null)
                    return asDocumentStatus;
                // Reached when no condition matched. AsDocument keeps only the typename, so the
                // object's other fields are not read, and a null typename would still fail in its
                // constructor.
                return this.asDocumentFieldMapper.map(reader);
            }
        }
    }
}
