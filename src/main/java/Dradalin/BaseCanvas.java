/*
 * Acts as the single full-screen canvas that owns the game's screens (splash, menu, data form and
 * game) and switches between them by mState. Key, pointer and command input is normalised here and
 * routed to whichever screen the state names: key codes are adapted, and touch taps on the bottom
 * corners become soft-key events. paint and run dispatch drawing and per-tick updates by the same
 * state. The loop started in showNotify re-queues itself with callSerially and advances the
 * current screen at most once per timeDiff milliseconds before repainting. Shared geometry helpers
 * for clipped drawing, rectangle and segment intersection and collision sides live here too.
 */
package Dradalin;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BaseCanvas extends Canvas implements Runnable ,CommandListener{
	public MaskedBattle midlet;
	Thread thread;
	boolean threadFlag = false;
	boolean appPaused;
	long currentTime;
	long startTime;
	long timeDiff;
	/**
	 * Cleared on every pointer press; softKeyPressed and softKeyReleased only act on taps while it
	 * is false.
	 */
	boolean pointDragged=false;
	boolean isTouchDevice= false;
	
	private Command backCommand;
	
	Image selectNor;
	
	Image selectClk;

	Image backNor;

	Image backClk;
	
	Image background;
	
	Image btnSelect;
	
	Image btnUnSelect;
	
	Image help;

	Image about;
	
	Image soundon;
	
	Image yes;
	
	private int nameX;
	
	private int nameY;

	int selectX;
	
	int selectY;
	
	/**
	 * Vertical offset of the soft-key label from the bottom edge, used where selectY places the
	 * button image.
	 */
	int selecy1;
	
	/**
	 * Pressed-state flags for the left and right soft keys; set on key press and cleared on every
	 * key or pointer release.
	 */
	boolean select = false;
	
	boolean back = false;
	
	/****************** State Of Canvas begins ************************/
	int mState;
	
	/****************** Screen Dimensions begins ************************/
	int width;
	
	int height;

	/**
	 * Extra height above a 320-pixel layout, derived in inIt; zero on a 240x320 screen.
	 */
	int DIFF_Y;

	/****************** Screen Dimensions end ************************/
	
	RandomNum random;
		
	/****************** State Of Canvas end ************************/
	
	/****************** InGame objects begins  + Initialisation************************/
	Splash m_pSplash;
	
	MenuClass m_pMenuClass;
	
	DataForm m_pDataForm;
	
	NewClass m_pGame;
	
	int GameCoins;
	
	/****************** InGame objects end ************************/
	
	boolean threadstop;
	
	/**
	 * Touch support needs both pointer press and pointer motion events; a device reporting only
	 * one is treated as keypad-only.
	 */
	public boolean isTouchDevice(){
		if (hasPointerEvents() && hasPointerMotionEvents()) {
			return true;					
		}
		return false;
	}
	
	/**
	 * Only the first showNotify creates the thread; later calls set the flags and notify to wake
	 * run if it is blocked in wait.
	 */
	public void showNotify() {
		if (this.appPaused) {
			this.appPaused = false;
		}
		threadFlag = true;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		synchronized (this) {
			notify();
		}
	}

	/**
	 * Clearing threadFlag and setting appPaused makes run skip screen updates until showNotify
	 * runs again.
	 */
	public void hideNotify() {
		this.appPaused = true;
		threadFlag = false;
		midlet.sound_stop();
	}	

	/************************ GamePlay + Initialisation ***********************/
	
	public BaseCanvas(MaskedBattle midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		// inIt must run before setCommnadListner, because it fills isTouchDevice, which decides
		// whether the Back command is added.
		inIt();		
		setCommnadListner(this);
		
		random = new RandomNum(this);
		SFont.initFont();	
		m_pSplash = new Splash(this);
		m_pSplash.loadImage();
		m_pMenuClass = new MenuClass(this);
		m_pDataForm = new DataForm(this);
		m_pGame = new NewClass(this);	
		loadImages();
	}
	
	/**
	 * Only touch devices get a Back command; keypad devices use the right soft key instead.
	 */
	public void setCommnadListner(BaseCanvas m_pBase) {
		if (this.isTouchDevice) {
			this.backCommand = new Command("Back", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(m_pBase);
		}
	}
	
	/**
	 * Turns the Back command into a right-soft key release, so touch devices reuse the key-release
	 * routing.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == this.backCommand) {
			keyReleased(Constants.KEY_RIGHT_SOFT);
		}		
	}
	
/**************************Main Application Menu Begin**************************/	
	public void loadImages() {
		try {
			if(this.selectClk == null){
				this.selectClk = Image.createImage("/btn_selction_click.png");
			}
		} catch (Exception e) {
		}try{
			if(this.backNor ==null){
				this.backNor = Image.createImage("/btn_selction_click.png");
			}
		}catch (Exception e) {
		}try{
			if(this.backClk ==null){
				this.backClk = Image.createImage("/btn_selction_click.png");
			}
		}catch (Exception e) {
		}
		
		try{
			if(this.btnSelect ==null){
				this.btnSelect = Image.createImage("/button_select.png");
			}
		}catch (Exception e) {
		}
		
		try{
			if(this.btnUnSelect ==null){
				this.btnUnSelect = Image.createImage("/button_unselect.png");
			}
		}catch (Exception e) {
		}
		
		try{
			if(this.background ==null){
				this.background = Image.createImage("/menuback.jpg");
			}
		}catch (Exception e) {
		}
	}
	
	/**
	 * Releases the menu images and asks for garbage collection; loadImages must run before they
	 * are drawn again.
	 */
	public void nullImage(){
		this.selectNor = null;
		this.selectClk = null;
		this.backNor = null;
		this.backClk = null;
		this.background = null;
		this.btnSelect = null;
		this.btnUnSelect = null;
		System.gc();
	}
	
	/**
	 * Caps the layout area at 240x400, so larger screens lay out as if that size. Example: a
	 * 360x640 screen gives width 240, height 400, DIFF_Y 80 and nameY 20.
	 */
	public void inIt() {
		this.threadstop = false;		
		this.width = getWidth();
		this.height = getHeight();
		if(width > 240){
			this.width = 240;
		}
		if(height > 400){
			this.height = 400;
		}
		this.DIFF_Y = height - 320;
		nameX = 26;
		nameY = DIFF_Y/4;
		selectX=40;
		selectY=10;
		selecy1 = 16;
		SFont.CFONT_HEIGHT = 12;
		// Minimum milliseconds between screen updates in run.
		this.timeDiff = 50;
		this.startTime = System.currentTimeMillis();
		this.currentTime = startTime;
		this.isTouchDevice = isTouchDevice();
		// The canvas always starts in the logo state.
		this.mState = Constants.STATE_LOGO;
	}
	
	public void drawBackGround(Graphics g) {
		if(this.background !=null){
			g.drawImage(this.background, this.width/2, this.height/2, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	/**
	 * A side is drawn only when its label is the literal "Select" or "Back"; passing null leaves
	 * that side blank. Buttons are centred selectX from each side edge and selectY above the
	 * bottom. Exceptions are swallowed so a missing image does not abort the frame.
	 */
	public void drawSoftKeys(Graphics g,String left,String right) {
		try {
			
			if(left == "Select"){
				if(this.select){				
					g.drawImage(selectClk, selectX, height-selectY, Graphics.HCENTER|Graphics.VCENTER);
					SFont.drawString(g, left,selectX,this.height-selecy1,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,6 );
				}else{
					g.drawImage(selectClk, selectX, height-selectY, Graphics.HCENTER|Graphics.VCENTER);
					SFont.drawString(g, left,selectX,this.height-selecy1,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,6 );
				}
			}
		} catch (Exception e) {
		}
		try {
			if(right == "Back"){
				if(this.back){
					g.drawImage(this.backClk,width -selectX, height-selectY, Graphics.HCENTER|Graphics.VCENTER);
					SFont.drawString(g, right, width -selectX, this.height-selecy1,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,6);				
				}else{
					g.drawImage(this.backNor,width -selectX, height-selectY, Graphics.HCENTER|Graphics.VCENTER);
					SFont.drawString(g, right, width -selectX, this.height-selecy1,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,6);				
				}
			}
		} catch (Exception e) {
		}
	}

	public void paint(Graphics g) {
		// Fills the whole canvas dark, then the capped width by height area white, so screens
		// larger than 240x400 show a dark border.
		g.setColor(2, 2, 2);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, width, height);	
		switch (mState) {
		case Constants.STATE_LOGO:
		case Constants.STATE_SPLASH://2
			drawBackGround(g);
			m_pSplash.paint(g);
			break;
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
			drawBackGround(g);
			drawSoftKeys(g,"Select","Back");
			m_pDataForm.paint(g);			
			break;
		case Constants.STATE_MENU:
			drawBackGround(g);
			// On touch devices the menu shows only the Back key, since menu items are chosen by
			// tapping.
			if (!this.isTouchDevice) {
				drawSoftKeys(g,"Select","Back");
			}else{
				drawSoftKeys(g,null,"Back");
			}
			
			m_pMenuClass.paint(g);	
			break;
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:					
			drawBackGround(g);
			drawSoftKeys(g,null,"Back");
			m_pDataForm.paint(g);	
			break;
		case  Constants.STATE_NEW_GAME:
			m_pGame.paint(g);
			break;					
		default:
			break;
		}
	}
	
	int rectWidth = 200;
	int rectHeight = 100;
	
	/**
	 * Side codes returned by getCollideSide; it returns -1 when no side is found.
	 */
	public static final int TOP_SIDE = 1;
	public static final int RIGHT_SIDE = 2;
	public static final int BOTTOM_SIDE = 3;
	public static final int LEFT_SIDE = 4;
	
	/**************************Main Application Menu End**************************/
	/*************************Input Events in the Application Begin*******************/
	/** Called when a key is pressed. */
	public void keyPressed(int keyCode) {
		// Key codes are mapped through KeyCodeAdapter first, so the Constants key values below
		// work across devices.
		KeyCodeAdapter ka = KeyCodeAdapter.getInstance(this);
		if(ka != null)
			keyCode = ka.adaptKeyCode(keyCode);
		ka = null;
		switch (keyCode) {
		case Constants.KEY_RIGHT_SOFT:
			back =true;
			break;
		case Constants.KEY_LEFT_SOFT:
			select=true;
			break;
		case Constants.KEY_SELECT:
			select = true;
			break;
		default:
			break;
		}
		// Only the game screen receives key presses; the other screens react on release.
		switch (mState) {
		case Constants.STATE_NEW_GAME:
			if(keyCode==Constants.KEY_SELECT){
				this.select = false;
			}
			m_pGame.keyPressed(keyCode);			
			break;			
		default:
			break;
		}
	}
	
	/** Called when a key is repeated (held down). */
	public void keyRepeated(int keyCode) {
		KeyCodeAdapter ka = KeyCodeAdapter.getInstance(this);
		if(ka != null)
			keyCode = ka.adaptKeyCode(keyCode);
		ka = null;
		switch (mState) {		
		default:
			break;
		}
	}

	/** Called when a key is released. */
	public void keyReleased(int keyCode) {
		// Releasing any key clears both soft-key highlights before the release is routed to the
		// active screen.
		KeyCodeAdapter ka = KeyCodeAdapter.getInstance(this);
		if(ka != null)
			keyCode = ka.adaptKeyCode(keyCode);
		ka = null;
		this.select = false;
		this.back=false;
		switch (mState) {
		case Constants.STATE_MENU:
			m_pMenuClass.keyReleased(keyCode);
			break;
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:			
			m_pDataForm.keyReleased(keyCode);
			break;
		case Constants.STATE_NEW_GAME:
			m_pGame.keyReleased(keyCode);			
			break;			
		default:
			break;
		}
	}
	/*********************** pointerPressed Start ***************************/
	public void pointerPressed(int x, int y) {		
		// Pointer events are ignored entirely unless inIt found full touch support.
		if(!this.isTouchDevice){
			return;
		}
		this.pointDragged =false;
		this.softKeyPressed(x, y);		
		switch (this.mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			this.m_pDataForm.pointerPressed(x, y);
			break;
		case Constants.STATE_MENU:
			// The menu case has no break and falls into default, which does nothing.
			this.m_pMenuClass.pointerPressed(x, y);
		default:
			break;
		}
	}
	/************************* pointerPressed end***************************/
	
	/************************ pointerDragged Start**************************/
	
	public void pointerDragged(int x, int y) {
		if(!this.isTouchDevice){
			return;
		}
		switch (this.mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			this.m_pDataForm.pointerDragged(x, y);
			break;
		case Constants.STATE_MENU:
			this.m_pMenuClass.pointerDragged(x, y);
		default:
			break;
		}
	}
	/************************ pointerDragged end**************************/
	/************************ pointerReleased Start**************************/
	public void pointerReleased(int x, int y) {
		if(!this.isTouchDevice){
			return;
		}
		// A release consumed by a soft-key zone is not passed on, so one tap on Back does not also
		// hit a screen element beneath it.
		boolean soft = this.softKeyReleased(x, y);
		this.select = false;
		this.back = false;
		switch (this.mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			if(!soft){
				this.m_pDataForm.pointerReleased(x, y);
			}			
			break;
		case Constants.STATE_MENU:
			if(!soft){
				this.m_pMenuClass.pointerReleased(x, y);
			}			
			break;
		default:
			break;
		}
	}
	/************************ pointerReleased end**************************/
	
	public void softKeyPressed(int x, int y) {
		if (!this.pointDragged && x>=0 && x<=this.selectX*2&&y>=(this.height-this.selectX*3) && y<=this.height) {
			if (this.mState == Constants.STATE_EXIT || this.mState == Constants.STATE_SOUND_ONOFF ||this.mState == Constants.STATE_NEW_GAME) {
				keyPressed(Constants.KEY_LEFT_SOFT);
			}
		}else if (!this.pointDragged && x>=(this.width -this.selectX*2) && x<= this.width&&y>=(this.height-this.selectX*3)&& y<=this.height) {
			keyPressed(Constants.KEY_RIGHT_SOFT);
		}
	}
	
	/**
	 * Returns true when the tap ended on an active soft-key zone and was turned into a key
	 * release. A left-zone tap in another state returns false without checking the right zone.
	 */
	public boolean softKeyReleased(int x, int y) {
		if (!this.pointDragged&& x>=0 && x<=this.selectX*2&&y>=(this.height-this.selectX*3) && y<=this.height) {
			if (this.mState == Constants.STATE_EXIT || this.mState == Constants.STATE_SOUND_ONOFF ||this.mState == Constants.STATE_NEW_GAME) {
				keyReleased(Constants.KEY_LEFT_SOFT);
				return true;
			}
		}else if (!this.pointDragged && x>=(this.width -this.selectX*2) && x<= this.width&&y>=(this.height-this.selectX*3)&& y<=this.height) {
			keyReleased(Constants.KEY_RIGHT_SOFT);
			return true;
		}
		return false;
	}

	/*************************Input Events in the Application End*******************/
	/*************************Main GamePlay Life Cycle Begin************************/
	public void run() {	
		// Re-queuing itself with callSerially keeps the loop running as serial display calls after
		// the first pass on the started thread. Each pass only polls the clock, so updates happen
		// at most once per timeDiff (50 ms).
		midlet.getDisplay().callSerially(this);
		if (!this.appPaused) {
			this.currentTime = System.currentTimeMillis();
			if (this.currentTime - this.startTime >= this.timeDiff) {
				this.startTime = this.currentTime;
				if (this.threadFlag) {
					// States with no case here, such as the sound screen, are repainted but not
					// updated.
					switch (mState) {
					case Constants.STATE_LOGO:
					case Constants.STATE_SPLASH:
						m_pSplash.run();
						break;
					case Constants.STATE_MENU://3
						m_pMenuClass.run();
						break;
					case Constants.STATE_EXIT:
					case Constants.STATE_HELP:
					case Constants.STATE_ABOUT_US:
						m_pDataForm.run();
						break;
					case Constants.STATE_NEW_GAME:
						m_pGame.run();
						break;					
					default:
						break;
					}
					this.repaint();					
				}else {
					try {
						synchronized (this) {
							this.wait(0);
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}
	
	/**
	 * Clips to a width by height window at xPos,yPos and shifts the image by cx,cy, so the source
	 * region starting at cx,cy shows there. The clip is then reset to the full canvas. The width
	 * and height parameters hide the fields of the same name.
	 */
	public void cropImage(Graphics g, Image img, int width, int height,
			int xPos, int yPos, int cx, int cy) {
		g.setClip(xPos, yPos, width, height);
		g.drawImage(img, xPos - cx, yPos - cy, 0);
		g.setClip(0, 0, getWidth(), getHeight());
	}

	/**
	 * Closed-interval overlap test, so rectangles that only share an edge or corner still collide.
	 * Passing the same point as both corners tests whether that point lies inside the other
	 * rectangle.
	 */
	public boolean rectCollide(int imagex1, int imagey1, int imagex2,
			int imagey2, int objx1, int objy1, int objx2, int objy2) {
		if (objy1 <= imagey2 && imagey1 <= objy2 && objx1 <= imagex2
				&& imagex1 <= objx2) {
			return true;
		}
		return false;
	}
	
	/**
	 * The narrower rectangle becomes the probe X,Y,W,H. Each corner is tested as a point inside
	 * the other rectangle and again after moving it vertically by mY. A corner that is inside now
	 * but not after the move marks a top or bottom hit, and the result flips when the rectangles
	 * were swapped. Example: probe 5,18,10,10 against 0,10,40,10 with mY 4. The corner 5,18 is
	 * inside but 5,22 is not, so it returns BOTTOM_SIDE.
	 */
	public int getCollideSide(int x, int y, int w, int h, int ox, int oy,
			int ow, int oh, int mY) {
		int X = -1;
		int Y = -1;
		int W = -1;
		int H = -1;
		int oX = -1;
		int oY = -1;
		int oW = -1;
		int oH = -1;
		int collideSide = -1;

		if (w > ow) {
			X = ox;
			Y = oy;
			W = ow;
			H = oh;
			oX = x;
			oY = y;
			oW = w;
			oH = h;
		} else {
			X = x;
			Y = y;
			W = w;
			H = h;
			oX = ox;
			oY = oy;
			oW = ow;
			oH = oh;
		}
		if (rectCollide(X, Y, X, Y, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X, Y + mY, X, Y + mY, oX, oY, oX + oW, oY + oH)) {
			collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
		} else if (rectCollide(X, Y + H, X, Y + H, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X, Y + H - mY, X, Y + H - mY, oX, oY, oX + oW,
						oY + oH)) {
			collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
		} else if (rectCollide(X + W, Y, X + W, Y, oX, oY, oX + oW, oY + oH)
				&& !rectCollide(X + W, Y + mY, X + W, Y + mY, oX, oY, oX + oW,
						oY + oH)) {
			collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
		} else if (rectCollide(X + W, Y + H, X + W, Y + H, oX, oY, oX + oW,
				oY + oH)
				&& !rectCollide(X + W, Y + H - mY, X + W, Y + H - mY, oX, oY,
						oX + oW, oY + oH)) {
			collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
		} else if (X < oX && X + W > oX) {				
			if (rectCollide(X + W, Y + H, X + W, Y + H, oX, oY, oX + oW,
					oY + oH)
					&& !rectCollide(X + W, Y + H - mY, X + W, Y + H - mY, oX,
							oY, oX + oW, oY + oH)) {
				collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
			} else if (rectCollide(X + W, Y, X + W, Y, oX, oY, oX + oW,
					oY + oH)
					&& !rectCollide(X + W, Y + mY, X + W, Y + mY, oX, oY, oX
							+ oW, oY + oH)) {
				collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
			} else {
				collideSide = w > ow ? RIGHT_SIDE : LEFT_SIDE;
			}
		} else if (X < oX + oW && X + W > oX + oW) {
			if (rectCollide(X, Y + H, X, Y + H, oX, oY, oX + oW, oY + oH)
					&& !rectCollide(X, Y + H - mY, X, Y + H - mY, oX, oY, oX
							+ oW, oY + oH)) {
				collideSide = w > ow ? BOTTOM_SIDE : TOP_SIDE;
			} else if (rectCollide(X, Y, X, Y, oX, oY, oX + oW, oY + oH)
					&& !rectCollide(X, Y + mY, X, Y + mY, oX, oY, oX + oW, oY
							+ oH)) {
				collideSide = w > ow ? TOP_SIDE : BOTTOM_SIDE;
			} else {
				collideSide = w > ow ? LEFT_SIDE : RIGHT_SIDE;
			}
		}
		return collideSide;
	}
	
	/**
	 * Finds where the two infinite lines cross with the determinant formula, truncated toward zero
	 * by int division, then requires that point inside both segments' bounding boxes. Parallel
	 * lines give a zero divisor; the ArithmeticException is caught and returns false. Example:
	 * 0,0-4,4 and 0,4-4,0 give x=-64/-32=2 and y=2, so it returns true.
	 */
	boolean lineIntersect(int x1, int y1, int x2, int y2, int x3, int y3,
			int x4, int y4) {
		try {
			int x = ((((x1 * y2) - (y1 * x2)) * (x3 - x4)) - ((x3 * y4 - y3
					* x4) * (x1 - x2)))
					/ (((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4)));
			int y = ((((x1 * y2) - (y1 * x2)) * (y3 - y4)) - ((x3 * y4 - y3
					* x4) * (y1 - y2)))
					/ (((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4)));
			if (x1 >= x2) {
				if (x2 > x || x > x1)
					return false;
			} else {
				if (x1 > x || x > x2)
					return false;
			}
			if (y1 >= y2) {
				if (y2 > y || y > y1)
					return false;
			} else {
				if (y1 > y || y > y2)
					return false;
			}
			if (x3 >= x4) {
				if (x4 > x || x > x3)
					return false;
			} else {
				if (x3 > x || x > x4)
					return false;
			}
			if (y3 >= y4) {
				if (!(y4 <= y && y <= y3))
					return false;
			} else {
				if (!(y3 <= y && y <= y4))
					return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	static class RandomNum extends Random {
		private final BaseCanvas canvas;

		public RandomNum(BaseCanvas canvas) {
			super();
			this.canvas = canvas;
		}

		/**
		 * Draws 7-bit values (0..127) and redraws until one falls inside the inclusive bounds.
		 */
		public int next(int lowerLimit, int upperLimit) {
			int number = super.next(7);
			while (number < lowerLimit || number > upperLimit) {
				number = super.next(7);
			}
			return number;
		}
	}
	
}
