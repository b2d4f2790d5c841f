/*
 * Checked exception declared by Badger.executeBadge. It carries a message and, optionally, the
 * exception that caused it.
 */
package com.obravan.badger;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
