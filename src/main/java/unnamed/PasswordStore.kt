package unnamed

/**
 * Where SyncRepository finds the parental PIN's hash and salt: the settings (the container hands
 * SyncRepository the SettingsRepository in this place).
 */
typealias PasswordStore = SettingsRepository
