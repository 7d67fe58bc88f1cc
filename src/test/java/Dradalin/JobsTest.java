/*
 * Drives the game through its host as a player would, one test for each job. Each test starts a
 * fresh MIDlet through start or startToMenu, then sends keys and taps through press, hold and tap,
 * which run the canvas handlers on the event thread. An assertion straight after press or tap can
 * rely on the handler having finished, because on blocks until the queued call has run. Anything
 * that depends on the game loop is polled with waitFor instead. The tap coordinates assume the
 * 240x320 screen that HostTest asks for.
 */
package Dradalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test a job, each on a new start of the MIDlet in its host
 */
public class JobsTest extends HostTest {
	
	/**
	 * Reads mState on the event thread, so the value includes every handler already queued before
	 * it.
	 */
	int state() throws Exception {
		return on(() -> canvas.mState);
	}
	
	@Test
	public void startShowsTheLogoThenTheSoundPrompt() throws Exception {
		start();
		// This read has to come before any wait, because the canvas soon leaves the logo for the
		// sound prompt.
		assertEquals(Constants.STATE_LOGO, state());
		assertNotNull(canvas.m_pSplash.logoImage);
		waitFor("the sound prompt", () -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		assertEquals("Enable Sound", canvas.m_pDataForm.title);
		assertEquals("Do You want to", canvas.m_pDataForm.lineStr[0]);
		assertEquals("Enable Sound?", canvas.m_pDataForm.lineStr[1].trim());
	}
	
	@Test
	public void soundPromptYesTurnsSoundOnAndNoLeavesItOff() throws Exception {
		// FIRE answers yes and RIGHT_SOFT answers no. The fourth menu item names the opposite of
		// the current setting, so it reads "Sound Off" while sound is on.
		startToMenu(FIRE);
		assertTrue(midlet.bSound);
		assertArrayEquals(new String[] {"Play", "Help", "About", "Sound Off"}, canvas.m_pMenuClass.menuString);
		waitFor("the menu tune", () -> midlet.soundPlaying);
		
		// The second run restarts the MIDlet; start waits for a MIDlet other than the previous
		// one, so it cannot pick up the first run's objects.
		startToMenu(RIGHT_SOFT);
		assertFalse(midlet.bSound);
		assertArrayEquals(new String[] {"Play", "Help", "About", "Sound On"}, canvas.m_pMenuClass.menuString);
	}
	
	@Test
	public void menuMovesTheFocusAndOpensItems() throws Exception {
		startToMenu(RIGHT_SOFT);
		ListMenu list = canvas.m_pMenuClass.m_pList;
		// Focus starts at 0 (Play). Two DOWNs reach 2, one UP returns to 1 (Help), and FIRE opens
		// that item.
		press(DOWN);
		press(DOWN);
		assertEquals(2, list.getFocusId());
		press(UP);
		assertEquals(1, list.getFocusId());
		press(FIRE);
		assertEquals(Constants.STATE_HELP, state());
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
		
		// Rows begin at y 128 and are 40 apart, so y 208 is row 2 (128 + 2 * 40). One tap both
		// moves the focus there and opens About.
		tap(120, 208);
		assertEquals(2, list.getFocusId());
		assertEquals(Constants.STATE_ABOUT_US, state());
		// The first RIGHT_SOFT leaves About for the menu; the second opens the exit prompt from
		// the menu.
		press(RIGHT_SOFT);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_EXIT, state());
	}
	
