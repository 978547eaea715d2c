package unnamed

/** A video decoder's largest frame for one MIME type and whether the decoder is hardware (ProviderTask's codec listing). */
class CodecSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val mimeType: String, @JvmField val hardware: Boolean)
