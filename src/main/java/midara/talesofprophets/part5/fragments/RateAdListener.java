/*
 * When the rate interstitial closes, it loads a new one and then opens the app's store page.
 */
package midara.talesofprophets.part5.fragments;

class RateAdListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    RateAdListener(Entree owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadRateAd();
        owner.openMarket();
    }
}
