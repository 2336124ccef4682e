// Stand-in for the ML Kit lazy instance map of Firelog clients, one per logger options.
package q1;

import java.util.HashMap;
import logging.FirelogClient;

public class s_2 {
    private final HashMap clients = new HashMap();

    public s_2(int kind) {
    }

    public synchronized Object b(Object options) {
        return clients.computeIfAbsent(options, key -> new FirelogClient());
    }
}
