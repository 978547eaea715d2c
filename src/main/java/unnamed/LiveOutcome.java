/*
 * Immutable record holding the counts received, migrated, stagedMatched, stagedTotal and purged,
 * together with a held CountPlan, and compared by value. equals checks all six fields, comparing
 * held through EqualityChecks.areEqual. hashCode folds the same fields in the same order with
 * multiplier 31, so equal outcomes hash equally, and toString lists all six as name=value pairs.
 */
package unnamed;

public final class LiveOutcome
{
  public final int received;
  public final CountPlan held;
  public final int migrated;
  public final int stagedMatched;
  public final int stagedTotal;
  public final int purged;
  
  public LiveOutcome(int paramInt1, CountPlan paramCountPlan, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    received = paramInt1;
    held = paramCountPlan;
    migrated = paramInt2;
    stagedMatched = paramInt3;
    stagedTotal = paramInt4;
    purged = paramInt5;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof LiveOutcome)) {
      return false;
    }
    LiveOutcome localLiveOutcome = (LiveOutcome)paramObject;
    if (received != localLiveOutcome.received) {
      return false;
    }
    if (!EqualityChecks.areEqual(held, localLiveOutcome.held)) {
      return false;
    }
    if (migrated != localLiveOutcome.migrated) {
      return false;
    }
    if (stagedMatched != localLiveOutcome.stagedMatched) {
      return false;
    }
    if (stagedTotal != localLiveOutcome.stagedTotal) {
      return false;
    }
    return purged == localLiveOutcome.purged;
  }
  
  /**
   * Example: received 2 with a null held gives (2 * 31 + 0) * 31 = 1922. Migrated, stagedMatched
   * and stagedTotal are then mixed in through SqlBuilderFactory.mixHash, and purged is added last.
   */
  @Override
  public final int hashCode()
  {
    int i = Integer.hashCode(received);
    int j = i * 31;
    CountPlan localCountPlan1 = held;
    int k = localCountPlan1 == null ? 0 : localCountPlan1.hashCode();
    int m = (j + k) * 31;
    int n = migrated;
    m = SqlBuilderFactory.mixHash(n, m, 31);
    int i1 = stagedMatched;
    m = SqlBuilderFactory.mixHash(i1, m, 31);
    int i2 = stagedTotal;
    m = SqlBuilderFactory.mixHash(i2, m, 31);
    int i3 = Integer.hashCode(purged);
    return m + i3;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder("LiveOutcome(received=");
    localStringBuilder.append(received);
    localStringBuilder.append(", held=");
    localStringBuilder.append(held);
    localStringBuilder.append(", migrated=");
    // appendFields receives migrated, the stagedMatched label and value, and the stagedTotal
    // label. The chain that follows adds the stagedTotal value, purged and the closing
    // parenthesis.
    StringBuilders.appendFields(localStringBuilder, migrated, ", stagedMatched=", stagedMatched, ", stagedTotal=");
    return localStringBuilder.append(stagedTotal).append(", purged=").append(purged).append(")").toString();
  }
}
