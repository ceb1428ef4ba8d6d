/*
 * Builds a settings repository over a data store that is created lazily under synchronization and
 * held in static fields shared by all instances. The constructor maps the store's data flow
 * through ValueFlowHelper into a ValueFlow bound to this repository. It then launches
 * LoadSettingsAction in a scope made from the given coroutine context.
 */
package androidx.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsRepository implements Repository {
    public static final StoreCompanion companion = new StoreCompanion();
    public static final StoreDelegate dataStore = Lazies.lazy(LazyMode.SYNCHRONIZED, new StoreInitializer(StoreNames.SETTINGS_NAME));

    public final AtomicReference cache;

    public final Context context;

    public final CoroutineContext coroutineContext;

    public final ValueFlow valueFlow;


    public SettingsRepository(final Context context, final CoroutineContext coroutineContext) {
        super();
        this.context = context;
        this.coroutineContext = coroutineContext;
        // The constructor itself leaves this empty.
        this.cache = new AtomicReference();

        companion.getClass();
        final KProperty property = StoreCompanion.properties[0];

        final Flow data = dataStore.getValue(context, property).store.getData();

        final ValueFlowHelper mapper = new ValueFlowHelper(1, null);

        final MappedFlow mappedData = new MappedFlow(data, mapper);
        this.valueFlow = new ValueFlow(mappedData, this, 1);
        CoroutineBuilders.launch(CoroutineScopeKt.CoroutineScope(coroutineContext),
                null,
                0,
                new LoadSettingsAction(this, null),
                3);
    }
}
