/*
 * Plays the rooms in config order. Clicks select a girl and, when the straight row or column path
 * to the clicked cell is open, start her sliding onto an empty cell or onto a girl with the same
 * index. The timer moves her and any flying hearts each tick; landing on a girl makes both vanish
 * in a burst of hearts. A room ends once no girl and no heart remain, and after the last room the
 * intro screen returns. The current room's state lives in a RoomState that each load replaces.
 */
package sk.melmerix.bestfriends.room;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import sk.melmerix.bestfriends.Config;
import sk.melmerix.bestfriends.Game;
import sk.melmerix.bestfriends.IntroScreen;
import sk.melmerix.bestfriends.Screen;
import sk.melmerix.bestfriends.media.Media;
import sk.melmerix.display.DisplayAdapter;

public class RoomScreen extends Screen {
    
    /**
     * Index into the config's rooms; a value past the end means all rooms are done.
     */
    private int _roomNumber = 0;
    private RoomState _state;
    
    public RoomScreen(Game game) {
        super(game);
    }
    
    public void show() {
        setListener(new MyListener());
        loadRoom();
    }
    
    void animate() {
        animateGirl();
        animateHearts();
    }
    
    private void animateGirl() {
        // Nothing is sliding, so this tick only moves hearts.
        if (_state.animatedGirl == null) {
            return;
        }
        
        AnimatedGirl animatedGirl = _state.animatedGirl;
        animatedGirl.move();
        if (animatedGirl.isFinished()) {
            // The landing cell is checked on arrival; the moving girl was already taken off the
            // grid, so any girl found here is another one.
            Integer targetGirl = _state.getGirl(animatedGirl.target);
            if (targetGirl == null) {
                // successful movement
                _state.setGirl(animatedGirl.target, animatedGirl.girl);
                // The landed girl stays selected, so the next click can move her again.
                _state.selectedGirl = animatedGirl.target;
                _state.animatedGirl = null;
            } else {
                // girls collide
                _state.animatedHearts.addAll(AnimatedHeart.create(_state.animatedGirl.target, 15));
                _state.removeGirl(animatedGirl.target);
                _state.animatedGirl = null;
            }
        }
    }
    
    private void animateHearts() {
        // Removal is deferred so the list is not changed while it is being iterated.
        List<AnimatedHeart> invisible = new ArrayList<>();
        for (AnimatedHeart heart : _state.animatedHearts) {
            heart.move();
            if (!heart.isVisible()) {
                invisible.add(heart);
            }
        }
        _state.animatedHearts.removeAll(invisible);
    }
    
    void checkRoomCompleted() {
        // Waits for the hearts to fly off, so the last burst stays visible before the next room
        // loads.
        if (_state.isAnyGirl() || !_state.animatedHearts.isEmpty()) {
            return;
        }
        goToNextLevel();
    }
    
    void goToNextLevel() {
        // Also reached by a right click, which skips the current room.
        _roomNumber++;
        loadRoom();
    }

    private void selectGirl(Field field) {
        _state.selectedGirl = field;
    }

    private void moveGirl(Field field) {
        // clickField only calls this when sourceGirl is non-null, which requires a selection.
        if (_state.selectedGirl == null) {
            throw new IllegalStateException();
        }

        Field s = _state.selectedGirl;
        Point spos = s.getPosition();
        Point pos = field.getPosition();

        // The girl leaves the grid at once, so she is not drawn in place and does not block paths
        // while sliding.
        _state.selectedGirl = null;
        Integer girl = _state.getGirl(s);
        _state.removeGirl(s);

        _state.animatedGirl = new AnimatedGirl();
        _state.animatedGirl.target = field;
        // The offset starts at source minus target: moving from cell (1, 2) to (4, 2) gives
        // pixelDX = -180 and pixelDY = 0, which shrinks to 0 as she slides.
        _state.animatedGirl.pixelDX = spos.x - pos.x;
        _state.animatedGirl.pixelDY = spos.y - pos.y;
        _state.animatedGirl.girl = girl;
        _state.moves++;
    }

