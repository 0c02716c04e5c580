/*
 * Forwards only mouse clicks from the canvas to the display; presses, releases and motion are
 * ignored.
 */
package sk.melmerix.display.impl;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DisplayMouseListener extends MouseAdapter {

	private DisplayImpl _display;
	
	public DisplayMouseListener(DisplayImpl display) {
		this._display = display;
	}
	
	@Override
	 public void mouseClicked(MouseEvent e) {
		this._display.mouseClicked(e);
	}

	
	
}
