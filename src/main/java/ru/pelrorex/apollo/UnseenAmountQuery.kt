/*
 * Defines a GraphQL query with no variables that fetches the unseen notifications amount, and
 * converts its response in both directions. The Apollo runtime parses a response through
 * responseFieldMapper, which builds Data, and Data reads its nested object through
 * UnseenNotificationsAmount's invoke operator. Each class's marshaller writes the same fields
 * back, indexed through the same RESPONSE_FIELDS array its reader uses. composeRequestBody hands
 * the whole query to OperationRequestBodyComposer to produce the request bytes.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

import okio.ByteString

class UnseenAmountQuery : Query<UnseenAmountQuery.Data, UnseenAmountQuery.Data, Operation.Variables> {
    data class UnseenNotificationsAmount(
      val __typename: String,
      val amount: Int
    ) {
        companion object {
            /**
             * Order matters: invoke reads index 0 as __typename and index 1 as amount, and
             * marshaller writes by the same indexes; both fields are declared non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("amount", "amount", null, false, null)
            )
            /**
             * The !! makes a null __typename or amount throw a NullPointerException, so an
             * instance always holds both values.
             */
            operator fun invoke(reader: ResponseReader): UnseenNotificationsAmount =
              UnseenNotificationsAmount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readInt(RESPONSE_FIELDS[1])!!
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], amount)
            }
        }
    }

    data class Data(
      val unseenNotificationsAmount: UnseenNotificationsAmount
    ) : Operation.Data {
        companion object {
            /**
             * Holds only the top-level field; the nested object's own fields come from
             * UnseenNotificationsAmount.
             */
            private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("unseenNotificationsAmount", "unseenNotificationsAmount", null, false, null)
            )
            /**
             * readObject passes a reader scoped to the nested object to the lambda; if the object
             * is null, !! throws.
             */
            operator fun invoke(reader: ResponseReader): Data =
              Data(
                unseenNotificationsAmount = reader.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                    UnseenNotificationsAmount(reader)
                }!!
              )
        }

        /**
         * The nested part is delegated to UnseenNotificationsAmount.marshaller, so the written
         * shape mirrors what invoke reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0], unseenNotificationsAmount.marshaller())
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped response type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
        Data(reader)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        this,
        autoPersist,
        withQueryDocument,
        scalarTypeAdapters
      )

    override fun operationId(): String = "580e0e329a5e445b40b16780dc18177ba0b7325db837f4fc0994f0d5016da36c"

    companion object {
        /**
         * Minified once, when the companion object is initialised; the selected fields must match
         * the RESPONSE_FIELDS arrays for parsing to find them.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query UnseenAmountQuery {
          |  unseenNotificationsAmount {
          |    __typename
          |    amount
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Returns the same name the query document declares.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnseenAmountQuery"
        }
    }
}
