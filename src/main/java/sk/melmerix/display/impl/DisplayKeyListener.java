/*
 * Forwards key presses and releases from the canvas to the display, which passes them to its
 * listener when one is set.
 */
package sk.melmerix.display.impl;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class DisplayKeyListener extends KeyAdapter {

	private DisplayImpl _display;
	
	public DisplayKeyListener(DisplayImpl display) {
		this._display = display;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		this._display.keyPressed(e);
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		this._display.keyReleased(e);
	}
	
}
