/*
 * Turns stored workspec column values into this package's types. Integer codes for state, backoff,
 * quota policy and network type, and byte arrays for the network request and content triggers,
 * each go through WorkManager's WorkTypeConverters and then into a matching constructor.
 */
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;
import java.util.LinkedHashSet;

/** WorkManager's WorkTypeConverters (the workspec columns) under this decompiled name. */
public final class WorkConverters {
    private WorkConverters() {
    }

    public static WorkState toState(int value) { return new WorkState(WorkTypeConverters.intToState(value)); }

    public static BackoffMode toBackoffMode(int value) { return new BackoffMode(WorkTypeConverters.intToBackoffPolicy(value)); }

    public static QuotaPolicy toQuotaPolicy(int value) { return new QuotaPolicy(WorkTypeConverters.intToOutOfQuotaPolicy(value)); }

    public static RequiredNetwork toRequiredNetwork(int value) { return new RequiredNetwork(WorkTypeConverters.intToNetworkType(value)); }

    public static NetworkRequestInfo toNetworkRequestInfo(byte[] bytes) { return new NetworkRequestInfo(WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes)); }

    /**
     * Copies the decoded triggers into a LinkedHashSet, which keeps their decoded order and drops
     * duplicates.
     */
    public static LinkedHashSet toContentUriTriggers(byte[] bytes) { return new LinkedHashSet(WorkTypeConverters.byteArrayToSetOfTriggers(bytes)); }
}
