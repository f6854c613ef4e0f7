package midara.talesofprophets.part5.popup;

import android.graphics.drawable.Drawable;

/**
 * The Action object represent a single action. The action is located in {@link ActionMenu}
 * which can display the list of actions. The action have title and icon.
 */
public class ActionItem {
	
	private Drawable icon;
	private String title;
	private int id = -1;
	/**
	 * Never assigned and has no setter, so isEnabled always returns false and every item click
	 * dismisses the menu.
	 */
	private boolean enabled;
	
	/**
	 * Costructs an empty ActionItem
	 */
	public ActionItem() {
		// Null title and icon make ActionMenu hide the matching views; -1 is the id.
		this(-1, null, null);
	}
	
	/**
	 * Costructs an ActionItem having as parameter the action's id, the title and the icon which will be display 
	 * in the {@link ActionMenu}
	 * @param id the action's id
	 * @param title the title 
	 * @param icon the icon
	 */
	public ActionItem(int id, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.id = id;
	}	
	
	
	/**
	 * Get the title of the action
	 * @return the title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Get the icon
	 * @return the icon
	 */
	public Drawable getIcon() {
		return this.icon;
	}
	
	/**
	 * Get action's id
	 * @return the action's id
	 */
	public int getId() {
		return this.id;		
	}
	
	/**
	 * Get the enabled state of this item.
	 * @return the enabled state
	 */
	public boolean isEnabled() {
		return enabled;
	}
}
