package unnamed;

/**
 * The nav host's play callbacks of three values (AppNavHostContent), by kind: 2 and 4 play a channel
 * (search, guide: stream id, playlist id); 3 and 5 play a programme (search, guide: stream id,
 * playlist id, its start in epoch ms, a catch-up); 6 plays a radio station (the radio screen hands
 * the station).
 */
public final class ValueLambda implements ComposableFunction2 {
    public final NavController navigator;
    public final byte kind;

    public ValueLambda(NavController navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 3:
            case 5:
                NavController.navigate(navigator, new NavRequest(((Number) first).longValue(), null, ((Number) second).longValue(), false, ((Number) third).longValue()));
                break;
            case 6: {
                RadioStationEntity station = (RadioStationEntity) first;
                NavController.navigate(navigator, new NavRequest(station.streamId, station.name, station.playlistId, false, null));
                break;
            }
            default:
                NavController.navigate(navigator, new NavRequest(((Number) first).longValue(), null, ((Number) second).longValue(), false, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
