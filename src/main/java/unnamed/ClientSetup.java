/*
 * Builds four shared ValueHolder constants once, when the class loads. One wraps the empty list
 * and one wraps an mb7 made from two ChunkPool instances of size 4096. The last two wrap false and
 * true.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class ClientSetup {

    public static final ValueHolder cacheHolder;
    public static final ValueHolder emptyHolder;

    public static final ValueHolder falseHolder;
    public static final ValueHolder trueHolder;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        emptyHolder = new ValueHolder(emptyList);
        // checkSize is called with 4096 before each ChunkPool of that size is constructed.
        ChunkPool.checkSize(4096);
        ChunkPool chunkPool = new ChunkPool(4096);
        ChunkPool.checkSize(4096);
        cacheHolder = new ValueHolder(new mb7(chunkPool, new ChunkPool(4096)));
        Boolean valueOf = Boolean.FALSE;
        falseHolder = new ValueHolder(valueOf);
        Boolean valueOf2 = Boolean.TRUE;
        trueHolder = new ValueHolder(valueOf2);
    }
}
