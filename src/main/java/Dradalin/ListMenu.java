/*
 * Draws a vertical list of button images labelled from m_pBase.m_pMenuClass.menuString and keeps a
 * focused index that up and down keys move with wrap-around. UpdateListMenu recomputes the visible
 * window [startFocusId, endFocusId) after each focus change, and paint draws just those rows, 40
 * pixels apart. pointerPressed turns a touch into a row offset within that window.
 */
package Dradalin;

import javax.microedition.lcdui.Graphics;

public class ListMenu  {
	BaseCanvas m_pBase;

	private int startX;
	private int startY;
	private int menuWid;
	private int menuBtnHgt;
	private int menuHgt;
	private int listFocusId;
	private int	startFocusId;
	private int endFocusId;
	private int MAX_MENU_NUM;
	private int MAX_ID;


	private int i;
	private int scrollX;
	private int scrollY;
	private int	scrollW;
	private int scrollH;

	private int Anchor;

	/**
	 * init reads m_pBase.btnSelect, so that image must exist before a ListMenu is built.
	 */
	public ListMenu(BaseCanvas Base,int noOfItems){
		
		m_pBase = Base;
		MAX_ID = noOfItems;
		init();
	}

	public void init() {
		startX = m_pBase.width / 2;
		startY = 110 +m_pBase.DIFF_Y/2;

		menuHgt = 40;
		scrollW = 10;
		MAX_MENU_NUM = MAX_ID;

		menuWid = m_pBase.btnSelect.getWidth();
		menuBtnHgt = m_pBase.btnSelect.getHeight();
		Anchor = Graphics.HCENTER | Graphics.TOP;
		i = 0;
		listFocusId = 0;
			if (MAX_ID < MAX_MENU_NUM)
				MAX_MENU_NUM = MAX_ID;

		// The scroll bar goes a quarter of the screen width in from the right, e.g. 180 on a
		// 240-wide screen.
		scrollX = m_pBase.width - startX/2;
		scrollY = startY;
		scrollH = (MAX_MENU_NUM - 1) * menuHgt + menuBtnHgt;
		// Rounds the track down to a multiple of the item count: 6 items with 30-pixel buttons
		// give 5*40+30 = 230, then 228, a 38-pixel thumb each.
		scrollH = (scrollH/MAX_ID) *MAX_ID;
		UpdateListMenu();
	}
	void UpdateListMenu() {
		// When fewer rows than items are shown, focus on the first or last item pins the window to
		// that end, stepping just past either edge slides it by one, and other moves keep it
		// inside the list.
		if (MAX_MENU_NUM != MAX_ID) {
			if (listFocusId == 0) {
				startFocusId = 0;
				endFocusId = MAX_MENU_NUM;
			}
			else if (listFocusId == MAX_ID-1) {
				startFocusId = MAX_ID - MAX_MENU_NUM;
				endFocusId = MAX_ID;
			}
			else if (listFocusId == endFocusId) {
				endFocusId = listFocusId + 1;
				startFocusId = endFocusId - MAX_MENU_NUM;
			}
			else if (listFocusId == startFocusId - 1) {
				startFocusId = listFocusId;
				endFocusId = startFocusId + MAX_MENU_NUM;
			}
			else {
				if (endFocusId >= MAX_ID) {
					endFocusId = MAX_ID;
					startFocusId = endFocusId - MAX_MENU_NUM;
				}
				else
					endFocusId = startFocusId + MAX_MENU_NUM;
			}
		}
		else {
			startFocusId = 0;
			endFocusId = MAX_MENU_NUM;
		}
	}

	public void paint(Graphics g){
		for ( i = startFocusId; i < endFocusId; i++){
			if(i == listFocusId){
				// Without touch the focused row always uses btnSelect; on touch devices only while
				// the menu class reports pressed.
				if(!m_pBase.isTouchDevice)
					g.drawImage(m_pBase.btnSelect, startX, startY + (i-startFocusId) * menuHgt , Anchor);
				else{
					if(m_pBase.m_pMenuClass.pressed)
						g.drawImage(m_pBase.btnSelect, startX, startY + (i-startFocusId) * menuHgt , Anchor);
					else
						g.drawImage(m_pBase.btnUnSelect, startX, startY + (i-startFocusId) * menuHgt , Anchor);
				}
			}
			else
				g.drawImage(m_pBase.btnUnSelect, startX, startY + (i-startFocusId) * menuHgt , Anchor);
			// the label is drawn several times over itself
			SFont.drawString(g, m_pBase.m_pMenuClass.menuString[i], startX, startY
						+ (menuBtnHgt - SFont.CFONT_HEIGHT) / 2 + (i-startFocusId) * menuHgt, Anchor, SFont.CFONT_HEIGHT,6);
			SFont.drawString(g, m_pBase.m_pMenuClass.menuString[i], startX, startY
						+ (menuBtnHgt - SFont.CFONT_HEIGHT) / 2 + (i-startFocusId) * menuHgt, Anchor, SFont.CFONT_HEIGHT,6);
			SFont.drawString(g, m_pBase.m_pMenuClass.menuString[i], startX, startY
						+ (menuBtnHgt - SFont.CFONT_HEIGHT) / 2 + (i-startFocusId) * menuHgt, Anchor, SFont.CFONT_HEIGHT,6);
			SFont.drawString(g, m_pBase.m_pMenuClass.menuString[i], startX, startY
						+ (menuBtnHgt - SFont.CFONT_HEIGHT) / 2 + (i-startFocusId) * menuHgt, Anchor, SFont.CFONT_HEIGHT,6);
		}
		
		if (MAX_ID > MAX_MENU_NUM)
			drawScrollBar(g);
	}
	public void drawScrollBar(Graphics g) {	
		g.setColor(0, 0, 0);
		g.fillRect(scrollX, scrollY, scrollW, scrollH);
		g.setColor(255, 255, 255);
			g.drawRect(scrollX, scrollY, scrollW, scrollH);
		g.fillRect(scrollX, scrollY + (scrollH/MAX_ID) * listFocusId, scrollW, scrollH/MAX_ID);
	}

	/**
	 * Both directions wrap: down from the last item goes to 0, up from 0 goes to the last.
	 */
	public void keyReleased(int keyCode){
		switch(keyCode){
			case Constants.KEY_DOWN:
				if(listFocusId == MAX_ID -1){
					listFocusId=0;
				}
				else
					listFocusId++;

				UpdateListMenu();
			break;
			case Constants.KEY_UP:
				if(listFocusId == 0){
					listFocusId=MAX_ID -1;
				}
				else
					listFocusId--;

				UpdateListMenu();
			break;
		}	
	}
	/**
	 * Returns a row offset from startFocusId, not an item index, or -1 outside the buttons: with
	 * startY 110, y = 150 gives |110 - 8 - 150| / 40 = 1.
	 */
	public int pointerPressed(int x, int y) {
		int ptr_cnt = -1;
		if (x < startX - menuWid/2 || x > startX + menuWid/2)				//if touch out of list region !!
			return ptr_cnt;
		if (y >= startY && y < startY + (endFocusId - startFocusId) * menuHgt - menuHgt / 5) {
			ptr_cnt = Math.abs(startY - menuHgt / 5 - y) / menuHgt;
		}
		return ptr_cnt;
	}
	public void run(){}

	public int getFocusId(){
		return listFocusId;
	}
	/**
	 * Ids at or beyond MAX_MENU_NUM are ignored, and the window is not recomputed here.
	 */
	public void setFocusId(int id){
		if(id < MAX_MENU_NUM){
			listFocusId = id;
		}
	}

}//end of class
