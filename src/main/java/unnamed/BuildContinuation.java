/*
 * Implements two five-argument suspend combiners chosen by caseId. Case 0 assembles HomeRows from
 * five row sources, and any other caseId rebuilds a SettingsState from the current settings plus
 * four preference snapshots. invoke never runs on the receiving instance: it creates a fresh
 * BuildContinuation with the same caseId, parks the arguments in the untyped fields and calls
 * invokeSuspend at once. invokeSuspend reads them back and returns the built value without
 * suspending, so the field-to-cast mapping in both methods must agree for each case.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public final class BuildContinuation extends SuspendLambdaBase implements SixArgFunction {
    /**
     * 0 selects the home-rows case; every other value takes the settings case.
     */
    public final byte caseId;
    /**
     * Argument slots filled by invoke and read back by invokeSuspend; which argument lands in
     * which slot differs per case.
     */
    public Object first;
    public Object fourth;
    public Object second;
    public Object third;
    /**
     * Typed Serializable; it holds the ValueHolder in case 0 and the TripleHolder otherwise.
     */
    public Serializable fifth;

    public BuildContinuation(ContinuationBase continuation, byte caseId) {
        super(6, continuation);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object completion) {
        byte caseId = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        switch(caseId) {
            case 0: {
                List firstRows = (List)arg1;
                List secondRows = (List)arg2;
                List thirdRows = (List)arg3;
                ValueHolder pairedRows = (ValueHolder)arg4;
                List lastRows = (List)arg5;
                ContinuationBase continuation = (ContinuationBase)completion;
                // A fresh instance per call keeps separate invocations from sharing argument
                // fields.
                BuildContinuation lambda = new BuildContinuation(continuation, (byte) 0);
                lambda.first = firstRows;
                lambda.second = secondRows;
                lambda.third = thirdRows;
                // pairedRows goes to fifth and lastRows to fourth, swapped against argument order;
                // invokeSuspend reads them back the same way.
                lambda.fifth = pairedRows;
                lambda.fourth = lastRows;
                // Runs the body at once with unit as its resume value; neither case suspends, so
                // the built object is returned directly.
                return lambda.invokeSuspend(unit);
            }
            default: {
                SettingsState settingsState = (SettingsState)arg1;
                VisibilityPrefs visibilityPrefs = (VisibilityPrefs)arg2;
                GlobalPrefs globalPrefs = (GlobalPrefs)arg3;
                ExtraSettings extraSettings = (ExtraSettings)arg4;
                TripleHolder tripleHolder = (TripleHolder)arg5;
                ContinuationBase continuation = (ContinuationBase)completion;
                BuildContinuation lambda = new BuildContinuation(continuation, (byte) 1);
                lambda.first = settingsState;
                lambda.second = visibilityPrefs;
                lambda.third = globalPrefs;
                lambda.fourth = extraSettings;
                lambda.fifth = tripleHolder;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.caseId) {
            case 0: {
                List firstRows = (List)this.first;
                List secondRows = (List)this.second;
                List thirdRows = (List)this.third;
                ValueHolder pairedRows = (ValueHolder)this.fifth;
                List lastRows = (List)this.fourth;
                // throwOnFailure rethrows when the resume value carries a failure, before any rows
                // are used.
                RuntimeHelpers.throwOnFailure(result);
                // pairedRows supplies two of the six lists: its first becomes the fourth HomeRows
                // argument and its second the fifth.
                return new HomeRows(firstRows, secondRows, thirdRows, (List)pairedRows.first, (List)pairedRows.second, lastRows);
            }
            default: {
                SettingsState settingsState = (SettingsState)this.first;
                VisibilityPrefs visibilityPrefs = (VisibilityPrefs)this.second;
                GlobalPrefs globalPrefs = (GlobalPrefs)this.third;
                ExtraSettings extraSettings = (ExtraSettings)this.fourth;
                TripleHolder tripleHolder = (TripleHolder)this.fifth;
                RuntimeHelpers.throwOnFailure(result);
                // Rebuild the settings state from the latest preference snapshots.
                PlaybackPrefs playbackPrefs = (PlaybackPrefs)tripleHolder.first;
                ConnectivityState connectivity = (ConnectivityState)tripleHolder.second;
                NetworkFlags network = (NetworkFlags)tripleHolder.third;
                // Start screen, both navigation toggles and the global text size come from
                // globalPrefs; settingsState.textSize is still passed separately.
                int startScreen = globalPrefs.startScreen;
                boolean upIsPrev = globalPrefs.upIsPrev;
                boolean okList = globalPrefs.okList;
                int globalTextSize = globalPrefs.textSize;
                // Both hidden-item sets come from visibilityPrefs.
                Set hidden = visibilityPrefs.hidden;
                Set hideAll = visibilityPrefs.hideAll;
                // Playback flags come from the first element of tripleHolder, connectivity from
                // the second and network flags from the third.
                boolean keepMini = playbackPrefs.keepMini;
                boolean lowRam = playbackPrefs.lowRam;
                boolean instantZap = playbackPrefs.instantZap;
                BlockState instantZapBlocked = playbackPrefs.instantZapBlocked;
                boolean mobile = network.mobile;
                boolean metered = network.metered;
                boolean wifi = connectivity.wifi;
                ConnectionKind connectionState = connectivity.connectionState;
                boolean wifiConnectivity = connectivity.wifiConnectivity;
                boolean internet = connectivity.internet;
                StatusInfo updatedAt = connectivity.updatedAt;
                // All remaining fields are copied unchanged from settingsState.
                Long revision = settingsState.revision;
                String username = settingsState.username;
                int minutes = settingsState.minutes;
                String xmltvUrl = settingsState.xmltvUrl;
                String url = settingsState.url;
                int hd = settingsState.hd;
                DesignOption design = settingsState.design;
                int textSize = settingsState.textSize;
                int homeStreaming = settingsState.homeStreaming;
                String activity = settingsState.activity;
                String viewer = settingsState.viewer;
                ZapCommand zapCommand = settingsState.zapCommand;
                boolean hideEpisodes = settingsState.hideEpisodes;
                boolean radio = settingsState.radio;
                boolean vod = settingsState.vod;
                boolean epg = settingsState.epg;
                int epgPrefetchHours = settingsState.epgPrefetchHours;
                int epgPrefetchLimit = settingsState.epgPrefetchLimit;
                String usernameInput = settingsState.usernameInput;
                boolean passwordHasText = settingsState.passwordHasText;
                String passwordPlaceholder = settingsState.passwordPlaceholder;
                long hdTiles = settingsState.hdTiles;
                boolean seriesOrderByYear = settingsState.seriesOrderByYear;
                String personDateFormat = settingsState.personDateFormat;
                PlaybackRoute playbackRouting = settingsState.playbackRouting;
                boolean needsLogin = settingsState.needsLogin;
                boolean loading = settingsState.loading;
                boolean saved = settingsState.saved;
                StatusInfo tvdb = settingsState.tvdb;
                ToastMessage tvdbToast = settingsState.tvdbToast;
                String tvdbTestStatus = settingsState.tvdbTestStatus;
                // The constructor takes 49 positional arguments, many of them adjacent booleans,
                // ints or Strings. A swapped pair still compiles, so any edit must be checked
                // against the parameter order of SettingsState.
                return new SettingsState(revision, username, minutes, xmltvUrl, url, hd, design, textSize, homeStreaming, activity, viewer, zapCommand, hideEpisodes, radio, vod, epg, epgPrefetchHours, epgPrefetchLimit, startScreen, upIsPrev, okList, keepMini, lowRam, instantZap, instantZapBlocked, mobile, metered, wifi, connectionState, wifiConnectivity, internet, updatedAt, globalTextSize, hidden, hideAll, extraSettings, usernameInput, passwordHasText, passwordPlaceholder, hdTiles, seriesOrderByYear, personDateFormat, playbackRouting, needsLogin, loading, saved, tvdb, tvdbToast, tvdbTestStatus);
            }
        }
    }
}
