/*
 * Contract for lazy lists: size, keys, content types, key-to-index lookup and item rendering.
 */
package unnamed;

public interface LazyItemProvider {

	void renderItem(int index, Object key, Composer composer, int changed);
   int getSize();
   Object getKey(int index);
   int indexOfItem(Object itemKey);
   Object getContentType(int index);
}
