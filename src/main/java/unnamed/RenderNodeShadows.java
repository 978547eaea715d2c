/*
 * Static pass-throughs to the ambient and spot shadow color getters and setters of
 * android.graphics.RenderNode; colors travel as packed ARGB ints in both directions.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeShadows {
    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }
}
