package unnamed;

/** An event of the profiles dialog (Edit). */
public interface DialogEvent {
}
