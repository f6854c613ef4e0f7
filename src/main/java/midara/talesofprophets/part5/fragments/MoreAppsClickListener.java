/*
 * Handles a more-apps click: it shows the loaded interstitial, whose close listener then opens the
 * developer page; with no ad loaded, it opens that page directly.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final Entree owner;

    MoreAppsClickListener(Entree owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.moreAppsAd.isLoaded()) {
            owner.moreAppsAd.show();
        } else
            owner.openDeveloperPage();
    }
}
