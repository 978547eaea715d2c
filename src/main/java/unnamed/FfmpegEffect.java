package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** LaunchedEffect of the FFmpeg license screen: loads the license text into the remembered state. */
public final class FfmpegEffect extends SuspendBlock implements Function2<Object, Object, Object> {
    public final android.content.Context context;
    public final StateHolder licenseText;

    public FfmpegEffect(android.content.Context context, StateHolder licenseText, Continuation completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.licenseText = licenseText;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FfmpegEffect(context, licenseText, completion, (byte) 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FfmpegEffect) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The text ships as the asset ffmpeg_license.txt; without it the screen shows the header only.
        try (java.io.InputStream in = context.getAssets().open("ffmpeg_license.txt")) {
            ((androidx.compose.runtime.MutableState<Object>) licenseText).setValue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException missing) {
            // No asset: the text stays empty.
        }
        return kotlin.Unit.INSTANCE;
    }
}
