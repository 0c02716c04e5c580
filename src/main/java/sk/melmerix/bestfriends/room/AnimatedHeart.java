/*
 * Particles thrown when two girls meet. create spreads the given number of hearts evenly around a
 * circle from one point, with a random starting angle. Each heart starts at a fixed speed and then
 * falls under constant gravity, frame by frame, and callers drop it once isVisible turns false.
 */
package sk.melmerix.bestfriends.room;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sk.melmerix.bestfriends.Game;

public class AnimatedHeart {
    
    private static final double INITIAL_SPEED = 400.; // pixels per second
    private static final double GRAVITY_ACCELERATION = 500.; // pixels per second per second

    private double x;
    private double y;
    private double dx; // pixels per frame
    private double dy;

    public static List<AnimatedHeart> create(Field field, int number) {
        Point pos = field.getPosition();
        // Shifts the start 15 pixels right and down from the field's top-left corner.
        return create(pos.x + 15, 
                pos.y + 15, 
                number);
    }
    
    public static List<AnimatedHeart> create(int x, int y, int number) {
        List<AnimatedHeart> hearts = new ArrayList<>();
        int angle = new Random().nextInt(360);
        for (int i = 0; i < number; ++i) {
            // Integer angle steps: 15 hearts end up 24 degrees apart, and angles above 360 still
            // work through cos and sin.
            hearts.add(new AnimatedHeart(x, y, angle + i*360/number));
        }
        return hearts;
    }
    
    private AnimatedHeart(int x, int y, int angleInDegrees) {
        this.x = x;
        this.y = y;
        double angleInRadians = Math.PI*angleInDegrees/180;
        // 400 / 50 = 8 pixels per frame in the chosen direction.
        dx = Math.cos(angleInRadians) * INITIAL_SPEED / Game.FRAMES_PER_SECOND;
        dy = Math.sin(angleInRadians) * INITIAL_SPEED / Game.FRAMES_PER_SECOND;
    }
    
    public int getX() {
        return (int) Math.round(x);
    }

    public int getY() {
        return (int) Math.round(y);
    }
    
    public boolean isVisible() {
        // 600 matches the play area's width and height; -30 keeps hearts slightly past the top or
        // left edge alive.
        if (x < -30 || x >= 600) return false;
        if (y < -30 || y >= 600) return false;
        return true;
    }
    
    public void move() {
        // 500 / 50 / 50 = 0.2 pixels per frame is added every frame; y grows downward, so hearts
        // curve down.
        dy += GRAVITY_ACCELERATION / Game.FRAMES_PER_SECOND / Game.FRAMES_PER_SECOND;
        x += dx;
        y += dy;        
    }

}
