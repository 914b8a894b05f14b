// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the colour key drawn under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
