/*
 * Converts a GraphQL notification object to and from Apollo's ResponseReader and ResponseWriter.
 * Every class here pairs a companion `invoke(reader)` that builds an instance with a
 * `marshaller()` that writes it back, and both index the same private RESPONSE_FIELDS array, so a
 * position in that array ties a descriptor to its read and its write. Parsing runs top-down:
 * NewNotifications.invoke reads its scalars, then passes each nested object's reader to that
 * child's invoke. Wrapper classes such as Received, Sender and Comment read `__typename` and then
 * hand the same reader to their Fragments holder, which parses a shared fragment type such as
 * GetUser or GetComment. Required values are unwrapped with `!!`, so a null in any of them throws,
 * while the six optional child objects stay null.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * The root notification record. Nothing here ties `type` to which of mail, comment, parentComment,
 * subscriber, document or chunk is filled in, so any combination parses, including all six null.
 */
data class NewNotifications(
  val __typename: String,
  val id: String,
  val type: String,
  val received: Received,
  val unread: Boolean,
  val mail: Mail?,
  val comment: Comment?,
  val parentComment: ParentComment?,
  val subscriber: Subscriber?,
  val document: Document?,
  val chunk: Chunk?
) {
  /**
   * Builds a marshaller that writes each property under the descriptor at the matching
   * RESPONSE_FIELDS index, in the order that invoke reads them. A null child is not skipped; its
   * null marshaller is passed to writeObject together with the descriptor.
   */
  fun marshaller(): ResponseFieldMarshaller {
    // The lambda captures this instance, so the writer receives whatever the properties hold when
    // marshal runs.
    return ResponseFieldMarshaller { it: ResponseWriter ->
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works only because index 1 is built with forCustomType. If another kind of
      // descriptor were placed there, writing would fail with ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], type)
      // received is non-null, so its marshaller always runs and nests the receive-time fragment
      // under the "received" key.
      it.writeObject(RESPONSE_FIELDS[3], received.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[4], unread)
      // For the six optional children, `?.` gives a null marshaller when the child is absent,
      // which matches optional=true at indexes 5 to 10.
      it.writeObject(RESPONSE_FIELDS[5], mail?.marshaller())
      it.writeObject(RESPONSE_FIELDS[6], comment?.marshaller())
      it.writeObject(RESPONSE_FIELDS[7], parentComment?.marshaller())
      it.writeObject(RESPONSE_FIELDS[8], subscriber?.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], document?.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], chunk?.marshaller())
    }
  }

  /**
   * Wraps the GetReceivedTime fragment for the top-level received field. Received1 below has the
   * same structure and serves Mail.received, but the two are separate types, so a change to one
   * does not reach the other.
   */
  data class Received(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // After writing `__typename`, this call lets the fragment write its fields into the same
        // writer. The fragment's fields therefore sit beside `__typename` in one object instead of
        // under a nested key.
        fragments.marshaller().marshal(it)
      }
    }

    /**
     * The constructor takes a non-null GetReceivedTime, so a missing fragment fails in invoke and
     * never yields an empty holder.
     */
    data class Fragments(
      val getReceivedTime: GetReceivedTime
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getReceivedTime.marshaller())
        }
      }

      companion object {
        /**
         * Holds a single fragment descriptor keyed "__typename" with null conditions, used only as
         * the key passed to readFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Gets the same reader that parsed the enclosing object's `__typename`. The `!!` throws
         * NullPointerException if readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getReceivedTime = reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) {
              // readFragment passes its own reader to this lambda, and GetReceivedTime.invoke
              // parses the fragment's fields from it.
              GetReceivedTime.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      /**
       * Index 0 is the required `__typename` string that both invoke and marshaller of this class
       * use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename` first, then builds Fragments from this same reader rather than from a
       * child reader, because the fragment's fields belong to this object.
       */
      operator fun invoke(reader: ResponseReader): Received {
        return Received(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Mail.received uses this type. It is parsed and written in the same way as Received.
   */
  data class Received1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getReceivedTime: GetReceivedTime
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getReceivedTime.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getReceivedTime = reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) {
              GetReceivedTime.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Received1 {
        return Received1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Wraps GetUser for Mail.sender. Subscriber and LastThreeUser wrap the same fragment through
   * their own copies of this pattern.
   */
  data class Sender(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getUser: GetUser
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getUser.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The returned GetUser is forced with `!!`, so a sender object that is present but lacks
         * the user fragment throws instead of producing a partial Sender.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getUser = reader.readFragment<GetUser>(RESPONSE_FIELDS[0]) {
              GetUser.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Sender {
        return Sender(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Mail uses a flat descriptor list instead of a Fragments holder. Its only nested objects are
   * received, which is required, and sender, which may be null. readed, answered, system, subject
   * and body are all required, so a null in any of them aborts parsing of the whole notification.
   */
  data class Mail(
    val __typename: String,
    val id: String,
    val received: Received1,
    val sender: Sender?,
    val readed: Boolean,
    val answered: Boolean,
    val system: Boolean,
    val subject: String,
    val body: String
  ) {
    /**
     * Writes indexes 0 to 8 in order. sender?.marshaller() passes null for a missing sender, which
     * matches optional=true at index 3.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeObject(RESPONSE_FIELDS[2], received.marshaller())
        it.writeObject(RESPONSE_FIELDS[3], sender?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[4], readed)
        it.writeBoolean(RESPONSE_FIELDS[5], answered)
        it.writeBoolean(RESPONSE_FIELDS[6], system)
        it.writeString(RESPONSE_FIELDS[7], subject)
        it.writeString(RESPONSE_FIELDS[8], body)
      }
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag, and only index 3 (sender) sets
       * it here. The Kotlin nullability of the properties mirrors these flags, and nothing checks
       * the two against each other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("received", "received", null, false, null),
        ResponseField.forObject("sender", "sender", null, true, null),
        ResponseField.forBoolean("readed", "readed", null, false, null),
        ResponseField.forBoolean("answered", "answered", null, false, null),
        ResponseField.forBoolean("system", "system", null, false, null),
        ResponseField.forString("subject", "subject", null, false, null),
        ResponseField.forString("body", "body", null, false, null)
      )

      /**
       * Named arguments are evaluated in order. For example, a payload with sender null yields
       * Mail(sender = null), but one with subject null throws NullPointerException at its `!!`
       * before any Mail is built.
       */
      operator fun invoke(reader: ResponseReader): Mail {
        return Mail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          received = reader.readObject<Received1>(RESPONSE_FIELDS[2]) {
            // received is required on Mail as well. It is parsed through Received1, not Received,
            // although both read the same fragment.
            Received1.invoke(it)
          }!!,
          sender = reader.readObject<Sender>(RESPONSE_FIELDS[3]) {
            // Has no `!!`: a null sender is kept, which agrees with the optional flag at index 3.
            Sender.invoke(it)
          },
          readed = reader.readBoolean(RESPONSE_FIELDS[4])!!,
          answered = reader.readBoolean(RESPONSE_FIELDS[5])!!,
          system = reader.readBoolean(RESPONSE_FIELDS[6])!!,
          subject = reader.readString(RESPONSE_FIELDS[7])!!,
          body = reader.readString(RESPONSE_FIELDS[8])!!
        )
      }
    }
  }

  /**
   * Wraps the GetComment fragment. ParentComment is built the same way from the same fragment
   * type, so the two differ only in which field of NewNotifications holds them.
   */
  data class Comment(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Appends the GetComment fields to the same writer after `__typename`, which mirrors how
        // invoke reads them from one reader.
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getComment: GetComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getComment = reader.readFragment<GetComment>(RESPONSE_FIELDS[0]) {
              GetComment.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Comment {
        return Comment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Second wrapper around GetComment, stored in the nullable parentComment field.
   */
  data class ParentComment(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getComment: GetComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getComment = reader.readFragment<GetComment>(RESPONSE_FIELDS[0]) {
              GetComment.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ParentComment {
        return ParentComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Wraps GetUser for the nullable subscriber field, with the same read and write steps as Sender.
   */
  data class Subscriber(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getUser: GetUser
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getUser.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getUser = reader.readFragment<GetUser>(RESPONSE_FIELDS[0]) {
              GetUser.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Subscriber {
        return Subscriber(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Wraps GetDocument for the nullable document field. Once a document object is present, its
   * fragment is required by the `!!` in Fragments.invoke.
   */
  data class Document(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getDocument: GetDocument
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getDocument.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getDocument = reader.readFragment<GetDocument>(RESPONSE_FIELDS[0]) {
              GetDocument.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Document {
        return Document(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Element type of Chunk.lastThreeUsers. Each list item is parsed through this wrapper and its
   * GetUser fragment, and nothing here limits how many items the list holds.
   */
  data class LastThreeUser(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getUser: GetUser
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getUser.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getUser = reader.readFragment<GetUser>(RESPONSE_FIELDS[0]) {
              GetUser.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LastThreeUser {
        return LastThreeUser(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Wraps GetNotificationRead for Chunk.read. Unread below has the same shape and is stored in
   * Chunk.unread.
   */
  data class Read(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getNotificationRead: GetNotificationRead
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getNotificationRead.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getNotificationRead = reader.readFragment<GetNotificationRead>(RESPONSE_FIELDS[0]) {
              GetNotificationRead.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Read {
        return Read(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Second GetNotificationRead wrapper, held by Chunk.unread. Its descriptors and parse steps
   * match Read.
   */
  data class Unread(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val getNotificationRead: GetNotificationRead
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(getNotificationRead.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            getNotificationRead = reader.readFragment<GetNotificationRead>(RESPONSE_FIELDS[0]) {
              GetNotificationRead.invoke(it)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Unread {
        return Unread(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Aggregate data with a list of user wrappers, a count and two GetNotificationRead wrappers. All
   * five fields are required, so a chunk that is present must arrive complete. uniqueUsersCount is
   * read on its own and is not derived from or checked against lastThreeUsers.size.
   */
  data class Chunk(
    val __typename: String,
    val lastThreeUsers: List<LastThreeUser>,
    val uniqueUsersCount: Int,
    val read: Read,
    val unread: Unread
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // writeList hands the list to this lambda, which writes each user as an object in list
        // order. An empty list writes no items. The `?.` matters only for a null list, which this
        // non-null property cannot hold.
        it.writeList(RESPONSE_FIELDS[1], lastThreeUsers) { value, listItemWriter ->
          value?.forEach { user ->
            listItemWriter.writeObject(user.marshaller())
          }
        }
        it.writeInt(RESPONSE_FIELDS[2], uniqueUsersCount)
        // read and unread are both required and both carry a GetNotificationRead fragment, written
        // under separate keys.
        it.writeObject(RESPONSE_FIELDS[3], read.marshaller())
        it.writeObject(RESPONSE_FIELDS[4], unread.marshaller())
      }
    }

    companion object {
      /**
       * The list at index 1 is non-optional, and its descriptor records no element type. The item
       * lambdas in invoke and marshaller decide that each element is a LastThreeUser object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("lastThreeUsers", "lastThreeUsers", null, false, null),
        ResponseField.forInt("uniqueUsersCount", "uniqueUsersCount", null, false, null),
        ResponseField.forObject("read", "read", null, false, null),
        ResponseField.forObject("unread", "unread", null, false, null)
      )

      /**
       * For lastThreeUsers, readList calls the item lambda once per element and returns a list of
       * nullable results. The `!!` rejects a missing list and `.map { it!! }` rejects any null
       * element, so a list such as [user, null, user] throws instead of yielding two users.
       */
      operator fun invoke(reader: ResponseReader): Chunk {
        return Chunk(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          lastThreeUsers = reader.readList<LastThreeUser>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<LastThreeUser> { reader ->
              LastThreeUser.invoke(reader)
            }
          }!!.map { it!! },
          uniqueUsersCount = reader.readInt(RESPONSE_FIELDS[2])!!,
          read = reader.readObject<Read>(RESPONSE_FIELDS[3]) {
            // read is required, so a chunk without it throws here, even though the chunk itself is
            // optional on the notification.
            Read.invoke(it)
          }!!,
          unread = reader.readObject<Unread>(RESPONSE_FIELDS[4]) {
            Unread.invoke(it)
          }!!
        )
      }
    }
  }

  companion object {
    /**
     * Index order is the contract between invoke and marshaller: index 3 (received) is required,
     * and indexes 5 to 10 are the six optional objects. Inserting a descriptor shifts every later
     * index in both methods.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forObject("received", "received", null, false, null),
      ResponseField.forBoolean("unread", "unread", null, false, null),
      ResponseField.forObject("mail", "mail", null, true, null),
      ResponseField.forObject("comment", "comment", null, true, null),
      ResponseField.forObject("parentComment", "parentComment", null, true, null),
      ResponseField.forObject("subscriber", "subscriber", null, true, null),
      ResponseField.forObject("document", "document", null, true, null),
      ResponseField.forObject("chunk", "chunk", null, true, null)
    )

    /**
     * Reads fields in descriptor order. The required scalars and received are unwrapped with `!!`,
     * while mail, comment, parentComment, subscriber, document and chunk stay null when absent.
     * Each present child is parsed by its own invoke from the reader passed as `it`.
     */
    operator fun invoke(reader: ResponseReader): NewNotifications {
      return NewNotifications(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        received = reader.readObject<Received>(RESPONSE_FIELDS[3]) {
          // received is required on the notification, so a null here throws before any optional
          // child is read.
          Received.invoke(it)
        }!!,
        unread = reader.readBoolean(RESPONSE_FIELDS[4])!!,
        mail = reader.readObject<Mail>(RESPONSE_FIELDS[5]) {
          // A present mail is parsed in full by Mail.invoke, and any required Mail field that is
          // null aborts the whole notification, even though mail itself is optional.
          Mail.invoke(it)
        },
        comment = reader.readObject<Comment>(RESPONSE_FIELDS[6]) {
          Comment.invoke(it)
        },
        parentComment = reader.readObject<ParentComment>(RESPONSE_FIELDS[7]) {
          ParentComment.invoke(it)
        },
        subscriber = reader.readObject<Subscriber>(RESPONSE_FIELDS[8]) {
          Subscriber.invoke(it)
        },
        document = reader.readObject<Document>(RESPONSE_FIELDS[9]) {
          Document.invoke(it)
        },
        chunk = reader.readObject<Chunk>(RESPONSE_FIELDS[10]) {
          // chunk uses the last descriptor, index 10, which must stay aligned with the chunk write
          // in marshaller.
          Chunk.invoke(it)
        }
      )
    }
  }
}
