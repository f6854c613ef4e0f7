package midara.talesofprophets.part5.fragments;

import midara.talesofprophets.part5.activities.MainActivity;

/**
 * Close listener for the quit ad: it reloads the ad, then shows screen 1.
 */
class AdClosedListener extends com.google.android.gms.ads.a_2 {
    final Entree owner;

    AdClosedListener(Entree aCompteOwner) {
        super();
        owner = aCompteOwner;
    }

    @Override
    public void c() {
        owner.loadQuitAd();
        ((MainActivity) owner.h()).showScreen(1);
    }
}
