/*
 * Converts each incoming value according to the fixed `kind` code and hands the result to the
 * downstream collector `next`. Values are cast without checks, so an input of the wrong type
 * throws `ClassCastException`. Kinds 0 and 3 only filter, passing some values through unchanged
 * and dropping the rest.
 */
package unnamed

import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

/**
 * Collector that converts every value according to [kind] and forwards the result to [next].
 *
 * @property next downstream collector.
 * @property kind selects the conversion applied before forwarding.
 */
internal class ResumableStep(
    @JvmField val next: o92,
    @JvmField val kind: Byte,
) : o92 {

    /**
     * Defaults to kind 2, which forwards whether the incoming set contains `MULTIPLE_PLAYLISTS`.
     */
    constructor(next: o92) : this(next, 2) {
        // Makes sure Capability's companion is initialized.
        Capability.Companion
    }

    /**
     * The `extra` argument is discarded; only `next` and `kind` are kept.
     */
    constructor(next: o92, @Suppress("UNUSED_PARAMETER") extra: Any?, kind: Byte) : this(next, kind)

    override suspend fun m(value: Any?) {
        when (kind.toInt()) {
            // Non-`MatchingItem` values are dropped, so `next` receives nothing for them.
            0 -> if (value is MatchingItem) next.m(value)
            1 -> next.m((value as SwitchState).enabled)
            2 -> next.m(Capability.MULTIPLE_PLAYLISTS in (value as Set<*>))
            // Null values are skipped rather than forwarded.
            3 -> if (value != null) next.m(value)
            4 -> next.m((value as LongValue?)?.value)
            5 -> next.m(aw3.A(value as ad5, ItemMapper(2, null, 5)))
            6 -> next.m(NamedOptions.fromName(value as String))
            7,
            10,
            11,
            20,
            22,
            24,
            28 -> next.m((value as LongValue?)?.value)

            8 -> next.m((value as List<*>).isNotEmpty())
            9 -> next.m((value as StateHolder).state)
            12 -> next.m(if ("all" in (value as Set<*>)) 1 else 0)
            13 -> next.m(value as LifeState == LifeState.DEAD)
            // Multiplies as Long, so 3 becomes 3000L, and large inputs don't overflow Int.
            14 -> next.m((value as Number).toInt() * 1000L)
            15 -> {
                val name = value as String
                // Names that aren't `ScaleMode` constants fall back to `FIT`; ordinals 0, 3 and 4
                // share `kb6.r`.
                next.m(
                    when (runCatching<ScaleMode> { ScaleMode.valueOf(name) }.getOrDefault(ScaleMode.FIT).ordinal) {
                        0, 3, 4 -> kb6.r
                        1       -> kb6.u
                        2       -> kb6.q
                        else    -> throw NoWhenBranchMatchedException()
                    },
                )
            }

            16 -> {
                val name = value as String
                // Unparseable names fall back to `FIT`, whose ordinal 0 gives null; ordinal 3
                // gives about 1.778 and ordinal 4 about 1.333.
                next.m(
                    when (runCatching<ScaleMode> { ScaleMode.valueOf(name) }.getOrDefault(ScaleMode.FIT).ordinal) {
                        0, 1, 2 -> null
                        3       -> 16f / 9f
                        4       -> 4f / 3f
                        else    -> throw NoWhenBranchMatchedException()
                    },
                )
            }

            17 -> next.m(
                (value as List<SourceItem>).map { item ->
                    DisplayItem(item.order, item.id, item.name)
                },
            )

            18 -> next.m((value as Number).toInt() > 0)
            19 -> next.m((value as List<SourceRecord>).map { it.toModel() })
            21 -> next.m(value as CurrentItem? != null)

            23 -> {
                val tag = value as String
                next.m(
                    when {
                        tag.startsWith("ar") -> "ar"
                        tag.startsWith("en") -> "en"
                        else                 -> Locale.getDefault().toLanguageTag()
                    },
                )
            }

            25 -> {
                val albumMap = (value as Map<*, List<*>>)
                    .mapValues { (_, items) -> items.toPersistentList() }
                    .toPersistentMap()
                // Takes the first key in the map's iteration order, or null when the map is empty.
                // A non-Int key throws.
                val firstKey = albumMap.keys.firstOrNull() as Int?
                val model = GroupedSelection(albumMap, firstKey, false)

                next.m(model)
            }

            // Kinds 5 and 26 and every unlisted kind go through `aw3.A`; they differ only in the
            // last `ItemMapper` argument, which is 5, 7 or 8.
            26 -> next.m(aw3.A(value as ad5, ItemMapper(2, null, 7)))
            27 -> {
                val name = value as String
                // Unknown names fall back to `ADDED` instead of throwing.
                next.m(runCatching<ChangeType> { ChangeType.valueOf(name) }.getOrDefault(ChangeType.ADDED))
            }
            else -> next.m(aw3.A(value as ad5, ItemMapper(2, null, 8)))
        }
    }
}
