/*
 * Turns an item that was acted on into a ContentEvent and hands the event to the tracker. The kind
 * byte is set at construction and decides how the argument is cast. Kind 0 expects NextUpUi, kinds
 * 1 and 3 expect MovieRecord, kind 2 expects LazyListEntry, and any other kind expects ItemEntry.
 * Each branch takes the item's id, cleans its title with ReleaseTagParser.cleanTitle, picks a
 * ContentType and builds the event. b forwards to invoke, so one object serves both interfaces.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnalyticsEventHandler implements wf2 {
    public final byte kind;
    public final ClickHandler tracker;

    public AnalyticsEventHandler(ClickHandler handler, byte kind) {
        this.kind = kind;
        this.tracker = handler;
    }

    /** wf2's name for invoke (HomeSectionRenderer hands this to the rows as wf2). */
    @Override
    public final Object b(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ClickHandler tracker = this.tracker;
        switch (kind) {
            case 0:
                NextUpUi nextUp = (unnamed.NextUpUi) obj;
                // getClass() works as a null check: a null argument throws NullPointerException
                // here, before any field is read.
                nextUp.getClass();
                long id = nextUp.episode.id;
                SyncKeyHolder syncKey = ReleaseTagParser.bracketPattern;
                String title = ReleaseTagParser.cleanTitle(nextUp.seriesTitle);
                ContentType type = unnamed.ContentType.EPISODE;
                // The event pairs the episode's id with the series title, not a title of the
                // episode itself.
                tracker.invoke(new ContentEvent(type, id, title, 24));
                break;
            case 1:
                MovieRecord movie = (MovieRecord) obj;
                movie.getClass();
                long id2 = movie.id;
                SyncKeyHolder syncKey2 = ReleaseTagParser.bracketPattern;
                String title2 = ReleaseTagParser.cleanTitle(movie.title);
                ContentType type2 = ContentType.MOVIE;
                tracker.invoke(new ContentEvent(type2, id2, title2, 24));
                break;
            case 2:
                LazyListEntry entry = (unnamed.LazyListEntry) obj;
                entry.getClass();
                // Only an entry whose kind equals "episode" is reported as EPISODE; any other kind
                // value is reported as MOVIE.
                ContentType type5 = ObfuscatedStateHelpers.areEqual(entry.kind, "episode") ? ContentType.EPISODE : ContentType.MOVIE;
                long id3 = entry.id;
                SyncKeyHolder syncKey3 = ReleaseTagParser.bracketPattern;
                String title3 = ReleaseTagParser.cleanTitle(entry.title);
                // This branch passes 8 as the final event argument, while every other branch
                // passes 24.
                tracker.invoke(new ContentEvent(type5, id3, title3, 8));
                break;
            case 3:
                MovieRecord movie2 = (MovieRecord) obj;
                movie2.getClass();
                long id4 = movie2.id;
                SyncKeyHolder syncKey4 = ReleaseTagParser.bracketPattern;
                String title4 = ReleaseTagParser.cleanTitle(movie2.title);
                ContentType type6 = ContentType.MOVIE;
                tracker.invoke(new ContentEvent(type6, id4, title4, 24));
                break;
            default:
                ItemEntry entry2 = (ItemEntry) obj;
                entry2.getClass();
                // ItemEntry is split by subtype: a Movie reports its wrapped movie as MOVIE, and a
                // Series reports its wrapped series as SERIES.
                if (entry2 instanceof ItemEntry.Movie) {
                    MovieRecord movie3 = ((ItemEntry.Movie) entry2).movie;
                    long id5 = movie3.id;
                    SyncKeyHolder syncKey5 = ReleaseTagParser.bracketPattern;
                    String title5 = ReleaseTagParser.cleanTitle(movie3.title);
                    ContentType type7 = ContentType.MOVIE;
                    tracker.invoke(new ContentEvent(type7, id5, title5, 24));
                    break;
                } else if (entry2 instanceof ItemEntry.Series) {
                    SeriesRecord series = ((ItemEntry.Series) entry2).series;
                    long id6 = series.id;
                    SyncKeyHolder syncKey6 = ReleaseTagParser.bracketPattern;
                    String title6 = ReleaseTagParser.cleanTitle(series.title);
                    ContentType type8 = ContentType.SERIES;
                    tracker.invoke(new ContentEvent(type8, id6, title6, 24));
                    break;
                } else {
                    // An ItemEntry of neither subtype sends no event; the error is reported and
                    // invoke returns null instead of Unit.
                    ErrorReporter.report();
                    unit = null;
                    break;
                }
        }
        // Unit for every handled item; null only from the unmatched ItemEntry case.
        return unit;
    }
}
