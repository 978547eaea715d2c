/*
 * A single-method parser from the serialized form to key parameters; failures surface as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's ParametersParser.ParametersParsingFunction. */
public interface ParametersParserFunction {
    KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException;
}
