package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener
{
	public final PopupHelper owner;

	public PopupTouchListener(PopupHelper owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		PopupHelper popupHelper = owner;
		DismissRunnable dismissRunnable= popupHelper.dismissRunnable;
		Handler handler = popupHelper.handler;
		PopupWindow window = popupHelper.window;
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		// A press inside a showing popup schedules the dismiss 250 ms later, and lifting the finger
		// cancels it. So only a press held that long dismisses.
		if (action == MotionEvent.ACTION_DOWN && window != null && window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight())
			handler.postDelayed(dismissRunnable, 250L);
		else if (action == MotionEvent.ACTION_UP)
			handler.removeCallbacks(dismissRunnable);
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
