/*
 * Callback reporting that a dragged list item moved from one position to another.
 */
package cn.jalvonex.weather.converter.dragdrop;

public interface DropListener {
	
    void onDrop(int from, int to);
    
}
