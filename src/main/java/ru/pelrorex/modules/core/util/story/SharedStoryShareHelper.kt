/*
 * Turns story data into a 1080×1920 bitmap, saves it to the device's image gallery, and opens the
 * share chooser with that picture. The chooser reports the picked app by broadcast to
 * SharedStoryAppChooseReceiver, which passes it on to onAppChoose. onAppChoose relies on the story
 * and screen stored by the last share call, so only the latest share can be reported as a success.
 */
package ru.pelrorex.modules.core.util.story

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.SharedStoryEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.LayoutSharedStoryBinding
import ru.pelrorex.modules.core.util.SharedStoryAppChooseReceiver

/**
 * Draws a story picture from [SharedStoryData] and opens the share chooser with it; the app the
 * user picks comes back through [SharedStoryAppChooseReceiver] to [onAppChoose].
 */
class SharedStoryShareHelper @Inject constructor(
    private val context: Context,
    private val analytics: Analytics
) {

    /** The story in the chooser now, with the screen it was shared from. */
    private var sharedStory: SharedStory? = null
    /**
     * This is kept with sharedStory so the success event is tracked against the same screen as the
     * Share event.
     */
    private var sharedFrom: AppLink? = null

    fun share(data: SharedStoryData, appLink: AppLink?) {
        analytics.track(SharedStoryEvents.Share(data), appLink)

        val bitmap = draw(data)
        // insertImage returns null when the picture cannot be saved. In that case no chooser
        // opens, but the Share event above has already been tracked.
        val picture = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, data.title, null)
            ?.let(Uri::parse)
            ?: return
        sharedStory = SharedStory(data, picture)
        sharedFrom = appLink

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, picture)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share. It is
        // mutable because the system fills the chosen component into the broadcast intent.
        val chosen = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, SharedStoryAppChooseReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // FLAG_ACTIVITY_NEW_TASK is needed because the injected Context need not be an Activity,
        // and starting an activity from any other context requires a new task.
        val chooser = Intent.createChooser(sendIntent, context.getString(R.string.share), chosen.intentSender)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * The app picked in the chooser for the last story; null when none is known.
     */
    fun onAppChoose(component: ComponentName?) {
        // Without a prior successful share there is no story to report, so the callback is
        // ignored.
        val story = sharedStory ?: return
        val app = component?.packageName ?: return
        analytics.track(SharedStoryEvents.ShareSuccess(story, app), sharedFrom)
    }

    private fun draw(data: SharedStoryData): Bitmap {
        val binding = LayoutSharedStoryBinding.inflate(LayoutInflater.from(context))
        binding.title.text = data.title
        binding.userName.text = data.userName
        binding.body.text = data.body
        binding.rate.text = data.rate
        data.avatar?.let(binding.avatar::setImageBitmap)

        val root = binding.root
        // EXACTLY specs force the root to the full story size whatever its layout params say. The
        // view is not attached to a window, so it must be measured and laid out here before it can
        // draw.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(STORY_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(STORY_HEIGHT, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // With ARGB_8888 at 4 bytes a pixel, a 1080×1920 picture takes 1080 × 1920 × 4 = 8,294,400
        // bytes in memory.
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private companion object {
        // A story picture is a 9:16 phone screen.
        const val STORY_WIDTH = 1080
        const val STORY_HEIGHT = 1920
    }
}
