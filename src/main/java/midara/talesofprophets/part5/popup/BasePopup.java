package midara.talesofprophets.part5.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the popups: owns the PopupWindow that shows a content view; a touch outside dismisses
 * it through AnchorTouchListener.
 */
public class BasePopup {
	protected Context context;
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;

	public BasePopup(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		// Installed once here, so every subclass's window passes its touches through this
		// listener.
		popupWindow.setTouchInterceptor(new AnchorTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Readies the window to show the content view: sized to it, touchable, focusable and told of
	 * touches outside.
	 */
	protected void preShow() {
		// Color 0 gives a fully transparent background; older platforms deliver outside touches to
		// a PopupWindow only when it has a background.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void setContentView(View root) {
		popupWindow.setContentView(root);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
