/*
 * Shows a pair of sample match notifications two seconds after testPush is called, and saves the
 * injected id counter right away. The id is taken on the calling thread, while building and
 * posting the notifications happen on the main looper.
 */
package ru.pelrorex.modules.core.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import androidx.core.util.Pair;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.utils.IOUtils;

public class LocalPushTester {

	private Context ctx;

	private ApplicationConfig config;

	private AtomicInteger notificationIdCounter;

	@Inject
	public LocalPushTester(Context ctx,
	                       ApplicationConfig config,
	                       AtomicInteger notificationIdCounter) {
		this.ctx = ctx;
		this.config = config;
		this.notificationIdCounter = notificationIdCounter;
	}

	public void testPush() {
		NotificationBuilder builder = new NotificationBuilder(ctx, config);

		Handler handler = new Handler(ctx.getMainLooper());
		NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		// getAndIncrement returns the current value and then advances it. For example, if the
		// counter holds 5, the first notification gets id 5 and the counter holds 6 when it is
		// handed to writeToFile below.
		int notificationId = notificationIdCounter.getAndIncrement();
		handler.postDelayed(() -> {
			Pair<Notification, Notification> notifications = builder.buildMatchNotifications(1095562, "Тестовое уведомление", "Тестовое уведомление", "", 0L);
			manager.notify(notificationId, notifications.first);
			// The second notification uses the fixed number that was also passed to the builder,
			// so repeated tests replace that notification rather than adding another.
			manager.notify(1095562, notifications.second);
		}, 2000L);

		// This runs before the delayed block, so the stored counter already includes this call's
		// increment.
		IOUtils.writeToFile(ctx, "notification_id_storage", notificationIdCounter);
	}
}
