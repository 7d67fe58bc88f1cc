/*
 * Shows a titled text panel over an optional board image, wrapping a message into lines and
 * scrolling through them by keys or touch drags. setMessage breaks text into lineStr, growing the
 * array through checkLength, sets lineCount and endLine and resets startLine to 0. paint then
 * draws lines from startLine until the area is full and records lineEnd, which keyReleased and
 * drawScrollBar read to decide whether scrolling down is possible. Layout of title and text
 * depends on the shared m_pBase.mState, which the soft keys change; they also switch sound on or
 * off or end the app.
 */
package Dradalin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DataForm {
	int 		dispHeight;
	int 		dispWidth;
	int 		stringHeight;
	int			dispStartX, dispStartY;
	int 		titleY;
	int			scrollX, scrollWid, scrollHgt;
	int			lineCount, startLine, endLine, lineEnd;
	int 		curIndex;
	int 		tmp_y;
	int			boardY;
	
	int 		pressY;
	int 		moveY;

	String[] 	lineStr= new String[]{null,null,null,null,null};
	String 		defaultStr = "Welcome";
	String 		title = " ";
	
	BaseCanvas m_pBase;	
	Image 		board;
    public DataForm(BaseCanvas Base){
		m_pBase = Base;

		init();
    }

	public  void init(){
		dispWidth = 145;
		dispHeight = 130;
		dispStartX = 33;
		// Half of m_pBase.DIFF_Y is added here and to boardY, so the text area and the board image
		// shift down together.
		dispStartY = 147 - 5 + m_pBase.DIFF_Y/2;
		// The title sits two font heights above the first text line.
		titleY = dispStartY - 2 * SFont.CFONT_HEIGHT;

		stringHeight = 19;
		scrollWid = 6;
		// The scroll bar starts two bar widths from the right edge, e.g. width 240 gives scrollX
		// 228.
		scrollX = m_pBase.width - scrollWid*2;
		
		boardY = 70 + m_pBase.DIFF_Y/2;
	}	

	/**
	 * The image is created only once; a failure leaves board null, and paint then skips it.
	 */
	public void loadImage() {
		try {
			if (board == null) {
				board = Image.createImage("/board.png");
			}
		} catch (Exception e) { }
	}
	/**
	 * After this call, loadImage must run again before the board reappears.
	 */
	public void UnloadImage() {
		board = null;
		System.gc();
	}
    public void setTitle(String str) {
		title = str;
	}
	public void paint(Graphics g) {
		try {
			if(board != null) {
				g.drawImage(board, m_pBase.width / 2, boardY + 20, Graphics.HCENTER | Graphics.TOP);
			}

			// Sound and exit prompts put the title two font heights above screen middle; every
			// other state uses titleY.
			switch(m_pBase.mState) {
				case Constants.STATE_SOUND_ONOFF:
				case Constants.STATE_EXIT:
					SFont.drawString(g, title, m_pBase.width / 2, m_pBase.height / 2 - SFont.CFONT_HEIGHT * 2, Graphics.HCENTER | Graphics.TOP, SFont.CFONT_HEIGHT, 3);
				break;
				default :
					SFont.drawString(g, title, m_pBase.width / 2, titleY, Graphics.HCENTER  | Graphics.TOP, SFont.CFONT_HEIGHT, 3);
				break;
			}
			int x = dispStartX;
			int y = dispStartY;
			int anchor = Graphics.LEFT | Graphics.TOP;
			// Text defaults to left-aligned at dispStartX; the sound and exit prompts centre it
			// just below screen middle, and about-us centres it horizontally but keeps dispStartY.
			switch(m_pBase.mState) {
				case Constants.STATE_SOUND_ONOFF:
				case Constants.STATE_EXIT:
					x = m_pBase.width / 2;
					y = m_pBase.height / 2 + SFont.CFONT_HEIGHT;
					anchor = Graphics.TOP | Graphics.HCENTER;
				break;
				case Constants.STATE_ABOUT_US:
					x = m_pBase.width / 2;
					anchor = Graphics.TOP | Graphics.HCENTER;
				break;
			}
			// Before any setMessage, lineCount is 0 and defaultStr is drawn instead, with anchor
			// 20, which is Graphics.TOP | Graphics.LEFT.
			if(lineCount == 0){
				SFont.drawString(g, defaultStr, dispStartX, y, 20, SFont.CFONT_HEIGHT, 5);
			}
			else{
				int i = startLine ;
				for(i = startLine ; i < lineCount; i++){
					// A line whose bottom would reach the bottom of the area is not drawn: with
					// stringHeight 19 and dispHeight 130, offsets 0 to 95 draw six lines, and 114
					// + 19 = 133 stops the loop.
					if(y+stringHeight >= dispHeight+dispStartY)
						break;
					SFont.drawString(g, lineStr[i], x, y, anchor, SFont.CFONT_HEIGHT, 3);

					y+=stringHeight;
				}
				// lineEnd is one past the last line drawn; keyReleased compares it with endLine to
				// allow scrolling down.
				lineEnd =i;
				drawScrollBar(g);
			}
			tmp_y = y;
		} catch (Exception e) {
		}

	}
	public void drawScrollBar(Graphics g){
		// lineEnd - startLine is the number of lines visible in this frame; the bar appears only
		// when the message has more.
		if (endLine > lineEnd - startLine) {
			scrollHgt = (lineEnd - startLine - 1) * stringHeight + SFont.CFONT_HEIGHT;
			// Rounds the track down to a multiple of the scroll positions, so every thumb step is
			// a whole number of pixels: a track of 110 with 4 positions becomes 108, giving a
			// thumb of 27.
			scrollHgt = scrollHgt / (endLine - (lineEnd - startLine)+1) * (endLine - (lineEnd-startLine) + 1);
			g.setColor(2,2,2);
			g.fillRect(scrollX, dispStartY, scrollWid, scrollHgt);

			g.setColor(255,255,255);
			// The thumb is one position tall and moves down by that height for each line scrolled
			// past.
			g.fillRect(scrollX, dispStartY +  (scrollHgt / (endLine - (lineEnd - startLine)+1)) * startLine, scrollWid, scrollHgt / (endLine - (lineEnd-startLine) + 1));

		}
	}
    /**
     * The width limit is 178 pixels (dispWidth + dispStartX), compared against the width of the
     * line being built.
     */
    public void setMessage(String msg){
        int counter = 0;
		int tempWidth = 0;
		int curWidth = 0;
        int stdWidth = dispWidth+dispStartX;

		startLine = 0;
		lineCount= 0;
		lineStr[lineCount] = "";
		// The added trailing space makes the last word go through the space branch, so nothing is
		// left pending after the loop.
		msg+=" ";
		char[] strData = msg.toCharArray();
		boolean space = false;

		for(int i = 0; i < strData.length; i++) {
			// tempWidth is the width of the word in progress; curWidth is the width already placed
			// on the current line.
			tempWidth+=SFont.charWidth(strData[i],SFont.CFONT_HEIGHT);		
			// A line break ends the current line, and counter = i + 1 keeps the break character
			// out of the text.
			if(strData[i] == '\r' || strData[i] == '\n') {
				lineStr[lineCount] += new String(strData, counter, i-counter);
				lineCount++;
                checkLength(lineCount);
				lineStr[lineCount] = "";
				curWidth = 0;
				tempWidth = 0;
				counter = i+1; 
			}
			else{
				// A space commits the pending word plus a space to the line and marks that the
				// line has a break point.
				if(strData[i] == ' ') {
						lineStr[lineCount] += new String(strData, counter, i-counter)+" ";
						tempWidth = 0;
						curWidth = SFont.stringWidth(lineStr[lineCount],SFont.CFONT_HEIGHT);
						counter = i+1;
						space = true;
				}
				else {
					// On overflow, a line that already holds a word leaves it there and moves the
					// pending word to a new line; a single word wider than the line is cut and
					// continued on a fresh empty line.
					if(tempWidth+curWidth > stdWidth) {
						if(space) {
							lineCount++;
                            checkLength(lineCount);
							lineStr[lineCount] = new String(strData, counter, i-counter);
							space = false;
						}
						else{
							lineStr[lineCount] += new String(strData, counter, i-counter);
							lineCount++;
                            checkLength(lineCount);
							lineStr[lineCount] = "";
						}
						// Character i is not yet placed, so it starts the new pending run and
						// counter points back at it.
						tempWidth = SFont.charWidth(strData[i],SFont.CFONT_HEIGHT);
						curWidth = SFont.stringWidth(lineStr[lineCount],SFont.CFONT_HEIGHT);
						counter = i;
					}
				}
			}
		}
		// Counts the last line, so lineCount becomes the number of lines; endLine keeps that total
		// for scrolling.
		lineCount ++;
        checkLength(lineCount);
		endLine = lineCount;
    }
	/**
	 * Same wrapping with the caller's width; the returned array is the lineStr field itself, which
	 * a later checkLength may replace and setMessage overwrites.
	 */
	public String[] setMessage(String msg, int wd){
		int counter = 0;
		int tempWidth = 0;
		int curWidth = 0;
		int stdWidth = wd+dispStartX;

		startLine = 0;
		lineCount= 0;
		lineStr[lineCount] = "";
		msg+=" ";
		char[] strData = msg.toCharArray();
		boolean space = false;

		for(int i = 0; i < strData.length; i++) {
			tempWidth+=SFont.charWidth(strData[i],SFont.CFONT_HEIGHT);		
			if(strData[i] == '\r' || strData[i] == '\n') {
				lineStr[lineCount] += new String(strData, counter, i-counter);
				lineCount++;
				checkLength(lineCount);
				lineStr[lineCount] = "";
				curWidth = 0;
				tempWidth = 0;
				counter = i+1;     
			}
			else{
				if(strData[i] == ' ') {
					lineStr[lineCount] += new String(strData, counter, i-counter)+" ";
					tempWidth = 0;
					curWidth = SFont.stringWidth(lineStr[lineCount],SFont.CFONT_HEIGHT);
					counter = i+1;
					space = true;
				}
				else {
					if(tempWidth+curWidth > stdWidth) {
						if(space) {
							lineCount++;
                            checkLength(lineCount);
							lineStr[lineCount] = new String(strData, counter, i-counter);
							space = false;
						}
						else{
							lineStr[lineCount] += new String(strData, counter, i-counter);
							lineCount++;
                            checkLength(lineCount);
							lineStr[lineCount] = "";
						}
						tempWidth = SFont.charWidth(strData[i],SFont.CFONT_HEIGHT);
						curWidth = SFont.stringWidth(lineStr[lineCount],SFont.CFONT_HEIGHT);
						counter = i;
					}
				}
			}
		}
		lineCount ++;
		checkLength(lineCount);
		endLine = lineCount;

		return lineStr;
	}
    public void checkLength(int lineCount){
        // Called after each lineCount++, so lineStr[lineCount] is in range before it is written;
        // the array grows five slots at a time from its starting five.
        if(lineCount == lineStr.length) {
            String temp[] = new String[lineStr.length+5];
            System.arraycopy(lineStr,0,temp,0,lineStr.length);
            lineStr = null;
            lineStr = temp;
            System.gc();
        }
    }
	public void keyReleased(int keyCode){
		System.out.println("Dataform keyPressed  "+keyCode );
         switch(keyCode){
			case Constants.KEY_RIGHT_SOFT:
                  switch(m_pBase.mState) {
                      case Constants.STATE_SOUND_ONOFF:
                        m_pBase.midlet.bSound = false;
                        m_pBase.mState =  Constants.STATE_SPLASH;  
                      break;
                      
                      default:
					  	m_pBase.mState = Constants.STATE_MENU;
						UnloadImage();

                      break;
                  }
            break;
            case Constants.KEY_LEFT_SOFT:
            case Constants.KEY_SELECT:
				switch(m_pBase.mState) {
					case Constants.STATE_SOUND_ONOFF:
						m_pBase.midlet.bSound = true;
						m_pBase.mState =  Constants.STATE_SPLASH;
					break;
					case Constants.STATE_EXIT:
						m_pBase.midlet.destroyApp(true);
					break;
				}
            break;
			case Constants.KEY_DOWN:
				// lineEnd comes from the last paint, so each press scrolls one line only while the
				// previous frame left lines undrawn.
				if(endLine > lineEnd){
					startLine++;
				}
			break;
			case Constants.KEY_UP:
				if(startLine > 0){
					startLine--;
				}
			break;

        }
    }
    /**
     * Returns the index of the first space in msg, or -1 when there is none.
     */
    int getIndex(String msg) {
        for(int i = 0; i < msg.length(); i++) {
            if(msg.charAt(i) == ' ')
                return i;
        }
        return -1;
    }
    
	public void pointerPressed(int x, int y){
		// Touches above the title area or within two font heights of the screen bottom are
		// ignored.
		if (y < dispStartY - 2*SFont.CFONT_HEIGHT || y > m_pBase.height - 2*SFont.CFONT_HEIGHT)				//if touch out of list area !!
			return;
		pressY = y;
	}
	public void pointerDragged(int x, int y){
		int dragRange;
		if (y < dispStartY - 2*SFont.CFONT_HEIGHT || y > m_pBase.height - 2*SFont.CFONT_HEIGHT)				//if touch out of list area !!
			return;
		moveY = y;
		dragRange = Math.abs(moveY - pressY);
		// Each move of more than one font height scrolls one line and re-anchors pressY; dragging
		// downward sends KEY_UP, showing earlier lines.
		if ( dragRange > SFont.CFONT_HEIGHT) {
			if ( moveY > pressY){
				pressY = moveY;
				m_pBase.pointDragged = true;
				keyReleased(Constants.KEY_UP);
			}
			else if(moveY < pressY){
				pressY = moveY;
				m_pBase.pointDragged = true;
				keyReleased(Constants.KEY_DOWN);
			}
		}	
	}
	public void pointerReleased(int x, int y){		
	}
	public void run() {
		// Exit, help and about screens request track 2; sound_play starts it only when nothing is
		// marked as playing.
		switch(m_pBase.mState) {
			case Constants.STATE_EXIT:
			case Constants.STATE_HELP:
			case Constants.STATE_ABOUT_US:
			m_pBase.midlet.sound_play(2);
			break;
		}
	}	
}
