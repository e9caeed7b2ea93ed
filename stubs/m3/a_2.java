/*
 * Stand-in for ZXing's BarcodeFormat (same names as com.google.zxing.BarcodeFormat).
 */
package m3;

public enum a_2 {
    CODE_39
}
