/*
 * Handles a follow-button click: it shows the follow interstitial if one has loaded, and otherwise
 * opens the page through Entree straight away.
 */
package midara.talesofprophets.part5.fragments;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final Entree owner;

    FollowClickListener(Entree owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.followAd.isLoaded()) {
            owner.followAd.show();
        } else
        {
            owner.openFacebook();
        }
    }
}
