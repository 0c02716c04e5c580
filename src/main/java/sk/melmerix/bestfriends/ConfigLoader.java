/*
 * Reads the configuration XML into a Config through SimpleXML path queries: first the display
 * width and height, then each room with its layout text split into trimmed lines and its list of
 * positioned images.
 */
package sk.melmerix.bestfriends;

import java.io.InputStream;
import java.util.ArrayList;

import org.w3c.dom.Node;

import sk.melmerix.bestfriends.util.Utils;
import sk.melmerix.util.SimpleXML;

public class ConfigLoader {
    
    public Config loadConfig(InputStream is) throws SimpleXML.ParseException {
        SimpleXML xml = new SimpleXML(is);
        Config config = new Config();
        
        config.display = new Config.Display();
        config.display.width = xml.getInteger("/config/display/@width");
        config.display.height = xml.getInteger("/config/display/@height");
        
        config.rooms = new ArrayList<>();
        // Rooms keep document order, and RoomScreen plays them by index in that same order.
        for (Node roomNode : xml.getNodes("/config/rooms/room")) {
            Config.Room room = new Config.Room();
            // The layout is the text of the room's data element; each trimmed line becomes one row
            // of the grid that RoomLoader reads character by character.
            String roomData = xml.getString(roomNode, "data/text()");
            room.data = Utils.getTrimmedLines(roomData);
            room.images = new ArrayList<>();
            for (Node imageNode : xml.getNodes(roomNode, "image")) {
                Config.Image image = new Config.Image();
                image.file = xml.getString(imageNode, "@file");
                image.x = xml.getInteger(imageNode, "@x");
                image.y = xml.getInteger(imageNode, "@y");
                room.images.add(image);
            }
            config.rooms.add(room);
        }
        return config;
    }
}
