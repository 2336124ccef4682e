// Stand-in for the ML Kit component context (MlKitContext).
package components;

import java.util.HashMap;
import scanner.ScannerComponent;

public class ComponentRegistry {
    private static ComponentRegistry instance;
    private final HashMap components = new HashMap();

    private ComponentRegistry() {
        components.put(ScannerComponent.class, new ScannerComponent());
    }

    /**
     * Builds itself on first use; ML Kit's MlKitContext throws until it is initialized.
     */
    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
