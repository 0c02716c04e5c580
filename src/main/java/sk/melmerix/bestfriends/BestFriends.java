/*
 * Desktop entry point: builds the game from its configuration, shows it in a window, and prints
 * the stack trace if parsing fails.
 */
package sk.melmerix.bestfriends;

import sk.melmerix.util.SimpleXML;

public class BestFriends {
    
    public static void main(String[] args) {
        try {
            Game game = Game.create();
            BestFriendsFrame.create(game);
        } catch (SimpleXML.ParseException ex) {
            ex.printStackTrace();
        }
    }
}
