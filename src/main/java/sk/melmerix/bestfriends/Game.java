/*
 * Owns the shared state of one run: the parsed configuration, the display sized from it, and the
 * media store that the loader fills. create builds all of these; init then shows the intro screen,
 * and every screen reaches this state through its Game.
 */
package sk.melmerix.bestfriends;

import sk.melmerix.bestfriends.media.Media;
import sk.melmerix.bestfriends.resources.Resources;
import sk.melmerix.display.Display;
import sk.melmerix.display.DisplayFactory;
import sk.melmerix.util.SimpleXML;

public class Game {

    public static final int FRAMES_PER_SECOND = 50;
    
    /**
     * Public so screens and the media loader read the configuration directly.
     */
    public final Config _config;
    private final Display _display;
    
    private final Media _media = new Media();

    public static Game create() throws SimpleXML.ParseException {
        Config config = new ConfigLoader().loadConfig(Resources.getConfig());
        Display display = new DisplayFactory().createDisplay();
        display.setSize(config.display.width, config.display.height);
        // 20 ms per tick equals 1000 / FRAMES_PER_SECOND (1000 / 50), the rate the per-frame
        // animation speeds are computed from.
        display.setTimerPeriod(20);
        return new Game(config, display);
    }
    
    private Game(Config config, Display display) {
        _config = config;
        _display = display;
    }
 
    public Display getDisplay() {
        return _display;
    }
    
    public Media getMedia() {
        return _media;
    }
    
    public void init() {
        new IntroScreen(this).show();
    }
    
}
