/*
 * Posts a notification that carries a badge count on the IntentService worker thread, then clears
 * the notification posted before it. onStart stores the NotificationManager in a static field.
 * onHandleIntent builds a notification that opens MainActivity, passes it to ShortcutBadger with
 * the "badgeCount" extra, and posts it under an incrementing id. The static manager and id let
 * cancelNotifi remove the latest notification from elsewhere, but only after the service has
 * started at least once.
 */
package com.obravan.badger.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obravan.R;
import com.obravan.badger.ShortcutBadger;
import com.obravan.ui.main.activity.MainActivity;
import com.socks.library.KLog;

public class BadgeIntentService extends IntentService {

    public static NotificationManager mNotificationManager;
    /**
     * Id of the most recent notification. It is static, so it is shared by every instance in the
     * process, and it starts at 0, so the first post uses id 1.
     */
    private static int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Set before super queues the intent, so the worker never finds it null.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // An intent without the extra gives a count of 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            notificationId = notificationId+1;

            Intent mainIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("你有新的消息...")
                    .setContentText("消息内容....")

                    .setSmallIcon(R.drawable.image_splash_logo)
                    .build();

            notification.contentIntent = pendingIntent;
            // FLAG_AUTO_CANCEL makes the system remove the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            mNotificationManager.notify(notificationId, notification);

            // Only the previous notification is cleared; the one just posted stays with its badge.
            if (notificationId > 1) {
                mNotificationManager.cancel(notificationId - 1);
            }
        }
    }


    /**
     * Cancels the notification with the latest id and does nothing if onStart has never run,
     * because the manager is still null. For example, after three intents the ids were 1, 2 and 3,
     * and 1 and 2 were already cancelled while handling, so this call removes 3.
     */
    public static void cancelNotifi() {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            KLog.e("" + System.err);
        }
    }
}
