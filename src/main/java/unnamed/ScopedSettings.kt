package unnamed

/**
 * The settings together with the application scope, for collaborators built by the container
 * (the HTTP connection pool) that follow settings outside a view model.
 */
class ScopedSettings(val settings: SettingsRepository, val scope: AppCoroutineScope)
