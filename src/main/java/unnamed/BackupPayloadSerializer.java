/*
 * Converts backup payload records to and from a kotlinx.serialization structure of 19 elements,
 * indexed 0 to 18 in the order the static block registers them. serialize opens a composite
 * encoder and writes each element that differs from its default, or every element when defaults
 * are encoded, then closes the structure. deserialize reads element indexes until -1, stores each
 * value in a local and sets bit n of a mask for element n, then hands the mask and all values to
 * the BackupPayloadData constructor. List elements 8 to 18 use serializers from
 * BackupPayloadData.$childSerializers at the same index, shared by serialize, deserialize and
 * childSerializers.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

/**
 * Holds no instance state, only static fields, so the single INSTANCE serves every call.
 */
public final class BackupPayloadSerializer implements KSerializer2 {

    public static final BackupPayloadSerializer INSTANCE = new BackupPayloadSerializer();
    /**
     * Built once in the static initializer; its element indexes must match those used in
     * serialize, deserialize and childSerializers.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ObfuscatedStateHelpers encoder, Object value) {
        // Any value other than a BackupPayloadData fails here with ClassCastException.
        BackupPayloadData payload = (BackupPayloadData) value;
        List vodFavorites = payload.vodFavorites;
        List playCounts = payload.playCounts;
        List progress = payload.progress;
        List watched = payload.watched;
        List whitelist = payload.whitelist;
        List locks = payload.locks;
        List hidden = payload.hidden;
        List groups = payload.groups;
        List favorites = payload.favorites;
        List playlists = payload.playlists;
        List profiles = payload.profiles;
        Long activeProfileOldId = payload.activeProfileOldId;
        Long activePlaylistOldId = payload.activePlaylistOldId;
        boolean hideAccountInfo = payload.hideAccountInfo;
        String pinSalt = payload.pinSalt;
        String pinHash = payload.pinHash;
        ByteArrayHolder settings = payload.settings;
        long exportedAt = payload.exportedAt;
        int format = payload.format;
        SerialDescriptor serialDescriptor = descriptor;
        // All element writes go through this composite encoder, and endStructure must follow them.
        ObfuscatedStateHelpers composite = encoder.withContext(serialDescriptor);
        // Slot i holds the serializer for element i; only slots 8 to 18 are read here, each
        // resolved through getValue.
        LazyHolder[] lazyHolderArr = BackupPayloadData.$childSerializers;
        // Each element is written only when it differs from its default, unless defaults are encoded.
        if (composite.shouldEncodeDefault(serialDescriptor) || format != 1) {
            // The default format is 1, so format 1 omits element 0 unless defaults are encoded,
            // while format 2 is written as element 0 with value 2.
            composite.encodeIntField(0, format, serialDescriptor);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || exportedAt != 0L) {
            // exportedAt is left out only when it equals 0.
            composite.encodeLongField(serialDescriptor, 1, exportedAt);
        }
        if (composite.shouldEncodeDefault(serialDescriptor)
                || !ObfuscatedStateHelpers.areEqual(settings, new ByteArrayHolder())) {
            composite.encodeSerializableField(serialDescriptor, 2, ByteArrayHolderSerializer.INSTANCE, settings);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || pinHash != null) {
            // Nullable strings go through the nullable encode call; null is the default, so a null
            // pinHash is written only when defaults are encoded.
            composite.encodeNullableField(serialDescriptor, 3, StringSerializer.INSTANCE, pinHash);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || pinSalt != null) {
            composite.encodeNullableField(serialDescriptor, 4, StringSerializer.INSTANCE, pinSalt);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || hideAccountInfo) {
            // false is the default, so only true is written unless defaults are encoded.
            composite.encodeBooleanField(serialDescriptor, 5, hideAccountInfo);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || activePlaylistOldId != null) {
            composite.encodeNullableField(serialDescriptor, 6, LongSerializer.INSTANCE, activePlaylistOldId);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || activeProfileOldId != null) {
            composite.encodeNullableField(serialDescriptor, 7, LongSerializer.INSTANCE, activeProfileOldId);
        }
        // Every list element from 8 to 18 defaults to the empty list and is compared with
        // EmptyList.INSTANCE; e.g., profiles holding one entry is written, while an empty profiles
        // list is skipped.
        boolean encodeDefaults = composite.shouldEncodeDefault(serialDescriptor);
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodeDefaults || !ObfuscatedStateHelpers.areEqual(profiles, emptyList)) {
            // The serializer for element 8 comes from slot 8 of $childSerializers; the cast is
            // needed because getValue returns an untyped value.
            composite.encodeSerializableField(serialDescriptor, 8, (KSerializer) lazyHolderArr[8].getValue(), profiles);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(playlists, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 9, (KSerializer) lazyHolderArr[9].getValue(), playlists);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(favorites, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 10, (KSerializer) lazyHolderArr[10].getValue(), favorites);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(groups, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 11, (KSerializer) lazyHolderArr[11].getValue(), groups);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(hidden, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 12, (KSerializer) lazyHolderArr[12].getValue(), hidden);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(locks, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 13, (KSerializer) lazyHolderArr[13].getValue(), locks);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(whitelist, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 14, (KSerializer) lazyHolderArr[14].getValue(), whitelist);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(watched, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 15, (KSerializer) lazyHolderArr[15].getValue(), watched);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(progress, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 16, (KSerializer) lazyHolderArr[16].getValue(), progress);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(playCounts, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 17, (KSerializer) lazyHolderArr[17].getValue(), playCounts);
        }
        if (composite.shouldEncodeDefault(serialDescriptor) || !ObfuscatedStateHelpers.areEqual(vodFavorites, emptyList)) {
            composite.encodeSerializableField(serialDescriptor, 18, (KSerializer) lazyHolderArr[18].getValue(), vodFavorites);
        }
        // Closes the structure after element 18; no element may be encoded after this call.
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Elements may arrive in any order; the decoder returned here reports which index comes
        // next.
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        LazyHolder[] lazyHolderArr = BackupPayloadData.$childSerializers;
        // Each local starts at null, 0 or false and keeps that value if its element never appears;
        // the mask tells the constructor which elements were read.
        Long activePlaylistOldId = null;
        long exportedAt = 0L;
        List whitelist = null;
        List locks = null;
        List hidden = null;
        Long activeProfileOldId = null;
        List profiles = null;
        List playlists = null;
        List favorites = null;
        List groups = null;
        List watched = null;
        List progress = null;
        List playCounts = null;
        List vodFavorites = null;
        ByteArrayHolder settings = null;
        String pinHash = null;
        String pinSalt = null;
        // One bit per element; 19 bits are used, so the mask fits in an int.
        int mask = 0;
        boolean reading = true;
        // Starts at 0, not at the serialize default of 1; when element 0 is absent, bit 0 of the
        // mask stays clear.
        int format = 0;
        boolean hideAccountInfo = false;
        // Each iteration stores one element, throws, or ends the loop when the decoder reports -1.
        while (reading) {
            // Returns the index of the next element present, or -1 once the structure is
            // exhausted.
            int e = composite.decodeElementIndex(serialDescriptor);
            int bit;
            switch (e) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    format = composite.decodeIntElement(serialDescriptor, 0);
                    // Bit n marks element n as read: element 0 sets 1, element 1 sets 2, and so on
                    // up to element 18, which sets 262144.
                    mask |= 1;
                    continue;
                case 1:
                    exportedAt = composite.decodeLongElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    // The current value is passed as the previous value, so if an element appears
                    // twice, the decoder receives what the first occurrence produced.
                    settings = (ByteArrayHolder) composite.decodeSerializableElement(serialDescriptor, 2, ByteArrayHolderSerializer.INSTANCE, settings);
                    mask |= 4;
                    continue;
                case 3:
                    pinHash = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, pinHash);
                    mask |= 8;
                    continue;
                case 4:
                    pinSalt = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, pinSalt);
                    mask |= 16;
                    continue;
                case 5:
                    hideAccountInfo = composite.decodeBooleanElement(serialDescriptor, 5);
                    mask |= 32;
                    continue;
                case 6:
                    activePlaylistOldId = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, activePlaylistOldId);
                    mask |= 64;
                    continue;
                case 7:
                    activeProfileOldId = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, activeProfileOldId);
                    mask |= 128;
                    continue;
                case 8:
                    profiles = (List) composite.decodeSerializableElement(serialDescriptor, 8, (KSerializer) lazyHolderArr[8].getValue(), profiles);
                    mask |= 256;
                    continue;
                case 9:
                    playlists = (List) composite.decodeSerializableElement(serialDescriptor, 9, (KSerializer) lazyHolderArr[9].getValue(), playlists);
                    mask |= 512;
                    continue;
                case 10:
                    favorites = (List) composite.decodeSerializableElement(serialDescriptor, 10, (KSerializer) lazyHolderArr[10].getValue(), favorites);
                    mask |= 1024;
                    continue;
                case 11:
                    groups = (List) composite.decodeSerializableElement(serialDescriptor, 11, (KSerializer) lazyHolderArr[11].getValue(), groups);
                    mask |= 2048;
                    continue;
                case 12:
                    hidden = (List) composite.decodeSerializableElement(serialDescriptor, 12, (KSerializer) lazyHolderArr[12].getValue(), hidden);
                    mask |= 4096;
                    continue;
                case 13:
                    locks = (List) composite.decodeSerializableElement(serialDescriptor, 13, (KSerializer) lazyHolderArr[13].getValue(), locks);
                    mask |= 8192;
                    continue;
                case 14:
                    whitelist = (List) composite.decodeSerializableElement(serialDescriptor, 14, (KSerializer) lazyHolderArr[14].getValue(), whitelist);
                    mask |= 16384;
                    continue;
                case 15:
                    watched = (List) composite.decodeSerializableElement(serialDescriptor, 15, (KSerializer) lazyHolderArr[15].getValue(), watched);
                    // Cases 15 to 18 leave the switch with break and set their bit after it, while
                    // earlier cases set the bit inline and continue; both paths build the same
                    // mask.
                    bit = 32768;
                    break;
                case 16:
                    progress = (List) composite.decodeSerializableElement(serialDescriptor, 16, (KSerializer) lazyHolderArr[16].getValue(), progress);
                    bit = 65536;
                    break;
                case 17:
                    playCounts = (List) composite.decodeSerializableElement(serialDescriptor, 17, (KSerializer) lazyHolderArr[17].getValue(), playCounts);
                    bit = 131072;
                    break;
                case 18:
                    vodFavorites = (List) composite.decodeSerializableElement(serialDescriptor, 18, (KSerializer) lazyHolderArr[18].getValue(), vodFavorites);
                    bit = 262144;
                    break;
                default:
                    // Any index outside 0 to 18 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(e);
            }
            mask |= bit;
        }
        composite.endStructure(serialDescriptor);
        // The arguments follow element order after the mask; e.g., a stream holding elements 0, 8
        // and 15 gives mask 1 | 256 | 32768 = 33025.
        return new BackupPayloadData(mask, format, exportedAt, settings, pinHash, pinSalt, hideAccountInfo, activePlaylistOldId, activeProfileOldId, profiles, playlists, favorites, groups, hidden, locks, whitelist, watched, progress, playCounts, vodFavorites);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyHolder[] lazyHolderArr = BackupPayloadData.$childSerializers;
        // One serializer per element, in element order, because the descriptor declares 19
        // elements.
        Object[] serializers = new KSerializer[19];
        serializers[0] = IntSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[1] = longSerializer;
        serializers[2] = ByteArrayHolderSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // pinHash and pinSalt here, and the two ids at slots 6 and 7, are wrapped as nullable to
        // match the nullable encode and decode calls.
        serializers[3] = DbTransactions.nullable(stringSerializer);
        serializers[4] = DbTransactions.nullable(stringSerializer);
        serializers[5] = BooleanSerializer.INSTANCE;
        serializers[6] = DbTransactions.nullable(longSerializer);
        serializers[7] = DbTransactions.nullable(longSerializer);
        // The list elements reuse the same $childSerializers entries that serialize and
        // deserialize read.
        serializers[8] = lazyHolderArr[8].getValue();
        serializers[9] = lazyHolderArr[9].getValue();
        serializers[10] = lazyHolderArr[10].getValue();
        serializers[11] = lazyHolderArr[11].getValue();
        serializers[12] = lazyHolderArr[12].getValue();
        serializers[13] = lazyHolderArr[13].getValue();
        serializers[14] = lazyHolderArr[14].getValue();
        serializers[15] = lazyHolderArr[15].getValue();
        serializers[16] = lazyHolderArr[16].getValue();
        serializers[17] = lazyHolderArr[17].getValue();
        serializers[18] = lazyHolderArr[18].getValue();
        return (KSerializer[]) serializers;
    }

    static {
        // Declares 19 elements; this count must match the addElement calls below and the array
        // size in childSerializers.
        PluginSerialDescriptor k = new PluginSerialDescriptor("tv.bribevik.core.data.backup.BackupPayload", INSTANCE, 19);
        // Call order fixes each element's index, with format at 0; the true flag marks every
        // element optional, which fits serialize leaving out default values.
        k.addElement("format", true);
        k.addElement("exportedAt", true);
        k.addElement("settings", true);
        k.addElement("pinHash", true);
        k.addElement("pinSalt", true);
        k.addElement("hideAccountInfo", true);
        k.addElement("activePlaylistOldId", true);
        k.addElement("activeProfileOldId", true);
        k.addElement("profiles", true);
        k.addElement("playlists", true);
        k.addElement("favorites", true);
        k.addElement("groups", true);
        k.addElement("hidden", true);
        k.addElement("locks", true);
        k.addElement("whitelist", true);
        k.addElement("watched", true);
        k.addElement("progress", true);
        k.addElement("playCounts", true);
        k.addElement("vodFavorites", true);
        descriptor = k;
    }
}
