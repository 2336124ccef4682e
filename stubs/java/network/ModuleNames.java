// Stand-in for the ML Kit per-module telemetry logger lookup; the handle is the module name.
package network;

public class ModuleNames {
    public static String forModule(String moduleName) {
        return moduleName;
    }
}
