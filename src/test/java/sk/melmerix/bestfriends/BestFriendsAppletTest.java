/*
 * Runs the applet lifecycle by hand. An empty task run through invokeAndWait lets queued Swing
 * work finish before the display's started flag is checked after start and again after stop.
 */
package sk.melmerix.bestfriends;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.melmerix.bestfriends.GameDriver.*;

import org.junit.Test;

import sk.melmerix.display.impl.DisplayImpl;

public class BestFriendsAppletTest {

    @Test
    public void hostStartsAndStopsTheGamesDisplay() throws Exception {
        BestFriendsApplet applet = new BestFriendsApplet();
        applet.init();
        applet.start();
        onSwingThread(() -> { });
        DisplayImpl display = displayOf(applet.getComponent(0));
        assertTrue(display.isStarted());
        applet.stop();
        onSwingThread(() -> { });
        assertFalse(display.isStarted());
        applet.destroy();
    }
}
