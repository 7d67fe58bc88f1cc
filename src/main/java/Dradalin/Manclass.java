/*
 * Models one on-screen actor, either the hero, one of two villain kinds, or a hurdle, chosen by
 * type, and runs it as a small state machine keyed by integer state codes. updateman advances
 * currentFrameX by one tick and changes state when an animation ends. paint loads the sprite sheet
 * for the current state and draws one frame of it. Both methods read the shared game object for
 * scroll offsets and the man_to_viln flag. Villain attack cycles subtract from the hero's manlife,
 * and the hero's death states set the game's state to tryagain. reset separately seeds
 * projectile-style position and velocity fields from a speed and an angle.
 */
package Dradalin;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Manclass 
{
	/**
	 * Owning canvas: the constructor takes the game object from it, and paint draws every actor
	 * frame through its cropImage routine.
	 */
	BaseCanvas m_pBase;
	NewClass gameclass;
	/**
	 * Chooses which branch paint and updateman take: Constants.Hero, Villan1, Villan2, or one of
	 * the Hurdl values.
	 */
	int type;
	/**
	 * Each value selects an image in paint and a frame rule in updateman. A code with no case in a
	 * switch draws or updates nothing for that actor.
	 */
	int current_state;
	/**
	 * Changed only through set_state. The villain idle states read it to alternate between punch
	 * and kick.
	 */
	int previous_state;
	/**
	 * X and Y are the position before scroll offsets are added. currentFrameX indexes a frame
	 * within the current sheet, and counterfrme counts villain idle ticks. w and h keep the frame
	 * size from the most recent paint call.
	 */
	int X,Y,currentFrameX,currentFrameX1,counterfrme,w,h;
	boolean fight;
	int life;
	int P_T_M_RATIO;/*Physics To Game Engines ratio*/
	float velocity;
	double PI;
	float theta;
	double timeElapsed;
	float vX;
	float vY;
	double xPos;
	double yPos;
	double pX;
	double pY;
	double GRAVITY;    
	/**
	 * reset fills this field and the motion fields around it from its arguments. Nothing else
	 * shown changes them.
	 */
	Vec2 lunch_VEC ; 
	boolean villnColide;
	/**
	 * Horizontal draw offsets for the hero: z1 for the forward kick, z2 for forward death, z3 for
	 * the backward punch and z4 for the back kick.
	 */
	int z1=12;
	int z2=50;
	int z3=28;
	int z4=30;
	Image man_run_backwrd,manstandback,manstanfor,man_run_forwrd,man_dead_backwrd,man_dead_frwrd,man_fight_forwrd,man_fight_backwrd;
	Image man_shoot_forwrd,man_shoot_backwrd,man_runknife_forward,man_runknife_backward,man_knifepunch_forward,man_knifepunch_backward;
	Image vilan2deadback,vilan2deadfrw,villan2_punch_backwrd,villan2_punch_forwrd,villan2_run_backwrd;	
	Image villan2_Kickfor,villan2_run_forwrd,villan2_stand_backwrd,villan2_stand_forwrd,backcick;
	Image villan1_run_backwrd,villan1_run_forwrd,vilan1deadback,villan2_kickback;
	Image man_kick_forwrd,villan1_dead_frwrd,villan1_punch_forwrd,villan1_punch_backwrd,villan1_stand_forwrd,villan1_stand_backwrd,villan1_kick_forwrd,villan1_kick_backwrd;
	/**
	 * Direction of the hero's attack animations: false while the frame index climbs, true while it
	 * falls back to 0. All hero attack states share it, so one attack inherits whatever value the
	 * previous one left.
	 */
	boolean flag;
	
	Manclass(BaseCanvas m_pBas,int typ,int x,int y,int state)
	{
		m_pBase=m_pBas;
		gameclass=m_pBase.m_pGame;
		// previous_state starts equal to the initial state. A villain that starts idle in state 0
		// therefore opens with a punch, because its previous state is not 17.
		current_state=state;
		previous_state=state;
		fight=false;
		life=60;
		type=typ;
		// Starting at 1 makes a villain's first attack wait until the idle counter reaches a
		// multiple of the modulus that updateman checks.
		counterfrme=1;
		P_T_M_RATIO=1;
		// reset uses this value, not Math.PI, when it converts degrees to radians.
		PI=3.142857;
		GRAVITY=0.0;
		X=x;
		currentFrameX=0;
		currentFrameX1=2;
		Y=y;
	} 
	
	/**
	 * Works in two passes. The first switch makes sure the image field for current_state is loaded
	 * from its resource. The second takes one frame's width as the sheet width divided by its
	 * frame count and passes that frame to cropImage at the actor's screen position. Hurdles skip
	 * the first pass and draw the game's full hurdle image.
	 */
	public void paint(Graphics g)
	{
		switch(type)
		{
		case Constants.Hero://hero clicks
			
			// All fourteen hero image fields are cleared here, so each null check below passes.
			// The sprite for the current state is therefore read from its resource on every paint
			// call.
			man_run_forwrd=null;
			man_run_backwrd=null;  
			backcick=null;
			man_fight_backwrd=null;
			man_dead_backwrd=null;
			man_kick_forwrd=null;
			man_fight_forwrd=null;
			man_dead_frwrd=null;
			man_runknife_forward=null;
			man_runknife_backward=null;
			man_knifepunch_forward=null;
			man_knifepunch_backward=null;
			manstandback=null;
			manstanfor=null;
			switch(current_state)
			{
			case 0://standing anim Idle state
				try {
					if(manstanfor==null)
						manstanfor=Image.createImage("/manstandfor.png");
				} catch (Exception e) {}
				break;
			case 1://standing anim Idle state
				try {
					if(manstandback==null)
						manstandback=Image.createImage("/manstandback.png");
				} catch (Exception e) {}
				break;		
			// States 6, 8 and 9 share one forward run sheet, as 7, 10 and 11 share the backward
			// one.
			case 6://forward
			case 9:
			case 8:
			try {
				if(man_run_forwrd==null)
					man_run_forwrd=Image.createImage("/man_forwrd.png");
			} catch (Exception e1) {}
			break;
			case 7://backward
			case 10:
			case 11:
				try {
					if(man_run_backwrd==null)
						man_run_backwrd=Image.createImage("/man_run_backwrd.png");
				} catch (Exception e) {}
				break;
			case 17://forward punch state
				try {
					if(man_fight_forwrd==null)
						man_fight_forwrd=Image.createImage("/man_fight_frwrd.png");
				} catch (Exception e) {}
				break;
			case 18://backward punch state
				try {
					if(man_fight_backwrd==null)
						man_fight_backwrd= Image.createImage("/man_fight_bacwrd.png");
				} catch (Exception e) {}
				break;
			case 19://kick_forward
				try {
					if(man_kick_forwrd==null)
						man_kick_forwrd=Image.createImage("/fight1.png");
				} catch (Exception e) {}							
				break;
			case 200://backcick
				try {
					if(backcick==null)
						backcick=Image.createImage("/fight1_right.png");
				} catch (Exception e) {}							
				break;	
			case 4://dead_forward
				try {
					if(man_dead_frwrd==null)
						man_dead_frwrd=Image.createImage("/man_dead_frwrd.png");
				} catch (Exception e) {}							
				break;
			case 5://dead_back
				try {
					if(man_dead_backwrd==null)
						man_dead_backwrd=Image.createImage("/man_dead_bacwrd.png");
				} catch (Exception e) {}
				break;
			case 27://cadi peecha run
				try {
					if(man_runknife_backward==null)
						man_runknife_backward=Image.createImage("/4-4.png");
				} catch (Exception e) {}
				break;
			case 28://cadi agy run
					try {
						if(man_runknife_forward==null)
							man_runknife_forward=Image.createImage("/4.png");
					} catch (Exception e) {}
					break;	
			case 29://cadi peecha
				try {
					if(man_knifepunch_backward==null)
						man_knifepunch_backward=Image.createImage("/5-5.png");
				} catch (Exception e) {}
				break;	
			case 30://cadi agy
				try {
					if(man_knifepunch_forward==null)
						man_knifepunch_forward=Image.createImage("/5.png");
				} catch (Exception e) {}
				break;							
			}//swich state end0		
			break;
		case Constants.Villan1://1st villen
			// The two kick fields are not in this list, so once loaded they stay cached across
			// calls while the other villan1 images are reloaded.
			vilan1deadback=null;
			villan1_dead_frwrd=null;
			villan1_punch_backwrd=null;
			villan1_punch_forwrd=null;
			villan1_run_backwrd=null;
			villan1_run_forwrd=null;
			villan1_stand_backwrd=null;
			villan1_stand_forwrd=null;			
			switch(current_state)
			{
			case 0://standing anim Idle state
				try {
					if(villan1_stand_forwrd==null)
						villan1_stand_forwrd=Image.createImage("/villan1_run_frwd.png");
				} catch (Exception e) {}
				break;
			case 1://standing anim Idle state
				try {
					if(villan1_stand_backwrd==null)
						villan1_stand_backwrd=Image.createImage("/villan1_run_back.png");
				} catch (Exception e) {}	
				break;	
			case 6://forward
			case 9:
			case 8:
				try {
					if(villan1_run_forwrd==null)
						villan1_run_forwrd=Image.createImage("/villan1_run_frwd.png");
				} catch (Exception e) {}
				break;
			case 7://backward
			case 10:
			case 11:
				try {
					if(villan1_run_backwrd==null)
						villan1_run_backwrd=Image.createImage("/villan1_run_back.png");
				} catch (Exception e) {}
				break;	
			case 17://forward punch state
				try {
					if(villan1_punch_forwrd==null)
						villan1_punch_forwrd=Image.createImage("/villan1_punch_forwrd.png");
				} catch (Exception e) {}
				break;
			case 18://backward punch state
				try {
					if(villan1_punch_backwrd==null)
						villan1_punch_backwrd=Image.createImage("/villan1_punch_back.png");
				} catch (Exception e) {}
				break;
			case 19://kick_forward
				try {
					if(villan1_kick_forwrd==null)
						villan1_kick_forwrd=Image.createImage("/v1forcick.png");
				} catch (Exception e) {}							
				break;
			case 200://kick_back
				try {
					if(villan1_kick_backwrd==null)
						villan1_kick_backwrd=Image.createImage("/v1backcick.png");
				} catch (Exception e) {}							
				break;				
			case 4:
			// States 4 and 31 load the same dead sheet, so the picture does not change when
			// updateman moves a villain on from 4 to 31.
			case 31://dead_forward
				try {
					if(villan1_dead_frwrd==null)
						villan1_dead_frwrd=Image.createImage("/villan1_dead_forwrd.png");
				} catch (Exception e) {}
				break;
			case 5:
			case 32://dead_back
				try {
					if(vilan1deadback==null)
						vilan1deadback= Image.createImage("/villan1_dead_back.png");
				} catch (Exception e) {}
				break;
			}//switch	end	1
			break;
		case Constants.Villan2://2nd villen
			// villan2_punch_forwrd and villan2_kickback are not cleared here, so those two sheets
			// are loaded once and then kept.
			vilan2deadback=null;
			vilan2deadfrw=null;
			villan2_punch_backwrd=null;
			vilan2deadfrw=null;
			villan2_run_backwrd=null;
			villan2_run_forwrd=null;
			villan2_stand_backwrd=null;
			villan2_stand_forwrd=null;
			villan2_Kickfor=null;
			switch(current_state)
			{
			case 0://standing anim Idle state
				try {
					if(villan2_stand_forwrd==null)
						villan2_stand_forwrd=Image.createImage("/v2standf.png");
				} catch (Exception e) {}
				break;
			case 1://standing anim Idle state
				try {
					if(villan2_stand_backwrd==null)
						villan2_stand_backwrd=Image.createImage("/v2standbk.png");
				} catch (Exception e) {}	
				break;	
			case 6://forward
			case 9:
			case 8:
				try {
					if(villan2_run_forwrd==null)
					villan2_run_forwrd=Image.createImage("/villan2_run_forwrd.png");
				} catch (Exception e) {}
				break;
			case 7://backward
			case 10:
			case 11:
				try {
					if(villan2_run_backwrd==null)
					villan2_run_backwrd=Image.createImage("/villan2_run_back.png");
				} catch (Exception e) {}
				break;	
			case 17://forward punch state
				try {
					if(villan2_punch_forwrd==null)
					villan2_punch_forwrd=Image.createImage("/villan2_punch_forwrd.png");
				} catch (Exception e) {}
				break;
			case 18://backward punch state
				try {
					if(villan2_punch_backwrd==null)
						villan2_punch_backwrd=Image.createImage("/villan2_punch_back.png");
				} catch (Exception e) {}
				break;
			case 19://kick_forward
				try {
					if(villan2_Kickfor==null)
					villan2_Kickfor=Image.createImage("/kickf.png");	
				} catch (Exception e) {}							
				break;
			case 200://backkick
				try {
					if(villan2_kickback==null)
						villan2_kickback=Image.createImage("/kickbk.png");
				} catch (Exception e) {}							
				break;				
			case 4:
			case 31://dead_forward
				try {
					if(vilan2deadfrw==null)
					vilan2deadfrw=Image.createImage("/villan2_dead_forwrd.png");
				} catch (Exception e) {}
				break;
			case 5:
			case 32://dead_back
				try {
					// This branch has no null check and reports an IOException through
					// printStackTrace, unlike the other branches, which ignore exceptions.
					vilan2deadback= Image.createImage("/villan2_dead_back.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;			
			}//switch	end
			break;
		}//swith loop	
		// Second pass: compute the frame size and draw. Each branch uses the field that the first
		// pass loaded for the same state.
		switch(type)
		{
		case Constants.Hero:
			switch(current_state)
			{
			case 0://forward idle
				// Hero idle sheets are used at full width. updateman pins currentFrameX to 0 in
				// states 0 and 1, so the source offset is 0.
				w=manstanfor.getWidth();
				h=manstanfor.getHeight();
				// The hero's x does not include gameclass.gameX, so only the vertical offset gameY
				// moves it. Villains and hurdles add gameX.
				m_pBase.cropImage( g,manstanfor,w,h,X ,Y+gameclass.gameY ,currentFrameX*w,0);
				break;
			case 1://backward idle
				w=manstandback.getWidth();
				h=manstandback.getHeight();
				m_pBase.cropImage( g,manstandback,w,h,X+15 ,Y+gameclass.gameY +1,currentFrameX*w,0);
				break;	
			case 4:
				// The death sheet has three frames. updateman steps currentFrameX from 0 to 2, so
				// each frame is shown. The sprite is drawn z2 (50) pixels to the left.
				w=man_dead_frwrd.getWidth()/3;
				h=man_dead_frwrd.getHeight();
				m_pBase.cropImage( g,man_dead_frwrd,w,h,X -z2 ,Y+gameclass.gameY ,currentFrameX*w,0);
				break;
			case 5:
				w=man_dead_backwrd.getWidth()/3;
				h=man_dead_backwrd.getHeight();
				m_pBase.cropImage( g,man_dead_backwrd,w,h,X  ,Y+gameclass.gameY ,currentFrameX*w,0);
				break;
			case 6://forward run
			case 9:
			case 8:			
				// Run sheets hold eight frames. For a sheet 400 pixels wide, w is 50 and frame 3
				// is taken from source x 150.
				w=man_run_forwrd.getWidth()/8;
				h=man_run_forwrd.getHeight();
				m_pBase.cropImage( g,man_run_forwrd,w,h,X ,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			
			case 7://backward run
			case 10:
			case 11:
			w=man_run_backwrd.getWidth()/8;
			h=man_run_backwrd.getHeight();
			m_pBase.cropImage( g,man_run_backwrd,w,h,X ,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 17://fwrd punch state
				// Four punch frames match the update rule, which climbs currentFrameX to 3.
				w=man_fight_forwrd.getWidth()/4;
				h=man_fight_forwrd.getHeight();
				m_pBase.cropImage( g,man_fight_forwrd,w,h,X-3 ,Y+gameclass.gameY+2,currentFrameX*w,0);
				break;
			case 18://backward punch state
				w=man_fight_backwrd.getWidth()/4;
				h=man_fight_backwrd.getHeight();
				m_pBase.cropImage( g,man_fight_backwrd,w,h,X-z3-7 ,Y+gameclass.gameY+2,currentFrameX*w,0);
				break;
			case 19://kick_forward
				// Three kick frames match the update rule, which climbs to 2.
				w=man_kick_forwrd.getWidth()/3;
				h=man_kick_forwrd.getHeight();
				m_pBase.cropImage( g,man_kick_forwrd,w,h,X-z1 ,Y+gameclass.gameY+2,currentFrameX*w,0);
				break;
			case 200://back_BUSTER KICK
				w=backcick.getWidth()/3;
				h=backcick.getHeight();
				m_pBase.cropImage( g,backcick,w,h,X-z4+1,Y+gameclass.gameY+3,currentFrameX*w,0);
				break;			
			case 27://cadi_backward
				// Knife runs use eight-frame sheets, matching the loop in updateman.
				w=man_runknife_backward.getWidth()/8;
				h=man_runknife_backward.getHeight();
				m_pBase.cropImage( g,man_runknife_backward,w,h,X ,Y+gameclass.gameY,currentFrameX*w,0);
				break;	
			case 28://cadi forward
				w=man_runknife_forward.getWidth()/8;
				h=man_runknife_forward.getHeight();
				m_pBase.cropImage( g,man_runknife_forward,w,h,X ,Y+gameclass.gameY,currentFrameX*w,0);
				break;	
			case 29://cadi peecha
				w=man_knifepunch_backward.getWidth()/3;
				h=man_knifepunch_backward.getHeight();
				m_pBase.cropImage( g,man_knifepunch_backward,w,h,X-8 ,Y+gameclass.gameY-8,currentFrameX*w,0);
				break;	
			case 30://cadi agy
				w=man_knifepunch_forward.getWidth()/3;
				h=man_knifepunch_forward.getHeight();
				m_pBase.cropImage( g,man_knifepunch_forward,w,h,X-12 ,Y+gameclass.gameY-11,currentFrameX*w,0);
				break;					
			}//switch state end5
			break;
		case Constants.Villan1://villen1
			switch(current_state)
			{
			case 0://forward idle
				w=villan1_stand_forwrd.getWidth()/8;
				h=villan1_stand_forwrd.getHeight();
				// Villains add gameclass.gameX so they scroll with the level. Each state's small
				// constant then shifts its sheet from that base point.
				m_pBase.cropImage( g,villan1_stand_forwrd,w,h,X +gameclass.gameX-6,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 1://backward idle
				w=villan1_stand_backwrd.getWidth()/8;
				h=villan1_stand_backwrd.getHeight();
				m_pBase.cropImage( g,villan1_stand_backwrd,w,h,X +gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 4:
			case 31:
				// The dead sheets here have two frames.
				w=villan1_dead_frwrd.getWidth()/2;
				h=villan1_dead_frwrd.getHeight();
				m_pBase.cropImage( g,villan1_dead_frwrd,w,h,X +gameclass.gameX-50,Y+gameclass.gameY+15,currentFrameX*w,0);
				break;
			case 5:
			case 32:
				w=vilan1deadback.getWidth()/2;
				h=vilan1deadback.getHeight();
				m_pBase.cropImage( g,vilan1deadback,w,h,X +gameclass.gameX,Y+gameclass.gameY+15,currentFrameX*w,0);
				break;
			case 6://forward run
			case 9:
			case 8:
				w=villan1_run_forwrd.getWidth()/8;
				h=villan1_run_forwrd.getHeight();
				m_pBase.cropImage( g,villan1_run_forwrd,w,h,X +gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			
			case 7://backward run
			case 10:
			case 11:
				w=villan1_run_backwrd.getWidth()/8;
				h=villan1_run_backwrd.getHeight();
				m_pBase.cropImage( g,villan1_run_backwrd,w,h,X +gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 17://fwrd punch state
				// Villan1 punches have two frames. The hit lands on the update tick after frame 1
				// is reached.
				w=villan1_punch_forwrd.getWidth()/2;
				h=villan1_punch_forwrd.getHeight();
				m_pBase.cropImage( g,villan1_punch_forwrd,w,h,X +gameclass.gameX-12,Y+gameclass.gameY+7,currentFrameX*w,0);
				break;
			case 18://backward punch state
				w=villan1_punch_backwrd.getWidth()/2;
				h=villan1_punch_backwrd.getHeight();
				m_pBase.cropImage( g,villan1_punch_backwrd,w,h,X +gameclass.gameX-17,Y+gameclass.gameY+7,currentFrameX*w,0);
				break;
			case 19://kick_forward
				// Four kick frames, indices 0 to 3, play before the hit.
				w=villan1_kick_forwrd.getWidth()/4;
				h=villan1_kick_forwrd.getHeight();
				m_pBase.cropImage( g,villan1_kick_forwrd,w,h,X +gameclass.gameX-31,Y+gameclass.gameY+7,currentFrameX*w,0);
				break;	
			case 200:
				w=villan1_kick_backwrd.getWidth()/4;	
				h=villan1_kick_backwrd.getHeight();
				m_pBase.cropImage( g,villan1_kick_backwrd,w,h,X +gameclass.gameX-26,Y+gameclass.gameY+7,currentFrameX*w,0);
				break;		
			}//switch state end2
			break;
		case Constants.Villan2:
			switch(current_state)
			{
			case 0://forward idle
				// Villan2 idle images are one frame wide.
				w=villan2_stand_forwrd.getWidth();
				h=villan2_stand_forwrd.getHeight();
				m_pBase.cropImage( g,villan2_stand_forwrd,w,h,X +gameclass.gameX-15,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 1://backward idle
				w=villan2_stand_backwrd.getWidth();
				h=villan2_stand_backwrd.getHeight();
				m_pBase.cropImage( g,villan2_stand_backwrd,w,h,X +gameclass.gameX+8,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 4:
			case 31:
				w=vilan2deadfrw.getWidth()/2;
				h=vilan2deadfrw.getHeight();
				m_pBase.cropImage( g,vilan2deadfrw,w,h,X +gameclass.gameX-50,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 5:
			case 32:
				w=vilan2deadback.getWidth()/2;
				h=vilan2deadback.getHeight();
				m_pBase.cropImage( g,vilan2deadback,w,h,X +gameclass.gameX-20,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 6://forward run
			case 9:
			case 8:
				w=villan2_run_forwrd.getWidth()/8;
				h=villan2_run_forwrd.getHeight();
				m_pBase.cropImage( g,villan2_run_forwrd,w,h,X +gameclass.gameX-15,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			
			case 7://backward run
			case 10:
			case 11:
				w=villan2_run_backwrd.getWidth()/8;
				h=villan2_run_backwrd.getHeight();
				m_pBase.cropImage( g,villan2_run_backwrd,w,h,X +gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 17://fwrd punch state
				// Five punch frames match the update rule, which climbs to 4 before the hit.
				w=villan2_punch_forwrd.getWidth()/5;
				h=villan2_punch_forwrd.getHeight();
				m_pBase.cropImage( g,villan2_punch_forwrd,w,h,X +gameclass.gameX-16,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 18://backward punch state
				w=villan2_punch_backwrd.getWidth()/5;
				h=villan2_punch_backwrd.getHeight();
				m_pBase.cropImage( g,villan2_punch_backwrd,w,h,X +gameclass.gameX-30,Y+gameclass.gameY,currentFrameX*w,0);
				break;
			case 19://kick_forward
				// Villan2 kick sheets have two frames.
				w=villan2_Kickfor.getWidth()/2;
				h=villan2_Kickfor.getHeight();
				m_pBase.cropImage( g,villan2_Kickfor,w,h,X +gameclass.gameX-16,Y+gameclass.gameY,currentFrameX*w,0);
				break;				
			case 200:
				w=villan2_kickback.getWidth()/2;
				h=villan2_kickback.getHeight();
				m_pBase.cropImage( g,villan2_kickback,w,h,X +gameclass.gameX-14,Y+gameclass.gameY,currentFrameX*w,0);
				break;	
			}//switch state end2
			break;
		case Constants.Hurdl1://hudle 1
			w=gameclass.hurdl1.getWidth();
			h=gameclass.hurdl1.getHeight();
			// Hurdles draw the preloaded image from the game object, shifted by gameX but not by
			// gameY. MIDP treats anchor 0 as top-left.
			g.drawImage(gameclass.hurdl1,X+gameclass.gameX , Y,0);
			break;
		case Constants.Hurdl2:
			w=gameclass.hurdl2.getWidth();
			h=gameclass.hurdl2.getHeight();
			g.drawImage(gameclass.hurdl2,X+gameclass.gameX , Y,0);
			break;
		case Constants.Hurdl3:
			w=gameclass.hurdl3.getWidth();
			h=gameclass.hurdl3.getHeight();
			g.drawImage(gameclass.hurdl3,X+gameclass.gameX-25, Y ,0);
			break;
		case Constants.Hurdl4:
			w=gameclass.hurdl4.getWidth();
			h=gameclass.hurdl4.getHeight();
			
			g.drawImage(gameclass.hurdl4,X+gameclass.gameX , Y,0);
			break;
		case Constants.Hurdl5:
			w=gameclass.hurdl5.getWidth();
			h=gameclass.hurdl5.getHeight();
			g.drawImage(gameclass.hurdl5,X+gameclass.gameX , Y,0);
			break;
		}//swch loop type end
	}//paint end
	
	/**
	 * Advances one animation tick for the current state and performs any state change that the
	 * tick triggers. set_state never resets currentFrameX, so each branch sets the frame itself or
	 * carries it into the next state.
	 */
	public void updateman()
	{
		switch(type)
		{
		case Constants.Hero://hero
			switch(current_state)
			{
			// Idle frames are pinned to 0 on every tick.
			case 0:
				currentFrameX=0;
				break;
			case 1:
				currentFrameX=0;		
				break;
			// Death plays frames 0, 1 and 2. On every later tick it sets the game state to
			// NewClass.tryagain.
			case 4:
				if(currentFrameX<2)
					currentFrameX++;
				else
				gameclass.gamestate=NewClass.tryagain;
				break;
			case 5:
				if(currentFrameX<2)
					currentFrameX++;
				else
				gameclass.gamestate=NewClass.tryagain;
				break;
			case 6:
			case 8:	
			// Cycles 0 through 7. At 7 the test 7>6 wraps the frame to 0; otherwise it increments,
			// giving eight frames to match the eight-frame sheets.
			case 9:if(currentFrameX>6)
					     currentFrameX=0;
					else
					currentFrameX++;				
						break;
			case 7://back run
			case 10:
			case 11:if(currentFrameX>6)
					     currentFrameX=0;
					else
					currentFrameX++;
						break;		
			// Ping-pong. From frame 0 with flag false, the frames run 0, 1, 2, 3, then 2, 1, 0
			// with flag true. At 0 the hero returns to forward idle and flag is cleared. A start
			// at a non-zero frame or with flag already true shortens the climb.
			case 17:if(currentFrameX<3&&flag==false)
							currentFrameX++;
					else if(currentFrameX>0)
					{currentFrameX--;flag=true;}
					else
					{flag=false;set_state(0);}
						break;
			// Same ping-pong as the forward punch, but it ends in backward idle, state 1.
			case 18://fight backward
				if(currentFrameX<3&&flag==false)
					currentFrameX++;
			else if(currentFrameX>0)
			{currentFrameX--;flag=true;}
			else
			{set_state(1);flag=false;}
				break;
			// The peak is frame 2: 0, 1, 2, 1, 0, then forward idle.
			case 19:if(currentFrameX<2&&flag==false)
				currentFrameX++;
				else if(currentFrameX>0)
				{currentFrameX--;flag=true;}
				else
				{set_state(0);flag=false;}
					break;
			// Follows the kick pattern but returns to backward idle, and prints the frame index on
			// each tick.
			case 200:System.out.println("in update current frame x"+currentFrameX);
					if(currentFrameX<2&&flag==false)
						currentFrameX++;
					else if(currentFrameX>0)
					{currentFrameX--;flag=true;}
					else
					{set_state(1);flag=false;}
					break;

			case 27://cad  bc
				// Uses a <7 test, so at 7 the frame wraps to 0, giving eight frames like the run
				// sheets.
				if(currentFrameX<7)
					currentFrameX++;
				else
				{currentFrameX=0;}
				break;	
			case 28://cad  agy
				if(currentFrameX<7)
					currentFrameX++;
				else
				{currentFrameX=0;}
				break;
			case 30://knife agy
				// Knife attacks peak at frame 2. The forward attack returns to state 0 and the
				// backward attack, below, returns to state 1.
				if(currentFrameX<2&&flag==false)
					currentFrameX++;
				else if(currentFrameX>0)
				{currentFrameX--;flag=true;}
				else
				{set_state(0);flag=false;}
				break;
			case 29://knife peecha
				if(currentFrameX<2&&flag==false)
					currentFrameX++;
				else if(currentFrameX>0)
				{currentFrameX--;flag=true;}
				else
				{set_state(1);flag=false;}
				break;				
			}//end sit 0
			break;
		case Constants.Villan1://villen1
			switch(current_state)
			{
		case 0://4idle
			// counterfrme paces the attacks. Starting from 1 it becomes 2, then 3, and on the tick
			// it reads 3 the villain attacks and the counter returns to 1, so two idle ticks
			// separate attacks. After a punch returns here previous_state is 17, so a kick
			// follows; any other previous state gives a punch.
			if(counterfrme%3==0)
			{
			if(previous_state==17)
				set_state(19);
			else
					set_state(17);	
			counterfrme=1;
			}
			else
			{
				currentFrameX=0;
			counterfrme++;
			}
			break;
		case 1://4idle
			// Backward idle mirrors forward idle, using punch 18 and kick 200.
			if(counterfrme%3==0)
			{
				if(previous_state==18)
					set_state(200);
				else
					set_state(18);
			counterfrme=1;
			}
			else
			{
				currentFrameX=0;
			counterfrme++;
			}
			break;
		case 17://punch fwd
			// The punch shows frame 0, then 1. On the next tick, at frame 1, it returns to idle
			// and takes 4 from the hero's manlife.
			if(currentFrameX>0)
			{currentFrameX=0;set_state(0);gameclass.manlife-=4;}
			else
				currentFrameX++;
			break;
		case 18://punch backwrd
			// The backward punch costs 5, one more than the forward one.
			if(currentFrameX>0)
			{currentFrameX=0;set_state(1);gameclass.manlife-=5;}
			else
				currentFrameX++;
			break;
		case 19://kick fwd
			// Kicks run frames 0 to 3. On the fourth tick the frame is 3, so the villain returns
			// to idle and takes 4.
			if(currentFrameX>2)
			{currentFrameX=0;set_state(0);gameclass.manlife-=4;}
			else
				currentFrameX++;
			break;	
		case 200://kick back
			if(currentFrameX>2)
			{currentFrameX=0;set_state(1);gameclass.manlife-=4;}
			else
				currentFrameX++;
			break;				
		case 4://dead fwd
		// At frame 0 it switches to 31, which has no update case here, so the dead frame stops
		// changing. Otherwise the frame keeps increasing.
		if(currentFrameX>0)
		{currentFrameX++;}
		else
			set_state(31);
		break;
		case 6://forward run
		case 9:
		// The forward run stops as soon as the game's man_to_viln flag is set, becoming forward
		// idle at frame 0.
		case 8:if(gameclass.man_to_viln)
			{set_state(0);currentFrameX=0;break;}
			if(currentFrameX>6)
			     currentFrameX=0;
			else
			currentFrameX++;
				break;
		case 7:
		case 10:
		case 11:
			// No break follows the switch to idle, so the frame step below still runs this tick
			// and idle begins at frame 1. The idle case later pins the frame back to 0.
			if(gameclass.man_to_viln)
			{set_state(1);currentFrameX=0;}
			if(currentFrameX>6)
		     currentFrameX=0;
		else
		currentFrameX++;
		break;	
		case 5://dead back
		// Counts the frame down to 0, then moves to state 32, which has no update case.
		if(currentFrameX>0)
		{currentFrameX--;}
		else
			set_state(32);
		break;
			}//imnr swt
			break;
		case Constants.Villan2://villen2
			switch(current_state)
			{
				case 0://4idle
					// Same three-tick pacing and punch/kick alternation as villan1's forward idle.
					if(counterfrme%3==0)
					{
					if(previous_state==17)
						set_state(19);
					else
							set_state(17);	
					counterfrme=1;
					}
					else
					{
						currentFrameX=0;
					counterfrme++;
					}
				break;
				case 1:
					// A modulus of 2: the counter goes from 1 to 2 and the villain attacks on the
					// next tick, so only one idle tick separates backward attacks.
					if(counterfrme%2==0)
					{
						if(previous_state==18)
							set_state(200);
						else
						set_state(18);
					counterfrme=1;
					}
					else
					{
						currentFrameX=0;
					counterfrme++;
					}
				break;
				case 17://punch fwd
					// Frames 0 to 4 play. On the tick after frame 4 the villain returns to idle
					// and takes 7 from manlife.
					if(currentFrameX>3)
					{currentFrameX=0;set_state(0);gameclass.manlife-=7;}
					else
						currentFrameX++;
				break;
				case 18:if(currentFrameX>3)
					{currentFrameX=0;set_state(1);gameclass.manlife-=7;}
				else
					currentFrameX++;
				break;
				case 19://kick fwd
					// Kicks last two ticks and cost 5.
					if(currentFrameX>0)
					{currentFrameX=0;set_state(0);gameclass.manlife-=5;}
					else
						currentFrameX++;
					break;
				case 200:
					if(currentFrameX>0)
					{currentFrameX=0;set_state(1);gameclass.manlife-=5;}
					else
						currentFrameX++;
					break;
				case 4:
				// Shows frame 0, steps to 1, then moves to 31 or 32 without resetting the frame,
				// so the second dead frame stays drawn.
				if(currentFrameX>0)
				{set_state(31);}
				else
				{currentFrameX++;}
				break;
				case 5:
				if(currentFrameX>0)
				{set_state(32);}
				else
				{currentFrameX++;}
				break;
				case 6://forward run
				case 9:
				case 8:
					if(gameclass.man_to_viln)
					{set_state(0);currentFrameX=0;break;}
					if(currentFrameX>6)
						currentFrameX=0;
					else
					currentFrameX++;
						break;
				case 7://backward run
				case 10:
				case 11:
					// Both villan2 run directions break after stopping, so idle starts at frame 0.
					if(gameclass.man_to_viln)
					{set_state(1);currentFrameX=0;break;}
				if(currentFrameX>6)
				currentFrameX=0;
				else
				currentFrameX++;
				break;
			}
			break;
		}//swich loop end
	}//update man  end
	
	/**
	 * Records the outgoing state, which lets villain idle alternate its attacks. It leaves
	 * currentFrameX and flag untouched, so callers handle those.
	 */
	public void set_state(int state)
	{
		previous_state=current_state;
		current_state=state;
	}
	
	/**
	 * Seeds the launch point and velocity for projectile-style motion. The current and previous
	 * positions both start at (xx, yy), and the angle tht, in degrees, is split into x and y
	 * components. X and Y are not changed.
	 */
	public void reset(int typ,int xx,int yy,int _velocity,int tht) {
		lunch_VEC = new Vec2(xx, yy);
		xPos = xx;
		yPos = yy;

		/* previous position starts at the current position */
		pX = xPos;
		pY = yPos;

		theta = tht;
		type=typ;
		timeElapsed = 0.0; /* reseting projectile life
		 */
		villnColide = false; /* reseting villen state*/
		velocity = _velocity;
		// A negative speed returns early, leaving vX and vY at the values they held before.
		if (velocity < 0)
			return;
		// Converts degrees to radians using the PI field. For velocity 10 and theta 60, radian is
		// about 1.0476, vX about 5.00 and vY about 8.66.
		double radian = theta * PI / 180;

		vX = (float) (velocity * Math.cos(radian));

		/* initial vertical velocity of the projectile */
		vY = (float) (velocity * Math.sin(radian));

	}

	
	
}//main class end
