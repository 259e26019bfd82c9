/*
 * Converts a notification fragment between its JSON form and its Kotlin model, with one stateless
 * adapter object for each nested selection. NewNotifications reads the top-level fields and passes
 * nested objects to Received, Value and Chunk, which in turn pass to Mail, the inline-fragment
 * adapters and the shared-fragment wrappers. Reading walks the fields by name with selectName,
 * keeps each value in a nullable local, and builds the model at the end; a required field that is
 * absent fails the build. Adapters that read __typename and then rewind depend on a buffered
 * object, so every call site that nests one wraps it in obj(true). Writing follows the same field
 * order as reading.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.type.adapter.notificationKind_ResponseAdapter
import ru.pelrorex.graphql.type.notificationKind
import ru.pelrorex.graphql.notificatiions.fragment.NewNotifications as NewNotificationsModel
import ru.pelrorex.graphql.fragment.GetReceivedTimeImpl_ResponseAdapter

/**
 * Groups the adapters as singletons whose only field is an immutable list of expected names, so
 * one instance can serve every parse and write.
 */
object NewNotificationsImpl_ResponseAdapter {

  /**
   * Adapter for the chunk object, which NewNotifications reads as a nullable field; once a chunk
   * is present, all four of its fields are required.
   */
  object Chunk : Adapter<NewNotificationsModel.Chunk> {
    /**
     * The order of this list matters: selectName returns a position in it, and the when branches
     * in fromJson are keyed to those positions.
     */
    private val RESPONSE_NAMES = listOf(
      "lastThreeUsers",
      "uniqueUsersCount",
      "read",
      "unread"
    )

    /**
     * Fields may arrive in any order, because each branch stores into its own local; if a name
     * appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel.Chunk {
      var _lastThreeUsers: List<NewNotificationsModel.LastThreeUser>? = null
      var _uniqueUsersCount: Int? = null
      var _read: NewNotificationsModel.Read? = null
      var _unread: NewNotificationsModel.Unread? = null
      // selectName returns the index of the next name that is in RESPONSE_NAMES and skips other
      // names; at the end of the object it returns a negative value, which falls to else and ends
      // the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element goes through LastThreeUser, which rewinds inside the element, so
          // obj(true) buffers every element before list() collects them.
          0 -> _lastThreeUsers = NewNotificationsImpl_ResponseAdapter.LastThreeUser.obj(true).list().fromJson(reader, customScalarAdapters)
          // For input such as {"uniqueUsersCount": 5}, selectName gives 1 and this branch stores
          // 5.
          1 -> _uniqueUsersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _read = NewNotificationsImpl_ResponseAdapter.Read.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _unread = NewNotificationsImpl_ResponseAdapter.Unread.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If any of the four fields is missing, its local is still null and the !! below throws a
      // NullPointerException, so no partial Chunk is built.
      return NewNotificationsModel.Chunk(
        lastThreeUsers = _lastThreeUsers!!,
        uniqueUsersCount = _uniqueUsersCount!!,
        read = _read!!,
        unread = _unread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel.Chunk
    ) {
      // Only field names and values are written here; the obj() wrapper that callers use opens and
      // closes the surrounding object.
      writer.name("lastThreeUsers")
      NewNotificationsImpl_ResponseAdapter.LastThreeUser.obj(true).list().toJson(writer, customScalarAdapters, value.lastThreeUsers)
      writer.name("uniqueUsersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.uniqueUsersCount)
      writer.name("read")
      NewNotificationsImpl_ResponseAdapter.Read.obj(true).toJson(writer, customScalarAdapters, value.read)
      writer.name("unread")
      NewNotificationsImpl_ResponseAdapter.Unread.obj(true).toJson(writer, customScalarAdapters, value.unread)
    }
  }

  /**
   * Top-level adapter for the fragment: id, kind, received and unread are required, while value
   * and chunk may be null.
   */
  object NewNotifications : Adapter<NewNotificationsModel> {
    private val RESPONSE_NAMES = listOf(
      "id",
      "kind",
      "received",
      "unread",
      "value",
      "chunk"
    )

