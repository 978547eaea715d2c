/*
 * Abstract callback that draws onto a DrawTarget using an alpha and a long color value.
 */
package unnamed;

public abstract class AlphaColorDrawer
{
    public abstract void draw(float alpha, long color, DrawTarget drawTarget);
}
