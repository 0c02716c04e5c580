/*
 * Finds the config and images as classpath resources beside this class. Images are created through
 * the default AWT toolkit, and a missing image yields null rather than an exception.
 */
package sk.melmerix.bestfriends.resources;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;

public class Resources {
    
    public static InputStream getConfig() {
        return Resources.class.getResourceAsStream("config.xml");
    }

    public static Image getTitleImage() {
        return getImage("title.png");
    }

    public static Image getWallImage() {
        return getImage("wall.png");
    }

    public static Image getGrassImage() {
        return getImage("grass.png");
    }

    public static Image getGirlImage(int number) {
        // For example, number 3 gives girl3.png.
        return getImage("girl" + number + ".png");
    }

    public static Image getSelectImage() {
        return getImage("select.png");
    }

    public static Image getHeartImage() {
        return getImage("heart.png");
    }
    
    public static Image getImage(String imageFileName) {
        URL imageUrl = Resources.class.getResource(imageFileName);
        if (imageUrl == null) {
            return null;
        }

        // The toolkit loads pixels asynchronously, which is why MediaLoader waits on a
        // MediaTracker.
        return Toolkit.getDefaultToolkit().createImage(imageUrl);
    }

}
