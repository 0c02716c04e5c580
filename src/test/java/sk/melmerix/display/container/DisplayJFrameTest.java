/*
 * Builds a display from the factory, wraps it in the JFrame container and uses a recording
 * listener to check timing, event delivery and shutdown. A second test checks the preconditions of
 * start without opening any window.
 */
package sk.melmerix.display.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static sk.melmerix.bestfriends.GameDriver.*;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sk.melmerix.display.Display;
import sk.melmerix.display.DisplayFactory;
import sk.melmerix.display.DisplayListener;
import sk.melmerix.display.impl.DisplayImpl;

public class DisplayJFrameTest {

    /** Records what the display calls, and whether any call came off the Swing thread. */
    static class Recorder implements DisplayListener {
        final List<String> events = new ArrayList<>();
        /**
         * volatile because the display calls in on the Swing thread while the test thread reads
         * the counts.
         */
        volatile int ticks;
        volatile int paints;
        volatile boolean offSwingThread;

        private void check() {
            // The OR-assignment keeps the flag set once any call has come off the Swing thread.
            offSwingThread |= !SwingUtilities.isEventDispatchThread();
        }
        public void onMouseClick(MouseEvent e) { check(); events.add("click"); }
        public void onKeyPress(KeyEvent e) { check(); events.add("press"); }
        public void onKeyRelease(KeyEvent e) { check(); events.add("release"); }
        public void onPaint(Graphics g) { check(); paints++; }
        public void onTimer() { check(); ticks++; }
    }

    @Test
    public void ticksAtItsPeriodPassesEventsAndTheCloseButtonEndsIt() throws Exception {
        Display display = new DisplayFactory().createDisplay();
        display.setSize(200, 100);
        display.setTimerPeriod(20);
        Recorder recorder = new Recorder();
        display.setListener(recorder);
        DisplayJFrame frame = new DisplayJFrame(display);
        frame.init();
        // init returns before the frame is shown and the timer is running, so the test polls.
        waitUntil(display::isStarted);

        int ticksBefore = recorder.ticks;
        // A 20 ms period gives about 50 ticks a second; the range 25 to 55 allows for a slow or
        // busy machine.
        Thread.sleep(1000);
        int ticks = recorder.ticks - ticksBefore;
        assertTrue("ticks in a second: " + ticks, 25 <= ticks && ticks <= 55);
        assertTrue(recorder.paints > 0);

        Component canvas = display.getComponent();
        onSwingThread(() -> {
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            // Key events go straight to the canvas's key listeners, so keyboard focus, which a
            // test window may lack, does not matter.
            for (KeyListener keys : canvas.getKeyListeners()) {
                keys.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
                keys.keyReleased(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
            }
        });
        // All three events run in one synchronous Swing task, so their order is fixed: the click
        // first, then press and release.
        assertEquals(List.of("click", "press", "release"), recorder.events);
        assertFalse(recorder.offSwingThread);

        post(frame.getFrame(), WindowEvent.WINDOW_CLOSING);
        waitUntil(() -> !frame.getFrame().isDisplayable());
        assertFalse(display.isStarted());
        // After closing, the display must have dropped its timer, not just stopped it.
        assertNull(read(display, DisplayImpl.class, "_timer"));
    }

    @Test
    public void startNeedsAPositiveTimerPeriod() {
        Display display = new DisplayFactory().createDisplay();
        display.init();
        // start without a timer period set is expected to throw IllegalStateException, and a zero
        // period is refused when it is set.
        assertThrows(IllegalStateException.class, display::start);
        assertThrows(IllegalArgumentException.class, () -> display.setTimerPeriod(0));
        display.destroy();
    }
}
