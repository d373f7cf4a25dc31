/*
 * Creates a view model for a requested class in one of two ways chosen by kind, with owner cast to
 * the holder that way needs. Kind 0 resolves the Application behind a ContextHolder's application
 * context, gets a ComponentHost from it and returns a CacheReleaseTask built from a handle on that
 * host and a wrapper holding the extras. Any other kind builds a ViewModelComponent over the
 * SdkHolder's host, picks either a plain provider or an assisted factory plus creation callback
 * for the class, and ties the new view model's cleanup to a ClearNotifier.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;

public final class ViewModelFactory implements ViewModelCreator {
    public final int kind;
    public final Object owner;

    public ViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final ViewModelBase create(Class cls, CopiedExtras extras) {
        Application application;
        switch (this.kind) {

            case 0 : {
                // owner must be a ContextHolder for kind 0 and an SdkHolder otherwise, or the
                // casts throw ClassCastException.
                ContextHolder holder = ((ContextHolder) this.owner);
                io.sentry.android.core.as extrasWrapper = new io.sentry.android.core.as(0);
                extrasWrapper.g = true;
                extrasWrapper.h = extras;
                Context startContext = holder.getApplicationContext();
                Context context = startContext;
                // Unwrap context wrappers until the Application is reached.
                while (true) {
                    if (context instanceof Application) {
                        application = (Application) context;
                        break;
                    }
                    // A context that is neither Application nor ContextWrapper, null included,
                    // ends the search with an IllegalStateException naming the starting context.
                    if (!(context instanceof ContextWrapper)) {
                        throw new IllegalStateException(
                                "Could not find an Application in the given context: " + startContext
                        );
                    }
                    context = ((ContextWrapper) context)
                            .getBaseContext();
                }

                ComponentHost componentHost = ((ComponentHost) (UnitMarker) h11.G(
                                application,
                                UnitMarker.class
                        )
                ).self;
                ComponentHandle handle = new ComponentHandle(componentHost);
                return new CacheReleaseTask(handle, extrasWrapper);
            }
            default: {

                ClearNotifier notifier = new ClearNotifier();
                SdkHolder sdkHolder = (SdkHolder) this.owner;

                LazyUtils.ensureCopied(extras);

                ComponentHost host = (ComponentHost) sdkHolder.target;
                ViewModelComponent component = new ViewModelComponent();
                component.provider = new IndexedProvider(host, 1);
                ViewModelComponent entryComponent = (ViewModelComponent) h11.G(component, ViewModelEntryPoint.class);
                entryComponent.getClass();
                int flag = ProfileInstallerUtils.flag;
                // Plain view-model providers are looked up by the class's name, while assisted
                // factories below are keyed by the Class itself.
                ValueProvider2 provider2 = (ValueProvider2) ProviderLookup.resolve(entryComponent.provider, "x.As0")
                        .get(cls.getName());

                ExtrasKey callbackKey = FactoryKeys.creationCallback;
                // The creation callback is optional; a null value is treated as absent by the
                // checks below.
                Object extra = extras.values.get(callbackKey);
                Callback callback = (Callback) extra;

                ((ViewModelEntryPoint) h11.G(component, ViewModelEntryPoint.class)).getClass();
                Object assistedFactory = ProviderLookup.assistedFactories.get(cls);

                ViewModelBase viewModel;
                // Exactly one source must fit: an assisted factory with a callback uses
                // callback.invoke(factory), and no factory with no callback uses the provider. A
                // factory together with a provider throws AssertionError; a factory without
                // callback, a callback without factory, or no source at all throws
                // IllegalStateException.
                if (assistedFactory != null) {
                    if (provider2 != null) {
                        throw new AssertionError(
                                "Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        );
                    } else {
                        if (callback != null) {
                            viewModel = (ViewModelBase) callback.invoke(assistedFactory);
                        } else {
                            StringBuilder sb = new StringBuilder("Found @HiltViewModel-annotated class ");
                            sb.append(cls.getName());
                            sb.append(" using @AssistedInject but no creation callback was provided in CreationExtras.");
                            throw new IllegalStateException(sb.toString());
                        }
                    }
                } else if (callback != null) {
                    throw new IllegalStateException(
                            "Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel."
                    );
                } else if (provider2 != null) {
                    viewModel = (ViewModelBase) provider2.provide();
                } else {
                    throw new IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                    );
                }



                // Closing this only calls notifyCleared on the notifier created at the top of this
                // branch.
                Closeable closeable = new Closeable() {
                    @Override
                    public final void close() {
                        notifier.notifyCleared();
                    }
                };
                CloseableRegistry registry = viewModel.closeableRegistry;
                if (registry != null) {
                    // A registry that is already closed gets the closeable passed to
                    // CloseableRegistry.closeQuietly at once instead of stored; otherwise it is
                    // added to keys under the pool lock. A view model without a registry gets no
                    // cleanup hook.
                    if (registry.closed) {
                        CloseableRegistry.closeQuietly(closeable);
                    } else {
                        synchronized (registry.pool) {
                            registry.keys.add(closeable);
                        }
                    }
                }
                return viewModel;

            }
        }
    }
}
