/*
 * Intent action strings for picking one picture or several.
 */
package com.elririo.OverFlow.picker;

public class Action {
	public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
	public static final String ACTION_PICK = "luminous.ACTION_PICK";
}
