package Dradalin;

import javax.microedition.lcdui.Canvas;

/**
 * Turns the host's key codes into the codes that the game switches on
 */
public class KeyCodeAdapter {
	
	private static KeyCodeAdapter m_pInstance;
	
	private Canvas m_pCanvas;
	
	private KeyCodeAdapter(Canvas canvas) {
		m_pCanvas = canvas;
	}
	
	public static KeyCodeAdapter getInstance(Canvas canvas) {
		// Only the first caller's canvas is kept; later calls return the same instance and ignore
		// their argument.
		if (m_pInstance == null) {
			m_pInstance = new KeyCodeAdapter(canvas);
		}
		return m_pInstance;
	}
	
	public int adaptKeyCode(int keyCode) {
		// number keys and the game's own codes stay as they are
		if ((keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
				|| (keyCode <= Constants.KEY_UP && keyCode >= Constants.KEY_RIGHT_SOFT)) {
			return keyCode;
		}
		// A code with no direction or fire action, such as the star key, goes back unchanged.
		switch (m_pCanvas.getGameAction(keyCode)) {
		case Canvas.UP:
			return Constants.KEY_UP;
		case Canvas.DOWN:
			return Constants.KEY_DOWN;
		case Canvas.LEFT:
			return Constants.KEY_LEFT;
		case Canvas.RIGHT:
			return Constants.KEY_RIGHT;
		case Canvas.FIRE:
			return Constants.KEY_SELECT;
		default:
			return keyCode;
		}
	}
}
