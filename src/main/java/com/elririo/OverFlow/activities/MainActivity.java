package com.elririo.OverFlow.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elririo.OverFlow.dialogs.ChooseBackgroundDialogFragment;
import com.elririo.OverFlow.picker.Action;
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
		} else {
			startActivityForResult(new Intent(Action.ACTION_MULTIPLE_PICK), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			AtlasPacker.pack(this, data.getStringArrayExtra("all_path"));
		}
	}

	@Override
	public void preExecute() {
		progress = ProgressDialog.show(this, "", "Packing pictures...");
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
