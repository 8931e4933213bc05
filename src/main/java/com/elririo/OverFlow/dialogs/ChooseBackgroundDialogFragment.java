/*
 * Shows a titled list dialog of background choices from a string-array resource and reports the
 * tapped item's index to the hosting activity. onAttach stores the host as the listener, so the
 * host must implement OnDialogDismissListener before the dialog is shown. The list's click handler
 * then forwards the index through that stored callback.
 */
package com.elririo.OverFlow.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.elririo.OverFlow.R;
import com.elririo.OverFlow.activities.MainActivity;

public class ChooseBackgroundDialogFragment extends DialogFragment {
	
	private MainActivity activity;
	OnDialogDismissListener mCallback;
	
	// Container Activity must implement this interface
    public interface OnDialogDismissListener {
        public void onDialogDismissListener(int index);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time with a
            // message naming it, rather than later on the first tap.
            mCallback = (OnDialogDismissListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnDialogDismissListener");
        }
    }
    
	public void setActivity(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * DialogFragment needs a public no-argument constructor so the framework can recreate the
	 * fragment.
	 */
	public ChooseBackgroundDialogFragment() {
		
	}
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Background")
               .setItems(R.array.background_srcs_array, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       // The 'which' argument contains the index position
                       // of the selected item
                	   mCallback.onDialogDismissListener(which);
                   }
            });
        // Create the AlertDialog object and return it
        return builder.create();
    }
    
}
