/*
 * Array adapter for the drag-and-drop city list. A drop moves the entry inside the list it was
 * given and a removal deletes it there, so the owner's list always has the order on screen.
 */
package cn.jalvonex.weather.converter.dragdrop;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class ListAdapter extends ArrayAdapter<String> implements DropListener, RemoveListener {

	private List<String> mContent;

	public ListAdapter(Context context, int resource, List<String> content) {
		super(context, resource, content);
		mContent = content;
	}

	public void onDrop(int from, int to) {
		mContent.add(to, mContent.remove(from));
		notifyDataSetChanged();
	}

	public void onRemove(int which) {
		mContent.remove(which);
		notifyDataSetChanged();
	}
}
