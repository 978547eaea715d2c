/*
 * Posts each reported event's message through NotificationHelper on the manager, on the channel
 * ChannelMapper picks for the notification id.
 */
package unnamed;

public class StatusNotifier extends NotifierBase {
    public StatusNotifier() {
    }

    @Override
    public void report(int notificationId, StatusEvent event) {
        NotificationHelper.post(
            this.manager,
            ChannelMapper.channelFor(notificationId),
            event.getMessage()
        );
    }

    public StatusNotifier(NotifierConfig config) {
        super(config);
    }
}
