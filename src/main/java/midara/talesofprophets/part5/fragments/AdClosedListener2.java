/*
 * On ad close, asks the Entree to load its follow ad, then calls its openFacebook.
 */
package midara.talesofprophets.part5.fragments;

//Ads
class AdClosedListener2 extends com.google.android.gms.ads.AdListener {

	final Entree entree;

	AdClosedListener2(Entree entree) {
		this.entree = entree;
	}

	@Override
	public void onAdClosed() {
		entree.loadFollowAd();
		entree.openFacebook();
	}

}
