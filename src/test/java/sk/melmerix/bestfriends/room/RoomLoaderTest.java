/*
 * Loads a small room with rows of different lengths and checks how each character maps. '=' and
 * '#' become wall; '.', digits and other characters such as 'x' become grass; the digits also
 * place girls. Any field outside the data reads as wall.
 */
package sk.melmerix.bestfriends.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import sk.melmerix.bestfriends.Config;
import sk.melmerix.bestfriends.room.RoomState.Terrain;

public class RoomLoaderTest {

    @Test
    public void charactersBecomeTerrainAndGirlsAndTheRestIsWall() {
        Config.Room room = new Config.Room();
        room.data = Arrays.asList("=#.1", "5x");
        RoomState state = new RoomLoader().load(room);

        assertEquals(Terrain.Wall, state.terrains.get(0, 0));
        assertEquals(Terrain.Wall, state.terrains.get(1, 0));
        assertEquals(Terrain.Grass, state.terrains.get(2, 0));
        assertEquals(Terrain.Grass, state.terrains.get(3, 0));
        assertEquals(Terrain.Grass, state.terrains.get(1, 1));
        // Girl kinds count from zero: '1' gives kind 0 and '5' gives kind 4.
        assertEquals(Integer.valueOf(0), state.girls.get(3, 0));
        assertEquals(Integer.valueOf(4), state.girls.get(0, 1));
        assertNull(state.girls.get(2, 0));
        assertNull(state.girls.get(1, 1));
        // Outside the data: past a short row, below the last row, before the first.
        assertEquals(Terrain.Wall, state.terrains.get(2, 1));
        assertEquals(Terrain.Wall, state.terrains.get(0, 5));
        assertEquals(Terrain.Wall, state.terrains.get(-1, 0));
    }
}
