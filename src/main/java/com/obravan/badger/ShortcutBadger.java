package com.obravan.badger;

import android.app.Notification;
import android.content.Context;

import java.lang.reflect.Field;

/**
 * Puts the badge count on a notification for launchers that read it from there (MIUI:
 * extraNotification.setMessageCount). Other devices have no such field and are left alone.
 */
public final class ShortcutBadger {

    private ShortcutBadger() {
    }

    public static void applyNotification(Context context, Notification notification, int badgeCount) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, badgeCount);
        } catch (Exception e) {
            // no badge field on this device
        }
    }
}
