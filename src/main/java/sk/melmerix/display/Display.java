package sk.melmerix.display;

import java.awt.Component;

/**
 * Lifecycle order is init, start and stop any number of times, then destroy.
 */
public interface Display {

	public void init();
	public void start();
	public void stop();
	public void destroy();

	public Component getComponent();
	public boolean isStarted();
	
	// Set display listener.
	public void setListener(DisplayListener listener);

	// Set preferred canvas size.
	public void setSize(int width, int height);
	
	// Set timer period in milliseconds. Must be set before display start.
	public void setTimerPeriod(long periodInMiliseconds);
	
}
