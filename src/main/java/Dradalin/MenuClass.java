/*
 * Builds and runs the game's start menu and in-game menu. init fills the label array and creates a
 * ListMenu. paint hands drawing to that list. Key and pointer input move the list's focus, and on
 * select the code changes the BaseCanvas state, opens a data form with a title and message, starts
 * or resumes a game, or toggles sound. The state field decides which layout init builds, so set it
 * before calling init. Pointer release calls keyReleased with the select key, so touch and keys
 * share one selection path.
 */
package Dradalin;

import javax.microedition.lcdui.Graphics;

class MenuClass 
{
	BaseCanvas m_pBase;
	ListMenu m_pList;
	/**
	 * The sound toggle sits at index 3 in the start menu and index 4 in the in-game menu, and
	 * keyReleased rewrites that entry when sound is toggled.
	 */
	String []menuString;
	int menuItems ;
	/**
	 * Set to MENU_STATE at construction; any other value makes init build the five-item in-game
	 * list.
	 */
	int state ;
	/**
	 * True from a pointer press or drag on an item until pointerReleased clears it.
	 */
	boolean pressed = false;

	public MenuClass(BaseCanvas base) {
		m_pBase = base;
		state = Constants.MENU_STATE;
	}
	
	public void loadImage()
	{
	}
	
	public void unloadImage()
	{
		System.gc();
	}
	
	/**
	 * Each call rebuilds the labels and replaces m_pList with a new ListMenu sized to menuItems.
	 * The sound label names the action, not the current setting: with bSound true it reads "Sound
	 * Off".
	 */
	public void init()
	{
		// MENU_STATE is the start menu, any other state the in-game menu
		if(state == Constants.MENU_STATE)
		{
			menuItems = 4;
			menuString = new String[menuItems];
			menuString[0] = "Play";
			menuString[1] = "Help";
			menuString[2] = "About";
			if(m_pBase.midlet.bSound)
				menuString[3] = "Sound Off";
			else
				menuString[3] = "Sound On";
		}
		else
		{
			menuItems = 5;
			menuString = new String[menuItems];
			menuString[0] = "Continue";
			menuString[1] = "Play";
			menuString[2] = "Help";
			menuString[3] = "About";
			if(m_pBase.midlet.bSound)
				menuString[4] = "Sound Off";
			else
				menuString[4] = "Sound On";
		}

		m_pList = new ListMenu(m_pBase, menuItems);
	}

	public void paint(Graphics g)
	{
		m_pList.paint(g);
	}
	
