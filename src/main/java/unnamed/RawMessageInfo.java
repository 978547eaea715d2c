/*
 * Keeps a message's default instance, info string and objects, and decodes a flags integer from
 * the start of the info string, which must be non-empty. getSyntax reads two of those flag bits.
 */
package unnamed;

public final class RawMessageInfo {
   public final MessageLite defaultInstance;
   public final String info;
   public final int flags;
   public final Object[] objects;

   public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // chars at or above 0xD800 carry the flags in 13-bit chunks, the first char below 0xD800 ends them
         int result = first & 8191;
         int shift = 13;

         int next;
         for(int index = 1; (next = info.charAt(index)) >= '\ud800'; ++index) {
            result |= (next & 8191) << shift;
            shift += 13;
         }

         // Example: chars 0xE005 then 0x0002 give 5 from the first and 2 shifted left by 13, so
         // flags is 16389.
         this.flags = result | next << shift;
      }
   }

   public final int getSyntax() {
      int flags = this.flags;
      return (flags & 1) != 0?1:((flags & 4) == 4?3:2);
   }
}
