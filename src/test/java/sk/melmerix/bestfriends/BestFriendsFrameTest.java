/*
 * Launches the real game through main for each test, finds its window by title and reads the
 * display out of the canvas in it. The frame reacts to window events asynchronously, so the tests
 * post events to the system queue and poll with waitUntil. The tests check the window's fixed
 * size, minimise and restore, and the close question. After each test the display is destroyed and
 * the window disposed on the Swing thread unless the game has already closed it.
 */
package sk.melmerix.bestfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.melmerix.bestfriends.GameDriver.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sk.melmerix.display.impl.DisplayImpl;

public class BestFriendsFrameTest {

    private Frame _frame;
    private DisplayImpl _display;

    private static Frame shownFrame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && "BestFriends".equals(frame.getTitle())) {
                return frame;
            }
        }
        return null;
    }

    /**
     * Takes the first showing JDialog to be the question and assumes its content pane's first
     * component is the JOptionPane; null while no dialog shows.
     */
    private static JOptionPane question() {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof JDialog) {
                return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
            }
        }
        return null;
    }

    @Before
    public void start() throws Exception {
        BestFriends.main(new String[0]);
        // main returns before the window shows, so the frame is polled for rather than looked up
        // straight away.
        waitUntil(() -> shownFrame() != null);
        _frame = shownFrame();
        _display = displayOf(_frame.getComponent(0));
    }

    @After
    public void close() throws Exception {
        onSwingThread(() -> {
            // Skipped when answering yes has already disposed the frame, so teardown does not
            // destroy the display a second time.
            if (_frame.isDisplayable()) {
                _display.destroy();
                _frame.dispose();
            }
        });
    }

    @Test
    public void startOpensTheGameWindowAndRunsTheTimer() throws Exception {
        assertFalse(_frame.isResizable());
        Component canvas = _frame.getComponent(0);
        assertEquals(new Dimension(800, 600), canvas.getSize());
        waitUntil(_display::isStarted);
    }

    @Test
    public void minimisingStopsTheTimerAndRestoringStartsIt() throws Exception {
        waitUntil(_display::isStarted);
        post(_frame, WindowEvent.WINDOW_ICONIFIED);
        waitUntil(() -> !_display.isStarted());
        post(_frame, WindowEvent.WINDOW_DEICONIFIED);
        waitUntil(_display::isStarted);
    }

    @Test
    public void closingAsksAndOnlyYesQuits() throws Exception {
        waitUntil(_display::isStarted);
        post(_frame, WindowEvent.WINDOW_CLOSING);
        waitUntil(() -> question() != null);
        JOptionPane no = question();
        // Setting the option pane's value answers the dialog as pressing that button would.
        onSwingThread(() -> no.setValue(JOptionPane.NO_OPTION));
        waitUntil(() -> question() == null);
        // Flushes events queued by the dialog's closing so the checks below see their result.
        onSwingThread(() -> { });
        assertTrue(_frame.isDisplayable());
        assertTrue(_display.isStarted());

        post(_frame, WindowEvent.WINDOW_CLOSING);
        waitUntil(() -> question() != null);
        JOptionPane yes = question();
        onSwingThread(() -> yes.setValue(JOptionPane.YES_OPTION));
        waitUntil(() -> !_frame.isDisplayable());
        assertFalse(_display.isStarted());
    }
}
