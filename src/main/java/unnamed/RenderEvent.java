package unnamed;

/**
 * One draw pass handed to a draw handler (AbstractHandler.handle). Its members join as the
 * handlers that read it compile.
 */
public class RenderEvent {
}
