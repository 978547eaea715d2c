/*
 * Wraps a Compose colour space and keeps an int id taken from its base class.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** Compose's ColorSpace under the name the connector table uses (id). */
public final class ColorSpaceModel extends tu0 {
    public final int id;

    public ColorSpaceModel(ColorSpace real) {
        super(real);
        // Reads the inherited c once at construction; the final id keeps that value afterwards.
        this.id = c;
    }
}
