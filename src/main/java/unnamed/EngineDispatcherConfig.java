/*
 * Reads a JVM system property once, at class load, into a flag defaulting to false.
 */
package unnamed;

public abstract class EngineDispatcherConfig {
    public static final boolean useEngineDispatcher = Boolean.parseBoolean(
            System.getProperty("io.ktor.client.statement.useEngineDispatcher", "false"));
}
