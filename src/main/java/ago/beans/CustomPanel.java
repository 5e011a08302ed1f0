package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Three slider/spinner pairs edit one color in either RGB (0-255 each) or HSB (0-359 hue, 0-100
 * saturation and brightness) mode. Sliders hold fractions 0..1 and spinners hold integers, each
 * kept in step with the other.
 */
public class CustomPanel extends ColorPanel implements ActionListener,Colorable {
  public static final String icon16 = "_cust16.gif";
  private boolean    rgbMode;
  // Spinner font, reapplied when the spinner models change
  private Font       spinnerFont;
  private JSpinner   firstSpinner  = new JSpinner();
  private JSpinner   secondSpinner = new JSpinner();
  private JSpinner   thirdSpinner  = new JSpinner();
  private JRadioButton rgbButton;
  private JRadioButton hsbButton;
  private ButtonGroup  radioGroup = new ButtonGroup();
  JPanel  radioPanel  = new JPanel();
  JPanel  sliderPanel = new JPanel();
  JPanel  spinPanel   = new JPanel();
  AgoSlider firstSlider  = new AgoSlider();
  AgoSlider secondSlider = new AgoSlider();
  AgoSlider thirdSlider  = new AgoSlider();
  // Spinner updates made by the panel itself in progress; their change events are ignored
  private int       ignoreCount;
  // True when a dirty color has been set
  private boolean   colorDirty;
  // Position of the beans
  String   radioPlace;    // radio box place
  String   spinPlace;     // spin box place
  boolean   horizontal;

  public CustomPanel() {
    super("custom", icon16);
    
    // Set default color
    setColor(Color.orange);

    // Read the initial font from the first spinner's editor before any setRgbMode call replaces
    // the models. Each new model rebuilds the editor and would otherwise drop the font.
    spinnerFont  = getSpinnerFont();
    firstSpinner.addChangeListener(this);
    secondSpinner.addChangeListener(this);
    thirdSpinner.addChangeListener(this);
    spinPanel.add(firstSpinner);
    spinPanel.add(secondSpinner);
    spinPanel.add(thirdSpinner);

    // Build radio button group
    rgbButton = new JRadioButton("RGB");
    hsbButton = new JRadioButton("HSB");
    radioPanel.add(hsbButton);
    radioPanel.add(rgbButton);
    hsbButton.addActionListener(this);
    rgbButton.addActionListener(this);
    radioGroup.add(hsbButton);
    radioGroup.add(rgbButton);
    // Both radio buttons are in one ButtonGroup, so selecting one deselects the other.
    rgbButton.setSelected(true);

    // Add listeners to sliders
    firstSlider.addChangeListener(this);
    secondSlider.addChangeListener(this);
    thirdSlider.addChangeListener(this);
    sliderPanel.add(firstSlider);
    sliderPanel.add(secondSlider);
    sliderPanel.add(thirdSlider);

    // Both panels are first added at NORTH. setRadioPlace and setSpinPlace below move them to
    // their real places through the layout.
    intPanel.add(radioPanel,BorderLayout.NORTH);
    intPanel.add(spinPanel,BorderLayout.NORTH);
    intPanel.add(sliderPanel,BorderLayout.CENTER);

    // Layout properties needing a rebuild
    setRadioPlace(BorderLayout.NORTH);
    setSpinPlace(BorderLayout.SOUTH);
    setHorizontal(false);

    // Force RGB mode
    setRgbMode(true);

  } // CustomPanel()


  //-------------------------------------------
  // Property Accessors and Mutators
  //-------------------------------------------

  public void setEnabled (boolean state) { 
    // Update fields
    this.enabled = state;

    // Enable components
    rgbButton.setEnabled(state);
    hsbButton.setEnabled(state);
    firstSlider.setEnabled(state); 
    secondSlider.setEnabled(state); 
    thirdSlider.setEnabled(state); 
    firstSpinner.setEnabled(state); 
    secondSpinner.setEnabled(state);
    thirdSpinner.setEnabled(state);
  }

  // Radio font
  public Font getRadioFont() {
    return rgbButton.getFont();
  }

  public void setRadioFont(Font f) {
    rgbButton.setFont(f);
    hsbButton.setFont(f);
  }
  // Thickness
  public int getSliderThickness() {
    return firstSlider.getThickness();
  }

  public void setSliderThickness(int value) {
    firstSlider.setThickness(value);
    secondSlider.setThickness(value);
    thirdSlider.setThickness(value);
  }

  // Shape
  public int getSliderShape() {
    return firstSlider.getShape();
  }

  public void setSliderShape(int value) {
    firstSlider.setShape(value);
    secondSlider.setShape(value);
    thirdSlider.setShape(value);
  }

