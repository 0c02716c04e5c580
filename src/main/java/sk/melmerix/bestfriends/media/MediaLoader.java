/*
 * Background image loader. run asks Resources for each fixed sprite and for every room image named
 * in the config, stores them in the game's Media, registers them with a MediaTracker and waits for
 * all of them. The callback receives true only when no resource was missing, no image reported an
 * error and the wait was not interrupted; it is called on the loader thread.
 */
package sk.melmerix.bestfriends.media;

import java.awt.Image;
import java.awt.MediaTracker;

import sk.melmerix.bestfriends.Config;
import sk.melmerix.bestfriends.Game;
import sk.melmerix.bestfriends.resources.Resources;

public class MediaLoader implements Runnable {

    public interface Callback {
        public void onComplete(boolean success);
    }

    private final Callback _callback;
    private final Game _game;
    /**
     * Set by addImage when a resource could not be found, and checked after the wait.
     */
    private boolean _error = false;

    MediaTracker tracker;

    public MediaLoader(Callback callback, Game game) {
        _callback = callback;
        _game = game;
    }

    @Override
    public void run() {
        
        tracker = new MediaTracker(_game.getDisplay().getComponent());
        Media media = _game.getMedia();

        addImage(media.titleScreen = Resources.getTitleImage());
        addImage(media.wall = Resources.getWallImage());
        addImage(media.grass = Resources.getGrassImage());
        // Girls 1 to 5 are added in order, so index 0 holds girl1.png.
        for (int i = 1; i <= 5; ++i) {
            Image girl = Resources.getGirlImage(i);
            media.girls.add(girl);
            addImage(girl);
        }
        addImage(media.select = Resources.getSelectImage());
        addImage(media.heart = Resources.getHeartImage());
        
        
        for (Config.Room room : _game._config.rooms) {
            for (Config.Image imageConfig : room.images) {
                String file = imageConfig.file;
                // Rooms that share a file load it once; the key is the file name exactly as
                // written in the config.
                if (media.images.containsKey(file)) {
                    continue;
                }
                // A missing file stores null in the map and marks the error through addImage.
                Image image = Resources.getImage(file);
                media.images.put(file, image);
                addImage(image);
            }
        }

        try {
            tracker.waitForAll();
        } catch (InterruptedException ex) {
            _callback.onComplete(false);
            return;
        }

        if (tracker.isErrorAny()) {
            _callback.onComplete(false);
            return;
        }
        if (_error) {
            _callback.onComplete(false);
            return;
        }

        _callback.onComplete(true);
    }

    private void addImage(Image image) {
        // A null image cannot be tracked, so it is only recorded as a failure.
        if (image == null) {
            _error = true;
            return;
        }
        tracker.addImage(image, 0);
    }
}
