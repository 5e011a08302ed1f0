/*
 * Draws a track image stretched from a color table, with one or more movable thumbs whose
 * positions are fractions in values. setGradient or setHue builds colorTable, a one-pixel-high
 * image and its rotated copy for vertical use. paintComponent draws the track and thumbs and
 * stores each thumb's rectangle in thumbBounds. Mouse, wheel and key handlers use those rectangles
 * to pick and move the selected thumb, so moves follow the last painted layout. moveSelectedThumb
 * keeps the thumb between its neighbours, turns pixels back into a fraction, rebuilds the gradient
 * in COLOR mode, repaints and calls change listeners, while input handlers fire action events.
 */
package ago.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.MemoryImageSource;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/** Slider with one or more thumbs. */
public class AgoSlider extends JComponent implements MouseMotionListener, MouseListener,Gradientable, MouseWheelListener, KeyListener,  FocusListener, Colorable {

	final public static String icon16="_slid16.gif";

	/* # # # # #  THUMB MODE */
	/** Thumb drawn in neutral color */
	public static final int SOLID	= 0;

	/** Thumb only outlined, not filled */
	public static final int TRANS	= 1;

	/** Thumb drawn in its color of the color table or gradient */
	public static final int COLOR	= 2;

	/**
	 * SOLID, TRANS or COLOR; with COLOR each thumb is filled from the color table or the gradient
	 * colors, depending on mode.
	 */
	private int thumbMode = COLOR;

	/* # # # # # MODE */
	/** only thumbs */
	public static final int NOIMAGE= 0;

	/** slider with bild */
	public static final int IMAGE	= 1;
	static final int defaultThumbMode=COLOR;
	/**
	 * NOIMAGE, IMAGE or COLOR; with COLOR, thumbs take gradient.colors, the end thumbs stay fixed
	 * and the selected thumb always gets a dotted frame.
	 */
	private int mode = IMAGE;
	public static final int OVAL = 0;
	public static final int RHOMBUS = 1;
	public static final int TRIANGLE2 = 2;
	public static final int TRIANGLE = 3;
	public static final int RECTANGLE = 4;
	public static final int PENTAGON = 5;
	public static final int PENTAGON2 =6;
	/**
	 * Any value that matches no listed polygon, RECTANGLE included, is painted as the default
	 * four-corner box.
	 */
	private int shape =TRIANGLE;
	private int thumbWidth=12;
	private int thumbHeight=16;

	private static final int defaultStep=1;

	private int thickness=8;

	boolean horizontal=true;
	private float[] values; /* between 0 and 1 */

	private  transient int[] colorTable;

	private transient Gradient gradient=null;
	private transient ChangeBroadcaster changeSupport=new ChangeBroadcaster(this);

	/**
	 * Filled by paintComponent and read by hit tests and moves; setValues and setValue replace
	 * entries with empty rectangles, so until the next paint a press cannot hit those thumbs.
	 */
	private transient Rectangle2D[] thumbBounds;
	/**
	 * Set to -1 when a press hits no thumb; drag, wheel and key handlers then do nothing.
	 */
	int selectedThumb;

	transient Image image,rotatedImage;

	public AgoSlider(){
		this.setPreferredSize(new Dimension(24,24));
		selectedThumb=0;
		// values and thumbBounds must exist before any paint or handler runs, so the thumbs are
		// set up first.
		this.setThumbs(1);
		this.setGradient(new Gradient());
		this.setEnabled(true);
		this.addKeyListener(this);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addFocusListener(this);

		this.addMouseWheelListener(this);    }

