/*
 * Encodes and decodes UpdatePolicy objects through kotlinx.serialization, using a seven-element
 * descriptor built once in the static block. serialize always writes latestVersionCode, and writes
 * each other field only when it differs from its default or the encoder asks for defaults.
 * deserialize accepts elements in any order and records in a bit mask which indices it saw. It
 * then passes that mask with the values to the UpdatePolicy constructor. Element indices 0 to 6
 * must agree across the descriptor, childSerializers, serialize and deserialize.
 */
package unnamed;

import java.util.Map;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdatePolicySerializer implements GeneratedSerializer {
   public static final UpdatePolicySerializer INSTANCE = new UpdatePolicySerializer();
   /**
    * Shared by both directions and returned by getDescriptor; assigned once by the static
    * initializer.
    */
   private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(CompositeWriter encoder, Object value) {
        UpdatePolicy policy = (UpdatePolicy)value;
        SerialDescriptor descriptor = UpdatePolicySerializer.descriptor;
        CompositeWriter output = encoder.beginStructure(descriptor);
        // The releaseNotes serializer comes lazily from UpdatePolicy's holder slot 3, the same
        // slot that deserialize and childSerializers read.
        LazyHolder[] childSerializers = UpdatePolicy.childSerializers;
        int latestVersionCode = policy.latestVersionCode;
        boolean killSwitch = policy.killSwitch;
        int rolloutPercent = policy.rolloutPercent;
        ApkInfo apk = policy.apk;
        Map releaseNotes = policy.releaseNotes;
        String forceAfter = policy.forceAfter;
        int minSupportedVersionCode = policy.minSupportedVersionCode;
        // Element 0 is registered as required, so it is written unconditionally.
        output.encodeIntElement(0, latestVersionCode, descriptor);
        // Optional fields are written only when they differ from their defaults, unless defaults are requested
        if (output.shouldEncodeDefaults(descriptor) || minSupportedVersionCode != 0) {
            output.encodeIntElement(1, minSupportedVersionCode, descriptor);
        }
        if (output.shouldEncodeDefaults(descriptor) || forceAfter != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, forceAfter);
        }
        // The default is compared by equality with the empty map, so a releaseNotes map with no
        // entries is skipped.
        if (output.shouldEncodeDefaults(descriptor) || !CompositeWriter.areEqual(releaseNotes, EmptyCollections.EMPTY_MAP)) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer)childSerializers[3].getValue(), releaseNotes);
        }
        if (output.shouldEncodeDefaults(descriptor) || apk != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ApkInfoSerializer.INSTANCE, apk);
        }
        // The default here is 100, not 0: a policy at 100 omits the field, while 50 writes it.
        if (output.shouldEncodeDefaults(descriptor) || rolloutPercent != 100) {
            output.encodeIntElement(5, rolloutPercent, descriptor);
        }
        // killSwitch defaults to false, so it is written only when true.
        if (output.shouldEncodeDefaults(descriptor) || killSwitch) {
            output.encodeBooleanElement(descriptor, 6, killSwitch);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        SerialDescriptor descriptor = UpdatePolicySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        LazyHolder[] childSerializers = UpdatePolicy.childSerializers;
        // Bit i is set when element i is decoded. Reading only elements 0 and 5 gives 1 | 32 = 33.
        int seenMask = 0;
        int latestVersionCode = 0;
        int minSupportedVersionCode = 0;
        // Fields absent from the input keep these zero or null values, and seenMask lets the
        // constructor tell them apart from decoded ones.
        int rolloutPercent = 0;
        boolean killSwitch = false;
        String forceAfter = null;
        Map releaseNotes = null;
        ApkInfo apk = null;
        int reading = 1;
        while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            case -1:
                reading = 0;
                break;
            case 0:
                latestVersionCode = input.decodeIntElement(descriptor, 0);
                seenMask |= 1;
                break;
            case 1:
                minSupportedVersionCode = input.decodeIntElement(descriptor, 1);
                seenMask |= 2;
                break;
            case 2:
                // The current value is passed as the previous one, so a repeated element is
                // decoded with the earlier result available to the decoder.
                forceAfter = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, forceAfter);
                seenMask |= 4;
                break;
            case 3:
                releaseNotes = (Map)input.decodeSerializableElement(descriptor, 3, (KSerializer)childSerializers[3].getValue(), releaseNotes);
                seenMask |= 8;
                break;
            case 4:
                apk = (ApkInfo)input.decodeNullableSerializableElement(descriptor, 4, ApkInfoSerializer.INSTANCE, apk);
                seenMask |= 16;
                break;
            case 5:
                rolloutPercent = input.decodeIntElement(descriptor, 5);
                seenMask |= 32;
                break;
            case 6:
                killSwitch = input.decodeBooleanElement(descriptor, 6);
                seenMask |= 64;
                break;
            // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
            default:
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new UpdatePolicy(seenMask, latestVersionCode, minSupportedVersionCode, forceAfter, releaseNotes, apk, rolloutPercent, killSwitch);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyHolder[] childSerializers = UpdatePolicy.childSerializers;
        // Array order must follow the descriptor's element indices; forceAfter and apk are wrapped
        // by EmpytValues.nullable because they may be null.
        KSerializer[] serializers = new KSerializer[]{(KSerializer)IntSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, EmpytValues.nullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)childSerializers[3].getValue(), EmpytValues.nullable((KSerializer)ApkInfoSerializer.INSTANCE), (KSerializer)IntSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE};
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Seven elements are declared, matching indices 0 to 6 used in serialize and deserialize.
        PluginSerialDescriptor pluginDescriptor = new PluginSerialDescriptor("tv.bribevik.shared.update.UpdatePolicy", INSTANCE, 7);
        // The false flag marks latestVersionCode as required; every later element is added as
        // optional with true.
        pluginDescriptor.addElement("latestVersionCode", false);
        pluginDescriptor.addElement("minSupportedVersionCode", true);
        pluginDescriptor.addElement("forceAfter", true);
        pluginDescriptor.addElement("releaseNotes", true);
        pluginDescriptor.addElement("apk", true);
        pluginDescriptor.addElement("rolloutPercent", true);
        pluginDescriptor.addElement("killSwitch", true);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }
}
