/*
 * Collector that writes one incoming player setting into the PlayerViewModel or its
 * PlaybackController, with kind choosing which: 0 parses a priority name, 1 to 3 set isReleasing,
 * timeoutMs and allowSeamless, 4 sets the selection mode, and any other kind applies a frame-rate
 * switch mode. Every branch returns m88.a and none of them suspends on the continuation.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerSettingSetter implements o92 {

   public final byte kind;
   public final PlayerViewModel owner;

   public PlayerSettingSetter(PlayerViewModel player, byte kind) {
      this.kind = kind;
      this.owner = player;
   }

   @Override
   public final Object m(Object value, k41 continuation) {
      switch (this.kind) {
         case 0: {
            String name = (String) value;
            PlayerViewModel owner = this.owner;
            owner.playbackPriority = PriorityParser.parse(name);
            return m88.a;
         }
         case 1: {
            boolean stalled = (Boolean) value;
            this.owner.playerController.isReleasing = stalled;
            return m88.a;
         }
         case 2: {
            long timeoutMs = ((Number) value).longValue();
            this.owner.playerController.timeoutMs = timeoutMs;
            return m88.a;
         }
         case 3: {
            boolean allow = (Boolean) value;
            this.owner.playerController.allowSeamless = allow;
            return m88.a;
         }
         case 4: {
            int mode = ((Number) value).intValue();
            PlaybackController playerController = this.owner.playerController;
            playerController.selectionMode = mode;
            // The mode is also pushed into the previous selection handle so an existing handle
            // follows the new setting; with no handle only the controller changes.
            SelectionHandle handle = playerController.previousHandle;
            if (handle != null) {
               handle.mode = mode;
            }
            return m88.a;
         }
         default: {
            int ordinal = ((Number) value).intValue();
            PlaybackController playerController = this.owner.playerController;
            // The incoming number is an index mapped to a FrameRateSwitch, and it is stored on the
            // display manager even when no player exists yet.
            FrameRateSwitch arg = SwitchModeLookup.fromIndex(ordinal);
            DisplayModeManager displayManager = playerController.displayManager;
            displayManager.switchMode = arg;
            ExoPlayer player = playerController.player;
            if (player != null) {
               int preference;
               // SEAMLESS maps to strategy 0 and every other mode to Integer.MIN_VALUE.
               if (arg == FrameRateSwitch.SEAMLESS) {
                  preference = 0;
               } else {
                  preference = Integer.MIN_VALUE;
               }
               PlayerController impl = (PlayerController) player;
               // The thread check comes before the player's strategy field is read or written.
               impl.verifyThread();
               // Renderers are messaged only on an actual change, so repeating the same mode sends
               // nothing.
               if (impl.frameRateStrategy != preference) {
                  impl.frameRateStrategy = preference;
                  impl.sendToRenderers(2, 5, preference);
               }

               DisplayModeManager displayManager1 = playerController.displayManager;
               // ALWAYS applies the switch for the current player; any other mode disables the
               // manager, drops a pending switch and restores the window's original display mode
               // id.
               if (arg == FrameRateSwitch.ALWAYS) {
                  displayManager1.applyFor(player, false);
               } else {
                  displayManager1.enabled = false;
                  displayManager1.pendingSwitch = null;
                  Window window = displayManager1.window;
                  // The window is restored only when one is attached and a mode was saved, while
                  // savedMode is cleared in either case.
                  if (window != null && displayManager1.savedMode != null) {
                     WindowManager.LayoutParams attrs = window.getAttributes();
                     attrs.preferredDisplayModeId = displayManager1.originalModeId;
                     window.setAttributes(attrs);
                  }

                  displayManager1.savedMode = null;
               }
            }
            return m88.a;
         }
      }
   }
}
