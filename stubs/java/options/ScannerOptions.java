// Stand-in for ML Kit BarcodeScannerOptions (default: all formats).
package options;

import com.google.zxing.DecodeHintType;
import java.util.EnumMap;
import java.util.Map;

public class ScannerOptions {
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ScannerOptions() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }
}
