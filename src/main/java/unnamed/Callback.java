package unnamed;

/** A no-argument UI callback (click, retry, dismiss): a {@link Provider3}, so a kotlin Function0. */
public interface Callback extends Provider3 {
}
