/*
 * Modifier node that turns key events into select and next callbacks, and draws a rounded
 * background and border that reflect a pressed state. The pressed state arrives through submit,
 * which triggers a redraw and the focus callback. Directional keys are timed by a PressTracker
 * between their flag 2 and flag 1 events, and that timing chooses the action.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;

public final class KeyPressHandler extends ModifierNode2 implements EventSink, DrawModifier, KeyModifier {
   public boolean pressed;
   public PressConfig config;
   public final PressTracker keyPressTracker;

   public KeyPressHandler(PressConfig config) {
      this.config = config;
      this.keyPressTracker = new PressTracker();
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      event.getClass();
      long keyId = ChannelUtils.keyId(event);
      int codeBase = KeyCodes.codeBase;
      // The select key runs onSelect only on events with flag 2; other select-key events are still
      // consumed by the final return.
      if(KeyCodes.matches(keyId, Banner.selectKey())) {
         if(Card.hasFlag(ChannelUtils.eventFlags(event), 2)) {
            this.config.onSelect.run();
            return true;
         }
      } else {
         // Only left, right and up are handled here; every other key is left unconsumed for other
         // handlers.
         if(!KeyCodes.matches(ChannelUtils.keyId(event), Banner.leftKey()) && !KeyCodes.matches(ChannelUtils.keyId(event), Banner.rightKey()) && !KeyCodes.matches(ChannelUtils.keyId(event), Banner.upKey())) {
            return false;
         }

         int flags = ChannelUtils.eventFlags(event);
         boolean keyDown = Card.hasFlag(flags, 2);
         PressTracker tracker = this.keyPressTracker;
         if(keyDown) {
            tracker.record(event.getRepeatCount(), SystemClock.uptimeMillis());
            return true;
         }

         if(Card.hasFlag(flags, 1)) {
            // On the flag 1 event, the tracker classifies the press at the current uptime. Ordinal
            // 0 does nothing, 1 runs onNext and 2 runs onSelect, and all three consume the event.
            switch(tracker.classify(SystemClock.uptimeMillis()).ordinal()) {
            case 0:
               break;
            case 1:
               this.config.onNext.run();
               break;
            case 2:
               this.config.onSelect.run();
               return true;
            default:
               Assertions.unreachable();
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final boolean onPreviewKeyEvent(KeyEvent event) {
      event.getClass();
      return false;
   }

   @Override
   public final void submit(PressEvent event) {
      // Only a change of pressed state causes a redraw, and onFocus runs only on the change to
      // pressed, not on release or on a repeated value.
      if(event.isPressed() != this.pressed) {
         this.pressed = event.isPressed();
         CoroutineScopes.invalidateDraw(this);
         if(this.pressed) {
            this.config.onFocus.run();
         }

      }
   }

   @Override
   public final void draw(RenderEvent event) {
      DrawingTarget target = event.scope;
      float cornerRadius = event.toPx(12.0F);
      long color;
      if(this.pressed) {
         color = this.config.pressedColor;
      } else {
         color = this.config.color;
      }

      // two floats are packed into one long: the first in the high 32 bits, the second in the low 32 bits
      if(Color.getAlpha(color) > 0.0F) {
         DrawingTarget.drawRoundRect$default(event, color, 0L, 0L, (long)Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 4294967295L, null, 246);
      }

      event.drawContent();
      if(this.pressed || this.config.showBorder) {
         float strokeWidth = event.toPx(2.0F);
         long borderColor = this.config.borderColor;
         // Insetting by half the stroke keeps the stroke inside the bounds. For example, with a 2
         // px stroke on a 100 by 50 node, the border rect sits at (1, 1) with size 98 by 48, and a
         // 12 px corner becomes 11.
         float halfStroke = strokeWidth / 2.0F;
         long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 4294967295L;
         float width = Float.intBitsToFloat((int)(target.getSize() >> 32)) - strokeWidth;
         float height = Float.intBitsToFloat((int)(target.getSize() & 4294967295L)) - strokeWidth;
         long size = (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
         float borderRadius = cornerRadius - halfStroke;
         DrawingTarget.drawRoundRect$default(event, borderColor, topLeft, size, (long)Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 4294967295L, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 224);
      }

   }
}