	public  void  setHue(){
		int[]table=new int[256];
		// 256 fully saturated colors with hue j/255, so entry 0 and entry 255 both sit at the ends
		// of the hue circle.
		for (int j=0;j<256;j++) {table[j]=Color.getHSBColor(j/255f,1,1).getRGB();}
		this.setColorTable(table);
	}
	void  setColorTable(int[]table){
		// The table becomes an image one pixel high and table.length wide, which paintComponent
		// stretches over the track; the rotated copy serves vertical sliders.
		this.image=this.createImage(new MemoryImageSource(table.length,1,table,0,table.length));
		this.colorTable=table;
		this.rotatedImage=Gradient.rot90(this.image);
		this.repaint();
	}   
	public void setAbout(String about){}
	public String getAbout(){return "AgoBeans";}
	public int getThumbWidth() {
		return thumbWidth;
	}
	public void setThumbWidth(int thumbWidth) {
		// Only widths from 4 to 24 are taken; any other value is ignored without notice.
		if (3<thumbWidth & thumbWidth<25) {this.thumbWidth = thumbWidth;}
	}
	public int getThumbHeight() {
		return thumbHeight;
	}
	public void setThumbHeight(int thumbHeight) {
		if (3<thumbHeight & thumbHeight<25) {this.thumbHeight = thumbHeight;}
	}
	/* + + + + + + + + + + + + + + + +  ASPECT    */	
	public   int getShape(){return this.shape;}
	public   void setShape(int shape){this.shape=shape; ;}
	/* + + + + + + + + + + + + + + + +  MODE    */
	public   int getMode(){return this.mode;}
	/**
	 * Switching to COLOR creates a gradient if none exists, since painting in that mode reads
	 * gradient.colors.
	 */
	public   void setMode(int mode){ if (mode==COLOR & this.gradient==null) this.setGradient(new Gradient()); this.mode=mode; }
	/* + + + + + + + + + + + + + + + +  THUMB MODE    */
	public   int getThumbMode(){return this.thumbMode;}
	public   void setThumbMode(int thumbMode){this.thumbMode=thumbMode;}
	public   int getThickness( ){return thickness; }
	public   void setThickness(int thickness){
		if (0<thickness) {this.thickness=thickness;}}
	public   boolean isHorizontal(){return this.horizontal; }
	public   void setHorizontal(boolean is){this.horizontal=is; }
	public   int getThumbs(){return values.length;}
	/**
	 * Thumbs are spread evenly from 0 to 1, e.g. 3 thumbs give step 0.5 and values 0, 0.5, 1; one
	 * thumb gives an infinite step but only values[0]=0 is written; zero or less is ignored.
	 */
	public   void setThumbs(int thumbs){
		if (thumbs>0) {values=new float[thumbs];
			float step=1/(float)(thumbs-1); float w=0;
			for (int index=0;index<thumbs;index++) {values[index]=w; w=w+step;};
			this.setValues(this.values);}}
	/*******************************************************************************************/
	public Gradient getGradient(){ return this.gradient; }

