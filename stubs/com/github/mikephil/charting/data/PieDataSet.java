// Stand-in for the MPAndroidChart chart library, which no registry here serves: a pie's slices,
// one an entry.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
