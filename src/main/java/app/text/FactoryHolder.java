/*
 * Returns a FirelogClient for the given logging options from one shared LazyInstanceMap. The class
 * lock serializes both the creation of the map and every lookup.
 */
package app.text;

import logging.FirelogClient;
import logging.LoggingOptions;
import logging.LazyInstanceMap;

public abstract class FactoryHolder {
    public static LazyInstanceMap provider;

    // Creates the shared provider lazily on first use.
    public static synchronized FirelogClient resolve(LoggingOptions key) {
        if (provider == null) {
            provider = new LazyInstanceMap(0);
        }
        return (FirelogClient) provider.get(key);
    }
}
