/*
 * Builds a message by editing a mutable instance made from an immutable default, freezing it in
 * place through SchemaRegistry when built and, after a freeze, copying it into a fresh mutable
 * instance before further edits. A static helper appends an iterable to a list and rejects null
 * elements.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class MessageBuilder3
implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public final LiteMessage build() {
        LiteMessage messageLite = this.buildPartial();
        // A message failing LiteMessage.isInitialized is never returned; UninitializedException is
        // thrown instead.
        if (LiteMessage.isInitialized(messageLite, true)) return messageLite;
        throw new UninitializedException();
    }

    public MessageBuilder3(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default is refused before any instance is made from it.
        if (defaultInstance.isMutable()) {
            CoroutineErrors.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final LiteMessage buildPartial() {
        boolean mutable = this.instance.isMutable();
        LiteMessage messageLite = this.instance;
        // Freezing is in place, so the returned object is this.instance itself; ensureMutable must
        // run before the next edit.
        if (!mutable) return messageLite;
        SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).makeImmutable(messageLite);
        messageLite.markImmutable();
        return this.instance;
    }

    @Override
    public final Object clone() {
        // The new builder shares this builder's frozen instance, so each one copies before its own
        // next edit.
        MessageBuilder3 messageBuilder3 = (MessageBuilder3)this.defaultInstance.dynamicMethod(5);
        messageBuilder3.instance = this.buildPartial();
        return messageBuilder3;
    }

    public final void ensureMutable() {
        // Merges the frozen fields into a new mutable instance, leaving the frozen one as is for
        // anyone else holding it.
        if (this.instance.isMutable()) return;
        LiteMessage messageLite = this.defaultInstance.newMutableInstance();
        LiteMessage messageLite2 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).mergeFrom(messageLite, messageLite2);
        this.instance = messageLite;
    }

    public static void addAllToList(Iterable iterable, List list) {
        Charset charset = TextEncodings.UTF8;
        if (iterable instanceof LazyStringView) {
            List list2 = ((LazyStringView)iterable).getUnderlyingElements();
            if (list != null) {
                Failures.unsupported();
                return;
            }
            list.size();
            Iterator iterator = list2.iterator();
            if (!iterator.hasNext()) return;
            Object obj = iterator.next();
            if (obj instanceof ByteString2) {
                throw null;
            }
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[])obj;
                ByteString2.copyFrom(bytes, 0, bytes.length);
                throw null;
            }
            String string = (String)obj;
            throw null;
        }
        // A ListWrapper goes in through one addAll, without the per-element null check below.
        if (iterable instanceof ListWrapper) {
            list.addAll((Collection)iterable);
            return;
        }
        if (list instanceof ArrayList && iterable instanceof Collection) {
            ((ArrayList)list).ensureCapacity(((Collection)iterable).size() + list.size());
        }
        int n = list.size();
        for (Object obj : iterable) {
            if (obj == null) {
                // On a null, every element added in this call is removed from the end back to the
                // old size before throwing. A list of 3 given [a, null] reaches 4, reports
                // "Element at index 1 is null." and drops index 3.
                String string = "Element at index " + (list.size() - n) + " is null.";
                for (int n2 = list.size() - 1; n2 >= n; n2--) {
                    list.remove(n2);
                }
                throw new NullPointerException(string);
            }
            list.add(obj);
        }
    }
}
