/*
 * Loads the shipped configuration and checks the rules each room has to keep. Small hand-written
 * documents then show that broken syntax, a non-numeric size and a missing attribute each fail
 * with ParseException.
 */
package sk.melmerix.bestfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import sk.melmerix.bestfriends.resources.Resources;
import sk.melmerix.util.SimpleXML;

public class ConfigLoaderTest {

    private static Config load(String xml) throws SimpleXML.ParseException {
        return new ConfigLoader().loadConfig(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void shippedConfigHoldsPlayableRooms() throws Exception {
        Config config = new ConfigLoader().loadConfig(Resources.getConfig());
        assertEquals(800, config.display.width);
        assertEquals(600, config.display.height);
        assertTrue(config.rooms.size() >= 2);
        assertFalse(config.rooms.get(0).images.isEmpty());
        for (Config.Room room : config.rooms) {
            assertEquals(11, room.data.size());
            // Counts characters by code; the 128 slots cover ASCII, and a character above that
            // throws out of bounds, which fails the test.
            int[] girls = new int[128];
            for (String row : room.data) {
                assertEquals(11, row.length());
                row.chars().forEach(c -> girls[c]++);
            }
            // Girls vanish in pairs, so each kind comes an even number of times.
            for (char girl = '1'; girl <= '5'; ++girl) {
                assertEquals(0, girls[girl] % 2);
            }
        }
    }

    @Test
    public void malformedConfigIsAParseException() {
        // Unclosed markup fails in parsing, width='wide' fails in Integer.parseInt, and a missing
        // height reads as an empty string, which parseInt also rejects.
        assertThrows(SimpleXML.ParseException.class, () -> load("<config><display"));
        assertThrows(SimpleXML.ParseException.class, () -> load("<config><display width='wide' height='6'/></config>"));
        assertThrows(SimpleXML.ParseException.class, () -> load("<config><display width='8'/></config>"));
    }
}
