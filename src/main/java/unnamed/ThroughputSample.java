package unnamed;

/** The throughput measurement a SlowDecision keeps (compared and hashed by identity; no members are read). */
public final class ThroughputSample {
}
