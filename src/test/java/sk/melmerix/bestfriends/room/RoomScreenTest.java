/*
 * Replaces the game's rooms with text layouts, shows the room screen on the Swing thread and
 * clicks fields by turning field coordinates into pixels. After each step the screen's private
 * state is read back by reflection. The tests cover selecting a girl, moving along a line, walls
 * and girls that block a move, pairs that vanish into hearts, moving on to the next room, skipping
 * a room with the right button, and drawing a room's overlay image.
 */
package sk.melmerix.bestfriends.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.melmerix.bestfriends.GameDriver.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import sk.melmerix.bestfriends.Config;
import sk.melmerix.bestfriends.Game;
import sk.melmerix.bestfriends.GameDriver;
import sk.melmerix.bestfriends.IntroScreen;
import sk.melmerix.bestfriends.media.MediaLoader;

public class RoomScreenTest {

    // Rule room: girls 0 at (0,0), (4,0) and (2,2), girls 1 at (0,2) and (5,2), a wall at (2,0).
    private static final String RULES = "1.=.1.\n......\n2.1..2";

    private Game _game;
    private RoomScreen _screen;

    private void show(String... rooms) throws Exception {
        _game = Game.create();
        _game._config.rooms = new ArrayList<>();
        for (String room : rooms) {
            Config.Room roomConfig = new Config.Room();
            roomConfig.data = Arrays.asList(room.split("\n"));
            // Empty image lists, so these rooms have no overlay pictures to load.
            roomConfig.images = new ArrayList<>();
            _game._config.rooms.add(roomConfig);
        }
        _screen = new RoomScreen(_game);
        onSwingThread(_screen::show);
    }

    private RoomState state() throws Exception {
        return (RoomState) read(_screen, RoomScreen.class, "_state");
    }

    private void click(int fieldX, int fieldY) throws Exception {
        // Clicks the top left pixel of a field, taking fields as 60 pixels square: field (2,1) is
        // pixel (120,60).
        GameDriver.click(_game, fieldX * 60, fieldY * 60, MouseEvent.BUTTON1);
    }

    private void tickUntilArrived() throws Exception {
        // Ticks at most 200 times; the assert then fails if the girl is still walking.
        for (int i = 0; i < 200 && state().animatedGirl != null; ++i) {
            tick(_game);
        }
        assertNull(state().animatedGirl);
    }

    @Test
    public void girlsOfOneKindMeetAndVanish() throws Exception {
        show("=1...1=");
        click(1, 0);
        click(5, 0);
        // The move counts as soon as it starts, before any tick.
        assertEquals(1, state().moves);
        tickUntilArrived();
        assertFalse(state().isAnyGirl());
        assertEquals(15, state().animatedHearts.size());
    }

    @Test
    public void girlMovesToFreeGrassInHerLine() throws Exception {
        show(RULES);
        click(0, 0);
        click(0, 1);
        // She leaves her old field at once, so it is empty while she walks.
        assertNull(state().getGirl(new Field(0, 0)));
        // Clicks during the move change nothing.
        click(0, 2);
        assertNull(state().selectedGirl);
        tickUntilArrived();
        assertEquals(Integer.valueOf(0), state().getGirl(new Field(0, 1)));
        assertEquals(new Field(0, 1), state().selectedGirl);
        assertEquals(1, state().moves);
    }

    @Test
    public void wallOrGirlBetweenBlocksTheMove() throws Exception {
        show(RULES);
        click(0, 0);
        // (3,0) lies past the wall at (2,0), so nothing moves and (0,0) stays selected.
        click(3, 0);
        assertEquals(new Field(0, 0), state().selectedGirl);
        // A girl of her kind behind the wall is selected, not hit.
        click(4, 0);
        assertEquals(new Field(4, 0), state().selectedGirl);
        click(0, 2);
        click(4, 2);
        assertEquals(new Field(0, 2), state().selectedGirl);
        // The kind 1 girl at (5,2) is beyond the kind 0 girl at (2,2), so she cannot be reached
        // and is selected instead.
        click(5, 2);
        assertEquals(new Field(5, 2), state().selectedGirl);
        assertEquals(0, state().moves);
        assertNull(state().animatedGirl);
    }

    @Test
    public void girlOfAnotherKindIsSelectedInLineOrNot() throws Exception {
        show(RULES);
        click(0, 0);
        // A girl of another kind takes the selection whether or not she is in line: (0,2) shares a
        // column with (0,0), while (4,0) shares neither a row nor a column with (0,2).
        click(0, 2);
        assertEquals(new Field(0, 2), state().selectedGirl);
        click(4, 0);
        assertEquals(new Field(4, 0), state().selectedGirl);
        assertEquals(0, state().moves);
        assertEquals(Integer.valueOf(1), state().getGirl(new Field(0, 2)));
    }

    @Test
    public void wallGrassOutOfLineAndSidePanelChangeNothing() throws Exception {
        show(RULES);
        click(1, 1);
        assertNull(state().selectedGirl);
        click(0, 0);
        // (2,0) is a wall, (1,1) is grass that is not in line with (0,0), and x=700 lies in the
        // side panel past the six fields.
        click(2, 0);
        click(1, 1);
        GameDriver.click(_game, 700, 0, MouseEvent.BUTTON1);
        assertEquals(new Field(0, 0), state().selectedGirl);
        assertEquals(0, state().moves);
        assertNull(state().animatedGirl);
    }

    @Test
    public void overlayIsDrawnOverThePlan() throws Exception {
        _game = Game.create();
        // Runs the media loader on the test thread with the shipped rooms, failing the test if it
        // reports no success, before the screen is shown.
        new MediaLoader(success -> assertTrue(success), _game).run();
        _screen = new RoomScreen(_game);
        onSwingThread(_screen::show);
        Config.Image overlay = _game._config.rooms.get(0).images.get(0);
        // The overlay's top left pixel must have the image file's top left colour, which puts the
        // image at its configured x and y.
        assertEquals(colourOf(overlay.file), paint(_game).getRGB(overlay.x, overlay.y));
    }

    @Test
    public void nextRoomLoadsOnceHeartsHaveLeft() throws Exception {
        show("11", "22");
        click(0, 0);
        click(1, 0);
        tickUntilArrived();
        RoomState first = state();
        // Ticks at most 500 times while the same state object stays. Hearts must still be flying
        // on every pass until the screen swaps in the next room's state.
        for (int i = 0; i < 500 && state() == first; ++i) {
            assertFalse(first.animatedHearts.isEmpty());
            tick(_game);
        }
        assertTrue(first.animatedHearts.isEmpty());
        // The '2' girls of the second room are kind 1.
        assertEquals(Integer.valueOf(1), state().getGirl(new Field(0, 0)));
    }

    @Test
    public void rightClickSkipsAndTheIntroFollowsTheLastRoom() throws Exception {
        show("11", "22");
        // A right click anywhere skips the room without making a move.
        GameDriver.click(_game, 0, 0, MouseEvent.BUTTON3);
        assertEquals(Integer.valueOf(1), state().getGirl(new Field(0, 0)));
        GameDriver.click(_game, 0, 0, MouseEvent.BUTTON3);
        assertTrue(listener(_game) instanceof IntroScreen.MyListener);
    }
}
