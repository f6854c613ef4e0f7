package midara.talesofprophets.part5.fragments;

import midara.talesofprophets.part5.activities.MainActivity;

/**
 * Close listener for the enter ad: it reloads the ad, then slides to the player page.
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    AdClosedListener(Entree owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadEnterAd();
        ((MainActivity) owner.getActivity()).slideToPageLeft(1);
    }
}
