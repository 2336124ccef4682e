// Stand-in for the ML Kit barcode scanner factory (detectors per options, worker executor).
package scanner;

import components.TaskRunner;
import java.util.HashMap;
import java.util.function.Supplier;
import options.ScannerOptions;

public class ScannerComponent {
    public final HashMap detectors = new HashMap() {
        @Override
        public synchronized Object get(Object options) {
            return computeIfAbsent(options, key -> new Detector((ScannerOptions) key));
        }
    };
    public final Executors executors = new Executors();

    public static class Executors {
        public final Supplier provider = () -> TaskRunner.INSTANCE;
    }
}
