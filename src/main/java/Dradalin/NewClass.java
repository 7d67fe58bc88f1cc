/*
 * Runs a side-scrolling level in which a hero moves past hurdles and fights villains. init resets
 * the fields and spawns the first hurdles, villain and hero, so it must run before paint, run or
 * the key handlers. The shared offset gameX scrolls the world: hurdles and villains keep world x
 * and are tested at X+gameX, while the hero keeps screen coordinates and only his Y changes. run
 * advances one tick for the current gamestate, spawning objects by scroll position and, on every
 * third tick, replaying the held key through keyRepeated and resolving contact with villains.
 * keyPressed sets hero states and deals damage, keyReleased resets them and handles pause and the
 * menu exits, and paint draws the scene and, through drawlife, ends the level.
 */
package Dradalin;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass
{
	    /**
	     * Canvas that supplies the screen size, cropImage, getCollideSide, the midlet's sound
	     * calls and the menu object.
	     */
	    BaseCanvas m_pBase;
	    /**
	     * The hero. His X and Y are used as screen coordinates and are never offset by gameX.
	     */
	    Manclass manclass;
	    /**
	     * Holds one of the four constants below; run, paint and keyReleased switch on it, and
	     * keyPressed acts only while it is gameplay.
	     */
	    int gamestate;
	    public static final int gameplay = 1;
	    public static final int congratulation = 2;
	    public static final int tryagain = 3;
	    public static final int pause = 4;
	    Image gamebackground1; 
	    Image villan1_stand_forwrd;
	    Image hurdl1;
	    Image hurdl2;
	    Image hurdl3;
	    Image hurdl4;
	    Image hurdl5;
	    Image lifebar;
	    Image li1,li2;
	    Image pouse;
	    Image great_image;
	    Image bullet;
	    Image congrates;
	    Image tryagai;
	    /**
	     * World scroll offset, 0 at start. keyRepeated moves it by 7 per step (right decreases
	     * it), hurdle pushes in checkcollision move it by 5, create_villan triggers on its ranges
	     * and drawlife ends the level below -2050.
	     */
	    int gameX;
	    /**
	     * Top edge used for the background strip; nothing here assigns it, so it keeps Java's
	     * default of 0.
	     */
	    int gameY;
	    /**
	     * Vertical centre for the congratulation, try-again and great images.
	     */
	    int levelCompY;
	    /**
	     * Hero box width and height, trimmed differently by each collision test.
	     */
	    int man_run_forwrdx;
	    int man_run_forwrdy;
	    /**
	     * greatcounter counts villains removed after direct contact; at exactly 2 paint blinks
	     * great_image, with localcounter timing the blink.
	     */
	    int greatcounter,localcounter;
	    int updatecounter;
	    int counter;
	    /**
	     * Last key from keyPressed, replayed by run through keyRepeated while key_press is true.
	     */
	    int pressedKey;
	    Vector bulletVector;
	    /**
	     * Hurdles in world coordinates; hurdlremove keeps the count near 3 by dropping the oldest.
	     */
	    Vector hudelvector;
	    Vector villanvector;
	    /**
	     * Recomputed on every third tick: true when the hero overlaps a villain, which stops
	     * keyRepeated from scrolling.
	     */
	    boolean man_to_viln;
	    /**
	     * One-shot latches for the create_villan trigger windows, cleared by init; obj4 also
	     * clears obj8 and obj11 so their windows can fire again.
	     */
	    boolean obj1,obj2,obj3,obj4,obj5,obj6,obj7,obj8,obj9,obj10,obj11,obj12,obj13;
	    /**
	     * True from keyPressed until keyReleased in gameplay; create_villan's knife triggers also
	     * clear it to stop the replay of a held key.
	     */
	    boolean key_press;
	    /**
	     * When true, right, left and key 5 select states 28, 27 and 30 or 29 instead of the plain
	     * ones.
	     */
	    boolean isknife;
	    int velocity;
	    /**
	     * Counts keyRepeated calls since the last release; the first call after a press is
	     * ignored.
	     */
	    int keyrepetedcounter;
	    /**
	     * Life bar position, and hero life starting at 60; drawlife shows manlife/6 filled pips
	     * out of 10.
	     */
	    int lifex,lifey,manlife;
	    int diffrentcounter;
	    Image continuebtn,pausebtn;
	    /**
	     * btnx is each soft button's distance from its side edge; btny and butny1 are the image
	     * centre and label top measured up from the bottom.
	     */
	    int btnx,btny,butny1;
	    int dedcounter;
	    /**
	     * Paddings that grow or shrink collision boxes in run and keyPressed.
	     */
	    int lifez1,lifez2,lifez3,lifez4,lifez5;
	    boolean flag;
	    /**
	     * Working values for drawbackground: slices per image, half-speed offset, columns drawn
	     * and first column.
	     */
	    int mod;
	    int bgx;
	    int no_col;
	    int col;

	    /**
	     * Stores only the canvas; vectors and the hero do not exist until init runs.
	     */
	    public NewClass(BaseCanvas base)
	    {
	    	m_pBase=base;
	    }
	    /**
	     * Resets every gameplay field and spawns the opening objects; it is also called from run
	     * to restart after an end screen.
	     */
	    public void init() 
	    {
	    	lifex=10;
	        lifey=7;
	        greatcounter=0;
	        localcounter=0;
	        isknife=false;
	        gamestate=gameplay;
	        bulletVector=null;
	        hudelvector=null;
	        villanvector=null;
	        // New vectors replace the previous level's objects, so nothing from an earlier run
	        // survives a restart.
	        bulletVector=new Vector();
	        hudelvector=new Vector();
	        villanvector=new Vector();
	        keyrepetedcounter=0;
	        man_to_viln=false;
	        key_press=false;
	        dedcounter=0;
	        velocity=10;
	        obj1=false;
	        obj2=false;
	        obj3=false;
	        obj4=false;
	        obj5=false;
	        obj6=false;
	        obj7=false;
	        obj8=false;
	        obj9=false;
	        obj10=false;
	        obj11=false;
	        obj12=false;
	        obj13=false;
	       
	        gameX=0;
	        manlife=60;
	        btnx=40;
	        btny=10;
	        butny1=16;
	        // Reset here so each end screen in run counts its 51 ticks from zero.
	        diffrentcounter=0;
	        levelCompY=100;
	        man_run_forwrdx=74;
	        man_run_forwrdy=94;
	        lifez1=30;
	        lifez2=20;
	        lifez3=15;
	        lifez4=5;
	        lifez5=50;
	        // Only images still null are loaded, so a restart reuses the images already held.
	        loadImage();
	        // Opening layout: hurdles at world x 250 and 450, one villain at 250, all before any
	        // scrolling.
	        Manclass mncls =new Manclass(m_pBase, Constants.Hurdl2, 250, 200, 0);
	        hudelvector.addElement(mncls);
	        mncls =new Manclass(m_pBase, Constants.Hurdl1, 450, 210, 0);
	        hudelvector.addElement(mncls);
	        Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan1, 250, 160, 1);
	        villanvector.addElement(vilnvtr);
	       
	        // Hero at screen x 80, y 160; up and down keys later keep Y within about 145 to 190.
	        manclass=new Manclass(m_pBase, Constants.Hero, 80, 160, 0);
	    }
	    /**
	     * Each image has its own try so a failing resource leaves only that field null and the
	     * rest still load; failures are silent.
	     */
	    public void loadImage() 
	    {
	        try {
	        	if(gamebackground1==null)
	        	gamebackground1 =Image.createImage("/bg.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	// continuebtn and pausebtn are loaded from the same resource.
	        	if(continuebtn==null)
	        	continuebtn =Image.createImage("/btn_selction_click.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(pausebtn==null)
	        	pausebtn =Image.createImage("/btn_selction_click.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(tryagai==null)
	        	tryagai =Image.createImage("/tryagain.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(congrates==null)
	        	congrates =Image.createImage("/cong.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(lifebar==null)
	        	lifebar =Image.createImage("/lifebar.png");
	        } catch (Exception ex) { 
	        }
	        try {
	        	if(pouse==null)
	        	pouse =Image.createImage("/PAUSE.png");
	        } catch (Exception ex) { 
	        }
	        try {
	        	if(li1==null)
	        	{
	        	// li1 and li2 share one try: if li1 fails, li2 is not attempted, and if only li2
	        	// fails, li1 is already non-null so the block is skipped on later calls.
	        	li1 =Image.createImage("/li1.png");
	        	li2 =Image.createImage("/li2.png");
	        	}
	        } catch (Exception ex) { 
	        }

	        try {
	        	if(hurdl1==null)
	        	hurdl1 =Image.createImage("/hurdl1.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(hurdl2==null)
	        	hurdl2 =Image.createImage("/hurdl2.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(hurdl3==null)
	        	hurdl3 =Image.createImage("/hurdl3.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(hurdl4==null)
	        	hurdl4 =Image.createImage("/hur4.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(hurdl5==null)
	        	hurdl5 =Image.createImage("/hur5.png");
	        } catch (Exception ex) {

	        }
	        try {
	        	if(villan1_stand_forwrd==null)
	        	villan1_stand_forwrd =Image.createImage("/villan1_run_frwd.png");
	        } catch (Exception ex) { 
	        }
	        try {
	        	if(great_image==null)
	            great_image =Image.createImage("/great-great.png");
	        } catch (Exception ex) { 
	        }
	    }
	    /**
	     * Drops image references before the menu takes over; continuebtn, pausebtn and pouse are
	     * not cleared, so loadImage keeps those.
	     */
	    public void unloadimages()
	    {
	    	hurdl1=null;
	    	hurdl2=null;
	    	great_image=null;
	    	gamebackground1=null; 
	    	villan1_stand_forwrd=null;
	    	congrates=null;
	    	tryagai=null;
	    	hurdl5=null;
	    	hurdl1=null;
	    	hurdl2=null;
	    	hurdl3=null;
	    	hurdl4=null;
	    	lifebar=null;
	    	li1=null;
	    	li2=null;
	    }
	    /**
	     * Draw order sets layering: background, hurdles, villains, life bar, hero, then the state
	     * overlay and the great blink on top.
	     */
	    void paint(Graphics g) {
	        drawbackground(g);
	        for(int i=0;i<hudelvector.size();i++)
	        {
	        	Manclass mancls = (Manclass) hudelvector.elementAt(i);
	        	mancls.paint(g);
	        }
	        for(int i=0;i<villanvector.size();i++)
	        {
	        	Manclass mancls = (Manclass) villanvector.elementAt(i);
	        	mancls.paint(g);

	        }
	        // drawlife also checks hero life and the level end, so painting can change gamestate.
	        drawlife(g);
	        manclass.paint(g);
	        switch (gamestate)
	    {
	        case gameplay:
	        	// Left button shows Pause and right shows Back; images centre 10 px above the
	        	// bottom and labels start 16 px above it.
	        	g.drawImage(continuebtn, btnx, m_pBase.height-btny, Graphics.VCENTER | Graphics.HCENTER);
	       		SFont.drawString(g,"Pause", btnx, m_pBase.height-butny1, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 6 );
	       		g.drawImage(continuebtn, m_pBase.width-btnx, m_pBase.height-btny, Graphics.VCENTER | Graphics.HCENTER);
	       		SFont.drawString(g,"Back", m_pBase.width-btnx, m_pBase.height-butny1, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 6 );
	            break;
	        case congratulation:
	        	g.drawImage(congrates, 120, levelCompY, Graphics.VCENTER | Graphics.HCENTER);
	        	// The hero is forced to state 0 and drawn again over the banner.
	        	manclass.current_state=0;
        		manclass.paint(g);
	            break;
	        case tryagain:
	        	g.drawImage(tryagai, 120, levelCompY, Graphics.VCENTER | Graphics.HCENTER);
	        	break;
	        // Pause keeps the scene and swaps the left label to Play; run does nothing in this
	        // state, so the world is frozen.
	        case pause:
	        	 g.drawImage(continuebtn, btnx, m_pBase.height-btny, Graphics.VCENTER | Graphics.HCENTER);
		       	 SFont.drawString(g,"Play", btnx, m_pBase.height-butny1, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 6 );
		       	 g.drawImage(continuebtn, m_pBase.width-btnx, m_pBase.height-btny, Graphics.VCENTER | Graphics.HCENTER);
		       	 SFont.drawString(g,"Back", m_pBase.width-btnx, m_pBase.height-butny1, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 6 );
	       		break;	
	    }
	    // localcounter rises on each paint and the image is drawn only on even counts, giving a
	    // blink; the reset check runs only on even counts, so after 2,4,...,12 it goes back to 1
	    // and greatcounter to 0.
	    if(greatcounter==2)
	    {
	    	localcounter++;
	    	if(localcounter%2==0)
	    	{
	    		g.drawImage(great_image, 120, levelCompY, Graphics.VCENTER | Graphics.HCENTER);
	    		if(localcounter>10)
	    		{
	    			localcounter=1;
	    			greatcounter=0;
	    		}
	    	}
	    }
	}
	    // tiles the background strip, scrolling at half the game speed
	    private void drawbackground(Graphics g) {
	        // Splits the image into mod=4 slices of width w and draws slices cyclically. Example:
	        // image width 960, screen 240, gameX -500 gives w 240, no_col 3, bgx -250; updatePosX
	        // becomes 240+10=250, col 1, and columns 1..3 land at x -10, 230 and 470 using slices
	        // 1, 2 and 3.
	        if (gamebackground1 != null) {
	            mod = 4;
	            bgx = gameX / 2;
	            int w = gamebackground1.getWidth() / mod;
	            int h = gamebackground1.getHeight();
	            // Two extra columns cover the partial slices at both screen edges.
	            no_col = m_pBase.width / w + 2;
	            int updatePosX = (Math.abs(bgx) / w) * w + (Math.abs(bgx) % w);
	            col = Math.abs(bgx) / w;

	            // i%mod wraps back to slice 0, so the strip repeats every full image width.
	            for (int i = col; i < col + no_col; i++) {
	                m_pBase.cropImage(g, gamebackground1, w, h, i * w - updatePosX,
	                        gameY, (i % mod) * w, 0);
	            }

	        }
	    }
	    /**
	     * One logic tick. Spawning and the hurdle cap run on every gameplay tick, while key
	     * replay, villain contact and hero animation run on every third; end screens count ticks
	     * and then restart through init.
	     */
	    void run() {
	        switch (gamestate) {
	            case gameplay:
	                updatecounter++;
	                create_villan();
	                hurdlremove();
	                // updatecounter cycles 1,2,3 and is zeroed at 3, so this block runs once per
	                // three ticks.
	                if (updatecounter % 3 == 0) {
	                	// Held keys are replayed here, so keyRepeated advances once per three
	                	// ticks and ignores its first call.
	                	if(key_press)
	                	keyRepeated(pressedKey);
	                    updatecounter = 0;
	                    // Cleared before the loop so it reflects only this pass's contact.
	                    man_to_viln = false;
	                	if(villanvector!=null)
	                	{
	                    for(int i=0; i<villanvector.size(); i++)
	                    {
	                    	Manclass vln=(Manclass) villanvector.elementAt(i);
	                    	// Contact box: hero at X,Y with width 74-24=50 and height 94, against
	                    	// the villain at screen x vln.X+gameX with width one eighth of the
	                    	// villain image less 6.
	                    	if(rectcollide(manclass.X, manclass.Y, -24+man_run_forwrdx, man_run_forwrdy, vln.X+gameX, vln.Y, villan1_stand_forwrd.getWidth()/8-6, villan1_stand_forwrd.getHeight()))
	                        {
	                            man_to_viln = true;
	                            vln.updateman();
	                            // In contact, a villain in state 31 or 32 is removed after more
	                            // than 5 such passes; dedcounter is shared by all villains, and
	                            // only this path feeds greatcounter.
	                            if(vln.current_state==32||vln.current_state==31)
	                            {
	                           	 dedcounter++;
	                           	 if(dedcounter>5)
	                                {
	                                // Post-decrement keeps i on the element that slid into this
	                                // slot, so it is not skipped.
	                                villanvector.removeElementAt(i--);
	                                dedcounter=0;
	                                greatcounter++;
	                                }	
	                           }
	                            
	                        }
	                    	else if((vln.current_state==5)||(vln.current_state==4))
	                    	{
	                    		vln.updateman();
	                    		if((vln.current_state==32)||(vln.current_state==31))
	                            {
	                           	 dedcounter++;
	                           	 if(dedcounter>5)
	                                {
	                          	 villanvector.removeElementAt(i--);
	                                dedcounter=0;
	                                }
	                            }
	                    	}
	                        else if(rectcollide(manclass.X-lifez5+10, manclass.Y, manclass.X+lifez5+man_run_forwrdx, man_run_forwrdy, vln.X+gameX, vln.Y, villan1_stand_forwrd.getWidth()/8+15, villan1_stand_forwrd.getHeight()))
	                        {
	                            // A villain not in state 1 or 7 is set to 6 and moved 7 right in
	                            // world x; one in 1 or 7 is set to 7 and moved 5 left.
	                            if(vln.current_state!=1 && vln.current_state!=7)
	                            {
	                                vln.set_state(6);
	                            	vln.X+=7;
	                            }
	                            else
	                            {
	                            	vln.set_state(7);
	                            	vln.X-=5;
	                            }
	                            vln.updateman();
	                        }
	                    }
	                }
	                    // Hero animation advances at the same one-in-three rate as the villains.
	                    manclass.updateman();
	                }
	                     // Requested on every gameplay tick, not only every third.
	                     m_pBase.midlet.sound_play(7);
	               break; 
	            case congratulation:
	            	m_pBase.midlet.sound_play(10);
	            	diffrentcounter++;
	            	manclass.set_state(0);
	            	// diffrentcounter starts at 0 from init, so the 51st tick here calls init,
	            	// which also returns gamestate to gameplay and gameX to 0.
	            	if(diffrentcounter>50)
	            	init();
	            	break;
	            case tryagain:
	            	m_pBase.midlet.sound_play(9);
	            	diffrentcounter++;
	            	if(diffrentcounter>50)
	            	init();
	            	break;
	        }
	    }
	    
	    /**
	     * Removes index 0, the oldest hurdle added, one per call; since create_villan runs first
	     * in the same tick, a batch of two still leaves one extra until the next tick.
	     */
	    public void hurdlremove() {
			
	        if(hudelvector.size()>3)
	        {
	        hudelvector.removeElementAt(0);
	        
	            }
	    }
	    /**
	     * Holds the most recently created hurdle or villain; it is only used as a temporary.
	     */
	    Manclass  hul=null;
	    /**
	     * x and y are world coordinates; Hurdl1 is built with a last argument of 1, the others
	     * with 0, and unknown types add nothing.
	     */
	    public void create_hurdle(int type ,int x,int y) {
		       switch(type)
		       {
		       case Constants.Hurdl1:
		    	  hul =new Manclass(m_pBase, Constants.Hurdl1, x, y, 1);
		    	  hudelvector.addElement(hul);
		       break;
		       case Constants.Hurdl2:
		    	   hul =new Manclass(m_pBase, Constants.Hurdl2, x, y, 0);
		    	   hudelvector.addElement(hul);
		       break;
		       case Constants.Hurdl3:
		    	   hul =new Manclass(m_pBase, Constants.Hurdl3, x, y, 0);
		    	   hudelvector.addElement(hul);
		    	   break;
		       case Constants.Hurdl4:
		    	   hul =new Manclass(m_pBase, Constants.Hurdl4, x, y, 0);
		    	   hudelvector.addElement(hul);
		       	break;
		       case Constants.Hurdl5:
		    	   hul =new Manclass(m_pBase, Constants.Hurdl5, x, y, 0);
		    	   hudelvector.addElement(hul);
		   		break;
		       }
	    	}
	    // spawns villains and hurdles once when the scroll position reaches each trigger window
	    public void create_villan() {
	        // The else-if chain lets at most one window fire per call, and each latch stops a
	        // repeat. Spawn x are world values, so the villain at 1985 first appears near screen x
	        // 1985-1756=229.
	        if (gameX < -1750 && gameX > -1762 && obj9 == false) {
	            obj9 = true;
	            create_hurdle(Constants.Hurdl2, 2020, 200);
	            create_hurdle(Constants.Hurdl4, 1950, 270);
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan1, 1985, 180, 1);
		        villanvector.addElement(vilnvtr);
	        }else if (gameX < -1480 && gameX > -1492 && obj7 == false) {
	            obj7 = true;
	            create_hurdle(Constants.Hurdl1, 1800, 210);
	            hul =new Manclass(m_pBase, Constants.Villan2, 1700, 170, 1);
	    	    villanvector.addElement(hul);
	        }else if (gameX < -1300 && gameX > -1314 && obj6 == false) {
	            obj6 = true;
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan2, 1299, 178, 0);
		        villanvector.addElement(vilnvtr);
	            create_hurdle(Constants.Hurdl3, 1600, 250);
	        }  else if (gameX < -990 && gameX > -997 && obj5 == false) {
	            obj5 = true;
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan1, 1300, 165, 1);
		        villanvector.addElement(vilnvtr);
		        vilnvtr=new Manclass(m_pBase, Constants.Villan1, 988, 165, 0);
		        villanvector.addElement(vilnvtr);
	            create_hurdle(Constants.Hurdl2, 1300, 200);
	        }  else if (gameX < -700 && gameX > -707 && obj8 == false) {
	            // Sets the hero's state 6 without any key.
	            obj8 = true;
	            manclass.set_state(6);
	        }else if (gameX < -780 && gameX > -788 && obj3 == false) {
	            obj3 = true;
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan2, 1040, 165, 1);
		        villanvector.addElement(vilnvtr);
	            create_hurdle(Constants.Hurdl4, 1130, 205);
	        }else if (gameX < -790 && gameX > -800 && obj11 == false) {
	            // Second obj11 window: knife off, key_press cleared so a held key stops replaying,
	            // and the hero reset to frame 0 of state 0.
	            isknife = false;
	            key_press = false;
	            obj11 = true;
	            manclass.currentFrameX=0;
	            manclass.set_state(0);
	        }else if (gameX < -745 && gameX > -752 && obj4 == false) {
	            // Clearing obj11 also re-arms the -460..-450 window, so walking back through it
	            // turns the knife on again.
	            obj4 = true;
	            obj8 = false;
	            obj11 = false;
	            create_hurdle(Constants.Hurdl2, 980, 250);
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan1, 743, 165, 0);
		        villanvector.addElement(vilnvtr);
	        }  else if (gameX < -500 && gameX > -509 && obj2 == false) {
	            obj2 = true;
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan2, 790, 165, 1);
		        villanvector.addElement(vilnvtr);
	            create_hurdle(Constants.Hurdl1, 750, 210);
	            create_hurdle(Constants.Hurdl4, 820, 260);
	        }else if (gameX < -450 && gameX > -460 && obj11 == false) {
	            // First obj11 window turns the knife on and stops any held-key replay.
	            obj11 = true;
	            isknife = true;
	            key_press = false;
	            manclass.currentFrameX=0;
	            manclass.set_state(0);
	        }else if (gameX < -240 && gameX > -252 && obj1 == false) {
	            obj1 = true;
	            Manclass vilnvtr=new Manclass(m_pBase, Constants.Villan2, 235, 185, 0);
		        villanvector.addElement(vilnvtr);
	            create_hurdle(Constants.Hurdl3, 575, 250);
	        }
	    }

	    /**
	     * Works only in gameplay: records the key for replay, sets the hero state for it, then
	     * applies that key's damage to every villain within reach.
	     */
	    public void keyPressed(int keyCode) {

	        if(gamestate==gameplay)
	        {
	        key_press=true;
	        pressedKey=keyCode;
	        
	        switch (keyCode) {
	            case Constants.KEY_RIGHT:
	            case Canvas.KEY_NUM6:
	            	if(isknife==true)
                    {
	            	   manclass.set_state(28);
                    }
                else
                {
                    manclass.set_state(6);
                }
                
	                break;
	            case Constants.KEY_LEFT:
	            case Canvas.KEY_NUM4:
	            	if(isknife==true)
                    {
	            	  manclass.set_state(27); 
                    }
                else
                {
                	manclass.set_state(7);
                }
	            	
	                break;
	            case Constants.KEY_DOWN:
	            case Canvas.KEY_NUM8:
	            	// Previous states 1,7,10,11,18,27 and 200, the same group keyReleased returns
	            	// to state 1, select 11; any other selects 9.
	            	switch(manclass.previous_state)
	            	{
	            	case 1:
	                case 7:
	                case 10:
	                case 11:
	                case 18:
	                case 27:
	                case 200:
	                	manclass.set_state(11);
	                	break;
	                default:
	                	manclass.set_state(9);
	                	break;
	            	}
	            	 	
	                break;
	            case Constants.KEY_UP:
	            case Canvas.KEY_NUM2:
	            	// Same grouping as the down key: 10 for that group, 8 otherwise.
	            	switch(manclass.previous_state)
	            	{
	            	case 1:
	                case 7:
	                case 10:
	                case 11:
	                case 18:
	                case 27:
	                case 200:
	                	manclass.set_state(10);
	                	break;
	                default:
	                	manclass.set_state(8);
	                	
	                	break;
	            	}
	                break;
	            case Canvas.KEY_NUM1:
	            	manclass.set_state(18);
	 				break;
	 			case Canvas.KEY_NUM3:
	 				manclass.set_state(17);
	 				break;
	 			case Canvas.KEY_NUM5:
	 				// Key 5 only acts with the knife and a hero in state 0 or 1: 0 becomes 30, 1
	 				// becomes 29, anything else is left alone.
	 				if(isknife==true)
	 				{
	 					switch(manclass.current_state)
	 					{
	 					case 0:
	 						manclass.set_state(30);
	 						break;
	 					case 1:
	 						manclass.set_state(29);
	 						break;
	 					}
	 				}
	 				break;
	 			case Canvas.KEY_NUM7:
	 				manclass.set_state(200);
	 				break;
	 			case Canvas.KEY_NUM9:
	 				manclass.set_state(19);
	 				break;
	        }
	        
	        for (int i = 0; i < villanvector.size(); i++) {
	            Manclass vln = (Manclass) villanvector.elementAt(i);
	            // Reach box: hero from X-5 with width 59 and height 74, villain widened by 30.
	            // With X 80 it spans 75 to 134, so a villain at world 250 is hit once gameX is
	            // -150.
	            if (rectcollide(manclass.X-lifez4, manclass.Y, -lifez3+man_run_forwrdx, -lifez2+man_run_forwrdy, vln.X+gameX, vln.Y, vln.w+lifez1,vln.h ) ) {

	                switch (keyCode) {
	                    case Canvas.KEY_NUM1:
	                    	manclass.set_state(18);
	                    	// Life is checked before subtracting, so it can go below zero; the
	                    	// falling state is set only on a later hit. Example: life 10 with key
	                    	// 1 goes 10, 6, 2, -2, and the fourth hit sets state 4.
	                    	if(vln.life>0)
	                    	vln.life-=4;
                    	else 
	                            if(vln.current_state != 4 &&vln.current_state !=31)
							{
	                            	vln.current_state=4;
                              	vln.currentFrameX=0;
							}
	                    	break;
	                    case Canvas.KEY_NUM3:
		                	 manclass.set_state(17);
	                    	if(vln.life>0)
	                    	vln.life-=4;
	                    	else 
	                            if(vln.current_state !=5 &&vln.current_state !=32)
							{
								vln.current_state=5;
								vln.currentFrameX=0;
							}
	                    	break;
	                    case Canvas.KEY_NUM5:
	                 		// Knife damage of 9 applies only while the hero is in 29 or 30; at
	                 		// zero life, 30 sends the villain to 5 and 29 to 4.
	                 		if((manclass.current_state==30)||(manclass.current_state==29))
	                 		{
	                 			if(vln.life>0)
		                    	vln.life-=9;
	                 			else
	                 			{
	                 				 if((vln.current_state !=5 &&vln.current_state !=32)&&(manclass.current_state==30))
	                                 {
	                                	 vln.current_state=5;
	                                	 vln.currentFrameX=0;
	                                 }
	                                 if((vln.current_state != 4 &&vln.current_state !=31)&&(manclass.current_state==29))
	  							{
	                                	 vln.current_state=4;
	                                	 vln.currentFrameX=0;
	  							}
	                 			}
	                 		}
	                    			
	                    	break;
	                    case Canvas.KEY_NUM7:
		                	 manclass.set_state(200);
	                    	 if(vln.life>0)
		                    	vln.life-=6;
	                    	 else
	                    	 {	                    		 
	                    		 if((vln.current_state != 4 &&vln.current_state !=31))
	                    		 {
	                                        vln.current_state=4;
	                                        vln.currentFrameX=0;
	                    		 }
	                    	 }
	                    	break;
	                    case Canvas.KEY_NUM9:
		                	 manclass.set_state(19);
	                    	 // Starts the state 19 animation at frame 2.
	                    	 manclass.currentFrameX=2;
	                    	 if(vln.life>0)
		                    	vln.life-=6;
	                    	 else
	                    	 {	
	                    	 if(vln.current_state !=5 &&vln.current_state !=32)
	                    	 {
	              	vln.current_state=5;
	              	vln.currentFrameX=0;
	                    	 }
	                    	 }
	                    	break;
	                }

	            }

	        }
	        }
	    }
	    /**
	     * In gameplay, release stops the replay and handles the soft keys, hero reset and attack
	     * timer; while paused only the two soft keys do anything.
	     */
	    public void keyReleased(int keyCode) {
	        
	        switch (gamestate)
	    {
	    case gameplay:
	        key_press=false;
	        // Zeroed so the next hold's first keyRepeated call is ignored again.
	        keyrepetedcounter = 0;
	        switch (keyCode) 
	        {
	            case Constants.KEY_RIGHT_SOFT:
	                if(gamestate==gameplay)
	                {
	                	// Images are dropped before the canvas reloads its own and the menu opens
	                	// in MENU_STATE.
	                	unloadimages();
	                	m_pBase.loadImages();
	                              m_pBase.m_pMenuClass.state =Constants.MENU_STATE ;
	                              m_pBase.m_pMenuClass.init();
	                              m_pBase.mState =Constants.STATE_MENU;
	                }
	                break;
	            case Constants.KEY_LEFT_SOFT:
	                if(gamestate==gameplay)
	                {
	                // Sound stops with the pause; it resumes when the left soft key is released
	                // again while paused.
	                gamestate=pause;
	                m_pBase.midlet.sound_stop();
	                }
	                else
	                gamestate=gameplay;
	                break;
		        case Constants.KEY_RIGHT:
		        case Canvas.KEY_NUM6:
		        case Constants.KEY_LEFT:
		        case Canvas.KEY_NUM4:
		        case Constants.KEY_DOWN:
		        case Canvas.KEY_NUM8:
		        case Constants.KEY_UP:
		    	case Canvas.KEY_NUM2:
		    	// States 0,6,8,9,17,19,28 return to 0 and states 1,7,10,11,18,27,200 to 1, both
		    	// from frame 0; others are kept.
		    	switch(manclass.current_state)
		    	{
		    	case 0:
		        case 6:
		        case 8:
		        case 9:
		        case 17:
		        case 19:
		        case 28:
		        	manclass.set_state(0);
		        	manclass.currentFrameX=0;
		        	break;
		    	case 1:
		        case 7:
		        case 10:
		        case 11:
		        case 18:
		        case 27:
		        case 200:
		        	manclass.set_state(1);
		        	manclass.currentFrameX=0;
		        	break;
		        default:
		        break;
		    			 
		    	}
	               break;
	            case Canvas.KEY_NUM1://attack
	            case Canvas.KEY_NUM7:
	            	// Zeroed so the next attack hold restarts the timing in keyRepeated; only
	            	// attack releases reset it.
	            	counter = 0;
	             break;
	            case Canvas.KEY_NUM3:
	            case Canvas.KEY_NUM9:
 	                counter = 0;
	                break;
	        }
	        break;
	        	case pause:
	        		switch (keyCode) 
		            {
				            case Constants.KEY_LEFT_SOFT:
				            	if(gamestate==gameplay)
				            	{
				            		gamestate=pause;
				            	}
				            	else
				            	{
				            		// Resumes gameplay and restarts sound 7.
				            		gamestate=gameplay;
				            		m_pBase.midlet.sound_play(7);
				            	}
				                break;
				            case Constants.KEY_RIGHT_SOFT:
				            	if(gamestate==gameplay)
				                {
				                	unloadimages();
				                	m_pBase.loadImages();
				                              m_pBase.m_pMenuClass.state =Constants.MENU_STATE ;
				                              m_pBase.m_pMenuClass.init();
				                              m_pBase.mState =Constants.STATE_MENU;
				                }
				            	else
				            	{
					                	// Opens the menu in CONTINUE_STATE without unloadimages,
					                	// so this level's images remain for a return.
					                	m_pBase.loadImages();
					                              m_pBase.m_pMenuClass.state =Constants.CONTINUE_STATE ;
					                              m_pBase.m_pMenuClass.init();
					                              m_pBase.mState =Constants.STATE_MENU;
					                }
					                break;
		            }
	        		break;
	      		
	    }

	 }
	    
	    
	    /**
	     * Driven by run once per three ticks while a key is held; counter also rises on the
	     * ignored first call.
	     */
	    void keyRepeated(int keyCode)
	    {   
	    	keyrepetedcounter++; 
	    	counter++;
	    	
	        if (keyrepetedcounter < 2)
	            return;

	        switch (keyCode) {
	           case Canvas.KEY_NUM1://attack
	        	   // counter below 4 keeps the attack state, above 4 falls back, and exactly 4
	        	   // changes nothing. Fresh hold: calls 2 and 3 set 18, call 4 nothing, call 5
	        	   // sets 1. After holding a direction key counter may already exceed 4.
	        	   if(counter<4)
	        	   {
	        		   manclass.set_state(18);
	        	   }
	        	   else if(counter>4)
	        	   {
	        		   manclass.set_state(1);
	        	   }
	        	break;
	        	case Canvas.KEY_NUM3://attack
	        	   if(counter<4)
	        	   {
	        		   manclass.set_state(17);
	        	   }
	        	   else if(counter>4)
	        	   {
	        		   manclass.set_state(0);
	        	   }
	        	break;
	            case Constants.KEY_RIGHT:
	        	case Canvas.KEY_NUM6:
	        		System.out.println("repeated preesss");
           
	        		// checkcollision is evaluated for its pushes as well as its result; scrolling
	        		// 7 happens only when no hurdle blocks and no villain is in contact.
	        		if (checkcollision(manclass.X, manclass.Y, manclass.current_state) == false && man_to_viln==false) {
	                    gameX -= 7;
	               
	                }

	                break;
	            case Constants.KEY_LEFT:
	        	case Canvas.KEY_NUM4:
	                // gameX<0 stops scrolling before the level start.
	                if (checkcollision(manclass.X, manclass.Y, manclass.current_state) == false && man_to_viln == false && gameX < 0) {
	                	 gameX += 7;
	                }
	                break;
	            case Constants.KEY_UP:
	        	case Canvas.KEY_NUM2:
	        		// This list checks current_state and lacks 27, unlike keyPressed's
	        		// previous_state list.
	        		switch(manclass.current_state)
	            	{
	            	case 1:
	                case 7:
	                case 10:
	                case 11:
	                case 18:
	                case 200:
	                	manclass.set_state(10);
	                	break;
	                default:
	                	manclass.set_state(8);
	                	
	                	break;
	            	}

	                if(checkcollision(manclass.X, manclass.Y, manclass.current_state) == false){
	                    // From Y 160 in steps of 3 the hero stops at 145, since 145>145 is false.
	                    if(manclass.Y>145)
	                    {
	                    manclass.Y -= 3;
	                    }
	                }
	                break;
	            case Constants.KEY_DOWN:
	        	case Canvas.KEY_NUM8:
	        		switch(manclass.current_state)
	        		{
	        		case 1:
	                case 7:
	                case 10:
	                case 11:
	                case 18:
	                case 200:
	                	manclass.set_state(11);
	                	break;
	                default:
	                	manclass.set_state(9);
	                	break;
	        		}
	               
	               
	                if(checkcollision(manclass.X, manclass.Y, manclass.current_state) == false){
	                	
	                	// From Y 160 the steps reach 187, which is still below 188, so Y ends at
	                	// 190.
	                	if(manclass.Y<188)
	                		{
	                            manclass.Y += 3;
	                		}
	                }
	                break;
	            case Canvas.KEY_NUM5:
	            	// A held key 5 ends the knife move: 30 back to 0, 29 back to 1.
	            	if(manclass.current_state==30)
	            	{
	            		manclass.set_state(0);
	            	}
	            	else if(manclass.current_state==29)
	            	{
	            		manclass.set_state(1);
	            	}
	            	break;
	            case Canvas.KEY_NUM7:
	               if(counter<4)
        	   {
	                   manclass.set_state(200);
        	        }
        	        else if(counter>4)
        	        {
	        	        manclass.set_state(1);
        	        }
	               
	                break;
	            case Canvas.KEY_NUM9:
	            	if(counter<4)
	        	   {
	        	        	 manclass.set_state(19);
	        	        }
	        	        else if(counter>4)
	        	        {
	        	            manclass.set_state(0);
	        	        }
	            	 break;
	        }
	       
	    }
	    
	    
	    /**
	     * Strict comparisons, so boxes that only share an edge do not collide and a zero width or
	     * height never does.
	     */
	    public boolean rectcollide(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2)
	    {
	    	if(x1+w1>x2 && x1<x2+w2 &&
	                y1+h1>y2 && y1<y2+h2)
	            return true;
	        else
	            return false;
	    }
	    /**
	     * Tests the hero's foot box, x X, y Y+69, width 50, height 15, against each hurdle at
	     * screen x X+gameX, and pushes the hero away by side. Returns true if any hurdle reported
	     * top, right or left; a bottom hit moves Y down 2 but does not block.
	     */
	    public  boolean checkcollision( int X,int Y, int current_state){
		  	int checkcollide = 0;
		  	int manx=X, many=Y+(man_run_forwrdy-25), manw = man_run_forwrdx-24, manh = 15;
		  	for(int i=0; i<hudelvector.size(); i++) {
		  		Manclass hurdl = (Manclass)hudelvector.elementAt(i);
		  		int tempcollidetype = 0;
		  		
		  		switch(hurdl.type) {

		  		case Constants.Hurdl1:
		  					tempcollidetype = 0;
		  					// Hurdl1: box shifted 2 right; overlap uses height less 3 while the
		  					// side is found with the full height.
		  					if(rectcollide(manx,many,manw,manh,hurdl.X+gameX+2,hurdl.Y,hurdl.w,hurdl.h-3)) {
		  						tempcollidetype = m_pBase.getCollideSide(manx,many,manw,manh,hurdl.X+gameX+2,hurdl.Y,hurdl.w,hurdl.h,10);
		  					}
		  					// Top moves Y up 2, right lowers gameX by 5 and left raises it by 5;
		  					// with no overlap tempcollidetype stays 0 and nothing changes.
		  					switch(tempcollidetype) {
		  					case BaseCanvas.TOP_SIDE:
		  						manclass.Y -= 2;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.RIGHT_SIDE:
		  						gameX -= 5;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.BOTTOM_SIDE:
		  						manclass.Y += 2;
		  						break;
		  					case BaseCanvas.LEFT_SIDE:
		  						gameX += 5;
		  						checkcollide = 1;	
		  						break;
		  					}
		  					
		  		break;
		  		case Constants.Hurdl2:
						tempcollidetype = 0;
						// Hurdl2: box shifted 5 right; overlap uses width less 5 and the side uses
						// width less 7.
						if(rectcollide(manx,many,manw,manh,hurdl.X+gameX+5,hurdl.Y,hurdl.w -5,hurdl.h)) {
							tempcollidetype = m_pBase.getCollideSide(manx,many,manw,manh,hurdl.X+gameX+5,hurdl.Y,hurdl.w-7,hurdl.h,10);
						}
						switch(tempcollidetype) {
						case BaseCanvas.TOP_SIDE:
							manclass.Y -= 2;
							checkcollide = 1;
						
							break;
						case BaseCanvas.RIGHT_SIDE:
							gameX -= 5;
							checkcollide = 1;
							
							break;
						case BaseCanvas.BOTTOM_SIDE:
							manclass.Y += 2;
							break;
						case BaseCanvas.LEFT_SIDE:
							gameX += 5;
							checkcollide = 1;
						
							break;
						}
	
		  				break;
		  		case Constants.Hurdl3:
		  					tempcollidetype = 0;
		  					// Hurdl3: the hero box is widened by 17 and the hurdle narrowed by 15.
		  					if(rectcollide(manx,many,manw+17,manh,hurdl.X+gameX,hurdl.Y,hurdl.w-15,hurdl.h)) {
		  						tempcollidetype = m_pBase.getCollideSide(manx,many,manw+17,manh,hurdl.X+gameX,hurdl.Y,hurdl.w-15,hurdl.h,10);
		  					}
		  					switch(tempcollidetype) {
		  					case BaseCanvas.TOP_SIDE:
		  						manclass.Y -= 2;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.RIGHT_SIDE:
		  						gameX -= 5;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.BOTTOM_SIDE:
		  						manclass.Y += 2;
		  						break;
		  					case BaseCanvas.LEFT_SIDE:
		  						gameX += 5;
		  						checkcollide = 1;	
		  						break;
		  					}
		  				break;
		  		case Constants.Hurdl4:
		  		case Constants.Hurdl5:
		  					tempcollidetype = 0;
		  					// Hurdl4 and Hurdl5 share the untrimmed hurdle box.
		  					if(rectcollide(manx,many,manw,manh,hurdl.X+gameX,hurdl.Y,hurdl.w,hurdl.h)) {
		  						tempcollidetype = m_pBase.getCollideSide(manx,many,manw,manh,hurdl.X+gameX,hurdl.Y,hurdl.w,hurdl.h,10);
		  					}
		  					switch(tempcollidetype) {
		  					case BaseCanvas.TOP_SIDE:
		  						manclass.Y -= 2;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.RIGHT_SIDE:
		  						gameX -= 5;
		  						checkcollide = 1;
		  						break;
		  					case BaseCanvas.BOTTOM_SIDE:
		  						manclass.Y += 2;
		  						break;
		  					case BaseCanvas.LEFT_SIDE:
		  						gameX += 5;
		  						checkcollide = 1;	
		  						break;
		  					}
		  				break;
		  	
		  		}
		  		
		  	}
		  	if(checkcollide==0) return false;
		  	else return true;
		  }
	    /**
	     * Draws 10 empty pips 31 px right of the bar, then manlife/6 filled pips over them: 60
	     * fills all 10, 35 fills 5. It then checks for death and the level end.
	     */
	    private void drawlife(Graphics g)
	    {
	    	g.drawImage(lifebar,lifex,lifey, 0);
	    	for(int i=0;i<10;i++)
	            {
	                g.drawImage(li2, i*li2.getWidth()+31+lifex, lifey+11, 0);
	            }
	            int lfy=manlife/6;
	            for(int i=0;i<lfy;i++)
	            {
	                 g.drawImage(li1, i*li2.getWidth()+31+lifex, lifey+11, 0);
	            }
	    	// Only life below zero counts. The listed states go to 5 through set_state; any other
	    	// state is written directly as 4.
	    	if(manlife<0){
	    		switch(manclass.current_state)
		    	{
		    	case 1:
		        case 5:
		        case 7:
		        case 10:
		        case 11:
		        case 18:
		        case 27:
		        case 29:
		        case 200:
		        	manclass.set_state(5);
		  		 break;
		        default:
		        	manclass.current_state=4;
		        	break;
		    	}
		  	  }
	    	// Checked on each paint, so the congratulation state begins at the first paint after
	    	// gameX drops below -2050.
	    	if(gameX<-2050)
	    	{
	    		manclass.current_state=0;
	    		gamestate=congratulation;
	    	}
	      }
	}
