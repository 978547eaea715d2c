/*
 * Implements many unrelated orderings in one Comparator class, chosen by the byte kind in a switch
 * inside compare. Only kinds 0 to 6 have ready-made constants here; the other kinds need instances
 * made through the public constructor. The orderings cover override return types, focus tree
 * position, on-screen bounds, declaration rank and names. They also cover path depth, network
 * interface names, timestamps, flags and simple keys. Many kinds cast their arguments directly, so
 * passing the wrong type throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Map;

public final class ComparatorKind implements Comparator {
    public static final ComparatorKind RETURN_TYPE_ORDER = new ComparatorKind((byte) 0);
    public static final ComparatorKind FOCUS_ORDER = new ComparatorKind((byte) 1);
    public static final ComparatorKind FLOAT_BOUNDS = new ComparatorKind((byte) 2);
    public static final ComparatorKind MEMBER_KIND = new ComparatorKind((byte) 3);
    public static final ComparatorKind VALUE_ORDER = new ComparatorKind((byte) 4);
    public static final ComparatorKind FLOAT_BOUNDS_REVERSED = new ComparatorKind((byte) 5);
    public static final ComparatorKind SIMPLE_BOUNDS = new ComparatorKind((byte) 6);
    /**
     * Selects the switch branch; a value with no case of its own falls to the default, which
     * compares SortKeyItem keys.
     */
    public final byte kind;

    public ComparatorKind(byte b) {
        this.kind = b;
    }

    /**
     * Gives each declaration a rank: enum entry 8 and classifier 7. A getter ranks 6 without a
     * target and 5 with one. A property ranks 4 without a target and 3 with one. Package fragment
     * 2, value parameter 1, anything else 0. A null argument is reported with code 36, and then
     * throw null raises a NullPointerException.
     */
    public static int rank(Descriptor2 descriptor2) {
        if (descriptor2 != null) {
            return DescriptorChecks.isKind(descriptor2, DeclarationKind.ENUM_ENTRY) ? 8 : descriptor2 instanceof ClassifierDecl ? 7 : descriptor2 instanceof PropertyGetterDecl ? ((PropertyGetterDecl) descriptor2).getTarget() == null ? 6 : 5 : descriptor2 instanceof PropertyDecl ? ((PropertyDecl) descriptor2).getTarget() == null ? 4 : 3 : descriptor2 instanceof PackageFragmentRef ? 2 : descriptor2 instanceof ValueParameterDecl ? 1 : 0;
        }
        DescriptorChecks.reportIllegalNull(36);
        throw null;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ClassifierOwner classifierOwner = (ClassifierOwner) p1;
                ClassifierOwner classifierOwner2 = (ClassifierOwner) p2;
                classifierOwner.getClass();
                classifierOwner2.getClass();
                // Maps p1's type parameters onto p2's so that both return types can be compared in
                // the same terms.
                TypeSubstitution buildSubstitutor = OverrideChecks.buildSubstitutor(classifierOwner.getTypeParameters(), classifierOwner2.getTypeParameters());
                if (buildSubstitutor != null) {
                    TypeRef returnType = classifierOwner.getReturnType();
                    TypeSubstitution substitutor = TypeSubstitution.EMPTY;
                    TypeRef substituted = buildSubstitutor.substitute(returnType, VarianceKind.INVARIANT).type;
                    if (substituted == null) {
                        OverrideChecks.throwIllegalState(classifierOwner.getName());
                        throw null;
                    }
                    TypeRef otherType = classifierOwner2.getReturnType();
                    boolean isSubtype = Footer.isSubtype(substituted, otherType);
                    boolean isSubtype2 = Footer.isSubtype(otherType, substituted);
                    // p1 comes first when its substituted return type is a strict subtype of p2's;
                    // p2 comes first (1) in the reverse case.
                    if (isSubtype && !isSubtype2) {
                        return -1;
                    }
                    // When the types are mutual subtypes or unrelated, the tie is broken on type
                    // variables with an owner. If only p2's type is such a variable, the result is
                    // -1. If only p1's is, the result is 1. Otherwise the result is 0.
                    if (!isSubtype2 || isSubtype) {
                        TypeVariableDecl typeVariable = substituted instanceof TypeVariableDecl ? (TypeVariableDecl) substituted : null;
                        int hasOwner = typeVariable != null && typeVariable.getOwner() != null ? 1 : 0;
                        TypeVariableDecl typeVariable2 = otherType instanceof TypeVariableDecl ? (TypeVariableDecl) otherType : null;
                        int hasOwner2 = typeVariable2 != null && typeVariable2.getOwner() != null ? 1 : 0;
                        if (hasOwner2 != 0 && hasOwner == 0) {
                            return -1;
                        }
                        if (hasOwner == 0 || hasOwner2 != 0) {
                            return 0;
                        }
                    }
                    return 1;
                }
                // Reached when no substitutor could be built; if failConcat returns, 0 is given.
                CoroutineErrors.failConcat("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                        classifierOwner, "' '", classifierOwner2);
                return 0;
            }
            case 1: {
                FocusElement focusModifier = (FocusElement) p1;
                FocusElement focusModifier2 = (FocusElement) p2;
                // When both are focus modifiers on the same node, the result falls through to 0.
                if (ModifierNodes.isFocusModifier(focusModifier) && ModifierNodes.isFocusModifier(focusModifier2)) {
                    NodeApplier findFocusNode = Checks.findFocusNode(focusModifier);
                    NodeApplier findFocusNode2 = Checks.findFocusNode(focusModifier2);
                    if (!ObfuscatedStateHelpers.safeEquals(findFocusNode, findFocusNode2)) {
                        // Both paths are stored root first, so equal indices mean equal depth.
                        Object[] nodeApplierArr = new NodeApplier[16];
                        int size = 0;
                        // Each parent is inserted at index 0 by shifting the others right, so a
                        // node C under B under root A ends as A, B, C. The array grows to the
                        // larger of the needed size and double its length.
                        for (NodeApplier parent = findFocusNode; parent != null; parent = parent.getParent()) {
                            int i3 = size + 1;
                            if (nodeApplierArr.length < i3) {
                                int length = nodeApplierArr.length;
                                Object[] nodeApplierArr2 = new Object[Math.max(i3, length * 2)];
                                System.arraycopy(nodeApplierArr, 0, nodeApplierArr2, 0, length);
                                nodeApplierArr = nodeApplierArr2;
                            }
                            if (size != 0) {
                                System.arraycopy(nodeApplierArr, 0, nodeApplierArr, 1, size);
                            }
                            nodeApplierArr[0] = parent;
                            size++;
                        }
                        Object[] nodeApplierArr3 = new NodeApplier[16];
                        int i4 = 0;
                        for (NodeApplier parent2 = findFocusNode2; parent2 != null; parent2 = parent2.getParent()) {
                            int i5 = i4 + 1;
                            if (nodeApplierArr3.length < i5) {
                                int length = nodeApplierArr3.length;
                                Object[] nodeApplierArr4 = new Object[Math.max(i5, length * 2)];
                                System.arraycopy(nodeApplierArr3, 0, nodeApplierArr4, 0, length);
                                nodeApplierArr3 = nodeApplierArr4;
                            }
                            if (i4 != 0) {
                                System.arraycopy(nodeApplierArr3, 0, nodeApplierArr3, 1, i4);
                            }
                            nodeApplierArr3[0] = parent2;
                            i4++;
                        }
                        // Walks both root-first paths in step; the first index where they differ
                        // is compared by place order among the common ancestor's children.
                        int min = Math.min(size - 1, i4 - 1);
                        if (min >= 0) {
                            int i2 = 0;
                            while (true) {
                                if (!ObfuscatedStateHelpers.safeEquals(nodeApplierArr[i2], nodeApplierArr3[i2])) {
                                    return ObfuscatedStateHelpers.compareInts(((NodeApplier) nodeApplierArr[i2]).getPlaceOrder(), ((NodeApplier) nodeApplierArr3[i2]).getPlaceOrder());
                                }
                                if (i2 == min) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        CoroutineErrors.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    // A focus modifier sorts before anything that is not one; two non-focus values
                    // compare equal.
                    if (ModifierNodes.isFocusModifier(focusModifier)) {
                        return -1;
                    }
                    if (ModifierNodes.isFocusModifier(focusModifier2)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 2: {
                PlaceableItem item2 = (PlaceableItem) p1;
                PlaceableItem item3 = (PlaceableItem) p2;
                PlaceableResult handleResult = item2.getBounds();
                PlaceableResult handleResult2 = item3.getBounds();
                // Sorts by left edge ascending, then top, then bottom, then right.
                int compare2 = Float.compare(handleResult.left, handleResult2.left);
                if (compare2 == 0) {
                    compare2 = Float.compare(handleResult.top, handleResult2.top);
                    if (compare2 == 0) {
                        compare2 = Float.compare(handleResult.bottom, handleResult2.bottom);
                        if (compare2 == 0) {
                            compare2 = Float.compare(handleResult.right, handleResult2.right);
                        }
                    }
                }
                return compare2;
            }
            case 3: {
                Descriptor2 descriptor = (Descriptor2) p1;
                Descriptor2 descriptor2 = (Descriptor2) p2;
                // The difference is rank(p2) minus rank(p1), so higher ranks come first. For
                // example, an enum entry against a value parameter gives 1 - 8 = -7.
                int rank3 = rank(descriptor2) - rank(descriptor);
                if (rank3 != 0) {
                    return rank3;
                }
                DeclarationKind declarationKind = DeclarationKind.ENUM_ENTRY;
                // Two enum entries always compare equal, whatever their names; other ties are
                // ordered by name string.
                if (DescriptorChecks.isKind(descriptor, declarationKind) && DescriptorChecks.isKind(descriptor2, declarationKind)) {
                    return 0;
                }
                DeclName name = descriptor.getName();
                DeclName name2 = descriptor2.getName();
                int compareTo = name.asString.compareTo(name2.asString);
                return compareTo != 0 ? compareTo : 0;
            }
            case 4: {
                Item item4 = (Item) p1;
                Item item5 = (Item) p2;
                item4.getClass();
                item5.getClass();
                // The items are passed to compareTypes swapped, so this reverses that method's
                // order.
                return Banner.compareTypes((TypeValue) item5.value, (TypeValue) item4.value);
            }
            case 5: {
                PlaceableItem placeableItem = (PlaceableItem) p1;
                PlaceableItem item = (PlaceableItem) p2;
                PlaceableResult placeableResult = placeableItem.getBounds();
                PlaceableResult result = item.getBounds();
                // Sorts by right edge descending, then top and bottom ascending, then left
                // descending.
                int compare = Float.compare(result.right, placeableResult.right);
                if (compare == 0) {
                    compare = Float.compare(placeableResult.top, result.top);
                    if (compare == 0) {
                        compare = Float.compare(placeableResult.bottom, result.bottom);
                        if (compare == 0) {
                            compare = Float.compare(result.left, placeableResult.left);
                        }
                    }
                }
                return compare;
            }
            case 6: {
                Item item6 = (Item) p1;
                Item item7 = (Item) p2;
                // Sorts by top, then by bottom, both ascending.
                int compare3 = Float.compare(((PlaceableResult) item6.value).top, ((PlaceableResult) item7.value).top);
                return compare3 != 0 ? compare3 : Float.compare(((PlaceableResult) item6.value).bottom, ((PlaceableResult) item7.value).bottom);
            }
            case 7:
                return Integer.valueOf(((IntKey) p1).value).compareTo(((IntKey) p2).value);
            case 8:
                return Integer.valueOf(((IntKey) p1).value).compareTo(((IntKey) p2).value);
            case 9:
                // Ids converted by Ids.toId are sorted descending, since p2 is compared against
                // p1.
                return Integer.valueOf(Ids.toId(((IdHolder) p2).id)).compareTo(Integer.valueOf(Ids.toId(((IdHolder) p1).id)));
            case 10: {
                // Counts the slashes in each path, so a/b (depth 1) sorts before a/b/c (depth 2).
                String path = (String) p1;
                int depth = 0;
                for (int index = 0; index < path.length(); index++) {
                    if (path.charAt(index) == '/') {
                        depth++;
                    }
                }
                String path2 = (String) p2;
                int depth2 = 0;
                for (int index = 0; index < path2.length(); index++) {
                    if (path2.charAt(index) == '/') {
                        depth2++;
                    }
                }
                return Integer.valueOf(depth).compareTo(depth2);
            }
            case 11:
                return Comparisons.compareValues(PackageRefs.unwrap((PackageFragmentRef) p1).descriptor.name, PackageRefs.unwrap((PackageFragmentRef) p2).descriptor.name);
            case 12:
                // Larger long values come first.
                return Long.valueOf(((LongValue) p2).value).compareTo(((LongValue) p1).value);
            case 13:
                // File names are sorted descending, since p2 is compared against p1.
                return Comparisons.compareValues(((File) p2).getName(), ((File) p1).getName());
            case 14:
                return Comparisons.compareValues(((NamedItem) p1).getName(), ((NamedItem) p2).getName());
            case 15:
                return Comparisons.compareValues(((Method) p1).getName(), ((Method) p2).getName());
            case 16: {
                VisibilityKind visibility = (VisibilityKind) p1;
                VisibilityKind visibility2 = (VisibilityKind) p2;
                VisibilityValue defaultVisibility = VisibilityDefaults.DEFAULT;
                // A null result from VisibilityUtils.compare is treated as equal.
                Integer result = VisibilityUtils.compare(visibility, visibility2);
                return result != null ? result.intValue() : 0;
            }
            case 17: {
                NetworkInterface networkInterface = (NetworkInterface) p1;
                int rank;
                // Names starting with eth rank 0, wlan 1 and others 2. For example, eth0 before
                // wlan0 before lo.
                if (StringCompat.startsWith(networkInterface.getName(), "eth", false)) {
                    rank = 0;
                } else {
                    rank = StringCompat.startsWith(networkInterface.getName(), "wlan", false) ? 1 : 2;
                }
                Integer rank4 = rank;
                NetworkInterface networkInterface2 = (NetworkInterface) p2;
                int rank2 = 2;
                if (StringCompat.startsWith(networkInterface2.getName(), "eth", false)) {
                    rank2 = 0;
                } else if (StringCompat.startsWith(networkInterface2.getName(), "wlan", false)) {
                    rank2 = 1;
                }
                return rank4.compareTo(Integer.valueOf(rank2));
            }
            case 18: {
                ((MarkerType) p2).getClass();
                // Both arguments are null-checked through getClass, but the result is always 0
                // because 2 is compared with itself.
                Comparable comparable = 2;
                ((MarkerType) p1).getClass();
                return comparable.compareTo(comparable);
            }
            case 19:
                // Throws the exception built by ErrorFactory.unexpected from p2.
                throw ErrorFactory.unexpected(p2);
            case 20:
                return Comparisons.compareValues((Integer) ((Map.Entry) p1).getKey(), (Integer) ((Map.Entry) p2).getKey());
            case 21:
                return Comparisons.compareValues((Integer) ((Map.Entry) p1).getKey(), (Integer) ((Map.Entry) p2).getKey());
            case 22:
                // The furthest playback position comes first.
                return Long.valueOf(((PlaybackProgressEntity) p2).position).compareTo(((PlaybackProgressEntity) p1).position);
            case 23:
                // The newest timestamp comes first.
                return Long.valueOf(((WatchedItemEntity) p2).timestamp).compareTo(((WatchedItemEntity) p1).timestamp);
            case 24:
                // Sorts by the declaration order of the item type's enum constant.
                return Integer.valueOf(((ProgramItem) p1).type.ordinal()).compareTo(Integer.valueOf(((ProgramItem) p2).type.ordinal()));
            case 25:
                // Boolean order puts false first, so disabled flags come before enabled ones.
                return Boolean.valueOf(((FlagItem) ((Item) p1).value).enabled).compareTo(((FlagItem) ((Item) p2).value).enabled);
            case 26:
                // Reversed, so enabled items come first.
                return Boolean.valueOf(((FlagItemBase) p2).enabled).compareTo(((FlagItemBase) p1).enabled);
            case 27:
                return Long.valueOf(((TimestampItem) p1).timestamp).compareTo(((TimestampItem) p2).timestamp);
            case 28:
                return Integer.valueOf(((OrderedItem) p1).order).compareTo(((OrderedItem) p2).order);
            default:
                return Comparisons.compareValues(((SortKeyItem) p1).key, ((SortKeyItem) p2).key);
        }
    }
}
