// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart's caption, here with no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
