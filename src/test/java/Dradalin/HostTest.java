package Dradalin;

import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Masked Battle in MicroEmulator, headless, on a 240x320 screen, and
 * hands it keys and taps on the display's event thread, as the host does
 */
public abstract class HostTest {
	
	static final int UP = Constants.KEY_UP, DOWN = Constants.KEY_DOWN, FIRE = Constants.KEY_SELECT;
	
	static final int LEFT_SOFT = Constants.KEY_LEFT_SOFT, RIGHT_SOFT = Constants.KEY_RIGHT_SOFT;
	
	MaskedBattle midlet;
	
	BaseCanvas canvas;
	
	void start() throws Exception {
		// The MIDlet of an earlier start may still be current, so the wait below accepts only a
		// new MaskedBattle instance.
		MIDlet old = MIDletBridge.getCurrentMIDlet();
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "Dradalin.MaskedBattle"});
		long end = System.currentTimeMillis() + 20000;
		while (!(MIDletBridge.getCurrentMIDlet() instanceof MaskedBattle) || MIDletBridge.getCurrentMIDlet() == old) {
			if (System.currentTimeMillis() > end)
				fail("the MIDlet did not start");
			Thread.sleep(10);
		}
		midlet = (MaskedBattle) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
	}
	
	/** starts anew and answers the sound prompt with the given key, up to the main menu */
	void startToMenu(int answer) throws Exception {
		start();
		waitFor("the sound prompt", () -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		press(answer);
		waitFor("the main menu", () -> canvas.mState == Constants.STATE_MENU);
	}
	
	/** the main menu's Play, up to the first frame of the game */
	NewClass play() throws Exception {
		// Play is row 0, so this climbs until the focus reaches it.
		while (on(() -> canvas.m_pMenuClass.m_pList.getFocusId()) != 0)
			press(UP);
		press(FIRE);
		waitFor("the game", () -> canvas.mState == Constants.STATE_NEW_GAME && canvas.m_pGame.manclass.w > 0);
		return canvas.m_pGame;
	}
	
	/** runs the call on the display's event thread, where paint and the game loop run */
	<T> T on(Callable<T> call) throws Exception {
		// Slot 0 holds the call's result and slot 1 what it threw, so a failure on the event
		// thread comes back to the test thread as an AssertionError.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		midlet.getDisplay().callSerially(() -> {
			try {
				result[0] = call.call();
			} catch (Throwable e) {
				result[1] = e;
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS))
			fail("the event thread did not answer");
		if (result[1] != null)
			throw new AssertionError(result[1]);
		return (T) result[0];
	}
	
	void press(int key) throws Exception {
		// Both halves run in one serial call, so no paint or game tick can fall between press and
		// release.
		on(() -> {
			canvas.keyPressed(key);
			canvas.keyReleased(key);
			return null;
		});
	}
	
	void hold(int key, String what, Callable<Boolean> until) throws Exception {
		on(() -> {
			// The key stays down for the whole wait and is released only after the condition
			// holds.
			canvas.keyPressed(key);
			return null;
		});
		waitFor(what, until);
		on(() -> {
			canvas.keyReleased(key);
			return null;
		});
	}
	
	void tap(int x, int y) throws Exception {
		on(() -> {
			canvas.pointerPressed(x, y);
			canvas.pointerReleased(x, y);
			return null;
		});
	}
	
	void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// The condition is read on the event thread every 20 ms, for at most 20 seconds.
		while (!on(condition)) {
			if (System.currentTimeMillis() > end)
				fail("waited in vain for " + what);
			Thread.sleep(20);
		}
	}
}
