package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;

/** 
 * The <code>HSBPanel</code> class is a panel you can use to set 
 * a hue, a saturation or a brightness value. This panel includes
 * a slider for entering the value that the user selected with the
 * radio buttons and a square panel for the two other values.
 *<br> An example how to use this class:
 * <blockquote><pre>
 * HSBPanel panel=new HSBPanel();
 * panel.setColor(Color.yellow);
 * </pre></blockquote>
 * 
 * @see AgoPanel
 */
public class HSBPanel extends ColorPanel implements ActionListener, Colorable {
  /** The name of the icon used to render this 
              object in a GUI builder. */
  public static final String icon16="_hsb16.gif";
  /** Mode for the panel so that the hue level will be editable.
               @see #getMode
               @see #setMode*/
  public static final int HUE=0;
  /** Mode for the panel so that the saturation level will be editable.
               @see #getMode
               @see #setMode*/
  public static final int SAT=1;
  /** Mode for the panel so that the brightness level will be editable.
               @see #getMode
               @see #setMode*/
  public static final int BRI=2;
  
  /**
   * Bit flags for updateGradient: PANEL_UPDATE rebuilds the slider gradient, SLIDER_UPDATE
   * rebuilds the square image, and ALL_UPDATE (1|2) does both.
   */
  private static final byte SLIDER_UPDATE=1;
  private static final byte PANEL_UPDATE=2;
  private static final byte ALL_UPDATE=3;
  /**
   * Hue, saturation and brightness in that order, each in 0..1 as filled by Color.RGBtoHSB;
   * indexed by HUE, SAT and BRI.
   */
  private float hsb[]=new float[3];
  /**
   * Set whenever the color or mode changes; the next paint then rebuilds both images and moves the
   * slider and square markers, so setters never redraw directly.
   */
  private boolean dirty=false;

  private JRadioButton hueButton=new JRadioButton("H");
  private JRadioButton saturationButton=new JRadioButton("S");
  private JRadioButton brightnessButton=new JRadioButton("B");
  private ButtonGroup buttonGroup=new ButtonGroup();
  private JPanel radioPanel=new JPanel();
  private AgoPanel squarePanel = new AgoPanel();
  private AgoSlider slider=new AgoSlider();
  private int mode;
  private String sliderPlace,radioPlace;
  /* ----------------------------------------------------------------------------------- */  
  /**
   * Creates a new HSB panel with an initial color of blue and
   * the mode <code>HUE</code>, the slider will be at
   * position  <code>NORTH</code> the radio buttons were 
   * placed in <code>SOUTH</code> and the pixel panel will rendered
   * in square form. */
  public HSBPanel() {
    // setColor runs before any child is added; it only stores values and sets dirty, so nothing is
    // drawn until the first paint.
    super("HSB",icon16);
    setColor(java.awt.Color.blue);
    buttonGroup.add(hueButton); buttonGroup.add(saturationButton); buttonGroup.add(brightnessButton);
    radioPanel.add(hueButton); radioPanel.add(saturationButton); radioPanel.add(brightnessButton);

    hueButton.addActionListener(this);saturationButton.addActionListener(this);brightnessButton.addActionListener(this);
    intPanel.add(radioPanel,BorderLayout.SOUTH);
    // radioPlace must be set before setSliderPlace, because each place setter refuses a place
    // already taken by the other component.
    setRadioPlace(BorderLayout.SOUTH);
    squarePanel.enableInteraction();
    squarePanel.addChangeListener(this);
    intPanel.add(squarePanel,BorderLayout.CENTER);
    slider.addActionListener(this);
    setSliderPlace(BorderLayout.NORTH);
    intPanel.add(slider,BorderLayout.NORTH);
    // Mouse wheel events anywhere on the panel are forwarded to the slider.
    addMouseWheelListener(slider);
    setSquare(true);
    // Runs last, so the radio buttons exist when one is selected and dirty is left set for the
    // first paint.
    setMode(HUE);
  }
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Set the enabled flag for this component.
   * @param enable If <code>true</code> this component is enable otherwise <code>false</code>.
   * @see AgoSlider#setEnabled
   * @see AgoPanel#setEnabled
   */
  public void setEnabled(boolean enable) {
    // The radio buttons, slider and square panel are switched one by one, so a child added here
    // later must be added to this method too.
    enabled=enable;
    hueButton.setEnabled(enable); saturationButton.setEnabled(enable); brightnessButton.setEnabled(enable);
    slider.setEnabled(enable);squarePanel.setEnabled(enable);
  }
  /* ----------------------------------------------------------------------------------- */  
  /**
   * Returns the font of the radio buttons. */
  public Font getRadioFont() {return hueButton.getFont();}

