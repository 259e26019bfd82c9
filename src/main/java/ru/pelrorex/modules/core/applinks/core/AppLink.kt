/*
 * Wraps a Uri and an optional extras Bundle as a Parcelable launch target. The companion needs one
 * init call with the app scheme before its string or builder factories run, because both use that
 * scheme. Equality and hashing look only at scheme, authority and path segments, so the query and
 * the extras are ignored. The typed properties read and write fixed keys in the extras bundle,
 * which is created on first access.
 */
package ru.pelrorex.modules.core.applinks.core

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Class for launching via AppLinks
 * State of AppLink cannot being altered except extra fields
 */
class AppLink private constructor(val uri: Uri, private var _extra: Bundle?) : Parcelable {
    constructor(appLinkUri: Uri) : this(appLinkUri, null)

    // Lazily creates the extras bundle on first access
    val extra: Bundle get() = _extra ?: Bundle().also { _extra = it }

    private val legacyScreenName by lazy(LazyThreadSafetyMode.NONE) {
        val url = uri.toString()
        uri.run { if (scheme.isNullOrEmpty()) url else url.replaceFirst("$scheme://", "") }
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            javaClass != other?.javaClass -> return false
            other !is AppLink -> return false
        }

        // Scheme and authority match case-insensitively, and two nulls count as equal. Path
        // segments must match exactly, and the query is never compared.
        if (!uri.scheme.equals(other.uri.scheme, ignoreCase = true))
            return false
        if (!uri.authority.equals(other.uri.authority, ignoreCase = true))
            return false
        if (uri.pathSegments != other.uri.pathSegments)
            return false
        return true
    }

    /**
     * Hashes only the parts equals compares, folding the case of scheme and authority the same
     * way, so links differing only in query hash alike.
     */
    override fun hashCode(): Int {
        var result = uri.scheme.caseKey().hashCode()
        result = 31 * result + uri.authority.caseKey().hashCode()
        result = 31 * result + uri.pathSegments.hashCode()
        return result
    }

    /**
     * Folds case per character in the same upper-then-lower way that ignoreCase equality does, so
     * equal links hash alike.
     */
    private fun String?.caseKey(): String? =
            this?.map { it.uppercaseChar().lowercaseChar() }?.joinToString("")
    override fun toString(): String = uri.toString()

    fun asLegacyScreenName(): String = legacyScreenName

    /**
     * The extras are cloned, so setting properties on the copy leaves this link unchanged. A
     * bundle that was never created stays null.
     */
    fun copy(uri: Uri): AppLink =
            AppLink(uri, _extra?.clone() as Bundle?)

    // -------------------------
    // Extra parameters properties
    // -------------------------

    var fallbackUrl: String?
        get() = extra.getString("extra_fallback_url")
        set(value) = extra.putString("extra_fallback_url", value)

    var reorderToFrontFlag: Boolean
        get() = extra.getBoolean("extra_reorder_to_front", false)
        set(value) = extra.putBoolean("extra_reorder_to_front", value)

    var isFromPush: Boolean
        get() = extra.getBoolean("extra_from_push", false)
        set(value) = extra.putBoolean("extra_from_push", value)

    var isFromApp: Boolean
        get() = extra.getBoolean("extra_from_app", false)
        set(value) = extra.putBoolean("extra_from_app", value)

    var pushMessageId: String?
        get() = extra.getString("extra_push_message_id")
        set(value) = extra.putString("extra_push_message_id", value)

    /**
     * Returns -1 when no category was stored.
     */
    var categoryId: Long
        get() = extra.getLong("extra_category_id", -1)
        set(value) = extra.putLong("extra_category_id", value)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppLink> = Creator()

        private lateinit var scheme: String

        fun init(scheme: String) {
            if (!this::scheme.isInitialized) {
                Companion.scheme = scheme.replace("://", "")
            } else {
                throw IllegalStateException("AppLink is already initialized")
            }
        }

        operator fun invoke(builderBody: Uri.Builder.() -> Unit): AppLink {
            val builder = Uri.Builder().scheme(scheme)
            builderBody(builder)
            return builder.build().run { AppLink(this) }
        }

        operator fun invoke(url: String): AppLink {
            var uri = Uri.parse(url)
            if (uri.scheme == null)
                uri = Uri.parse("$scheme://$url")

            return AppLink(uri)
        }

        // Produces a link that carries only the configured scheme.
        fun Empty() = invoke { }
    }

    class Creator : Parcelable.Creator<AppLink> {
        /**
         * Reads the fields in the order that writeToParcel writes them: the Uri first, then the
         * Bundle.
         */
        override fun createFromParcel(`in`: Parcel): AppLink =
                AppLink(
                        `in`.readParcelable<Uri>(AppLink::class.java.classLoader),
                        `in`.readBundle(AppLink::class.java.classLoader))

        override fun newArray(size: Int): Array<AppLink?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        // Writes the backing field directly, so a bundle that was never touched goes out as null
        // rather than being created here.
        out.writeBundle(_extra)
    }
}
