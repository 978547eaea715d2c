package unnamed

/** The playlist header M3uParser builds is M3uHeader. */
typealias DeHeader = M3uHeader
