/*
 * The name and id are read once in the constructor and stored, while real keeps the colour space
 * itself.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** Compose's ColorSpace under this name: a is its name, c its id (the low 6 bits of a colour). */
public class tu0 {
    public final ColorSpace real;
    public final String a;
    public final int c;

    public tu0(ColorSpace real) {
        this.real = real;
        this.a = real.getName();
        // getId$ui_graphics_release is the library's module-internal accessor for the space's id.
        this.c = real.getId$ui_graphics_release();
    }
}
