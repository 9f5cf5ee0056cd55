// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the
// animator of a chart; charts here do not animate.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
