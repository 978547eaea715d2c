/*
 * Callback contract for playback: handleEvent takes an event and a time and may fail with six
 * event exception types, while the other two methods report time and progress.
 */
package unnamed;

public interface PlaybackListener {

    boolean handleEvent(PlaybackEvent event, long time) throws EventFormatException, EventStateException, EventSourceException, EventTimeoutException, EventAccessException, EventWriteException;

    void onTimeUpdate(long time);

    void onProgress(int progress, long time);

}
