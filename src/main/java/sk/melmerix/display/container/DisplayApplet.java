package sk.melmerix.display.container;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;

import javax.swing.SwingUtilities;

import sk.melmerix.display.Display;

/**
 * Each applet lifecycle call is posted to the Swing thread, so all display work runs there, in
 * call order.
 */
public abstract class DisplayApplet extends Applet {

	private static final long serialVersionUID = 1L;

	private Display _display = null;

	@Override
	public final void init() {
		SwingUtilities.invokeLater(new Init());
	}

	@Override
	public final void start() {
		SwingUtilities.invokeLater(new Start());
	}

	@Override
	public final void stop() {
		SwingUtilities.invokeLater(new Stop());
	}

	@Override
	public final void destroy() {
		SwingUtilities.invokeLater(new Destroy());
	}

	protected Display getDisplay() {
		return this._display;
	}
	
	void setDisplay(Display display) {
		this._display = display;
	}

	/**
	 * Returning null makes init embed the onCreateFailed component and skip the display; start,
	 * stop and destroy then do nothing.
	 */
	protected abstract Display onCreate();

	// Called when create fails.
	// Replacement component can be returned to embed it into applet.
	protected Component onCreateFailed() {
		Component errorLabel  = new Label("Applet initialization failed.");
		errorLabel.setForeground(Color.RED);
		return errorLabel;
	}

	// Called after display creation, before display initialization.
	protected void onInit() {
	}
	protected void onStart() {
	}
	protected void onStop() {
	}
	protected void onDestroy() {
	}
	
	class Init implements Runnable {

		@Override
		public void run() {			
			// Set applet layout.
			DisplayApplet.this.setLayout(new BorderLayout());
			
			// Create display.
			Display display = DisplayApplet.this.onCreate();

			// The display is not stored on this path, so later lifecycle runnables return early.
			if (display == null) {
				// Allow replacement.
				Component fallback = DisplayApplet.this.onCreateFailed();
				if (fallback == null) {
					return;
				}
				DisplayApplet.this.add(fallback);
				return;
			}
			
			// Embed display component.
			DisplayApplet.this.add(display.getComponent());
			// Focus goes to the canvas so its key listener receives keystrokes.
			display.getComponent().requestFocus();
			
			// Store display.
			DisplayApplet.this.setDisplay(display);
			
			// Subclass initialization.			
			DisplayApplet.this.onInit();
			
			// Init display.
			display.init();
		}		
	}
	/**
	 * onStart runs before the display starts, and stop runs in the reverse order, so subclass
	 * state exists while timer ticks arrive.
	 */
	class Start implements Runnable {

		@Override
		public void run() {
			// Check display.
			Display display = DisplayApplet.this.getDisplay();
			if (display == null) {
				return;
			}
			
			// Subclass start.
			DisplayApplet.this.onStart();
			
			// Start display.
			display.start();			
		}		
	}
	class Stop implements Runnable {
		@Override
		public void run() {
			// Check display.
			Display display = DisplayApplet.this.getDisplay();
			if (display == null) {
				return;
			}
			
			// Stop display.
			display.stop();
			
			// Subclass stop.
			DisplayApplet.this.onStop();
		}		
	}
	class Destroy implements Runnable {
		@Override
		public void run() {
			// Check display.
			Display display = DisplayApplet.this.getDisplay();
			if (display == null) {
				return;
			}
			
			// Destroy display.
			display.destroy();
			
			// Subclass destroy.
			DisplayApplet.this.onDestroy();
		}		
	}
	

	

}