  /**
   * Sets the font of the radio buttons.
   * @param font the new font of the radio buttons. */
  public void setRadioFont(Font font) {
    hueButton.setFont(font); saturationButton.setFont(font); brightnessButton.setFont(font);
  }
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns the current shape of the slider.
   * @return The shape id for the slider: <code>OVAL</code>, <code>RHOMBUS</code>, <code>RECTANGLE</code>,
   * <code>TRIANGLE</code>, <code>TRIANGLE2</code>, <code>PENTAGON</code> or <code>PENTAGON2</code>.
   * @see AgoSlider#getShape
   */
  public int getSliderShape() {return slider.getShape();}

  /**
   * Sets the shape of the slider for this <code>HSBPanel</code>.
   * @param id The shape id for the slider: <code>OVAL</code>, <code>RHOMBUS</code>, <code>RECTANGLE</code>,
   * <code>TRIANGLE</code>, <code>TRIANGLE2</code>, <code>PENTAGON</code> or <code>PENTAGON2</code>.
   * @see AgoSlider#setShape
   */
  public void setSliderShape(int id) {slider.setShape(id);}
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns the width of the slider thumb.
   * @see AgoSlider#getThumbWidth
   * @see #getSliderShape
   */
  public int getThumbWidth()  {return slider.getThumbWidth();}

  /**
   * Sets the width of the slider thumb. This will only be an advise
   * for a slider thumb it does depend on the shape of the thumb if you 
   * can set the width of it and how the thumb will look like.
   * @param w The width of the thumb object. 
   * @see #setSliderShape
   * @see AgoSlider#setThumbWidth
   */
  public void setThumbWidth(int w) {slider.setThumbWidth(w);}
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns the height of the slider thumb.
   * @see AgoSlider#getThumbHeight
   * @see #getSliderShape
   */
  public int getThumbHeight() {return slider.getThumbHeight();}

  /**
   * Sets the height of the slider thumb. This will only be an advise
   * for a slider thumb it does depend on the shape of the thumb if you 
   * can set the height of it and how the thumb will look like.
   * @param h The height of the thumb object. 
   * @see #setSliderShape
   * @see AgoSlider#setThumbHeight
   */
  public void setThumbHeight(int h) {slider.setThumbHeight(h);}
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns the transparency mode for the slider thumb.
   * @return The mode id for the transparency of the
   * slider thumb: <code>SOLID</code>,<code>TRANS</code> or <code>COLOR</code>.
   * @see AgoSlider#getThumbMode
   */
  public int getThumbMode() {return slider.getThumbMode();}

  /**
   * Sets the transparency mode for the slider thumb.
   * @param mode The new mode id for the transparency of the
   * slider thumb: <code>SOLID</code>,<code>TRANS</code> or <code>COLOR</code>.
   * @see AgoSlider#setThumbMode
   */
  public void setThumbMode(int mode) {slider.setThumbMode(mode);}
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns the thickness of the slider parts. With this property you can change
   * the thickness of the slider related to the length of slider. 
   * @return The thickness of the part of the component that will contain the slider in percent.
   * @see AgoSlider#getThickness
   * @see #setSliderThickness
   */
  public int getSliderThickness() {return slider.getThickness();}