	@Test
	public void helpWrapsAndScrollsTheText() throws Exception {
		startToMenu(RIGHT_SOFT);
		press(DOWN);
		press(FIRE);
		DataForm form = canvas.m_pDataForm;
		assertEquals("HELP", form.title);
		assertTrue(form.lineCount > 5);
		assertTrue(form.lineStr[0].startsWith("Masked Battle is an"));
		// Scrolling is only checked after a paint has set lineEnd above 0.
		waitFor("the text on the screen", () -> form.lineEnd > 0);
		
		press(DOWN);
		press(DOWN);
		// Each DOWN scrolls one line, reaching startLine 2. Three UPs from there stop at 0 and go
		// no further.
		assertEquals(2, form.startLine);
		press(UP);
		press(UP);
		press(UP);
		assertEquals(0, form.startLine);
		
		on(() -> {
			canvas.pointerPressed(120, 250);
			canvas.pointerDragged(120, 230);
			return null;
		});
		assertEquals(1, form.startLine);
		on(() -> {
			canvas.pointerDragged(120, 250);
			canvas.pointerReleased(120, 250);
			return null;
		});
		assertEquals(0, form.startLine);
		
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
	}
	
	@Test
	public void aboutShowsTheAboutText() throws Exception {
		startToMenu(RIGHT_SOFT);
		press(DOWN);
		press(DOWN);
		press(FIRE);
		DataForm form = canvas.m_pDataForm;
		assertEquals(Constants.STATE_ABOUT_US, state());
		assertEquals("About Us", form.title);
		// The About text always has exactly five lines.
		assertEquals(5, form.lineCount);
		assertEquals("Sample Games Ltd", form.lineStr[1]);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
	}
	
	@Test
	public void soundItemTogglesTheTune() throws Exception {
		startToMenu(RIGHT_SOFT);
		// From focus 0, UP wraps to the last item, 3, which is the sound toggle.
		press(UP);
		assertEquals(3, canvas.m_pMenuClass.m_pList.getFocusId());
		press(FIRE);
		assertTrue(midlet.bSound);
		assertEquals("Sound Off", canvas.m_pMenuClass.menuString[3]);
		// Turning sound on from the menu starts the player at once.
		assertEquals(Player.STARTED, midlet.player.getState());
		
		press(FIRE);
		assertFalse(midlet.bSound);
		assertFalse(midlet.soundPlaying);
		assertEquals("Sound On", canvas.m_pMenuClass.menuString[3]);
		// Turning sound off leaves no player at all, not merely a stopped one.
		assertNull(midlet.player);
	}
	
	@Test
	public void exitPromptGoesBackOrEndsTheMidlet() throws Exception {
		startToMenu(RIGHT_SOFT);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_EXIT, state());
		assertEquals("Exit App", canvas.m_pDataForm.title);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
		
