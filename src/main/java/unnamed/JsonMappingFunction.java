/*
 * Implements a one-argument function whose behaviour is fixed by the mode byte and whose output
 * goes into the result field of a shared FileRef rather than into the return value. Modes 0 to 4
 * act as node visitors: they record or collect a matching node and return a Boolean or a
 * TraversalResult to the walk that calls them. Mode 5 maps a movie JSON object to MovieInfo, mode
 * 6 maps a series object to SeriesInfo with its episodes, and any other mode maps an epg_listings
 * array to a sorted list of EpgProgram. Modes 5 and 6 store null when the input has no usable
 * object, and the EPG mode stores the shared empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JsonMappingFunction implements Lambda1 {
    /**
     * mode picks the branch in invoke and target receives the results; both are final, so one
     * instance serves one purpose and writes into one FileRef.
     */
    public JsonMappingFunction(FileRef fileRef, byte r1)
    {
        mode = r1;
        target = fileRef;
    }

    @Override
    public final Object invoke(Object object)
    {
        // The fields are read once into locals; year and parsed start as null, so a parsing branch
        // that finds nothing still stores null.
        byte mode = this.mode;
        List emptyList = EmptyListHolder.EMPTY;
        Integer year = null;
        Object parsed = null;
        FileRef target = this.target;
        switch (mode) {
            case 0:
                // Mode 0 records whatever node it receives and returns TRUE each time, so after a
                // full walk target.result holds the last node visited.
                target.result = (FocusNode) object;
                return Boolean.TRUE;
            case 1: {
                ResponseEvent responseEvent = (ResponseEvent) object;
                Boolean proceed = Boolean.TRUE;
                // Mode 1 records an event only when its name equals "waiting", returning FALSE
                // just then; any other event leaves target.result untouched and returns TRUE.
                if (ObfuscatedStateHelpers.safeEquals(responseEvent.getName(), "waiting")) {
                    target.result = responseEvent;
                    proceed = Boolean.FALSE;
                }
                return proceed;
            }
            case 2: {
                PopRequest popRequest = (PopRequest) object;
                Object current = target.result;
                // Only the first PopRequest with pendingPop set is kept: once target.result is
                // non-null, later matches are ignored. TRUE is returned in every case.
                if (current == null && popRequest.pendingPop) {
                    target.result = popRequest;
                }
                return Boolean.TRUE;
            }
            case 3: {
                ListingNode listingNode = (ListingNode) object;

                // A node matches when its owner is attached; the match is stored and FALSE
                // returned. Unattached nodes return TRUE and leave the result as it was.
                if (((BaseModifierNode) listingNode).owner.isAttached) {
                    target.result = listingNode;
                    return Boolean.FALSE;
                }

                return Boolean.TRUE;
            }
            case 4: {
                ListingNode listingNode = (ListingNode) object;
                PrefetchScheduler scheduler = ((ListingNodeImpl) listingNode).scheduler;
                // target.result doubles as the accumulator. On the first call it is null, so a
                // one-element list is created; later calls append to that same list. Storing the
                // list back each time covers the first-call case, and a non-null result that is
                // not a List makes the cast fail.
                List collection = (List) target.result;
                if (collection != null) {
                    collection.add(scheduler);
                } else {
                    collection = ObfuscatedStateHelpers.newArrayListOf(new PrefetchScheduler[]{scheduler});
                }

                target.result = collection;
                // Every listing node in this mode returns this same constant to the walker,
                // whether or not the list was just created.
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
            case 5: {
                // Mode 5 turns a movie object into MovieInfo. Input that is not a JsonMap, or that
                // has no JsonMap under "info", leaves parsed null; any info object yields a
                // MovieInfo, even when every field inside it is missing.
                JsonValue jsonElement = (JsonValue) object;
                Set ignoredKeys = ParserUtils.IGNORED_KEYS;
                JsonMap jsonObject = jsonElement instanceof JsonMap ? (JsonMap) jsonElement : null;
                if (jsonObject != null) {
                    Object infoElement = jsonObject.get("info");
                    JsonMap info = infoElement instanceof JsonMap ? (JsonMap) infoElement : null;
                    if (info != null) {
                        ArrayList limits = TextLimits.ENTRIES;
                        JsonValue plotElement = (JsonValue) info.get("plot");
                        // Each text field passes through TextLimits.limit with its own cap: 4000
                        // characters for plot and cast, 128 for genre. A missing key gives a null
                        // string, which limit receives as is.
                        String plot = TextLimits.limit(4000, plotElement != null ? JsonValues.asString(plotElement) : null);
                        JsonValue castElement = (JsonValue) info.get("cast");
                        String cast = TextLimits.limit(4000, castElement != null ? JsonValues.asString(castElement) : null);
                        JsonValue genreElement = (JsonValue) info.get("genre");
                        String genre = TextLimits.limit(128, genreElement != null ? JsonValues.asString(genreElement) : null);
                        JsonValue trailerElement = (JsonValue) info.get("youtube_trailer");
                        String trailerText;
                        String trailer;
                        // The trailer is kept only if trimming leaves at least one character. A
                        // missing key, a null from asString, or text that is only whitespace such
                        // as "  " all end as null.
                        if (trailerElement == null || (trailerText = JsonValues.asString(trailerElement)) == null
                                || (trailer = TextOps.trim(trailerText).toString()) == null || trailer.length() <= 0) {
                            trailer = null;
                        }
                        String backdrop = ParserUtils.backdrop((JsonValue) info.get("backdrop_path"));
                        // The image comes from backdrop_path and falls back to movie_image only
                        // when ParserUtils.backdrop returns null for the first.
                        String image = backdrop == null ? ParserUtils.backdrop((JsonValue) info.get("movie_image")) : backdrop;
                        JsonValue ratingElement = (JsonValue) info.get("rating");
                        Double rating = ratingElement != null ? JsonValues.asDouble(ratingElement) : null;
                        JsonValue rating5Element = (JsonValue) info.get("rating_5based");
                        // firstNonNull prefers rating and uses rating_5based only when rating is
                        // absent or asDouble returns null for it; with both missing, the rating
                        // stays null.
                        Double combinedRating = NumberHelpers.firstNonNull(rating,
                                rating5Element != null ? JsonValues.asDouble(rating5Element) : null);
                        JsonValue releaseElement = (JsonValue) info.get("releasedate");
                        String releaseText;
                        String yearText;
                        // The year is the first four characters of releasedate, else of
                        // release_date, else the whole year value. For example, "2019-05-01" gives
                        // "2019", which is parsed in base 10 to 2019. A key counts only when
                        // asString returns non-null for it, so a releasedate that is not text
                        // falls through to release_date.
                        if (releaseElement != null && (releaseText = JsonValues.asString(releaseElement)) != null) {
                            yearText = TextOps.take(4, releaseText);
                        } else {
                            JsonValue releaseDateElement = (JsonValue) info.get("release_date");
                            String releaseDateText;
                            if (releaseDateElement != null && (releaseDateText = JsonValues.asString(releaseDateElement)) != null) {
                                yearText = TextOps.take(4, releaseDateText);
                            } else {
                                JsonValue yearElement = (JsonValue) info.get("year");
                                if (yearElement != null) {
                                    yearText = JsonValues.asString(yearElement);
                                } else {
                                    yearText = null;
                                }
                            }
                        }
                        if (yearText != null) {
                            // With no source key giving text, year stays null and MovieInfo
                            // receives null for it.
                            year = StringCompat.toIntWithRadix(10, yearText);
                            parsed = year;
                        }
                        parsed = new MovieInfo(plot, cast, genre, trailer, image, combinedRating, year);
                    }
                }

                // This runs even when parsing failed, so an earlier value on the same FileRef is
                // replaced by null.
                target.result = parsed;
                return Boolean.TRUE;
            }
            case 6: {
                // Mode 6 builds SeriesInfo: show details from "info", then episodes from "seasons"
                // or "episodes". Unlike mode 5, a missing or non-object info does not stop
                // parsing; each detail field is simply null.
                JsonValue jsonElement = (JsonValue) object;
                Set ignoredKeys = ParserUtils.IGNORED_KEYS;
                JsonMap jsonObject = jsonElement instanceof JsonMap ? (JsonMap) jsonElement : null;
                if (jsonObject != null) {
                    Object infoElement = jsonObject.get("info");
                    JsonMap info = infoElement instanceof JsonMap ? (JsonMap) infoElement : null;
                    ArrayList limits = TextLimits.ENTRIES;
                    JsonValue plotElement;
                    String plotText;
                    if (info != null && (plotElement = (JsonValue) info.get("plot")) != null) {
                        plotText = JsonValues.asString(plotElement);
                    } else {
                        plotText = null;
                    }
                    // The caps match mode 5: 4000 characters for plot and cast, 128 for genre.
                    String plot = TextLimits.limit(4000, plotText);
                    JsonValue castElement;
                    String castText;
                    if (info != null && (castElement = (JsonValue) info.get("cast")) != null) {
                        castText = JsonValues.asString(castElement);
                    } else {
                        castText = null;
                    }
                    String cast = TextLimits.limit(4000, castText);
                    JsonValue genreElement;
                    String genreText;
                    if (info != null && (genreElement = (JsonValue) info.get("genre")) != null) {
                        genreText = JsonValues.asString(genreElement);
                    } else {
                        genreText = null;
                    }
                    String genre = TextLimits.limit(128, genreText);
                    JsonValue trailerElement;
                    String trailerText;
                    String trailer;
                    // The trailer follows the mode 5 rules, with a null check on info first.
                    if (info == null || (trailerElement = (JsonValue) info.get("youtube_trailer")) == null
                            || (trailerText = JsonValues.asString(trailerElement)) == null
                            || (trailer = TextOps.trim(trailerText).toString()) == null || trailer.length() <= 0) {
                        trailer = null;
                    }
                    String backdrop = ParserUtils.backdrop(info != null ? (JsonValue) info.get("backdrop_path") : null);
                    String image = backdrop == null
                            ? ParserUtils.backdrop(info != null ? (JsonValue) info.get("movie_image") : null)
                            : backdrop;
                    // ShowDetails carries no rating or year, unlike MovieInfo in mode 5.
                    ShowDetails showDetails = new ShowDetails(plot, cast, genre, trailer, image);
                    // Every path below appends to mappedEpisodes, and its current size is passed
                    // to buildEpisode as the position of the next episode.
                    ArrayList mappedEpisodes = new ArrayList<>();
                    JsonValue seasonsElement = (JsonValue) jsonObject.get("seasons");
                    // When "seasons" is absent, "episodes" is used in its place. With neither key,
                    // the series gets the shared empty list and no episode parsing happens.
                    if (seasonsElement == null && (seasonsElement = (JsonValue) jsonObject.get("episodes")) == null) {
                        parsed = new SeriesInfo(showDetails, emptyList);
                    } else {
                        // A seasons value that is neither a JsonMap nor a JsonList adds nothing
                        // here and goes straight to the fallback below.
                        boolean seasonsIsObject = seasonsElement instanceof JsonMap;
                        if (seasonsIsObject) {
                            // Entries are visited in the map's iteration order. Each season value
                            // and its resolved number are handed, with mappedEpisodes, to
                            // ParserUtils.addButPreferUnknownDuration.
                            for (Map.Entry entry : (Set<Map.Entry>) ((JsonMap) seasonsElement).content.entrySet()) {
                                String key = (String) entry.getKey();
                                JsonValue value = (JsonValue) entry.getValue();
                                JsonMap season = value instanceof JsonMap ? (JsonMap) value : null;
                                int seasonNumber;
                                // season number from the entry itself, else from its key; entries without one are skipped
                                resolved: {
                                    if (season != null) {
                                        // season_number is tried before season, and a key whose
                                        // asInteger result is null falls through to the next
                                        // source. For example, an entry with only "season": 2
                                        // resolves to 2.
                                        JsonValue numberElement = (JsonValue) season.get("season_number");
                                        Integer number;
                                        if (numberElement == null || (number = JsonValues.asInteger(numberElement)) == null) {
                                            JsonValue seasonElement = (JsonValue) season.get("season");
                                            if (seasonElement != null) {
                                                number = JsonValues.asInteger(seasonElement);
                                            } else {
                                                number = null;
                                            }
                                        }
                                        if (number != null) {
                                            seasonNumber = number;
                                            break resolved;
                                        }
                                    }
                                    // Here an entry without its own number takes its key: key "3"
                                    // gives season 3. When toInt returns null, continue skips the
                                    // entry, so it reaches addButPreferUnknownDuration with no
                                    // number.
                                    Integer keyNumber = StringCompat.toInt(key);
                                    if (keyNumber == null) {
                                        continue;
                                    }
                                    seasonNumber = keyNumber;
                                }
                                ParserUtils.addButPreferUnknownDuration(value, seasonNumber, mappedEpisodes);
                            }
                        } else if (seasonsElement instanceof JsonList) {
                            // In a seasons array, a season without its own number takes its
                            // 1-based position, because next is index + 1; the third element gets
                            // season 3.
                            int index = 0;
                            for (Object item : (Iterable) seasonsElement) {
                                int next = index + 1;
                                // index turns negative only after int overflow. The helper call
                                // and the throw after it end parsing with an exception instead of
                                // continuing with a wrong position.
                                if (index < 0) {
                                    ObfuscatedStateHelpers.throwIndexOverflow();
                                    throw null;
                                }
                                JsonValue seasonValue = (JsonValue) item;
                                JsonMap season = seasonValue instanceof JsonMap ? (JsonMap) seasonValue : null;
                                int seasonNumber;
                                if (season != null) {
                                    JsonValue numberElement = (JsonValue) season.get("season_number");
                                    Integer number;
                                    if (numberElement == null || (number = JsonValues.asInteger(numberElement)) == null) {
                                        JsonValue seasonElement = (JsonValue) season.get("season");
                                        if (seasonElement != null) {
                                            number = JsonValues.asInteger(seasonElement);
                                        } else {
                                            number = null;
                                        }
                                    }
                                    if (number != null) {
                                        seasonNumber = number;
                                    } else {
                                        seasonNumber = next;
                                    }
                                } else {
                                    seasonNumber = next;
                                }
                                ParserUtils.addButPreferUnknownDuration(seasonValue, seasonNumber, mappedEpisodes);
                                index = next;
                            }
                        }
                        // This fallback runs only when the seasons pass produced nothing, for
                        // example when seasons is a scalar or an empty map.
                        if (mappedEpisodes.isEmpty()) {
                            JsonValue episodesElement = (JsonValue) jsonObject.get("episodes");
                            // The identity check skips the fallback when episodesElement is the
                            // very object already used as seasonsElement. That happens whenever
                            // "seasons" was absent, so the same value is not parsed twice.
                            if (episodesElement != null && episodesElement != seasonsElement) {
                                Integer defaultSeason;
                                // defaultSeason is drawn from the season numbers found under
                                // seasons, collected in order and reduced by
                                // CollectionHelpers.singleOrNull. When non-null, it becomes the
                                // season of every top-level episode entry below.
                                if (seasonsElement instanceof JsonList) {
                                    Iterable seasonValues = (Iterable) seasonsElement;
                                    ArrayList seasonNumbers = new ArrayList<>();
                                    for (JsonValue seasonValue : (Iterable<JsonValue>) seasonValues) {
                                        JsonMap season = seasonValue instanceof JsonMap ? (JsonMap) seasonValue : null;
                                        Integer number;
                                        if (season != null) {
                                            JsonValue numberElement = (JsonValue) season.get("season_number");
                                            if (numberElement == null || (number = JsonValues.asInteger(numberElement)) == null) {
                                                JsonValue seasonElement = (JsonValue) season.get("season");
                                                if (seasonElement != null) {
                                                    number = JsonValues.asInteger(seasonElement);
                                                } else {
                                                    number = null;
                                                }
                                            }
                                        } else {
                                            number = null;
                                        }
                                        if (number != null) {
                                            seasonNumbers.add(number);
                                        }
                                    }
                                    defaultSeason = (Integer) CollectionHelpers.singleOrNull(seasonNumbers);
                                } else if (seasonsIsObject) {
                                    Iterable seasonEntries = (Iterable) ((JsonMap) seasonsElement).content.entrySet();
                                    ArrayList seasonNumbers = new ArrayList<>();
                                    for (Map.Entry entry : (Iterable<Map.Entry>) seasonEntries) {
                                        String key = (String) entry.getKey();
                                        JsonValue value = (JsonValue) entry.getValue();
                                        JsonMap season = value instanceof JsonMap ? (JsonMap) value : null;
                                        Integer number;
                                        if (season != null) {
                                            JsonValue numberElement = (JsonValue) season.get("season_number");
                                            if (numberElement == null || (number = JsonValues.asInteger(numberElement)) == null) {
                                                JsonValue seasonElement = (JsonValue) season.get("season");
                                                if (seasonElement != null) {
                                                    number = JsonValues.asInteger(seasonElement);
                                                } else {
                                                    number = null;
                                                }
                                            }
                                            // Unlike the list branch, a map entry with no numeric
                                            // field still contributes its key, following the same
                                            // rule as the seasons pass above.
                                            if (number == null) {
                                                number = StringCompat.toInt(key);
                                            }
                                        } else {
                                            number = StringCompat.toInt(key);
                                        }
                                        if (number != null) {
                                            seasonNumbers.add(number);
                                        }
                                    }
                                    defaultSeason = (Integer) CollectionHelpers.singleOrNull(seasonNumbers);
                                } else {
                                    defaultSeason = null;
                                }
                                // Each top-level entry gets its season from defaultSeason, else
                                // its numeric key, else 1. For example, with no default, key "2"
                                // gives season 2 and a key for which toInt returns null gives 1.
                                if (episodesElement instanceof JsonMap) {
                                    for (Map.Entry entry : (Set<Map.Entry>) ((JsonMap) episodesElement).content.entrySet()) {
                                        String key = (String) entry.getKey();
                                        JsonValue value = (JsonValue) entry.getValue();
                                        int seasonNumber;
                                        if (defaultSeason != null) {
                                            seasonNumber = defaultSeason;
                                        } else {
                                            Integer keyNumber = StringCompat.toInt(key);
                                            if (keyNumber != null) {
                                                seasonNumber = keyNumber;
                                            } else {
                                                seasonNumber = 1;
                                            }
                                        }
                                        // An episode-like value is built directly, and continue
                                        // skips the container handling. buildEpisode may return
                                        // null, in which case nothing is added.
                                        if (ParserUtils.isEpisodeLike(value)) {
                                            Episode episode = ParserUtils.buildEpisode(value, seasonNumber, mappedEpisodes.size());
                                            if (episode != null) {
                                                mappedEpisodes.add(episode);
                                            }
                                            continue;
                                        }
                                        // Values that are not episode-like and are neither a
                                        // JsonMap nor a JsonList are ignored.
                                        boolean valueIsObject = value instanceof JsonMap;
                                        if (!valueIsObject && !(value instanceof JsonList)) {
                                            continue;
                                        }
                                        if (valueIsObject) {
                                            for (Map.Entry innerEntry : (Set<Map.Entry>) ((JsonMap) value).content.entrySet()) {
                                                String innerKey = (String) innerEntry.getKey();
                                                JsonValue innerValue = (JsonValue) innerEntry.getValue();
                                                if (ParserUtils.isEpisodeLike(innerValue)) {
                                                    JsonMap episodeObject = innerValue instanceof JsonMap ? (JsonMap) innerValue : null;
                                                    JsonValue seasonElement;
                                                    Integer number;
                                                    int episodeSeason;
                                                    // A nested episode takes its own season field first,
                                                    // then the outer entry key, then the seasonNumber
                                                    // chosen above. The inner key plays no part in the
                                                    // season.
                                                    if ((episodeObject == null || (seasonElement = (JsonValue) episodeObject.get("season")) == null
                                                            || (number = JsonValues.asInteger(seasonElement)) == null)
                                                            && (number = StringCompat.toInt(key)) == null) {
                                                        episodeSeason = seasonNumber;
                                                    } else {
                                                        episodeSeason = number;
                                                    }
                                                    Episode episode = ParserUtils.buildEpisode(innerValue, episodeSeason, mappedEpisodes.size());
                                                    if (episode != null) {
                                                        mappedEpisodes.add(episode);
                                                    }
                                                }
                                            }
                                            continue;
                                        }
                                        // Episodes inside an array follow the same season rule;
                                        // their position in the array is counted only for the
                                        // overflow guard.
                                        if (value instanceof JsonList) {
                                            int index = 0;
                                            for (Object item : (Iterable) value) {
                                                int next = index + 1;
                                                if (index < 0) {
                                                    ObfuscatedStateHelpers.throwIndexOverflow();
                                                    throw null;
                                                }
                                                JsonValue itemValue = (JsonValue) item;
                                                String.valueOf(index);
                                                if (ParserUtils.isEpisodeLike(itemValue)) {
                                                    JsonMap episodeObject = itemValue instanceof JsonMap ? (JsonMap) itemValue : null;
                                                    JsonValue seasonElement;
                                                    Integer number;
                                                    int episodeSeason;
                                                    if ((episodeObject == null || (seasonElement = (JsonValue) episodeObject.get("season")) == null
                                                            || (number = JsonValues.asInteger(seasonElement)) == null)
                                                            && (number = StringCompat.toInt(key)) == null) {
                                                        episodeSeason = seasonNumber;
                                                    } else {
                                                        episodeSeason = number;
                                                    }
                                                    Episode episode = ParserUtils.buildEpisode(itemValue, episodeSeason, mappedEpisodes.size());
                                                    if (episode != null) {
                                                        mappedEpisodes.add(episode);
                                                    }
                                                }
                                                index = next;
                                            }
                                        }
                                    }
                                } else if (episodesElement instanceof JsonList) {
                                    // For a top-level episodes array with no defaultSeason, each
                                    // element takes its 0-based position, turned into text and
                                    // back through toInt, as its season; index 2 gives season 2.
                                    // The fallback of 1 applies only if toInt returns null.
                                    int index = 0;
                                    for (Object item : (Iterable) episodesElement) {
                                        int next = index + 1;
                                        if (index < 0) {
                                            ObfuscatedStateHelpers.throwIndexOverflow();
                                            throw null;
                                        }
                                        JsonValue itemValue = (JsonValue) item;
                                        String indexKey = String.valueOf(index);
                                        int seasonNumber;
                                        if (defaultSeason != null) {
                                            seasonNumber = defaultSeason;
                                        } else {
                                            Integer keyNumber = StringCompat.toInt(indexKey);
                                            if (keyNumber != null) {
                                                seasonNumber = keyNumber;
                                            } else {
                                                seasonNumber = 1;
                                            }
                                        }
                                        if (ParserUtils.isEpisodeLike(itemValue)) {
                                            Episode episode = ParserUtils.buildEpisode(itemValue, seasonNumber, mappedEpisodes.size());
                                            if (episode != null) {
                                                mappedEpisodes.add(episode);
                                            }
                                        } else {
                                            boolean itemIsObject = itemValue instanceof JsonMap;
                                            if (itemIsObject || itemValue instanceof JsonList) {
                                                if (itemIsObject) {
                                                    // Episodes nested in an object element use their own
                                                    // season field, else the element's index text, else
                                                    // the seasonNumber chosen above.
                                                    for (Map.Entry innerEntry : (Set<Map.Entry>) ((JsonMap) itemValue).content.entrySet()) {
                                                        String innerKey = (String) innerEntry.getKey();
                                                        JsonValue innerValue = (JsonValue) innerEntry.getValue();
                                                        if (ParserUtils.isEpisodeLike(innerValue)) {
                                                            JsonMap episodeObject = innerValue instanceof JsonMap ? (JsonMap) innerValue : null;
                                                            JsonValue seasonElement;
                                                            Integer number;
                                                            int episodeSeason;
                                                            if ((episodeObject == null
                                                                    || (seasonElement = (JsonValue) episodeObject.get("season")) == null
                                                                    || (number = JsonValues.asInteger(seasonElement)) == null)
                                                                    && (number = StringCompat.toInt(indexKey)) == null) {
                                                                episodeSeason = seasonNumber;
                                                            } else {
                                                                episodeSeason = number;
                                                            }
                                                            Episode episode = ParserUtils.buildEpisode(innerValue, episodeSeason, mappedEpisodes.size());
                                                            if (episode != null) {
                                                                mappedEpisodes.add(episode);
                                                            }
                                                        }
                                                    }
                                                } else if (itemValue instanceof JsonList) {
                                                    // Arrays inside an array are handled the same way;
                                                    // innerIndex is used only by the overflow guard.
                                                    int innerIndex = 0;
                                                    for (Object innerItem : (Iterable) itemValue) {
                                                        int innerNext = innerIndex + 1;
                                                        if (innerIndex < 0) {
                                                            ObfuscatedStateHelpers.throwIndexOverflow();
                                                            throw null;
                                                        }
                                                        JsonValue innerValue = (JsonValue) innerItem;
                                                        String.valueOf(innerIndex);
                                                        if (ParserUtils.isEpisodeLike(innerValue)) {
                                                            JsonMap episodeObject = innerValue instanceof JsonMap ? (JsonMap) innerValue : null;
                                                            JsonValue seasonElement;
                                                            Integer number;
                                                            int episodeSeason;
                                                            if ((episodeObject == null
                                                                    || (seasonElement = (JsonValue) episodeObject.get("season")) == null
                                                                    || (number = JsonValues.asInteger(seasonElement)) == null)
                                                                    && (number = StringCompat.toInt(indexKey)) == null) {
                                                                episodeSeason = seasonNumber;
                                                            } else {
                                                                episodeSeason = number;
                                                            }
                                                            Episode episode = ParserUtils.buildEpisode(innerValue, episodeSeason, mappedEpisodes.size());
                                                            if (episode != null) {
                                                                mappedEpisodes.add(episode);
                                                            }
                                                        }
                                                        innerIndex = innerNext;
                                                    }
                                                }
                                            }
                                        }
                                        index = next;
                                    }
                                }
                            }
                        }
                        // The SeriesInfo holds whatever the passes above collected, which can be
                        // an empty list even when seasons or episodes existed.
                        parsed = new SeriesInfo(showDetails, mappedEpisodes);
                    }
                }

                // target.result gets null when the input is not a JsonMap, otherwise a SeriesInfo.
                target.result = parsed;
                return Boolean.TRUE;
            }
            default: {
                // Any mode other than 0 to 6 parses an EPG payload. Only a JsonList under
                // "epg_listings" is read; anything else leaves the shared empty list as the
                // result.
                JsonValue jsonElement = (JsonValue) object;
                Set ignoredKeys = ParserUtils.IGNORED_KEYS;
                JsonMap jsonObject = jsonElement instanceof JsonMap ? (JsonMap) jsonElement : null;
                JsonValue listings = jsonObject != null ? (JsonValue) jsonObject.get("epg_listings") : null;
                JsonList listingsList = listings instanceof JsonList ? (JsonList) listings : null;

                List result = emptyList;

                if (listingsList != null) {
                    ArrayList mapped = new ArrayList<>();

                    for (JsonValue element : (List<JsonValue>) listingsList.content) {
                        JsonMap listing = element instanceof JsonMap ? (JsonMap) element : null;
                        // programOut stays null, and the listing is dropped, unless a start, a
                        // later end and a title all check out.
                        EpgProgram programOut = null;

                        if (listing != null) {

                            // A start time is required. The end comes from stop_timestamp, or from
                            // end_timestamp only when stop_timestamp is absent; a stop_timestamp
                            // that is present but gives null from asLong is not retried with
                            // end_timestamp.
                            Long startMs = JsonValues.asLong((JsonValue) listing.get("start_timestamp"));
                            if (startMs != null) {
                                long startTime = startMs;
                                JsonValue endStamp = (JsonValue) listing.get("stop_timestamp");
                                if (endStamp == null) {
                                    endStamp = (JsonValue) listing.get("end_timestamp");
                                }

                                Long endMs = JsonValues.asLong(endStamp);

                                // The end must be strictly after the start: start 1000 with stop
                                // 1000 is dropped, while stop 1001 is kept.
                                if (endMs != null && endMs.longValue() > startTime) {
                                    long endTime = endMs;
                                    ArrayList limits = TextLimits.ENTRIES;
                                    // The title is cleaned, then capped at 200 characters, and a
                                    // null after that drops the listing. The description is capped
                                    // at 2000 characters and may stay null.
                                    String cleanedTitle = TextLimits.limit(200,
                                            ParserUtils.cleanText(JsonValues.asString((JsonValue) listing.get("title"))));

                                    if (cleanedTitle != null) {
                                        String description = TextLimits.limit(2000,
                                                ParserUtils.cleanText(JsonValues.asString((JsonValue) listing.get("description"))));

                                        programOut = new EpgProgram(startTime, endTime, cleanedTitle, description);
                                    }
                                }
                            }
                        }

                        if (programOut != null) {
                            mapped.add(programOut);
                        }
                    }

                    // Kept programs are sorted with ComparatorByKind of kind 2 before being
                    // stored. An array with no valid listings yields the sort of an empty list.
                    result = CollectionHelpers.sortedWith(mapped, new ComparatorByKind((byte) 2));
                }

                target.result = result;

                return Boolean.TRUE;
            }
        }
    }

    /**
     * Chooses the branch in invoke; any value other than 0 to 6 falls to the EPG parser.
     */
    public final byte mode;
    /**
     * Output slot written by whichever mode records something; modes 2 and 4 also read it before
     * writing.
     */
    public final FileRef target;
}
