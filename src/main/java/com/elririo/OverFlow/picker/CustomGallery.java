/*
 * Holds one picture's storage path and whether it is currently selected.
 */
package com.elririo.OverFlow.picker;

public class CustomGallery {
	public String sdcardPath;

	public boolean isSelected = false;
}