    private void clickField(Field field) {
        // Clicks are ignored while a girl is sliding.
        if (_state.animatedGirl != null) {
            return;
        }
        
        Integer sourceGirl = null;
        if (_state.selectedGirl != null) {
            // Clicking the selected cell again does nothing.
            if (_state.selectedGirl.equals(field)) {
                return;
            }
            sourceGirl = _state.getGirl(_state.selectedGirl);
        }

        Integer targetGirl = _state.getGirl(field);
        
        boolean free = false;
        // Only row or column moves are checked; a diagonal click is never free and at most
        // selects.
        if (sourceGirl != null && _state.selectedGirl.isInSameLine(field)) {
            free = true;
            int checkX = _state.selectedGirl.x;
            int checkY = _state.selectedGirl.y;
            // walk towards the target; walls and other girls on the way block the move
            while (!(checkX == field.x && checkY == field.y)) {
                // Steps one cell per pass; since the cells share a row or column, only one axis
                // changes.
                if (checkX > field.x) --checkX;
                if (checkX < field.x) ++checkX;
                if (checkY > field.y) --checkY;
                if (checkY < field.y) ++checkY;
                if (RoomState.Terrain.Wall == _state.terrains.get(checkX, checkY)) {
                    free = false;
                }
                // A wall on the target cell still blocks, but a girl there does not, because the
                // girl check comes after this break.
                if (checkX == field.x && checkY == field.y) break;
                if (null != _state.girls.get(checkX, checkY)) {
                    free = false;
                }
            }
        }
        
        if (free) {
            // With an open path, an empty target or a girl with the same index means a move; a
            // girl with a different index only takes the selection.
            if (targetGirl == null || sourceGirl == targetGirl) {
                moveGirl(field);
            } else {
                selectGirl(field);
            }
        } else if (targetGirl != null) {
            selectGirl(field);
        }
    }

    void clickPixel(int x, int y) {
        // Clicks on the side panel give null and are ignored.
        Field field = Field.forPixel(x, y);
        if (field == null) {
            return;
        }
        clickField(field);
    }

    void loadRoom() {
        // After the last room the intro screen takes over, and its listener replaces this one on
        // the display.
        if (_roomNumber >= getConfig().rooms.size()) {
            new IntroScreen(_game).show();
            return;
        }
        _state = new RoomLoader().load(getConfig().rooms.get(_roomNumber));
    }

    private void paintAnimatedGirl(Graphics g, AnimatedGirl girl) {
        if (girl == null) {
            return;
        }
        
        Media media = getMedia();
        
        // Drawn at the target position shifted by the remaining offset, with the selection marker
        // underneath.
        Point pos = girl.target.getPosition();
        pos.translate(girl.pixelDX, girl.pixelDY);
        
        g.drawImage(media.select, pos.x, pos.y, null);
        // The girl index goes through the state's girlIcons list to pick the image.
        g.drawImage(media.girls.get(_state.girlIcons.get(girl.girl)), pos.x, pos.y, null);
    }

    private void paintHeart(Graphics g, AnimatedHeart heart) {
        Media media = getMedia();
        g.drawImage(media.heart, heart.getX(), heart.getY(), null);
    }

    private void paintField(Graphics g, int x, int y) {
        
        Media media = getMedia();
        
        Point pos = new Field(x, y).getPosition();
        boolean wall = RoomState.Terrain.Wall == _state.terrains.get(x, y);
        
        // Terrain, then the marker, then the girl, so the girl is drawn on top.
        g.drawImage(wall ? media.wall : media.grass, pos.x, pos.y, null);
        if (_state.isSelectedGirl(x, y)) {
            g.drawImage(media.select, pos.x, pos.y, null);
        }
        Integer girl = _state.girls.get(x, y);
        if (girl != null) {
            g.drawImage(media.girls.get(_state.girlIcons.get(girl)), pos.x, pos.y, null);
        }
    }

    void paintPlan(Graphics g) {
        // The whole grid is painted first, so the sliding girl and the hearts appear above it.
        for (int y = 0; y < RoomState.PLAN_HEIGHT; ++y) {
            for (int x = 0; x < RoomState.PLAN_WIDTH; ++x) {
                paintField(g, x, y);
            }
        }
        paintAnimatedGirl(g, _state.animatedGirl);
        for (AnimatedHeart heart : _state.animatedHearts) {
            paintHeart(g, heart);
        }
    }

    public void paintScreen(Graphics g) {
        
        g.setColor(Color.WHITE);
        // The side panel right of the 600 by 600 play area holds the move count.
        g.fillRect(600, 0, 200, 600);

        g.setColor(Color.BLACK);
        g.drawString("Moves: " + _state.moves, 610, 100);

        // Clipping keeps cells and hearts out of the side panel, and the room images drawn after
        // this are clipped too.
        g.clipRect(0, 0, 600, 600);
        paintPlan(g);

        // Room images are looked up by file name in the map MediaLoader filled.
        for (Config.Image imageConfig : _game._config.rooms.get(_roomNumber).images) {
            g.drawImage(getMedia().images.get(imageConfig.file), imageConfig.x, imageConfig.y, null);
        }
    }

  
    public class MyListener extends DisplayAdapter {

        @Override
        public void onTimer() {
            // Animation advances first, so a finished burst can end the room in the same tick.
            animate();
            checkRoomCompleted();
        }

        @Override
        public void onMouseClick(MouseEvent e) {
            assertSwingThread();
            // A left click plays; a right click skips to the next room.
            if (MouseEvent.BUTTON1 == e.getButton()) {
                clickPixel(e.getX(), e.getY());
            }
            if (MouseEvent.BUTTON3 == e.getButton()) {
                goToNextLevel();
            }
        }
        
        @Override
        public void onPaint(Graphics g) {
            assertSwingThread();
            paintScreen(g);
        }
    }

}
