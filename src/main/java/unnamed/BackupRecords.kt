/*
 * Declares the kotlinx.serialization records a backup is made of, and the serializers that read
 * and write them. Most records use plugin-generated serializers, and ByteArrayHolderSerializer
 * simply delegates to one. BackupProfile and BackupHidden use hand-written objects that walk their
 * descriptor's element indices, set one mask bit per decoded index and pass that mask to the
 * record's constructor. SerializerLambda builds the list serializer for a numeric kind, and
 * LazyFactory wraps such a builder in kotlin.lazy so it runs on first access. Read-only properties
 * on several records give the same values under the names the restore code uses.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/*
 * The backup's records (BackupPayloadData's elements, serial names under
 * tv.bribevik.core.data.backup like BackupPayload's). Old ids are the ids the rows had on the
 * exporting device; the import maps them to the ids the restored rows get.
 */

/** The settings element of a backup (BackupPayload.settings); LiveSyncRepository.runSync applies it. */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupSettings")
data class ByteArrayHolder(
    @JvmField val autoPlay: Boolean = true,
    @JvmField val rememberLastChannel: Boolean = false,
    @JvmField val backTogglesLastChannel: Boolean = true,
    @JvmField val activeProfileId: Long = 0L,
    @JvmField val hardwareDecoding: Boolean = true,
    @JvmField val refreshHours: Int = 12,
    @JvmField val theme: String = "",
    @JvmField val appLanguage: String = "",
    @JvmField val playerType: String = "",
    @JvmField val subtitleLanguage: String = "",
    @JvmField val channelUpIsPrevious: Boolean = false,
    @JvmField val userAgent: String = "",
    @JvmField val pinLockedUntil: Long = 0L,
    @JvmField val keepMiniPlayer: Boolean = false,
    /** SettingsRepository.audioLanguage and the second language its setter stores (subtitleLanguage's key). */
    @JvmField val audioLanguage: String = "",
    @JvmField val secondaryAudioLanguage: String = "",
    @JvmField val backOpensMiniPlayer: Boolean = false,
)

/**
 * Delegation forwards the descriptor, serialize and deserialize to the generated serializer, so
 * this object reads and writes the same layout under the same serial name. A field absent from a
 * backup decodes to the default declared above.
 */
object ByteArrayHolderSerializer : KSerializer<ByteArrayHolder> by ByteArrayHolder.serializer()

/** A playlist: its address and account, and an M3U file's content (Base64) when it was a local file. */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupPlaylist")
data class BackupPlaylist(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val url: String = "",
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val epgUrl: String? = null,
    @JvmField val userAgent: String? = null,
    @JvmField val logo: String? = null,
    @JvmField val content: String? = null,
    @JvmField val sortOrder: Int = 0,
    @JvmField val createdAt: Long = 0L,
) {
    /** The restore's names (CatalogSyncJob): the logo, the address as a list, always enabled. */
    val icon: String? get() = logo
    val urls: List<String> get() = if (url.isEmpty()) emptyList() else listOf(url)
    val enabled: Boolean get() = true
}

/** Stream ids of one playlist and profile, in order: favorites and locked_channels. */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupStreamSet")
data class BackupStreamSet(
    @JvmField val playlistOldId: Long,
    @JvmField val profileOldId: Long,
    @JvmField val streamIds: List<Long> = emptyList(),
) {
    /** The restore's names: live channel favorites (type "live"). */
    val playlistId: Long get() = playlistOldId
    val profileId: Long get() = profileOldId
    val type: String get() = "live"
    val ids: List<Long> get() = streamIds
}

/** A channel group with its members in order. */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupGroup")
data class BackupGroup(
    @JvmField val playlistOldId: Long,
    @JvmField val profileOldId: Long,
    @JvmField val name: String,
    @JvmField val sortOrder: Int = 0,
    @JvmField val streamIds: List<Long> = emptyList(),
) {
    /**
     * These getters only rename: position is sortOrder unchanged, and itemIds is the same list as
     * streamIds, in member order.
     */
    val playlistId: Long get() = playlistOldId
    val profileId: Long get() = profileOldId
    val position: Int get() = sortOrder
    val itemIds: List<Long> get() = streamIds
}

