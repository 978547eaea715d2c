/*
 * Builds the category column of a lazy vertical grid, either for the movies screen (kind 0) or the
 * series screen (any other kind). Each call reads the current UI state from stateFlow and adds
 * fixed entries for favorites, recent and all. It then adds one grid block covering every category
 * in that state's list. The entry lambdas all get the same session, tabs, scope and state holders,
 * and a variant byte so each helper matches the screen.
 */
package unnamed;

public final class CategoryListBuilder implements wf2 {
    /**
     * Chooses the branch in b: 0 builds movie entries, every other value builds series entries.
     */
    public final byte kind;
    public final boolean showFavorites;
    public final cg3 session;
    public final CurrentItemResolver tabs;
    public final ScopeHolder scope;
    public final ValueHolder3 stateFlow;
    public final boolean showRecent;

    public CategoryListBuilder(boolean showFavorites, cg3 session, CurrentItemResolver tabs, ScopeHolder scope, ValueHolder3 stateFlow, boolean showRecent, byte kind) {
        this.kind = kind;
        this.showFavorites = showFavorites;
        this.session = session;
        this.tabs = tabs;
        this.scope = scope;
        this.stateFlow = stateFlow;
        this.showRecent = showRecent;
    }

    @Override
    public final Object b(Object $this$LazyVerticalGrid) {
        byte kind = this.kind;
        m88 unit = m88.a;
        switch(kind) {
            case 0:
                ListScope listScope = (ListScope)$this$LazyVerticalGrid;
                listScope.getClass();
                // Favorites always comes first. The keys "__favorites__", "__recent__" and
                // "__all__" keep the fixed entries distinct from one another, and all entries
                // share the content type "category".
                listScope.item("__favorites__", "category", new ComposableLambda2(-1011173927, true, new FavoritesItem(this.showFavorites, this.session, this.tabs, this.scope, this.stateFlow, (byte)0)));

                // The recent entry is added only for a positive count. For example, recentCount 0
                // gives favorites, all, then the categories, while 3 puts recent between favorites
                // and all.
                if (((MoviesUiState)this.stateFlow.getValue()).recentCount > 0) {
                    listScope.item("__recent__", "category", new ComposableLambda2(1379914932, true, new RecentItem(this.tabs, this.showRecent, this.session, this.stateFlow, (byte)0)));
                }

                listScope.item("__all__", "category", new ComposableLambda2(1469712528, true, new AllItem(this.session, this.tabs, this.stateFlow, (byte)0)));
                c23 items = ((MoviesUiState)this.stateFlow.getValue()).categories;
                ItemTransform keyTransform = new ItemTransform((byte)20);
                ItemTransform typeTransform = new ItemTransform((byte)21);
                // The count passed to grid comes from the same list object that both adapters
                // wrap, so grid indexes line up with that list.
                int count = ((CountProvider)items).count();
                CategoryAdapter keyAdapter = new CategoryAdapter(keyTransform, items, (byte)7);
                CategoryAdapter typeAdapter = new CategoryAdapter(typeTransform, items, (byte)8);
                TabsContent content = new TabsContent(items, this.session, this.tabs, this.stateFlow, (byte)0);
                listScope.grid(count, keyAdapter, typeAdapter, new ComposableLambda2(802480018, true, content));
                return unit;
            default:
                ListScope seriesScope = (ListScope)$this$LazyVerticalGrid;
                seriesScope.getClass();
                // Same layout as the movie branch, but the state is cast to SeriesUiState. The
                // fixed entries get variant 1, TabsContent gets variant 2, and KeyMapAdapter
                // replaces CategoryAdapter.
                seriesScope.item("__favorites__", "category", new ComposableLambda2(-1055674459, true, new FavoritesItem(this.showFavorites, this.session, this.tabs, this.scope, this.stateFlow, (byte)1)));

                if (((SeriesUiState)this.stateFlow.getValue()).recentCount > 0) {
                    seriesScope.item("__recent__", "category", new ComposableLambda2(1335414400, true, new RecentItem(this.tabs, this.showRecent, this.session, this.stateFlow, (byte)1)));
                }

                seriesScope.item("__all__", "category", new ComposableLambda2(1425211996, true, new AllItem(this.session, this.tabs, this.stateFlow, (byte)1)));
                c23 categories = ((SeriesUiState)this.stateFlow.getValue()).categories;
                KeyMapper keyMapper = new KeyMapper((byte)24);
                KeyMapper typeMapper = new KeyMapper((byte)25);
                int categoryCount = ((CountProvider)categories).count();
                KeyMapAdapter keyMapAdapter = new KeyMapAdapter(keyMapper, categories, (byte)6);
                KeyMapAdapter typeMapAdapter = new KeyMapAdapter(typeMapper, categories, (byte)7);
                TabsContent seriesContent = new TabsContent(categories, this.session, this.tabs, this.stateFlow, (byte)2);
                seriesScope.grid(categoryCount, keyMapAdapter, typeMapAdapter, new ComposableLambda2(802480018, true, seriesContent));
                return unit;
        }
    }
}
