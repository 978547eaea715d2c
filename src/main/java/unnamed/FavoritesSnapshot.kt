package unnamed

/** paging's ItemSnapshotList as the files name it: the items loaded so far, in order. */
class FavoritesSnapshot(@JvmField val items: ArrayList<Any?>)
