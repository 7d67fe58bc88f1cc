/*
 * Draws text from bitmap font strips. Each size has a table of glyph widths, and initFont turns
 * each table into x offsets and loads the strip images. drawChar shows one glyph by clipping to
 * its cell and drawing the strip shifted left so the glyph lands at the cursor. charWidth and
 * stringWidth measure with the same width tables, and drawString uses them to apply Graphics-style
 * anchors before drawString1 lays the characters out left to right. All state is static, and
 * initFont must run before drawing, because the offset and image arrays start out null.
 */
package Dradalin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SFont {
   
   public static final int BLACK = 5;static final int  SMALL_BLACK = 0,
   SMALL_WHITE = 1,BIG_GREEN = 6, BIG_RED = 3, WHITE  = 3;
   
   // glyph widths; sizes 20-25 are indexed from '0', the smaller sizes from '!'
   static byte [] wd_25 = {11,9,10,10,9,10,9,10,10,10,4};
   static byte [] wd_24={13,7,12,11,12,11,11,12,11,12,5,4,9,11,8,8,13,14,13,13,14,12,11,14,14,4,11,13,11,15,14,14,12,
                        14,13,11,11,12,14,17,13,11,11};
   static byte [] wd_22={8,4,8,7,7,7,7,8,7,7,3,3,6,6,5,5,8,9,8,8,9,8,7,8,9,3,6,8,7,10,9,8,8,9,8,6,8,7,8,11,8,7,7};
   static byte [] wd_20={8,7,10,8,9,8,8,9,9,8,3,4,7,8,7,6,11,10,9,9,8,8,9,10,9,4,7,10,7,10,9,9,8,9,9,8,8,9,10,11,11,10,8};
   static byte [] wd_18={5,9,10,10,17,13,4,6,6,7,11,5,7,5,5,10,10,10,10,10,10,10,10,10,10,7,7,11,11,11,11,18,13,13,13,13,12,
                        11,14,13,5,10,13,11,15,13,14,12,14,13,12,11,13,14,17,12,13,11,6,6,6,11,11,6,10,11,10,11,11,7,
                        11,11,4,6,10,5,17,11,11,11,11,7,10,6,11,11,15,11,11,9,7,4,7,11};
   static byte [] wd_16={4,8,9,9,16,12,4,5,5,6,9,4,5,4,5,9,9,9,9,9,9,9,9,9,9,6,6,9,9,9,10,16,11,12,12,12,11,10,12,
                        12,4,9,12,10,13,12,12,11,12,12,11,10,12,12,15,11,11,9,5,5,5,9,10,5,9,10,9,10,9,6,10,10,3,4,9,4,
                        14,10,10,10,10,7,9,5,10,9,13,9,9,9,6,4,6,9 };
   static byte [] wd_14={4,7,8,8,10,10,3,5,5,5,8,4,5,4,5,8,8,8,8,8,8,8,8,8,8,4,4,8,8,8,9,14,9,10,10,10,9,9,11,
                        10,4,8,10,8,13,10,11,9,11,10,9,8,10,9,13,9,10,9,5,5,5,8,9,5,8,9,8,9,9,5,9,9,4,4,8,4,12,9,
                        9,9,9,7,8,5,9,9,11,8,7,7,5,3,5,8};
   static byte [] wd_12={3,6,8,6,9,9,3,4,5,4,7,3,4,4,4,7,6,7,7,7,7,7,7,7,7,3,3,7,7,7,7,12,8,8,8,8,7,
                        6,8,8,3,7,8,7,10,8,9,8,9,9,8,7,8,10,12,8,9,7,4,4,4,7,8,4,7,7,7,7,7,5,7,7,3,
                        4,7,3,11,7,7,7,7,5,7,5,7,8,10,7,8,6,6,2,6,7};
   static byte [] wd_10={3,5,7,6,9,7,2,3,3,4,6,3,3,2,4,6,4,6,6,6,6,6,6,6,6,2,2,6,6,6,6,11,8,
                        6,6,6,6,5,7,6,2,5,6,5,8,6,7,6,7,6,6,6,6,8,9,7,6,5,3,4,3,5,7,3,6,6,6,6,6,4,6,6,2,4,5,2,8,6,6,6,6,4,6,4,6,7,10,6,6,5,4,3,5,8};

   static byte [] wd_8;
   static byte [] wd_9;
  
   static int counter1,counter2; 
   /**
    * Running sums of the matching width table: pos_N[i] is the x of glyph i inside its strip
    * image, and glyph i spans pos_N[i] to pos_N[i]+wd_N[i].
    */
   static short [] pos_8,pos_9,pos_10,pos_12,pos_14,pos_16,pos_18,pos_20,pos_22,pos_24,pos_25;
   /**
    * Only slot 2 of font_image_r, font_image_w and font_image_g is loaded by initFont. drawChar
    * reads slot 2 for sizes 10 and up, and slot 0 for size 9.
    */
   static Image [] font_image_b;
   static Image [] font_image_w,font_image_r,font_image_g,font_image_s;
   static Image [] font_image_digitel;
	static int current_font=0;
   /**
    * Advance width for ' '. No glyph is drawn for it, since drawChar only draws characters 33 to
    * 126.
    */
   static int SPACE_WIDTH = 4;
   static int TAB_WIDTH = 8;
   static int HCENTER =1;
   /**
    * Read only by the size-9 path, where it picks font_image_w[0] over font_image_b[0]; the fontno
    * argument is ignored there.
    */
   static boolean whiteFlag;
   public static int CFONT_HEIGHT;


    /**
     * Call once before any drawing: drawChar indexes the pos_ arrays and images built here.
     */
    public static void initFont() {

   	pos_10 = new short[wd_10.length];
   	pos_12 = new short[wd_12.length];
   	pos_14 = new short[wd_14.length];
         pos_16 = new short[wd_16.length];
         pos_18 = new short[wd_18.length];
         pos_20 = new short[wd_20.length];
         pos_22 = new short[wd_22.length];
         pos_24 = new short[wd_24.length];
         pos_25 = new short[wd_25.length];

   	pos_10[0] = 0;
   	pos_12[0] = 0;
         pos_14[0] = 0;
         pos_16[0] = 0;
         pos_18[0] = 0;
         pos_20[0] = 0;
         pos_22[0] = 0;
         pos_24[0] = 0;
         pos_25[0] = 0;

         // x offset of each glyph in the font strip
         int i = 1;
         try {

   	// Each offset is the previous offset plus the previous width. wd_10 starts 3,5,7, so pos_10
   	// starts 0,3,8,15.
   	for(; i<wd_10.length ; i++)
   	{
         	pos_10[i] = (short) (pos_10[i-1] + wd_10[i-1]);
   	}

         for(i = 1; i<wd_12.length ; i++)
         {
                pos_12[i] = (short) (pos_12[i-1] + wd_12[i-1]);
         }

         for(i = 1; i<wd_14.length ; i++)
         {
                pos_14[i] = (short) (pos_14[i-1] + wd_14[i-1]);
         }

         for(i = 1; i<wd_16.length ; i++)
         {
                pos_16[i] = (short) (pos_16[i-1] + wd_16[i-1]);
         }

         for(i = 1; i<wd_18.length ; i++)
         {
                pos_18[i] = (short) (pos_18[i-1] + wd_18[i-1]);
         }

         for(i = 1; i<wd_20.length ; i++)
         {
                pos_20[i] = (short) (pos_20[i-1] + wd_20[i-1]);
         }

         for(i = 1; i<wd_22.length ; i++)
         {
                pos_22[i] = (short) (pos_22[i-1] + wd_22[i-1]);
         }

         for(i = 1; i<wd_24.length ; i++)
         {
                pos_24[i] = (short) (pos_24[i-1] + wd_24[i-1]);
         }

         for(i = 1; i<wd_25.length ; i++)
         {
                pos_25[i] = (short) (pos_25[i-1] + wd_25[i-1]);
         }
         }catch (Exception e) {
         e.printStackTrace();
         }

         // Each strip gets its own try, so a missing png leaves only that slot null and the other
         // loads still run. The array is allocated before createImage, so it exists even when the
         // load throws.
         try {

         	font_image_r= new Image[6];
		font_image_r[2] = Image.createImage("/r1.png");
	}

	catch (Exception e) {
        	e.printStackTrace();
    	}

	try {

         	font_image_w= new Image[6];
		font_image_w[2] = Image.createImage("/w1.png");
	}

	catch (Exception e) {
        	e.printStackTrace();
    	}

    	try {

         	font_image_g= new Image[6];
		font_image_g[2] = Image.createImage("/g1.png");
	}

	catch (Exception e) {
        	e.printStackTrace();
    	}

    	try {

         	font_image_s= new Image[6];
	}

	catch (Exception e) {
        	e.printStackTrace();
    	}

   }

    /**
     * Returns 20 whatever size is in use.
     */
    static int getHeight() {
       return 20;
    }


   /**
    * Printable ASCII (33 to 126) reads the size's width table. Sizes 9 to 18 index from '!'
    * (ch-33); sizes 20 to 25 index from '0' (ch-48). Space and tab return fixed widths, and
    * newline returns the height. A height not listed, or any other control character, yields 0.
    */
   static int charWidth(char ch, int height) {
      if (ch > ' ' && ch < '\u007f') {
         switch (height) {
         	case 9: return wd_9[ch-33];
         	case 10: return wd_10[ch-33];
         	case 12: return wd_12[ch-33];
         	case 14: return wd_14[ch-33];
         	case 16: return wd_16[ch-33];
         	case 18: return wd_18[ch-33];
         	case 20: return wd_20[ch-48];
         	case 22: return wd_22[ch-48];
         	case 24: return wd_24[ch-48];
         	case 25: return wd_25[ch-48];
         }
      }
      else if (ch == ' ') return SPACE_WIDTH;
      else if (ch == '\t') return TAB_WIDTH;
      else if (ch == '\n') return height;
      return 0;
   }
   
	/**
	 * Sums charWidth over the text; null gives 0. Example at size 10: '1' is wd_10[16]=4 and '2'
	 * is wd_10[17]=6, so "12" measures 10.
	 */
	public static int stringWidth(String text, int height) {
	   if (text == null) return 0;
	   int wd = 0;

	   for (int i = 0, len = text.length(); i < len; i++)
      			wd += charWidth(text.charAt(i),height);
	   return wd;
	}

	/**
	 * Anchor bits are tested in the order LEFT, RIGHT, HCENTER and then TOP, BOTTOM, VCENTER, so
	 * the first match wins. Left, top or no anchor leaves x and y unchanged. Example: "12" at size
	 * 10 with HCENTER|VCENTER at (100,50) draws from (95,45).
	 */
	public static void drawString(Graphics g, String text, int x, int y, int align, int height, int fontno) {
	   // horizontal: 1 = left, 2 = right, 3 = centre; vertical: 1 = top, 2 = bottom, 3 = centre
	   int halign = 0, valign = 0;
	   if ((align & Graphics.LEFT) != 0)
	      halign = 1;
	   else if ((align & Graphics.RIGHT) != 0)
	      halign = 2;
	   else if ((align & Graphics.HCENTER) != 0)
	      halign = 3;

	   if ((align & Graphics.TOP)!= 0)
	      valign = 1;
	   else if ((align & Graphics.BOTTOM) != 0)
	      valign = 2;
	   else if ((align & Graphics.VCENTER) != 0)
	      valign = 3;

	   switch (halign) {
	      case 2:
	        x -= stringWidth(text, height);
	        break;
	      case 3:
	        x -= stringWidth(text, height)/2;
	        break;
	   }
	   switch (valign) {
	      case 2:
	        y -= height;
	        break;
	      case 3:
	        y -= height/2;
	        break;
	   }
	   drawString1(g, text, x, y,height,fontno);
	}
	
	/**
	 * Each drawChar returns its advance width, and that width moves the cursor. There is no
	 * wrapping: a newline only moves x right by the height.
	 */
	public static void drawString1(Graphics g, String text, int x, int y, int height, int fontno) {
   		int curx = x;
   		for (int i = 0, len = text.length(); i < len; i++)
         		curx += drawChar(g, text.charAt(i), curx, y, height,fontno);
           // drawChar leaves the clip narrowed to the last glyph's cell, so the clip is widened to
           // 360 by 640 again before the caller draws more.
           g.setClip(0,0,360,640);
   	}
   
 	/**
 	 * Clips to the glyph's cell at (x,y), then draws the whole strip at x minus the glyph's
 	 * offset, so only that glyph shows. Returns the width the caller should advance by.
 	 */
 	static int drawChar(Graphics g, char ch, int x, int y, int height,int fontno) {
      if (ch > ' ' && ch < '\u007f') {
         switch (height) {
          	case 9:
               		g.setClip(x, y, wd_9[ch-33], height);

               		if(whiteFlag)
                  		g.drawImage(font_image_w[0], x-pos_9[ch-33], y, 20);
               		else
                  		g.drawImage(font_image_b[0], x-pos_9[ch-33], y, 20);

               		return wd_9[ch-33];

          	case 10:

				// fontno 3 draws from font_image_w, 4 from font_image_s, 5 from font_image_r and 6
				// from font_image_g. Any other value draws nothing, but the width is still
				// returned, so the cursor still moves.
				if(fontno == 3)
				{
               				g.setClip(x, y, wd_10[ch-33], height);
               				// The anchor value 20 is Graphics.TOP|Graphics.LEFT. Example: '#' (35)
               				// at size 10 is index 2 with offset 8 and width 7, so the strip goes
               				// at x-8 and the clip shows x to x+7.
               				g.drawImage(font_image_w[2], x-pos_10[ch-33], y, 20);
				}
				else if(fontno == 4)
				{
					g.setClip(x, y, wd_10[ch-33], height);
               				g.drawImage(font_image_s[2], x-pos_10[ch-33], y, 20);
				}
				else if(fontno == 5)
				{
					g.setClip(x, y, wd_10[ch-33], height);
               				g.drawImage(font_image_r[2], x-pos_10[ch-33], y, 20);
				}
				else if(fontno == 6)
				{
					g.setClip(x, y, wd_10[ch-33], height);
               				g.drawImage(font_image_g[2], x-pos_10[ch-33], y, 20);
				}

               		return wd_10[ch-33];

          	case 12:
				if(fontno == 3)
				{
               				if(font_image_w[2] == null)
                  				System.out.println("font_image_w[2] null");

					g.setClip(x, y, wd_12[ch-33], height);
               				g.drawImage(font_image_w[2], x-pos_12[ch-33], y, 20);
				}
				else if(fontno == 4)
				{
					g.setClip(x, y, wd_12[ch-33], height);
               				g.drawImage(font_image_s[2], x-pos_12[ch-33], y, 20);
				}
				else if(fontno == 5)
				{
					g.setClip(x, y, wd_12[ch-33], height);
               				g.drawImage(font_image_r[2], x-pos_12[ch-33], y, 20);
				}
				else if(fontno == 6)
				{
					g.setClip(x, y, wd_12[ch-33], height);
               				g.drawImage(font_image_g[2], x-pos_12[ch-33], y, 20);
				}

               		return wd_12[ch-33];

          	case 14:
				if(fontno == 3)
				{
	       				g.setClip(x, y, wd_14[ch-33],height);
	       				g.drawImage(font_image_w[2], x-pos_14[ch-33], y, 20);
				}
				else if(fontno == 4)
				{
					g.setClip(x, y, wd_14[ch-33], height);
               				g.drawImage(font_image_s[2], x-pos_14[ch-33], y, 20);
				}
				else if(fontno == 5)
				{
					g.setClip(x, y, wd_14[ch-33], height);
               				g.drawImage(font_image_r[2], x-pos_14[ch-33], y, 20);
				}
				else if(fontno == 6)
				{
					g.setClip(x, y, wd_14[ch-33], height);
               				g.drawImage(font_image_g[2], x-pos_14[ch-33], y, 20);
				}

	       			return wd_14[ch-33];

          	case 16:
				if(fontno == 3)
				{
					g.setClip(x, y, wd_16[ch-33], height);
					g.drawImage(font_image_w[2], x-pos_16[ch-33], y, 20);
				}
				else if(fontno == 4)
				{
					g.setClip(x, y, wd_16[ch-33], height);
               				g.drawImage(font_image_s[2], x-pos_16[ch-33], y, 20);
				}
				else if(fontno == 5)
				{
					g.setClip(x, y, wd_16[ch-33], height);
               				g.drawImage(font_image_r[2], x-pos_16[ch-33], y, 20);
				}
				else if(fontno == 6)
				{
					g.setClip(x, y, wd_16[ch-33], height);
               				g.drawImage(font_image_g[2], x-pos_16[ch-33], y, 20);
				}

				return wd_16[ch-33];

          	case 18:
				if(fontno == 3)
				{
	       				g.setClip(x, y, wd_18[ch-33], height);
	       				g.drawImage(font_image_w[2], x-pos_18[ch-33], y, 20);
				}
				else if(fontno == 4)
				{
					g.setClip(x, y, wd_18[ch-33], height);
               				g.drawImage(font_image_s[2], x-pos_18[ch-33], y, 20);
				}
				else if(fontno == 5)
				{
					g.setClip(x, y, wd_18[ch-33], height);
               				g.drawImage(font_image_r[2], x-pos_18[ch-33], y, 20);
				}
				else if(fontno == 6)
				{
					g.setClip(x, y, wd_18[ch-33], height);
               				g.drawImage(font_image_g[2], x-pos_18[ch-33], y, 20);
				}

				return wd_18[ch-33];

          	case 20:
				// For sizes 20 to 24 the clip height is fixed at 14, whatever the height argument
				// is. fontno 2 draws from font_image_g[2] using offsets indexed from '0'.
				if(fontno == 1)
				{
					g.setClip(x, y, wd_20[ch-48], 14);
				}
				else if(fontno == 2)
				{
					g.setClip(x, y, wd_20[ch-48], 14);
               				g.drawImage(font_image_g[2], x-pos_20[ch-48], y, 20);
				}

				return wd_20[ch-48];

          	case 22:
				if(fontno == 1)
				{
					g.setClip(x, y, wd_22[ch-48], 14);
				}
				else if(fontno == 2)
				{
					g.setClip(x, y, wd_22[ch-48], 14);
               				g.drawImage(font_image_g[2], x-pos_22[ch-48], y, 20);
				}
				return wd_22[ch-48];

         	case 24:
				if(fontno == 1)
				{
					g.setClip(x, y, wd_24[ch-48], 14);
				}
				else if(fontno == 2)
				{
					g.setClip(x, y, wd_24[ch-48], 14);
               			g.drawImage(font_image_g[2], x-pos_24[ch-48], y, 20);
				}
				return wd_24[ch-48];

	 		// Uses the '0'-based index, like sizes 20 to 24, and the fixed 14-pixel clip height.
	 		case 25:
				if(fontno == 5)
				{
					g.setClip(x, y, wd_25[ch-48], 14);
				}
				return wd_25[ch-48];

         	}
      }
      // Characters outside 33 to 126, such as space, tab and newline, draw nothing and return
      // charWidth's advance. A printable character at an unlisted size also lands here and returns
      // 0.
      return charWidth(ch, height);
   }
}
