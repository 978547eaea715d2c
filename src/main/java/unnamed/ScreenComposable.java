/*
 * x picks a branch from kind, and the six untyped fields hold different objects depending on which
 * constructor ran. Both branches first ask the composer, through S, whether to draw, and call V
 * otherwise. They then reuse stored objects from composer slots, rebuilding one with j0 only when
 * an input changed or the slot held the empty marker my0.a. The home branch hands four such
 * callbacks to y73.s. The dialog branch builds a column of texts, the JumpTimeContent block and a
 * row with Go and Cancel buttons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Composable body shared by two call sites, selected by {@code kind}:
 * 0 draws a HomeScreen row, any other value draws the JumpToTimeDialog content.
 */
public final class ScreenComposable implements lg2 {
    public final byte kind;
    /**
     * For kind 0: state is the Map, callback the pw4, holder the ClickHandler and extra
     * onButtonClick. For kind 1: state is the JumpToTimeState, callback onCancel, extra onGo and
     * holder contentCallback. x casts these back by kind, so a mismatched assignment fails with
     * ClassCastException.
     */
    public final Object state;
    public final Object callback;
    public final wf2 onDismiss;
    public final wf2 onConfirm;
    public final Object holder;
    public final Object extra;

    // HomeScreen row
    public ScreenComposable(Map states, pw4 extra, wf2 onDismiss,
                     wf2 onConfirm, ClickHandler chNum, pw4 onButtonClick) {
        this.kind = 0;
        this.state = states; this.callback = extra; this.onDismiss = onDismiss;
        this.onConfirm = onConfirm; this.holder = chNum; this.extra = onButtonClick;
    }

    // JumpToTimeDialog content
    public ScreenComposable(JumpToTimeState timeState, wf2 onDismiss, uf2 onCancel,
                     uf2 onGo, wf2 onConfirm, wf2 contentCallback) {
        this.kind = 1;
        this.state = timeState; this.onDismiss = onDismiss; this.callback = onCancel;
        this.extra = onGo; this.onConfirm = onConfirm; this.holder = contentCallback;
    }

