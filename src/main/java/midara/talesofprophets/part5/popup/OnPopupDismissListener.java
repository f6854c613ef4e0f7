package midara.talesofprophets.part5.popup;

/**
 * Interface definition for a callback to be invoked when ActionMenu
 * is dismissed and the popup is no longer shown. The listener should be used in conjuction
 * with {@link ActionMenu} class.
 * This interface has a sing.e method {@link #onPopupDismissed()} which is called by 
 * {@link ActionMenu} when its popup is dismissed
 */
public interface OnPopupDismissListener {
	/**
	 * Not called when an item click closes the popup; see ActionMenu.onDismiss.
	 */
	public void onPopupDismissed();
}
