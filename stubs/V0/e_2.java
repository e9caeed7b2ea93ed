/*
 * Stand-in for the chart library's data set base: a labelled list of entries with its colors
 * (a), value text colors (b), axis dependency (d: 1 left, 2 right) and draw-values flag (k).
 */
package V0;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public String label;
    public List<g_2> entries;
    public ArrayList<Integer> a = new ArrayList<>();
    public ArrayList<Integer> b = new ArrayList<>();
    public int d = 1;
    public boolean k = true;

    public e_2(String label, List entries) {
        this.label = label;
        this.entries = entries;
        a.add(0xFF8CEAFF);
        b.add(0xFF000000);
    }

    // Sets one color for the whole set.
    public void j(int color) {
        a.clear();
        a.add(color);
    }

    // The first color.
    public int d() {
        return a.get(0);
    }

    // Replaces the entries.
    public void k(List entries) {
        this.entries = entries;
    }
}
