/*
 * Shows the game's two opening screens, a white logo screen and a full-screen splash image,
 * depending on the canvas's shared mState. paint draws whichever screen is active. Each call to
 * run adds one to count until it passes time, then switches state. Images appear only after
 * loadImage; an image that fails to load is skipped.
 */
package Dradalin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Splash
{
    public Splash(BaseCanvas Base)
    {
        m_pBase 	= Base;
        count   	= 0;
        // With time at 60, the screen changes on the 61st call to run.
        time   	= 60;
    }
    void loadImage()
    {
                
        try{
            // The null checks stop a second call from reloading. A failed load leaves the field
            // null, which paint tolerates.
            if(logoImage==null)
                logoImage = Image.createImage("/logo.png");
        }catch(Exception e){
        }                        
        try{
            if(splash==null)
                splash = Image.createImage("/splash.jpg");
        }catch(Exception e){
        }                
        boyX	     = 66;
        boyY	     = 150;
    }     
    void unloadImage()
    {
        logoImage	  = null;
        splash     = null;
        // Requests collection so the dropped images can be freed.
        System.gc();
    }     
   
    public void paint(Graphics g)
    {
        switch(m_pBase.mState)
        {            
            case Constants.STATE_LOGO: // logo screen
                g.setColor(0xffffff);
                g.fillRect(0,0,m_pBase.width, m_pBase.height);
                if(logoImage != null)
                    g.drawImage(logoImage,m_pBase.width/2, m_pBase.height/2,Graphics.HCENTER|Graphics.VCENTER);
            break;
            case Constants.STATE_SPLASH: // splash screen
                if(splash != null)
                    g.drawImage(splash,0,0,0);                
            break;
        }
    }
    public void run()
    {
        switch(m_pBase.mState)
        {                        
            case Constants.STATE_LOGO: // logo screen, then the sound prompt
                count++;
                if(count > time)
                {
                    // Resetting count lets the splash screen time itself from zero.
                    count   =  0;  
                    m_pBase.mState   =  Constants.STATE_SOUND_ONOFF;
                    
                    m_pBase.m_pDataForm.loadImage();				
                    m_pBase.m_pDataForm.setTitle("Enable Sound");
                    m_pBase.m_pDataForm.setMessage(Constants.data[0]);
                }
            break;
            case Constants.STATE_SPLASH: // splash screen, then the menu
                // This is called on every run while the splash is shown, not just once.
                m_pBase.midlet.sound_play(2); 
                count++;
                if(count > time)
                {
                    count   =  0;   
                    m_pBase.m_pMenuClass.init();
                    m_pBase.mState =  Constants.STATE_MENU;
                    // Both images are dropped, so showing either screen again needs loadImage
                    // first.
                    unloadImage();
                }
            break;
            
        }
    }
    BaseCanvas m_pBase;
    
    int	 count;
    int	 time;    
    Image 	 splash;
    Image 	 logoImage;
    
    int	 boyX;
    int	 boyY;
    
    Image 	 boy;	
    Image 	 name;	
    
}
