/*
 * Turns one decoded JSON element into a live channel, a movie or a series record, chosen by the
 * byte kind fixed at construction, and appends it to the list held in the shared sink. The shared
 * counter supplies each accepted record's position and is raised only after a successful append.
 * Rejected elements therefore consume no position and leave the sink unchanged. The function is
 * meant to be invoked once per element of a list, with sink.value already holding an ArrayList.
 * Each call returns a Boolean telling whether a record was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class StreamItemParser implements ObjectFunction {
    public final byte kind;
    public final IntHolder counter;
    public final ObjectHolder sink;

    /**
     * The constructor takes kind last, unlike the field order. Callers creating several parsers
     * that share one counter and one sink make them all write into the same list with one
     * continuous position sequence.
     */
    public StreamItemParser(final IntHolder counter, final ObjectHolder sink, final byte kind) {
        this.kind = kind;
        this.counter = counter;
        this.sink = sink;
    }

    // kind 0 parses live channels, 1 movies, anything else series.
    @Override
    public final Object invoke(Object obj) {
        final byte kind = this.kind;
        Object added = null;
        final ObjectHolder sink = this.sink;
        final IntHolder counter = this.counter;
        switch (kind) {
            case 0: {
                final JsonValue element = (JsonValue) obj;
                Set keys = ParserDefaults.keys;
                // The position is read before parsing. Example: for elements [valid, non-object,
                // valid], the two records get positions 0 and 1, because the middle element never
                // raises the counter.
                final int position = counter.value;
                JsonMap map;
                // Any element that is not a JSON object, including null, leaves map null and is
                // rejected without touching the sink.
                if (element instanceof JsonMap) {
                    map = (JsonMap) element;
                } else {
                    map = null;
                }
                LiveStream stream;
                if (map != null) {
                    // A stream_id that is missing, not convertible to a long, zero or negative
                    // rejects the whole element. For example, 0 and -5 both give a null record.
                    Long id = JsonValues.asLong((JsonValue) map.get("stream_id"));
                    if (id != null) {
                        if (id.longValue() <= 0L) {
                            id = null;
                        }
                        if (id != null) {
                            final long streamId = id;
                            // If category_id is absent, the first entry of a category_ids list is
                            // used instead. If category_ids is not a list or is empty, the
                            // category ends up null.
                            String categoryId = JsonValues.asString((JsonValue) map.get("category_id"));
                            if (categoryId == null) {
                                Object categoryIds = map.get("category_ids");
                                JsonList list;
                                if (categoryIds instanceof JsonList) {
                                    list = (JsonList) categoryIds;
                                } else {
                                    list = null;
                                }
                                categoryId = JsonValues.asString(list != null ? (JsonValue) ChunkUtil.firstOrNull(list) : null);
                            }
                            final String icon = JsonValues.asString((JsonValue) map.get("stream_icon"));
                            String trim;
                            // The icon is trimmed here but only kept if UrlAllowList.isAllowed
                            // accepts it further down; otherwise the stored icon is null.
                            if (icon != null) {
                                trim = StringSplitter.trim(icon).toString();
                            } else {
                                trim = null;
                            }
                            final Integer num = JsonValues.asInt((JsonValue) map.get("num"));
                            // A channel number of zero or below is stored as null rather than as
                            // the raw value.
                            final Integer number = num != null && num.intValue() > 0 ? num : null;
                            ArrayList items = TextLimiter.items;
                            final String name = TextLimiter.limit(200, JsonValues.asString((JsonValue) map.get("name")));
                            // With no usable name, the title comes from SqlBuilderFactory.prefixed
                            // applied to the id and "#", so a record never lacks a title.
                            final String title = name == null ? SqlBuilderFactory.prefixed(streamId, "#") : name;
                            final String iconUrl = trim != null && UrlAllowList.isAllowed(trim) ? trim : null;
                            final String epgChannelId = TextLimiter.limit(128, JsonValues.asString((JsonValue) map.get("epg_channel_id")));
                            final String category = TextLimiter.limit(128, categoryId);
                            final Boolean archive = JsonValues.asBoolean((JsonValue) map.get("tv_archive"));
                            // A missing or non-boolean tv_archive counts as false.
                            final boolean hasArchive = archive != null ? archive.booleanValue() : false;
                            final Integer archiveDuration = JsonValues.asInt((JsonValue) map.get("tv_archive_duration"));
                            // The archive length is passed through MathUtil.clamp with bounds 0
                            // and 365, and an absent value becomes 0.
                            final int archiveDays = archiveDuration != null ? MathUtil.clamp(archiveDuration.intValue(), 0, 365) : 0;
                            final Long addedAt = JsonValues.asLong((JsonValue) map.get("added"));
                            final JsonValue typeValue = (JsonValue) map.get("stream_type");
                            String typeText;
                            String trimmedType;
                            String streamType;
                            // The stream type is trimmed and lowercased with Locale.ROOT, so the
                            // match against "radio_streams" does not depend on the device's
                            // default locale. Any step yielding null leaves the type null, and the
                            // item is then not marked as radio.
                            if (typeValue != null && (typeText = JsonValues.asString(typeValue)) != null
                                    && (trimmedType = StringSplitter.trim(typeText).toString()) != null) {
                                streamType = trimmedType.toLowerCase(Locale.ROOT);
                            } else {
                                streamType = null;
                            }
                            final boolean isRadio = ObfuscatedStateHelpers.safeEquals(streamType, "radio_streams");
                            stream = new LiveStream(streamId, number, title, iconUrl, epgChannelId, category, hasArchive, archiveDays, addedAt, position, isRadio);
                        } else {
                            stream = null;
                        }
                    } else {
                        stream = null;
                    }
                } else {
                    stream = null;
                }
                // Only a built record is appended and counted, which keeps the counter equal to
                // the number of records this parser family has added.
                if (stream != null) {
                    ((ArrayList) sink.value).add(stream);
                    ++counter.value;
                    added = stream;
                }
                // The boolean is boxed to an Object, as the ObjectFunction signature requires.
                return added != null;
            }
            // Movies follow the same id, category, icon and title rules as channels, and add a
            // container, a rating and a year.
            case 1: {
                final JsonValue element = (JsonValue) obj;
                Set keys = ParserDefaults.keys;
                final int position = counter.value;
                JsonMap map;
                if (element instanceof JsonMap) {
                    map = (JsonMap) element;
                } else {
                    map = null;
                }
                VodStream vod;
                if (map != null) {
                    Long id = JsonValues.asLong((JsonValue) map.get("stream_id"));
                    if (id != null) {
                        if (id.longValue() <= 0L) {
                            id = null;
                        }
                        if (id != null) {
                            final long streamId = id;
                            String categoryId = JsonValues.asString((JsonValue) map.get("category_id"));
                            if (categoryId == null) {
                                Object categoryIds = map.get("category_ids");
                                JsonList list;
                                if (categoryIds instanceof JsonList) {
                                    list = (JsonList) categoryIds;
                                } else {
                                    list = null;
                                }
                                categoryId = JsonValues.asString(list != null ? (JsonValue) ChunkUtil.firstOrNull(list) : null);
                            }
                            final String icon = JsonValues.asString((JsonValue) map.get("stream_icon"));
                            String trim;
                            if (icon != null) {
                                trim = StringSplitter.trim(icon).toString();
                            } else {
                                trim = null;
                            }
                            ArrayList items = TextLimiter.items;
                            final String name = TextLimiter.limit(200, JsonValues.asString((JsonValue) map.get("name")));
                            final String title = name == null ? SqlBuilderFactory.prefixed(streamId, "#") : name;
                            final String iconUrl = trim != null && UrlAllowList.isAllowed(trim) ? trim : null;
                            // A container_extension that is absent, or that is null or empty after
                            // lowercasing and StringSplitter.trimChar with '.', falls back to
                            // "mp4"; every path below assigns a non-null container.
                            final String extension = TextLimiter.limit(16, JsonValues.asString((JsonValue) map.get("container_extension")));
                            String container;
                            if (extension != null) {
                                final String lowerCase = extension.toLowerCase(Locale.ROOT);
                                container = StringSplitter.trimChar(lowerCase, '.');
                                if (container != null) {
                                    if (container.length() <= 0) {
                                        container = null;
                                    }
                                    if (container == null) {
                                        container = "mp4";
                                    }
                                } else {
                                    container = "mp4";
                                }
                            } else {
                                container = "mp4";
                            }
                            final JsonValue ratingValue = (JsonValue) map.get("rating");
                            // The raw rating and rating_5based are each optional;
                            // RatingUtil.resolve receives both, possibly null, and its result is
                            // stored as is.
                            final Double rating = ratingValue != null ? JsonValues.asDouble(ratingValue) : null;
                            final JsonValue rating5Value = (JsonValue) map.get("rating_5based");
                            final Double resolvedRating = RatingUtil.resolve(rating, rating5Value != null ? JsonValues.asDouble(rating5Value) : null);
                            final JsonValue yearValue = (JsonValue) map.get("year");
                            final Integer year = yearValue != null ? JsonValues.asInt(yearValue) : null;
                            final Long addedAt = JsonValues.asLong((JsonValue) map.get("added"));
                            final String category = TextLimiter.limit(128, categoryId);
                            // VodStream takes position first, unlike the other two record types,
                            // so argument order matters when editing this call.
                            vod = new VodStream(position, streamId, resolvedRating, year, addedAt, title, iconUrl, container, category);
                        } else {
                            vod = null;
                        }
                    } else {
                        vod = null;
                    }
                } else {
                    vod = null;
                }
                if (vod != null) {
                    ((ArrayList) sink.value).add(vod);
                    ++counter.value;
                    added = vod;
                }
                return added != null;
            }
            // Every kind other than 0 and 1 lands here, and it keys records on series_id instead
            // of stream_id, with the same rejection rule for missing or non-positive ids.
            default: {
                final JsonValue element = (JsonValue) obj;
                Set keys = ParserDefaults.keys;
                final int position = counter.value;
                JsonMap map;
                if (element instanceof JsonMap) {
                    map = (JsonMap) element;
                } else {
                    map = null;
                }
                SeriesItem series;
                if (map != null) {
                    Long id = JsonValues.asLong((JsonValue) map.get("series_id"));
                    if (id != null) {
                        if (id.longValue() <= 0L) {
                            id = null;
                        }
                        if (id != null) {
                            final long seriesId = id;
                            String categoryId = JsonValues.asString((JsonValue) map.get("category_id"));
                            if (categoryId == null) {
                                Object categoryIds = map.get("category_ids");
                                JsonList list;
                                if (categoryIds instanceof JsonList) {
                                    list = (JsonList) categoryIds;
                                } else {
                                    list = null;
                                }
                                categoryId = JsonValues.asString(list != null ? (JsonValue) ChunkUtil.firstOrNull(list) : null);
                            }
                            final JsonValue coverValue = (JsonValue) map.get("cover");
                            String imageUrl;
                            // Prefer a non-empty cover, otherwise fall back to the stream icon.
                            cover: {
                                // A cover that is missing, non-string or blank after trimming
                                // falls through to stream_icon. The fallback icon is not checked
                                // for emptiness; only the allow-list check on the next URL step
                                // filters it.
                                if (coverValue != null) {
                                    final String coverText = JsonValues.asString(coverValue);
                                    if (coverText != null) {
                                        imageUrl = StringSplitter.trim(coverText).toString();
                                        if (imageUrl != null) {
                                            if (imageUrl.length() <= 0) {
                                                imageUrl = null;
                                            }
                                            if (imageUrl != null) {
                                                break cover;
                                            }
                                        }
                                    }
                                }
                                final JsonValue iconValue = (JsonValue) map.get("stream_icon");
                                String iconText;
                                if (iconValue != null && (iconText = JsonValues.asString(iconValue)) != null) {
                                    imageUrl = StringSplitter.trim(iconText).toString();
                                } else {
                                    imageUrl = null;
                                }
                            }
                            ArrayList items = TextLimiter.items;
                            final String name = TextLimiter.limit(200, JsonValues.asString((JsonValue) map.get("name")));
                            final String title = name == null ? SqlBuilderFactory.prefixed(seriesId, "#") : name;
                            // The allow-list check applies to whichever image won, cover or icon,
                            // so a rejected cover does not retry the icon.
                            final String coverUrl = imageUrl != null && UrlAllowList.isAllowed(imageUrl) ? imageUrl : null;
                            final JsonValue ratingValue = (JsonValue) map.get("rating");
                            final Double rating = ratingValue != null ? JsonValues.asDouble(ratingValue) : null;
                            final JsonValue rating5Value = (JsonValue) map.get("rating_5based");
                            final Double resolvedRating = RatingUtil.resolve(rating, rating5Value != null ? JsonValues.asDouble(rating5Value) : null);
                            final JsonValue yearValue = (JsonValue) map.get("year");
                            Integer year;
                            // The assignment inside the condition sets year whenever year converts
                            // to an integer; only a missing or non-integer year triggers the
                            // fallback. Example: a releaseDate of "2019-05-01" hands its first
                            // four characters to StringCompat.parseIntOrNull with radix 10, and
                            // text that does not parse leaves year null.
                            if (yearValue == null || (year = JsonValues.asInt(yearValue)) == null) {
                                // Fall back to the first four characters of the release date.
                                final JsonValue releaseValue = (JsonValue) map.get("releaseDate");
                                if (releaseValue != null) {
                                    final String releaseDate = JsonValues.asString(releaseValue);
                                    if (releaseDate != null) {
                                        year = StringCompat.parseIntOrNull(10, StringSplitter.takeFirst(4, releaseDate));
                                    } else {
                                        year = null;
                                    }
                                } else {
                                    year = null;
                                }
                            }
                            final String category = TextLimiter.limit(128, categoryId);
                            // SeriesItem receives position last; the category is passed through
                            // TextLimiter.limit with 128, as for the other record types.
                            series = new SeriesItem(seriesId, title, coverUrl, resolvedRating, year, category, position);
                        } else {
                            series = null;
                        }
                    } else {
                        series = null;
                    }
                } else {
                    series = null;
                }
                // Same append-and-count step as the other kinds, so all three share one position
                // sequence when they share a counter.
                if (series != null) {
                    ((ArrayList) sink.value).add(series);
                    ++counter.value;
                    added = series;
                }
                return added != null;
            }
        }
    }
}
