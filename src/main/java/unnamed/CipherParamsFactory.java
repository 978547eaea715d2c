/*
 * Builds cipher parameters from a slice of a byte array. It returns a GCM spec with a 128-bit tag,
 * or a plain IV spec when running on Android SDK 19 or lower.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public abstract class CipherParamsFactory {
    public static final ParamsProvider defaults = new ParamsProvider((byte) 0);

    public static AlgorithmParameterSpec gcmOrIvSpec(byte[] bytes, int offset, int length) {
        int apiLevel = RuntimeInfo.apiLevel;
        Integer sdkVersion = null;
        // The SDK level is read only when the vendor property matches Android's. On other JVMs
        // sdkVersion stays null, so the GCM branch is taken.
        if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            sdkVersion = Build.VERSION.SDK_INT;
        }
        // API 19 and below get a plain IV spec
        if (sdkVersion != null && sdkVersion.intValue() <= 19) {
            return new IvParameterSpec(bytes, offset, length);
        }
        // 128 is the authentication tag length in bits. The bytes from offset, for length bytes,
        // become the IV.
        return new GCMParameterSpec(128, bytes, offset, length);
    }
}