/** Kid-profile allowed categories (kid_allowed_categories) of one playlist and profile. */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupCategorySet")
data class BackupCategorySet(
    @JvmField val playlistOldId: Long,
    @JvmField val profileOldId: Long,
    @JvmField val type: String,
    @JvmField val categoryIds: List<String> = emptyList(),
)

/**
 * One item's row of watched_items, playback_progress, play_counts or vod_favorites (kind "live",
 * "movie", "series" or "episode"; values a table lacks stay 0; vod_favorites keep list order).
 */
@Serializable
@SerialName("tv.bribevik.core.data.backup.BackupItemState")
data class BackupItemState(
    @JvmField val playlistOldId: Long,
    @JvmField val profileOldId: Long,
    @JvmField val kind: String,
    @JvmField val itemId: Long,
    @JvmField val positionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
    @JvmField val count: Int = 0,
    @JvmField val at: Long = 0L,
)

/** BackupPayloadData.$childSerializers' list serializers (SerializerLambda kinds 8 to 18), and BackupHidden's (11). */
class SerializerLambda(private val kind: Byte) : () -> Any {
    /**
     * Kinds 10 and 13 both yield a BackupStreamSet list, and 15 to 18 all yield a BackupItemState
     * list, so kind 16 gives ListSerializer(BackupItemState.serializer()). A kind with no branch
     * throws IllegalArgumentException, and each call builds a new serializer.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        8 -> ListSerializer(BackupProfileSerializer)
        9 -> ListSerializer(BackupPlaylist.serializer())
        10, 13 -> ListSerializer(BackupStreamSet.serializer())
        14 -> ListSerializer(BackupCategorySet.serializer())
        11 -> ListSerializer(Long.serializer())
        12 -> ListSerializer(BackupHiddenSerializer)
        15, 16, 17, 18 -> ListSerializer(BackupItemState.serializer())
        19 -> ListSerializer(BackupGroup.serializer())
        else -> throw IllegalArgumentException("SerializerLambda kind $kind")
    }
}

/** kotlin's lazy(mode, initializer) as a LazyHolder. */
object LazyFactory {
    /**
     * The mode is passed through unchanged, so it alone decides how concurrent first accesses are
     * synchronized.
     */
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any): LazyHolder = LazyHolder(kotlin.lazy(mode, initializer))
}

/**
 * Each call returns the same BackupProfileSerializer singleton.
 */
class BackupProfileCompanion {
    fun serializer(): KSerializer<Any> = BackupProfileSerializer
}

class BackupHiddenCompanion {
    fun serializer(): KSerializer<Any> = BackupHiddenSerializer
}

/** BackupProfile's six required elements. */
object BackupProfileSerializer : KSerializer2 {
    /**
     * The six elements are registered in index order, all as non-optional (false). serialize and
     * deserialize below address them by these same indices, so reordering them here would misplace
     * every field.
     */
    private val desc: SerialDescriptor = PluginSerialDescriptor("tv.bribevik.core.data.backup.BackupProfile", this, 6).apply {
        addElement("oldId", false)
        addElement("name", false)
        addElement("avatar", false)
        addElement("isKids", false)
        addElement("sortOrder", false)
        addElement("createdAt", false)
    }

    override val descriptor: SerialDescriptor get() = desc

    /**
     * Positions match the element indices: 0 Long oldId, 1 String name, 2 Int avatar, 3 Boolean
     * isKids, 4 Int sortOrder, 5 Long createdAt.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), String.serializer(), Int.serializer(), Boolean.serializer(), Int.serializer(), Long.serializer())

    /**
     * Writes all six fields in index order on every call, since none is optional. A value that is
     * not a BackupProfile fails at the cast with ClassCastException.
     */
    override fun serialize(encoder: ObfuscatedStateHelpers, value: Any?) {
        val p = value as BackupProfile
        val c = encoder.withContext(desc)
        c.encodeLongField(desc, 0, p.oldId)
        c.encodeStringField(desc, 1, p.name)
        c.encodeIntField(2, p.avatar, desc)
        c.encodeBooleanField(desc, 3, p.isKids)
        c.encodeIntField(4, p.sortOrder, desc)
        c.encodeLongField(desc, 5, p.createdAt)
        c.endStructure(desc)
    }

