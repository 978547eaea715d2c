package unnamed;

/** An event of the playlist/group menu (MenuCreateGroup ...). */
public interface MenuEvent {
}
