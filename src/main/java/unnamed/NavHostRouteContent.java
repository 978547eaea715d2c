/*
 * Renders one navigation destination, chosen by the variant byte fixed at construction. invoke
 * casts its scope, entry and composer arguments and reads the authentication, loading, error,
 * offline, favorites and profile holders. It then calls y73.AppShellContent with a section, those
 * flags, a navigation callback and a content lambda. The callback is a NavCallbackFactory that is
 * rebuilt only when composer.f(context) is true or the slot from composer.P() holds
 * DEFAULT_OP_CODE. The cases differ only in section, callback code, content lambda and key, trace
 * label and whether ScopeFactory.endGroup runs.
 */
package unnamed;

import java.util.Set;

public final class NavHostRouteContent implements ComposeContent {
	/**
	 * Drives the switch in invoke. The values 0 through 13 pick a case, and every other byte
	 * value, negatives included, falls to the default MOVIES branch.
	 */
	public final byte variant;
	/**
	 * Passed to AppShellContent and to every NavCallbackFactory, and it is also the value given to
	 * composer.f when deciding whether the cached callback is rebuilt.
	 */
	public final wf2 context;
	/**
	 * Passed to AppShellContent unchanged, right after the cached NavCallbackFactory; it is never
	 * wrapped or cached here.
	 */
	public final Provider3 onNavigate;
	/**
	 * Read through ScopeFactory.isAuthenticated on every invoke, so the flag comes from the holder
	 * at render time rather than at construction.
	 */
	public final ValueHolder authState;
	public final ValueHolder loadingState;
	public final ValueHolder errorState;
	/**
	 * Its result is inverted, so a holder that isOffline reports as offline yields online = false
	 * for the shell.
	 */
	public final ValueHolder offlineState;
	/**
	 * Its value is cast to Set on every invoke, and a value of any other type throws
	 * ClassCastException.
	 */
	public final ValueHolder favoritesState;
	/**
	 * Its value is cast to ProfileItem; a null value passes the cast unchanged and reaches
	 * AppShellContent as null.
	 */
	public final ValueHolder selectedProfile;
	/**
	 * Wrapped in each case in an AppNavHostContent with a case-specific byte, except variant 3,
	 * which wraps it in a BackStackContentLambda together with the entry.
	 */
	public final cz4 contentBuilder;

	/**
	 * Stores every argument as given. variant comes last in the parameter list but alone decides
	 * which destination invoke renders.
	 */
	public NavHostRouteContent(wf2 context, Provider3 onNavigate, ValueHolder authState, ValueHolder loadingState, ValueHolder errorState, ValueHolder offlineState, ValueHolder favoritesState, ValueHolder selectedProfile, cz4 contentBuilder, byte variant) {
		this.variant = variant;
		this.context = context;
		this.onNavigate = onNavigate;
		this.authState = authState;
		this.loadingState = loadingState;
		this.errorState = errorState;
		this.offlineState = offlineState;
		this.favoritesState = favoritesState;
		this.selectedProfile = selectedProfile;
		this.contentBuilder = contentBuilder;
	}