	/**
	 * The list sees the key before the switch, so navigation keys update the focus that getFocusId
	 * reads on select.
	 */
	public void keyReleased(int value)
	{
		//handle menu keys
		m_pList.keyReleased(value);

		switch(value)
		{
			// Goes to the exit confirmation in both menus, whatever item has focus.
			case Constants.KEY_RIGHT_SOFT: // right soft key: exit
			{
				m_pBase.mState = Constants.STATE_EXIT;
				m_pBase.m_pDataForm.loadImage();
				m_pBase.m_pDataForm.setTitle("Exit App");
				m_pBase.m_pDataForm.setMessage(Constants.data[1]);
			}break;
	
			case Constants.KEY_LEFT_SOFT: // left soft key
			case Constants.KEY_SELECT: // fire
			{
				if(state == Constants.MENU_STATE)
				{
					// The focus id is the item's position in menuString, so these case numbers
					// must follow the label order set in init.
					switch(m_pList.getFocusId())
					{
						case 0: // Play
						{
							m_pBase.nullImage();
							m_pBase.mState = Constants.STATE_NEW_GAME;
							m_pBase.m_pGame.init();
						}
						break;
							
						case 1: // Help
						{
							m_pBase.mState = Constants.STATE_HELP;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("HELP");
							// The help text depends on the input type: data[3] for key devices,
							// data[4] for touch devices.
							if(!m_pBase.isTouchDevice )
								m_pBase.m_pDataForm.setMessage(Constants.data[3]);
							else
								m_pBase.m_pDataForm.setMessage(Constants.data[4]);
						}break;
						
						case 2: // About	
						{
							m_pBase.mState = Constants.STATE_ABOUT_US;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("About Us");
							m_pBase.m_pDataForm.setMessage(Constants.data[2]);
						}break;
						
						// Flag and label change together. On enabling, bSound is set before
						// sound_play(2) runs. On disabling, sound_stop runs before the flag is
						// cleared.
						case 3: // Sound
						{
							//turn sound on/off
							if(!m_pBase.midlet.bSound)
							{
								menuString[3] = "Sound Off";
								m_pBase.midlet.bSound = true;
								m_pBase.midlet.sound_play(2);
							}
							else
							{
								menuString[3] = "Sound On";
								m_pBase.midlet.sound_stop();
								m_pBase.midlet.bSound = false;
							}	
						}break;
						
						case 4: 	// Exit
						{
							m_pBase.mState = Constants.STATE_EXIT;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("Exit App");
							m_pBase.m_pDataForm.setMessage(Constants.data[1]);
						}break;
					}//end switch
				}//start menu
				else//in-game menu
				{
					switch(m_pList.getFocusId())
					{
						// Only sets gamestate and mState, without calling init, so the current
						// game carries on. "Play" below calls m_pGame.init to start over.
						case 0: //Continue
						{
							m_pBase.nullImage();
							m_pBase.m_pGame.gamestate = NewClass.gameplay;
							m_pBase.mState = Constants.STATE_NEW_GAME;
						}
						break;
						
						case 1:	// new Game
						{
							m_pBase.nullImage();
							m_pBase.mState = Constants.STATE_NEW_GAME;
							m_pBase.m_pGame.init();
						}
						break;
							
						case 2: //help
						{
							m_pBase.mState = Constants.STATE_HELP;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("HELP");
							if(!m_pBase.isTouchDevice )
								m_pBase.m_pDataForm.setMessage(Constants.data[3]);
							else
								m_pBase.m_pDataForm.setMessage(Constants.data[4]);
						}break;
						
						case 3:	//about
						{
							m_pBase.mState = Constants.STATE_ABOUT_US;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("About Us");
							m_pBase.m_pDataForm.setMessage(Constants.data[2]);
						}break;
						
						case 4: //sound
						{
							if(!m_pBase.midlet.bSound)
							{
								menuString[4] = "Sound Off";
								m_pBase.midlet.bSound = true;
								m_pBase.midlet.sound_play(2);
							}
							else
							{
								menuString[4] = "Sound On";
								m_pBase.midlet.sound_stop();
				    			m_pBase.midlet.bSound = false;
							}															
						}break;
						
						case 5: // Exit
						{
							m_pBase.mState = Constants.STATE_EXIT;
							m_pBase.m_pDataForm.loadImage();
							m_pBase.m_pDataForm.setTitle("Exit App");
							m_pBase.m_pDataForm.setMessage(Constants.data[1]);
						}break;
					}//end switch	
				}//end else in-game menu
			}break;
		}//end switch(value)	
	}
	
	/**
	 * ListMenu.pointerPressed hit-tests the point and returns an item index, or -1 on a miss. A
	 * press only moves focus; selection waits for release.
	 */
	public void pointerPressed(int x, int y)
	{
		int i = m_pList.pointerPressed(x,y);
		if(i != -1)
		{	
			pressed = true;
			m_pList.setFocusId(i);
		}	
	}
	
	/**
	 * Raises pointDragged on the base only when the finger moves onto a different item.
	 * pointerReleased reads that flag to skip selecting.
	 */
	public void pointerDragged(int x, int y)
	{
		int i = m_pList.pointerPressed(x,y);
		if(i != -1)
		{			
			if( i != m_pList.getFocusId())
			{
				m_pBase.pointDragged = true;
				pressed = true;
				m_pList.setFocusId(i);
			}
		}	
	}
	
	/**
	 * Selects the item under the finger by feeding KEY_SELECT into keyReleased, unless
	 * pointDragged is set.
	 */
	public void pointerReleased(int x, int y)
	{
		pressed = false;
		int i = m_pList.pointerPressed(x,y);
		if(i != -1 && m_pBase.pointDragged == false)
		{	
			m_pList.setFocusId(i);
			keyReleased(Constants.KEY_SELECT);
		}	
	}

	public void run()
	{
		m_pBase.midlet.sound_play(2);
	}
}
