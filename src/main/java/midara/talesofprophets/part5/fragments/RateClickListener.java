/*
 * Handles a rate click: if the rate interstitial has loaded, it is shown and the store page opens
 * after it closes; otherwise the store page opens at once.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final Entree owner;

    RateClickListener(Entree owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rateAd.isLoaded()) {
            owner.rateAd.show();
        } else
            owner.openMarket();
    }
}
