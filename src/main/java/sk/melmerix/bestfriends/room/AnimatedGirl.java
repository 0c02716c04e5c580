/*
 * A girl sliding into a target field: the pixel offset from the target shrinks toward zero each
 * frame until both axes reach zero.
 */
package sk.melmerix.bestfriends.room;

import sk.melmerix.bestfriends.Game;

public class AnimatedGirl {
    
    public static final int SPEED = 300;
    
    public Field target;
    public int pixelDX;     // distance in pixels from target position
    public int pixelDY;
    public int girl;        // girl index

    public boolean isFinished() {        
        if (pixelDX == 0 && pixelDY == 0) return true;
        return false;
    }
    
    public void move() {
        // 300 / 50 = 6 pixels per frame; clamping makes an offset of 4 become 0 instead of -2, so
        // the girl never overshoots.
        int distance = SPEED / Game.FRAMES_PER_SECOND;
        if (pixelDX > 0) pixelDX = Math.max(0, pixelDX - distance);
        if (pixelDX < 0) pixelDX = Math.min(0, pixelDX + distance);
        if (pixelDY > 0) pixelDY = Math.max(0, pixelDY - distance);
        if (pixelDY < 0) pixelDY = Math.min(0, pixelDY + distance);        
    }
}
