package app.text;

import q1.p_2;
import q1.r_2;
import q1.s_2;

public abstract class FactoryHolder {
    public static s_2 provider;

    // Creates the shared provider lazily on first use.
    public static synchronized r_2 resolve(p_2 key) {
        if (provider == null) {
            provider = new s_2(0);
        }
        return (r_2) provider.b(key);
    }
}
