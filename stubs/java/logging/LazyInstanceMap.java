// Stand-in for the ML Kit lazy instance map of Firelog clients, one per logger options.
package logging;

import java.util.HashMap;

public class LazyInstanceMap {
    private final HashMap clients = new HashMap();

    public LazyInstanceMap(int kind) {
    }

    public synchronized Object get(Object options) {
        return clients.computeIfAbsent(options, key -> new FirelogClient());
    }
}
