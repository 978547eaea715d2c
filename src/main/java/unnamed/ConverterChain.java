/*
 * Subclass of ConverterSet that adds nothing; it passes the insert adapter, the update adapter and
 * the byte straight through.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

/** {@link ConverterSet} (Room's EntityUpsertAdapter) under another decompiled name. */
public final class ConverterChain extends ConverterSet {
    public ConverterChain(EntityInsertAdapter<Object> insert, EntityDeleteOrUpdateAdapter<Object> update, byte unused) {
        super(insert, update, unused);
    }
}
