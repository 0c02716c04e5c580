/*
 * Builds a game without a window and drives the intro screen through GameDriver. Before show, its
 * listener paints black and ignores clicks. Once the loader sets ready, the title and the
 * scrolling hearts are checked pixel by pixel, and a click hands over to the first room. A second
 * test points one room image at a missing file and expects error instead of ready.
 */
package sk.melmerix.bestfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.melmerix.bestfriends.GameDriver.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import sk.melmerix.bestfriends.room.RoomScreen;

public class IntroScreenTest {

    @Test
    public void titleAndHeartsOnceLoadedThenAClickStartsTheFirstRoom() throws Exception {
        Game game = Game.create();
        IntroScreen intro = new IntroScreen(game);
        // Its listener before the loader has finished: blank, and clicks are ignored.
        onSwingThread(() -> game.getDisplay().setListener(intro.new MyListener()));
        // getRGB on an RGB image reports alpha as opaque, so it is masked off; 0 is black, the
        // image's starting colour.
        assertEquals(0, paint(game).getRGB(100, 100) & 0xFFFFFF);
        click(game, 400, 300, MouseEvent.BUTTON1);
        assertTrue(listener(game) instanceof IntroScreen.MyListener);

        onSwingThread(intro::show);
        waitUntil(() -> intro.ready);
        BufferedImage title = paint(game);
        assertEquals(colourOf("title.png"), title.getRGB(100, 100));
        assertEquals(colourOf("heart.png"), title.getRGB(5, 545));
        assertEquals(colourOf("heart.png"), title.getRGB(205, 545));
        for (int i = 0; i < 10; ++i) {
            tick(game);
        }
        // Ten ticks scroll the hearts 20 pixels to the right.
        BufferedImage scrolled = paint(game);
        // After the scroll x=5 lies in the gap left of the first heart and shows the title, while
        // x=45 is covered by a heart.
        assertEquals(colourOf("title.png"), scrolled.getRGB(5, 545));
        assertEquals(colourOf("heart.png"), scrolled.getRGB(45, 545));

        click(game, 400, 300, MouseEvent.BUTTON1);
        assertTrue(listener(game) instanceof RoomScreen.MyListener);
    }

    @Test
    public void aMissingImageIsAnError() throws Exception {
        Game game = Game.create();
        game._config.rooms.get(0).images.get(0).file = "missing.png";
        IntroScreen intro = new IntroScreen(game);
        onSwingThread(intro::show);
        waitUntil(() -> intro.error);
        assertFalse(intro.ready);
    }
}
