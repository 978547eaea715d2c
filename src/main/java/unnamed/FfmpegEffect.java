/*
 * Loads a text asset inside a coroutine and stores the result in the screen's state holder.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The FFmpeg license screen's LaunchedEffect: reads the license text (the asset lgpl-2.1.txt) into
 * the remembered state; a failed read leaves it empty. DirectUpdateCoroutine's case 3 (that file is
 * still on the list) hands its read to this class, so the body stands once.
 */
public final class FfmpegEffect extends SuspendBlock implements Function2<Object, Object, Object> {
    public final android.content.Context context;
    public final StateHolder licenseText;
    public final byte kind;

    public FfmpegEffect(android.content.Context context, StateHolder licenseText, Continuation completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.licenseText = licenseText;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance bound to its own completion, carrying the same context,
        // state and kind.
        return new FfmpegEffect(context, licenseText, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The fresh copy starts right away with Unit as its first result; the scope argument is
        // not used.
        return ((FfmpegEffect) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any reading starts.
        kotlin.ResultKt.throwOnFailure(result);
        String text;
        // try-with-resources closes the reader, and the asset stream under it, on success and on
        // failure. The text is decoded as UTF-8 through an 8192-character buffer.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("lgpl-2.1.txt"), StandardCharsets.UTF_8), 8192)) {
            text = kotlin.io.TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            text = "";
        }
        ((ValueHolder3) licenseText).setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
