/*
 * Applet container for the game. onCreate builds the game and returns its display; if parsing
 * fails it stores the error message and returns null. onCreateFailed turns that message into a red
 * label, and onInit starts the game, so each hook depends on the outcome of onCreate.
 */
package sk.melmerix.bestfriends;

import java.awt.Color;
import java.awt.Component;
import java.awt.Label;

import sk.melmerix.display.Display;
import sk.melmerix.display.container.DisplayApplet;
import sk.melmerix.util.SimpleXML;

public class BestFriendsApplet extends DisplayApplet {

    private static final long serialVersionUID = 1L;
    
    private Game _game;
    private String _errorMessage;
    
    @Override
    public String getAppletInfo() {
        return "Best Friends (development version)\n(C) 2012-2013 Example Author\nhttp://games.example/bestfriends";
    }

    @Override
    protected Display onCreate() {
        try {
            _game = Game.create();
            return _game.getDisplay();
        } catch (SimpleXML.ParseException ex) {
            // Kept for onCreateFailed, which shows it in place of the display.
            _errorMessage = ex.getMessage();
            return null;
        }
    }

    @Override
    protected Component onCreateFailed() {
        Component errorLabel = new Label(_errorMessage);
        errorLabel.setForeground(Color.RED);
        return errorLabel;
    }

    @Override
    protected void onInit() {
        // _game is only assigned when onCreate succeeded, so this hook needs a successful onCreate
        // first.
        _game.init();
    }
    
}
