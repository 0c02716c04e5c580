/*
 * Shared store of images filled by MediaLoader: fixed sprites, the five girl images in order, and
 * room images keyed by file name.
 */
package sk.melmerix.bestfriends.media;

import java.awt.Image;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Media {

    public Image titleScreen;
    public Image wall;
    public Image grass;
    public List<Image> girls = new ArrayList<>();
    public Image select;
    public Image heart;
    
    public Map<String,Image> images = new HashMap<>();
}
