/*
 * Runs one of eleven small suspend bodies, chosen by label, on values captured in three fields.
 * The bodies store or clear a pair of preference strings, hand work to a downloader or an
 * installer, run a focus or license effect, schedule a delayed view-model action, start two
 * collectors, move a staged file into place, or track the largest id in a list. Each call to
 * invoke first builds a fresh instance through create with the same label and the same captured
 * values, then runs invokeSuspend on that copy. Depending on the label, create either puts the
 * scope into receiver or carries a captured receiver over.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import tv.bribevik.core.update.DirectInstallReceiver;

public final class DirectUpdateCoroutine extends SuspendBlock implements SuspendFunction2 {
   // selects which of the merged coroutine bodies this instance runs
   public final byte label;
   /**
    * Not final because create assigns it after construction: labels 0, 2, 3, 4, 5, 7 and 8 hold
    * the scope here, while labels 1, 6, 9 and 10 hold a captured object instead.
    */
   public Object receiver;
   /**
    * Captured argument whose real type depends on label; create and invokeSuspend cast it back to
    * that type, so a mismatched pairing fails with ClassCastException.
    */
   public final Object primary;
   public final Object secondary;

   /**
    * Used only for label 9, and the path goes into primary and the file into secondary; create and
    * invokeSuspend read them back in that same crossed order.
    */
   public DirectUpdateCoroutine(PlaylistCache cache, File file, String originalPath, ContinuationHandle continuation) {
      super(2, continuation);
      this.label = 9;
      this.receiver = cache;
      this.secondary = file;
      this.primary = originalPath;
   }

   /**
    * Leaves receiver null, and create fills it with the scope right after construction.
    */
   public DirectUpdateCoroutine(Object first, Object second, ContinuationHandle continuation, byte label) {
      super(2, continuation);
      this.label = label;
      this.primary = first;
      this.secondary = second;
   }

   public DirectUpdateCoroutine(Object receiver, Object first, Object second, ContinuationHandle continuation, byte label) {
      super(2, continuation);
      this.label = label;
      this.receiver = receiver;
      this.primary = first;
      this.secondary = second;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.label) {
         case 0:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (PreferencesScope) scope)).invokeSuspend(unit);
            return unit;
         case 1:
            return ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
         case 2:
            return ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
         case 3:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
         case 4:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
         case 5:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
         case 6:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
         case 7:
            return ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
         case 8:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
         case 9:
            return ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
         default:
            ((DirectUpdateCoroutine) this.create((ContinuationHandle) continuation, (CoroutineScopeHandle) scope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
      DirectUpdateCoroutine coroutine;
      switch (this.label) {
         case 0:
            coroutine = new DirectUpdateCoroutine((String) this.primary, (String) this.secondary, continuation, (byte) 0);
            coroutine.receiver = value;
            return coroutine;
         case 1:
            return new DirectUpdateCoroutine((UpdateRelease) this.receiver, (ApkDownloader) this.primary, (ProgressListener) this.secondary, continuation, (byte) 1);
         case 2:
            coroutine = new DirectUpdateCoroutine((PackageInstallerHolder) this.primary, (File) this.secondary, continuation, (byte) 2);
            coroutine.receiver = value;
            return coroutine;
         case 3:
            coroutine = new DirectUpdateCoroutine((Context) this.primary, (ValueHolder3) this.secondary, continuation, (byte) 3);
            coroutine.receiver = value;
            return coroutine;
         case 4:
            coroutine = new DirectUpdateCoroutine((List) this.primary, (Action) this.secondary, continuation, (byte) 4);
            coroutine.receiver = value;
            return coroutine;
         case 5:
            coroutine = new DirectUpdateCoroutine((Boolean) this.primary, (Action) this.secondary, continuation, (byte) 5);
            coroutine.receiver = value;
            return coroutine;
         case 6:
            return new DirectUpdateCoroutine((MediaViewModel) this.receiver, (ValueHolder3) this.primary, (ValueHolder3) this.secondary, continuation, (byte) 6);
         case 7:
            coroutine = new DirectUpdateCoroutine((CollectorSource) this.primary, (CollectorTarget) this.secondary, continuation, (byte) 7);
            coroutine.receiver = value;
            return coroutine;
         case 8:
            coroutine = new DirectUpdateCoroutine((List) this.primary, (SelectionState) this.secondary, continuation, (byte) 8);
            coroutine.receiver = value;
            return coroutine;
         case 9:
            // The dedicated constructor fixes the label at 9, so it is not passed here.
            return new DirectUpdateCoroutine((PlaylistCache) this.receiver, (File) this.secondary, (String) this.primary, continuation);
         default:
            // Any label above 9 is recreated as label 10, so the default body keeps running on
            // later calls.
            return new DirectUpdateCoroutine((ValueHolder3) this.receiver, (ValueHolder3) this.primary, (ValueHolder3) this.secondary, continuation, (byte) 10);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.label) {
         case 0: {
            String second = (String) this.secondary;
            PreferencesScope preferences = (PreferencesScope) this.receiver;
            // Checked before any preference is touched, so a failed resume changes nothing.
            ResultChecks.throwOnFailure(result);
            String first = (String) this.primary;
            PreferenceKey secondKey = PreferenceKeys.PAIR_SECOND;
            PreferenceKey firstKey = PreferenceKeys.PAIR_FIRST;
            // both values are stored together or cleared together
            if (first != null && second != null) {
               preferences.set(firstKey, first);
               preferences.set(secondKey, second);
            } else {
               preferences.remove(firstKey);
               preferences.remove(secondKey);
            }
            // Both branches reset the counter and drop the cleared flag: setting ("a", "b") or
            // passing ("a", null) each leave COUNTER at 0.
            preferences.set(PreferenceKeys.COUNTER, Integer.valueOf(0));
            preferences.remove(PreferenceKeys.CLEARED);
            return unit;
         }
         case 1:
            // The download stands in ApkDownloader (ContextHolder2.download).
            return ((ApkDownloader) this.primary).download((UpdateRelease) this.receiver, (ProgressListener) this.secondary);
         case 2:
            // The install session stands in PackageInstallerHolder (ApkInstaller.install).
            return ((PackageInstallerHolder) this.primary).install((File) this.secondary);
         case 3:
            // The license text's read stands in FfmpegEffect (the FFmpeg license screen's effect).
            return new FfmpegEffect((Context) this.primary, (StateHolder) this.secondary, null, (byte) 3).invokeSuspend(result);
         case 4:
            // The archive list's focus effect stands in KeyedFocusEffect.
            return new KeyedFocusEffect(this.primary, this.secondary, null, (byte) 4).invokeSuspend(result);
         case 5:
            // The category PIN dialog's focus effect stands in KeyedFocusEffect.
            return new KeyedFocusEffect(this.primary, this.secondary, null, (byte) 5).invokeSuspend(result);
         case 6: {
            MediaViewModel viewModel = (MediaViewModel) this.receiver;
            ValueHolder3 selectedId = (ValueHolder3) this.secondary;
            ResultChecks.throwOnFailure(result);
            ValueHolder3 enabled = (ValueHolder3) this.primary;
            int defaultFlags = PlaybackFlags.DEFAULT;
            // The channel check runs only while enabled holds true and a selected id exists.
            if ((Boolean) enabled.getValue() && (Long) selectedId.getValue() != null) {
               ChannelId current = (ChannelId) viewModel.lyricsState.current.getValue();
               Long currentId;
               if (current != null) {
                  // Boxed to a Long so it can be compared with the selected id; a null current
                  // channel gives null, which never equals the non-null selected id.
                  currentId = Long.valueOf(current.value);
               } else {
                  currentId = null;
               }
               if (Equality.areEqual(currentId, (Long) selectedId.getValue())) {
                  // Runs in the view model's own scope, so the delayed action is tied to that
                  // scope's lifetime rather than to this coroutine.
                  CoroutineLauncher.launch(ContextKeys.scopeOf(viewModel), null, null, new DelayedActionRunner((byte) 6, null, viewModel), 3);
               }
            }
            return unit;
         }
         case 7: {
            ResultChecks.throwOnFailure(result);
            CoroutineScopeHandle scope = (CoroutineScopeHandle) this.receiver;
            CollectorSource source = (CollectorSource) this.primary;
            CollectorTarget target = (CollectorTarget) this.secondary;
            // Collectors 1 and 2 share the same source and target. UNDISPATCHED starts each one on
            // the calling thread up to its first suspension, so the first starts before the second
            // is launched.
            LaunchedCollector firstCollector = new LaunchedCollector(source, target, null, (byte) 1);
            LaunchStart start = LaunchStart.UNDISPATCHED;
            CoroutineLauncher.launch(scope, null, start, firstCollector, 1);
            // Only the second launch's result is returned.
            return CoroutineLauncher.launch(scope, null, start, new LaunchedCollector(source, target, null, (byte) 2), 1);
         }
         case 8:
            // The jump-to-time dialog's focus effect stands in KeyedFocusEffect.
            return new KeyedFocusEffect(this.primary, this.secondary, null, (byte) 8).invokeSuspend(result);
         case 9: {
            ResultChecks.throwOnFailure(result);
            PlaylistFileHelper fileHelper = ((PlaylistCache) this.receiver).fileHelper;
            File file = (File) this.secondary;
            String originalPath = (String) this.primary;
            boolean renamed = false;
            // A name without the "staged-" prefix skips the move, and the body returns false.
            if (TextMatching.startsWith(file.getName(), "staged-", false)) {
               File target = fileHelper.targetFileFor(originalPath);
               // A null target also leaves renamed false.
               if (target != null) {
                  Object outcome;
                  try {
                     File parentFile = file.getParentFile();
                     String parentPath = null;
                     if (parentFile != null) {
                        // Canonical paths resolve ".." and symbolic links, so the same directory
                        // compares equal however it was spelled.
                        parentPath = parentFile.getCanonicalPath();
                     }
                     // only files staged in the helper's own directory may be moved
                     if (!Equality.areEqual(parentPath, fileHelper.stagingDirectory().getCanonicalPath())) {
                        // Returns from inside the try, so a file outside the staging directory
                        // gives false without attempting renameTo.
                        return false;
                     }
                     // renameTo reports most failures as false; thrown exceptions, such as an
                     // IOException from getCanonicalPath, become a FailedResult.
                     outcome = file.renameTo(target);
                  } catch (Throwable e) {
                     outcome = new FailedResult(e);
                  }
                  // A caught exception counts as false, so the body reports failure instead of
                  // throwing.
                  renamed = (Boolean) (outcome instanceof FailedResult ? Boolean.FALSE : outcome);
               }
            }
            return renamed;
         }
         default: {
            ValueHolder3 lastMax = (ValueHolder3) this.primary;
            ResultChecks.throwOnFailure(result);
            // The receiver holds the current list; an empty list leaves max null, and then neither
            // holder is touched.
            Iterator iterator = ((List) ((ValueHolder3) this.receiver).getValue()).iterator();
            Long max = null;
            if (iterator.hasNext()) {
               max = Long.valueOf(((ListEntry) iterator.next()).item.id);
               while (iterator.hasNext()) {
                  Long next = Long.valueOf(((ListEntry) iterator.next()).item.id);
                  // For ids 3, 7 and 5, max starts at 3, becomes 7 and stays 7.
                  if (max.compareTo(next) < 0) {
                     max = next;
                  }
               }
            }
            if (max != null) {
               long maxValue = max;
               Long previous = (Long) lastMax.getValue();
               // The new maximum is recorded even when it is lower than before, so a shrinking
               // list lowers the baseline.
               lastMax.setValue(Long.valueOf(maxValue));
               // secondary is notified only when the maximum grows past a known baseline: with
               // previous 5 and max 7 it is set to 7, while with previous null only lastMax
               // becomes 7.
               if (previous != null && maxValue > previous) {
                  ((ValueHolder3) this.secondary).setValue(Long.valueOf(maxValue));
               }
            }
            return unit;
         }
      }
   }
}
