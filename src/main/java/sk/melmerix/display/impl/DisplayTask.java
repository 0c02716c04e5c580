/*
 * Runs one display tick on the event thread by calling timerRun.
 */
package sk.melmerix.display.impl;

public class DisplayTask implements Runnable {

	private DisplayImpl _display;
	
	public DisplayTask(DisplayImpl display) {
		this._display = display;
	}
	
	@Override
	public void run() {
		this._display.timerRun();	
	}

}
