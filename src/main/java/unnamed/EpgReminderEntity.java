/*
 * Immutable record of three ids, a start time, a title, a channel name and a creation time, with
 * getters, a field-by-field toString, and equals and hashCode over all seven fields.
 */
package unnamed;

public final class EpgReminderEntity {
   public final long playlistId;
   public final long streamId;
   public final long startEpochSec;
   public final long profileId;
   public final String title;
   public final String channelName;
   public final long createdAt;

   public EpgReminderEntity(long playlistId, long streamId, long startEpochSec, long profileId, String title, String channelName, long createdAt) {
      super();
      this.playlistId = playlistId;
      this.streamId = streamId;
      this.startEpochSec = startEpochSec;
      this.profileId = profileId;
      this.title = title;
      this.channelName = channelName;
      this.createdAt = createdAt;
   }

   public final long getPlaylistId() {
      return this.playlistId;
   }

   public final long getStreamId() {
      return this.streamId;
   }

   public final long getStartEpochSec() {
      return this.startEpochSec;
   }

   public final long getProfileId() {
      return this.profileId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getChannelName() {
      return this.channelName;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public String toString() {
      return "EpgReminderEntity(playlistId=" + this.playlistId + ", streamId=" + this.streamId + ", startEpochSec=" + this.startEpochSec + ", profileId=" + this.profileId + ", title=" + this.title + ", channelName=" + this.channelName + ", createdAt=" + this.createdAt + ")";
   }

   /**
    * Folds the fields in declaration order as result * 31 + next. Long.hashCode(x) is (int)(x ^ (x
    * >>> 32)), so playlistId 5 then streamId 2 gives 5 * 31 + 2 = 157 before the remaining fields
    * are added.
    */
   public int hashCode() {
      int result = Long.hashCode(this.playlistId);
      result = result * 31 + Long.hashCode(this.streamId);
      result = result * 31 + Long.hashCode(this.startEpochSec);
      result = result * 31 + Long.hashCode(this.profileId);
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.channelName.hashCode();
      result = result * 31 + Long.hashCode(this.createdAt);
      return result;
   }

   /**
    * Two entities are equal only when all seven fields match. The longs are compared by value in
    * declaration order, stopping at the first difference, and the strings through
    * Equality.areEqual; null or any other type is unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpgReminderEntity)) {
         return false;
      } else {
         EpgReminderEntity that = (EpgReminderEntity)other;
         if (this.playlistId != that.playlistId) {
            return false;
         } else if (this.streamId != that.streamId) {
            return false;
         } else if (this.startEpochSec != that.startEpochSec) {
            return false;
         } else if (this.profileId != that.profileId) {
            return false;
         } else if (!Equality.areEqual(this.title, that.title)) {
            return false;
         } else if (!Equality.areEqual(this.channelName, that.channelName)) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }
}