  public Font getSpinnerFont() {
    return ((JSpinner.DefaultEditor)firstSpinner.getEditor()).getTextField().getFont();
  }
  public void setSpinnerFont(Font f) {
    // Save 
    spinnerFont = f;
    ((JSpinner.DefaultEditor)firstSpinner.getEditor()).getTextField().setFont(spinnerFont);
    ((JSpinner.DefaultEditor)secondSpinner.getEditor()).getTextField().setFont(spinnerFont);
    ((JSpinner.DefaultEditor)thirdSpinner.getEditor()).getTextField().setFont(spinnerFont);
  }

  public int getThumbWidth() {
    return firstSlider.getThumbWidth();
  }

  public void setThumbWidth(int value) {
    firstSlider.setThumbWidth(value);
    secondSlider.setThumbWidth(value);
    thirdSlider.setThumbWidth(value);
  }

  public int getThumbHeight() {
    return firstSlider.getThumbHeight();
  }

  public void setThumbHeight(int value) {
    firstSlider.setThumbHeight(value);
    secondSlider.setThumbHeight(value);
    thirdSlider.setThumbHeight(value);
  }
  
  // RGB mode accessors
  public void setRgbMode(boolean state) {
    if (state != rgbMode) {
      rgbMode = state;
      // Marks the color dirty so the next paint reloads sliders and spinners in the new scale.
      colorDirty = true;
      if (rgbMode) {
        rgbButton.setSelected(true);
        // Update %, spinners 
        firstSpinner.setModel (new SpinnerNumberModel(0,0,255,1));
        secondSpinner.setModel(new SpinnerNumberModel(0,0,255,1));
        thirdSpinner.setModel (new SpinnerNumberModel(0,0,255,1));
      }
      // Hsb mode
      else {
        hsbButton.setSelected(true);
        // Update %, spinners 
        firstSpinner.setModel (new SpinnerNumberModel(0,0,359,1));
        secondSpinner.setModel(new SpinnerNumberModel(0,0,100,1));
        thirdSpinner.setModel (new SpinnerNumberModel(0,0,100,1));
      }
      // Update spinner font
      setSpinnerFont(spinnerFont);
      repaint();
    }
  }
  public boolean isRgbMode() {
    return rgbMode;
  }
  
  public void setColor(Color col) {
    color      = col;
    // Only marks the color. Sliders and spinners are refreshed lazily in paint().
    colorDirty = true;
  }

  //--------------------------------
  //      Layout Accessors
  //--------------------------------
  void placeComponent(JPanel panel,String place,int wh) {
    layout.removeLayoutComponent(panel);
    // Compared by reference against the BorderLayout constants. An equal but separate String falls
    // into the row layout.
    if ((place==BorderLayout.EAST)||(place==BorderLayout.WEST)) { 
      // An east or west panel stacks its wh items in one column, and any other side lays them in
      // one row. For example, spinners placed at WEST get a 3x1 grid.
      panel.setLayout(new GridLayout(wh,1)); 
    }
    else { 
      panel.setLayout(new GridLayout(1,wh)); 
    }
    layout.addLayoutComponent(panel,place);
  } // placeComponent

  public String getRadioPlace() {
    return radioPlace;
  }
  public void setRadioPlace(String where) {
    // Don't allow if both put to the same place
    if (where.equals(spinPlace)) return;
    radioPlace = where;
    placeComponent(radioPanel,where,2);
  }
  
  public String getSpinPlace() {
    return spinPlace;
  }
  public void setSpinPlace(String where) {
    // Don't allow if both put to the same place
    if (where.equals(radioPlace)) return;
    spinPlace = where;
    placeComponent(spinPanel,where,3);
  }

  public boolean isHorizontal() {
    return horizontal;
  }
  public void setHorizontal(boolean state) {
    this.horizontal = state;
    if (horizontal) sliderPanel.setLayout(new GridLayout(3,1));
    else            sliderPanel.setLayout(new GridLayout(1,3));
    firstSlider.setHorizontal(horizontal);
    secondSlider.setHorizontal(horizontal);
    thirdSlider.setHorizontal(horizontal);
  } // setHorizontal
  
