package midara.talesofprophets.part5.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import midara.talesofprophets.part5.R;

/**
 * Hosts two fragments from one layout, page 0 the entree and page 1 the player; currentPage
 * decides what back and onPause do.
 */
public class MainActivity extends FragmentActivity {
	/**
	 * Ak je 1, pri pozastavení aktivity sa z prehrávača vráti na hlavnú stránku
	 */
	public static int canAutoReturn = 1;

	/**
	 * Referencia na správcu fragmentov
	 */
	FragmentManager fragmentManager;

	/**
	 * Pole fragmentov, ktoré sa nachádzajú v hlavnom layoute
	 */
	private Fragment [] fragments;
	
	/**
	 * Aktulna stránka
	 */
	public int currentPage;

	/**
	 * Interstitial reklama
	 */
	InterstitialAd interstitialAd;

	/**
	 * Zobrazí fragment v prípade, že sa niečo pokazí.
	 * @param page ID fragmentu, ktorý chceme zobraziť
	 */
	private void showPageSafely(int page)
	{
		switch(page)
		{
		case(0):showPage(0);
		break;
		case(1):showPage(1);
		break;
		}
	}

	/**
	 * Zobrazí fragment s ID page
	 * @param page ID fragmentu, ktorý chceme zobraziť
	 */
	private void showPage(int page)
	{
		currentPage = page;

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// skryjem všetky fragmenty
		for (Fragment fragment : fragments)
			fragmentTransaction.hide(fragment);
		
		//zobrazím požadovaný fragment
		fragmentTransaction.show(fragments[page]);
		fragmentTransaction.commit();
	}	

	final void loadAdRequest()
	{
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();
		//load the reuest object
		interstitialAd.loadAd(adRequest); 
	}

	/**
	 * Inicializácia vypisu všetkých fragmentov
	 */
	private void initFragments()
	{
		fragmentManager = getSupportFragmentManager();
		// Array order must match the page numbers used by showPage, the slide methods and
		// onBackPressed.
		fragments = new Fragment[2];
		fragments[0] = fragmentManager.findFragmentById(R.id.fragmentEntree);
		fragments[1] = fragmentManager.findFragmentById(R.id.fragmentPlayer);

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments)
			fragmentTransaction.hide(fragment);
		fragmentTransaction.commit();

	}	

	/**
	 * Slide to left page.
	 * @param newPage idx of new Page
	 */
	public void slideToPageLeft(int newPage) 
	{
		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// setCustomAnimations only affects fragment operations added after it, so it must come
		// first.
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left_activities, R.anim.slide_out_left_activities);
		fragmentTransaction.show(fragments[newPage]);
		fragmentTransaction.hide(fragments[currentPage]);
		fragmentTransaction.commitAllowingStateLoss();

		// Updated last because fragments[currentPage] above must still refer to the old page.
		currentPage = newPage;
	}

	/**
	 * Slide to right page.
	 * @param newPage idx of new Page
	 */
	public void slideToPageRight(int newPage) 
	{
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
		fragmentTransaction.show(fragments[newPage]);
		fragmentTransaction.hide(fragments[currentPage]);
		fragmentTransaction.commit();

		currentPage = newPage;
	}	

	/**
	 * Show exit dialog.
	 */
	public void showExitDialog() 
	{
		new AlertDialog.Builder
		(this)
		.setTitle(getResources().getString(R.string.exit))
		.setMessage(getResources().getString(R.string.app_exit))
		// Cancle listener for exit dialog.
		.setPositiveButton(getResources().getString(R.string.app_exit_cancle), new ExitCancelListener(this)
		)
		// Confirm listener for exit dialog.
		.setNegativeButton(getResources().getString(R.string.app_exit_confirm), new ExitConfirmListener(this))
		.setIcon(android.R.drawable.ic_dialog_alert).show();		
	}	

	/**
	 * V závislosti od stránky na ktorej sa nachádza používteľ vrati používateľa na inú stránku. V prípade, že ide o hlavnú stránku, zobrazí reklamu alebo dialóg na ukončenie.
	 */
	@Override
	public void onBackPressed() 
	{	
		switch(currentPage)
		{
		case(0):
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			} else {
				this.showExitDialog();
			}
			break;
		// From the player, back returns to page 0 with the right-slide animation rather than
		// leaving the activity.
		case(1):slideToPageRight(0); // load the entree page.

		break;
		default:
			showExitDialog();
		break;
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		// UI initialization:
		initFragments();

		// If the first attempt throws, showPageSafely tries page 0 once more.
		try {
			showPage(0);
		} catch (Exception e) {
			showPageSafely(0);
		}
		
		// Runs after the default page is shown, so restored state is applied over it.
		if (savedInstanceState != null) {
		    // Restore value of members from saved state
		    onRestoreInstanceState(savedInstanceState);
		}
		
		// Initialize the Ad
	    interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitialAd.setAdListener(new AdClosedListener(this));
		loadAdRequest(); // load the request		
	}	

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving while on the player returns to page 0; any canAutoReturn other than 1 keeps the
		// player.
		if (currentPage == 1 && canAutoReturn == 1) slideToPageRight(0);
	}

}
