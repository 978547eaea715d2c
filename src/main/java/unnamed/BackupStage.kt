package unnamed

/**
 * Why a backup could not be read or restored. LiveSyncRepository.importPlaylist maps the
 * ordinal: 0 IncorrectPassword, 1 CorruptBackup, 2 InvalidBackup.
 */
enum class BackupStage { WRONG_PASSWORD, CORRUPT, INVALID_DATA }

/** LiveSyncRepository and CatalogSyncJob name the same enum BackupError. */
typealias BackupError = BackupStage
