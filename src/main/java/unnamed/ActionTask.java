/*
 * A small command object whose run method uses the kind byte to pick one of seven actions on
 * target, with flag choosing between two variants of each. Kinds 0 to 3 and the default report or
 * trigger something and return Unit. Kind 4 builds an in-memory cache sized as a fraction of the
 * app's heap class, and kind 5 builds a disk cache under the app cache directory. The two
 * constructors differ only in argument order.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.SQLException;
import android.os.StatFs;

import java.io.File;

import tv.bribevik.app.BribevikApplication;
import kotlin.Unit;

public final class ActionTask implements Provider3 {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ActionTask(Object target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public ActionTask(boolean flag, Object target, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    // The kind selects which small action runs against the target.
    @Override
    public final Object run() {
        byte kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            // Builds a timeout report naming the pool type (flag true means reader) followed by
            // both pools' state dumps, logs it, then throws and at once catches an SQLException,
            // so only its stack trace is printed and Unit is returned.
            case 0:
                ConnectionPools connectionPools = (ConnectionPools) target;
                String str = flag ? "reader" : "writer";
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Timed out attempting to acquire a " + str + " connection.");
                sb2.append("\n\nWriter pool:\n");
                connectionPools.writerPool.dumpState(sb2);
                sb2.append("Reader pool:");
                sb2.append('\n');
                connectionPools.readerPool.dumpState(sb2);
                String message = sb2.toString();
                try {
                    LogHelper.w(5, message);
                    throw new SQLException(message);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return unit;
                }
            // Runs the wrapped provider only when flag is set.
            case 1:
                Provider3 action = (Provider3) target;
                if (flag) {
                    action.run();
                }
                return unit;
            // Only when flag is set and a platform reference exists is that reference signalled
            // with Unit.
            case 2:
                TextInputServiceAdapter onConnectionError = (TextInputServiceAdapter) target;
                if (flag) {
                    PlatformRef platformRef = onConnectionError.getPlatformRef();
                    if (platformRef != null) {
                        ((StageRunner) platformRef).signal(unit);
                    }
                }
                return unit;
            // flag true pops the back stack to StartDestination; flag false navigates to a new
            // ComposableBuilder destination using the default dispatcher.
            case 3:
                NavController navigator = (NavController) target;
                if (flag) {
                    navigator.popBackStack(Reflection.factory.getOrCreateKotlinClass(StartDestination.class));
                } else {
                    DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                    navigator.navigate(new ComposableBuilder(navigator, (byte) 9), dispatcher);
                }
                return unit;
            // flag picks 10% or 20% of the heap for the memory cache.
            case 4:
                Context context = (Context) target;
                int i = BribevikApplication.stableFlags;
                final double d = flag ? 0.1d : 0.2d;
                if (0.0d <= d && d <= 1.0d) {
                    final SizeOfCalculator sizeOfCalculator = new SizeOfCalculator((byte) 10);
                    // 256 MB is kept as the memory class when the ActivityManager lookup throws.
                    int memoryClass = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        systemService.getClass();
                        ActivityManager activityManager = (ActivityManager) systemService;
                        // Bit 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, so apps running with a
                        // large heap use the large memory class.
                        memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception unused) {
                    }
                    // The memory class is in megabytes, for example 256 with flag true gives 0.1 *
                    // 256 * 1048576 = 26843545 bytes after the cast.
                    final long maxSizeBytes = (long) (d * (((long) memoryClass) * 1048576L));
                    result = new MemoryCacheAdapter(new LruMemoryCache(maxSizeBytes, sizeOfCalculator), sizeOfCalculator);
                } else {
                    CoroutineErrors.fail("percent must be in the range [0.0, 1.0].");
                }
                return result;
            // Disk cache in an image_cache folder under the app cache directory, capped at 100 MB
            // (104857600 bytes) when flag is set and 250 MB (262144000 bytes) otherwise.
            case 5:
                final BribevikApplication bribevikApplication = (BribevikApplication) target;
                int i3 = BribevikApplication.stableFlags;
                final CacheEncoder cacheEncoder = CacheDefaults.DEFAULT_ENCODER;
                String name = DiskCacheDir.DEFAULT_NAME;
                File cacheDir = bribevikApplication.getCacheDir();
                cacheDir.getClass();
                File fileJoin = FileUtils.join(cacheDir, "image_cache");
                final DiskCacheDir diskCacheDir = DirFactory.create(fileJoin);
                long maxSize = flag ? 104857600L : 262144000L;
                if (maxSize > 0L) {
                    // Percentage-based sizing is off: the percent is fixed at 0.0.
                    if (0.0d > 0.0d) {
                        maxSize = 10485760L;
                        try {
                            File file = diskCacheDir.toFile();
                            file.mkdir();
                            String absolutePath = file.getAbsolutePath();
                            StatFs statFs = new StatFs(absolutePath);
                            long blockCount = statFs.getBlockCountLong();
                            maxSize = ChangeCounter.clamp((long) (0.0d * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                        } catch (Exception unused2) {
                        }
                    }
                    result = new DiskCache(maxSize, cacheEncoder, diskCacheDir);
                } else {
                    CoroutineErrors.fail("size must be > 0.");
                }
                return result;
            // Any other kind passes OnState or OffState to the callback according to flag.
            default:
                ((ValueCallback) target).accept(flag ? OnState.INSTANCE : OffState.INSTANCE);
                return unit;
        }
    }
}
