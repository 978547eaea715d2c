/*
 * Single-method action; AUTO_VALID is one shared cc1 instance.
 */
package unnamed;

public interface StepAction {
    public static final cc1 AUTO_VALID = new cc1((byte) 9);

    void run();
}
