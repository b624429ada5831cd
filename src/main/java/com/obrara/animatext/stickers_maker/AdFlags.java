/*
 * Holds one process-wide atomic flag, false at start, that any caller can read or change.
 */
package com.obrara.animatext.stickers_maker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdFlags {
    public static final AtomicBoolean adLoading = new AtomicBoolean(false);
}
