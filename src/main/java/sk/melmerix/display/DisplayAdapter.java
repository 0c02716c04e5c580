/*
 * Base listener whose input and timer callbacks do nothing, so a subclass overrides only what it
 * needs but must still supply onPaint.
 */
package sk.melmerix.display;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public abstract class DisplayAdapter implements DisplayListener {

	/**
	 * Throws AssertionError when called off the Swing event dispatch thread.
	 */
	protected void assertSwingThread() {
		if (!SwingUtilities.isEventDispatchThread()) {
			throw new AssertionError("Not in event dispatch thread!");
		}
	}
	
	@Override
	public void onMouseClick(MouseEvent e) {
		
	}

	@Override
	public void onKeyPress(KeyEvent e) {
		
	}

	@Override
	public void onKeyRelease(KeyEvent e) {
		
	}

	@Override
	public abstract void onPaint(Graphics g);

	@Override
	public void onTimer() {
		
	}
}
