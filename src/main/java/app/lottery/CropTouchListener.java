/*
 * Lets the user resize the camera framing rectangle by dragging its corners or edges. On each
 * move, the current and previous touch points are compared against the rectangle from the camera
 * manager. The first region that matches gets adjustFramingRect with twice the finger's
 * displacement, and the viewfinder's scan result is cleared. lastX and lastY hold the previous
 * point between events and are reset to -1 at the start and end of every gesture.
 */
package app.lottery;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.tk.vietlottmega645.CaptureActivity;

public final class CropTouchListener implements View.OnTouchListener {

	public final CaptureActivity activity;
	/**
	 * A value of -1 means there is no previous point yet, so the first move of a gesture only
	 * records its position.
	 */
	public int lastX;
	public int lastY;
	
	public CropTouchListener(CaptureActivity activity) {
		this.activity = activity;
		lastX = -1;
		lastY = -1;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		CaptureActivity activity = this.activity; 
   		// Half-width in pixels of the grab zone around corners; edges use a narrower zone of
   		// onedge - 10 = 50.
   		int onedge = 60;
   		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = -1;
				lastY = -1;
				return true;
			case MotionEvent.ACTION_UP:
				lastX = -1;
				lastY = -1;
				return true;
			case MotionEvent.ACTION_MOVE:
				int x = (int) event.getX();
				int y = (int) event.getY();
				// Regions are tried in order: the top-left, top-right, bottom-left and
				// bottom-right corners, then the left, right, top and bottom edges. The first hit
				// wins through break adjust. Either the current or the previous point may lie in
				// the zone, so a fast drag that has already left the zone still counts.
				adjust: {
				try {
					Rect r = activity.cameraManager.getFramingRect();
						if (lastX >= 0) {						
						// Adjust the corner or edge near the touch point.
						if ((x >= r.left - onedge && x <= r.left + onedge) || (lastX >= r.left - onedge && lastX <= r.left + onedge)) {
							if ((y <= r.top + onedge && y >= r.top - onedge) || (lastY <= r.top + onedge && lastY >= r.top - onedge)) {
								// The signs make outward drags grow the rectangle: moving the left
								// side from x=200 to x=190 passes (200-190)*2 = 20 as the width
								// change.
								activity.cameraManager.adjustFramingRect((lastX-x)*2, (lastY-y)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((x >= r.right - onedge && x <= r.right + onedge) || (lastX >= r.right - onedge && lastX <= r.right + onedge)) {
							if ((y <= r.top + onedge && y >= r.top - onedge) || (lastY <= r.top + onedge && lastY >= r.top - onedge)) {
								activity.cameraManager.adjustFramingRect((x-lastX)*2, (lastY-y)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((x >= r.left - onedge && x <= r.left + onedge) || (lastX >= r.left - onedge && lastX <= r.left + onedge)) {
							if ((y <= r.bottom + onedge && y >= r.bottom - onedge) || (lastY <= r.bottom + onedge && lastY >= r.bottom - onedge)) {
								activity.cameraManager.adjustFramingRect((lastX-x)*2, (y-lastY)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((x >= r.right - onedge && x <= r.right + onedge) || (lastX >= r.right - onedge && lastX <= r.right + onedge)) {
							if ((y <= r.bottom + onedge && y >= r.bottom - onedge) || (lastY <= r.bottom + onedge && lastY >= r.bottom - onedge)) {
								activity.cameraManager.adjustFramingRect((x-lastX)*2, (y-lastY)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}							
						if ((x >= r.left - onedge + 10 && x <= r.left + onedge - 10) || (lastX >= r.left - onedge + 10 && lastX <= r.left + onedge - 10)) {
							// Edges also require the point to lie within the rectangle's span
							// along that edge.
							if ((y <= r.bottom && y >= r.top) || (lastY <= r.bottom && lastY >= r.top)) {
								activity.cameraManager.adjustFramingRect((lastX-x)*2, 0);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((x >= r.right - onedge + 10 && x <= r.right + onedge - 10) || (lastX >= r.right - onedge + 10 && lastX <= r.right + onedge - 10)) {
							if ((y <= r.bottom && y >= r.top) || (lastY <= r.bottom && lastY >= r.top)) {
								activity.cameraManager.adjustFramingRect((x-lastX)*2, 0);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((y <= r.top + onedge - 10 && y >= r.top - onedge + 10) || (lastY <= r.top + onedge - 10)
								&& (lastY >= r.top - onedge + 10)) {
							if ((x <= r.right) && (x >= r.left) || (lastX <= r.right) && (lastX >= r.left)) {
								activity.cameraManager.adjustFramingRect(0, (lastY-y)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
						if ((y <= r.bottom + onedge - 10 && y >= r.bottom - onedge + 10) || (lastY <= r.bottom + onedge - 10)
								&& (lastY >= r.bottom - onedge + 10)) {
							if ((x <= r.right) && (x >= r.left) || (lastX <= r.right) && (lastX >= r.left)) {
								activity.cameraManager.adjustFramingRect(0, (y-lastY)*2);
								activity.viewfinderView.scanResult = null;
								break adjust;
							}
						}
					}
				} catch (NullPointerException npe) {}
				}
				// Runs after every move, adjusted or not; a NullPointerException from a missing
				// camera manager or rectangle is swallowed above, and the point is still recorded.
				v.invalidate();
				lastX = x;
		   		lastY = y;
		   		return true;
			default:
				return false;
   		}
	}

}
