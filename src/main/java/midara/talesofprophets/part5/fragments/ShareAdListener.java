/*
 * After the share interstitial closes, it requests a fresh ad and then opens the share chooser.
 */
package midara.talesofprophets.part5.fragments;

class ShareAdListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    ShareAdListener(Entree owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadShareAd();
        owner.shareApp();
    }
}
