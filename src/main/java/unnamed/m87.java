package unnamed;

import androidx.compose.ui.graphics.Shape;

/**
 * Compose's Shape under its shrunk name (ClickableSurfaceShapes holds one per interaction state).
 */
public interface m87 extends Shape {
}
