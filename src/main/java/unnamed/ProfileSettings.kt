package unnamed

/** The settings together with the session (active profile), as the container hands them out. */
class ProfileSettings(val settings: SettingsRepository, val sessionRepository: SessionRepository)
