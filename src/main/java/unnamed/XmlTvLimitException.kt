package unnamed

/** A hard safety limit of [XmlTvParser] (tag size, channel or programme count) was exceeded. */
class XmlTvLimitException(message: String) : IllegalStateException(message)
