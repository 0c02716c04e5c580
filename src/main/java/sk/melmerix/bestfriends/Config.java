/*
 * Plain data filled by ConfigLoader: the display size in pixels and, for each room, its layout
 * lines and extra images with their pixel positions.
 */
package sk.melmerix.bestfriends;

import java.util.List;

public class Config {
    
    public Display display;
    public List<Room> rooms; 

    public static class Display {
        public int width;
        public int height;
    }

    public static class Room {
        public List<String> data;
        public List<Image> images;
    }

    public static class Image {
        public String file;
        public int x;
        public int y;
    }
}
