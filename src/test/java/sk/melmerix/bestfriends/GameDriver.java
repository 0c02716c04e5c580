/*
 * Runs each action through SwingUtilities.invokeAndWait, so the caller sees its effect as soon as
 * the call returns. Private fields, the display's listener and a canvas's display, are reached by
 * reflection. The listener is read afresh for every tick and paint, so these helpers follow screen
 * changes made by earlier clicks.
 */
package sk.melmerix.bestfriends;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import sk.melmerix.bestfriends.resources.Resources;
import sk.melmerix.display.DisplayListener;
import sk.melmerix.display.impl.DisplayCanvas;
import sk.melmerix.display.impl.DisplayImpl;

/**
 * Drives a game's display from tests as the Swing thread would: clicks on its canvas, timer
 * ticks and painting, through whatever listener the shown screen has set.
 */
public class GameDriver {

    public static <T> T onSwingThread(Callable<T> call) throws Exception {
        // Wrapping the call in a FutureTask carries its result, or its exception through get, back
        // to the test thread.
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    public static void onSwingThread(Runnable run) throws Exception {
        SwingUtilities.invokeAndWait(run);
    }

    public static void waitUntil(BooleanSupplier condition) throws Exception {
        // Checks up to 200 times, 50 ms apart, about ten seconds in all, each time on the Swing
        // thread so the check sees state set there; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !onSwingThread(condition::getAsBoolean); ++i) {
            Thread.sleep(50);
        }
        assertTrue(onSwingThread(condition::getAsBoolean));
    }

    public static DisplayListener listener(Game game) throws Exception {
        return (DisplayListener) read(game.getDisplay(), DisplayImpl.class, "_listener");
    }

    public static DisplayImpl displayOf(Component canvas) throws Exception {
        return (DisplayImpl) read(canvas, DisplayCanvas.class, "_display");
    }

    public static Object read(Object owner, Class<?> type, String field) throws Exception {
        // getDeclaredField finds only fields that the given class itself declares, so the type
        // must be the declaring class and not a subclass.
        Field declared = type.getDeclaredField(field);
        declared.setAccessible(true);
        return declared.get(owner);
    }

    public static void click(Game game, int x, int y, int button) throws Exception {
        Component canvas = game.getDisplay().getComponent();
        onSwingThread(() -> canvas.dispatchEvent(
                new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, button)));
    }

    public static void tick(Game game) throws Exception {
        DisplayListener listener = listener(game);
        onSwingThread(listener::onTimer);
    }

    public static BufferedImage paint(Game game) throws Exception {
        // 800 by 600 is the canvas size the frame test expects. Painting calls the listener
        // directly rather than the component, so nothing has to be shown on screen.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        DisplayListener listener = listener(game);
        onSwingThread(() -> {
            Graphics g = image.getGraphics();
            listener.onPaint(g);
            g.dispose();
        });
        return image;
    }

    /** The colour of a shipped image's top left pixel. */
    public static int colourOf(String image) throws Exception {
        return ImageIO.read(Resources.class.getResource(image)).getRGB(0, 0);
    }

    public static void post(Window window, int windowEvent) {
        // Posted rather than dispatched, so the event runs later on the Swing thread like a real
        // one; callers poll for its effect.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, windowEvent));
    }
}
