// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the data sets of one chart and their bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<T>();
        if (dataSets != null) {
            for (T set : dataSets) {
                if (set != null) this.dataSets.add(set);
            }
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Smallest x of all entries; 0 when there are none. */
    public float getXMin() {
        return bound(true, true);
    }

    /** Largest x of all entries; 0 when there are none. */
    public float getXMax() {
        return bound(true, false);
    }

    public float getYMin() {
        return bound(false, true);
    }

    public float getYMax() {
        return bound(false, false);
    }

    private float bound(boolean x, boolean min) {
        boolean any = false;
        float result = 0f;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                if (!any || (min ? v < result : v > result)) result = v;
                any = true;
            }
        }
        return result;
    }
}
