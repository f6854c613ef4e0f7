package midara.talesofprophets.part5.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import midara.talesofprophets.part5.R;

/**
 * PopupWindow for displaying a number of {@link ActionItem}'s. 
 * The ActionItems will displayed as an vertical or horizontal list depending of the <b>orientation</b>
 * parameter of the constructor {@link #ActionMenu(Context, int)}.
 * This popup have icon and title, but you may hide the title and use only the icons.
 */
public class ActionMenu extends BasePopup implements PopupWindow.OnDismissListener {

	/**
	 * Listener indicating that an item from the list has been clicked
	 */
	ActionListener actionListener;

	private View rootView;
	private ImageView arrowUp;
	private ImageView arrowDown;
	private LayoutInflater inflater;

	/**
	 * Raw list of ActionItem; an item's index here equals the pos given to its
	 * ActionClickListener.
	 */
	private List actions = new ArrayList();
	private ViewGroup itemContainer;
	private OnPopupDismissListener dismissListener;
	private ScrollView scroller;
	private int orientation;
	private int animationType;
	/**
	 * itemCount counts actions, while nextIndex counts child views including separators: three
	 * horizontal items give 3 and 5.
	 */
	private int itemCount;
	/**
	 * 0 means not yet measured; show measures once and keeps that width, so later items do not
	 * widen it.
	 */
	private int popupWidth = 0;
	/**
	 * Set when the popup is closed after an item click
	 */
	boolean dismissPending;
	private int nextIndex;
	/**
	 * Indicates if the popup is showing
	 */
	public int state = 0;  

	/**
	 * Costructs a popup having a specified orientation
	 * @param context the context
	 * @param orientation specify if the popup will have a horizontal (0) or vertical list orientation
	 */
	public ActionMenu(Context context, int orientation) {
		super(context);
		
		this.orientation = orientation;
		
        // The inflater must exist before inflateContent, which uses it.
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        
        // 0 = horizontal list
        if (this.orientation == 0) {
        	this.inflateContent(R.layout.popup_horizontal);
        } else {
        	this.inflateContent(R.layout.popup_vertical);
        }
        
        // animation chosen by the popup position
        this.animationType = 5;
        this.itemCount = 0;
        popupWindow.setOnDismissListener(this);
	}
	
	/**
	 * Update the arrow position
	 * @param arrowId the resource id of arrow
	 * @param position the arrow relative position
	 */
	private void updateArrow(int arrowId, int position) {
		View anchorView = (arrowId == R.id.arrow_up)? arrowUp : arrowDown;
    	View hideView   = (arrowId == R.id.arrow_up)? arrowDown : arrowUp;

        // Both arrows use arrowUp's width, which needs a prior measure pass. Example: position
        // 100, width 20 gives leftMargin 90, centering the arrow on 100.
        int arrowWidth = arrowUp.getMeasuredWidth();                
        anchorView.setVisibility(View.VISIBLE);
        
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)anchorView.getLayoutParams();
        param.leftMargin = position - arrowWidth / 2;
    
        hideView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Set animation style depending by popup area
	 * @param screenWidth screen width size
	 * @param requestedX distance from left edge
	 * @param onTop flag to indicate where the popup should be displayed. Set TRUE if displayed in the
	 * top of the anchor view
	 */
	private void setAnimation(int screenWidth, int requestedX, boolean onTop) {
		// Example: screenWidth 800, requestedX 300, arrow width 20 gives arrowPos 290, between 200
		// and 600, so the center style applies.
		int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;
		
		switch (this.animationType) {
			case 5: // by position
				if (arrowPos <= screenWidth / 4) {
					popupWindow.setAnimationStyle((onTop) 
							? R.style.Animations_PopUpMenu_Left 
							: R.style.Animations_PopDownMenu_Left
					);
				} else if (arrowPos > screenWidth / 4 && arrowPos < screenWidth / 4 * 3) {
					popupWindow.setAnimationStyle((onTop) 
							? R.style.Animations_PopUpMenu_Center 
							: R.style.Animations_PopDownMenu_Center
					);
				} else {
					popupWindow.setAnimationStyle((onTop) 
							? R.style.Animations_PopUpMenu_Right 
							: R.style.Animations_PopDownMenu_Right);
				}
				break;
			case 1: // left
				popupWindow.setAnimationStyle(
					(onTop) 
						? R.style.Animations_PopUpMenu_Left 
						: R.style.Animations_PopDownMenu_Left
				);
				break;
			case 2: // right
				popupWindow.setAnimationStyle(
					(onTop) 
						? R.style.Animations_PopUpMenu_Right 
						: R.style.Animations_PopDownMenu_Right
				);
				break;
			case 3: // center
				popupWindow.setAnimationStyle(
					(onTop) 
						? R.style.Animations_PopUpMenu_Center 
						: R.style.Animations_PopDownMenu_Center
				);
				break;
			case 4: // reflect
				popupWindow.setAnimationStyle(
					(onTop) 
						? R.style.Animations_PopUpMenu_Reflect 
						: R.style.Animations_PopDownMenu_Reflect
				);
				break;
		}
	}

	/**
	 * Indicates the listener that an item from the list has been pressed.
	 * {@link ActionListener}
	 * @param listener the action listener
	 */
	public void setActionListener(ActionListener listener) {
		this.actionListener = listener;
	}
	
	/**
	 * Get the action item from position
	 * @param index the index position from where the action item should be obtain
	 * @return the action item
	 */
	public ActionItem getActionItem(int index) {
		return (ActionItem) this.actions.get(index);
	}
	
