/*
 * Callbacks that AtlasPacker calls before and after packing, plus the Android context it uses.
 */
package com.elririo.OverFlow.utils;

import android.content.Context;

import java.util.List;

public interface WaitingContext {
	public void preExecute();
	public void postExecute(List<Integer> widths);
	public Context getContext();
}
