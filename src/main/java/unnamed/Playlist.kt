package unnamed

/** The playlist SettingsRepository.savePlaylist remembers as active: the playlists row. */
typealias Playlist = PlaylistEntity
