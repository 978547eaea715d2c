/*
 * Renders the body of the audio/video options dialog from an AvMenuState and a set of callbacks.
 * It first finds the id of the selected option. It then lays out a titled column with audio, audio
 * sync, subtitle, quality, speed, jump, skip, aspect and sleep sections. Each section appears only
 * when its gates hold, and list sections also need a non-empty list. Every item gets its focus
 * helper from the same shared flag, selected id and focus requester. Click handlers are rebuilt
 * only when their callback or option reports a change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PlayerMenuContent implements lg2 {
    public final AvMenuState menuState;
    /**
     * Despite its name, this backs both delay items: the minus and plus rows wrap it in
     * NavCallbackFactory with tags 1 and 2.
     */
    public final wf2 audioDelayMinus;
    public final uf2 onSoftwareAudio;
    /**
     * Gates the speed section, the jump item and the end-of-item sleep option.
     */
    public final boolean canSeek;
    public final uf2 onJump;
    public final uf2 onSkip;
    public final uf2 onAspect;
    /**
     * Read only by the sleep section, to mark which option is selected.
     */
    public final SleepTimerState sleepTimer;
    public final wf2 onSleep;
    public final wf2 onAudio;
    public final wf2 onSubtitle;
    public final wf2 onQuality;
    public final wf2 onSpeed;

    public PlayerMenuContent(AvMenuState avMenuState, wf2 wf2Var, uf2 uf2Var, boolean z, uf2 uf2Var2, uf2 uf2Var3, uf2 uf2Var4, SleepTimerState sleepTimerState, wf2 wf2Var2, wf2 wf2Var3, wf2 wf2Var4, wf2 wf2Var5, wf2 wf2Var6) {
        this.menuState = avMenuState;
        this.audioDelayMinus = wf2Var;
        this.onSoftwareAudio = uf2Var;
        this.canSeek = z;
        this.onJump = uf2Var2;
        this.onSkip = uf2Var3;
        this.onAspect = uf2Var4;
        this.sleepTimer = sleepTimerState;
        this.onSleep = wf2Var2;
        this.onAudio = wf2Var3;
        this.onSubtitle = wf2Var4;
        this.onQuality = wf2Var5;
        this.onSpeed = wf2Var6;
    }

    @Override
    public final Object x(Object obj, Object obj2, Object obj3) {
        AvMenuState avMenuState = this.menuState;
        List list = avMenuState.speeds;
        List list2 = avMenuState.qualities;
        List list3 = avMenuState.subtitleTracks;
        List list4 = avMenuState.audioTracks;
        ua0 androidxTvMaterialComposableAnimations = (ua0) obj;
        yh2 c = (yh2) obj2;
        int intValue = (Integer) obj3;
        androidxTvMaterialComposableAnimations.getClass();
        // The body runs only when c.S returns true for the low flag bit and the (flags & 17) != 16
        // test. For flags of exactly 16 it receives 0 and false. The else branch calls c.V()
        // instead.
        if (c.S(intValue & 1, (intValue & 17) != 16)) {
            if (ry0.c()) {
                ry0.e("tv.bribevik.feature.player.AvMenuDialog.<anonymous> (PlayerScreen.kt:1053)");
            }
            // A stored value is reused. Only the empty marker my0.a triggers
            // ComposeHelpers.newFocusRequester, and this same oc2 is later handed to every item's
            // focus helper.
            Object objP = c.P();
            yg6 empty = my0.a;
            oc2 oc2Var = (oc2) (objP == empty ? ComposeHelpers.newFocusRequester(c) : objP);
            // The FocusRequestEffect is built and passed to c.j0 only when nothing is stored yet.
            // It is then given to qf4.q together with the menu state.
            Object objP2 = c.P();
            if (objP2 == empty) {
                objP2 = new FocusRequestEffect(oc2Var);
                c.j0(objP2);
            }
            qf4.q((kg2) objP2, c, avMenuState);
            // The selected id is recomputed only when c.f reports a change in the menu state or
            // nothing is stored yet; otherwise the stored id is reused.
            boolean z2 = c.f(avMenuState);
            Object objP3 = c.P();
            if (z2 || objP3 == empty) {
                // Lists are searched in audio, subtitle, quality, speed order, so the earliest
                // selected option wins. For example, with no audio track selected and subtitle
                // 'off' selected, the id is 'off'.
                Iterable iterableAsNonEmptyList = y73.x0(new List[]{list4, list3, list2, list});
                ArrayList arrayList = new ArrayList();
                Iterator it = iterableAsNonEmptyList.iterator();
                while (it.hasNext()) {
                    ju0.T0(arrayList, (Iterable) it.next());
                }
                Iterator it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        objP3 = null;
                        break;
                    }
                    Object next = it2.next();
                    if (((MenuOption) next).selected) {
                        objP3 = next;
                        break;
                    }
                }
                // If no option is selected in any list, null is stored and used as the id.
                MenuOption menuOption = (MenuOption) objP3;
                if (menuOption != null) {
                    objP3 = menuOption.id;
                } else {
                    objP3 = null;
                }
                c.j0(objP3);
            }
            // id of the first selected option in any list
            String strO = (String) objP3;
            // One flag, starting true, is passed with the selected id and oc2Var to every
            // focusRequester and FocusLambda call below.
            pe6 booleanRef = new pe6();
            booleanRef.o = true;
            kp4 kp4Var = kp4.b;
            np4 np4Var = tb7.m(kp4Var, 460.0f);
            if (ry0.c()) {
                ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
            }
            // The surface color comes from ThemeLocals.LocalColors and is passed to bd.d in the
            // column's modifier chain.
            long surface = ((ColorPalette) c.j(ThemeLocals.LocalColors)).surface;
            if (ry0.c()) {
                ry0.d();
            }
            np4 np4VarT = dg6.n0(tk0.x(bd.d(np4Var, surface, u76.a), 20.0f), dg6.m0(c), true);
            fv0 fv0VarA = dv0.a(new pu(4.0f, true, new b8((byte) 27)), yg6.A, c, 6);
            int iHashCode = Long.hashCode(tk0.t(c));
            ui5 ui5VarL = c.l();
            np4 np4VarS = oc1.S(c, np4VarT);
            gy0.c.getClass();
            c.d0();
            // c.S picks between c.k(ap3.h0) and c.m0(); the yb6.u calls that follow are the same
            // on either path.
            if (c.S) {
                c.k(ap3.h0);
            } else {
                c.m0();
            }
            yb6.u(yg6.F, c, fv0VarA);
            yb6.u(yg6.E, c, ui5VarL);
            yb6.u(yg6.G, c, Integer.valueOf(iHashCode));
            yb6.t(c);
            yb6.u(yg6.D, c, np4VarS);
            // The dialog title is a string resource drawn with the theme typography's g style
            // through cx7.b.
            String strY = yb6.y(2131690366, c);
            if (ry0.c()) {
                ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            u68 typography = (u68) c.j(v68.a);
            if (ry0.c()) {
                ry0.d();
            }
            cx7.b(strY, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.g, c, 0, 0, 65534);
            Set set = avMenuState.sections;
            boolean z3 = avMenuState.softwareAudio;
            // Audio is shown only when it is listed in sections and there is at least one track.
            // The else branch still pairs c.a0, under its own key, with c.p(false), so every
            // section makes a matching call pair on both paths.
            if (set.contains(AvMenuSection.AUDIO) && !list4.isEmpty()) {
                c.a0(820410906);
                Footer.sectionTitle(0, c, yb6.y(2131690359, c));
                Iterator it3 = list4.iterator();
                while (it3.hasNext()) {
                    MenuOption menuOption2 = (MenuOption) it3.next();
                    oc2 oc2VarB = Footer.focusRequester(booleanRef, strO, oc2Var, menuOption2.id);
                    wf2 wf2Var = this.onAudio;
                    // The click handler is rebuilt and passed to c.j0 only when c.f on the
                    // callback or c.h on the option reports true, or nothing is stored yet;
                    // otherwise the stored handler is reused. Every list section follows this
                    // pattern.
                    boolean z4 = c.f(wf2Var) | c.h(menuOption2);
                    Object objP4 = c.P();
                    if (z4 || objP4 == empty) {
                        objP4 = new OptionClickLambda(wf2Var, menuOption2, (byte) 0);
                        c.j0(objP4);
                    }
                    // The checked mark comes from each option's own selected flag, not from the
                    // single id passed to the focus helpers.
                    Footer.menuItem(menuOption2.label, menuOption2.selected, oc2VarB, null, null, (uf2) objP4, c, 0, 24);
                }
                c.p(false);
            } else {
                c.a0(820700167);
                c.p(false);
            }
            // Audio sync also needs a non-empty audio track list, so with no tracks neither audio
            // section appears.
            if (set.contains(AvMenuSection.AUDIO_SYNC) && !list4.isEmpty()) {
                c.a0(821112281);
                Footer.sectionTitle(0, c, yb6.y(2131689866, c));
                String strY1 = yb6.y(2131689865, c);
                int audioDelay = avMenuState.audioDelayMs;
                if (ry0.c()) {
                    ry0.e("tv.bribevik.feature.player.AudioDelayText (PlayerScreen.kt:1025)");
                }
                String delayText;
                // Positive delays are formatted with their value, negative ones with their
                // magnitude under a separate string, and zero uses a fixed string. For example,
                // -150 formats 150 with the negative-delay text.
                if (audioDelay > 0) {
                    c.a0(-387289922);
                    delayText = yb6.z(2131689477, new Object[]{Integer.valueOf(audioDelay)}, c);
                    c.p(false);
                } else if (audioDelay < 0) {
                    c.a0(-387287647);
                    delayText = yb6.z(2131689476, new Object[]{Integer.valueOf(-audioDelay)}, c);
                    c.p(false);
                } else {
                    delayText = ComposeHelpers.stringInGroup(c, -387285514, 2131689478, c, false);
                }
                if (ry0.c()) {
                    ry0.d();
                }
                // The heading joins the sync label and the delay text with ' · '.
                Footer.sectionTitle(0, c, strY1 + " · " + delayText);
                oc2 oc2VarB2 = Footer.focusRequester(booleanRef, strO, oc2Var, "delay-minus");
                wf2 wf2Var2 = this.audioDelayMinus;
                boolean z5 = c.f(wf2Var2);
                Object objP5 = c.P();
                if (z5 || objP5 == empty) {
                    objP5 = new NavCallbackFactory(wf2Var2, (byte) 1);
                    c.j0(objP5);
                }
                // Both step labels are literal strings rather than resources, and the delay change
                // itself is not computed here.
                Footer.menuItem("− 50 ms", false, oc2VarB2, null, null, (uf2) objP5, c, 54, 24);
                oc2 oc2VarB3 = Footer.focusRequester(booleanRef, strO, oc2Var, "delay-plus");
                boolean z6 = c.f(wf2Var2);
                Object objP6 = c.P();
                if (z6 || objP6 == empty) {
                    objP6 = new NavCallbackFactory(wf2Var2, (byte) 2);
                    c.j0(objP6);
                }
                Footer.menuItem("+ 50 ms", false, oc2VarB3, null, null, (uf2) objP6, c, 54, 24);
                String strY2 = yb6.y(2131689913, c);
                oc2 oc2VarB4 = Footer.focusRequester(booleanRef, strO, oc2Var, "software-audio");
                // The toggle row passes the current software-audio flag as a Boolean and picks the
                // on or off label resource from that same flag.
                Boolean softwareAudio = Boolean.valueOf(z3);
                String strY3 = yb6.y(z3 ? 2131689915 : 2131689914, c);
                uf2 uf2Var = this.onSoftwareAudio;
                boolean z7 = c.f(uf2Var);
                Object objP7 = c.P();
                if (z7 || objP7 == empty) {
                    objP7 = new ToggleClickLambda(uf2Var);
                    c.j0(objP7);
                }
                Footer.menuItem(strY2, false, oc2VarB4, softwareAudio, strY3, (uf2) objP7, c, 48, 0);
                c.p(false);
            } else {
                c.a0(822386567);
                c.p(false);
            }
            if (set.contains(AvMenuSection.SUBTITLES) && !list3.isEmpty()) {
                c.a0(822484744);
                Footer.sectionTitle(0, c, yb6.y(2131690365, c));
                Iterator it4 = list3.iterator();
                while (it4.hasNext()) {
                    MenuOption menuOption3 = (MenuOption) it4.next();
                    String strY4;
                    // An option with id 'off' shows a resource string instead of its own label.
                    // The else branch pairs c.a0 with c.p(false) so both paths make the same call
                    // pair.
                    if (y73.z(menuOption3.id, "off")) {
                        strY4 = ComposeHelpers.stringInGroup(c, 1693432186, 2131690361, c, false);
                    } else {
                        c.a0(1693433692);
                        c.p(false);
                        strY4 = menuOption3.label;
                    }
                    oc2 oc2VarB5 = Footer.focusRequester(booleanRef, strO, oc2Var, menuOption3.id);
                    wf2 wf2Var3 = this.onSubtitle;
                    boolean z8 = c.f(wf2Var3) | c.h(menuOption3);
                    Object objP8 = c.P();
                    if (z8 || objP8 == empty) {
                        objP8 = new OptionClickLambda(wf2Var3, menuOption3, (byte) 1);
                        c.j0(objP8);
                    }
                    Footer.menuItem(strY4, menuOption3.selected, oc2VarB5, null, null, (uf2) objP8, c, 0, 24);
                }
                c.p(false);
            } else {
                c.a0(822883559);
                c.p(false);
            }
            if (set.contains(AvMenuSection.QUALITY) && !list2.isEmpty()) {
                c.a0(822988897);
                Footer.sectionTitle(0, c, yb6.y(2131690363, c));
                Iterator it5 = list2.iterator();
                while (it5.hasNext()) {
                    MenuOption menuOption4 = (MenuOption) it5.next();
                    String strY5;
                    // The id 'auto' gets a resource label in the same way as 'off' above. Options
                    // with hasHint also get a secondary resource string; the others pass null.
                    if (y73.z(menuOption4.id, "auto")) {
                        strY5 = ComposeHelpers.stringInGroup(c, 1795909212, 2131690360, c, false);
                    } else {
                        c.a0(1795910749);
                        c.p(false);
                        strY5 = menuOption4.label;
                    }
                    oc2 oc2VarB6 = Footer.focusRequester(booleanRef, strO, oc2Var, menuOption4.id);
                    String strY6;
                    if (menuOption4.hasHint) {
                        strY6 = ComposeHelpers.stringInGroup(c, 1795920671, 2131690362, c, false);
                    } else {
                        c.a0(-160990491);
                        c.p(false);
                        strY6 = null;
                    }
                    wf2 wf2Var4 = this.onQuality;
                    boolean z9 = c.f(wf2Var4) | c.h(menuOption4);
                    Object objP9 = c.P();
                    if (z9 || objP9 == empty) {
                        objP9 = new OptionClickLambda(wf2Var4, menuOption4, (byte) 2);
                        c.j0(objP9);
                    }
                    Footer.menuItem(strY5, menuOption4.selected, oc2VarB6, null, strY6, (uf2) objP9, c, 0, 8);
                }
                c.p(false);
            } else {
                c.a0(823671207);
                c.p(false);
            }
            boolean z10 = this.canSeek;
            // Speed needs canSeek as well as its section flag and a non-empty list.
            if (z10 && set.contains(AvMenuSection.SPEED) && !list.isEmpty()) {
                c.a0(823769074);
                Footer.sectionTitle(0, c, yb6.y(2131690364, c));
                Iterator it6 = list.iterator();
                while (it6.hasNext()) {
                    MenuOption menuOption5 = (MenuOption) it6.next();
                    oc2 oc2VarB7 = Footer.focusRequester(booleanRef, strO, oc2Var, menuOption5.id);
                    boolean z11 = c.h(menuOption5);
                    wf2 wf2Var5 = this.onSpeed;
                    boolean z12 = z11 | c.f(wf2Var5);
                    Object objP10 = c.P();
                    if (z12 || objP10 == empty) {
                        objP10 = new OptionClickLambda(menuOption5, wf2Var5);
                        c.j0(objP10);
                    }
                    Footer.menuItem(menuOption5.label, menuOption5.selected, oc2VarB7, null, null, (uf2) objP10, c, 0, 24);
                }
                c.p(false);
            } else {
                c.a0(824096775);
                c.p(false);
            }
            // Jump has no list. It needs canSeek and its section flag, and its focus id is the
            // fixed string 'jump'.
            if (z10 && set.contains(AvMenuSection.JUMP)) {
                c.a0(824242320);
                Footer.menuItem(yb6.y(2131689903, c), false, Footer.focusRequester(booleanRef, strO, oc2Var, "jump"), null, null, this.onJump, c, 48, 24);
                c.p(false);
            } else {
                c.a0(824479687);
                c.p(false);
            }
            // Skip depends only on state.canSkip, not on the sections set, and calls yd6.b with an
            // 8.0f modifier before its item.
            if (avMenuState.canSkip) {
                c.a0(824525350);
                yd6.b(c, tb7.f(kp4Var, 8.0f));
                Footer.menuItem(yb6.y(2131690397, c), false, Footer.focusRequester(booleanRef, strO, oc2Var, "skip"), null, null, this.onSkip, c, 48, 24);
                c.p(false);
            } else {
                c.a0(824803079);
                c.p(false);
            }
            if (set.contains(AvMenuSection.ASPECT)) {
                c.a0(824952654);
                Footer.sectionTitle(0, c, yb6.y(2131689859, c));
                // The same resource supplies both the section title and the prefix of the item
                // text, which is joined to the mode label with ' · '.
                String strY7 = yb6.y(2131689859, c);
                AspectMode aspectMode = avMenuState.aspect;
                if (ry0.c()) {
                    ry0.e("tv.bribevik.feature.player.aspectLabel (PlayerScreen.kt:1532)");
                }
                int labelRes;
                // Labels are chosen by enum ordinal, so reordering the AspectMode constants
                // changes which label each mode shows. An ordinal above 4 calls h12.c() and
                // returns null from x.
                switch (aspectMode.ordinal()) {
                    case 0:
                        labelRes = 2131689863;
                        break;
                    case 1:
                        labelRes = 2131689862;
                        break;
                    case 2:
                        labelRes = 2131689864;
                        break;
                    case 3:
                        labelRes = 2131689860;
                        break;
                    case 4:
                        labelRes = 2131689861;
                        break;
                    default:
                        h12.c();
                        return null;
                }
                String strY8 = yb6.y(labelRes, c);
                if (ry0.c()) {
                    ry0.d();
                }
                Footer.menuItem(strY7 + " · " + strY8, false, Footer.focusRequester(booleanRef, strO, oc2Var, "aspect"), null, null, this.onAspect, c, 48, 24);
                c.p(false);
            } else {
                c.a0(825284199);
                c.p(false);
            }
            if (set.contains(AvMenuSection.SLEEP)) {
                c.a0(825457892);
                Footer.sectionTitle(0, c, yb6.y(2131690316, c));
                SleepTimerState sleepTimerState = this.sleepTimer;
                // Only a SleepTimerMinutes state yields minutes. Any other state leaves it null,
                // so no timed option is selected.
                SleepTimerMinutes sleepTimerMinutes = sleepTimerState instanceof SleepTimerMinutes ? (SleepTimerMinutes) sleepTimerState : null;
                Integer minutes = null;
                if (sleepTimerMinutes != null) {
                    minutes = sleepTimerMinutes.minutes;
                }
                String strY9 = yb6.y(2131690315, c);
                boolean z13 = sleepTimerState instanceof SleepTimerOff;
                FocusLambda focusLambda = new FocusLambda(booleanRef, strO, oc2Var, (byte) 4);
                wf2 wf2Var6 = this.onSleep;
                // 'off' is selected only for a SleepTimerOff state. Every sleep option shares the
                // onSleep callback and differs only by id, label and FocusLambda tag.
                Footer.sleepOption("off", strY9, z13, focusLambda, wf2Var6, c, 6);
                // Each timed option is selected only when the stored minutes equal its value. For
                // example, 30 marks m30 alone, and 45 marks none of them.
                Footer.sleepOption("m15", yb6.z(2131690314, new Object[]{15}, c), minutes != null && minutes.intValue() == 15,
                        new FocusLambda(booleanRef, strO, oc2Var, (byte) 5), wf2Var6, c, 6);
                Footer.sleepOption("m30", yb6.z(2131690314, new Object[]{30}, c), minutes != null && minutes.intValue() == 30,
                        new FocusLambda(booleanRef, strO, oc2Var, (byte) 0), wf2Var6, c, 6);
                Footer.sleepOption("m60", yb6.z(2131690314, new Object[]{60}, c), minutes != null && minutes.intValue() == 60,
                        new FocusLambda(booleanRef, strO, oc2Var, (byte) 1), wf2Var6, c, 6);
                Footer.sleepOption("m90", yb6.z(2131690314, new Object[]{90}, c), minutes != null && minutes.intValue() == 90,
                        new FocusLambda(booleanRef, strO, oc2Var, (byte) 2), wf2Var6, c, 6);
                // The end-of-item option exists only when canSeek is true, and it is selected when
                // the state equals SleepTimerEndOfItem.INSTANCE.
                if (z10) {
                    c.a0(826155144);
                    Footer.sleepOption("end", yb6.y(2131690313, c), y73.z(sleepTimerState, SleepTimerEndOfItem.INSTANCE), new FocusLambda(booleanRef, strO, oc2Var, (byte) 3), wf2Var6, c, 6);
                    c.p(false);
                } else {
                    c.a0(826430951);
                    c.p(false);
                }
                c.p(false);
            } else {
                c.a0(826444839);
                c.p(false);
            }
            c.p(true);
            if (ry0.c()) {
                ry0.d();
            }
        } else {
            c.V();
        }
        // Returns m88.a on every path except the unknown-aspect exit above.
        return m88.a;
    }
}
