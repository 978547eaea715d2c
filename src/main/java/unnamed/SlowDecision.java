/*
 * Value record pairing the time in slowSinceMs with a ThroughputSample; equals, hashCode and
 * toString cover both fields, and the sample may be null.
 */
package unnamed;

public final class SlowDecision
{
  public final long slowSinceMs;
  public final ThroughputSample sample;
  
  public SlowDecision(long paramLong, ThroughputSample paramSample)
  {
    slowSinceMs = paramLong;
    sample = paramSample;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof SlowDecision)) {
      return false;
    }
    SlowDecision localSlowDecision = (SlowDecision)paramObject;
    if (slowSinceMs != localSlowDecision.slowSinceMs) {
      return false;
    }
    if (!EqualityChecks.areEqual(sample, localSlowDecision.sample)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Example: slowSinceMs 5 with a null sample hashes to Long.hashCode(5) * 31 + 0 = 155.
    int i = Long.hashCode(slowSinceMs) * 31;
    ThroughputSample localSample = sample;
    int j;
    if (localSample == null) {
      j = 0;
    } else {
      j = localSample.hashCode();
    }
    return i + j;
  }
  
  @Override
  public final String toString()
  {
    return "SlowDecision(slowSinceMs=" + slowSinceMs + ", sample=" + sample + ")";
  }
}
