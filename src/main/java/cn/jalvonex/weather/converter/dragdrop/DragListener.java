/*
 * Callback contract for dragging within a ListView: start, movement by x/y position, and stop.
 */
package cn.jalvonex.weather.converter.dragdrop;

import android.view.View;
import android.widget.ListView;

public interface DragListener {

	void onDrag(int x, int y, ListView listView);

	void onStartDrag(View itemView);

	void onStopDrag(View itemView);

}
