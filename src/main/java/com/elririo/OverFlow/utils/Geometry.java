/*
 * Returns the other side of a rectangle, scaled to keep its ratio: 400×200 at width 100 gives 50.
 */
package com.elririo.OverFlow.utils;

public class Geometry {
	
	public static double widthpreserveRatio(double width, double height, double w) {
		return w*height/width;
	}
	
	public static double heightpreserveRatio(double width, double height, double h) {
		return h*width/height;
	}
	
}
