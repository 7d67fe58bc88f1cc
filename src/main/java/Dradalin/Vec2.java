package Dradalin;

/**
 * A plain 2-D point
 */
public class Vec2 {
	
	float x;
	
	float y;
	
	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
