/*
 * Returns one fixed value from create(), chosen by the kind byte given at construction. The values
 * include immediate futures holding null, false, an empty string or "live", Unit, route
 * descriptors for a radio and a sports route, lists built from sorted option lists, a
 * service-style provider list, a single-thread executor, a string serializer pair and a disk cache
 * configuration sized from the volume. Any kind outside 0 to 27 throws IllegalStateException.
 */
package unnamed;

import android.os.StatFs;

import androidx.tracing.perfetto.TracingReceiver;
import androidx.work.Worker;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class ResourceFactory implements Provider3 {
    public final byte kind;

    public ResourceFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * The Worker constructor always selects kind 28, which matches no case, so create() on such an
     * instance throws the expedited-work IllegalStateException.
     */
    public ResourceFactory(Worker worker) {
        this((byte) 28);
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                return ImmediateFutures.of(null);
            }
            case 1: {
                return ImmediateFutures.of(null);
            }
            case 2: {
                return ImmediateFutures.of(null);
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return ImmediateFutures.of(false);
            }
            case 5: {
                return ImmediateFutures.of(false);
            }
            case 6: {
                return ImmediateFutures.of("");
            }
            case 7: {
                RadioRouteSerializer serializer = RadioRouteSerializer.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                return new RouteDescriptor("tv.bribevik.feature.live.RadioRoute", serializer, annotationArr);
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 9: {
                // One Item is built per sorted entry, each with a new wrapper around a kind-19
                // ProviderTask and the ProviderConfig class. The entries only set the count, so
                // three options yield three Items.
                final List sortedWith = ChunkUtil.sortedWith((List) OptionLists.primary.getValue(), new ComparatorKind((byte) 18));
                ArrayList items = new ArrayList<>();
                int size = sortedWith.size();
                for (int i = 0; i < size; i++) {
                    ProviderTask task = new ProviderTask((byte) 19);
                    ProviderWrapper wrapper = new ProviderWrapper(task);
                    KotlinClass kotlinClass = Reflection.factory.getOrCreateKotlinClass(ProviderConfig.class);
                    items.add(new Item(wrapper, kotlinClass));
                }
                return items;
            }
            case 10: {
                final List sortedWith = ChunkUtil.sortedWith((List) OptionLists.secondary.getValue(), new ComparatorKind((byte) 19));
                ArrayList items = new ArrayList<>();
                // An empty secondary list gives an empty list; otherwise Assertions.checkFailed is
                // called and null is returned.
                if (sortedWith.size() <= 0) {
                    return items;
                }
                Assertions.checkFailed();
                return null;
            }
            case 11: {
                return new VolumeController(0);
            }
            case 12: {
                return ImmediateFutures.of(null);
            }
            case 13: {
                return Unit.INSTANCE;
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 15: {
                return Unit.INSTANCE;
            }
            case 16: {
                Iterator iterator;
                try {
                    // Any failure while building the iterator is rethrown as
                    // ServiceConfigurationError, the same as for kind 17, which iterates an empty
                    // array and returns an empty unmodifiable list.
                    iterator = Arrays.asList(new ProviderEntry[]{new ProviderEntry()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return AppUtils.toUnmodifiableList(IteratorUtils.toList(IteratorUtils.toSequence(iterator)));
            }
            case 17: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ProviderDescriptor[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return AppUtils.toUnmodifiableList(IteratorUtils.toList(IteratorUtils.toSequence(iterator)));
            }
            case 18: {
                return Unit.INSTANCE;
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 20: {
                SportsRouteSerializer serializer = SportsRouteSerializer.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                return new RouteDescriptor("tv.bribevik.feature.epg.SportsRoute", serializer, annotationArr);
            }
            case 21: {
                return Unit.INSTANCE;
            }
            case 22: {
                return null;
            }
            case 23: {
                return null;
            }
            case 24: {
                int i = TracingReceiver.b;
                // With zero core threads, at most one thread and an unbounded queue, tasks run one
                // at a time; the thread exits after 10 idle seconds and a new one starts for the
                // next task.
                return
                        new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
            }
            case 25: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new SerializerWrapper(serializer, serializer, (byte) 1);
            }
            case 26: {
                final FileSystem systemFileSystem = CacheDirectories.fileSystem;
                final DiskPath resolve = CacheDirectories.paths.resolveDirectory("coil3_disk_cache");
                // Starts at 10485760 bytes (10 MB), which is kept when the size computation below
                // throws.
                long maxSize = 10485760L;

                // 2% of the volume, clamped to 10 MB .. 250 MB
                try {
                    final File file = resolve.toFile();
                    // The directory is created first so StatFs has an existing path to query.
                    file.mkdir();
                    final StatFs statFs = new StatFs(file.getAbsolutePath());
                    final long clamp = (long) (statFs.getBlockCountLong() * statFs.getBlockSizeLong() * 0.02);
                    // A 64 GB volume gives 1.28 GB, which is clamped to 262144000; a 200 MB volume
                    // gives 4 MB, which is raised to 10485760.
                    maxSize = ChangeCounter.clamp(clamp, 10485760L, 262144000L);
                } catch (Exception ignored) {}

                return new DiskCacheConfig(maxSize, systemFileSystem, resolve);
            }
            case 27: {
                return ImmediateFutures.of("live");
            }
            default: {
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            }
        }
    }
}
