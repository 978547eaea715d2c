/*
 * A restartable coroutine body: copy gives an instance with the same captured context, loader,
 * list state, pages and kind, bound to a new completion. run hands context, list state and pages
 * to the loader's prefetch once, then returns Unit. All fields are final, so every copy prefetches
 * against the same list state and pages.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * PrefetchNextScreenLogos' effect (kind 10): the logos of the rows below the visible ones are
 * loaded ahead through the app's image loader. Without one (no loader provided) it ends at once.
 */
public final class PrefetchEffect extends LiveBlock {
    private final Context context;
    private final ImageLoaderLocal imageLoader;
    private final ListState listState;
    private final ChannelPages pages;
    private final byte kind;

    public PrefetchEffect(Context context, ImageLoaderLocal imageLoader, ListState listState, ChannelPages pages, Continuation completion, byte kind) {
        super(completion);
        this.context = context;
        this.imageLoader = imageLoader;
        this.listState = listState;
        this.pages = pages;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new PrefetchEffect(context, imageLoader, listState, pages, completion, kind);
    }

    @Override
    protected Object run(Continuation continuation) {
        if (imageLoader != null) {
            imageLoader.prefetch(context, listState, pages);
        }
        return Unit.INSTANCE;
    }
}
