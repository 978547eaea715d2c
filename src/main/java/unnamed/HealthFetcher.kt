/*
 * Maps a one-byte selector and an input value to a flow built from the LiveViewModel's
 * repositories, then forwards that flow's output into the collector. Each case casts value to the
 * type it expects: a Long id for selectors 0–5, 7 and 9, a ChannelEntity for 6 and 8, and a Pair
 * of id and query for any other selector. When that id or entity is null, the case builds a
 * FlowAdapter around a fixed default instead of querying anything.
 */
package unnamed

// Picks the flow for the latest upstream value and forwards all of its values to the collector
internal suspend fun healthFetcher(
    system: Byte,
    repository: LiveViewModel,
    collector: FlowCollector<Any?>,
    value: Any?
) {
    val flow: Flow<Any?> = when (system) {
        0.toByte() -> {
            // A non-null value that is not a Long makes this cast throw ClassCastException.
            val id = value as Long?
            if (id == null) {
                FlowAdapter(QualityMode.BALANCED, 5)
            } else {
                // Any delegate that is not a SettingsDataStore throws here; case 4 reads the same
                // data with a different last argument (3 instead of 0).
                val settingsData = (repository.settings.store.delegate as SettingsDataStore).data()
                FlowAdapter(IdFilteredFlow(settingsData, id, 0), 6)
            }
        }

        1.toByte() -> {
            val channels = repository.channels
            val id = value as Long?
            if (id == null) {
                FlowAdapter(HealthSummary(2015), 5)
            } else {
                // Once all three sources have emitted, each later emission from any of them
                // produces a new result through ChannelCombiner.
                combine(
                    channels.observeChannel(id),
                    channels.observeDetails(id),
                    repository.preferencesFlow,
                    ChannelCombiner(id, null, 0)
                )
            }
        }

        2.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(false, 5)
            } else {
                StatusFlowMapper(observeStatus(repository.statusSource, id), 0)
            }
        }

        3.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(EmptyHealthRecords.INSTANCE, 5)
            } else {
                // Cases 3 and 5 share this table list and query class, differing only in the last
                // argument (4 versus 5); only case 3 then maps the result.
                val healthFlow = createFlow(
                    repository.healthDao.queries.database,
                    false,
                    arrayOf("channel_health"),
                    ChannelHealthQuery(id, 4)
                )
                HealthFlowMapper(healthFlow, 0)
            }
        }

        4.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(false, 5)
            } else {
                val settingsData = (repository.settings.store.delegate as SettingsDataStore).data()
                IdFilteredFlow(settingsData, id, 3)
            }
        }

        5.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(null, 5)
            } else {
                createFlow(
                    repository.healthDao.queries.database,
                    false,
                    arrayOf("channel_health"),
                    ChannelHealthQuery(id, 5)
                )
            }
        }

        6.toByte() -> {
            val channel = value as ChannelEntity?
            if (channel == null) {
                FlowAdapter(null, 5)
            } else {
                BlockFlow(ChannelLoader(repository, channel, null, 0), 2)
            }
        }

        7.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(EmptyChannelRecords.INSTANCE, 5)
            } else {
                BlockFlow(ChannelTask(repository, id, null, 13), 2)
            }
        }

        8.toByte() -> {
            val channel = value as ChannelEntity?
            if (channel == null) {
                FlowAdapter(null, 5)
            } else {
                val channels = repository.channels
                val flagFlow = channels.flags.observe(channel.id)
                val flagged = ChannelFlagFlow(flagFlow, repository, channel, 0)
                val connectivity = repository.connectivity.observe()
                val loaded = BlockFlow(ChannelLoader(repository, channel, null, 1), 2)
                val stats = ChannelStatsLoader(repository, channel, null, 3)
                // Merges the flag, connectivity, loaded-channel and stats flows; no result appears
                // until each of the four has emitted.
                combine(flagged, connectivity, loaded, BlockFlow(stats, 2), DetailsCombiner(5, null))
            }
        }

        9.toByte() -> {
            val id = value as Long?
            if (id == null) {
                FlowAdapter(false, 5)
            } else {
                repository.channels.flags.observe(id)
            }
        }

        else -> {
            // A null or non-Pair value makes this cast throw, because the target type is not
            // nullable.
            val pair = value as Pair<*, *>
            val id = pair.first as Long?
            val query = pair.second as String?
            if (id == null) {
                // With no id, a PagedData over one static empty page, with no-op UI and hint
                // receivers, takes the place of the pager.
                val emptyPage = FlowAdapter(StaticPageEvent(EmptyPageList.INSTANCE), 5)
                val cachedEvent = CachedEventProvider(20)
                val emptyData = PagedData(
                    emptyPage,
                    PagedData.noopUiReceiver,
                    PagedData.noopHintReceiver,
                    cachedEvent
                )
                FlowAdapter(emptyData, 5)
            } else {
                val channels = repository.channels
                // The query from the pair goes to PageFilter, which is applied to the pages of the
                // live pager for this id.
                transformPages(
                    livePager(channels.remote, channels.local, channels.cache, id, "live"),
                    PageFilter(null, query, channels, id)
                )
            }
        }
    }
    // Suspends until the chosen flow completes or this coroutine is cancelled.
    collector.emitAll(flow)
}
