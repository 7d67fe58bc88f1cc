/*
 * MIDlet entry point that creates and shows the BaseCanvas and owns the background music player.
 * sound_play maps track numbers to MIDI resources and starts a new Player only when bSound is on
 * and nothing is marked playing; sound_stop releases it. Other classes, such as DataForm, set
 * bSound and request tracks.
 */
package Dradalin;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class MaskedBattle extends MIDlet {
	/**
	 * Last requested track number; a different number stops the current player first.
	 */
	int soundcheck;
	Display display;
	boolean sooundState=false;
	boolean soundOnTouchOff = false;
	BaseCanvas canvas;
	Player player;
	boolean bSound = false;
	boolean soundPlaying = false;
	public MaskedBattle() {
		display = Display.getDisplay(this);
		canvas = new BaseCanvas(this);
		display.setCurrent(canvas);
	}
	public Display getDisplay() {
		return display;
	}
	public void startApp() {
	}
	public void pauseApp() {
		// Pausing only flags the canvas; startApp does nothing, because the canvas is shown from
		// the constructor.
		canvas.appPaused=true;
	}

	public void destroyApp(boolean unconditional) {

		sound_stop();
		notifyDestroyed();
	}
	public void sound_play(int trackNo) {
		if(soundcheck !=trackNo ){
			sound_stop();
			soundcheck = trackNo;
		}

		// soundPlaying stays true while a track loops, so repeated calls for the same track do
		// nothing.
		if(bSound && !soundPlaying){
			switch(trackNo) {
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:   
				case 8:   
					try{
						player =Manager.createPlayer(new DataInputStream(this.getClass().getResourceAsStream("/welcome.mid")), "audio/midi");
						// A loop count of -1 repeats indefinitely; tracks 9 and 10 keep the
						// default single play.
						player.setLoopCount(-1);
					}catch(IOException ex){ }
					catch(MediaException ex){ }
				break;
				case 7:
					try{
						player =Manager.createPlayer(new DataInputStream(this.getClass().getResourceAsStream("/GamePlay.mid")), "audio/midi");
						player.setLoopCount(-1);
					}catch(IOException ex){ }
					catch(MediaException ex){ }
				break;
				
				case 9:
					try{
						player =Manager.createPlayer(new DataInputStream(this.getClass().getResourceAsStream("/Game Over.mid")), "audio/midi");
					}catch(IOException ex){  }
					catch(MediaException ex){  }
				break;

				case 10:
					try{
						player =Manager.createPlayer(new DataInputStream(this.getClass().getResourceAsStream("/levelcomplete.mid")), "audio/midi");
					}catch(IOException ex){  }
					catch(MediaException ex){  }
				break;
			}

			try{
				if(player!=null){
					// Waits 750 ms on the calling thread before starting playback.
					Thread.sleep(750);
					player.start();
					soundPlaying = true;
				}
			}
			catch(InterruptedException  ex) {}
			catch(MediaException ex){ player.close(); player = null; }
		}
	}
	public void sound_stop() {
		// Stops only while sound is on and a track is marked playing.
		if(player != null && bSound && soundPlaying) {
			soundPlaying = false;
			try{
				player.stop();
				player.deallocate();
				player.close();
				player = null;
			}catch(MediaException ex){
				player.close();
				player = null;
				Alert alert=new Alert("sorry for intrruption", " in stopSound", null, null);
				// -2 is Alert.FOREVER, so the alert stays until dismissed and then returns to the
				// canvas.
				alert.setTimeout(-2);
				display.setCurrent(alert, canvas);
				System.out.println("error"+ex.getMessage());
				ex.printStackTrace();
			}
		} 
	}
}
