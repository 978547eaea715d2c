/*
 * Encrypts and decrypts byte arrays with a Tink AEAD primitive whose keyset lives in the app's
 * shared preferences. Both directions pass the same associated data, so decode only accepts
 * ciphertext that encode produced with this keyset.
 */
package unnamed

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * The playlists' credential encoder (ServiceFactory case 6; PlaylistCache's encoder): Tink AEAD
 * (ChaCha20-Poly1305) with its keyset in the app's preferences, wrapped by an Android Keystore
 * master key where the device has one (Tink keeps the keyset unwrapped where it has none).
 */
class ContentResolverWrapper(private val context: Context) {
    /**
     * Built on the first encode or decode: registers Tink's AEAD types, then loads the stored
     * keyset or generates one from the template; later calls reuse the primitive.
     */
    private val aead: Aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(context, "bribevik_credentials_keyset", "bribevik_crypto")
            .withKeyTemplate(KeyTemplates.get("CHACHA20_POLY1305"))
            .withMasterKeyUri("android-keystore://bribevik_credentials_master_key")
            .build()
            .keysetHandle
            .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    }

    fun encode(plain: ByteArray): ByteArray = aead.encrypt(plain, ByteArray(0))

    /**
     * Throws GeneralSecurityException when the ciphertext was altered or made under a different
     * key.
     */
    fun decode(encrypted: ByteArray): ByteArray = aead.decrypt(encrypted, ByteArray(0))
}
