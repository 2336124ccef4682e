// Stand-in for the ML Kit barcode detector; decodes with ZXing.
package scanner;

import android.graphics.Point;

import app.compat.CompatHolder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import image.ScanImage;
import items.SignatureItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import network.BarcodeParcel;
import options.ScannerOptions;

public class Detector {
    // ML Kit value types by ZXing ParsedResultType ordinal (ADDRESSBOOK, EMAIL_ADDRESS, PRODUCT, URI,
    // TEXT, GEO, TEL, SMS, CALENDAR, WIFI, ISBN, VIN).
    private static final int[] VALUE_TYPES = {1, 2, 5, 8, 7, 10, 4, 6, 11, 9, 3, 0};
    public final ScannerOptions options;

    public Detector(ScannerOptions options) {
        this.options = options;
    }

    public List<SignatureItem> detect(ScanImage image) throws Exception {
        int width = image.width;
        int height = image.height;
        int[] pixels = new int[width * height];
        image.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        com.google.zxing.Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, options.hints);
        } catch (NotFoundException e) {
            results = new com.google.zxing.Result[0];
        }
        List<SignatureItem> barcodes = new ArrayList<>();
        for (com.google.zxing.Result result : results) {
            BarcodeParcel parcel = new BarcodeParcel();
            parcel.label = result.getText();
            parcel.valueType = VALUE_TYPES[ResultParser.parseResult(result).getType().ordinal()];
            Map metadata = result.getResultMetadata();
            Object orientation = metadata == null ? null : metadata.get(ResultMetadataType.ORIENTATION);
            parcel.orientation = orientation == null ? 0 : (Integer) orientation;
            parcel.corners = corners(result.getResultPoints());
            barcodes.add(new SignatureItem(new CompatHolder(19, parcel)));
        }
        return barcodes;
    }

    // The box around the result points, clockwise from top-left, or null without points.
    private static Point[] corners(ResultPoint[] points) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        boolean any = false;
        for (ResultPoint point : points == null ? new ResultPoint[0] : points) {
            if (point != null) {
                any = true;
                minX = Math.min(minX, point.getX());
                minY = Math.min(minY, point.getY());
                maxX = Math.max(maxX, point.getX());
                maxY = Math.max(maxY, point.getY());
            }
        }
        if (!any) {
            return null;
        }
        int left = Math.round(minX), top = Math.round(minY), right = Math.round(maxX), bottom = Math.round(maxY);
        return new Point[] {new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
    }
}
