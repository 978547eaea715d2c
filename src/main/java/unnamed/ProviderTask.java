/*
 * Provider3 whose invoke returns a value chosen by the variant byte: shared singletons, Unit,
 * null, new state or counter objects, an object serializer, a new HTTP client wrapper or an
 * initial paging refresh event. Any variant outside 0 to 28 instead builds a list of the device's
 * video decoder size limits, falling back to an empty list if that fails. Each call is
 * independent; nothing is cached between calls.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import androidx.paging.LoadStates;
import androidx.paging.LoadType;
import androidx.paging.PageEvent;
import androidx.paging.TransformablePage;
import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePainter;
import coil3.network.CacheStrategy;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ProviderTask implements Provider3 {
    public final byte variant;

    public ProviderTask(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        // Only the default branch reads result: it ends as the decoder list or, on any failure,
        // EmptyList again.
        Object result = EmptyList.INSTANCE;
        switch (this.variant) {
            case 0:
                return AsyncImagePainter.State.Empty.INSTANCE;
            case 1:
                return CacheStrategy.DEFAULT;
            case 2:
                return new IntPair(0, 0);
            case 3: {
                LicensesRoute routeKeySerializer = LicensesRoute.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                return new ObjectSerializer("tv.bribevik.feature.settings.LicensesRoute", routeKeySerializer, annotationArr);
            }
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 12 create a new state on each call, starting at null and TRUE
                // respectively.
                return StateFactory.of(null);
            case 9:
                return null;
            case 10:
                return AsyncImageModelEqualityDelegate.Default;
            case 11:
                return ResultMapper.INSTANCE;
            case 12:
                return StateFactory.of(Boolean.TRUE);
            case 13:
                return new Counter(3);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return EmptySink.INSTANCE;
            case 18:
                return NoOp.INSTANCE;
            case 19: {
                // Each call builds a new client from a fresh builder and wraps it.
                HttpClient httpClient = new HttpClient(new HttpClientBuilder());
                return new HttpClientWrapper(httpClient);
            }
            case 20: {
                List items = ObfuscatedStateHelpers.singletonListOf(new TransformablePage(0, EmptyList.INSTANCE));
                LoadStates policy = LoadStates.Companion.getIDLE();
                policy.getClass();
                LoadType refreshMode = LoadType.REFRESH;
                // The event holds one empty page at offset 0, zero placeholders before and after,
                // idle source load states and no mediator states.
                return PageEvent.Insert.Companion.Refresh(items, 0, 0, policy, null);
            }
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return DefaultDispatcher.INSTANCE;
            case 28:
                return null;
            default: {
                List list = PlayerViewModel.PLAYBACK_SPEEDS;
                try {
                    // The 0 argument selects the regular codec list; encoders are dropped so only
                    // decoders are measured.
                    MediaCodecList mediaCodecList = new MediaCodecList(0);
                    MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
                    codecInfos.getClass();
                    ArrayList decoders = new ArrayList();
                    for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                        if (!mediaCodecInfo.isEncoder()) {
                            decoders.add(mediaCodecInfo);
                        }
                    }
                    ArrayList codecSizes = new ArrayList();
                    Iterator it = decoders.iterator();
                    while (it.hasNext()) {
                        MediaCodecInfo codecInfo = (MediaCodecInfo) it.next();
                        boolean hardwareAccelerated = true;
                        // From API 29 the platform reports hardware acceleration; earlier, a codec
                        // counts as hardware unless its name starts with OMX.google.
                        if (Build.VERSION.SDK_INT >= 29) {
                            hardwareAccelerated = codecInfo.isHardwareAccelerated();
                        } else {
                            String name = codecInfo.getName();
                            name.getClass();
                            if (StringCompat.startsWith(name, "OMX.google.", true)) {
                                hardwareAccelerated = false;
                            }
                        }
                        String[] supportedTypes = codecInfo.getSupportedTypes();
                        supportedTypes.getClass();
                        ArrayList videoTypes = new ArrayList();
                        for (String type : supportedTypes) {
                            type.getClass();
                            // Only video/ MIME types are kept.
                            if (StringCompat.startsWith(type, "video/", false)) {
                                videoTypes.add(type);
                            }
                        }
                        ArrayList typeSizes = new ArrayList();
                        Iterator it2 = videoTypes.iterator();
                        while (it2.hasNext()) {
                            String videoType = (String) it2.next();
                            Object sizeResult = null;
                            try {
                                // Each video type yields one CodecSize from the upper bounds of
                                // its supported widths and heights; a type with no video
                                // capabilities or whose query throws is skipped. Example: a
                                // decoder reaching 3840 by 2160 for video/avc gives
                                // CodecSize(3840, 2160, video/avc, hardware flag).
                                MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(videoType).getVideoCapabilities();
                                if (videoCapabilities == null) {
                                    sizeResult = null;
                                } else {
                                    videoType.getClass();
                                    Object upper = videoCapabilities.getSupportedWidths().getUpper();
                                    upper.getClass();
                                    int maxWidth = ((Number) upper).intValue();
                                    Object upper2 = videoCapabilities.getSupportedHeights().getUpper();
                                    upper2.getClass();
                                    sizeResult = new CodecSize(maxWidth, ((Number) upper2).intValue(), videoType, hardwareAccelerated);
                                }
                            } catch (Throwable th) {
                                sizeResult = new FailureResult3(th);
                            }
                            if (sizeResult instanceof FailureResult3) {
                                sizeResult = null;
                            }
                            CodecSize codecSize = (CodecSize) sizeResult;
                            if (codecSize != null) {
                                typeSizes.add(codecSize);
                            }
                        }
                        ju0.T0(codecSizes, typeSizes);
                    }
                    result = codecSizes;
                } catch (Throwable th2) {
                    result = new FailureResult3(th2);
                }
                // Any failure while listing codecs gives an empty list instead of an exception.
                if (result instanceof FailureResult3) {
                    result = EmptyList.INSTANCE;
                }
                return (List) result;
            }
        }
    }
}
