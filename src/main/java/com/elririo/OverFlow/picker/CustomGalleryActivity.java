package com.elririo.OverFlow.picker;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures: ACTION_PICK returns the tapped one, ACTION_MULTIPLE_PICK those
 * selected on Done.
 */
public class CustomGalleryActivity extends ListActivity {
	private List<CustomGallery> pictures = new ArrayList<CustomGallery>();
	private boolean multiple;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> paths = new ArrayList<String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		while (cursor.moveToNext()) {
			CustomGallery picture = new CustomGallery();
			picture.sdcardPath = cursor.getString(0);
			pictures.add(picture);
			paths.add(picture.sdcardPath);
		}
		cursor.close();
		multiple = Action.ACTION_MULTIPLE_PICK.equals(getIntent().getAction());
		if (multiple) {
			getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			Button done = new Button(this);
			done.setText("Done");
			done.setOnClickListener(v -> done());
			getListView().addFooterView(done);
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		CustomGallery picture = pictures.get(position);
		if (multiple) {
			// The list checks the row itself.
			picture.isSelected = !picture.isSelected;
		} else {
			setResult(RESULT_OK, new Intent().putExtra("single_path", picture.sdcardPath));
			finish();
		}
	}

	private void done() {
		List<String> selected = new ArrayList<String>();
		for (CustomGallery picture : pictures) {
			if (picture.isSelected) {
				selected.add(picture.sdcardPath);
			}
		}
		if (selected.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("all_path", selected.toArray(new String[0])));
		}
		finish();
	}
}
