/*
 * Stand-in for the chart library's line data set: z line width and E circle radius (pixels),
 * G curve intensity and B line mode (stored; lines are drawn straight), A draw circles in the
 * colors C, j fill below the line with color x.
 */
package V0;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends e_2 {
    public float z = 2f;
    public float E = 6f;
    public float G = 0.2f;
    public int B = 1;
    public boolean A = true;
    public ArrayList<Integer> C = new ArrayList<>();
    public int x = 0xFF8CEAFF;
    public boolean j;

    public i_2(String label, List entries) {
        super(label, entries);
        C.add(0xFF8CEAFF);
    }
}
