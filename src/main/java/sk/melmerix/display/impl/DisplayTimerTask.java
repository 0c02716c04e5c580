package sk.melmerix.display.impl;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Runs on the Timer thread; it only queues work and never touches Swing itself.
 */
public class DisplayTimerTask extends TimerTask {

	private DisplayImpl _display;
	
	public DisplayTimerTask(DisplayImpl display) {
		this._display = display;	
	}

	@Override
	public void run() {
		// Check previous display timer task if prepared.
		boolean check = this._display.timerAsyncCheckAndPrepare();
		// A tick is dropped while the previous one is still queued.
		if (!check) {
			return;
		}
		
		// Schedule display timer event.
		SwingUtilities.invokeLater(new DisplayTask(this._display));
	}
}