  //---------------------------------------
  //  Paint and update methods
  //--------------------------------------
  // Paint stuff : we repaint thumbs when the custom color has changed	
  public void paint(Graphics g) {
    // Runs only once per color change, so later repaints do not undo edits made through the
    // sliders.
    if (colorDirty) {
      colorDirty = false;
      int     first  = color.getRed();
      int     second = color.getGreen();
      int     third  = color.getBlue();
      float[] hsb    = new float[3];
      // In RGB mode hsb holds the red, green and blue fractions 0..1. In HSB mode it is
      // overwritten with hue, saturation and brightness.
      color.getRGBColorComponents(hsb);
      // RGB mode : build a gradient accord to RGB value
      if (rgbMode) {
        firstSlider.setGradient(new Gradient(0,0xFF0000));
        secondSlider.setGradient(new Gradient(0,0xFF00));
        thirdSlider.setGradient(new Gradient(0,0xFF));
      }
      // Hsb mode
      else {
        color.RGBtoHSB(first,second,third,hsb);
        // Scales hue to degrees and saturation and brightness to percent. For example, hue 0.5
        // gives 180.
        first  = (int)(hsb[0]*360);
        second = (int)(hsb[1]*100);
        third  = (int)(hsb[2]*100);
      }
      // Set sliders percent
      firstSlider.setValue(hsb[0]);
      secondSlider.setValue(hsb[1]);
      thirdSlider.setValue(hsb[2]);
      if (!rgbMode) {
        firstSlider.setHue();
        updateGradients();
      }

      // Set the corresponding spinner value
      ignoreCount++;
      firstSpinner.setValue(new Integer(first));
      secondSpinner.setValue(new Integer(second));
      thirdSpinner.setValue(new Integer(third));
      ignoreCount--;
    }

    super.paint(g);

    // Update color of components
    updateColors();

  } // paint

  // Update component's colors
  void updateColors() {
    // Set back and fore color for the radio button
    setBackground(color);
    rgbButton.setBackground(color);
    hsbButton.setBackground(color);

    // Set radio button text color 
    float[] hsb = new float[3];
    color.RGBtoHSB(color.getRed(),color.getGreen(),color.getBlue(),hsb);
    Color textColor = Color.white;
    // White text on dark colors, and black once brightness is above 0.66, so the labels stay
    // readable.
    if (hsb[2]>.66f) textColor = Color.black;
    rgbButton.setForeground(textColor);
    hsbButton.setForeground(textColor);
  } // updateColors

  // Update the gradient colors for the second and third slider : called when the
  // first slider hue hanged
  
  private void updateGradients() {
    // 128 entries step 1/127 from 0 to 1. Entry 0 is gray or black and entry 127 is the full hue.
    int[] saturationTable = new int[128];
    int[] brightnessTable = new int[saturationTable.length];
    // Saturation and brightness tables
    for(int i=0;i<saturationTable.length;i++) {
      saturationTable[i] = Color.getHSBColor(firstSlider.getValue(),(float)i / (saturationTable.length-1),1).getRGB();
      brightnessTable[i] = Color.getHSBColor(firstSlider.getValue(),1,(float)i / (saturationTable.length-1)).getRGB();
    }
    secondSlider.setColorTable(saturationTable);
    thirdSlider.setColorTable(brightnessTable);
  }
  
  //------------------------------------
  //  Listener methods
  //------------------------------------
  public void stateChanged(ChangeEvent evt) {
    // Ignore the events of spinner updates made by the panel itself
    if (ignoreCount!=0) return;

    // Get actual color
    int first  = color.getRed();
    int second = color.getGreen();
    int third  = color.getBlue();
	float maxScale = 359f; // Max scale for first item (deg or unit)
	float unitScale = 100f;
	
    // Change the scale range to [0 .. 255]
    if (rgbMode) maxScale = unitScale = 255f;

    // Slider changes
    ignoreCount++;
    if (evt.getSource()==firstSlider)  {
      first = (int)(firstSlider.getValue()*maxScale);
      firstSpinner.setValue(new Integer(first));
      if (!rgbMode) updateGradients();
    }
    if (evt.getSource()==secondSlider) {
      second = (int)(secondSlider.getValue()*unitScale);
      secondSpinner.setValue(new Integer(second));
    }
    if (evt.getSource()==thirdSlider)  {
      third = (int)(thirdSlider.getValue()*unitScale);
      thirdSpinner.setValue(new Integer(third));
    }
    ignoreCount--;

    // Spinners changes
    if (evt.getSource()==firstSpinner) {
      first = ((Integer)firstSpinner.getValue()).intValue();
	  firstSlider.setValue(first/maxScale);
    }
    if (evt.getSource()==secondSpinner) {
      second = ((Integer)secondSpinner.getValue()).intValue();
      secondSlider.setValue(second/unitScale);
    }
    if (evt.getSource()==thirdSpinner) {
      third = ((Integer)thirdSpinner.getValue()).intValue();
      thirdSlider.setValue(third/unitScale);
    }

    // Set the actualcolor
    if (rgbMode) {
      // The spinner models bound the values to 0-255, so the Color constructor does not throw.
      color = new Color(first,second,third);
    } else {
      // Built from the slider fractions, not the rounded spinner integers, so precision is kept.
      color = new Color(Color.HSBtoRGB(firstSlider.getValue(),secondSlider.getValue(),thirdSlider.getValue()));
    }
    updateColors();
    
    // Call listeners
    callChangeListeners();
	
  } // stateChanged()

  // Action listener : used for radio button
  public void actionPerformed (ActionEvent evt) {
    // Any action that is not from rgbButton selects HSB mode.
    setRgbMode(evt.getSource()==rgbButton);
  }

} // CustomPanel
