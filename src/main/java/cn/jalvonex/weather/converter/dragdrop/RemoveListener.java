/*
 * Callback reporting that the list item at a given position was removed.
 */
package cn.jalvonex.weather.converter.dragdrop;

public interface RemoveListener {
	
    public void onRemove(int position);
    
}
