/*
 * Assigns the device to a targeting group from its advertising id. init reads the id on the IO
 * dispatcher in the application scope and stores the group, or NONE on failure. get returns NONE
 * until that finishes.
 */
package ru.pelrorex.modules.ads.framework.unite.special

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SpecialTargetingUserGroupProvider @Inject constructor(
    private val appContext: Context,
    private val applicationScope: CoroutineScope,
) {

    private var group: SpecialTargetingUserGroup? = null

    @SuppressLint("CheckResult")
    fun init() {
        // A call made while the first lookup is still running passes this check and starts another
        // lookup.
        if (group != null) return

        applicationScope.launch {
            try {
                val advertisingIdInfo = withContext(Dispatchers.IO) {
                    AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                }
                group = getUserGroupFromAdvertisingIdInfo(advertisingIdInfo)
                Timber.d("Special targeting user group: ${group!!.value}")
            } catch (e: Exception) {
                // Failure still sets a group, so later init calls return early instead of
                // retrying.
                group = SpecialTargetingUserGroup.NONE
                Timber.w("Failed to get AdvertisingIdInfo with error: $e")
            }
        }
    }

    // Splits users into three roughly equal groups by advertising id
    private fun getUserGroupFromAdvertisingIdInfo(advertisingIdInfo: AdvertisingIdClient.Info): SpecialTargetingUserGroup {
        val id = advertisingIdInfo.id ?: return SpecialTargetingUserGroup.NONE
        // Unlike %, mod stays in 0..99 for negative hash codes, so a hash of -7 gives 93 and group
        // C. A is 0..32, B is 33..65 and C is 66..99.
        val mod = id.hashCode().mod(100)
        return when {
            mod < 33 -> SpecialTargetingUserGroup.A
            mod < 66 -> SpecialTargetingUserGroup.B
            else -> SpecialTargetingUserGroup.C
        }
    }

    fun get(): SpecialTargetingUserGroup = group ?: SpecialTargetingUserGroup.NONE
}
