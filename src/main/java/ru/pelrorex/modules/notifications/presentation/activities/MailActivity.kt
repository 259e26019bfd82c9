/*
 * Shows one Mail taken from its intent. The sender, time and subject go into text views, the
 * avatar is loaded as a circle, and the HTML body is wrapped by FeedHtmlHelper and loaded into a
 * web view. The lateinit fields are filled by inject through the notifications component, and
 * onCreate reads them, so they must be set by then. Every link tapped in the body goes to the URL
 * resolver rather than loading inside the web view. start is the entry point that supplies the
 * Mail extra the activity needs.
 */
package ru.pelrorex.modules.notifications.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.ui.util.web.FeedHtmlHelper
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.databinding.ActivityMailBinding
import ru.pelrorex.modules.notifications.di.NotificationsComponent
import ru.pelrorex.modules.notifications.presentation.models.Mail

/**
 * One message of the user's mail: who sent it and when, its subject, and its body (HTML, in a web
 * view whose links open through the app's URL resolver).
 */
class MailActivity : ToolbarActivity(R.layout.activity_mail) {

    @Inject
    lateinit var uiPrefs: UIPreferences
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appConfig: ApplicationConfig
    @Inject
    lateinit var urlResolver: UrlOpenResolver
    @Inject
    lateinit var mobileFunctionsJsHandler: MobileFunctionsJsHandler

    private val binding by viewBinding(ActivityMailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mail extra is required; starting without it throws here.
        val mail: Mail = intent.getParcelableExtra(EXTRA_MAIL)!!
        setTitle(R.string.mail)
        with(binding) {
            sender.text = mail.sender
            time.text = mail.time
            titleContent.text = mail.title
            imageLoader.loadCircleImage(mail.avatar, avatar, R.drawable.ic_avatar_default)
            mobileFunctionsJsHandler.attach(webview)
            // Returning true for every request stops the web view from navigating away. The
            // resolver opens the URL, so the mail body stays on screen.
            webview.webViewClient = object : SportsWebViewClient(this@MailActivity) {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    urlResolver.openUrl(this@MailActivity, request.url.toString())
                    return true
                }
            }
            // Image display and body text size come from the user's UI preferences at the moment
            // the screen is created.
            val html = FeedHtmlHelper.createFeedContentHtml(
                this@MailActivity,
                mail.content,
                uiPrefs.showImages(),
                uiPrefs.getTextSize(TextFamily.BODY),
                false
            )
            // With the API base URL as base, relative links and image paths in the mail body
            // resolve against that host.
            webview.loadDataWithBaseURL(appConfig.apiBaseUrl, html, "text/html", "UTF-8", null)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<NotificationsComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_MAIL = "extra_mail"

        /**
         * Does nothing without a context (a fragment that is no longer attached).
         */
        @JvmStatic
        fun start(mail: Mail, context: Context?) {
            context ?: return
            // The Mail travels as a parcelable extra under EXTRA_MAIL, and onCreate reads it back
            // with a non-null assertion.
            context.startActivity(Intent(context, MailActivity::class.java).putExtra(EXTRA_MAIL, mail))
        }
    }
}
