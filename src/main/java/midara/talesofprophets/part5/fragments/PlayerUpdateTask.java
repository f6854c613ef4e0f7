/*
 * Runnable that asks the PlayerFragment to refresh its progress each time it runs.
 */
package midara.talesofprophets.part5.fragments;

class PlayerUpdateTask implements Runnable {
	
	final PlayerFragment fragment;
	PlayerUpdateTask(PlayerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.updateProgress();
	}
}
