/*
 * Compose screens drawn without the app shell: the add-playlist form, crash reports, account
 * details, the about page's links and the backup transfer, plus a back-only page and a helper that
 * navigates while clearing the back stack. Each screen gets its view model through viewModel(),
 * collects its StateFlows as Compose state and sends input back as actions or method calls. The
 * view model holds the data and the screen draws it. Most screens attach one FocusRequester to the
 * first control shown and request focus in a keyed LaunchedEffect, so the D-pad has a starting
 * point.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

// The nav host's destinations drawn without the shell (NavHostContent calls them through
// ScreenScaffold.render, Footer.actionScreen/twoActionScreen/simpleScreen and PageHeader.render),
// each in its plainest form over its view model from the container (AppViewModelFactory).

/** Navigates to [route] with every entry below it dropped (onboarding finished, a backup restored). */
fun navigateClearing(controller: NavController, route: Any) {
    // The wrapped controller's NavController is used so the graph's start destination can be
    // looked up.
    val real = controller.real
    real.navigate(route) {
        // Popping to the start destination inclusively leaves route as the only entry, so back
        // cannot return to the screens it replaced.
        popUpTo(real.graph.findStartDestination().id) { inclusive = true }
        // Prevents a second copy when route is already on top.
        launchSingleTop = true
    }
}

/**
 * The add-playlist form (onboarding, NavHostContent kinds 0 and 3) over AddPlaylistViewModel:
 * the source chooser (Xtream, M3U, Stalker), that source's fields and Save; [onDone] once the
 * playlist is saved. [onRestore] opens the backup transfer; [onBack] (null at onboarding) leaves.
 */
@Composable
fun AddPlaylistForm(onDone: () -> Unit, onRestore: () -> Unit, onBack: (() -> Unit)?) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the form's
    // state outlives recomposition.
    val vm: AddPlaylistViewModel = viewModel()
    val state by vm.uiState.collectAsState()
    // Keyed on saved, so onDone runs when saved becomes true, not on every recomposition while it
    // stays true.
    LaunchedEffect(state.saved) { if (state.saved) onDone() }
    // The D-pad starts on each part's first control (nothing else on this page holds focus).
    val first = remember { FocusRequester() }
    // Keyed on mode, so every switch between the chooser and a form moves focus to the new first
    // control. runCatching drops the failure requestFocus raises if no control holds the
    // requester.
    LaunchedEffect(state.mode) { runCatching { first.requestFocus() } }
    Column(
        Modifier.fillMaxSize().padding(32.dp).verticalScroll(rememberScrollState()).testTag("add_playlist"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.headlineMedium)
        // MANUAL is the Xtream form. Any mode not listed shows the chooser.
        when (state.mode) {
            InputMode.MANUAL -> {
                // Each form's first field carries the shared requester that the mode-keyed effect
                // above focuses.
                FormField(state.serverUrl, { vm.onAction(UiAction.ServerChanged(it)) }, R.string.onboarding_server, "server", Modifier.focusRequester(first))
                FormField(state.username, { vm.onAction(UiAction.UsernameChanged(it)) }, R.string.onboarding_username, "username")
                FormField(state.password, { vm.onAction(UiAction.PasswordChanged(it)) }, R.string.onboarding_password, "password", secret = !state.passwordVisible)
                FormField(state.playlistName, { vm.onAction(UiAction.NameChanged(it)) }, R.string.onboarding_name, "name")
                // Save is disabled while loading, so a second submit cannot start during an
                // attempt. Back returns to the chooser, not out of the screen.
                FormActions(state.isLoading, { vm.onAction(UiAction.SubmitXtream) }, { vm.onAction(UiAction.BackToChooser) })
            }
            InputMode.MANUAL_M3U -> {
                FormField(state.m3uUrl, { vm.onAction(UiAction.M3uUrlChanged(it)) }, R.string.onboarding_url, "m3u_url", Modifier.focusRequester(first))
                FormField(state.m3uName, { vm.onAction(UiAction.M3uNameChanged(it)) }, R.string.onboarding_name, "m3u_name")
                FormField(state.m3uEpgUrl, { vm.onAction(UiAction.M3uEpgUrlChanged(it)) }, R.string.onboarding_epg_url, "m3u_epg")
                FormActions(state.isLoading, { vm.onAction(UiAction.SubmitM3u) }, { vm.onAction(UiAction.BackToChooser) })
                // A picked file is imported (ActionDispatcher2 case 9: the picker's Uri as PickedUriEvent).
                val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { vm.onAction(PickedUriEvent(it)) } }
                AppButton(text = stringResource(R.string.onboarding_m3u_file), onClick = { picker.launch(arrayOf("*/*")) }, enabled = !state.isLoading)
                state.xtreamSuggestion?.let {
                    Text(stringResource(R.string.onboarding_xtream_suggestion))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        AppButton(text = stringResource(R.string.onboarding_use_xtream), onClick = { vm.onAction(UiAction.UseXtreamSuggestion) })
                        AppButton(text = stringResource(R.string.onboarding_import_m3u), onClick = { vm.onAction(UiAction.ImportAsM3u) })
                    }
                }
            }
            InputMode.STALKER -> {
                FormField(state.portalUrl, { vm.onAction(UiAction.PortalUrlChanged(it)) }, R.string.onboarding_portal, "portal", Modifier.focusRequester(first))
                FormField(state.macAddress, { vm.onAction(UiAction.MacAddressChanged(it)) }, R.string.onboarding_mac, "mac")
                FormField(state.stalkerName, { vm.onAction(UiAction.StalkerNameChanged(it)) }, R.string.onboarding_name, "stalker_name")
                FormActions(state.isLoading, { vm.onAction(UiAction.SubmitStalker) }, { vm.onAction(UiAction.BackToChooser) })
            }
            else -> Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppButton(text = stringResource(R.string.onboarding_xtream), onClick = { vm.onAction(UiAction.SelectXtream) }, Modifier.focusRequester(first))
                AppButton(text = stringResource(R.string.onboarding_m3u), onClick = { vm.onAction(UiAction.SelectM3u) })
                AppButton(text = stringResource(R.string.onboarding_stalker), onClick = { vm.onAction(UiAction.SelectStalker) })
                AppButton(text = stringResource(R.string.onboarding_restore), onClick = onRestore)
                if (onBack != null) AppButton(text = stringResource(R.string.onboarding_back), onClick = onBack)
            }
        }
        // In Stalker mode the error is mapped through the Stalker message table; every other mode
        // uses the general one.
        state.error?.let { Text(stringResource(if (state.mode == InputMode.STALKER) stalkerErrorMessageRes(it) else errorMessageRes(it)), color = Color(0xFFFF6B6B)) }
    }
}

