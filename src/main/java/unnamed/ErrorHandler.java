/*
 * Runs one of many unrelated zero-argument actions on a single target object, picked by the kind
 * byte. Each case casts target to the type that case expects, so kind and target must be built as
 * a matching pair. The cases range from querying media codecs and parsing Cookie headers to
 * walking route trees, scanning the class path and flushing tracked layout modifiers. Case 9
 * expects another ErrorHandler as its target and invokes it, so handlers can be chained. Any
 * Throwable, including checked ones, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.work.Worker;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tv.bribevik.app.BribevikApplication;
import okio.Options;
import kotlin.Unit;

public final class ErrorHandler implements Refresher {
    /**
     * Object the selected case operates on; its runtime type must fit the case chosen by kind, or
     * the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in invoke: 0 to 26 each have their own branch, and any other value treats
     * target as a Worker.
     */
    public final byte kind;

    public ErrorHandler(Object obj, byte b) {
        kind = b;
        target = obj;
    }

    @Override
    public final Object invoke() {
        // The outer try lets checked exceptions from getResources, toURI, Callable.call and doWork
        // escape without a throws clause.
        try {
            // obj2 is the null result that cases 5 and 23 return when nothing matches; z is the
            // true result of case 11.
            Object obj2 = null;
            boolean z = true;
            switch (kind) {
                // Case 0 lists the device's media codecs and filters them in two passes. It maps
                // each through the view model into a (Boolean, Number) pair and returns a pair of
                // the largest positive number (or null) and a flag. For pairs (false,0), (true,3),
                // (false,5) the positives are 3 and 5, so the result is (5, true).
                case 0: {
                    LiveViewModel liveViewModel = (LiveViewModel) target;
                    Object codecResult;
                    try {
                        // Argument 0 is MediaCodecList.REGULAR_CODECS.
                        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                        codecInfos.getClass();
                        ItemSource codecSource = Base64Encoder.toSequence(codecInfos);
                        KindFilter firstFilter = new KindFilter((byte) 5);
                        FilterSequence firstPass = new FilterSequence(codecSource, true, firstFilter);
                        KindFilter secondFilter = new KindFilter((byte) 6);
                        FilterSequence secondPass = new FilterSequence(firstPass, true, secondFilter);
                        StateMapper mapper = new StateMapper(liveViewModel, (byte) 2);
                        ContextHolder flattener = ContextHolder.DEFAULT;
                        codecResult = SequenceCollector.collect(new CombinedIterable(secondPass, mapper, flattener));
                    } catch (Throwable th) {
                        // Any failure during the codec query is captured here, and the next step
                        // turns it into an empty list instead of propagating it.
                        codecResult = new FailureResult(th);
                    }
                    List list = (List) (codecResult instanceof FailureResult ? EmptyItems.INSTANCE : codecResult);
                    ArrayList arrayList = new ArrayList();
                    for (Object next : list) {
                        // Only pairs whose number is above zero take part in the maximum.
                        if (((Number) ((ValueHolder) next).second).intValue() > 0) {
                            arrayList.add(next);
                        }
                    }
                    // largest positive value, or null when there is none
                    Integer maxValue = null;
                    Iterator it = arrayList.iterator();
                    if (it.hasNext()) {
                        int max = ((Number) ((ValueHolder) it.next()).second).intValue();
                        while (it.hasNext()) {
                            int value = ((Number) ((ValueHolder) it.next()).second).intValue();
                            if (max < value) {
                                max = value;
                            }
                        }
                        maxValue = max;
                    }
                    // The flag starts true and stays true for an empty list; for a non-empty list
                    // it is true only when some pair's Boolean is true.
                    boolean z2 = true;
                    if (!list.isEmpty()) {
                        z2 = false;
                        if (!list.isEmpty()) {
                            for (Object obj5 : list) {
                                if ((Boolean) ((ValueHolder) obj5).first) {
                                    z2 = true;
                                    break;
                                }
                            }
                        }
                    }
                    return new ValueHolder(maxValue, Boolean.valueOf(z2));
                }
                // Case 1 dispatches the no-op effect to the event source and returns Unit.
                case 1:
                    ((EventSource) target).dispatch(Effects.NO_OP);
                    return Unit.INSTANCE;
                // Case 2 returns the target unchanged, typed as a File.
                case 2:
                    return (File) target;
                case 3: {
                    // Case 3 classifies the value stored under the key, in this order: SINGLE if
                    // the key itself is present, else LIST if its "size" child key is present,
                    // else OBJECT if ExceptionUtil.isObject accepts it, else NULL. A direct key
                    // therefore wins over the others.
                    ChannelIndex channelIndex = (ChannelIndex) target;
                    LinkedHashMap values = (LinkedHashMap) channelIndex.value;
                    String key = (String) channelIndex.key;
                    return values.containsKey(key) ? ValueKind.SINGLE
                            : values.containsKey(ResourceKeys.childKey(key, "size")) ? ValueKind.LIST
                            : ExceptionUtil.isObject(values, key) ? ValueKind.OBJECT : ValueKind.NULL;
                }
                case 4: {
                    // Case 4 clears the dirty flag, then flushes the primary and secondary lists.
                    // Each attached node is tracked with the change record at the same index in
                    // the matching extra list, and both lists are cleared whether or not their
                    // nodes were attached.
                    ModifierTracker tracker = (ModifierTracker) target;
                    tracker.dirty = false;
                    HashSet set = new HashSet();
                    IndexedList indexedList = tracker.primary;
                    if (indexedList != null) {
                        Object[] items = indexedList.items;
                        int count = indexedList.count;
                        for (int i = 0; i < count; i++) {
                            NodeApplier applier = (NodeApplier) items[i];
                            // The extra list is created lazily the first time it is needed, so get
                            // is never called on a null list.
                            IndexedList indexedList2 = tracker.primaryExtra;
                            if (indexedList2 == null) {
                                indexedList2 = new IndexedList();
                                tracker.primaryExtra = indexedList2;
                            }
                            ChangeRecord record = (ChangeRecord) indexedList2.get(i);
                            ModifierNode2 node = applier.layoutState.modifierNode;
                            if (node.attached) {
                                ModifierTracker.track(node, record);
                            }
                        }
                        // Clearing after the loop means each queued node is handled at most once
                        // per flush.
                        indexedList.clear();
                        IndexedList primaryExtra = tracker.primaryExtra;
                        if (primaryExtra != null) {
                            primaryExtra.clear();
                        }
                    }
                    IndexedList indexedList3 = tracker.secondary;
                    if (indexedList3 != null) {
                        int count = indexedList3.count;
                        Object[] cacheArray = indexedList3.items;
                        for (int i = 0; i < count; i++) {
                            ModifierNode2 node = (LayoutModifier) cacheArray[i];
                            IndexedList indexedList4 = tracker.secondaryExtra;
                            if (indexedList4 == null) {
                                indexedList4 = new IndexedList();
                                tracker.secondaryExtra = indexedList4;
                            }
                            ChangeRecord record = (ChangeRecord) indexedList4.get(i);
                            if (node.attached) {
                                ModifierTracker.track(node, record);
                            }
                        }
                        indexedList3.clear();
                        IndexedList secondaryExtra = tracker.secondaryExtra;
                        if (secondaryExtra != null) {
                            secondaryExtra.clear();
                        }
                    }
                    Iterator modifiers = set.iterator();
                    while (modifiers.hasNext()) {
                        ((LayoutModifier) modifiers.next()).resetState();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Case 5 returns the first pending request from the repository snapshot only
                    // when it is a RefreshRequest of kind REFRESH; an empty snapshot or any other
                    // request yields null.
                    RequestHolder request = (RequestHolder) CollectionUtils.firstOrNull(((FlowHolder) ((StageRepository) ((ProfileHolder) target).renderer.repository).pending).snapshot());
                    if (request != null && (request instanceof RefreshRequest)) {
                        RefreshRequest refreshRequest = (RefreshRequest) request;
                        if (refreshRequest.kind == RequestKind.REFRESH) {
                            obj2 = refreshRequest;
                        }
                    }
                    return obj2;
                }
                // Case 6 stops the target and returns Unit.
                case 6:
                    ((Stopper) target).stop();
                    return Unit.INSTANCE;
                case 7:
                    // Case 7 returns the current UI state held by the owner.
                    return (UiState) ((StateOwner) target).holder.state.getValue();
                case 8:
                    // Case 8 returns whatever opening the handle produces.
                    return ((CloseableHandle) ((HandleSource) target)).open();
                case 9: {
                    // Case 9 runs the nested handler, whose result must be an HttpClient, and
                    // wraps that client in an HttpResult.
                    HttpClient client = (HttpClient) ((ErrorHandler) target).invoke();
                    return new HttpResult(client);
                }
                case 10: {
                    StageHolder holder = (StageHolder) target;
                    // Case 10 submits Unit to the holder's runner.
                    holder.runner.submit(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 11: {
                    PlaybackController controller = (PlaybackController) target;
                    // Case 11 is true only when the controller is both releasing and in a VOD
                    // session; otherwise it is false.
                    return !controller.isReleasing || !controller.isVodSession ? false : z;
                }
                case 12: {
                    SerializerHolder holder = (SerializerHolder) target;
                    // Case 12 builds a polymorphic descriptor with no fixed elements, whose
                    // element builder comes from an ActionDispatcher2 over the holder. It then
                    // binds the descriptor to the holder's class, which must be non-null.
                    PolymorphicDescriptor descriptor = DescriptorBuilder.build("kotlinx.serialization.Polymorphic", DescriptorKinds.POLYMORPHIC, new ElementDescriptor[0], new ActionDispatcher2(holder, (byte) 25));
                    KotlinClass kClass = holder.kClass;
                    kClass.getClass();
                    return new BoundDescriptor(descriptor, kClass);
                }
                case 13:
                    return ModuleHolder.unwrap((ModuleHolder) target);
                case 14: {
                    // Case 14 fails with an uninitialized-property error named imageHttpClient
                    // when the provider was never set; otherwise it returns the provider's
                    // non-null client.
                    ClientProvider provider = ((BribevikApplication) target).imageClient;
                    if (provider == null) {
                        Checks.throwUninitializedProperty("imageHttpClient");
                        throw null;
                    }
                    Object client = provider.get();
                    client.getClass();
                    return (HttpClient) client;
                }
                case 15: {
                    // Case 15 returns the provider's flag; the getClass() call rejects a null
                    // result with NullPointerException.
                    Boolean flag = (Boolean) ((SettingsHolder) target).provider.invoke();
                    flag.getClass();
                    return flag;
                }
                case 16: {
                    // Case 16 merges every Cookie header of the request into one name-to-value
                    // map; when the header is absent, the shared empty map is returned.
                    Map emptyMap = PlacementAlignment.EMPTY;
                    List list2 = ((RequestWrapper) target).request.headers().getValues("Cookie");
                    if (list2 != null) {
                        int size = list2.size();
                        HashMap hashMap = new HashMap(size);
                        for (String str : (List<String>) list2) {
                            ParserFactory parserFactory = HeaderParser.parser;
                            str.getClass();
                            // Each header value is parsed, transformed and filtered into
                            // name/value pairs, which are collected per header into an
                            // insertion-ordered map.
                            HeaderValue headerValue = ParserFactory.create(parserFactory, str);
                            ValueTransformer transformer = new ValueTransformer((byte) 28);
                            TransformedIterable transformedIterable = new TransformedIterable(headerValue, transformer);
                            ValueTransformer transformer2 = new ValueTransformer((byte) 29);
                            ItemSource pairs = new FilterSequence(transformedIterable, true, transformer2);
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            Map map = linkedHashMap;
                            for (Iterator pairIterator = pairs.iterator(); pairIterator.hasNext();) {
                                ValueHolder pair = (ValueHolder) pairIterator.next();
                                pair.getClass();
                                String str2 = (String) pair.second;
                                // strip surrounding quotes from the cookie value
                                if (TextReplacer.startsWith(str2, "\"", false) && TextReplacer.endsWith(str2, "\"", false)) {
                                    str2.getClass();
                                    // The outer check also passes for a lone quote, and the length
                                    // test stops the substring from running on it. A single quote
                                    // stays as it is, while a quoted abc becomes abc.
                                    if (str2.length() >= 2 && TextMatching.startsWith(str2, "\"", false) && TextMatching.endsWith(str2, "\"")) {
                                        str2 = str2.substring(1, str2.length() - 1);
                                    }
                                    pair = new ValueHolder(pair.first, str2);
                                }
                                // A repeated name within one header keeps its last value; across
                                // headers, the putAll below lets later headers overwrite earlier
                                // ones.
                                map.put(pair.first, pair.second);
                            }
                            int entryCount = map.size();
                            // A header with no pairs contributes the shared empty map and a header
                            // with one pair a singleton map; either way, its entries go into the
                            // result.
                            if (entryCount != 0) {
                                if (entryCount == 1) {
                                    Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
                                    map = Collections.singletonMap(entry.getKey(), entry.getValue());
                                    map.getClass();
                                }
                            } else {
                                map = emptyMap;
                            }
                            hashMap.putAll(map);
                        }
                        emptyMap = hashMap;
                    }
                    return emptyMap;
                }
                case 17: {
                    // Case 17 lists class-path roots. It first pairs each file-protocol directory
                    // root with the query root, then pairs each jar whose manifest is visible,
                    // opened as an archive, with the manifest path.
                    ClassPathQuery query = (ClassPathQuery) target;
                    ClassLoader loader = query.loader;
                    ClassPathRoot root = query.root;
                    Enumeration<URL> resources = loader.getResources("");
                    resources.getClass();
                    Iterable iterable = Collections.list(resources);
                    iterable.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (URL url : (Iterable<URL>) iterable) {
                        url.getClass();
                        ValueHolder entry;
                        // Roots with any protocol other than file are mapped to null and dropped.
                        if (!Checks.safeEquals(url.getProtocol(), "file")) {
                            entry = null;
                        } else {
                            String separator = PathRef.SEPARATOR;
                            URI uri = url.toURI();
                            PathRef path = PathUtil.toPath(new File(uri));
                            entry = new ValueHolder(root, path);
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    manifests.getClass();
                    Iterable manifestIterable = Collections.list(manifests);
                    manifestIterable.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url : (Iterable<URL>) manifestIterable) {
                        url.getClass();
                        String location = url.toString();
                        location.getClass();
                        ValueHolder entry;
                        int separatorIndex;
                        // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4, index of "!")
                        // gives file:/a/b.jar, the jar's own URI. URLs without the jar:file:
                        // prefix or the "!" separator are skipped.
                        if (TextReplacer.startsWith(location, "jar:file:", false) && (separatorIndex = TextMatching.indexOf(location, "!", 0, 6)) != -1) {
                            String separator = PathRef.SEPARATOR;
                            URI uri = URI.create(location.substring(4, separatorIndex));
                            ArchiveNode archive = ArchiveLoader.open(PathUtil.toPath(new File(uri)), root, new ArchiveOptions((byte) 6));
                            PathRef manifestPath = ClassPathQuery.MANIFEST_PATH;
                            entry = new ValueHolder(archive, manifestPath);
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            arrayList2.add(entry);
                        }
                    }
                    // Directory roots come before jar roots in the returned list.
                    return CollectionUtils.concat(arrayList, arrayList2);
                }
                // Cases 18 and 19 run a Callable or Runnable target; the Runnable case returns
                // Unit.
                case 18:
                    return ((Callable) target).call();
                case 19:
                    ((Runnable) target).run();
                    return Unit.INSTANCE;
                case 20: {
                    // Case 20 copies the request's headers into a new builder before the
                    // dispatcher runs its action on that builder, so the action sees the original
                    // headers and can change them. The built headers are returned.
                    ClientRequest clientRequest = (ClientRequest) target;
                    Options defaultOptions = DefaultOptions.DEFAULT;
                    HeaderBuilder builder = new HeaderBuilder((byte) 1);
                    builder.putAll(clientRequest.request.getHeaders());
                    Dispatcher dispatcher = clientRequest.dispatcher;
                    dispatcher.getClass();
                    dispatcher.dispatch(new DispatchAction(builder, (byte) 0));
                    return builder.build();
                }
                case 21: {
                    // Case 21 walks down from the leaf's node one list segment at a time, stepping
                    // to the first child whose string attribute decodes to that segment, and
                    // builds the tree from the node reached. With segments a then b, it steps to
                    // the child that decodes to a and then to that child's child that decodes to
                    // b. An empty segment list builds from the starting node; an unmatched
                    // segment, or an attribute that is not a list, leaves the tree EMPTY.
                    RouteNode node = (RouteLeaf) target;
                    Tree tree = TreeSupport.EMPTY;
                    AttributeParser attribute = node.attribute;
                    resolve:
                    {
                        if (attribute instanceof ListAttribute) {
                            for (String segment : ((ArrayList<String>) ((ListAttribute) attribute).items)) {
                                Iterator children = node.children.iterator();
                                Object match;
                                String decoded;
                                do {
                                    // Running out of children sets match to null, which ends the
                                    // search for this segment without a match.
                                    if (!children.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = children.next();
                                    AttributeParser childAttribute = ((RouteNode) match).attribute;
                                    StringAttribute stringAttribute;
                                    if (childAttribute instanceof StringAttribute) {
                                        stringAttribute = (StringAttribute) childAttribute;
                                    } else {
                                        stringAttribute = null;
                                    }
                                    String value;
                                    // Children without a string attribute, or with a null value,
                                    // decode to null.
                                    if (stringAttribute != null && (value = stringAttribute.value) != null) {
                                        decoded = Decoder.decode(2, value);
                                    } else {
                                        decoded = null;
                                    }
                                } while (!Checks.safeEquals(decoded, segment));

                                node = (RouteNode) match;
                                if (node == null) {
                                    // Leaving the labelled block skips buildTree, so the EMPTY
                                    // tree is returned.
                                    break resolve;
                                }
                            }

                            tree = MiscHelpers.buildTree(node);
                        }
                    }
                    return new RouteTree(tree);
                }
                case 22: {
                    // Case 22 runs the task and swallows any failure, always returning Unit.
                    QuietTask task = (QuietTask) target;
                    try {
                        QuietTask.run(task);
                    } catch (Throwable e) {
                        // failures are ignored
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Case 23 passes the current packed size to the tracker's factory and
                    // otherwise yields null; the state is read afresh for each check.
                    SizeTracker tracker = (SizeTracker) target;
                    StateCell size = tracker.size;
                    // skip the packed sentinel value and empty sizes
                    return ((PackedSize) size.getValue()).packed != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) size.getValue()).packed)
                            ? tracker.factory.create(((PackedSize) size.getValue()).packed) : obj2;
                }
                case 24:
                    // Case 24 sends the remote action's PendingIntent through the helper.
                    PendingIntentHelper.send(((RemoteAction) target).getActionIntent());
                    return Unit.INSTANCE;
                case 25: {
                    // Case 25 searches from the node only while it is attached; a detached node
                    // gives the default empty value.
                    ModifierNode2 node = (AttachableNode) target;
                    return node.attached ? NodeUtils.find(node) : NodeDefaults.EMPTY;
                }
                case 26: {
                    // Case 26 drops the pending value, then refreshes, applies pending changes and
                    // notifies, in that order, and always answers TRUE.
                    ResettableNode node = (ResettableNode) target;
                    node.pending = null;
                    NodeRefresh.refresh(node);
                    NodeChanges.applyPending(node);
                    NodeChanges.notifyChanged(node);
                    return Boolean.TRUE;
                }
                // Any other kind runs the target as a Worker and returns its result.
                default:
                    return ((Worker) target).doWork();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the given throwable itself and never
        // returns; callers put throw in front of the call only so that the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
