package midara.talesofprophets.part5.popup;

/**
 * Interface definition for a callback to be invoked when an ActionItem
 * has been clicked. The listener should be used in conjunction with 
 * {@link ActionMenu} class. This interface has a single method,
 * {@link #onActionSelected(ActionMenu, int, int)} which can be used to 
 * catch a notify that an ActionItem has been selected.
 */
public interface ActionListener {
	/**
	 * pos is the item's insertion order from 0; actionId is the ActionItem id.
	 */
	public void onActionSelected(ActionMenu source, int pos, int actionId);
}
