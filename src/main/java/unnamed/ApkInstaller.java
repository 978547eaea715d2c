/*
 * Hands a downloaded APK to the system installer: it creates a full-install session sized to the
 * file, streams the file in, syncs the write and commits. The outcome is reported later by
 * broadcast to DirectInstallReceiver, so true means only that the commit was issued, not that the
 * install succeeded. Any exception other than cancellation abandons the session if one was created
 * and returns false.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.concurrent.CancellationException;

import tv.bribevik.core.update.DirectInstallReceiver;

/** Installs a verified APK through a PackageInstaller session (DirectUpdateCoroutine names it PackageInstallerHolder). */
public final class ApkInstaller {
    public final Context context;

    public ApkInstaller(Context context) {
        this.context = context;
    }

    /**
     * DirectUpdateCoroutine case 2: writes [file] into a full-install session and commits it; the
     * result arrives on INSTALL_STATUS at DirectInstallReceiver. False (session abandoned) on failure.
     */
    public boolean install(File file) {
        // This call sits outside the try, so a failure here propagates to the caller instead of
        // returning false.
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // A value of -1 means no session was created, so there is nothing to abandon on
        // failure.
        int sessionId = -1;
        try {
            // 1 = full install session
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
            params.setSize(file.length());
            // sessionId changes from -1 only after createSession succeeds, so the catch abandons
            // only a session that exists.
            sessionId = installer.createSession(params);
            // try-with-resources closes the input and output streams before commit, and the
            // session after it.
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                // The write starts at offset 0 and declares the file's full length under a fixed
                // entry name.
                try (OutputStream output = session.openWrite("bribevik-update.apk", 0L, file.length())) {
                    try (FileInputStream input = new FileInputStream(file)) {
                        // A stream copy with an 8192-byte buffer, called from Java.
                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                    }
                    // Flushes the written bytes to disk before commit.
                    session.fsync(output);
                }
                // 167772160 = FLAG_UPDATE_CURRENT | FLAG_MUTABLE
                session.commit(PendingIntent.getBroadcast(context, 1001,
                        new Intent(context, DirectInstallReceiver.class)
                        .setAction("tv.bribevik.core.update.INSTALL_STATUS"), 167772160)
                        .getIntentSender());
            }
            // Reached only after commit returns; the install result arrives later.
            return true;
        } catch (Exception e) {
            // Cancellation is rethrown. Every other failure abandons the session and returns
            // false.
            if (e instanceof CancellationException) {
                // kotlinx.coroutines' CancellationException is this same Java type, so coroutine
                // cancellation passes through untouched.
                throw (CancellationException) e;
            }
            if (sessionId >= 0) {
                try {
                    // Errors from abandoning are swallowed so the original failure still returns
                    // false.
                    installer.abandonSession(sessionId);
                } catch (Throwable ignored) {
                }
            }
            return false;
        }
    }
}
