/*
 * Stand-in for the barcode scanner library's CameraSettings: a = the requested camera id
 * (-1 = the default back camera).
 */
package M3;

public final class j_2 {
    public int a = -1;
}
