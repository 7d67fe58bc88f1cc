/*
 * Checks the rules behind those jobs by calling the canvas, game, list and form methods directly
 * instead of going through keys. A fresh MIDlet starts before each test. Every step that touches
 * live game state runs inside on, so it does not race the game loop on the event thread. newGame
 * resets the shared game and paints it once, so collision code has figure sizes to work with.
 */
package Dradalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;

/**
 * The rules that the jobs rest on, checked on the objects of a started MIDlet
 */
public class RulesTest extends HostTest {
	
	@Before
	public void startTheMidlet() throws Exception {
		// Each test starts a fresh MIDlet, so game state changed in one test does not carry over
		// to the next.
		start();
	}
	
	/** a new game, painted once off the screen so that every figure has its size */
	NewClass newGame() throws Exception {
		NewClass game = canvas.m_pGame;
		on(() -> {
			game.init();
			// The offscreen paint sets the figure widths, the same condition play in HostTest
			// waits for as manclass.w > 0.
			game.paint(Image.createImage(240, 320).getGraphics());
			return null;
		});
		return game;
	}
	
	@Test
	public void keyCodeAdapterKeepsNumberKeysAndMapsDirectionsAndFire() throws Exception {
		KeyCodeAdapter adapter = KeyCodeAdapter.getInstance(canvas);
		// a phone whose direction and fire keys send codes of their own, and whose 5 is fire too
		String[] names = {"UP", "DOWN", "LEFT", "RIGHT", "SELECT", "SELECT"};
		// Only five results are expected, so the loop below checks the first five codes. The
		// KEY_NUM5 entry maps 5 to fire, yet the later number-key loop still expects 5 back
		// unchanged, because number keys return before getGameAction is consulted.
		int[] codes = {1, 6, 2, 5, 20, Canvas.KEY_NUM5};
		int[] expected = {Constants.KEY_UP, Constants.KEY_DOWN, Constants.KEY_LEFT, Constants.KEY_RIGHT, Constants.KEY_SELECT};
		Vector buttons = DeviceFactory.getDevice().getButtons();
		Vector added = new Vector();
		try {
			for (int i = 0; i < names.length; i++)
				added.addElement(new J2SEButton(20002, names[i], null, codes[i], null, null, null, false));
			// The test buttons go in front of the device's own, so getGameAction finds them first.
			// The finally block removes them so the shared device is left as it was.
			buttons.addAll(0, added);
			for (int i = 0; i < expected.length; i++)
				assertEquals(expected[i], adapter.adaptKeyCode(codes[i]));
			for (int key = Canvas.KEY_NUM0; key <= Canvas.KEY_NUM9; key++)
				assertEquals(key, adapter.adaptKeyCode(key));
			// The game's own codes count down from KEY_UP to KEY_RIGHT_SOFT, the range the adapter
			// passes through unchanged.
			for (int key = Constants.KEY_UP; key >= Constants.KEY_RIGHT_SOFT; key--)
				assertEquals(key, adapter.adaptKeyCode(key));
			// A key that is neither a number, a game code, a direction nor fire falls to the
			// default case and comes back unchanged.
			assertEquals(Canvas.KEY_STAR, adapter.adaptKeyCode(Canvas.KEY_STAR));
		} finally {
			buttons.removeAll(added);
		}
	}
	
