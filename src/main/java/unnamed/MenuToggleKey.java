package unnamed;

/** Key of a menu toggle (MenuToggleMemberId is one: a group's member toggle). */
public interface MenuToggleKey {
}