	/**
	 * Add the action item to the {@link ActionMenu}
	 * @param action the action item to be added. 
	 */
	public void addActionItem(ActionItem action) {
		this.actions.add(action);		
		String title = action.getTitle();
		Drawable icon = action.getIcon();
		
        View container;
        
        if (this.orientation == 0) {
        	container = inflater.inflate(R.layout.action_item_horizontal, null);
        } else {
        	container = inflater.inflate(R.layout.action_item_vertical, null);
        }
        
        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);
        // The asset name must match exactly, spaces included; a missing font throws here for every
        // added item.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JF Flat regular.ttf"));
        
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }
        
        if (title != null) {
        	text.setText(title);
        } else {
        	text.setVisibility(View.GONE);
        }
		
		// Captured before itemCount grows, so the first item gets 0, matching its index in
		// actions.
		final int pos =  this.itemCount;
		final int actionId = action.getId();
		
		container.setOnClickListener(new ActionClickListener(this, pos, actionId));
		
		container.setFocusable(true);
		container.setClickable(true);
		
		// A separator precedes every horizontal item except the first; vertical menus get none.
		if (this.orientation == 0 && this.itemCount != 0) {
			View separator = inflater.inflate(R.layout.horiz_separator, null);
			RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT); 
			
			separator.setLayoutParams(layoutParams);
			separator.setPadding(5, 0, 5, 0);
			
			this.itemContainer.addView(separator, this.nextIndex);
			this.nextIndex++;
		}
		
		this.itemContainer.addView(container, this.nextIndex);
		this.itemCount++;
		this.nextIndex++;
	}
	
	/**
	 * Called by user to inflate the content view
	 * @param layoutId the layout id
	 */
	public void inflateContent(int layoutId) {
		// Calling this again replaces rootView and every child reference with those of the new
		// layout.
		this.rootView 		  = (ViewGroup) inflater.inflate(layoutId, null);		
		this.itemContainer = (ViewGroup) rootView.findViewById(R.id.tracks);
		this.arrowDown 		  = (ImageView) rootView.findViewById(R.id.arrow_down);
		this.arrowUp   		  = (ImageView) rootView.findViewById(R.id.arrow_up);
		this.scroller  		  = (ScrollView) rootView.findViewById(R.id.scroller);

		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		this.setContentView(rootView);		
	}
	
	/**
	 * Shows the popup
	 * @param anchor the anchor's view
	 */
	public void show(View anchor) {
		state = 1;
		
		preShow();

		// Cleared on every show so a dismiss not caused by an item click still reaches the dismiss
		// listener.
		this.dismissPending = false;
		int xPos, yPos, arrowPos;
		
		int[] location = new int[2];
		
		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(
				location[0], 
				location[1], 
				location[0] + anchor.getWidth(), 
				location[1] + anchor.getHeight()
		);

		// rootHeight, popupWidth and the arrow widths used below all read measured sizes, so this
		// must run first.
		rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight = rootView.getMeasuredHeight();
		
		if (this.popupWidth == 0) {
			this.popupWidth = rootView.getMeasuredWidth();
		}

		int screenWidth  = windowManager.getDefaultDisplay().getWidth();
		int screenLength = windowManager.getDefaultDisplay().getHeight();
		
		//automatically get X coord of popup (top left)
		if ((anchorRect.left + this.popupWidth) > screenWidth) {
			xPos = anchorRect.left - (this.popupWidth - anchor.getWidth());
			xPos = (xPos < 0) ? 0 : xPos;
			
			arrowPos = anchorRect.centerX() - xPos;

		} else {
			// An anchor wider than the popup gets the popup centered under it; otherwise the left
			// edges line up.
			if (anchor.getWidth() > this.popupWidth) {
				xPos = anchorRect.centerX() - (this.popupWidth / 2);
			} else {
				xPos = anchorRect.left;
			}

			arrowPos = anchorRect.centerX() - xPos;
		}

		int dyTop        = anchorRect.top;
		int dyBottom     = screenLength - anchorRect.bottom;

		// The popup opens on the side with more room; ties place it below.
		boolean onTop    = (dyTop > dyBottom) ? true : false;

		if (onTop) {
			// Too tall for the space above: pinned at y = 15, with the scroller cut to dyTop minus
			// the anchor height.
			if (rootHeight > dyTop) {
				yPos = 15;
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyTop - anchor.getHeight();
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;
			
			// Too tall below: the scroller is limited to dyBottom so the list scrolls within the
			// screen.
			if (rootHeight > dyBottom) { 
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyBottom;
			}
		}

		 int arrowId = R.id.arrow_up;
		
		 // Above the anchor the popup points down with arrow_down; below it keeps arrow_up.
		 if (onTop) {
			 arrowId = R.id.arrow_down;
		 } 
		 
		 this.updateArrow(arrowId, arrowPos);
		
		// Gets the anchor's centerX in screen coordinates, while updateArrow got arrowPos relative
		// to the popup.
		this.setAnimation(screenWidth, anchorRect.centerX(), onTop);
		this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
	
	/**
	 * Set the animation type that can descibe the location of the popup.
	 * @param animationType the animation type
	 */
	public void setAnimStyle(int animationType) {
		this.animationType = animationType;
	}

	@Override
	public void onDismiss() {
		// Every dismiss clears state; one after an item click does not notify the listener.
		state = 0;
		if (!this.dismissPending && this.dismissListener != null) {
			this.dismissListener.onPopupDismissed();
		}
	}


}