    /**
     * Expects the reader to be positioned inside the object already, because this adapter never
     * calls beginObject or endObject itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel {
      var _id: String? = null
      var _kind: notificationKind? = null
      var _received: NewNotificationsModel.Received? = null
      var _unread: Boolean? = null
      var _value: NewNotificationsModel.Value? = null
      var _chunk: NewNotificationsModel.Chunk? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _kind = notificationKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Received rewinds after reading __typename, so the received object is buffered before
          // it is handed over.
          2 -> _received = NewNotificationsImpl_ResponseAdapter.Received.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null without calling Value; a non-null object is
          // buffered so that Value can rewind for each inline fragment.
          4 -> _value = NewNotificationsImpl_ResponseAdapter.Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Chunk reads plain fields and never rewinds, so it is wrapped without buffering; its
          // own nested adapters ask for buffering where they need it.
          5 -> _chunk = NewNotificationsImpl_ResponseAdapter.Chunk.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the four required locals are asserted; value and chunk stay null when their field is
      // absent or null.
      return NewNotificationsModel(
        id = _id!!,
        kind = _kind!!,
        received = _received!!,
        unread = _unread!!,
        value = _value,
        chunk = _chunk
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("kind")
      notificationKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("received")
      NewNotificationsImpl_ResponseAdapter.Received.obj(true).toJson(writer, customScalarAdapters, value.received)
      writer.name("unread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unread)
      writer.name("value")
      // nullable() writes a JSON null when value.value is null, so the name written above is still
      // given a value.
      NewNotificationsImpl_ResponseAdapter.Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      writer.name("chunk")
      NewNotificationsImpl_ResponseAdapter.Chunk.obj().nullable().toJson(writer, customScalarAdapters, value.chunk)
    }
  }

  /**
   * Adapter for the polymorphic value object: it keeps __typename and fills one optional member
   * for each inline fragment whose type condition the typename meets.
   */
  object Value : Adapter<NewNotificationsModel.Value> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    /**
     * Makes two kinds of pass over the same buffered object: one pass reads __typename, then one
     * more pass runs for each matching fragment, after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel.Value {
      var __typename: String? = null
      // All other fields are skipped in this first pass, because only the typename decides which
      // fragments apply.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without a typename no fragment can be chosen, so a missing __typename fails here with
      // IllegalStateException instead of producing a Value whose members are all null.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is tested on its own. A typename that meets several type conditions fills
      // several members, and one that meets none leaves all three null. For example,
      // "notificationSubscriber" fails the first test, passes the second and fails the third, so
      // only onNotificationSubscriber is set.
      var mail_onNotificationMail: NewNotificationsModel.OnNotificationMail?
      var mail_onNotificationSubscriber: NewNotificationsModel.OnNotificationSubscriber?
      var mail_onNotificationComment: NewNotificationsModel.OnNotificationComment?

      if (possibleTypes("notificationMail").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Start from the beginning because we're selecting on the current element, ie Values
        reader.rewind()
        // The rewind puts the reader back at the first field, so OnNotificationMail finds mail
        // whether it comes before or after __typename.
        mail_onNotificationMail = NewNotificationsImpl_ResponseAdapter.OnNotificationMail.fromJson(reader, customScalarAdapters)
      } else {
        // This branch also runs for an unknown typename; that is not an error, and the member is
        // simply null.
        mail_onNotificationMail = null
      }

      if (possibleTypes("notificationSubscriber").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Start from the beginning because we're selecting on the current element, ie Values
        reader.rewind()
        // Each matching fragment gets its own rewind, so an earlier fragment's pass has no effect
        // on where this one starts.
        mail_onNotificationSubscriber = NewNotificationsImpl_ResponseAdapter.OnNotificationSubscriber.fromJson(reader, customScalarAdapters)
      } else {
        mail_onNotificationSubscriber = null
      }

      if (possibleTypes("notificationComment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Start from the beginning because we're selecting on the current element, ie Values
        reader.rewind()
        // Last of the three tests; a reader left at the end of the object by an earlier fragment
        // is reset by the rewind just above.
        mail_onNotificationComment = NewNotificationsImpl_ResponseAdapter.OnNotificationComment.fromJson(reader, customScalarAdapters)
      } else {
        mail_onNotificationComment = null
      }

      // __typename is known to be non-null here because of the check above, so it needs no
      // assertion.
      return NewNotificationsModel.Value(
        __typename = __typename,
        onNotificationMail = mail_onNotificationMail,
        onNotificationSubscriber = mail_onNotificationSubscriber,
        onNotificationComment = mail_onNotificationComment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel.Value
    ) {
      // Fragment adapters write their fields straight into the current object without a name of
      // their own, so each non-null member adds its fields next to __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNotificationMail != null) {
        NewNotificationsImpl_ResponseAdapter.OnNotificationMail.toJson(writer, customScalarAdapters, value.onNotificationMail)
      }
      if (value.onNotificationSubscriber != null) {
        NewNotificationsImpl_ResponseAdapter.OnNotificationSubscriber.toJson(writer, customScalarAdapters, value.onNotificationSubscriber)
      }
      if (value.onNotificationComment != null) {
        NewNotificationsImpl_ResponseAdapter.OnNotificationComment.toJson(writer, customScalarAdapters, value.onNotificationComment)
      }
    }
  }

  /**
   * Reads the comment inline fragment. Value calls it directly after a rewind rather than through
   * obj(), so it works inside the object Value is already reading.
   */
  object OnNotificationComment : Adapter<NewNotificationsModel.OnNotificationComment> {
    private val RESPONSE_NAMES = listOf(
      "comment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel.OnNotificationComment {
      var _comment: NewNotificationsModel.Comment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Comment rewinds after reading __typename, so its object is buffered with obj(true).
          0 -> _comment = NewNotificationsImpl_ResponseAdapter.Comment.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A typename that matched the comment condition but has no comment field throws here.
      return NewNotificationsModel.OnNotificationComment(
        comment = _comment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel.OnNotificationComment
    ) {
      writer.name("comment")
      NewNotificationsImpl_ResponseAdapter.Comment.obj(true).toJson(writer, customScalarAdapters, value.comment)
    }
  }

