/*
 * Builds a RoomState from a room's layout lines. Each character is one cell: '=' or '#' is wall,
 * anything else is grass, and the digits 1 to 5 also place a girl with index 0 to 4. Cells the
 * text does not reach keep the wall default set first.
 */
package sk.melmerix.bestfriends.room;

import sk.melmerix.bestfriends.Config;
import sk.melmerix.util.List2D;

public class RoomLoader {
    
    public RoomState load(Config.Room roomConfig) {
        List2D<RoomState.Terrain> terrains = new List2D<>();
        List2D<Integer> girls = new List2D<>();
        terrains.setEverywhere(RoomState.Terrain.Wall);
        for (int y = 0; y < roomConfig.data.size(); ++y) {
            String dataLine = roomConfig.data.get(y);
            for (int x = 0; x < dataLine.length(); ++x) {
                char c = dataLine.charAt(x);
                terrains.set(x, y, terrainFor(c));
                Integer girl = girlFor(c);
                if (girl != null) {
                    girls.set(x, y, girl);
                }
            }
        }
        return new RoomState(terrains, girls);
    }
    
    private static RoomState.Terrain terrainFor(char c) {
        return ('=' == c || '#' == c) ? RoomState.Terrain.Wall : RoomState.Terrain.Grass;
    }
    
    private static Integer girlFor(char c) {
        if ('1' <= c && c <= '5') {
            // '3' gives 2.
            return c - '1';
        }
        return null;
    }
   
}
