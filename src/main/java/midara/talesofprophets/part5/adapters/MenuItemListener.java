/*
 * Carries out the action picked from a track's options menu: ids 1 to 3 pass the track to
 * TrackAdapter.saveAsRingtone with the ringtone, notification or alarm type, and id 4 offers it to
 * other apps through a share chooser. The adapter, context and track are all reached through the
 * OptionsClickListener that opened the menu.
 */
package midara.talesofprophets.part5.adapters;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import midara.talesofprophets.part5.R;
import midara.talesofprophets.part5.popup.ActionListener;
import midara.talesofprophets.part5.popup.ActionMenu;

class MenuItemListener implements ActionListener
{
	/**
	 * Gives the adapter and the track of the row whose options button was pressed.
	 */
	final OptionsClickListener optionsListener;

	MenuItemListener(OptionsClickListener optionsListener)
	{
		this.optionsListener=optionsListener;
	}

	@Override
	public  void onActionSelected(ActionMenu source,int pos,int actionId)
	{
		optionsListener.adapter.menu.getActionItem(pos);
		// The confirmation toast appears only when saveAsRingtone succeeds; a failure has shown its
		// own error dialog.
		if (actionId == 1) {
			if (optionsListener.adapter.saveAsRingtone(optionsListener.track, RingtoneManager.TYPE_RINGTONE))
				Toast.makeText(optionsListener.adapter.context, optionsListener.adapter.context.getString(R.string.setringtone), Toast.LENGTH_SHORT).show();
		} else if (actionId == 2) {
			if (optionsListener.adapter.saveAsRingtone(optionsListener.track, RingtoneManager.TYPE_NOTIFICATION))
				Toast.makeText(optionsListener.adapter.context, optionsListener.adapter.context.getString(R.string.setnotification), Toast.LENGTH_SHORT).show();
		} else if (actionId == 3) {
			if (optionsListener.adapter.saveAsRingtone(optionsListener.track, RingtoneManager.TYPE_ALARM))
				Toast.makeText(optionsListener.adapter.context, optionsListener.adapter.context.getString(R.string.setalarm), Toast.LENGTH_SHORT).show();
		} else if (actionId == 4) {
			// Points an android.resource URI at the track's raw resource id, so the audio is
			// shared from the app package without copying a file.
			String path = "android.resource://" + optionsListener.adapter.context.getApplicationContext().getPackageName() + "/" + optionsListener.track.getRawResId();
			Uri uri = Uri.parse(path);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("audio/*");
			share.putExtra(Intent.EXTRA_STREAM, uri);
			optionsListener.adapter.context.startActivity(Intent.createChooser(share, "Share Sound File"));
		}
	}
}
