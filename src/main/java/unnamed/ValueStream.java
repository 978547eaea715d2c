package unnamed;

/** The value stream a ValueEvaluator describes (ByteSwitchFlow implements it). */
public interface ValueStream {
}
