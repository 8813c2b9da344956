/*
 * Hands out one TransportBackend per name, built on first request by a factory found for that name
 * and cached in a map. The context, primary and secondary values of the shared BackendComponents
 * go into every backend it creates.
 */
package backend;

import json.JsonReaderOptions;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import components.BackendComponents;

public final class BackendRegistry {
    public final HashMap backends = new HashMap();
    public final JsonReaderOptions factories;
    public final BackendComponents dependencies;

    public BackendRegistry(Context context, BackendComponents backendComponents) {
        this.factories = new JsonReaderOptions(context, 15);
        this.dependencies = backendComponents;
    }

    /**
     * Synchronized, so concurrent callers asking for the same name share one instance and never
     * build two.
     */
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory factory = this.factories.findFactory(str);
        // An unknown name returns null and is not cached, so a later call looks the factory up
        // again.
        if (factory == null) {
            return null;
        }
        BackendComponents backendComponents = this.dependencies;
        TransportBackend backend = factory.create(new BackendCreationContext((Context) backendComponents.context, (N3.a_2) backendComponents.primary, (N3.a_2) backendComponents.secondary, str));
        // Only successfully created backends enter the cache, keyed by the exact name string.
        this.backends.put(str, backend);
        return backend;
    }
}
