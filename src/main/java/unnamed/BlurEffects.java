/*
 * Static helpers for two platform calls: a fixed blur render effect and the text value of a
 * translation response.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class BlurEffects {
    public static RenderEffect createBlurEffect() {
        // Blur radius 28 on both axes, clamping edge pixels.
        return RenderEffect.createBlurEffect(28.0f, 28.0f, Shader.TileMode.CLAMP);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }
}
