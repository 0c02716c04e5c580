/*
 * Desktop window for the game: create wraps the game's display in the frame and calls init, whose
 * onInit hook sets the title, fixes the size and starts the game. Closing the window asks for
 * confirmation first.
 */
package sk.melmerix.bestfriends;

import javax.swing.JOptionPane;

import sk.melmerix.display.container.DisplayFrame;

public class BestFriendsFrame extends DisplayFrame {

    private Game _game;
    
    public static void create(Game game) {
        BestFriendsFrame frame = new BestFriendsFrame(game);
        frame.init();
    }
    
    BestFriendsFrame(Game game) {
        super(game.getDisplay());
        _game = game;
    }
    
    @Override
    protected void onInit() {
        getFrame().setTitle("BestFriends");
        getFrame().setResizable(false);
        _game.init();
    }
    
    @Override
    protected void onWindowClosing() {
        int result = JOptionPane.showConfirmDialog(getFrame(), 
                "Quit BestFriends?", "Confirm quit", JOptionPane.YES_NO_OPTION);
        // Any answer but Yes, including dismissing the dialog, cancels, and the base close
        // handling never runs.
        if (result != JOptionPane.YES_OPTION) {
            return;
        }
        super.onWindowClosing();
    }
    
}
