package midara.talesofprophets.part5.fragments;

import midara.talesofprophets.part5.activities.MainActivity;

/**
 * After the open ad closes, it reloads the ad and shows the exit dialog.
 */
class OpenAdListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    OpenAdListener(Entree aCompteOwner) {
        super();
        owner = aCompteOwner;
    }

    @Override
    public void onAdClosed() {
        owner.loadOpenAd();
        ((MainActivity) owner.getActivity()).showExitDialog();
    }
}
