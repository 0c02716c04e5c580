/*
 * Title screen. show installs the display listener and starts a thread that loads all images,
 * which reports back through MyCallback by setting the ready or error flag. Until one is set,
 * painting draws nothing; once ready, it paints the title image with four hearts scrolling right,
 * and a click starts the first room. The timer moves the hearts every tick whether or not loading
 * has finished.
 */
package sk.melmerix.bestfriends;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import sk.melmerix.bestfriends.media.Media;
import sk.melmerix.bestfriends.media.MediaLoader;
import sk.melmerix.bestfriends.room.RoomScreen;
import sk.melmerix.display.DisplayAdapter;

public class IntroScreen extends Screen {

    private static final int HEARTS_HEIGHT = 530;
    
    /**
     * Written from the loader thread and read on the Swing thread, so volatile.
     */
    volatile boolean error = false;
    volatile boolean ready = false;
    /**
     * Horizontal heart offset in pixels, kept in the range 0 to below width/4 so the four evenly
     * spaced hearts cover the screen width.
     */
    int heartsX = 0;
    
    public IntroScreen(Game game) {
        super(game);
    }
    
    public void show() {
        setListener(new MyListener());
        
        // Loading runs off the display thread; the listener is installed first so ticks and paints
        // are handled while images load.
        Runnable r = new MediaLoader(new MyCallback(), _game);
        new Thread(r).start();
    }
    
    void startRoom() {
        new RoomScreen(_game).show();
    }

    public class MyListener extends DisplayAdapter {
        
        @Override
        public void onTimer() {
            assertSwingThread();
            // Wrap by one spacing: with width 800 the spacing is 200, so an offset reaching 200
            // drops back to 0, and the row of hearts looks continuous.
            heartsX += 2;
            if (heartsX >= getConfig().display.width / 4)
                heartsX -= getConfig().display.width / 4;
        }

        @Override
        public void onMouseClick(MouseEvent e) {
            assertSwingThread();
            // Clicks are ignored until loading succeeds; after an error ready stays false, so the
            // intro stays up.
            if (!ready) return;
            startRoom();
        }
        
        @Override
        public void onPaint(Graphics g) {
            assertSwingThread();
            if (error) {
                g.setColor(Color.RED);
                g.drawString("Error loading images", 50, 100);
            } else if (ready) {
                Media media = getMedia();
                g.drawImage(media.titleScreen, 0, 0, null);
                g.setColor(Color.RED);
                // Same spacing the timer wraps by, so the shift from heartsX is seamless.
                int heartSpacing = getConfig().display.width / 4;
                g.drawImage(media.heart, heartsX + 0 * heartSpacing, HEARTS_HEIGHT, null);
                g.drawImage(media.heart, heartsX + 1 * heartSpacing, HEARTS_HEIGHT, null);
                g.drawImage(media.heart, heartsX + 2 * heartSpacing, HEARTS_HEIGHT, null);
                g.drawImage(media.heart, heartsX + 3 * heartSpacing, HEARTS_HEIGHT, null);
            }
        }
    }
    
    class MyCallback implements MediaLoader.Callback {
        @Override
        public void onComplete(boolean success) {
            // Runs on the loader thread, so only the volatile flags are written here.
            if (success) {
                ready = true;   
            } else {
                error = true;
            }
        }
    }

}