  /**
   * Reads the mail inline fragment inside the object that Value has rewound.
   */
  object OnNotificationMail : Adapter<NewNotificationsModel.OnNotificationMail> {
    private val RESPONSE_NAMES = listOf(
      "mail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel.OnNotificationMail {
      var _mail: NewNotificationsModel.Mail? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Mail only reads fields by name and never rewinds, so it is wrapped without buffering;
          // its nested Received1 and Sender are buffered at their own call sites instead.
          0 -> _mail = NewNotificationsImpl_ResponseAdapter.Mail.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // mail is required once this fragment matches, so an absent field throws here.
      return NewNotificationsModel.OnNotificationMail(
        mail = _mail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel.OnNotificationMail
    ) {
      writer.name("mail")
      NewNotificationsImpl_ResponseAdapter.Mail.obj().toJson(writer, customScalarAdapters, value.mail)
    }
  }

  /**
   * Reads the subscriber inline fragment inside the object that Value has rewound.
   */
  object OnNotificationSubscriber : Adapter<NewNotificationsModel.OnNotificationSubscriber> {
    private val RESPONSE_NAMES = listOf(
      "subscriber"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewNotificationsModel.OnNotificationSubscriber {
      var _subscriber: NewNotificationsModel.Subscriber? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Subscriber rewinds to read the user fragment, so its object is buffered with
          // obj(true).
          0 -> _subscriber = NewNotificationsImpl_ResponseAdapter.Subscriber.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewNotificationsModel.OnNotificationSubscriber(
        subscriber = _subscriber!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewNotificationsModel.OnNotificationSubscriber
    ) {
      writer.name("subscriber")
      NewNotificationsImpl_ResponseAdapter.Subscriber.obj(true).toJson(writer, customScalarAdapters, value.subscriber)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Received : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * The first pass keeps only __typename; the rewind then lets GetReceivedTime read every field
     * of the same object, including fields this pass skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works only because the call sites wrap this adapter in obj(true), which reads
      // the whole object into a buffer first.
      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      // A missing __typename throws at !!, even after the fragment itself was read successfully.
      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    /**
     * The fragment's fields follow __typename in the same object, matching how fromJson read both
     * from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads the fields of Mail by name; a required field that is missing throws.
   */
  object Mail : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Mail> {
    /**
     * Positions 0 to 7 match the branches in fromJson; for example, "readed" is index 3 and goes
     * to BooleanAdapter.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "received", "sender", "readed", "answered", "system", "subject", "body")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Mail {
      var _id: String? = null
      var _received: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received1? = null
      var _sender: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Sender? = null
      var _readed: Boolean? = null
      var _answered: Boolean? = null
      var _system: Boolean? = null
      var _subject: String? = null
      var _body: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Received1 rewinds for its fragment, so the received object is buffered.
          1 -> _received = Received1.obj(true).fromJson(reader, customScalarAdapters)
          // A JSON null for sender becomes null through nullable(); only a non-null sender reaches
          // Sender.
          2 -> _sender = Sender.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _readed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _answered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _system = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _subject = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _body = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Seven of the eight fields are required; only sender may be absent or null.
      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Mail(
        id = _id!!,
        received = _received!!,
        sender = _sender,
        readed = _readed!!,
        answered = _answered!!,
        system = _system!!,
        subject = _subject!!,
        body = _body!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Mail) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("received")
      Received1.obj(true).toJson(writer, customScalarAdapters, value.received)

      writer.name("sender")
      // A null sender is written as a JSON null rather than being left out, so the name written
      // just above still gets a value.
      Sender.obj(true).nullable().toJson(writer, customScalarAdapters, value.sender)

      writer.name("readed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.readed)

      writer.name("answered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.answered)

      writer.name("system")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.system)

      writer.name("subject")
      StringAdapter.toJson(writer, customScalarAdapters, value.subject)

      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetUser fragment from the same object.
   */
  object Subscriber : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Subscriber> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Handles the subscriber object of the subscriber fragment, which is read as a user fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Subscriber {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind-and-reread step as in Received, but here the reread feeds the user fragment.
      reader.rewind()
      val _getUser = GetUserImpl_ResponseAdapter.GetUser.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Subscriber(
        __typename = ___typename!!,
        getUser = _getUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Subscriber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // On write, the user fragment's fields are placed next to __typename in one object.
      GetUserImpl_ResponseAdapter.GetUser.toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetComment fragment from the same object.
   */
  object Comment : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Comment> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Handles the comment object of the comment fragment through the comment fragment's own
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Comment {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets GetComment see fields that the typename pass skipped.
      reader.rewind()
      val _getComment = GetCommentImpl_ResponseAdapter.GetComment.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Comment(
        __typename = ___typename!!,
        getComment = _getComment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Comment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetCommentImpl_ResponseAdapter.GetComment.toJson(writer, customScalarAdapters, value.getComment)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetUser fragment from the same object.
   */
  object LastThreeUser : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.LastThreeUser> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Chunk calls this once per list element, and each element is buffered on its own, so rewind
     * goes back only to the start of that element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.LastThreeUser {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each element is reread from its first field, so one user's fields are never mixed with
      // another's.
      reader.rewind()
      val _getUser = GetUserImpl_ResponseAdapter.GetUser.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.LastThreeUser(
        __typename = ___typename!!,
        getUser = _getUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.LastThreeUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetUserImpl_ResponseAdapter.GetUser.toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetNotificationRead fragment from the same object.
   */
  object Read : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Read> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Handles the read object of a chunk; Unread reads the same fragment into a separate model
     * type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Read {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets GetNotificationRead read the fields that the typename pass skipped.
      reader.rewind()
      val _getNotificationRead = GetNotificationReadImpl_ResponseAdapter.GetNotificationRead.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Read(
        __typename = ___typename!!,
        getNotificationRead = _getNotificationRead
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Read) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetNotificationReadImpl_ResponseAdapter.GetNotificationRead.toJson(writer, customScalarAdapters, value.getNotificationRead)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetNotificationRead fragment from the same object.
   */
  object Unread : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Unread> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Mirrors Read for the unread object of a chunk, using the same fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Unread {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds within the buffered unread object only, so read and unread are parsed
      // independently.
      reader.rewind()
      val _getNotificationRead = GetNotificationReadImpl_ResponseAdapter.GetNotificationRead.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Unread(
        __typename = ___typename!!,
        getNotificationRead = _getNotificationRead
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Unread) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetNotificationReadImpl_ResponseAdapter.GetNotificationRead.toJson(writer, customScalarAdapters, value.getNotificationRead)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Received1 : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received1> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Used by Mail for its received field; it reads the same fragment as Received into a separate
     * model type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received1 {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Mail wraps this adapter in obj(true), which makes this rewind possible.
      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received1(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Received1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetUser fragment from the same object.
   */
  object Sender : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Sender> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Reached only for a non-null sender, because Mail wraps it in nullable() ahead of obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Sender {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets the user fragment read the sender's fields from the beginning.
      reader.rewind()
      val _getUser = GetUserImpl_ResponseAdapter.GetUser.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Sender(
        __typename = ___typename!!,
        getUser = _getUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications.Sender) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the user fragment's fields into the same sender object as __typename.
      GetUserImpl_ResponseAdapter.GetUser.toJson(writer, customScalarAdapters, value.getUser)
    }
  }
}
