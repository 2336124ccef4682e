package app.text;

import logging.FirelogClient;
import logging.LoggingOptions;
import q1.s_2;

public abstract class FactoryHolder {
    public static s_2 provider;

    // Creates the shared provider lazily on first use.
    public static synchronized FirelogClient resolve(LoggingOptions key) {
        if (provider == null) {
            provider = new s_2(0);
        }
        return (FirelogClient) provider.b(key);
    }
}