  /**
   * Sets the thickness of the slider parts. With this property you can change
   * the thickness of the slider related to the length of slider.
   * @param thickness The thickness of the part of the component that will contain the slider 
   * in percent.
   * @see AgoSlider#setThickness
   */
  public void setSliderThickness(int thickness) {slider.setThickness(thickness);}
  /* ------------------------------------------------------------------------------------- */  
  /** 
   * Used for getting the place in which direction the slider at this panel will
   * be drawn. You get <code>BorderLayout.NORTH</code>, <code>BorderLayout.SOUTH</code>,
   * <code>BorderLayout.EAST</code> and <code>BorderLayout.WEST</code> back.
   * @return The string value of constant expression for the place of the slider.
   * @see #setSliderPlace
   */
  public String getSliderPlace() {
    return sliderPlace;
  }

  /** 
   * Used for setting the place in which direction the slider at this panel will
   * be drawn. You can use <code>BorderLayout.NORTH</code>, <code>BorderLayout.SOUTH</code>,
   * <code>BorderLayout.EAST</code> and <code>BorderLayout.WEST</code>.
   * The place is ignored if the radio buttons are already there.
   * @param place String value of constant expression for the place of the slider.
   * @see #getSliderPlace
   * @see #getRadioPlace
   * @see #setRadioPlace
   */
  public void setSliderPlace(String place) {
    // A place equal to radioPlace is ignored silently, so the slider and the radio buttons never
    // share one BorderLayout region.
    if (!place.equals(radioPlace)) {
      layout.removeLayoutComponent(slider);
      // The comparison uses == and so only matches the BorderLayout constants themselves; an equal
      // string built elsewhere gives a vertical slider even for "North".
      sliderPlace=place;slider.setHorizontal(place==BorderLayout.NORTH||place==BorderLayout.SOUTH);
      layout.addLayoutComponent(slider,place);
      // Lays out at once, unlike setRadioPlace, which waits for the next layout pass.
      layout.layoutContainer(this);
    }
  }
  /* ------------------------------------------------------------------------------------- */  
  /** 
   * Used for getting the place in which direction the radio buttons at this panel will
   * be drawn. You get <code>BorderLayout.NORTH</code>, <code>BorderLayout.SOUTH</code>,
   * <code>BorderLayout.EAST</code> and <code>BorderLayout.WEST</code> back.
   * @return The string value of constant expression for the place of the radio buttons.
   * @see #setRadioPlace
   * @see #setSliderPlace
   */
  public String getRadioPlace() {
    return radioPlace;
  }
  /** 
   * Used for setting the place in which direction the radio buttons at this panel will
   * be drawn. You can use <code>BorderLayout.NORTH</code>, <code>BorderLayout.SOUTH</code>,
   * <code>BorderLayout.EAST</code> and <code>BorderLayout.WEST</code>.
   * The place is ignored if the slider is already there.
   * @param place String values of constant expressions for the place of the radio buttons.
   * @see #getRadioPlace
   * @see #getSliderPlace
   * @see #setSliderPlace
   */
  public void setRadioPlace(String place) {
    // A place equal to sliderPlace is ignored silently. In the constructor sliderPlace is still
    // null here, so equals returns false.
    if (!place.equals(sliderPlace)) {
      layout.removeLayoutComponent(radioPanel);
      radioPlace=place;
      // For EAST or WEST the buttons are stacked in one column, otherwise they sit in one row; as
      // in setSliderPlace, only the BorderLayout constants match.
      if ((place==BorderLayout.EAST)||(place==BorderLayout.WEST) )
        radioPanel.setLayout(new GridLayout(3,1));else radioPanel.setLayout(new GridLayout(1,3));
      layout.addLayoutComponent(radioPanel,place);
    }
  }
  /* ------------------------------------------------------------------------------------- */  
  /**
   * With this method you can set a new basic color for this application.
   * From this basic color all hue, saturation and brightness will be extracted.
   * @param newColor java.awt.Color from which the hue, saturation and brightness
   * values will be extracted.
   * @see #getColor
   * @see #setMode
   */
  public void setColor(java.awt.Color newColor) {
    // A null color throws a NullPointerException on the next line, after the field is already
    // replaced.
    color=newColor;
    java.awt.Color.RGBtoHSB(color.getRed(),color.getGreen(),color.getBlue(),hsb);
    // Listeners are not called here; only changes made by the user through the slider or square
    // call them.
    dirty=true;
  }
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Set what kind of color state the user can edit with the slider. You can set 
   * a hue, a brightness or a saturation value at the current color;
   * the square panel edits the two other values.
   * @param mode The type of value you want to edit: <code>HUE</code>, 
   * <code>SAT</code> or <code>BRI</code>.
   * @see #getMode
   */
  public void setMode(int mode) {
    this.mode=mode;
    // Any value other than SAT or BRI selects the hue button, but the raw value is still stored in
    // mode.
    if (mode==SAT) saturationButton.setSelected(true);
    else if (mode==BRI) brightnessButton.setSelected(true);
    else hueButton.setSelected(true);
    dirty=true;
  }
  /**
   * Get the type of value the user can edit with the slider.
   * The type of editable values are: <code>HUE</code>, <code>SAT</code>,
   * <code>BRI</code>.
   * @return The kind of value that the use can change is returned by this
   * type of mode.
   * @see #setMode
   */
  public int getMode() {return mode;}
  /* ------------------------------------------------------------------------------------- */  
  /**
   * Returns information is this panel is always a square or not.
   * @return <code>true</code> if this panel is always a square
   * otherwise <code>false</code>.
   * @see #setSquare
   */
  public boolean isSquare() {
    return squarePanel.isSquare();
  }

