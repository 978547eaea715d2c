/*
 * Maps parsed M3U entries to records that are stored later. EntryKind decides from the URL alone
 * whether an entry is a movie. M3uMapper builds channels or movies whose ids come from content and
 * not position, and hashes group titles into category ids. EntityMapper turns them into rows, and
 * the copy extensions then add the URL and fold it into the row hash. StreamUrls pulls credentials
 * from a playlist URL and replaces them in stream URLs with placeholders.
 */
package unnamed

import java.util.Locale

/**
 * What PlaylistSyncer.importFile turns each M3U entry (the parser's ParsedChannel) into: live
 * channels and movies with stable ids, their categories, and the rows they are stored as.
 */

/** A live channel of an M3U playlist before it is stored; [id] is the stream id. */
data class M3uChannel(
    val id: Long,
    val number: Int?,
    val name: String,
    val logoUrl: String?,
    val epgChannelId: String?,
    val categoryId: String?,
    val catchupDays: Int,
    val sortOrder: Int,
)

/** M3uMapper.toChannel's result: the channel and its stream URL (credentials masked afterwards). */
data class MappedChannel(val channel: M3uChannel, val url: String)

/** A movie of an M3U playlist (an entry whose URL is a video file or a /movie/ link). */
data class M3uMovie(
    val id: Long,
    val title: String,
    val posterUrl: String?,
    val containerExtension: String?,
    val categoryId: String?,
    val sortOrder: Int,
)

/**
 * Holds the movie and its URL apart, like MappedChannel, so that copy(url) can attach the URL to
 * the row afterwards.
 */
data class ParsedMovie(val movie: M3uMovie, val url: String)

/**
 * Classifies entries by URL shape alone; names and group titles play no part.
 */
object EntryKind {
    private val movieExtensions = setOf("mp4", "mkv", "avi", "mov", "m4v", "wmv", "flv", "webm", "mpg", "mpeg")

    /** Movie links: a /movie/ or /series/ path (Xtream style), or a video file extension. */
    @JvmStatic
    fun isMovie(entry: ParsedChannel): Boolean {
        val path = entry.url.substringBefore('?').substringBefore('#').lowercase(Locale.ROOT)
        if (path.contains("/movie/") || path.contains("/series/")) return true
        // A path without an extension gives null, which is not in the set, so the entry counts as
        // a live channel.
        return extensionOf(path) in movieExtensions
    }

    /**
     * Reads the text after the last dot of the last path segment. The range 1 until length - 1
     * rejects a leading dot (.mp4 gives null) and a trailing dot (film. gives null). a.b.mp4 gives
     * mp4.
     */
    internal fun extensionOf(path: String): String? {
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot in 1 until name.length - 1) name.substring(dot + 1) else null
    }
}

object EntryIds {
    /**
     * The stream id of an M3U entry, a positive 64-bit hash: of tvg-id and name when the entry has
     * a tvg-id (its URL may change without losing favourites and history), else of name and URL.
     * The id does not depend on the entry's position, so reordering a playlist keeps the ids.
     */
    @JvmStatic
    fun stableId(tvgId: String?, name: String, url: String): Long {
        // A blank tvg-id counts as missing. Two entries with the same tvg-id and name pass
        // identical arguments, whatever their URLs.
        val hash = if (!tvgId.isNullOrBlank()) ContentHash.of("tvg", tvgId, name) else ContentHash.of("url", name, url)
        // Masking clears the sign bit and 0 becomes 1, so ids lie in 1..Long.MAX_VALUE. For
        // example, a hash of -5 gives Long.MAX_VALUE - 4, and Long.MIN_VALUE masks to 0 and then
        // gives 1.
        return (hash and Long.MAX_VALUE).let { if (it == 0L) 1L else it }
    }
}

/**
 * categoryId trims and lowercases with Locale.ROOT, so " News" and "NEWS" share an id.
 * Long.toHexString prints a negative hash as 16 unsigned hex digits.
 */
object M3uMapper {
    /** The category id of a group-title: the same name always gives the same id. */
    @JvmStatic
    fun categoryId(name: String): String =
        java.lang.Long.toHexString(ContentHash.of("m3u-group", name.trim().lowercase(Locale.ROOT)))

    /** [index] is the entry's position among the playlist's channels (its sort order). */
    @JvmStatic
    fun toChannel(entry: ParsedChannel, index: Int): MappedChannel {
        // Explicit catchup days win. Otherwise a catchup attribute alone gives 1 day and its
        // absence gives 0. A missing group title leaves the category null.
        val days = entry.catchupDays ?: if (entry.catchup != null) 1 else 0
        val channel = M3uChannel(
            EntryIds.stableId(entry.tvgId, entry.name, entry.url),
            entry.channelNumber,
            entry.name,
            entry.logo,
            entry.tvgId,
            entry.groupTitle?.let(::categoryId),
            days,
            index,
        )
        return MappedChannel(channel, entry.url)
    }

    @JvmStatic
    fun toMovie(entry: ParsedChannel, index: Int): ParsedMovie {
        // The container extension falls back to mp4. For example, /movie/123 has no dot in 123, so
        // extensionOf returns null and the movie is stored as mp4.
        val path = entry.url.substringBefore('?').lowercase(Locale.ROOT)
        val movie = M3uMovie(
            EntryIds.stableId(entry.tvgId, entry.name, entry.url),
            entry.name,
            entry.logo,
            EntryKind.extensionOf(path) ?: "mp4",
            entry.groupTitle?.let(::categoryId),
            index,
        )
        return ParsedMovie(movie, entry.url)
    }
}

