/*
 * Contract for an icon-badge setter: executeBadge shows badgeCount for the given component, and
 * getSupportLaunchers lists the launchers it supports as strings.
 */
package com.obravan.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {

    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
