import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import sk.melmerix.bestfriends.BestFriendsApplet;

/**
 * Does a browser's applet host part for BestFriendsApplet, since the JDK has no applet viewer.
 * Run after the build: java -cp target/classes examples/AppletHost.java
 */
public class AppletHost {

    public static void main(String[] args) {
        BestFriendsApplet applet = new BestFriendsApplet();
        Frame frame = new Frame("BestFriends");
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // stop comes before destroy, the order a browser's host keeps when a page is left.
                applet.stop();
                applet.destroy();
                // Queued behind stop and destroy, which the applet runs on the Swing thread.
                EventQueue.invokeLater(frame::dispose);
            }
        });
        // init runs before start, as in a browser, and both run here on the main thread; the frame
        // is packed and shown only afterwards.
        applet.init();
        applet.start();
        // Sized once the applet's init has added its canvas.
        EventQueue.invokeLater(() -> {
            frame.pack();
            frame.setVisible(true);
        });
    }
}