/**
 * Channel rows get hasCatchUp = catchupDays > 0, and addedAt, url and deletedAt are left null. The
 * hash covers only the mapped channel, not its URL.
 */
object EntityMapper {
    /** The row without its URL; PlaylistSyncer adds it with [copy] (which folds it into the hash). */
    @JvmStatic
    fun toChannelEntity(channel: M3uChannel, playlistId: Long) = ChannelEntity(
        playlistId, channel.id, channel.number, channel.name, channel.logoUrl, channel.epgChannelId,
        channel.categoryId, channel.catchupDays > 0, channel.catchupDays, null, channel.sortOrder,
        ContentHash.of(channel), null, null,
    )

    /**
     * Rating, year and addedAt are passed as null, and the fields after hash are not passed at
     * all.
     */
    @JvmStatic
    fun toMovieEntity(movie: M3uMovie, playlistId: Long) = VodMovieEntity(
        playlistId, movie.id, movie.title, movie.posterUrl, movie.containerExtension, null, null, null,
        movie.categoryId, movie.sortOrder, ContentHash.of(movie),
    )

    @JvmStatic
    fun toCategoryEntity(category: Category, playlistId: Long, type: String) = category.toCategoryEntity(playlistId, type)
}

/**
 * The channel with its stream URL. The stored hash then covers the URL too, the way PlaylistSyncer
 * compares it (ContentHash.of(channel) xor ContentHash.of("m3u-url", url)), so a URL-only change is
 * written.
 */
fun ChannelEntity.copy(url: String): ChannelEntity = ChannelEntity(
    playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays,
    addedAt, sortOrder, hash xor ContentHash.of("m3u-url", url), url, deletedAt,
)

/** The movie with its stream URL; the hash covers the URL as for channels. */
fun VodMovieEntity.copy(url: String): VodMovieEntity = VodMovieEntity(
    playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId,
    sortOrder, hash xor ContentHash.of("m3u-url", url), url, plot, cast, genre, trailerYoutube,
    backdropUrl, detailsFetchedAt, deletedAt,
)

/**
 * The credentials of an M3U playlist URL and their placeholders in its stream URLs: stored URLs
 * carry {m3u-user}, {m3u-password} and {m3u-token} (TokenPlaceholderMapper) so the secrets are
 * kept only with the playlist.
 */
object StreamUrls {
    /** username/user, password/pass and token from the query; else user and password from an Xtream-style path. */
    @JvmStatic
    fun parseCredentials(url: String): Credentials {
        // An empty string means nothing was found, so the first non-empty match for each key is
        // the one kept.
        var user = ""
        var password = ""
        var token = ""
        // The scheme test ignores case. Any other scheme returns three empty strings.
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            // Without a query this splits one empty component. Its value is empty, so it is
            // skipped.
            for (component in url.substringAfter('?', "").split('&')) {
                // Keys are trimmed and lowercased, so User= matches. Values are kept raw and not
                // percent-decoded.
                val key = component.substringBefore('=').trim().lowercase(Locale.ROOT)
                // A component without = gets an empty value and is skipped. token=a=b yields the
                // value a=b.
                val value = component.substringAfter('=', "")
                if (value.isEmpty()) continue
                when (key) {
                    "username", "user" -> if (user.isEmpty()) user = value
                    "pass", "password" -> if (password.isEmpty()) password = value
                    "token" -> if (token.isEmpty()) token = value
                }
            }
            // The host counts as the first segment, and empty segments from doubled slashes are
            // dropped.
            val segments = url.substringBefore('?').substringAfter("://").split('/').filter { it.isNotEmpty() }
            if (segments.size >= 4) {
                if (user.isEmpty()) user = segments[segments.lastIndex - 2]
                if (password.isEmpty()) password = segments[segments.lastIndex - 1]
            }
        }
        return Credentials(user, password, token)
    }

    /** Replaces the credentials in the path segments and query values of [url] by placeholders. */
    @JvmStatic
    fun applyCredentials(url: String, credentials: Credentials): String {
        // When no credential is known, the URL is returned unchanged.
        if (credentials.user.isEmpty() && credentials.password.isEmpty() && credentials.token.isEmpty()) return url
        val scheme = url.indexOf("://")
        if (scheme < 0) return url
        val slash = url.indexOf('/', scheme + 3)
        if (slash < 0) return url
        // The scheme, host and port are never masked; only the path and the query are.
        val base = url.substring(0, slash)
        val rest = url.substring(slash)
        val path = rest.substringBefore('?')
        val pathMapper = TokenPlaceholderMapper(credentials, 1)
        // Each segment goes to the mapper on its own. The leading empty element of /live/u/p keeps
        // the leading slash when the segments are joined back.
        val maskedPath = path.split('/').joinToString("/") { pathMapper.replaceTokens(it) as String }
        // Without a query, no question mark is appended.
        if (!rest.contains('?')) return base + maskedPath
        val queryMapper = TokenPlaceholderMapper(credentials, 0)
        // Each whole key=value component goes to the query mapper, and the components are rejoined
        // in their original order.
        val maskedQuery = rest.substringAfter('?').split('&').joinToString("&") { queryMapper.replaceTokens(it) as String }
        return "$base$maskedPath?$maskedQuery"
    }
}

/** PlaylistSyncer's name for the stored-hash index of one kind. */
typealias ChannelIndex<K> = HashIndex<K>
