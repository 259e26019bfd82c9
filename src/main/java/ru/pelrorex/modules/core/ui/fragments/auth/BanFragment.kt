/*
 * Shows the screen a user sees when sign-in is refused, built from a reason string and a ban-type
 * code passed as fragment arguments. newInstance packs both values into the arguments bundle, and
 * onCreate reads them back and resolves the type through LoginError.findByValue. onViewCreated
 * then fills the title and body from those two fields. The button opens the index feed through the
 * app-link handler and finishes the host activity.
 */
package ru.pelrorex.modules.core.ui.fragments.auth

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.applinks.IndexFeedApplinks
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.auth.LoginError
import ru.pelrorex.modules.core.databinding.FragmentBanBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment

class BanFragment : BaseFragment(R.layout.fragment_ban) {

    private val binding by viewBinding(FragmentBanBinding::bind)

    private var banReason: String? = null
    private var banType: LoginError.ErrorCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        banReason = arguments?.getString(REASON)
        // If the ban-type argument is absent, banType stays null and setTitleAndText adds no title
        // or base text.
        arguments?.getString(BAN_TYPE)?.let {
            banType = LoginError.findByValue(it)
        }

        // The handler is registered here, before any click can reach goToMain and call
        // handleAppLink.
        appLinkHandler.register(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.goToMainButton.setOnClickListener { goToMain() }
        setTitle(R.string.error)
        setTitleAndText()
        (activity as? ToolbarActivity)?.restrictToolbarScroll()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(OtherApplinks.Ban())
    }

    private fun setTitleAndText() {
        val text = StringBuilder()
        // Only USER_BANNED and USER_BLOCKED set the title and base text. Any other code, or null,
        // leaves the title view unchanged and the text holding only the reason part.
        when (banType) {
            LoginError.ErrorCode.USER_BANNED -> {
                binding.title.setText(getContext()?.resources?.getString(R.string.ban_title_72))
                text.append(requireContext().resources?.getString(R.string.ban_text_72))
            }
            LoginError.ErrorCode.USER_BLOCKED -> {
                binding.title.setText(requireContext().resources?.getString(R.string.block_title))
                text.append(requireContext().resources?.getString(R.string.block_text))
            }
            else -> {}
        }
        // For example, reason "Spam" with USER_BLOCKED gives the block text, a newline, the
        // ban_reason label, a space and "spam". Locale.ROOT keeps the lowercasing independent of
        // the device locale.
        if (banReason != null) {
            text.append("\n")
            text.append(requireContext().resources?.getString(R.string.ban_reason))
            text.append(" ").append(banReason!!.lowercase(Locale.ROOT))
        }
        binding.text.setText(text.toString())
    }

    private fun goToMain(){
        val link = IndexFeedApplinks.IndexFeed()
        link.reorderToFrontFlag = true
        val extra: Bundle = link.extra
        // The feed flag is written into the link's own extra bundle before the link is handled.
        extra.putBoolean("extra_open_feed", true)
        appLinkHandler.handleAppLink(link)
        // Finishing after the hand-off keeps the ban screen's activity from staying behind the
        // feed.
        activity?.finish()
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>()?.inject(this)
    }

    companion object {
        const val REASON = "reason"
        const val BAN_TYPE = "ban_type"

        @JvmStatic
        fun newInstance(reason: String?, banType: String?): BanFragment {
            val fragment = BanFragment()
            val args = Bundle().apply {
                putString(REASON, reason)
                putString(BAN_TYPE, banType)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
