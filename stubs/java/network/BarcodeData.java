// Stand-in for an ML Kit barcode source's decoded values.
package network;

import android.graphics.Point;

public class BarcodeData {
    public int valueType;
    public String label;
    public int orientation;
    public Point[] corners;
}
