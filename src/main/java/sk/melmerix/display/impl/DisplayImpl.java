/*
 * Implements the display as a double-buffered canvas driven by a java.util.Timer. Key, mouse and
 * paint events go to the listener when one is set. Start schedules a timer task at the fixed
 * period, and that task hands each tick to the Swing event thread, where timerRun calls onTimer
 * and repaints. The calls must come in the order setTimerPeriod, init, start, because start needs
 * both the period and the timer that init creates.
 */
package sk.melmerix.display.impl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import sk.melmerix.display.Display;
import sk.melmerix.display.DisplayListener;

public class DisplayImpl implements Display {

	private final DisplayCanvas _canvas;
	private DisplayListener _listener;
		
	// Timer processing.
	private Timer _timer = null;
	private DisplayTimerTask _timerTask = null;
	private long _timerPeriod = 0;
	/**
	 * Set while a tick is queued on the event thread, so ticks that arrive before timerRun clears
	 * it are dropped instead of piling up.
	 */
	AtomicBoolean _timerPrepared;
	
	// Display state.
	private boolean _started = false;
	
	public DisplayImpl() {
		this._canvas = new DisplayCanvas(this);
		this._timerPrepared = new AtomicBoolean(false);
		this._canvas.addKeyListener(new DisplayKeyListener(this));
		this._canvas.addMouseListener(new DisplayMouseListener(this));
	}

	@Override
	public void init() {
		
		this._timer = new Timer();
	}
	@Override
	public void start() {
		if (this._started) {
			return;
		}
		if (0 == this._timerPeriod) {
			throw new IllegalStateException("Start calling without specifying timer period.");
		}		
		this._started = true;
		
		this._timerTask = new DisplayTimerTask(this);		
		// Zero delay fires the first tick at once; a 40 ms period then gives 25 ticks per second.
		this._timer.scheduleAtFixedRate(this._timerTask, 0, this._timerPeriod);
	}
	@Override
	public void stop() {
		if(!this._started) {
			return;
		}
		
		if (this._timerTask != null) {
			this._timerTask.cancel();
			this._timerTask = null;
		}
		
		this._started = false;
	}	
	@Override
	public void destroy() {
		if (this._started) {
			this.stop();
		}
		
		// Cancelling ends the timer's thread, so init must run again before another start.
		this._timer.cancel();
		this._timer = null;
	}			
	
	@Override
	public Component getComponent() {
		return this._canvas;
	}
	@Override
	public boolean isStarted() {
		return this._started;
	}
	void keyPressed(KeyEvent e) {
		if (this._listener != null) {
			this._listener.onKeyPress(e);
		}
	}
	void keyReleased(KeyEvent e) {
		if (this._listener != null) {
			this._listener.onKeyRelease(e);
		}		
	}
	void mouseClicked(MouseEvent e) {
		if (this._listener != null) {
			this._listener.onMouseClick(e);
		}		
	}	
	void paint(Graphics g) {
		if (this._listener != null) {
			this._listener.onPaint(g);
		}		
	}
	public void setListener(DisplayListener listener) {
		this._listener = listener;		
	}
	public void setSize(int width, int height) {
		this._canvas.setPreferredSize(new Dimension(width, height));
	}
	public void setTimerPeriod(long periodInMiliseconds) {
		if (periodInMiliseconds <= 0) {
			throw new IllegalArgumentException("Timer period must be a positive integer.");
		}
		this._timerPeriod = periodInMiliseconds;
	}
	/**
	 * Only the caller that flips the flag from false to true gets true.
	 */
	boolean timerAsyncCheckAndPrepare() {
		return !this._timerPrepared.getAndSet(true);		
	}
	void timerRun() {
		if (this._started && (this._listener != null)) {
			this._listener.onTimer();
			this._canvas.repaint();
		}		
		this._timerPrepared.set(false);
	}
	
	
}
