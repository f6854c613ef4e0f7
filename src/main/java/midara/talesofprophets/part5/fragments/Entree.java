/*
 * Runs the app's entry screen: it builds the layout, loads a banner and six interstitial ads, and
 * wires one button to each interstitial. For rate, more-apps and follow, the click listener shows
 * the interstitial if it has loaded and otherwise does the button's action at once. For enter,
 * quit, rate, more-apps and share, the ad's close listener loads a fresh ad and then does the
 * action. All six ad fields are assigned in onCreateView, so the load methods and listeners only
 * work after the view is built. startIntent reports whether an activity was found, which lets the
 * store methods fall back to a web address.
 */
package midara.talesofprophets.part5.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import midara.talesofprophets.part5.R;

public class Entree extends android.support.v4.app.Fragment
{
    Button enterButton;
    Button quitButton;
    Button rateButton;
    Button moreAppsButton;
    Button shareButton;
    Button followButton;
    /**
     * One interstitial per button, all created in onCreateView; none of these is usable before the view is
     * built.
     */
    InterstitialAd enterAd;
    InterstitialAd shareAd;
    InterstitialAd moreAppsAd;
    InterstitialAd rateAd;
    InterstitialAd quitAd;
    InterstitialAd followAd;
    private View rootView;

    /**
     * Builds a new request on each call, because an interstitial is shown only once per load. It
     * is called once from onCreateView and again from the enter close listener, so the next click
     * can find a fresh ad. The five load methods below follow the same pattern for their own ad.
     */
    final void loadEnterAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        enterAd.loadAd(adRequest);
    }

    final void loadRateAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        rateAd.loadAd(adRequest);
    }

    final void loadMoreAppsAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        moreAppsAd.loadAd(adRequest);
    }

    final void loadShareAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        shareAd.loadAd(adRequest);
    }

    final void loadQuitAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        quitAd.loadAd(adRequest);
    }

    final void loadFollowAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        followAd.loadAd(adRequest);
    }

    /**
     * Returns true only when startActivity returns without ActivityNotFoundException. Any other
     * exception is passed on to the caller.
     */
    private boolean startIntent(Intent anIntent) {
        boolean result = false;

        try {
            startActivity(anIntent);
            result = true;
        } catch (ActivityNotFoundException e) {
            result = false;
        }

        return result;
    }

    /**
     * Sends a plain-text ACTION_SEND with the app name as subject and the store link as text. It
     * is wrapped in a chooser so the user picks the target app. ShareAdListener calls it after the
     * share ad closes.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=midara.talesofprophets.part5");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Tries the market: address first so an installed store app handles it, then the https store
     * page. The toast appears only when neither address finds an activity.
     */
    public void openMarket() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=midara.talesofprophets.part5"));

        if (!startIntent(marketIntent)) {
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=midara.talesofprophets.part5"));

            if (!startIntent(marketIntent)) {
                Toast.makeText(getActivity().getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the same two-step fallback as openMarket, aimed at the developer page instead of the
     * app page.
     */
    public void openDeveloperPage() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://developer?id=ExampleDeveloper"));

        if (!startIntent(marketIntent)) {
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));

            if (!startIntent(marketIntent)) {
                Toast.makeText(getActivity().getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Calls startActivity directly, without going through startIntent, so this method has no web
     * fallback and no toast.
     */
    public void openFacebook() {
        Intent followIntent = new Intent(Intent.ACTION_VIEW);
        followIntent.setData(Uri.parse("https://www.facebook.com/examplepage"));
        startActivity(followIntent);

    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets the host activity's window to full screen each time this view is created.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = inflater.inflate(R.layout.fragment_entree, container, false);
          // The banner gets its own request with no test device added.
          AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each interstitial is built with the activity as context. These must exist before the
        // listener and load calls further down use them.
        enterAd = new InterstitialAd(getActivity());
        enterAd.setAdUnitId("YOUR_AD_UNIT_ID");

        rateAd = new InterstitialAd(getActivity());
        rateAd.setAdUnitId("YOUR_AD_UNIT_ID");

        moreAppsAd = new InterstitialAd(getActivity());
        moreAppsAd.setAdUnitId("YOUR_AD_UNIT_ID");

        shareAd = new InterstitialAd(getActivity());
        shareAd.setAdUnitId("YOUR_AD_UNIT_ID");

        quitAd = new InterstitialAd(getActivity());
        quitAd.setAdUnitId("YOUR_AD_UNIT_ID");

        followAd = new InterstitialAd(getActivity());
        followAd.setAdUnitId("YOUR_AD_UNIT_ID");

        enterButton = (Button) rootView.findViewById(R.id.enterbutton);
        Typeface enterFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        enterButton.setTypeface(enterFont);
        quitButton = (Button) rootView.findViewById(R.id.buttonQuit);
        Typeface quitFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        quitButton.setTypeface(quitFont);
        rateButton = (Button) rootView.findViewById(R.id.rateappbutton);
        Typeface rateFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        rateButton.setTypeface(rateFont);
        moreAppsButton = (Button) rootView.findViewById(R.id.moreappbutton);
        Typeface moreAppsFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        moreAppsButton.setTypeface(moreAppsFont);
        shareButton = (Button) rootView.findViewById(R.id.buttonShareApp);
        Typeface shareFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        shareButton.setTypeface(shareFont);
        followButton = (Button) rootView.findViewById(R.id.buttonFollowUs);
        Typeface followFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/JF Flat regular.ttf");
        followButton.setTypeface(followFont);
        // Each listener keeps this fragment so it can call the matching load method and action
        // once its ad closes.
        enterAd.setAdListener(new AdClosedListener(this));
        rateAd.setAdListener(new RateAdListener(this));
        moreAppsAd.setAdListener(new MoreAppsAdListener(this));
        shareAd.setAdListener(new ShareAdListener(this));
        quitAd.setAdListener(new OpenAdListener(this));
        followAd.setAdListener(new AdClosedListener2(this));
        // Until a load finishes, isLoaded is false, so an early click on rate, more-apps or follow
        // does its action without an ad.
        loadEnterAd();
        loadRateAd();
        loadMoreAppsAd();
        loadShareAd();
        loadQuitAd();
        loadFollowAd();

        // Each click listener gets this fragment so it can reach the ad fields and action methods.
        enterButton.setOnClickListener(new PlayButtonListener(this));
        quitButton.setOnClickListener(new ToggleButtonListener(this));
        shareButton.setOnClickListener(new ToggleOrStopListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
        followButton.setOnClickListener(new FollowClickListener(this));

        return rootView;
    }
}
