/*
 * Routes surface lifecycle events from a SurfaceHolder and from a TextureView to the player
 * controller. It sets or clears the controller's output surface and reports the surface size. For
 * a TextureView it wraps the texture in a new Surface and also stores it in textureSurface. For a
 * SurfaceHolder it changes the surface only while usingSurfaceHolder is set, but size updates
 * always pass through.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class VideoSurfaceCallback implements PlayerEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlayerController owner;

   public VideoSurfaceCallback(PlayerController player) {
      this.owner = player;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
       Surface surface = new Surface(texture);
       PlayerController owner = this.owner;
       owner.setSurface(surface);
       owner.textureSurface = surface;
       owner.updateSurfaceSize(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
       this.owner.setSurface(null);
       // A size of 0x0 is reported while no texture surface exists.
       this.owner.updateSurfaceSize(0, 0);
       // Returning true lets the TextureView release the SurfaceTexture itself, and nothing may
       // render into it after this.
       return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {
       this.owner.updateSurfaceSize(w, h);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
       this.owner.updateSurfaceSize(w, h);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
       // Holder surfaces are ignored unless usingSurfaceHolder is set, so a surface that was set
       // earlier is not replaced.
       if (this.owner.usingSurfaceHolder) {
           this.owner.setSurface(holder.getSurface());
       }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
       if (this.owner.usingSurfaceHolder) {
           this.owner.setSurface(null);
       }

       // The size is reset to 0x0 even when the holder surface was not in use.
       this.owner.updateSurfaceSize(0, 0);
   }
}
