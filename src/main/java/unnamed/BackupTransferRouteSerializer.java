/*
 * Converts a BackupTransferRoute to and from a one-element structure holding the boolean restore
 * at index 0. serialize always writes that element, even when it is false. deserialize reads
 * indexes until -1, then passes the BackupTransferRoute constructor a mask of 1 if restore was
 * read, or 0 if not, together with the value.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class BackupTransferRouteSerializer implements KSerializer2 {

    public static final BackupTransferRouteSerializer INSTANCE = new BackupTransferRouteSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ObfuscatedStateHelpers encoder, Object value) {
        BackupTransferRoute route = (BackupTransferRoute) value;
        SerialDescriptor serialDescriptor = descriptor;
        ObfuscatedStateHelpers composite = encoder.withContext(serialDescriptor);
        // Written unconditionally, matching the element's non-optional flag in the descriptor.
        composite.encodeBooleanField(serialDescriptor, 0, route.restore);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean restore = false;
        int mask = 0;
        while (reading) {
            int e = composite.decodeElementIndex(serialDescriptor);
            if (e != -1) {
                if (e == 0) {
                    restore = composite.decodeBooleanElement(serialDescriptor, 0);
                    // Assigned rather than or-ed because only one element exists; a repeated
                    // element still leaves the mask at 1.
                    mask = 1;
                } else {
                    // Any index other than 0 fails with UnknownFieldException.
                    throw new UnknownFieldException(e);
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new BackupTransferRoute(mask, restore);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    static {
        PluginSerialDescriptor k = new PluginSerialDescriptor("tv.bribevik.feature.onboarding.BackupTransferRoute", INSTANCE, 1);
        // false marks restore as required, so a stream without it leaves the mask at 0.
        k.addElement("restore", false);
        descriptor = k;
    }
}
