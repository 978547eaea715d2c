package unnamed

/**
 * Runs one of the updater's two actions: the install-permission check when [mode] is 0,
 * otherwise download-and-install.
 */
internal suspend fun refreshTrigger(host: UpdateHost, mode: Byte) {
    // Any nonzero mode, not just 1, downloads and installs.
    if (mode.toInt() == 0) host.updater.checkInstallPermission()
    else host.updater.downloadAndInstall()
}
