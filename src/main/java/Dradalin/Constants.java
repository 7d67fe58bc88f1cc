/*
 * Holds the game's shared integer and text constants in one class: screen states, key codes,
 * movement directions, character pose codes, entity type ids, the level count, and the dialog and
 * help texts. Each group has its own numbering, so values repeat across groups. A value only has
 * meaning when it is compared with members of its own group.
 */
package Dradalin;

/**
 * This class contains the game constants
 */
public class Constants {
	
	/**
	 * STATE_ values run without gaps from 0 to 14, one distinct int per screen or phase.
	 */
	public static final int STATE_LOGO = 0;

	public static final int STATE_SOUND_ONOFF = 1;
	
	public static final int STATE_SPLASH = 2;

	public static final int STATE_MENU = 3;
	
	public static final int STATE_EXIT = 4;
	
	public static final int STATE_HELP = 5;

	public static final int STATE_ABOUT_US = 6;
	
	public static final int STATE_GAME = 7;

	public static final int STATE_LEVEL = 8;

	public static final int STATE_GAME_OVER = 9;

	public static final int STATE_LEVELCOMP = 10;

	public static final int STATE_UPDATE = 11;

	public static final int STATE_DISPLAY = 12;
	
	public static final int STATE_DEAD = 13;
	
	public static final int STATE_NEW_GAME = 14;
	
	/**
	 * KEY_ values run from -1 to -7. KEY_UP through KEY_RIGHT share their values with MOVE_UP
	 * through MOVE_RIGHT, so a direction key's code equals the matching move code.
	 */
	public static final int KEY_UP = -1;
	
	public static final int KEY_DOWN = -2;
	
	public static final int KEY_LEFT = -3;
	
	public static final int KEY_RIGHT = -4;
	
	public static final int KEY_SELECT = -5;
	
	public static final int KEY_LEFT_SOFT = -6;
	
	public static final int KEY_RIGHT_SOFT = -7;
	
	/**
	 * MOVE_ values run from -1 to -10. Besides the four plain directions, they include end, stand
	 * and other variants of the left, right and down moves.
	 */
	public static final int MOVE_UP = -1;
	
	public static final int MOVE_DOWN = -2;
	
	public static final int MOVE_LEFT = -3;
	
	public static final int MOVE_RIGHT = -4;
	
	public static final int MOVE_LEFT_END = -5;
	
	public static final int MOVE_RIGHT_END = -6;
	
	public static final int MOVE_DOWN_END = -7;

	public static final int MOVE_DOWN_HACK = -8;

	public static final int MOVE_LEFT_STAND = -9;
	
	public static final int MOVE_RIGHT_STAND = -10;
	
	/**
	 * MAN_ pose codes are not contiguous and leave gaps such as 2, 3 and 12 to 15, so they cannot
	 * be assumed to index a dense array.
	 */
	public static final int MAN_STAND_FORWARD = 0;

	public static final int MAN_STAND_BACKWARD = 1;

	public static final int MAN_FORWARD_FALL = 4;

	public static final int MAN_BACKWARD_FALL = 5;
	
	public static final int MAN_FORWARD_RUN = 6;
	
	public static final int MAN_BACKWARD_RUN = 7;
	
	public static final int MAN_FORWARD_JUMP_UP = 8;

	public static final int MAN_FORWARD_JUMP_DOWN = 9;

	public static final int MAN_BACKWARD_JUMP_UP = 10;

	public static final int MAN_BACKWARD_JUMP_DOWN = 11;
	
	public static final int MAN_DEAD = 16;

	public static final int MAN_FORWARD_PUNCH = 17;
	
	public static final int MAN_BACKWARD_PUNCH = 18;

	public static final int MAN_FORWARD_CICK = 19;
	
	public static final int MAN_BACKWARD_CICK1 = 200;

	public static final int MAN_FORWARD_SHOOT = 21;
	
	public static final int MAN_BACKWARD_SHOOT = 22;

	public static final int MAN_FORWARD_SHOOT_STAND = 23;