	/**
	 * Each branch returns m88.a after rendering. The arguments are cast to ComposeScope2, gy4, yh2
	 * and Integer, and a wrong type throws ClassCastException before any state is read.
	 */
	@Override
	public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
		byte variant = this.variant;
		m88 unit = m88.a;
		// Compared by identity with the object composer.P() returns; when they match, a new
		// callback is built and stored.
		ComposeSlotKey defaultOp = OperationConstants.DEFAULT_OP_CODE;
		cz4 contentBuilder = this.contentBuilder;
		ValueHolder selectedProfile = this.selectedProfile;
		ValueHolder favoritesState = this.favoritesState;
		ValueHolder offlineState = this.offlineState;
		ValueHolder errorState = this.errorState;
		ValueHolder loadingState = this.loadingState;
		ValueHolder authState = this.authState;
		// Each variant renders one navigation destination inside the app shell.
		switch (variant) {
			// Variant 0 renders the SERIES section with callback code 14 and content code 18, and
			// it is one of the cases that calls ScopeFactory.endGroup.
			case 0:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					// These getClass calls, like the one on changedArg above, throw
					// NullPointerException for a null argument, so a missing argument fails before
					// rendering; the Integer's number itself is never used.
					composeScope.getClass();
					entry.getClass();
					// The trace section opens only when tracing is enabled, and the end call below
					// is guarded the same way, so begin and end stay paired.
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:434)");
					}
					NavSection section = NavSection.SERIES;
					// All four flags are read fresh on each invoke, and no state value is kept
					// between calls.
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					// An unchecked cast: a Set of any element type passes, and its contents are
					// not inspected here.
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					// A new factory is built when composer.f(context) returns true or P yields
					// DEFAULT_OP_CODE; otherwise the object from P is reused as is.
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						// Every case builds its factory from the same context but with a different
						// byte, here 14, and hands the new object to composer.j0.
						cached = new NavCallbackFactory(context, (byte) 14);
						composer.j0(cached);
					}
					// Assumes whatever P returned is a Provider3; any other stored object throws
					// ClassCastException here.
					Provider3 onNavigateCallback = (Provider3) cached;
					// The integer is this case's key for composableLambda, and no two cases in
					// this switch share a key.
					ComposableLambda2 content = ComposableLambdas.composableLambda(-664332818, new AppNavHostContent(contentBuilder, (byte) 18), composer);
					// The flags are passed as authenticated, hasError, online, loading, which is
					// not the order the locals are computed in. The trailing 6 and 0 are the same
					// in every case.
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					// Runs after the shell renders and before the trace ends, and only variants 0,
					// 2, 9, 10, 11 and 13 make this call.
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					// Every case returns this same value, so the result does not reveal which
					// variant ran.
					return unit;
				}
			// Variant 1 renders SERIES again, with callback code 7 and content code 12, and unlike
			// variant 0 it skips ScopeFactory.endGroup.
			case 1:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:456)");
					}
					NavSection section = NavSection.SERIES;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					// Same rebuild rule as variant 0, with byte 7 for the new factory.
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 7);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(97548493, new AppNavHostContent(contentBuilder, (byte) 12), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 2 renders PROFILES with callback code 23 and content code 0, and it ends
			// with ScopeFactory.endGroup.
			case 2:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:495)");
					}
					NavSection section = NavSection.PROFILES;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 23);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(1621311115, new AppNavHostContent(contentBuilder, (byte) 0), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					// Sits in the same position as in variant 0, after AppShellContent returns and
					// before ComposeTrace.end.
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 3 renders PROFILES with callback code 21 and no endGroup, and its content
			// lambda is not an AppNavHostContent.
			case 3:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:512)");
					}
					NavSection section = NavSection.PROFILES;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 21);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					// entry is captured here, so unlike every other case the rendered content
					// depends on the entry passed to invoke and not only on contentBuilder.
					ComposableLambda2 content = ComposableLambdas.composableLambda(-1911774870, new BackStackContentLambda(entry, contentBuilder), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 4 is the first of five SETTINGS cases (4 through 8), each pairing its own
			// callback code with its own content code; here they are 22 and 24, with no endGroup.
			case 4:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:537)");
					}
					NavSection section = NavSection.SETTINGS;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 22);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(-388012248, new AppNavHostContent(contentBuilder, (byte) 24), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 5 renders SETTINGS with callback code 5 and content code 10, and no
			// endGroup.
			case 5:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:600)");
					}
					NavSection section = NavSection.SETTINGS;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 5);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(1897631685, new AppNavHostContent(contentBuilder, (byte) 10), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 6 renders SETTINGS with callback code 18 and content code 22, and no
			// endGroup.
			case 6:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:649)");
					}
					NavSection section = NavSection.SETTINGS;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 18);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(-530172020, new AppNavHostContent(contentBuilder, (byte) 22), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 7 renders SETTINGS with callback code 15 and content code 19, and no
			// endGroup.
			case 7:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:669)");
					}
					NavSection section = NavSection.SETTINGS;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 15);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(231709291, new AppNavHostContent(contentBuilder, (byte) 19), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 8 renders SETTINGS with callback code 8 and content code 13, and no
			// endGroup; it is the last SETTINGS case.
			case 8:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:685)");
					}
					NavSection section = NavSection.SETTINGS;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 8);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(993590602, new AppNavHostContent(contentBuilder, (byte) 13), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 9 renders SEARCH with callback code 6 and content code 11, and it closes
			// with ScopeFactory.endGroup.
			case 9:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:267)");
					}
					NavSection section = NavSection.SEARCH;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 6);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(573162269, new AppNavHostContent(contentBuilder, (byte) 11), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					// Same placement as in variant 0: the group closes before the trace section
					// ends.
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 10 renders RADIO with callback code 13 and content code 17, and it closes
			// with ScopeFactory.endGroup.
			case 10:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:323)");
					}
					NavSection section = NavSection.RADIO;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 13);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(2096924891, new AppNavHostContent(contentBuilder, (byte) 17), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 11 renders GUIDE with callback code 16 and content code 20, and it closes
			// with ScopeFactory.endGroup.
			case 11:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:348)");
					}
					NavSection section = NavSection.GUIDE;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 16);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(-674279783, new AppNavHostContent(contentBuilder, (byte) 20), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 12 renders LIVE with callback code 17 and content code 21, and no endGroup.
			case 12:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:370)");
					}
					NavSection section = NavSection.LIVE;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 17);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(87601528, new AppNavHostContent(contentBuilder, (byte) 21), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Variant 13 renders MOVIES with callback code 10 and content code 15, and it closes
			// with ScopeFactory.endGroup.
			case 13:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:389)");
					}
					NavSection section = NavSection.MOVIES;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 10);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(849482839, new AppNavHostContent(contentBuilder, (byte) 15), composer);
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					ScopeFactory.endGroup(0, composer);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
			// Any other byte, for example 14 or -1, lands here and renders MOVIES with callback
			// code 11, content code 16 and no endGroup, so an out-of-range variant still renders
			// instead of throwing.
			default:
				{
					ComposeScope2 composeScope = (ComposeScope2) scopeArg;
					gy4 entry = (gy4) entryArg;
					yh2 composer = (yh2) composerArg;
					((Integer) changedArg).getClass();
					composeScope.getClass();
					entry.getClass();
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.begin("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:411)");
					}
					NavSection section = NavSection.MOVIES;
					boolean authenticated = ScopeFactory.isAuthenticated(authState);
					boolean loading = ScopeFactory.isLoading(loadingState);
					boolean hasError = ScopeFactory.hasError(errorState);
					boolean online = !ScopeFactory.isOffline(offlineState);
					Set favorites = (Set) favoritesState.getValue();
					ProfileItem profile = (ProfileItem) selectedProfile.getValue();
					wf2 context = this.context;
					boolean changed = composer.f(context);
					Object cached = composer.P();
					if (changed || cached == defaultOp) {
						cached = new NavCallbackFactory(context, (byte) 11);
						composer.j0(cached);
					}
					Provider3 onNavigateCallback = (Provider3) cached;
					ComposableLambda2 content = ComposableLambdas.composableLambda(1611364150, new AppNavHostContent(contentBuilder, (byte) 16), composer);
					// Gets the same flags and the same onNavigate as every other case; only the
					// section, codes and key set this branch apart.
					y73.AppShellContent(section, context, authenticated, hasError, online, loading, favorites, profile, onNavigateCallback, onNavigate, content, composer, 6, 0);
					if (ComposeTrace.isEnabled()) {
						ComposeTrace.end();
					}
					return unit;
				}
		}
	}
}
