/*
 * Reads the running app's own package record and turns it into a PackageIdentity of package name,
 * version code and signing certificate bytes. It hands that identity, together with a file and an
 * archive source, to a SignatureCheckTask run on the default dispatcher. loadSignedPackage is a
 * static entry that takes the helper explicitly and returns whatever CancellationCheck.runOn
 * returns for the given continuation. getSignatureBytes supplies the certificate list and can also
 * be called on its own.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PackageSignatureHelper {
    public final Context context;

    public PackageSignatureHelper(Context context) {
        this.context = context;
    }

    public static Object loadSignedPackage(PackageSignatureHelper helper, File file, ArchiveSource source, kotlin.coroutines.Continuation continuation) {
        try {
            Context context = helper.context;
            int i = Build.VERSION.SDK_INT;
            int flags;
            // On API 28 and up the flag is PackageManager.GET_SIGNING_CERTIFICATES, and below that
            // it is GET_SIGNATURES, matching the field getSignatureBytes reads at the same API
            // level.
            if (i >= 28) {
                flags = 134217728;
            } else {
                flags = 64;
            }
            PackageInfo packageInfo;
            // API 33 added the PackageInfoFlags overload, and older levels use the int overload.
            // The getClass calls only force a NullPointerException on null results.
            if (i >= 33) {
                PackageManager packageManager = context.getPackageManager();
                packageManager.getClass();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(flags));
                packageInfo.getClass();
            } else {
                PackageManager packageManager2 = context.getPackageManager();
                packageManager2.getClass();
                packageInfo = packageManager2.getPackageInfo(context.getPackageName(), flags);
                packageInfo.getClass();
            }
            // getLongVersionCode exists only from API 28, so older levels fall back to the int
            // versionCode.
            PackageIdentity identity = new PackageIdentity(Objects.requireNonNull(packageInfo.packageName),
                    i >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode, getSignatureBytes(packageInfo));
            helper.getClass();
            DispatcherBase dispatcher = DispatchersHolder.defaultDispatcher;
            return CancellationCheck.runOn(DefaultDispatcher.instance, new SignatureCheckTask(helper, file, source, identity, null, (byte) 1), continuation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static List getSignatureBytes(PackageInfo packageInfo) {
        Signature[] apkContentsSigners;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            apkContentsSigners = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            apkContentsSigners = packageInfo.signatures;
        }
        // Missing signers return the shared EmptyValues.INSTANCE instead of a new list. Otherwise
        // one byte array per signer is kept, in signer order.
        if (apkContentsSigners == null) {
            return EmptyValues.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(apkContentsSigners.length);
        for (Signature signature : apkContentsSigners) {
            arrayList.add(signature.toByteArray());
        }
        return arrayList;
    }
}
