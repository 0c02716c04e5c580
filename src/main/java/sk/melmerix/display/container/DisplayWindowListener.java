/*
 * Adapts AWT window events to a three-method callback. Closing, iconifying and deiconifying are
 * forwarded, and every other window event falls through to WindowAdapter's empty methods.
 */
package sk.melmerix.display.container;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class DisplayWindowListener extends WindowAdapter {
	
	public interface Callback {
		public void onWindowClosing();
		public void onWindowDeiconified();
		public void onWindowIconified();		
	}
	private final Callback _callback;
	
	public DisplayWindowListener(Callback callback) {
		this._callback = callback;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		this._callback.onWindowClosing();
	}
	
	@Override
	public void windowDeiconified(WindowEvent e) {
		this._callback.onWindowDeiconified();
	}
	
	@Override
	public void windowIconified(WindowEvent e) {
		this._callback.onWindowIconified();
	}
}
