/*
 * Composable lambda that renders one profile item row. It captures the item, its active and
 * selected flags and the row's callbacks. When invoked with a composer, it calls profileItemRow
 * with all of them.
 */
package unnamed;

public final class PipelineStage implements BinaryCallback {
   public final ProfileItem item;
   public final boolean active;
   public final boolean selected;
   public final Provider3 onClick;
   public final ValueMapper onToggle;
   public final Provider3 onOpen;
   public final Provider3 onEdit;
   public final Provider3 onDelete;
   public final Provider3 onShare;
   public final Provider3 onDismiss;

   public PipelineStage(ProfileItem item, boolean active, boolean selected, Provider3 onClick, ValueMapper onToggle, Provider3 onOpen, Provider3 onEdit, Provider3 onDelete, Provider3 onShare, Provider3 onDismiss, int changed) {
      this.item = item;
      this.active = active;
      this.selected = selected;
      this.onClick = onClick;
      this.onToggle = onToggle;
      this.onOpen = onOpen;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.onShare = onShare;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposerHandle handle = (ComposerHandle) composer;
      int flags = ComposeFlags.changedFlags(1);
      // Arguments go in the constructor's order, so profileItemRow's parameter order must match.
      // Most callbacks share the Provider3 type, so swapping two of them would still compile.
      ProfileItemViews.profileItemRow(this.item, this.active, this.selected, this.onClick, this.onToggle, this.onOpen, this.onEdit, this.onDelete, this.onShare, this.onDismiss, handle, flags);
      return UnitValue.INSTANCE;
   }
}
