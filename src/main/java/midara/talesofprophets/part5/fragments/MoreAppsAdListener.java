/*
 * When the more-apps interstitial closes, it loads a new one for the next click and then opens the
 * developer's store page.
 */
package midara.talesofprophets.part5.fragments;

class MoreAppsAdListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    MoreAppsAdListener(Entree owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadMoreAppsAd();
        owner.openDeveloperPage();
    }
}