	@Test
	public void dataFormBreaksWrapsAndGrowsItsLines() throws Exception {
		DataForm form = new DataForm(canvas);
		// A carriage return forces a line break.
		form.setMessage("one\rtwo");
		assertEquals(2, form.lineCount);
		assertEquals("one", form.lineStr[0]);
		assertEquals("two", form.lineStr[1].trim());
		
		String text = Constants.data[3];
		form.setMessage(text);
		assertTrue(form.lineCount > 10);
		assertTrue(form.lineStr.length >= form.lineCount);
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < form.lineCount; i++) {
			// Every wrapped line, trimmed, fits within dispStartX + dispWidth in font 12. Joining
			// the lines gives back the whole text once whitespace is ignored, so wrapping neither
			// drops nor repeats characters.
			assertTrue(form.lineStr[i], SFont.stringWidth(form.lineStr[i].trim(), 12) <= form.dispWidth + form.dispStartX);
			all.append(form.lineStr[i]);
		}
		assertEquals(text.replaceAll("\\s", ""), all.toString().replaceAll("\\s", ""));
	}
	
	@Test
	public void listMenuWrapsTheFocusAndMapsTapsToRows() throws Exception {
		// With four items, UP from 0 wraps to 3 and DOWN from 3 wraps back to 0.
		ListMenu list = new ListMenu(canvas, 4);
		list.keyReleased(UP);
		assertEquals(3, list.getFocusId());
		list.keyReleased(DOWN);
		assertEquals(0, list.getFocusId());
		
		// Rows start at y 128, 168, 208 and 248. Taps above them, below them, at x 30, or at y 266
		// (18 pixels into the last row's slot) all return -1.
		for (int row = 0; row < 4; row++)
			assertEquals(row, list.pointerPressed(120, 128 + row * 40));
		assertEquals(-1, list.pointerPressed(120, 100));
		assertEquals(-1, list.pointerPressed(120, 280));
		// just below the last row
		assertEquals(-1, list.pointerPressed(120, 266));
		assertEquals(-1, list.pointerPressed(30, 128));
	}
	
	@Test
	public void aHurdleStopsTheRun() throws Exception {
		NewClass game = newGame();
		// the first hurdle stands at the hero's feet when he keeps his line
		int gameX = on(() -> {
			game.gameX = -126;
			// Without a hurdle in the way, one repeat of key 6 moves gameX by 7, from -126 to
			// -133. At the hero's own line the hurdle pushes gameX back above -126.
			game.keyrepetedcounter = 1;
			game.keyRepeated(54);
			return game.gameX;
		});
		assertTrue(gameX > -126);
		
		// below it the way is free
		gameX = on(() -> {
			game.manclass.Y = 190;
			game.gameX = -126;
			game.keyRepeated(54);
			return game.gameX;
		});
		assertEquals(-133, gameX);
		
		// just below its bottom side, a step up pushes the hero back down first
		int heroY = on(() -> {
			game.manclass.Y = 166;
			game.gameX = -173;
			game.keyRepeated(50);
			return game.manclass.Y;
		});
		// From Y 166, one press of key 2 leaves the hero at 165.
		assertEquals(165, heroY);
	}
	
	@Test
	public void aRemovedVillainLetsTheNextOneMoveInTheSameTick() throws Exception {
		NewClass game = newGame();
		on(() -> {
			Manclass dying = (Manclass) game.villanvector.elementAt(0);
			Manclass next = new Manclass(canvas, 101, 1100, 165, 0);
			game.villanvector.addElement(next);
			dying.X = 1000;
			// The dying villain is placed far off at X 1000. With dedcounter 5 and updatecounter
			// 2, a single run removes it, leaving one villain, and in that same tick advances the
			// next villain's frame from 2 to 1.
			dying.current_state = next.current_state = 5;
			next.currentFrameX = 2;
			game.dedcounter = 5;
			game.updatecounter = 2;
			game.run();
			assertEquals(1, game.villanvector.size());
			assertEquals(1, next.currentFrameX);
			return null;
		});
	}
	
	@Test
	public void twoKillsBlinkTheBanner() throws Exception {
		NewClass game = newGame();
		on(() -> {
			Image screen = Image.createImage(240, 320);
			int[] pixel = new int[2];
			// With two kills counted, two paints sample the pixel at (120, 100). The two samples
			// differ, so the banner changes from frame to frame.
			game.greatcounter = 2;
			for (int frame = 0; frame < 2; frame++) {
				game.paint(screen.getGraphics());
				screen.getRGB(pixel, frame, 1, 120, 100, 1, 1);
			}
			assertNotEquals(pixel[0], pixel[1]);
			return null;
		});
	}
	
	@Test
	public void eachTriggerWindowSpawnsOnceAndTheKnifeComesAndGoes() throws Exception {
		NewClass game = newGame();
		on(() -> {
			// The sweep moves gameX one step at a time from 0 to -2049. The knife is present at
			// -461 and -789 and gone at -449 and -801. After ten villains, a second full sweep
			// adds none.
			for (int x = 0; x > -2050; x--) {
				game.gameX = x;
				game.create_villan();
				if (x == -461 || x == -789)
					assertTrue(game.isknife);
				if (x == -449 || x == -801)
					assertFalse(game.isknife);
			}
			assertEquals(10, game.villanvector.size());
			for (int x = 0; x > -2050; x--) {
				game.gameX = x;
				game.create_villan();
			}
			assertEquals(10, game.villanvector.size());
			return null;
		});
	}
	
	@Test
	public void fiveStabsOnlyWithTheKnife() throws Exception {
		NewClass game = newGame();
		Manclass villain = (Manclass) game.villanvector.elementAt(0);
		on(() -> {
			villain.X = 120;
			// Without the knife, key 53 does nothing: the hero stays in state 0 and the villain
			// keeps 60 life.
			game.keyPressed(53);
			assertEquals(0, game.manclass.current_state);
			assertEquals(60, villain.life);
			
			// gameX -455 lies in the knife window, so create_villan hands out the knife. Back at
			// 0, the stab takes 9 life: 60 - 9 = 51.
			game.gameX = -455;
			game.create_villan();
			game.gameX = 0;
			game.keyPressed(53);
			assertEquals(Constants.MAN_FOR_KNIFPUNCH, game.manclass.current_state);
			assertEquals(51, villain.life);
			return null;
		});
	}
	
	@Test
	public void rectanglesCollideAndTellTheSide() throws Exception {
		// Rectangles that only meet at coordinate 10 still collide. A gap out to 11 on either axis
		// means no collision.
		assertTrue(canvas.rectCollide(0, 0, 10, 10, 10, 10, 20, 20));
		assertTrue(canvas.rectCollide(0, 0, 10, 10, 2, 2, 3, 3));
		assertFalse(canvas.rectCollide(0, 0, 10, 10, 11, 0, 20, 10));
		assertFalse(canvas.rectCollide(0, 0, 10, 10, 0, 11, 10, 20));
		
		// Apart rectangles give -1; overlapping ones give the side that was hit.
		assertEquals(-1, canvas.getCollideSide(0, 0, 10, 10, 50, 50, 10, 10, 3));
		assertEquals(BaseCanvas.TOP_SIDE, canvas.getCollideSide(10, 0, 10, 10, 0, 8, 40, 20, 3));
		assertEquals(BaseCanvas.LEFT_SIDE, canvas.getCollideSide(0, 10, 10, 5, 8, 0, 40, 40, 3));
		assertEquals(BaseCanvas.RIGHT_SIDE, canvas.getCollideSide(45, 10, 10, 5, 8, 0, 40, 40, 3));
		
		// Two segments that cross at the origin intersect.
		assertTrue(canvas.lineIntersect(-5, 0, 5, 0, 0, -5, 0, 5));
	}
	
	@Test
	public void aPlayerThatFailsToStopIsClosedAndThePlayerTold() throws Exception {
		boolean[] closed = {false};
		// The proxy throws MediaException from stop and records any call to close. sound_stop must
		// still close the player, drop it to null and show an Alert.
		Player failing = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class}, (proxy, method, args) -> {
			if (method.getName().equals("stop"))
				throw new MediaException("no device");
			closed[0] |= method.getName().equals("close");
			return null;
		});
		on(() -> {
			midlet.player = failing;
			midlet.bSound = midlet.soundPlaying = true;
			midlet.sound_stop();
			return null;
		});
		assertTrue(closed[0]);
		assertNull(midlet.player);
		assertTrue(midlet.getDisplay().getCurrent() instanceof Alert);
	}
}
