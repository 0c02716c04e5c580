/*
 * Hosts a Display in an AWT frame and runs its lifecycle on the Swing event dispatch thread. Each
 * of init, start, stop and destroy queues a Runnable with invokeLater, so the steps run in call
 * order on that thread. Init adds and packs the display component, hooks window events, shows the
 * frame, and then initializes the display. It starts the display unless the frame is iconified.
 * Iconifying the frame stops the display, restoring it starts the display again, and closing it
 * stops the display, destroys it and disposes the frame. Subclass hooks run before the display
 * when starting and after it when stopping.
 */
package sk.melmerix.display.container;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import sk.melmerix.display.Display;

public abstract class DisplayFrame {

	final Display _display;
	final Frame _frame;

	public DisplayFrame(Display display) {
		this(display, new Frame());
	}

	/**
	 * Package-private so a subclass can pass its own frame, as the JFrame variant does; only a
	 * null display is rejected.
	 */
	DisplayFrame(Display display, Frame frame) {

		// Check arguments.
		if (display == null) {
			throw new IllegalArgumentException();
		}

		this._display = display;
		this._frame = frame;
	}

	protected Display getDisplay() {
		return this._display;
	}
	protected Frame getFrame() {
		return this._frame;
	}

	protected void init() {
		SwingUtilities.invokeLater(new Init());
	}
	protected void start() {
		SwingUtilities.invokeLater(new Start());
	}
	protected void stop() {
		SwingUtilities.invokeLater(new Stop());
	}
	protected void destroy() {
		SwingUtilities.invokeLater(new Destroy());
	}

	protected void onInit() {
	}
	protected void onStart() {		
	}
	protected void onStop() {		
	}
	protected void onDestroy() {		
	}

	/**
	 * Both tasks are queued, so they run in this order on the event thread.
	 */
	protected void onWindowClosing() {
		this.stop();
		this.destroy();
	}

	class Init implements Runnable {

		@Override
		public void run() {

			// Subclass initialization.
			DisplayFrame.this.onInit();

			// Add component.
			DisplayFrame.this._frame.add(
					DisplayFrame.this._display.getComponent()
					);
			// Pack sizes the frame to the component's preferred size, which the display's setSize
			// sets.
			DisplayFrame.this._frame.pack();

			// Set listener.
			DisplayFrame.this._frame.addWindowListener(new DisplayWindowListener(new WindowCallback()));

			// Show form.
			DisplayFrame.this._frame.setVisible(true);
			// Focus is requested once the frame is visible, so that key events reach the display
			// component.
			DisplayFrame.this._display.getComponent().requestFocus();

			// Display initialization.
			DisplayFrame.this._display.init();

			// Start display.
			if (DisplayFrame.this._frame.getState() == Frame.NORMAL) {
				// An iconified frame leaves the display stopped until the deiconify callback
				// starts it.
				DisplayFrame.this._display.start();
			}			
		}		
	}
	class Start implements Runnable {
		@Override
		public void run() {
			// Get display.
			Display display = DisplayFrame.this.getDisplay();

			// Start subclass.
			DisplayFrame.this.onStart();

			// Start display.
			display.start();			
		}		
	}
	class Stop implements Runnable {
		@Override
		public void run() {
			// Get display.
			Display display = DisplayFrame.this.getDisplay();

			// Stop display.
			display.stop();

			// Stop subclass.
			DisplayFrame.this.onStop();
		}		
	}
	class Destroy implements Runnable {
		@Override
		public void run() {
			// Get display.
			Display display = DisplayFrame.this.getDisplay();

			// Destroy display.
			display.destroy();

			// Destroy subclass.
			DisplayFrame.this.onDestroy();
			
			// Dispose frame.
			DisplayFrame.this._frame.dispose();
		}		
	}

	class WindowCallback implements DisplayWindowListener.Callback {

		@Override
		public void onWindowClosing() {
			DisplayFrame.this.onWindowClosing();
		}

		@Override
		public void onWindowDeiconified() {
			DisplayFrame.this.start();	
		}
		@Override
		public void onWindowIconified() {
			DisplayFrame.this.stop();	
		}
		
	}
}
