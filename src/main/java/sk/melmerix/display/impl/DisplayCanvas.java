package sk.melmerix.display.impl;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Double-buffered canvas: update draws into an offscreen image and copies it, and paint is left
 * empty.
 */
public class DisplayCanvas extends Canvas {

	private static final long serialVersionUID = 1L;

	private final DisplayImpl _display;
	private Image _buffer;
	
	public DisplayCanvas(DisplayImpl display) {
		super();
		this._display = display;
	}
		
	public void paint(Graphics g) {
		// Drawing is done in update().
	}
	public void update(Graphics g) {
		// Check buffer.
		if ((this._buffer == null) || (this._buffer.getWidth(null) != this.getWidth()) || (this._buffer.getHeight(null) != this.getHeight())) {
			this._buffer = this.createImage(this.getWidth(), this.getHeight());
			// createImage returns null while the component is not displayable; the frame is
			// skipped.
			if (this._buffer == null) {
				// Failed.
				return;
			}
		}
		
		// Continue.
		Graphics bufferGraphics = this._buffer.getGraphics();
		
		// Set clip to graphics context.
		bufferGraphics.setClip(g.getClipBounds());
						
		// Draw.
		this._display.paint(bufferGraphics);
		
		// Release the context made for this frame.
		bufferGraphics.dispose();
		
		// Render.
		g.drawImage(this._buffer, 0, 0, null);
	}

}
