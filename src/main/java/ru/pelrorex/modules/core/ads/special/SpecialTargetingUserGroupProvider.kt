/*
 * Assigns the user to special-targeting group A, B or C from a hash of the advertising id, which
 * is looked up once and asynchronously. get() returns NONE until init's lookup finishes, and a
 * failed lookup fixes the group at NONE.
 */
package ru.pelrorex.modules.core.ads.special

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroup
import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

class SpecialTargetingUserGroupProvider @Inject constructor(
        private val appContext: Context
) {

    private var group: SpecialTargetingUserGroup? = null

    @SuppressLint("CheckResult")
    fun init() {
        // Once any group is set, including NONE after a failure, later calls do nothing; a call
        // made while a lookup is pending starts another one.
        if (group != null) return
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(appContext) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val userGroup = getUserGroupFromAdvertisingIdInfo(it)
                    group = userGroup
                    Timber.d("Special targeting user group: ${userGroup.value}")
                }, {
                    group = SpecialTargetingUserGroup.NONE
                    Timber.w("Failed to get AdvertisingIdInfo with error: $it")
                })
    }

    private fun getUserGroupFromAdvertisingIdInfo(idInfo: AdvertisingIdClient.Info): SpecialTargetingUserGroup {
        // Spreads users evenly over three groups by the advertising id hash
        val hash: Int = abs(idInfo.id.hashCode() % 100)
        // Values 0–32 map to A, 33–65 to B and 66–99 to C. For example, a hash code of -250 leaves
        // remainder -50, abs gives 50, so the user lands in B.
        return when {
            hash < 33 -> SpecialTargetingUserGroup.A
            hash < 66 -> SpecialTargetingUserGroup.B
            else -> SpecialTargetingUserGroup.C
        }
    }

    fun get() = group ?: SpecialTargetingUserGroup.NONE
}
