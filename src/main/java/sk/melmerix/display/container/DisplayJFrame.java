/*
 * Hosts a display in a Swing JFrame whose close button does nothing by itself, so closing goes
 * only through the window listener's stop-and-destroy path.
 */
package sk.melmerix.display.container;

import javax.swing.JFrame;

import sk.melmerix.display.Display;

public class DisplayJFrame extends DisplayFrame {

	private static JFrame createFrame() {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		return frame;		
	}
	
	public DisplayJFrame(Display display) {
		super(display, createFrame());		
	}
	
	@Override
	protected JFrame getFrame() {
		return (JFrame)super.getFrame();
	}
}