@Composable
private fun FormField(value: String, onChange: (String) -> Unit, label: Int, tag: String, modifier: Modifier = Modifier, secret: Boolean = false) {
    Text(stringResource(label))
    BasicTextField(
        value, onChange,
        modifier.background(Color(0xFF2A3340)).padding(8.dp).testTag(tag),
        textStyle = TextStyle(color = Color.White),
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
    )
}

@Composable
private fun FormActions(loading: Boolean, onSave: () -> Unit, onBack: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        AppButton(text = stringResource(R.string.onboarding_save), onClick = onSave, enabled = !loading)
        AppButton(text = stringResource(R.string.onboarding_back), onClick = onBack)
    }
}

/**
 * The crash reports (CrashReportsRoute, NavHostContent kind 1) over CrashReportsViewModel: the
 * reports newest first, each opening its text with delete, send (shared with a phone) and close; back leaves.
 */
@Composable
fun CrashReportsScreen(onBack: () -> Unit) {
    val vm: CrashReportsViewModel = viewModel()
    // reports holds the report names. opened pairs the shown report's name with its text, and is
    // null while the list is shown.
    val reports by vm.reports.collectAsState()
    val opened by vm.opened.collectAsState()
    // Send shares the opened report with a phone (FileShareViewModel: its address and QR code for five minutes).
    val share: FileShareViewModel = viewModel()
    val shareUrl by share.shareUrl.collectAsState()
    val qrCode by share.qrCode.collectAsState()
    val failed by share.failed.collectAsState()
    // The first button of what is shown takes the focus (the keys start there).
    val first = remember { FocusRequester() }
    // Keyed on opened and the report count, so opening, closing or deleting a report moves focus
    // to the new first button.
    LaunchedEffect(opened, reports.size) { runCatching { first.requestFocus() } }
    // A shared report's address and QR code, below its text, are scrolled into view.
    val scroll = rememberScrollState()
    // Once a QR code exists, every growth of the scroll range scrolls to the new bottom.
    // Collection stops when qrCode changes or the screen leaves.
    LaunchedEffect(qrCode) { if (qrCode != null) snapshotFlow { scroll.maxValue }.collect { scroll.animateScrollTo(it) } }
    Column(
        Modifier.fillMaxSize().padding(32.dp).verticalScroll(scroll).testTag("crash_reports"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.crash_reports_title), style = MaterialTheme.typography.headlineMedium)
        val report = opened
        if (report != null) {
            Text(report.first)
            Text(report.second)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Deleting also calls unshare with the same name.
                AppButton(text = stringResource(R.string.crash_reports_delete), onClick = { vm.delete(report.first); share.unshare(report.first) }, Modifier.focusRequester(first))
                // The report text is sent as its UTF-8 bytes, the default of Kotlin's toByteArray,
                // under the report's name.
                AppButton(text = stringResource(R.string.crash_send_title), onClick = { share.share(FileShareRequest(report.first, report.second.toByteArray())) })
                // This only closes the report and returns to the list; the list's own back button
                // leaves the screen.
                AppButton(text = stringResource(R.string.onboarding_back), onClick = { vm.close() })
            }
            if (failed) Text(stringResource(R.string.crash_send_failed))
            shareUrl?.let { Text(it) }
            qrCode?.let { Image(it.bitmap.asImageBitmap(), shareUrl, Modifier.size(160.dp)) }
        } else {
            if (reports.isEmpty()) Text(stringResource(R.string.crash_reports_empty))
            // The first name gets the requester. With no reports the back button takes it instead,
            // so the focus effect always has a target.
            reports.forEach { name -> AppButton(text = name, onClick = { vm.open(name) }, if (name == reports.first()) Modifier.focusRequester(first) else Modifier) }
            AppButton(text = stringResource(R.string.onboarding_back), onClick = onBack, if (reports.isEmpty()) Modifier.focusRequester(first) else Modifier)
        }
    }
}

