// Stand-in for the ML Kit barcode parcel (the same values as BarcodeData).
package network;

public class BarcodeParcel extends BarcodeData {
}