	public static final int MAN_BACKWARD_SHOOT_STAND = 24;
	
	/**
	 * MENU_STATE and CONTINUE_STATE take 25 and 26 from the pose numbering rather than the STATE_
	 * range. They therefore equal no STATE_ value and none of the pose codes around them.
	 */
	public static final int MENU_STATE = 25;
	
	public static final int CONTINUE_STATE = 26;
		
	public static final int MAN_BACK_KNIFRUN = 27;
	
	public static final int MAN_FOR_KNIFRUN = 28;
	
	public static final int MAN_BACK_KNIFPUNCH = 29;
	
	public static final int MAN_FOR_KNIFPUNCH = 30;
	
	public static final int MAN_DEAD_FORWARD = 31;
	
	public static final int MAN_DEAD_BACKWARD = 32;
	
	/**
	 * Entity type ids start at 100, above every STATE_ value, every MOVE_ value and the pose codes
	 * up to 32, so they stay apart from those codes.
	 */
	public static final int Hero  =  100;
	
	public static final int Villan1  =  101;

	public static final int Villan2  =  102;

	public static final int Hurdl1  =  103;
	
	public static final int Hurdl2  =  104;

	public static final int Hurdl3  =  105;

	public static final int Hurdl4  =  106;
	
	public static final int Hurdl5  =  107;
	
	public static final int NO_OF_LEVEL =10;
	
	/**
	 * Entries are read by position: 0 is the sound prompt, 1 the exit confirmation, 2 the about
	 * text, 3 the help for key controls and 4 the help for touch controls. Inserting an entry
	 * shifts every later index. Breaks inside the texts are written as \r, and a blank line
	 * between paragraphs as \r\r.
	 */
	public static final String data[] ={

	/* 				For sound onoff 				*/		
			"Do You want to\r" +
			"Enable Sound?",			
	
	/**				For Exit 						*/			
			"Do you really want\r" +
			"to exit?",
			
	/**				For About Us 						*/		
			"Developed By:\r" +
			"Sample Games Ltd\r" +
			"Application Name:\r" +
	            "Masked Battle\r"+
			"Version No.: 1.0",
			
			
		/**				For Help 						*/	
			  "Masked Battle is an adventurous Fight game . There are many Stopper on the Road . " +
			  "Hero can fight through Punch /kick/knife  to  Enemy .if you have knife so you can punch with knife. \r\r" +
			  
			  "Key Controls:\r\r" +
			  "Press Long Key Left or Num Key 4 to Run in Backward Direction.\r\r" +
			  "Press Long Key Right or Num Key 6 to Run in Forward Direction.\r\r" +
			  "Press Long Key Up or Num Key 2 to Run Up.\r\r" +
			  "Press Long Key Down or Num Key 8 to Run Down.\r\r" +
			  "Press Key 9 to forward kick.\r\r"+
			  "Press Key 3 to forward Punch .\r\r"+			 
			  "Press Key 1 to backward Punch .\r\r"+			  
			  "Press Key 7 to backward kick .\r\r"+
			  "Press Key 5 to punch with knife. ",
			  
              "Masked Battle is an adventurous Fight game . " +
			  "There are many Stopper on the Road . " +
			  "Hero can fight through Punch /kick/knife to " +
			  "Enemy .if you have knife so you can punch " +
			  "with knife. \r\rControls:\r\r" +
			  "Tap on screen and then slide in right direction " +
			  "to Run in Forward Direction.\r\r" +
			  "Tap on screen and then slide in left direction " +
			  "to Run in Backward Direction.\r\r" +
			  "Tap on screen and then slide in Upward direction " +
			  "to Jump Up.\r\r" +
			  "Tap on screen and then slide in Down direction " +
			  "to Jump Down.\r\r"+
			  "Jump Up and then slide in left direction to Jump in " +
			  "Backward Direction.\r\r" +
			  "Jump Up and then slide in right direction to Jump " +
			  "in Forward Direction.\r\r"
			  
			  
};
	

}
