/*
 * One suspend-lambda class that serves several coroutine bodies: $id picks the body and $this
 * holds the object it works on. invoke calls create to get a fresh copy with the same $id and
 * $this, then runs invokeSuspend with Unit. No body has a suspension point, so each finishes
 * within that one call. The bodies start a playlist sync, read a server limit, maintain a disk
 * journal under a lock, build a title index, read a back-handler value, look up an error string,
 * open a socket address and release the current request.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StateSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the body: 0 through 9 each have their own branch, and every other value runs the
     * request-release branch.
     */
    public final byte $id;
    /**
     * Captured receiver that each branch casts to the type its body needs, so an $id paired with
     * the wrong object fails with ClassCastException.
     */
    public final Object $this;

    public StateSuspendLambda(byte b, Continuation continuation, Object obj) {
        // Arity 2 matches invoke's two arguments.
        super(2, continuation);
        this.$id = b;
        this.$this = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        Unit unit = Unit.INSTANCE;
        // The nested checks act as a switch on $id; the innermost else runs for any value outside
        // 0 through 9.
        if (this.$id != 0) {
            if (this.$id != 1) {
                if (this.$id != 2) {
                    if (this.$id != 3) {
                        if (this.$id != 4) {
                            if (this.$id != 5) {
                                if (this.$id != 6) {
                                    if (this.$id != 7) {
                                        if (this.$id != 8) {
                                            if (this.$id != 9) {
                                                // Each branch first rethrows a failed resume result
                                                // passed in obj, though invoke always passes Unit.
                                                IntrinsicsKt.throwOnFailure(obj);
                                                RequestManager requestManager = (RequestManager) this.$this;
                                                // Releases the current request if there is one. Its
                                                // job is cancelled first, then the target observer
                                                // is removed from the lifecycle only when both
                                                // exist, then the delegate itself. currentRequest is
                                                // cleared even when there was no request.
                                                RequestDelegate requestDelegate = requestManager.currentRequest;
                                                if (requestDelegate != null) {
                                                    ObserverRegistry lifecycle = requestDelegate.lifecycle;
                                                    requestDelegate.job.cancel(null);
                                                    RequestTarget target = requestDelegate.target;
                                                    if (target != null && lifecycle != null) {
                                                        lifecycle.removeObserver(target);
                                                    }
                                                    if (lifecycle != null) {
                                                        lifecycle.removeObserver(requestDelegate);
                                                    }
                                                }
                                                requestManager.currentRequest = null;
                                                return unit;
                                            } else {
                                                // Only requires $this to be a non-null
                                                // CapturedTarget, since the cast or getClass throws
                                                // otherwise.
                                                IntrinsicsKt.throwOnFailure(obj);
                                                ((CapturedTarget) this.$this).getClass();
                                                return unit;
                                            }
                                        } else {
                                            IntrinsicsKt.throwOnFailure(obj);
                                            // Creates the address from host and port, stores it on
                                            // the holder in place of any earlier one, and returns
                                            // it as the lambda's result.
                                            AddressHolder addressHolder = (AddressHolder) this.$this;
                                            addressHolder.address = PlatformSocketFactory.create(addressHolder.host, addressHolder.port);
                                            return addressHolder.address;
                                        }
                                    } else {
                                        // Does nothing beyond the failure check and returns Unit.
                                        IntrinsicsKt.throwOnFailure(obj);
                                        return unit;
                                    }
                                } else {
                                    IntrinsicsKt.throwOnFailure(obj);
                                    // Returns the resource string for the MISSING_FIELDS error
                                    // key.
                                    return ((ResourceProvider) this.$this).resources.getString(ResourceKeys.key(ErrorCode.MISSING_FIELDS));
                                }
                            } else {
                                IntrinsicsKt.throwOnFailure(obj);
                                // Returns the view model's backHandler value as it stands when the
                                // body runs.
                                return ((MediaViewModel) this.$this).backHandler.getValue();
                            }
                        } else {
                            IntrinsicsKt.throwOnFailure(obj);
                            // Copies each SourceRecord into a RawEntry. The list is presized to
                            // the record count, or to 10 if the iterable is not a Collection.
                            Iterable<SourceRecord> iterable = (List) this.$this;
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (SourceRecord sourceRecord : iterable) {
                                arrayList.add(new RawEntry(sourceRecord.tmdbId, sourceRecord.title, sourceRecord.resolution));
                            }
                            ArrayList<RawEntry> arrayList2 = arrayList;
                            // hashMap maps each id to its key. hashMap2 groups entries by key,
                            // which pairs the parsed title with the resolution.
                            HashMap hashMap = new HashMap(arrayList.size());
                            HashMap hashMap2 = new HashMap();
                            for (RawEntry rawEntry : arrayList2) {
                                Map map = TitleParser.CHAR_REPLACEMENTS;
                                boolean z = true;
                                ParsedName parseTitle = TitleParser.parseTitle(rawEntry.title);
                                String title = parseTitle.title;
                                // Entries whose parsed title is empty are skipped entirely.
                                if (title.length() != 0) {
                                    z = false;
                                }
                                if (!z) {
                                    long tmdbId = rawEntry.tmdbId;
                                    String resolution = rawEntry.resolution;
                                    // Resolution is trimmed and a null becomes the empty string.
                                    // So " 1080p " and "1080p" share a key, while null and "1080p"
                                    // do not.
                                    if (resolution != null) {
                                        CharSequence trim = StringSplitter.trim(resolution);
                                        str = trim.toString();
                                    } else {
                                        str = null;
                                    }
                                    if (str == null) {
                                        str = "";
                                    }
                                    Key key = new Key(title, str);
                                    // A repeated id overwrites its earlier key in hashMap, but
                                    // every occurrence is still added to its group list in
                                    // hashMap2.
                                    hashMap.put(Long.valueOf(tmdbId), key);
                                    List list = (List) hashMap2.get(key);
                                    if (list == null) {
                                        list = new ArrayList();
                                        hashMap2.put(key, list);
                                    }
                                    // The group keeps the id together with the detail part parsed
                                    // from the title.
                                    list.add(new ValueHolder(Long.valueOf(tmdbId), parseTitle.detail));
                                }
                            }
                            return new Index(hashMap, hashMap2);
                        }
                    } else {
                        IntrinsicsKt.throwOnFailure(obj);
                        // All journal upkeep holds the journal's lock and does nothing unless the
                        // journal is initialized and not closed.
                        DiskJournal diskJournal = (DiskJournal) this.$this;
                        synchronized (diskJournal.lock) {
                            if ((diskJournal.initialized ? 0 : 1) != 0 || diskJournal.closed) {
                                return unit;
                            }
                            try {
                                // keeps the IOException handler legal for callees that do not declare it
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A processing failure is recorded in processingFailed rather than
                                // thrown, and the rebuild check still runs.
                                diskJournal.processJournal();
                            } catch (IOException unused) {
                                diskJournal.processingFailed = true;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The journal is rebuilt once 2000 or more operations have
                                // accumulated.
                                if (diskJournal.operationCount >= 2000) {
                                    diskJournal.rebuildJournal();
                                }
                            } catch (IOException unused2) {
                                // When a rebuild fails, rebuildFailed is set and the writer is
                                // replaced by a BufferedOutput over a new DiscardingSink.
                                diskJournal.rebuildFailed = true;
                                DiscardingSink discardingSink = new DiscardingSink();
                                diskJournal.journalWriter = new BufferedOutput(discardingSink);
                            }
                        }
                        return unit;
                    }
                } else {
                    IntrinsicsKt.throwOnFailure(obj);
                    // Returns the options' limit field.
                    return ((ServerOptions) this.$this).limit;
                }
            } else {
                IntrinsicsKt.throwOnFailure(obj);
                String tag = Tags.tag;
                LogEntry logEntry = (LogEntry) this.$this;
                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                Objects.toString(logEntry);
                serviceLocator.getClass();
                return unit;
            }
        } else {
            // Starts an immediate playlist sync with the view model's navigator and configId, then
            // returns Unit.
            IntrinsicsKt.throwOnFailure(obj);
            PlayerStateViewModel playerStateViewModel = (PlayerStateViewModel) this.$this;
            PlaylistSyncScheduler.startImmediateSync(playerStateViewModel.navigator, playerStateViewModel.configId);
            return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StateSuspendLambda(this.$id, continuation, this.$this);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the type the body expects even though create ignores it,
        // so a non-null argument of the wrong type still fails here.
        switch (this.$id) {
            case 0:
                // Ids 0, 1, 7 and 9 and the default case discard the body's result and return
                // Unit. Ids 2 to 6 and 8 return whatever the body returned.
                StateSuspendLambda stateSuspendLambda0 = (StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit0 = Unit.INSTANCE;
                stateSuspendLambda0.invokeSuspend(unit0);
                return unit0;
            case 1:
                StateSuspendLambda stateSuspendLambda = (StateSuspendLambda) create((Continuation) obj2, (SignalEvent) obj);
                Unit unit = Unit.INSTANCE;
                stateSuspendLambda.invokeSuspend(unit);
                return unit;
            case 2:
                return ((StateSuspendLambda) create((Continuation) obj2, (ErrorResult) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StateSuspendLambda) create((Continuation) obj2, (ErrorResult) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                StateSuspendLambda stateSuspendLambda3 = (StateSuspendLambda) create((Continuation) obj2, (FlowCollector) obj);
                Unit unit3 = Unit.INSTANCE;
                stateSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            case 8:
                return ((StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                StateSuspendLambda stateSuspendLambda4 = (StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit4 = Unit.INSTANCE;
                stateSuspendLambda4.invokeSuspend(unit4);
                return unit4;
            default:
                StateSuspendLambda stateSuspendLambda5 = (StateSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit5 = Unit.INSTANCE;
                stateSuspendLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }
}
