package midara.talesofprophets.part5.fragments;

import midara.talesofprophets.part5.activities.MainActivity;

/**
 * After the quit ad closes, it reloads the ad and shows the exit dialog.
 */
class OpenAdListener extends com.google.android.gms.ads.AdListener {
    final Entree owner;

    OpenAdListener(Entree owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadQuitAd();
        ((MainActivity) owner.getActivity()).showExitDialog();
    }
}