/** The account page (NavHostContent kind 6): the selected playlist's status, expiry and connections (active / max), and back. */
@Composable
fun AccountPage(onBack: () -> Unit) {
    // Until the account flow emits a non-null value, only the title and back button are drawn.
    val account by viewModel<AccountViewModel>().account.collectAsState()
    Column(Modifier.padding(32.dp).testTag("account"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.account_title), style = MaterialTheme.typography.headlineMedium)
        AppButton(text = stringResource(R.string.onboarding_back), onClick = onBack)
        account?.let { a ->
            Text(stringResource(R.string.connection_label_status) + ": " + (a.statusLabel ?: a.status.name))
            // expDate is in seconds and Date takes milliseconds, so 1,000 becomes 1,000,000. The
            // date uses the default locale's format.
            a.expDate?.let { Text(stringResource(R.string.account_expires) + ": " + java.text.DateFormat.getDateInstance().format(java.util.Date(it * 1000))) }
            // A missing active count shows 0 and a missing maximum shows the infinity sign, as in
            // 2 / ∞.
            Text(stringResource(R.string.account_connections) + ": ${a.activeConnections ?: 0} / ${a.maxConnections ?: "∞"}")
        }
    }
}

/** The settings route's nav controller, for the about page's links to the account and the crash reports (no given row opens them). */
val LocalSettingsNav = androidx.compose.runtime.staticCompositionLocalOf<androidx.navigation.NavHostController?> { null }

@Composable
fun AboutLinks() {
    // Draws nothing unless a controller was provided through LocalSettingsNav, whose default is
    // null.
    val nav = LocalSettingsNav.current ?: return
    AppButton(text = stringResource(R.string.account_title), onClick = { nav.navigate(AccountRoute) })
    AppButton(text = stringResource(R.string.crash_reports_title), onClick = { nav.navigate(CrashReportsRoute.INSTANCE) })
}

/**
 * The backup transfer (BackupTransferRoute, NavHostContent kind 4): the phone server's address and
 * QR code (PhoneOnboardingViewModel), done (after a restore home with the stack cleared, else back) and back.
 * A backup the phone sends asks for its passphrase (PlayerCommandHandler case 2) and shows the outcome.
 */
@Composable
fun BackupTransferScreen(onDone: () -> Unit, onBack: () -> Unit) {
    val vm = viewModel<PhoneOnboardingViewModel>()
    // upload carries the phone server's address and QR code. Either may be null and is then
    // skipped.
    val upload = vm.state.collectAsState().value.upload
    val download = vm.download.collectAsState().value
    // importState is collected only while a download exists. With none, received is null and
    // neither the outcome nor the dialog shows.
    val received = download?.importState?.collectAsState()?.value as ImportInfo?
    Column(Modifier.fillMaxSize().padding(32.dp).testTag("backup_transfer"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.backup_transfer_title), style = MaterialTheme.typography.headlineMedium)
        upload.url?.let { Text(it) }
        upload.qrCode?.let { Image(it.bitmap.asImageBitmap(), upload.url, Modifier.size(160.dp)) }
        // Any message shows as done or failed depending on whether error is null; the message text
        // itself is not displayed.
        received?.message?.let { Text(stringResource(if (received.error == null) R.string.backup_import_done else R.string.backup_import_failed)) }
        // The passphrase dialog appears only while a download exists and its import state reports
        // UPLOADED.
        if (download != null && received?.status == ImportStatus.UPLOADED) {
            // Created again on each recomposition. Its arguments name Download's restore(String)
            // method, and the dialog's selection is handed to it.
            val submit = PlayerCommandHandler(1, download, Download::class.java, "restore", "restore(Ljava/lang/String;)V", 0, 2)
            // A refused passphrase opens the dialog afresh (keyed on the state) for another try.
            key(received) {
                SettingsScreenKt.backupPassphraseDialog(
                    PassphraseMode.IMPORT, object : DatabaseTask { override fun invoke(arg: Any?): Any? = submit.invoke(arg) },
                    object : Refresher { override fun invoke(): Any? { vm.download.value = null; return Unit } }, Composer.wrap(currentComposer), 0,
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // OK and Back each call the caller's callback; this screen does not navigate itself.
            AppButton(text = stringResource(R.string.settings_ok), onClick = onDone)
            AppButton(text = stringResource(R.string.onboarding_back), onClick = onBack)
        }
    }
}

/** A shell-less page with back only (NavHostContent kind 5). */
@Composable
fun BackPage(onBack: () -> Unit) =
    NavScreen(stringResource(R.string.nav_settings), "back_page", listOf(stringResource(R.string.onboarding_back) to onBack))
