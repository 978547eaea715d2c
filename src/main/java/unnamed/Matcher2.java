/*
 * Element test that also reports whether it is empty.
 */
package unnamed;

public interface Matcher2 {
	public boolean isEmpty();

	public boolean matches(mb7 element);
}
