/*
 * Turns a stored Bundle into a session result when handle is called, and the byte kind chooses the
 * path. Kinds 0, 1 and 2 parse the bundle with hi4.a and pass the value, wrapped in
 * Results.success, to session.respond. Any other kind parses it with mi4.b and writes it into the
 * session's metadata holder. A RuntimeException from parsing is logged and returned as
 * Footer.failure, so it never reaches the session.
 */
package unnamed;

import android.os.Bundle;

public final class BundleItemHandler implements ItemHandler {

    public final byte kind;

    public final Bundle bundle;

    /**
     * Neither argument is checked here, so any kind other than 0, 1 or 2 takes the metadata path.
     */
    public BundleItemHandler(Bundle bundle, byte b) {
        this.kind = b;
        this.bundle = bundle;
    }

    @Override
    public final Object handle(SessionStub session, ConnectionKey connectionKey, int i) {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.bundle;
                hi4 mediaItem = null;
                try {
                    mediaItem = hi4.a(connectionKey.context, bundle);
                } catch (RuntimeException error) {
                    AppUtils.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", error);
                    return Footer.failure(error);
                }
                return session.respond(connectionKey, Results.success(mediaItem));
            case 1:
                Bundle bundle2 = this.bundle;
                hi4 mediaItem2 = null;
                try {
                    mediaItem2 = hi4.a(connectionKey.context, bundle2);
                } catch (RuntimeException error2) {
                    AppUtils.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", error2);
                    return Footer.failure(error2);
                }
                return session.respond(connectionKey, Results.success(mediaItem2));
            case 2:
                Bundle bundle3 = this.bundle;
                hi4 mediaItem3 = null;
                try {
                    mediaItem3 = hi4.a(connectionKey.context, bundle3);
                } catch (RuntimeException error3) {
                    AppUtils.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", error3);
                    return Footer.failure(error3);
                }
                return session.respond(connectionKey, Results.success(mediaItem3));
            default:
                Bundle bundle4 = this.bundle;
                mi4 metadata = null;
                try {
                    metadata = mi4.b(connectionKey.context, bundle4);
                } catch (RuntimeException error4) {
                    AppUtils.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", error4);
                    return Footer.failure(error4);
                }
                // session.prepare() runs before metadataHolder is read. The result is
                // SequenceResult(0) whatever the metadata held, and nothing goes through
                // session.respond on this path.
                session.prepare();
                MediaMetadataHolder mediaMetadataHolder = session.metadataHolder;
                mediaMetadataHolder.setMetadata(metadata);
                return Footer.successValue(new SequenceResult(0));
        }
    }
}