    @Override
    public final Object x(Object scopeObj, Object composerObj, Object maskObj) {
        switch (this.kind) {
            case 0: {
                Map allShows = (Map) this.state;
                pw4 ch = (pw4) this.callback;
                ClickHandler chNum = (ClickHandler) this.holder;
                al7 onButtonClick = (pw4) this.extra;
                yh2 composer = (yh2) composerObj;
                int changed = (Integer) maskObj;
                // The mask is tested twice. For example, changed = 16 gives (16 & 17) == 16, so
                // the second argument is false, while changed = 17 makes it true. When S returns
                // false, only V runs.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:397)");
                    }
                    // sections is read from the HomeState value on every pass and is not
                    // remembered.
                    c23 sections = ((HomeState) onButtonClick.getValue()).sections;
                    yg6 empty = my0.a;

                    // Each callback is remembered and rebuilt only when its captures change
                    boolean anyRequest = composer.h(allShows) | composer.f(ch);
                    // The P and j0 pairs read and write composer slots in sequence, so these four
                    // blocks must keep their order and must not run conditionally.
                    Object s = composer.P();
                    if (anyRequest != false || s == empty) {
                        s = new TrackFocusFunction(allShows, ch, (byte) 2);
                        composer.j0(s);
                    }
                    wf2 selectedCountry = (wf2) s;

                    boolean onClose = composer.f(this.onDismiss);
                    s = composer.P();
                    if (onClose != false || s == empty) {
                        s = new ForwardCallback(this.onDismiss, (byte) 4);
                        composer.j0(s);
                    }
                    wf2 onClose2 = (wf2) s;

                    wf2 listDao = this.onConfirm;
                    boolean requated = composer.f(listDao);
                    s = composer.P();
                    if (requated != false || s == empty) {
                        s = new ForwardCallback(listDao, (byte) 5);
                        composer.j0(s);
                    }
                    wf2 onRemove = (wf2) s;

                    boolean verticalChevrons = composer.h(chNum);
                    s = composer.P();
                    if (verticalChevrons != false || s == empty) {
                        s = new AnalyticsEventHandler(chNum, (byte) 4);
                        composer.j0(s);
                    }
                    wf2 onTrailer = (wf2) s;

                    // The callbacks are passed in a fixed order: TrackFocusFunction, the onDismiss
                    // forwarder, the onConfirm forwarder, then AnalyticsEventHandler.
                    y73.s(sections,
                            selectedCountry, onClose2, onRemove, onTrailer,
                            composer, 0);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                // m88.a is returned whether or not the body was drawn.
                return m88.a;
            }
            default: {
                JumpToTimeState timeState = (JumpToTimeState) this.state;
                uf2 onCancel = (uf2) this.callback;
                uf2 onGo = (uf2) this.extra;
                wf2 contentCallback = (wf2) this.holder;

                yh2 composer = (yh2) composerObj;
                int changed = (Integer) maskObj;
                if (!composer.S(changed & 1, (changed & 17) != 16)) {
                    composer.V();
                    return m88.a;
                }
                if (ry0.c()) {
                    ry0.e("tv.bribevik.feature.player.JumpToTimeDialog.<anonymous> (PlayerScreen.kt:1216)");
                }
                yg6 empty = my0.a;
                Object receiveCount = composer.P();
                // The six oc2 objects are created only when the slot is empty and are then reused
                // on every later pass. Their count matches the list capacity of 6.
                if (receiveCount == empty) {
                    receiveCount = new ArrayList<>(6);
                    for (int i = 0; i < 6; ++i) {
                        oc2 digitFocus = new oc2();
                        ((ArrayList) receiveCount).add(digitFocus);
                    }
                    composer.j0(receiveCount);
                }
                List setItems = (List) receiveCount;
                int selectedCountryHash = timeState.requestKey;
                long positionMs = timeState.positionMs;

                // requestKey is boxed and passed to qf4.q alongside the effect, so a new
                // requestKey value reaches qf4.q even when the effect object is reused.
                Integer updateIfChanged = Integer.valueOf(selectedCountryHash);
                // KeyedFocusEffect captures the oc2 list and timeState. It is rebuilt only when h
                // reports either of them changed.
                boolean anyRequest = composer.h(setItems) | composer.h(timeState);
                Object effect = composer.P();
                if (anyRequest != false || effect == empty) {
                    effect = new KeyedFocusEffect(setItems, timeState, null, (byte) 8);
                    composer.j0(effect);
                }
                qf4.q((kg2) effect,
                        composer, updateIfChanged);

                // The flag from wd6.k starts as TRUE and is created once. The same object goes to
                // DialogActions and JumpTimeContent, so both work on one value.
                Object focusedValue = composer.P();
                if (focusedValue == empty) {
                    focusedValue = wd6.k(Boolean.TRUE);
                    composer.j0(focusedValue);
                }
                pw4 focused = (pw4) focusedValue;

                kp4 base = kp4.b;
                np4 modifier = tk0.x(bd.d(tb7.m(base, 460.0F), AppColors.getSurface(composer), u76.a), 20.0F);
                // DialogActions is rebuilt when onDismiss, onCancel or onGo changes, and is
                // applied to the surface modifier through h58.O.
                anyRequest = composer.f(this.onDismiss) | composer.f(onCancel) | composer.f(onGo);
                Object keyHandler = composer.P();
                if (anyRequest != false || keyHandler == empty) {
                    keyHandler = new DialogActions(onCancel, onGo, this.onDismiss, focused);
                    composer.j0(keyHandler);
                }
                np4 dialogModifier = h58.O(modifier, (wf2) keyHandler);
                fv0 columnPolicy = dv0.a(
                        new pu(10.0F, true, new b8((byte) 27)),
                        yg6.A, composer, 6);
                int keyHash = Long.hashCode(tk0.t(composer));
                ui5 localMap = composer.l();
                np4 materialized = oc1.S(composer, dialogModifier);
                gy0.c.getClass();
                // The steps d0, then k or m0 depending on composer.S, then writes to F, E, G, D
                // are done in this order. The row at the end repeats the same sequence.
                composer.d0();
                if (composer.S) {
                    composer.k(ap3.h0);
                } else {
                    composer.m0();
                }
                yb6.u(yg6.F, composer, columnPolicy);
                yb6.u(yg6.E, composer, localMap);
                yb6.u(yg6.G, composer, Integer.valueOf(keyHash));
                yb6.t(composer);
                yb6.u(yg6.D, composer, materialized);
                // Title, subtitle and hint are read from string resources with styles g, k and l.
                // The last two use the on-surface-variant colour.
                String source = yb6.y(R.string.player_jump_to_time_title, composer);
                cx7.b(source, null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        cd0.h(composer).g, composer, 0, 0, 65534);

                String titleStr = yb6.y(R.string.player_jump_to_time_subtitle, composer);
                vx7 titleStyle = cd0.h(composer).k;
                cx7.b(titleStr, null, AppColors.getOnSurfaceVariant(composer),
                        0L, null, 0L, null, 0L,
                        0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530);

                String startOverStr = yb6.y(R.string.player_jump_to_time_hint, composer);
                vx7 hintStyle = cd0.h(composer).l;
                cx7.b(startOverStr, null, AppColors.getOnSurfaceVariant(composer),
                        0L, null, 0L, null, 0L,
                        0, false, 0, 0, null,
                        hintStyle, composer, 0, 0, 65530);

                // JumpTimeContent gets the focus flag, the state, the six oc2 objects, onConfirm
                // and contentCallback. It is run through y73.e with the Ltr value from rz0.n.
                y73.e(rz0.n.a(jo3.Ltr),
                        y90.w(-1929690476,
                                new JumpTimeContent(focused, timeState,
                                        setItems, this.onConfirm, contentCallback, (byte) 4),
                                composer),
                        composer, 56);

                String elapsedText;
                // The value from gd0.x0 for position and duration is floored at zero and split
                // into parts. For example, 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes
                // and 5 seconds.
                long clamped = gd0.x0(positionMs, timeState.durationMs);
                long nonNegativeMs = clamped < 0L ? 0L : clamped;
                int elapsed = (int) (nonNegativeMs / 1000L);
                int hours = elapsed / 3600;
                int minutes = elapsed % 3600 / 60;
                int secs = elapsed % 60;
                // The hours format is chosen only when hours > 0. Each branch is wrapped in its
                // own a0 key and closed with p(false), so both pairs must stay matched.
                if (hours > 0) {
                    composer.a0(-665771501);
                    elapsedText = yb6.z(R.string.player_jump_to_time_hms, new Object[] {hours, minutes, secs}, composer);
                    composer.p(false);
                } else {
                    composer.a0(-665643967);
                    elapsedText = yb6.z(R.string.player_jump_to_time_ms, new Object[] {minutes, secs}, composer);
                    composer.p(false);
                }
                vx7 labelStyle = cd0.h(composer).j;
                cx7.b(elapsedText, null, AppColors.getAccent(composer),
                        0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 65530);

                // This uses the raw position floored at zero, not the value from gd0.x0. For
                // example, 65,000 ms gives 65 s, formatted as "1:05".
                int currSec = (int) ((positionMs < 0L ? 0L : positionMs) / 1000L);
                String currentText;
                // From 3600 s upward the text has hours. For example, 3725 s gives "1:02:05".
                // Locale.US keeps the digits fixed across device locales.
                if (currSec >= 3600) {
                    currentText = String.format(Locale.US, "%d:%02d:%02d",
                            Arrays.copyOf(new Object[] { currSec / 3600, currSec % 3600 / 60, currSec % 60 }, 3));
                } else {
                    currentText = String.format(Locale.US, "%d:%02d",
                            Arrays.copyOf(new Object[] { currSec / 60, currSec % 60 }, 2));
                }
                String fmt = yb6.z(R.string.player_jump_to_time_current, new Object[] { currentText }, composer);
                vx7 bodyStyle = cd0.h(composer).l;
                cx7.b(fmt, null, AppColors.getOnSurfaceVariant(composer),
                        0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);

                uo6 rowPolicy = to6.a(new pu(12.0F, true,
                        new b8((byte) 27)), yg6.y, composer, 6);
                int rowKeyHash = Long.hashCode(tk0.t(composer));
                ui5 rowLocalMap = composer.l();
                np4 rowModifier = oc1.S(composer, base);
                composer.d0();
                if (composer.S) {
                    composer.k(ap3.h0);
                } else {
                    composer.m0();
                }
                yb6.u(yg6.F, composer, rowPolicy);
                yb6.u(yg6.E, composer, rowLocalMap);
                // The row writes its G value through e95.z, where the column used yb6.u.
                e95.z(rowKeyHash, composer,
                        yg6.G, composer);
                yb6.u(yg6.D, composer, rowModifier);
                String buttonLabel = yb6.y(R.string.player_jump_to_time_go, composer);
                // Go comes before Cancel. Each button is given its uf2 directly rather than a
                // remembered wrapper.
                DialogButton.Button(buttonLabel, onGo, null,
                        false, null, false, composer, 0, 60);
                String cancelLabel = yb6.y(R.string.common_cancel, composer);
                DialogButton.Button(cancelLabel, onCancel, null,
                        false, null, false, composer, 0, 60);
                // e95.C with two true flags follows the row and column, and ry0.d runs only when
                // it returns true.
                if (e95.C(composer, true, true)) {
                    ry0.d();
                }
                return m88.a;
            }
        }
    }
}
