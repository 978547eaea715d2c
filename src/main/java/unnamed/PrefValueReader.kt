/*
 * Forwards each upstream value to next as one per-profile setting, with variant choosing which.
 * Variants 0 to 7 read a preference whose key is built from profileId and a setting name, falling
 * back to a default when unset. Variant 8 and every other number search a list for the entry with
 * this profileId.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PrefValueReader(
    val next: FlowCollector<Any?>,
    val profileId: Long,
    val variant: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Variants 0 to 7 cast value to PreferencesScope and the rest to List, so a value of the
        // other kind throws ClassCastException.
        when (variant.toInt()) {
            0 -> {
                val str = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "buffer_preset_"))) as String? ?: "BALANCED"
                next.emit(str)
            }

            1 -> {
                val e = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "epg_offset_"))) as Int? ?: 0
                next.emit(e)
            }

            2 -> {
                // Unlike the other preferences, this one has no default, so null is emitted when
                // the key is unset.
                next.emit((value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "epg_url_"))))
            }

            3 -> {
                val e2 = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "hide_dead_"))) as Boolean? ?: false
                next.emit(e2)
            }

            4 -> {
                val e3 = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "number_favorites_"))) as Boolean? ?: false
                next.emit(e3)
            }

            5 -> {
                val e4 = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "seen_languages_"))) as Set<*>? ?: emptySet<Any>()
                next.emit(e4)
            }

            6 -> {
                val str2 = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "series_sort_"))) as String? ?: "ADDED"
                next.emit(str2)
            }

            7 -> {
                val str3 = (value as PreferencesScope).get(PreferenceKey(Strings.concat(profileId, "vod_sort_"))) as String? ?: "ADDED"
                next.emit(str3)
            }

            8 -> {
                // Emits the first ProfileRecord with this profileId, or null when none matches.
                val e5 = (value as List<*>).firstOrNull { (it as ProfileRecord).profileId == profileId }
                next.emit(e5)
            }

            else -> {
                // Any variant outside 0 to 8 lands here and emits the matching entry's isKids, or
                // false when no entry matches.
                val e6 = (value as List<*>).firstOrNull { (it as ProfileFlags).profileId == profileId } as ProfileFlags?
                next.emit(e6?.isKids ?: false)
            }
        }
    }
}
