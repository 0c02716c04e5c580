/*
 * Holds the mutable state of one room: a terrain grid and a grid of girl values addressed by x and
 * y, a shuffled order of icon indices, a move counter, the selected field, and the animations in
 * progress. The field helpers delegate to the girl grid, and isAnyGirl scans the PLAN_WIDTH by
 * PLAN_HEIGHT area.
 */
package sk.melmerix.bestfriends.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sk.melmerix.util.List2D;

public class RoomState {

	public static int PLAN_WIDTH = 11;
	public static int PLAN_HEIGHT = 11;
	
	public static enum Terrain {
		Wall,
		Grass,
	}
	
	public final List2D<Terrain> terrains;
	public final List2D<Integer> girls;
	public final List<Integer> girlIcons;
	
	public int moves;	
	
	public Field selectedGirl;
	
	public AnimatedGirl animatedGirl;
	public final List<AnimatedHeart> animatedHearts;
	
	public RoomState(List2D<Terrain> terrains, List2D<Integer> girls) {
		this.terrains = terrains;
		this.girls = girls;
		// Icon indices 0 to 4, shuffled anew for each room state.
		this.girlIcons = new ArrayList<Integer>(Arrays.asList(new Integer[] { 0, 1, 2, 3, 4 }));
		Collections.shuffle(girlIcons);
		this.moves = 0;
		this.selectedGirl = null;
		this.animatedGirl = null;
		this.animatedHearts = new ArrayList<>();
	}
			
	public Integer getGirl(Field girlField) {
		return this.girls.get(girlField.x, girlField.y);
	}
	
	/**
	 * Returns true at the first non-null cell, so an empty plan gives false.
	 */
	public boolean isAnyGirl() {	
		for (int y = 0; y < PLAN_HEIGHT; y++) {
			for (int x = 0; x < PLAN_WIDTH; x++) {
				final Integer girl = this.girls.get(x, y);
				if (girl != null) {
					return true;
				}
			}
		}		
		return false;
	}
	
	public boolean isSelectedGirl(int x, int y) {
		if ((selectedGirl != null) && (x == selectedGirl.x) && (y == selectedGirl.y)) {
			return true;
		}
		return false;	
	}
	
	public void removeGirl(Field girl) {
		this.girls.remove(girl.x, girl.y);
	}
	
	public void setGirl(Field dstField, Integer girl) {
		this.girls.set(dstField.x, dstField.y, girl);
	}
}
