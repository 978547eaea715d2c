/*
 * Emits two setting rows in the page scope, export above import. Each row is wired to its callback
 * and to the focus key the scope returns for "export" or "import".
 */
package unnamed;

import kotlin.Unit;

/** The backup page's rows (kind 1): export and import, each focusable by its key. */
public final class BackupPageContent implements ComposableFunction2 {
    private final Refresher onExport;
    private final Refresher onImport;

    public BackupPageContent(Refresher onExport, Refresher onImport, byte kind) {
        this.onExport = onExport;
        this.onImport = onImport;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        // scope and composerArg are cast to NavScope and Composer without checks.
        NavScope page = (NavScope) scope;
        Composer composer = (Composer) composerArg;
        // Both rows pass the same fixed arguments and differ only in label, callback and focus
        // key.
        SettingsScreenKt.settingRow(ComposeUtil.stringResource(R.string.settings_backup_export, composer), null, onExport, page.get("export"), false, null, null,
                false, false, null, null, composer, 0, 2032);
        SettingsScreenKt.settingRow(ComposeUtil.stringResource(R.string.settings_backup_import, composer), null, onImport, page.get("import"), false, null, null,
                false, false, null, null, composer, 0, 2032);
        return Unit.INSTANCE;
    }
}
