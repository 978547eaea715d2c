/*
 * Reshapes each upstream value into the form the downstream collector expects, using the branch
 * picked by caseId, which is fixed when the collector is built. Most branches read one typed
 * setting from a ResponseCall and put a default in place when the read yields null. The other
 * branches filter strings, remove duplicate operations, map a health row to a status, or rebuild a
 * ContentBinding's stream. Every numbered branch forwards exactly one value to delegate; the
 * fallback branch can forward nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms each upstream value according to [caseId] and forwards the result to [delegate].
 */
@Suppress("UNCHECKED_CAST")
internal class SettingsStateMachine(private val delegate: FlowCollector<Any?>, private val caseId: Byte) : FlowCollector<Any?> {
  /**
   * Each branch casts p0 to the type it needs without checking first, so a value of the wrong type
   * throws ClassCastException and nothing is emitted.
   */
  override suspend fun emit(p0: Any?) {
    @Suppress("UNCHECKED_CAST")
    when(caseId) {
      0 -> {
        p0 as List<String>
        // isBlank drops empty and whitespace-only entries, so ["a", " ", ""] becomes ["a"].
        val e0: List<String> = p0.filterNot { it.isBlank() }
        delegate.emit(value = e0)
      }
      1 -> {
        // The Elvis default applies only when get yields null, so a stored false still comes
        // through as false rather than true.
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.AUTO_PLAY_NEXT)
        delegate.emit(value = e0 ?: true)
      }
      2 -> {
        val e0: Int? = (p0 as ResponseCall).get<Int>(key = SettingsRepository.SEEK_STEP_SEC)
        delegate.emit(value = e0 ?: 10)
      }
      3 -> {
        val e0: Int? = (p0 as ResponseCall).get<Int>(key = SettingsRepository.AUDIO_DELAY_MS)
        delegate.emit(value = e0 ?: 0)
      }
      4 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.AUDIO_LANGUAGE)
        // Unlike most branches, this one has no default, so downstream must accept a null
        // language.
        delegate.emit(value = e0)
      }
      5 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.SUBTITLE_LANGUAGE)
        delegate.emit(value = e0)
      }
      6 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.ASPECT_RATIO)
        delegate.emit(value = e0 ?: "FIT")
      }
      7 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.THEME_ID)
        delegate.emit(value = e0 ?: "default")
      }
      8 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.SHOW_CLOCK)
        delegate.emit(value = e0 ?: true)
      }
      9 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.APP_LANGUAGE)
        delegate.emit(value = e0 ?: "system")
      }
      10 -> {
        val e0: Long? = (p0 as ResponseCall).get<Long>(key = SettingsRepository.REFRESH_HOURS)
        // The default is a Long literal so the emitted type matches a stored Long.
        delegate.emit(value = e0 ?: 12L)
      }
      11 -> {
        val e0: Long? = (p0 as ResponseCall).get<Long>(key = SettingsRepository.ACTIVE_PROFILE_ID)
        // A null here passes through unchanged and is never replaced by a default id.
        delegate.emit(value = e0)
      }
      12 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.PROFILES_MIGRATED)
        delegate.emit(value = e0 ?: false)
      }
      13 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.PIN_HASH)
        delegate.emit(value = e0)
      }
      14 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.BACK_TOGGLES_LAST_CHANNEL)
        delegate.emit(value = e0 ?: false)
      }
      15 -> {
        val e0: String? = (p0 as ResponseCall).get<String>(key = SettingsRepository.PIN_SALT)
        delegate.emit(value = e0)
      }
      16 -> {
        val e0: Int? = (p0 as ResponseCall).get<Int>(key = SettingsRepository.PIN_FAILURES)
        delegate.emit(value = e0 ?: 0)
      }
      17 -> {
        val e0: Long? = (p0 as ResponseCall).get<Long>(key = SettingsRepository.PIN_LOCKED_UNTIL)
        // A missing value becomes 0L, the same result as a stored zero.
        delegate.emit(value = e0 ?: 0L)
      }
      18 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.HIDE_ACCOUNT_INFO)
        delegate.emit(value = e0 ?: false)
      }
      19 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.EXTERNAL_PLAYER)
        delegate.emit(value = e0 ?: false)
      }
      20 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.ADB_REMINDER_SHOWN)
        delegate.emit(value = e0 ?: false)
      }
      21 -> {
        p0 as ResponseCall
        val e0: Boolean? = p0.get<Boolean>(key = SettingsRepository.BACK_OPENS_MINI_PLAYER)
        // Fall back to the older setting only when the newer one has never been stored
        val e2: Boolean? = e0 ?: (p0.get<Boolean>(key = SettingsRepository.KEEP_MINI_PLAYER) == true)
        // e2 is never null: if neither key is stored, the fallback gives false, and if only the
        // older key holds true, the result is true.
        delegate.emit(value = e2)
      }
      22 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.INSTANT_ZAP)
        delegate.emit(value = e0 ?: false)
      }
      23 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.PREFER_BEST_VERSION)
        delegate.emit(value = e0 ?: false)
      }
      24 -> {
        val e0: Boolean? = (p0 as ResponseCall).get<Boolean>(key = SettingsRepository.VOD_CONNECTION_RECYCLING)
        delegate.emit(value = e0 ?: false)
      }
      25 -> {
        val e0: Long? = (p0 as ResponseCall).get<Long>(key = SettingsRepository.VOD_RECYCLE_SLOW_WINDOW_MS)
        delegate.emit(value = e0 ?: 10_000L)
      }
      26 -> {
        p0 as ContentBinding
        // Wrap the shared downstream flow with start and completion hooks and rebuild the stream around it
        val started = ActionFlow(p0.cache.downstream, BindingTask(7, null, p0))
        // The guarded flow, not the raw downstream, goes into the new PageStream, so the finalizer
        // hook wraps every collection of it.
        val guarded = GuardedFlow(started, BindingFinalizer(p0, null), 0)
        val source = p0.source
        // The UI and hint receivers come from the binding's existing source, so the new stream
        // keeps those channels.
        val e0 = PageStream(guarded, source.uiReceiver, source.hintReceiver, BindingSupplier(p0, 5))
        delegate.emit(value = e0)
      }
      27 -> {
        p0 as List<Operation<*>>
        // toSet removes duplicates by equality and keeps first-seen order, so [a, b, a] becomes
        // {a, b}.
        val e0: Set<Any> = p0.toSet()
        delegate.emit(value = e0)
      }
      28 -> {
        p0 as ChannelHealthEntity?
        val e0: StatusEnum = p0?.status?.let { status ->
          when (status) {
            "OK" -> StatusEnum.OK
            "DEAD" -> StatusEnum.DEAD
            else -> StatusEnum.UNKNOWN
          }
        } ?: StatusEnum.UNKNOWN
        // A null entity, a null status, or any string other than an exact, case-sensitive "OK" or
        // "DEAD" all become UNKNOWN.
        delegate.emit(value = e0)
      }
      else -> {
        // Any caseId not matched above lands here, including negative bytes.
        p0 as Item<Any>
        // A null value is skipped, so this branch can end without emitting anything downstream.
        p0.value?.let { it ->
          delegate.emit(value = it)
        }
      }
    }
  }
}
