/*
 * Bundles many one-argument functions into one class: the constructor fixes a kind byte and a
 * target object, and invoke switches on the kind to cast both the target and the argument to that
 * case's types. Cases cover pairing type parameters with arguments, type and reflection member
 * filters, layout placement, key handling for playback and small state updates. Results are a
 * computed value, a Boolean, or UnitValue.INSTANCE for cases run only for their effect. Any kind
 * not matched by cases 0 to 27 returns the target as a TypeModel.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

// Several small one-argument functions share this class; the kind byte selects the body.
public final class DispatchingFunction implements DatabaseTask {
	/**
	 * Chooses the switch branch in invoke and is fixed at construction.
	 */
	public final byte kind;
	/**
	 * Case-specific context whose expected type depends entirely on kind, so a mismatched kind and
	 * target fail with ClassCastException at the cast.
	 */
	public Object target;

	@Override
	public final Object invoke(Object obj) {
		byte currentKind = this.kind;
		// Starts false on each call and serves as the result of the Boolean cases and as the "has
		// any supertype" flag in case 10.
		boolean z = false;
		switch (currentKind) {
			case 0:
				SignatureParts parts = (SignatureParts) this.target;
				TypeSystem typeSystem = TypeSystem.INSTANCE;
				TypeWithQualifiers typed = (TypeWithQualifiers) obj;
				typed.getClass();
				TypeMarker typeMarker = typed.type;
				// Pairing is skipped, giving null, when there is no type or when marked types are
				// to be skipped and this one is marked.
				if ((!parts.skipMarked || typeMarker == null || !MiscUtils.isMarked(typeMarker)) && typeMarker != null) {
					TypeConstructorModel constructor = typeSystem.getConstructor(typeMarker);
					if (constructor != null) {
						Iterable parameters = MiscUtils.getParameters(constructor);
						Iterable arguments = MiscUtils.getArguments(typeMarker);
						Iterator it = parameters.iterator();
						Iterator it2 = arguments.iterator();
						// Capacity is the smaller size hint and the loop stops at the shorter
						// sequence, so three parameters with two arguments produce two elements.
						int min = Math.min(CollectionUtils.sizeOrDefault(parameters, 10), CollectionUtils.sizeOrDefault(arguments, 10));
						ArrayList arrayList = new ArrayList(min);
						while (it.hasNext() && it2.hasNext()) {
							Object next = it.next();
							TypeArgumentModel argument = (TypeArgumentModel) it2.next();
							TypeParameterModel parameter = (TypeParameterModel) next;
							TypeModel argumentType = MiscUtils.getArgumentType(typeSystem, argument);
							Qualifiers qualifiers = typed.qualifiers;
							// An argument without a type keeps the outer qualifiers unchanged;
							// otherwise the outer qualifiers are merged with the argument type's
							// own annotations through the resolver's qualifier resolver.
							TypeWithQualifiers element = argumentType == null ? new TypeWithQualifiers(null, qualifiers, parameter) : new TypeWithQualifiers(argumentType, QualifierUtils.mergeDefaults(((ResolverComponents) ((ResolverContext) parts.context).components).qualifierResolver, qualifiers, argumentType.getAnnotations()), parameter);
							arrayList.add(element);
						}
						return arrayList;
					}
				}
				return null;
			case 1:
				OwnerDescriptor owner = (OwnerDescriptor) this.target;
				TypeModel unwrapped = (UnwrappedType) obj;
				unwrapped.getClass();
				// True only for a non-error type whose head classifier is a type parameter
				// declared by an owner other than the target.
				if (!TypeChecks.isError(unwrapped)) {
					Classifier classifier = unwrapped.getHead().getClassifier();
					if ((classifier instanceof TypeParameterClassifier) && !KotlinChecks.areEqual(((TypeParameterClassifier) classifier).getOwnerDeclaration(), owner)) {
						z = true;
					}
				}
				return Boolean.valueOf(z);
			case 2:
				PlaceScope.place((PlaceScope) obj, (LayoutItem) this.target, 0, 0);
				return UnitValue.INSTANCE;
			case 3:
				PlaceScope scope = (PlaceScope) obj;
				ArrayList items = (ArrayList) this.target;
				// For an empty list last is -1, so nothing is placed; otherwise every item goes to
				// offset 0,0 in list order.
				int last = items.size() - 1;
				if (last >= 0) {
					int i = 0;
					while (true) {
						PlaceScope.place(scope, (LayoutItem) items.get(i), 0, 0);
						if (i == last) {
							break;
						}
						i++;
					}
				}
				return UnitValue.INSTANCE;
			case 4:
				ContextHolder holder = (ContextHolder) this.target;
				SourceScope sourceScope = (SourceScope) obj;
				sourceScope.getClass();
				return sourceScope.getTarget().applyContext(holder.getSource());
			case 5:
				MethodRef methodRef = (MethodRef) this.target;
				((CallableMember) obj).getClass();
				// The result depends only on the stored method reference's signature; the argument
				// just has to be non-null.
				return Boolean.valueOf(SpecialNames.SIGNATURES.containsKey(SignatureUtils.signatureOf(methodRef)));
			case 6:
				ReceiverCheck check = (ReceiverCheck) this.target;
				ReflectMember member = (ReflectMember) obj;
				member.getClass();
				// A member rejected by the predicate gives false; an accepted member of a
				// non-interface owner gives true.
				if (((Boolean) check.predicate.invoke(member)).booleanValue()) {
					if (member.getOwner().javaClass.isInterface()) {
						// toString(), hashCode() and equals(Object) of interfaces are matched by name and parameters
						String memberName = member.getName().asText();
						// The hash switch is a quick filter and each branch confirms the name with
						// equals before checking parameters; an interface member named equals
						// whose first parameter is of class java.lang.Object counts as an Object
						// method, so the result is false.
						int hashCode = memberName.hashCode();
						boolean isObjectMethod;
						if (hashCode != -1776922004) {
							if (hashCode == -1295482945) {
								if (!memberName.equals("equals")) {
									isObjectMethod = false;
								} else {
									ReflectParameter first = (ReflectParameter) ListUtils.firstOrNull(member.getParameterList());
									ReflectType firstType = first != null ? first.type : null;
									ReflectClassifierType classifierType = firstType instanceof ReflectClassifierType ? (ReflectClassifierType) firstType : null;
									if (classifierType == null) {
										isObjectMethod = false;
									} else {
										ReflectClassifier paramClassifier = classifierType.classifier;
										ClassName className;
										isObjectMethod = (paramClassifier instanceof ReflectClass) && (className = ((ReflectClass) paramClassifier).getClassName()) != null && KotlinChecks.areEqual(className.qualified.text, "java.lang.Object");
									}
								}
							} else if (hashCode != 147696667 || !memberName.equals("hashCode")) {
								isObjectMethod = false;
							} else {
								isObjectMethod = ((ArrayList) member.getParameterList()).isEmpty();
							}
						} else if (!memberName.equals("toString")) {
							isObjectMethod = false;
						} else {
							isObjectMethod = ((ArrayList) member.getParameterList()).isEmpty();
						}
						// Interface members other than those three Object methods are accepted.
						if (!isObjectMethod) {
							z = true;
						}
					} else {
						z = true;
					}
				}
				return Boolean.valueOf(z);
			case 7:
				SourceRef sourceRef = (SourceRef) this.target;
				SourceScope sourceScope2 = (SourceScope) obj;
				sourceScope2.getClass();
				return sourceScope2.getTarget().applySource(sourceRef);
			case 8:
				CallableMember descriptor = (CallableMember) obj;
				// A null descriptor is handed to NullChecks.reportNullArgument instead of being
				// recorded.
				if (descriptor != null) {
					((ResolverCallback) this.target).collector.record(descriptor);
					return UnitValue.INSTANCE;
				}
				NullChecks.reportNullArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
				return null;
			case 9:
				int index = ((Number) obj).intValue();
				((IndexedSource) this.target).get(index);
				return null;
			case 10:
				IntersectionConstructor self = (IntersectionConstructor) this.target;
				TypeRefiner refiner = (TypeRefiner) obj;
				refiner.getClass();
				Iterable supertypes = self.supertypes;
				int capacity = CollectionUtils.sizeOrDefault(supertypes, 10);
				ArrayList refinedTypes = new ArrayList(capacity);
				// Every supertype is refined and z turns true once any exists, so an empty
				// supertype list returns self.createType() unchanged.
				for (TypeModel supertype : (Iterable<TypeModel>) supertypes) {
					refinedTypes.add(supertype.refine(refiner));
					z = true;
				}
				IntersectionConstructor refined = null;
				if (z) {
					TypeModel alternative = self.alternative;
					TypeModel refinedAlternative = null;
					if (alternative != null) {
						refinedAlternative = alternative.refine(refiner);
					}
					refinedTypes.isEmpty();
					// The LinkedHashSet drops duplicate refined types while keeping first-seen
					// order, and the refined alternative is carried over to the new constructor.
					LinkedHashSet set = new LinkedHashSet(refinedTypes);
					set.hashCode();
					refined = new IntersectionConstructor(set);
					refined.alternative = refinedAlternative;
				}
				return (refined != null ? refined : self).createType();
			case 11:
				TypeKey typeKey = (TypeKey) this.target;
				return Boolean.valueOf(KotlinChecks.areEqual((TypeKey) obj, typeKey));
			case 12:
				JavaClassDescriptor classDescriptor = (JavaClassDescriptor) this.target;
				((TypeRefiner) obj).getClass();
				// A fresh member scope is built on each call; its flag argument is true only when
				// the descriptor has a refinement base, and the refiner is only null-checked.
				return new ClassMemberScope(classDescriptor.context, classDescriptor, classDescriptor.sourceClass, classDescriptor.refinementBase != null, classDescriptor.mainScope);
			case 13:
				TypeParamResolver resolver = (TypeParamResolver) this.target;
				ReflectTypeParameter typeParameter = (ReflectTypeParameter) obj;
				typeParameter.getClass();
				LinkedHashMap indexByParam = (LinkedHashMap) resolver.indexByParam;
				DeclarationOwner declarationOwner = (DeclarationOwner) resolver.owner;
				Integer num = (Integer) indexByParam.get(typeParameter);
				// A parameter missing from indexByParam yields null; otherwise its position is
				// shifted by indexOffset, so position 1 with offset 2 gives 3, in a context that
				// uses this resolver and the owner's annotations.
				if (num != null) {
					int intValue = num.intValue();
					ResolverContext resolverContext = (ResolverContext) resolver.context;
					resolverContext.getClass();
					return new LazyTypeParameter(ContextUtils.withAnnotations(new ResolverContext((ResolverComponents) resolverContext.components, resolver, (QualifiersProvider) resolverContext.qualifiersSource), declarationOwner.getAnnotations()), typeParameter, resolver.indexOffset + intValue, declarationOwner);
				}
				return null;
			case 14:
				// Identity comparison of the container, not equals.
				return Boolean.valueOf(((CallableMember) obj).getContainer() == (DeclarationOwner) this.target);
			case 15:
				ElementCollector elementCollector = (ElementCollector) this.target;
				// A null element throws NullPointerException here before reaching the collector.
				obj.getClass();
				elementCollector.add(obj);
				return UnitValue.INSTANCE;
			case 16:
				Object listener = ((ListenerHolder) this.target).listener;
				// An unset listener is reported through throwUninitialized, and the throw null
				// after it keeps control from reaching the cast.
				if (listener == null) {
					KotlinChecks.throwUninitialized("listener");
					throw null;
				}
				((CancelListener) listener).cancelled.set(true);
				return UnitValue.INSTANCE;
			case 17:
				((PendingResult) this.target).resumeWith(UnitValue.INSTANCE);
				return UnitValue.INSTANCE;
			case 18:
				int position = ((Number) obj).intValue();
				((IndexedTable) this.target).get(position);
				return null;
			case 19:
				KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeEvent;
				PlayerController controller = (PlayerController) this.target;
				keyEvent.getClass();
				// Only events whose type code is 2 are handled; any other type returns false,
				// leaving the event unconsumed.
				if (MiscUtils.getEventType(keyEvent) == 2) {
					long keyCode = KeyCodes.toKey(keyEvent.getKeyCode());
					// Center, Enter and play/pause toggle playWhenReady; right and fast-forward
					// call step(true); left and rewind call step(false); any other key returns
					// false.
					if (!Keys.same(keyCode, Keys.CENTER) && !Keys.same(keyCode, Keys.ENTER) && !Keys.same(keyCode, Keys.PLAY_PAUSE)) {
						if (!Keys.same(keyCode, Keys.RIGHT) && !Keys.same(keyCode, Keys.FAST_FORWARD)) {
							if (Keys.same(keyCode, Keys.LEFT) || Keys.same(keyCode, Keys.REWIND)) {
								controller.step(false);
								z = true;
							}
						} else {
							controller.step(true);
							z = true;
						}
					} else {
						ExoPlayer exoPlayer = controller.holder.player;
						if (exoPlayer != null) {
							PlayerImpl player = (PlayerImpl) exoPlayer;
							if (player.getPlayWhenReady()) {
								player.setPlayWhenReady(false);
							} else {
								player.setPlayWhenReady(true);
							}
						}
						// The key counts as handled even when no player exists yet.
						z = true;
					}
					return Boolean.valueOf(z);
				}
				return Boolean.FALSE;
			case 20:
				ReflectClass reflectClass = (ReflectClass) this.target;
				Method method = (Method) obj;
				// Synthetic methods are rejected; on an enum class values() with no parameters and
				// valueOf(String) are rejected as well, and every other method is accepted.
				if (!method.isSynthetic()) {
					if (reflectClass.javaClass.isEnum()) {
						String name = method.getName();
						boolean isEnumHelper;
						if (KotlinChecks.areEqual(name, "values")) {
							isEnumHelper = method.getParameterTypes().length == 0;
						} else if (KotlinChecks.areEqual(name, "valueOf")) {
							isEnumHelper = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
						} else {
							isEnumHelper = false;
						}
						if (!isEnumHelper) {
							z = true;
						}
					} else {
						z = true;
					}
				}
				return Boolean.valueOf(z);
			case 21:
				boolean enabled = (Boolean) obj;
				ToggleTarget toggleTarget = (ToggleTarget) this.target;
				// The no-argument constructor leaves target null, so this case then changes
				// nothing.
				if (toggleTarget != null) {
					toggleTarget.enabled = enabled;
				}
				return UnitValue.INSTANCE;
			case 22:
				KeyEvent keyEvent2 = ((ComposeKeyEvent) obj).nativeEvent;
				MutableStateHolder counter = (MutableStateHolder) this.target;
				keyEvent2.getClass();
				// Counts left presses of event type 2 but returns false in every case, leaving the
				// event for other handlers.
				if (MiscUtils.getEventType(keyEvent2) == 2 && Keys.same(KeyCodes.toKey(keyEvent2.getKeyCode()), Keys.LEFT)) {
					counter.setValue(((Number) counter.getValue()).intValue() + 1);
				}
				return Boolean.FALSE;
			case 23:
				ValueParameter valueParameter = (ValueParameter) this.target;
				CallableBase callable = (CallableMember) obj;
				callable.getClass();
				// Reads the parameter at the stored parameter's index on the given callable; an
				// index past the end of its list throws.
				TypeModel parameterType = ((ValueParameter) callable.getValueParameters().get(valueParameter.getIndex())).getType();
				parameterType.getClass();
				return parameterType;
			case 24:
				Throwable error = (Throwable) obj;
				ContinuationHolder continuationHolder = (ContinuationHolder) this.target;
				PendingResult pending = continuationHolder.pending;
				if (pending != null) {
					pending.cancel(error);
				}
				// Cleared even when nothing was pending, so a later failure finds null and cancels
				// nothing.
				continuationHolder.pending = null;
				return UnitValue.INSTANCE;
			case 25:
				float[] values = ((TransformMatrix) obj).values;
				NodeRef node = (NodeRef) this.target;
				// Transform updates for a detached node are dropped.
				if (node.isAttached()) {
					NodeUtils.requireOwner(node).transformFrom(node, values);
				}
				return UnitValue.INSTANCE;
			case 26:
				StyleHolder styleHolder = (StyleHolder) this.target;
				LayoutInput input = (LayoutInput) obj;
				input.getClass();
				return LayoutMath.resolve(input, styleHolder.settings.scale);
			case 27:
				IdSource idSource = (IdSource) this.target;
				((String) obj).getClass();
				// Each call returns the counter's current value and then advances it, so three
				// calls from 0 return 0, 1 and 2; the string is only null-checked.
				return Integer.valueOf(((AtomicInteger) idSource.counter).getAndIncrement());
			default:
				// Kinds outside 0 to 27 return the stored type whatever the argument, which is
				// only null-checked.
				TypeModel value = (TypeModel) this.target;
				((SourceScope) obj).getClass();
				return value;
		}
	}

	/**
	 * Kind 21 with a null target, so invoke only unboxes the Boolean and returns
	 * UnitValue.INSTANCE.
	 */
	public DispatchingFunction() {
		this.kind = (byte) 21;
	}

	public DispatchingFunction(Object obj, byte kind) {
		this.kind = kind;
		this.target = obj;
	}
}
