package unnamed;

/** A Column's MeasurePolicy under this name (carried by ComposeValue). */
public interface KNodeInfo {
}
