/*
 * Holds the shared string constant "cube_settings".
 */
package com.elririo.OverFlow.utils;

public class Constants {
	public static final String CUBE_SETTINGS = "cube_settings";
}
