/*
 * Grid cell coordinates and their conversion to and from pixels: cells are 60 pixels square, and
 * the grid starts 30 pixels above and left of the origin, so cell 0 spans pixels -30 to 29.
 */
package sk.melmerix.bestfriends.room;

import java.awt.Point;

public class Field {

    private static int FIELD_WIDTH = 60;
    private static int FIELD_HEIGHT = 60;
    private static int FIELD_TOP = -30;
    private static int FIELD_LEFT = -30;
    
    public final int x;
    public final int y;

    public static Field forPixel(int posX, int posY) {
        // Pixels right of the 600-wide play area belong to the side panel, which has no cells.
        if (posX >= 600) return null;
        // Example: pixel (95, 10) gives ((95+30)/60, (10+30)/60) = (2, 0).
        return new Field((posX-FIELD_LEFT)/FIELD_WIDTH, (posY-FIELD_TOP)/FIELD_HEIGHT);
    }
    
    public Field(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Field field) {
        if (this.x == field.x && this.y == field.y) return true;
        return false;
    }

    @Override
    public boolean equals(Object object) {
        return (object instanceof Field) ? equals((Field)object) : false;
    }

    @Override
    public int hashCode() {
        // Uses only x and y, the same values equals compares, so equal fields hash alike.
        return 17*x+31*y;
    }

    /**
     * Top-left pixel of the cell: cell (2, 0) gives (90, -30).
     */
    public Point getPosition() {
        return new Point(FIELD_LEFT+this.x*FIELD_WIDTH, FIELD_TOP+this.y*FIELD_HEIGHT);
    }
    
    /**
     * True when the cells share a row or a column, including the same cell.
     */
    public boolean isInSameLine(Field field) {
        if (this.x != field.x && this.y != field.y) {
            return false;
        }
        return true;
    }
    
}
