package com.elririo.OverFlow.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elririo.OverFlow.dialogs.ChooseBackgroundDialogFragment;
import com.elririo.OverFlow.utils.AtlasPacker;
import com.elririo.OverFlow.utils.WaitingContext;

import java.util.List;

/**
 * The settings screen: asks for the background source and packs the chosen pictures.
 */
public class MainActivity extends FragmentActivity implements ChooseBackgroundDialogFragment.OnDialogDismissListener, WaitingContext {
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			ChooseBackgroundDialogFragment dialog = new ChooseBackgroundDialogFragment();
			dialog.setActivity(this);
			dialog.show(getSupportFragmentManager(), "background");
		}
	}

	@Override
	public void onDialogDismissListener(int index) {
		if (index == 0) {
			AtlasPacker.packDefaultAssets(this);
		}
	}

	@Override
	public void preExecute() {
		progress = ProgressDialog.show(this, "", "Packing pictures...", true);
	}

	@Override
	public void postExecute(List<Integer> widths) {
		progress.dismiss();
		finish();
	}

	@Override
	public Context getContext() {
		return this;
	}
}
