/*
 * Packs four inputs into a GlobalPrefs. N unboxes an int, two booleans and a second int, builds a
 * fresh mapper of arity 5 on the given continuation, stores the values in its fields and runs t. t
 * reads the fields back in the same order and returns new GlobalPrefs(index, isActive, isSelected,
 * total).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CombinedStateMapper extends lr7 implements ng2 {
	public int index;
	public boolean isActive;
	public boolean isSelected;
	public int total;

	@Override
	public final Object N(Object indexArg, Object isActiveArg, Object isSelectedArg, Object totalArg, Object continuation) {
		int intValue = ((Number) indexArg).intValue();
		boolean booleanValue = ((Boolean) isActiveArg).booleanValue();
		boolean booleanValue1 = ((Boolean) isSelectedArg).booleanValue();
		int intValue1 = ((Number) totalArg).intValue();
		Continuation k = (Continuation) continuation;
		// The values go into a fresh instance, so N never writes the receiver's own fields.
		final CombinedStateMapper mapper = new CombinedStateMapper(5, k);
		mapper.index = intValue;
		mapper.isActive = booleanValue;
		mapper.isSelected = booleanValue1;
		mapper.total = intValue1;
		return mapper.t(m88.a);
	}

	@Override
	public final Object t(Object result) {
		int index = this.index;
		boolean isActive = this.isActive;
		boolean isSelected = this.isSelected;
		int total = this.total;
		yb6.A(result);
		return new GlobalPrefs(index, isActive, isSelected, total);
	}

	public CombinedStateMapper(int arity, Continuation completion) {
		super(arity, completion);
	}
}
