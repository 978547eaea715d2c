/*
 * Carries a from/to pair applied three ways: as a player command in accept, as a range on a
 * RangeTarget, or as a move notice to a remote callback.
 */
package unnamed;

import android.os.RemoteException;

public final class MoveItemsAction implements PlayerAction, RangeApplier, RemoteNotifier {
	public final byte kind;
	public final int from;
	public final int to;

	public MoveItemsAction(int from, int to, byte kind) {
		this.kind = kind;
		this.from = from;
		this.to = to;
	}

	@Override
	public void accept(Object obj) {
		byte currentKind = this.kind;
		PlayerHandle handle = (PlayerHandle) obj;
		switch (currentKind) {
		case 2:
			handle.verifyThread();
			((PlayerImpl) handle.player).refresh();
			return;
		default:
			// Kinds other than 2 move the single item at from to position to, doing nothing when
			// the two are equal.
			handle.verifyThread();
			final PlayerImpl player = (PlayerImpl) handle.player;
			final int target = this.to;
			final int source = this.from;
			if (source != target) {
				player.moveItems(source, source + 1, target);
			}
			return;
		}
	}

	@Override
	public void applyTo(Object obj) {
		((RangeTarget) obj).setRange(this.from, this.to);
	}

	@Override
	public void notifyMoved(RemoteCallback callback, int index) throws RemoteException {
		callback.onMoved(index, this.from, this.to);
	}
}
