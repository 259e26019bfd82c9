// Stand-in for the new VK SDK's VK object (com.vk.api.sdk, not served): sign-in through VK cannot
// happen here (no VK app or VK login page is reached), so the auth contract answers at once that
// the user cancelled, and nobody is ever logged in.
package com.vk.api.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException

object VK {

    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun getVKAuthActivityResultContract(): ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> =
        CancelledAuthContract

    @JvmStatic
    fun logout() {
    }

    private object CancelledAuthContract : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
        private fun cancelled() = VKAuthenticationResult.Failed(VKAuthException(isCanceled = true))

        override fun getSynchronousResult(context: Context, input: Collection<VKScope>) =
            SynchronousResult<VKAuthenticationResult>(cancelled())

        override fun createIntent(context: Context, input: Collection<VKScope>): Intent = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult = cancelled()
    }
}