		// From the menu, RIGHT_SOFT opens the exit prompt and FIRE confirms it. The bridge's
		// current MIDlet changing shows that this one ended.
		press(RIGHT_SOFT);
		press(FIRE);
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
	}
	
	@Test
	public void playScrollsMovesAndFights() throws Exception {
		startToMenu(RIGHT_SOFT);
		NewClass game = play();
		assertNotNull(game.pausebtn);
		// 54 and 52 are the 6 and 4 number keys. Holding 6 scrolls the level left until gameX
		// reaches -28; holding 4 scrolls back. The extra repeat count shows gameX stays clamped at
		// 0.
		hold(54, "the level to scroll", () -> game.gameX <= -28);
		hold(52, "the start of the level", () -> game.gameX == 0 && game.keyrepetedcounter > 8);
		assertEquals(0, game.gameX);
		
		Manclass hero = game.manclass;
		// Each hold lasts until the repeat counter passes its threshold. The hero's Y is then
		// checked against a band of a few pixels, to absorb the timing of the repeats.
		hold(56, "the hero to go down", () -> game.keyrepetedcounter > 16);
		assertTrue(hero.Y >= 188 && hero.Y <= 190);
		hold(50, "the hero to go up", () -> game.keyrepetedcounter > 20);
		assertTrue(hero.Y >= 143 && hero.Y <= 145);
		
		// One kick (57) takes 6 life: 60 - 6 = 54. Ten more would take 60 from 54, yet life ends
		// at exactly 0, so it does not go below zero.
		Manclass villain = (Manclass) game.villanvector.elementAt(0);
		hold(54, "the villain in reach", () -> game.man_to_viln);
		press(57);
		assertEquals(54, villain.life);
		waitFor("the villain to hit back", () -> game.manlife < 60);
		for (int kick = 0; kick < 10; kick++)
			press(57);
		assertEquals(0, villain.life);
		waitFor("the villain to be removed", () -> !game.villanvector.contains(villain));
	}
	
	@Test
	public void pastTheLevelsEndComesTheCongratulationThenANewGame() throws Exception {
		// The game starts with sound on, so the level-complete tune and the game tune can both be
		// checked.
		startToMenu(FIRE);
		NewClass game = play();
		// A gameX of -2051 lies past the level's end, so the next tick moves the game to the
		// congratulation state.
		on(() -> game.gameX = -2051);
		waitFor("the congratulation", () -> game.gamestate == NewClass.congratulation);
		waitFor("the level-complete tune", () -> midlet.soundcheck == Constants.STATE_LEVELCOMP && midlet.soundPlaying);
		waitFor("a new game", () -> game.gamestate == NewClass.gameplay && game.gameX == 0);
		waitFor("the game's tune again", () -> midlet.soundcheck == Constants.STATE_GAME && midlet.soundPlaying);
	}
	
	@Test
	public void deathBringsTheTryAgainScreenThenANewGame() throws Exception {
		startToMenu(RIGHT_SOFT);
		NewClass game = play();
		// With life at 1, the first hit from the villain is fatal. The new game that follows
		// restores life to 60.
		on(() -> game.manlife = 1);
		hold(54, "the villain in reach", () -> game.man_to_viln);
		waitFor("the try-again screen", () -> game.gamestate == NewClass.tryagain);
		waitFor("a new game", () -> game.gamestate == NewClass.gameplay && game.manlife == 60);
	}
	
	@Test
	public void pauseAndTheInGameMenu() throws Exception {
		startToMenu(RIGHT_SOFT);
		NewClass game = play();
		// LEFT_SOFT toggles between pause and play.
		press(LEFT_SOFT);
		assertEquals(NewClass.pause, game.gamestate);
		press(LEFT_SOFT);
		assertEquals(NewClass.gameplay, game.gamestate);
		
		hold(54, "the level to scroll", () -> game.gameX <= -14);
		int gameX = game.gameX;
		// Pausing and then pressing RIGHT_SOFT opens the menu with "Continue" first. Choosing it
		// resumes at the same gameX.
		press(LEFT_SOFT);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
		assertEquals("Continue", canvas.m_pMenuClass.menuString[0]);
		press(FIRE);
		assertEquals(Constants.STATE_NEW_GAME, state());
		assertEquals(NewClass.gameplay, game.gamestate);
		assertEquals(gameX, game.gameX);
		
		press(LEFT_SOFT);
		press(RIGHT_SOFT);
		// The second item of the in-game menu restarts the level at gameX 0.
		press(DOWN);
		press(FIRE);
		assertEquals(Constants.STATE_NEW_GAME, state());
		assertEquals(0, game.gameX);
		
		// RIGHT_SOFT during play returns to the main menu, whose first item reads "Play" again.
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, state());
		assertEquals("Play", canvas.m_pMenuClass.menuString[0]);
	}
	
	@Test
	public void tapsInTheCornersActAsSoftKeys() throws Exception {
		startToMenu(RIGHT_SOFT);
		NewClass game = play();
		// The bottom-left corner acts as LEFT_SOFT and the bottom-right corner as RIGHT_SOFT.
		tap(20, 310);
		assertEquals(NewClass.pause, game.gamestate);
		tap(20, 310);
		assertEquals(NewClass.gameplay, game.gamestate);
		tap(220, 310);
		assertEquals(Constants.STATE_MENU, state());
	}
}