    override fun deserialize(decoder: ProtoDecoder): Any {
        val c = decoder.beginStructure(desc)
        var mask = 0
        var oldId = 0L; var name: String? = null; var avatar = 0; var isKids = false; var sortOrder = 0; var createdAt = 0L
        while (true) {
            // Elements may arrive in any order. The loop stops only at DECODE_DONE, and an index
            // outside 0 to 5 throws SerializationException.
            val i = c.decodeElementIndex(desc)
            if (i == CompositeDecoder.DECODE_DONE) break
            when (i) {
                0 -> oldId = c.decodeLongElement(desc, 0)
                1 -> name = c.decodeStringElement(desc, 1)
                2 -> avatar = c.decodeIntElement(desc, 2)
                3 -> isKids = c.decodeBooleanElement(desc, 3)
                4 -> sortOrder = c.decodeIntElement(desc, 4)
                5 -> createdAt = c.decodeLongElement(desc, 5)
                else -> throw SerializationException("Unknown element index $i")
            }
            // Each decoded index sets its bit, so a complete profile gives 0b111111 = 63 and one
            // with only oldId and name gives 3. A repeated element overwrites its local and leaves
            // the mask unchanged, and a missing one keeps its local at 0, null or false.
            mask = mask or (1 shl i)
        }
        c.endStructure(desc)
        // The mask is passed alongside the values, so the constructor learns which elements were
        // present, not only their values.
        return BackupProfile(mask, oldId, name, avatar, isKids, sortOrder, createdAt)
    }
}

/** BackupHidden: the two ids (required) and the stream ids. */
object BackupHiddenSerializer : KSerializer2 {
    /**
     * Only streamIds is registered as optional (true), matching the conditional write below, so
     * the two ids must always be present.
     */
    private val desc: SerialDescriptor = PluginSerialDescriptor("tv.bribevik.core.data.backup.BackupHidden", this, 3).apply {
        addElement("playlistOldId", false)
        addElement("profileOldId", false)
        addElement("streamIds", true)
    }

    override val descriptor: SerialDescriptor get() = desc

    /**
     * The third serializer comes from BackupHidden's lazy childSerializers. It is built on first
     * access and is the same one serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), Long.serializer(), BackupHidden.childSerializers[2].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: ObfuscatedStateHelpers, value: Any?) {
        val h = value as BackupHidden
        val c = encoder.withContext(desc)
        c.encodeLongField(desc, 0, h.playlistOldId)
        c.encodeLongField(desc, 1, h.profileOldId)
        // An empty streamIds list is left out unless the encoder is set to write defaults. With
        // ids [5, 9] three fields are written; with [] and defaults skipped, only the two ids are.
        if (c.shouldEncodeDefault(desc) || h.streamIds != emptyList<Any>()) {
            c.encodeSerializableField(desc, 2, BackupHidden.childSerializers[2].value, h.streamIds)
        }
        c.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: ProtoDecoder): Any {
        val c = decoder.beginStructure(desc)
        var mask = 0
        var playlistOldId = 0L; var profileOldId = 0L; var streamIds: List<*>? = null
        while (true) {
            val i = c.decodeElementIndex(desc)
            if (i == CompositeDecoder.DECODE_DONE) break
            when (i) {
                0 -> playlistOldId = c.decodeLongElement(desc, 0)
                1 -> profileOldId = c.decodeLongElement(desc, 1)
                // The list decoded so far is passed as the previous value, so a repeated streamIds
                // element receives the earlier list instead of null.
                2 -> streamIds = c.decodeSerializableElement(desc, 2, BackupHidden.childSerializers[2].value as KSerializer<List<*>>, streamIds)
                else -> throw SerializationException("Unknown element index $i")
            }
            mask = mask or (1 shl i)
        }
        c.endStructure(desc)
        // streamIds stays null when absent. The mask then has only bits 0 and 1 set, value 3,
        // against 7 for a complete record.
        return BackupHidden(mask, playlistOldId, profileOldId, streamIds)
    }
}

