/*
 * Text span that applies a PaintStyle to the TextPaint on each draw.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final PaintStyle style;

   public PaintStyleSpan(PaintStyle style) {
      this.style = style;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // A null paint leaves nothing to change.
      if (paint != null) {
         // A FillStyle sets the paint to fill. A StrokeStyle sets stroke mode, width and miter.
         // Any other style is reported as unreachable.
         if (ComposeIntrinsics.safeEquals(this.style, FillStyle.INSTANCE)) {
            paint.setStyle(Paint.Style.FILL);
         } else if (this.style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            StrokeStyle s = (StrokeStyle)this.style;
            paint.setStrokeWidth(s.strokeWidth);
            paint.setStrokeMiter(s.strokeMiter);
            Paint.Join join;
            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to
            // MITER.
            switch(s.join) {
            case 0:
               join = Paint.Join.MITER;
               break;
            case 1:
               join = Paint.Join.ROUND;
               break;
            case 2:
               join = Paint.Join.BEVEL;
               break;
            default:
               join = Paint.Join.MITER;
            }

            paint.setStrokeJoin(join);
            Paint.Cap cap;
            // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
            // BUTT.
            switch(s.cap) {
            case 0:
               cap = Paint.Cap.BUTT;
               break;
            case 1:
               cap = Paint.Cap.ROUND;
               break;
            case 2:
               cap = Paint.Cap.SQUARE;
               break;
            default:
               cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            // Clears any path effect left on the paint, so strokes draw solid.
            paint.setPathEffect(null);
         } else {
            ErrorReporter.reportUnreachable();
         }
      }

   }
}
