// Stand-in for the ML Kit check whether the barcode model is bundled in the app.
package scanner;

public class ModuleChecker {
    public static boolean isBundled() {
        return true;
    }
}
