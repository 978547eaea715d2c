/*
 * Adapts the DrawingCanvas calls onto an android.graphics.Canvas held in the mutable canvas field,
 * which every method reads at call time, so callers switch targets by assigning that field. Points
 * and sizes arrive packed into a long, with x or width in the high 32 bits and y or height in the
 * low 32 bits. Geometry values are packed as float bits, while image rectangles are packed as
 * plain ints. Paint comes in a PaintWrapper whose native paint is either cast directly or
 * converted with ComposableLambdas.asPaint. save, saveLayer and restore map straight onto the
 * Canvas save stack, so each restore has to pair with an earlier save or saveLayer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvasDrawer
  implements DrawingCanvas
{
  /**
   * Scratch rectangles for drawImageRect, created together on its first call and then overwritten
   * and reused on each later call instead of being allocated per draw.
   */
  public Rect srcRect;
  public Rect dstRect;
  /**
   * Starts as CanvasHolder.EMPTY until a target Canvas is assigned; no method in this class
   * reassigns it.
   */
  public Canvas canvas = CanvasHolder.EMPTY;
  
  @Override
  public final void disableFilter()
  {
    // enableFilter and disableFilter both route through CanvasFlags.setEnabled and differ only in
    // the flag they pass.
    CanvasFlags.setEnabled(canvas, false);
  }
  
  @Override
  public final void drawArc(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, PaintWrapper paramPaint)
  {
    // Draws the arc of the oval bounded by the four edges, starting at 0 degrees and sweeping 270
    // degrees clockwise, without joining the ends to the centre.
    canvas.drawArc(paramFloat1, paramFloat2, paramFloat3, paramFloat4, 0.0F, 270.0F, false, (Paint)paramPaint.nativePaint);
  }
  
  @Override
  public final void drawCircle(float paramFloat, long paramLong, PaintWrapper paramPaint)
  {
    Canvas localCanvas = canvas;
    // Unpacks the centre: a long whose high word holds the bits of 12.5f and whose low word holds
    // the bits of 8f gives centre (12.5, 8); the int cast keeps only the low 32 bits.
    float f1 = Float.intBitsToFloat((int)(paramLong >> 32));
    float f2 = Float.intBitsToFloat((int)(paramLong & 0xFFFFFFFF));
    localCanvas.drawCircle(f1, f2, paramFloat, (Paint)paramPaint.nativePaint);
  }
  
  @Override
  public final void drawImage(ImageHandle paramImage, PaintWrapper paramPaint)
  {
    // Float.intBitsToFloat(0) is 0.0f, so the bitmap's top-left corner lands on the current
    // origin.
    canvas.drawBitmap(CoroutineScopes.toBitmap(paramImage), Float.intBitsToFloat(0), Float.intBitsToFloat(0), (Paint)paramPaint.nativePaint);
  }
  
  @Override
  public final void drawImageRect(ImageHandle paramImage, long paramLong1, long paramLong2, long paramLong3, PaintWrapper paramPaint)
  {
    // Both rectangles are allocated together when srcRect is null, so the later lines can use
    // dstRect as well.
    if (srcRect == null)
    {
      Rect localRect1 = new Rect();
      srcRect = localRect1;
      Rect localRect2 = new Rect();
      dstRect = localRect2;
    }
    Canvas localCanvas = canvas;
    Bitmap localBitmap = CoroutineScopes.toBitmap(paramImage);
    Rect localRect3 = srcRect;
    localRect3.getClass();
    // The source rectangle is offset plus size in whole pixels: offset (10, 20) with size (30, 40)
    // gives left 10, top 20, right 40, bottom 60.
    localRect3.left = ((int)(paramLong1 >> 32));
    localRect3.top = ((int)(paramLong1 & 0xFFFFFFFF));
    localRect3.right = (localRect3.left + (int)(paramLong2 >> 32));
    localRect3.bottom = (localRect3.top + (int)(paramLong2 & 0xFFFFFFFF));
    Rect localRect4 = dstRect;
    localRect4.getClass();
    // The destination always starts at the current origin and takes its width and height from
    // paramLong3, so the source region is scaled to fill that size.
    localRect4.left = 0;
    localRect4.top = 0;
    localRect4.right = ((int)(paramLong3 >> 32));
    localRect4.bottom = ((int)(paramLong3 & 0xFFFFFFFF));
    localCanvas.drawBitmap(localBitmap, localRect3, localRect4, (Paint)paramPaint.nativePaint);
  }
  
  @Override
  public final void drawLine(long paramLong1, long paramLong2, PaintWrapper paramPaint)
  {
    Canvas localCanvas = canvas;
    // Both endpoints are unpacked the same way as a circle centre, with x in the high word and y
    // in the low word.
    float f1 = Float.intBitsToFloat((int)(paramLong1 >> 32));
    float f2 = Float.intBitsToFloat((int)(paramLong1 & 0xFFFFFFFF));
    float f3 = Float.intBitsToFloat((int)(paramLong2 >> 32));
    float f4 = Float.intBitsToFloat((int)(paramLong2 & 0xFFFFFFFF));
    localCanvas.drawLine(f1, f2, f3, f4, (Paint)paramPaint.nativePaint);
  }
  
  @Override
  public final void drawPath(PathWrapper paramPath, PaintWrapper paramPaint)
  {
    Canvas localCanvas = canvas;
    // For a parameter declared as PathWrapper this test fails only when the path is null, and that
    // case goes to GraphicsErrors.raise instead of drawing.
    if ((paramPath instanceof PathWrapper))
    {
      Path localPath = paramPath.path;
      Paint localPaint = ComposableLambdas.asPaint(paramPaint);
      localCanvas.drawPath(localPath, localPaint);
      return;
    }
    GraphicsErrors.raise("Unable to obtain android.graphics.Path");
  }
  
  @Override
  public final void drawRect(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, PaintWrapper paramPaint)
  {
    canvas.drawRect(paramFloat1, paramFloat2, paramFloat3, paramFloat4, ComposableLambdas.asPaint(paramPaint));
  }
  
  @Override
  public final void drawRoundRect(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6, PaintWrapper paramPaint)
  {
    Canvas localCanvas = canvas;
    Paint localPaint = ComposableLambdas.asPaint(paramPaint);
    localCanvas.drawRoundRect(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramFloat5, paramFloat6, localPaint);
  }
  
  @Override
  public final void enableFilter()
  {
    CanvasFlags.setEnabled(canvas, true);
  }
  
  @Override
  public final void restore()
  {
    canvas.restore();
  }
  
  /**
   * Turns the current transform 45 degrees clockwise about the current origin.
   */
  @Override
  public final void rotate45()
  {
    canvas.rotate(45.0F);
  }
  
  @Override
  public final void save()
  {
    canvas.save();
  }
  
  @Override
  public final void saveLayer(PlaceableResult paramBounds, PaintWrapper paramPaint)
  {
    Canvas localCanvas = canvas;
    float f1 = paramBounds.left;
    float f2 = paramBounds.top;
    float f3 = paramBounds.right;
    float f4 = paramBounds.bottom;
    Paint localPaint = (Paint)paramPaint.nativePaint;
    // Opens an offscreen layer bounded by paramBounds; the paint is applied when the matching
    // restore composites the layer back.
    localCanvas.saveLayer(f1, f2, f3, f4, localPaint, 31);
  }
  
  @Override
  public final void scale(float paramFloat1, float paramFloat2)
  {
    canvas.scale(paramFloat1, paramFloat2);
  }
  
  @Override
  public final void transform(float[] paramArrayOfFloat)
  {
    // Identity matrices are skipped, which saves a Matrix allocation and a concat that would
    // change nothing. Any other array is copied into a fresh Matrix and pre-multiplied into the
    // canvas transform, so it stacks on earlier translate, scale and rotate calls.
    boolean bool = ScopeFactory.isIdentity(paramArrayOfFloat);
    if (!bool)
    {
      Matrix localMatrix = new Matrix();
      DbTransactions.setFrom(localMatrix, paramArrayOfFloat);
      Canvas localCanvas = canvas;
      localCanvas.concat(localMatrix);
    }
  }
  
  @Override
  public final void translate(float paramFloat1, float paramFloat2)
  {
    canvas.translate(paramFloat1, paramFloat2);
  }
  
  @Override
  public final void clipPath(PathWrapper paramPath)
  {
    Canvas localCanvas = canvas;
    if ((paramPath instanceof PathWrapper))
    {
      Path localPath = paramPath.path;
      // clipPath takes no op parameter, so it asks FilteringHelper.isDifference with the fixed
      // value 1. A true answer cuts the path out of the clip, and false keeps only the overlap.
      boolean bool = FilteringHelper.isDifference(1);
      Region.Op localOp;
      if (bool) {
        localOp = Region.Op.DIFFERENCE;
      } else {
        localOp = Region.Op.INTERSECT;
      }
      localCanvas.clipPath(localPath, localOp);
      return;
    }
    GraphicsErrors.raise("Unable to obtain android.graphics.Path");
  }
  
  @Override
  public final void clipRect(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, int paramInt)
  {
    Canvas localCanvas = canvas;
    // Makes the same DIFFERENCE or INTERSECT choice as clipPath, but driven by the caller's
    // paramInt.
    boolean bool = FilteringHelper.isDifference(paramInt);
    Region.Op localOp;
    if (bool) {
      localOp = Region.Op.DIFFERENCE;
    } else {
      localOp = Region.Op.INTERSECT;
    }
    localCanvas.clipRect(paramFloat1, paramFloat2, paramFloat3, paramFloat4, localOp);
  }
}
