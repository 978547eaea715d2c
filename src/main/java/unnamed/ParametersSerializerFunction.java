/*
 * The inverse of ParametersParserFunction: turns key parameters into their serialized form,
 * throwing GeneralSecurityException on failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's ParametersSerializer.ParametersSerializationFunction. */
public interface ParametersSerializerFunction {
    ParametersSerialization serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
