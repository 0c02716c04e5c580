package sk.melmerix.display;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * In DisplayImpl, onTimer is followed by a repaint each tick.
 */
public interface DisplayListener {

	// Called on mouse click.
	public void onMouseClick(MouseEvent e);

	// Called on key press.
	public void onKeyPress(KeyEvent e);

	// Called on key release.
	public void onKeyRelease(KeyEvent e);

	// Called on display paint event.
	public void onPaint(Graphics g);

	// Called on every timer event.
	public void onTimer();	
	
}
