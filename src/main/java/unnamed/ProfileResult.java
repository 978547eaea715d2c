package unnamed;

/**
 * The outcome of the profile editor; CreatedItem is the one for a newly created profile.
 */
public interface ProfileResult {
}
