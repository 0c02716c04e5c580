/*
 * Base for the intro and room screens: it holds the Game and gives shortcuts to its config,
 * display and media. A screen becomes active by installing its listener on the shared display
 * through setListener.
 */
package sk.melmerix.bestfriends;

import sk.melmerix.bestfriends.media.Media;
import sk.melmerix.display.Display;
import sk.melmerix.display.DisplayListener;

public abstract class Screen {
    
    protected final Game _game;

    protected Screen(Game game) {
        _game = game;
    }
    
    protected Config getConfig() {
        return _game._config;
    }

    protected Display getDisplay() {
        return _game.getDisplay();
    }
    
    protected Media getMedia() {
        return _game.getMedia();
    }
    
    protected void setListener(DisplayListener listener) {
        getDisplay().setListener(listener);
    }
    
}
