/*
 * Click event pairing a channel with a programme, with equality and hashing over both fields.
 */
package unnamed;

public final class ProgramClicked implements ClickHandlerEvent {
    public final ChannelId channel;
    public final ProgrammeInfo programme;

    public ProgramClicked(ChannelId channel, ProgrammeInfo programme) {
        this.channel = channel;
        this.programme = programme;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgramClicked)) return false;
        ProgramClicked that = (ProgramClicked) other;
        // Both fields are dereferenced, so a null channel or programme makes equals and hashCode
        // throw NullPointerException.
        return this.channel.equals(that.channel) && this.programme.equals(that.programme);
    }

    public final int hashCode() {
        int result = this.channel.hashCode();
        // Computed as channelHash * 31 + programmeHash; for hashes 2 and 5 this gives 67.
        return (result * 31) + this.programme.hashCode();
    }

    public final String toString() {
        return "ProgramClicked(channel=" + this.channel + ", programme=" + this.programme + ")";
    }
}