	/* this changes colorTable */
	public void setGradient(Gradient gradient){
		this.gradient=gradient;
		this.setColorTable(gradient.table);
	}
	/** fetches Color from colorTable of actual selected Thumb */
	public Color getColor( ){
		// Returns null in NOIMAGE mode.
		if (mode==NOIMAGE) return null;
		int thumbNo=selectedThumb;
		if (thumbNo<0) thumbNo=0;
		// The fraction picks a table entry, e.g. 256 entries and value 0.5 give index 127.
		return new Color(colorTable[(int)((colorTable.length-1)*values[thumbNo])]);    }
	public void setColor(Color color){}
	/**returns value of the first thumb
	*/
	public float getValue( ){return values[0];}
	public void setValue(float value){
		// Only a single-thumb slider accepts a value, and only within 0 to 1; other calls are
		// ignored.
		if (value>=0 & value<=1 & values.length==1) {values[0]=value; thumbBounds[0]=new Rectangle2D.Double();this.repaint();}}
	public float[] getValues( ){return values;}
	public void setValues(float[] values){
		// The array given is stored itself, so later writes by the caller move the thumbs too.
		this.values=values;this.thumbBounds=new Rectangle2D[values.length];for (int index=0;index<values.length;index++) {this.thumbBounds[index]=new Rectangle2D.Double();}
		// A selection past the new last thumb falls back to the first one.
		if (this.selectedThumb>=values.length) this.selectedThumb=0;
	}
	/*******************************************************************************************/
	public  void paintComponent(Graphics g){
		int thwidth=thumbWidth,thheight=thumbHeight;
		// The track length leaves half a thumb at each end, e.g. width 111 and thumb width 12 give
		// 98.
		int width=getWidth()-thwidth-1;
		int height=getHeight()-thwidth-1;
		int x=(getWidth()-thickness)>>1;;
		int y=(getHeight()-thickness)>>1;;
		// vertical sliders swap the thumb's width and height
		if (horizontal) {x=thwidth>>1;;height=thickness;}
		else {y=thwidth>>1;;width=thickness;thwidth=thheight;thheight=thumbWidth;};
		// The default outline is a rectangle of four corners; the shape tests below replace it.
		Polygon thumb=null;int nfach=4;		int[]thshape1={0,thwidth,thwidth,0};int[]thshape2={0,0,thheight,thheight};
		if (shape==TRIANGLE) { nfach=3; 
		if (horizontal) {thshape1=new int[]{0,thwidth,thwidth>>1};thshape2=new int[]{0,0,thheight};} 
		else {thshape1=new int[]{0,0,thwidth};thshape2=new int[]{thheight,0,thheight>>1};}};
		if (shape==TRIANGLE2) { nfach=3; 
		if (horizontal) {thshape1=new int[]{0,thwidth>>1,thwidth};thshape2=new int[]{thheight,0,thheight};}
		else {thshape1=new int[]{0,thwidth,thwidth};thshape2=new int[]{thheight>>1,0,thheight};}  };
		if (shape==RHOMBUS) {nfach=4;thshape1=new int[]{thwidth>>1,thwidth,thwidth>>1,0};thshape2=new int[]{0,thheight>>1,thheight,thheight>>1};};
		if (shape==PENTAGON) { nfach=5;
		if (horizontal) {thshape1=new int[]{0,thwidth,thwidth,thwidth>>1,0};thshape2=new int[]{0,0,thheight>>1,thheight,thheight>>1};}
		else {thshape1=new int[]{0,thwidth>>1,thwidth,thwidth>>1,0};thshape2=new int[]{0,0,thheight>>1,thheight,thheight};}}
		if (shape==PENTAGON2) { nfach=5; 
		if (horizontal) {thshape1=new int[]{0,thwidth>>1,thwidth,thwidth,0};thshape2=new int[]{thheight>>1,0,thheight>>1,thheight,thheight};}
		else {thshape1=new int[]{0,thwidth>>1,thwidth,thwidth,thwidth>>1};thshape2=new int[]{thheight>>1,0,0,thheight,thheight};}}
		if (shape!=OVAL) {thumb = new Polygon(thshape1, thshape2, nfach);}

		Color control, controlDkShadw,controlLtHighlight ;
		control = UIManager.getColor ("control");
		controlDkShadw= UIManager.getColor("controlShadow"); 
		controlLtHighlight= UIManager.getColor("controlLtHighlight");
		if (mode!=NOIMAGE && isEnabled() ) {
		if (this.horizontal){
		g.drawImage(this.image,x,y,width,height,this);
		}else g.drawImage(this.rotatedImage, x, y, width, height,this);}
		g.setColor(controlDkShadw);
		g.drawLine(x,y,x+width-2,y);g.drawLine(x,y,x,y+height-2);g.setColor(controlLtHighlight);
		g.drawLine(x,y+height,x+width,y+height);g.drawLine(x+width,y,x+width,y+height);
		// Centers the thumbs across the track.
		if (horizontal) {y=getHeight()-thwidth;y=y>>1;;}
		else {x=getWidth()-thwidth;x=x>>1;;}
		int xx,yy;// lefttop in canvas     
		for (int thumbNo=0;thumbNo<values.length;thumbNo++)    {        
		float pos=values[thumbNo];
		// Vertical sliders are flipped so value 0 sits at the bottom.
		if (!horizontal) pos=1.0f-pos;
		// The thumb is centered on its position, e.g. x 6, width 98, thumb width 12 and pos 0.5
		// give xx 49.
		xx=(int)(x-(thwidth>>1)+width*pos);
		yy=(int)(y-(thheight>>1)+height*pos) ;
		if (horizontal) {yy=getHeight()-thheight;yy=yy>>1;}
		else {xx=getWidth()-thwidth;xx=xx>>1;}
		thumbBounds[thumbNo].setFrame(xx,yy,thwidth,thheight);
		g.translate(xx,yy);
		g.setColor(control);
		// In IMAGE mode the color comes from the table at the thumb's value; in COLOR mode it
		// comes from the gradient color with the thumb's index.
		if (this.thumbMode==COLOR) {
		if (this.mode==IMAGE) {	
		// Undoes the vertical flip so the table is indexed by the real value.
		if (!horizontal) pos=1-pos;
		Color c=new Color(colorTable[(int)(pos*(colorTable.length-1))]);g.setColor(c);}
		else if (this.mode==COLOR) {Color c=new Color(this.gradient.colors[thumbNo]);g.setColor(c);}  
		}
		if  (this.thumbMode!=TRANS && isEnabled()) { if (shape==OVAL){g.fillOval(0,0,thwidth,thheight);} 
		else g.fillPolygon(thumb);}
		g.setColor(controlDkShadw);    
		if (shape==OVAL) {g.drawArc(0,0,thwidth,thheight,-30,-180); g.setColor(controlLtHighlight);g.drawArc(0,0,thwidth,thheight,-30,180);}
		else {g.drawPolygon(thumb);g.setColor(controlLtHighlight);g.drawPolyline(thshape1, thshape2, 3);}
		// Dotted frame marking the selected thumb.
		if ((hasFocus()||this.mode==COLOR)&&thumbNo==selectedThumb){
		g.setColor(controlDkShadw);    // focusline
		for (int dot=0;dot<thwidth;dot=dot+2) {  g.drawLine(dot,0,dot,0);g.drawLine(dot,thheight,dot,thheight);}
		for (int dot=0;dot<thheight;dot=dot+2) {  g.drawLine(0,dot,0,dot);g.drawLine(thwidth,dot,thwidth,dot);}
		}
		g.translate(-xx,-yy);}
	}
	/** moves a thumb and writes it into gradient when mode==COLOR
	*/
	private void moveSelectedThumb(int move){
		int thumbNo=this.selectedThumb;
		// In COLOR mode the first and last thumbs are pinned to the gradient ends.
		if (this.mode==COLOR&& (0==thumbNo||thumbNo==this.values.length-1)) return;
		int x=(int)thumbBounds[thumbNo].getX();
		int y=(int)thumbBounds[thumbNo].getY();
		int lim0=0;int lim1=getWidth()-thumbWidth-1;
		if (this.horizontal) {
		// Limits come from the neighbours' painted left edges plus or minus half a thumb, so
		// thumbs cannot pass each other.
		if (0!=thumbNo)lim0=(int)thumbBounds[thumbNo-1].getX()+(thumbWidth>>1);;;
		if (thumbNo!=(this.values.length)-1)lim1 =(int)thumbBounds[thumbNo+1].getX()-(thumbWidth>>1);
		x=x+move;
		if (x<lim0) x=lim0;if (x>lim1) x=lim1;;;
		// Converts pixels back to a fraction over the painted track, e.g. width 111, thumb width 12
		// and x 49 give 0.5.
		this.values[thumbNo]=(float)x/(getWidth()-thumbWidth-1);
		}else{lim1=getHeight()-thumbWidth-1;lim0=0;;
		// Vertical limits are swapped, since higher values are painted higher, i.e. at smaller y.
		if (0!=thumbNo)lim1=(int)thumbBounds[thumbNo-1].getY()-(thumbWidth>>1);;;
		if (thumbNo!=(this.values.length)-1)lim0=(int)thumbBounds[thumbNo+1].getY()+(thumbWidth>>1);;
		y=y+move;
		if (y>lim1) y=lim1;if (y<lim0) y=lim0;
		this.values[thumbNo]=1.0f-(float)y/(getHeight()-thumbWidth-1);}
		// Lets the gradient recompute its colors from the moved stop.
		if (this.mode==COLOR)this.gradient.rebuild();
		this.repaint();
		this.changeSupport.callChangeListeners();
	}
	public void mouseDragged(MouseEvent e){
		if (this.selectedThumb!=-1 && isEnabled()) {
		Rectangle2D thumb=thumbBounds[this.selectedThumb];
		// The step is the distance from the thumb's left edge to the cursor less half a thumb,
		// which centers the thumb under the cursor.
		if (this.horizontal) { moveSelectedThumb(e.getX()-(thumbWidth>>1)-(int)thumb.getX());}
		else{   moveSelectedThumb(e.getY()-(thumbWidth>>1)-(int)thumb.getY());}
		}
	}
	public void mousePressed(MouseEvent e) {
		if (isEnabled()) {
		// A press outside all thumbs clears the selection; if thumbs overlap, the last one hit
		// wins.
		this.selectedThumb=-1;
		for (int index=0;index<this.values.length;index++) {

		if (this.thumbBounds[index].contains(e.getPoint())){this.selectedThumb=index;;}
		}
		requestFocus();
		this.repaint();
		this.fireActionPerformed();
		} }
	public void mouseClicked(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseReleased(MouseEvent e){fireActionPerformed();}
	public void mouseMoved(MouseEvent e) {}
	public void mouseWheelMoved(MouseWheelEvent e){
		// Each wheel notch moves the thumb 4 pixels, signed by the rotation direction.
		if (this.selectedThumb!=-1 && isEnabled()) {this.moveSelectedThumb(/* step */4*e.getWheelRotation());
		this.fireActionPerformed();}
	}
	public void keyReleased(KeyEvent e){fireActionPerformed();}
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e){
		if (this.selectedThumb!=-1 && isEnabled()) {
		int key = e.getKeyCode();
		// Screen y grows downward, so a vertical thumb moves by the negated step to raise its value.
		int up=this.horizontal?1:-1;
		if(   key==KeyEvent.VK_DOWN || key==KeyEvent.VK_LEFT ){moveSelectedThumb(/* step */-2*up);}
		if(key==KeyEvent.VK_UP || key==KeyEvent.VK_RIGHT){moveSelectedThumb(/* step */2*up);};
		if(key==KeyEvent.VK_PAGE_UP ){moveSelectedThumb(/* step */4*up);}
		if(key==KeyEvent.VK_PAGE_DOWN){moveSelectedThumb(/* step */-4*up);};
		// Space cycles the selection through the thumbs, wrapping back to the first.
		if (key==KeyEvent.VK_SPACE) {if (this.selectedThumb!=this.values.length-1) this.selectedThumb++; else {this.selectedThumb=0;}this.repaint();};
		this.fireActionPerformed();
		}
	}
	/*******************************************************************************************/
	/** @see javax.swing.event.ChangeListener */
	public void addChangeListener(ChangeListener l){this.changeSupport.addChangeListener(l);}
	public void removeChangeListener(ChangeListener l) {this.changeSupport.removeChangeListener(l);}
	/*******************************************************************************************/
	/* fires ActionEvent when a thumb is selected
	*/
	public void addActionListener(ActionListener l) {listenerList.add(ActionListener.class,l);}
	public void removeActionListener(ActionListener l){listenerList.remove(ActionListener.class,l);}
	/** Notify all listeners that have registered interest for notification on this event type.
	*/
	void fireActionPerformed(){
		// In COLOR mode no event is sent while no thumb is selected.
		if (-1==this.selectedThumb && (this.mode==COLOR)) return;
		ActionEvent event=new ActionEvent(this,0,"");
		Object[] listeners=listenerList.getListenerList();
		// listenerList holds class and listener pairs, walked from the end so the latest added
		// listener is told first.
		for (int i=listeners.length-2;i>=0;i-=2) {
		if ( listeners[i]==ActionListener.class){((ActionListener)listeners[i+1]).actionPerformed(event);}
		}
	}
	/**
	 * Repainting on focus changes shows or hides the dotted frame, which depends on hasFocus.
	 */
	public void focusLost(FocusEvent e){this.repaint();}public void focusGained(FocusEvent e){this.repaint();}
}