  /**
   * Sets if this panel is always a square or not.
   * @param square If <code>true</code> this panel is always a square
   * otherwise <code>false</code>.
   * @see #isSquare
   */
  public void setSquare(boolean square) {
    squarePanel.setSquare(square);
  }
  /* --------------------------------------------------------------------------------- */
  /**
   * Rebuilds the slider gradient after a change on the square panel
   * (<code>PANEL_UPDATE</code>) and the square image after a change on the
   * slider (<code>SLIDER_UPDATE</code>).
   */
  private void updateGradient(byte mode) {
    int i;
    int x,y;
    // Both images are 128 steps wide; dividing by cf = 127 makes the last step reach exactly 1.0,
    // e.g. i=127 gives 127/127 = 1f.
    int c=128;float cf=c-1;
    int colsl[]=new int[c];
    float h1=hsb[HUE];
    float s1=hsb[SAT];
    float b1=hsb[BRI];
    if ((mode&PANEL_UPDATE)!=0) {
      //create slider gradient
      if (hueButton.isSelected()) {
        // The hue slider shows every hue at full saturation and brightness, so it does not depend
        // on the current color.
        for(i=0;i<c;i++) colsl[i]=java.awt.Color.getHSBColor(i/cf,1f,1f).getRGB();
      }
      if (saturationButton.isSelected()) {
        for(i=0;i<c;i++) 
          colsl[i]=java.awt.Color.getHSBColor(h1,i/cf,b1).getRGB();
      }
      if (brightnessButton.isSelected()) {
        for(i=0;i<c;i++) 
          colsl[i]=java.awt.Color.getHSBColor(h1,s1,i/cf).getRGB();
      }
      slider.setColorTable(colsl);
    }
    if ((mode&SLIDER_UPDATE)!=0) {
      //create square image
      int image[]=new int[c*c];
      // Pixels are stored row by row at x+y*c. The top left corner holds the highest values
      // because of the 1f-x and 1f-y terms, e.g. in hue mode x=0, y=0 gives saturation 1 and
      // brightness 1.
      if (hueButton.isSelected()) for(x=0;x<c;x++) for(y=0;y<c;y++)  
        image[x+y*c]=java.awt.Color.getHSBColor(h1,1f-x/cf,1f-y/cf).getRGB();
      else if (saturationButton.isSelected()) for(x=0;x<c;x++) for(y=0;y<c;y++)  
        image[x+y*c]=java.awt.Color.getHSBColor(x/cf,s1,1f-y/cf).getRGB();
      else if (brightnessButton.isSelected()) for(x=0;x<c;x++) for(y=0;y<c;y++)  
        image[x+y*c]=java.awt.Color.getHSBColor(x/cf,1f-y/cf,b1).getRGB();
      // The last two arguments give offset 0 and a scan width of c, matching the x+y*c layout
      // above.
      java.awt.Image img=createImage(new MemoryImageSource(c,c,ColorModel.getRGBdefault(),image,0,c));
      squarePanel.setImage(img);
    } 
  }
  /*-------------------------- PAINT METHODS ------------------------------ */
  /**
   * Rebuilds the gradients and moves the slider and the square panel
   * position to the current hue, saturation and brightness values if
   * they changed, then paints the component.
   * @param g The graphic object to paint on.
   */
  public void paint(Graphics g) {
    // Clearing the flag first means the setPos and setValue calls below do not trigger another
    // rebuild, unless their listeners set it again.
    if (dirty) {
      dirty=false;
      updateGradient(ALL_UPDATE);
      float h;
      if (hueButton.isSelected()) {
        // These marker positions invert the mapping used for the square image in updateGradient:
        // in hue mode x grows as saturation falls and y grows as brightness falls.
        h=hsb[HUE]; squarePanel.setPosX(1f-hsb[SAT]); squarePanel.setPosY(1f-hsb[BRI]);
      } else if (saturationButton.isSelected()) {
        h=hsb[SAT]; squarePanel.setPosX(hsb[HUE]); squarePanel.setPosY(1f-hsb[BRI]);
      } else {
        h=hsb[BRI]; squarePanel.setPosX(hsb[HUE]); squarePanel.setPosY(1f-hsb[SAT]);
      }
      slider.setValue(h);
    }
    super.paint(g);
  }
  /** 
   * Invoked when the hue, saturation or brigthness radio button or the slider of this
   * panel was clicked. If the slider changed, sets the current color of this panel
   * and informs all color listeners that the color changed.
   * @see AgoSlider
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(slider)) {
      // m starts at HUE, so if no button is selected the slider value is written to hue.
      int m=HUE;
      if (saturationButton.isSelected()) m=SAT; 
      if (brightnessButton.isSelected()) m=BRI; 
      hsb[m]=slider.getValue();
      // Only the square image is rebuilt here, because the slider itself did not change.
      updateGradient(SLIDER_UPDATE);
      color=new java.awt.Color(java.awt.Color.HSBtoRGB(hsb[HUE],hsb[SAT],hsb[BRI]));
      callChangeListeners();
    }
    // A radio button click sets the mode read by getMode.
    else mode=saturationButton.isSelected()?SAT:brightnessButton.isSelected()?BRI:HUE;
    // This also runs for radio button clicks, so changing the mode by button rebuilds both images
    // on the next paint.
    dirty=true;
    repaint();
  }
  /** 
   * Invoked when the user has clicked in the square panel. If the
   * user has clicked on it the mouse position inside that
   * square panel will be used for getting the new hue, saturation
   * and brightness information of <code>HSBPanel</code>. These new values will
   * be also used in making the new color.
   */
  public void stateChanged(ChangeEvent e) {
    if (e.getSource().equals(squarePanel)) {
      // x and y are inverted here and then inverted again below for hue, so the stored values
      // match the 1f-x and 1f-y image layout: e.g. in hue mode getPosX 0.25 gives saturation 0.75.
      float x=1f-squarePanel.getPosX();
      float y=1f-squarePanel.getPosY();
      if (saturationButton.isSelected()) {
        hsb[HUE]=1f-x;hsb[BRI]=y;
      } else if (brightnessButton.isSelected()) { 
        hsb[HUE]=1f-x;hsb[SAT]=y;
      } else {
        hsb[SAT]=x;hsb[BRI]=y;
      }
      // Only the slider gradient is rebuilt; the square image keeps its values because the slider
      // value did not change.
      updateGradient(PANEL_UPDATE);
      color=new java.awt.Color(java.awt.Color.HSBtoRGB(hsb[HUE],hsb[SAT],hsb[BRI]));
      callChangeListeners();
    }
  }
}
