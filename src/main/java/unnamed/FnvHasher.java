/*
 * Computes 64-bit FNV-1a hashes of categories, live and VOD streams, XMLTV channels and series
 * entries from the string forms of chosen fields. hashAll does the hashing, and each per-type
 * method only chooses which fields go in and in what order. The same fields with the same string
 * forms always give the same long.
 */
package unnamed;

public final class FnvHasher {
    /**
     * These are the 64-bit FNV-1a offset basis and prime written as signed longs. Multiplying
     * wraps modulo 2^64, as the algorithm expects.
     */
    private static final long FNV1A_64_OFFSET_BASIS = -3750763034362895579L;
    private static final long FNV1A_64_PRIME        = 1099511628211L;
    /**
     * This separator is mixed in after every field, so the fields ("ab", "c") and ("a", "bc") hash
     * differently.
     */
    private static final int  SEPARATOR              = 0x1F;

    public static final FnvHasher INSTANCE = new FnvHasher();

    public static long hashCategory(Category item) {
        // Field order is part of the hash, so reordering or adding fields changes the result for
        // every row.
        return hashAll((Object[]) new Object[]{
                item.id, item.name, item.parentId
        });
    }

    public static long hashLiveStream(LiveStream item) {
        return hashAll((Object[]) new Object[]{
                item.streamId, item.name, item.iconUrl,
                item.epgChannelId, item.categoryId, item.streamType,
                item.addedAt, item.archive, item.sortOrder
        });
    }

    public static long hashVodStream(VodStream item) {
        return hashAll((Object[]) new Object[]{
                item.streamId, item.name, item.iconUrl,
                item.rating, item.categoryId, item.extension,
                item.addedAt, item.sortOrder
        });
    }

    public static long hashXmltvChannel(XmltvChannel item) {
        return hashAll((Object[]) new Object[]{
                item.channelId, item.displayName, item.iconUrl
        });
    }

    public static long hashSeriesEntry(SeriesEntry item) {
        return hashAll((Object[]) new Object[]{
                item.seriesId, item.name, item.coverUrl,
                item.categoryId, item.rating, item.lastModified
        });
    }

    public static long hashAll(Object... args) {
        long hash = FNV1A_64_OFFSET_BASIS;
        for (Object arg : args) {
            String fieldString = arg != null ? arg.toString() : null;
            if (fieldString == null) {
                // A null field mixes in no characters, only one multiply. Null and "" therefore
                // hash differently, because "" skips this step and gets only the separator.
                hash = hash * FNV1A_64_PRIME;
            } else {
                int len = fieldString.length();
                for (int i = 0; i < len; i++) {
                    // Each UTF-16 char is XORed in whole and then multiplied, so the hash covers
                    // chars, not encoded bytes.
                    hash = (hash ^ (long) fieldString.charAt(i)) * FNV1A_64_PRIME;
                }
            }
            hash = (hash ^ (long) SEPARATOR) * FNV1A_64_PRIME;
        }
        return hash;
    }

    /** A series category's hash (SeriesSyncer's FnvHasher::of). */
    public static long of(SeriesCategoriesItem item) {
        return hashAll(item.getId(), item.getName(), item.getParentId());
    }

    /** A category's hash (the bound FnvHasher::of of PlayerCommandHandler kinds 18 and 20). */
    public static long of(Category item) {
        return hashCategory(item);
    }

    /** A row's hash over its fields (kinds 16 and 17). */
    public static long ofSized(Sized item) {
        // The array from hashFields() is passed directly as the varargs, so its element order is
        // the field order.
        return hashAll(item.hashFields());
    }
}
