package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

/** Selecting colors as a point on a hue/saturation circle, with a slider 
  * for the brightness. 
  * @see ColorPanel
  */
public class CirclePanel extends ColorPanel implements Colorable {
  public static final String icon16 = "_circ16.gif";

  private AgoPanel circlePad = new AgoPanel(); 
  private AgoSlider slider = new AgoSlider();
  private String sliderPlace;
  private Color controlColor = null;
  private float[] hsbValues = new float[3];
  /**
   * Set by setColor and cleared in paint, so the pad, slider and thumb position are rebuilt once
   * per paint rather than on every call.
   */
  private boolean  needsUpdate = false;
  
  public CirclePanel() {
    super("circle", icon16);

    // Runs before the slider and pad are set up; this is safe only because setColor just stores
    // values and leaves the work to paint.
    setColor(Color.orange);
    
    slider.setHorizontal(false);
    intPanel.add(slider, BorderLayout.WEST);
    slider.addChangeListener(this);
    setSliderPlace(BorderLayout.WEST);
    addMouseWheelListener(slider);
    
    circlePad.enableInteraction();
    setCircle(true);
    intPanel.add(circlePad, BorderLayout.CENTER);
    circlePad.addChangeListener(this);
  }
  
  ///
  /// ColorPanel interface
  ///
  
  /** Sets whether this panel is enabled */
  public void setEnabled(boolean state) {
    // The inherited isEnabled reads this field, so an override that skipped it would report a
    // stale state.
    enabled = state; // Important !
    
    slider.setEnabled(state);
    circlePad.setEnabled(state);
  }
 
  
  /** Gets the width of the slider's thumb. */
  public int getThumbWidth() { return slider.getThumbWidth(); }

  /** Sets the width of the slider's thumb. */
  public void setThumbWidth(int w) { slider.setThumbWidth(w); }

  /** Gets the height of the slider's thumb. */
  public int getThumbHeight() { return slider.getThumbHeight(); }

  /** Sets the height of the slider's thumb. */
  public void setThumbHeight(int h) { slider.setThumbHeight(h); }

  /** Gets the mode of the slider's thumb. */
  public int getThumbMode() { return slider.getThumbMode(); }
  
  /** Sets the mode of the slider's thumb.*/
  public void setThumbMode(int mode) {  slider.setThumbMode(mode); }

  /** Gets the drawing mode of this slider. */
  public int getSliderShape() { return slider.getShape(); }
  
  /** Sets the drawing mode of this slider.*/
  public void setSliderShape(int type) { slider.setShape(type); }
  
  /** Gets the thickness of the slider. */
  public int getSliderThickness() { return slider.getThickness(); }
  
  /** Sets the thickness of the slider.*/
  public void setSliderThickness(int t) { slider.setThickness(t); }
  
  /** Sets the color; the pad and slider are updated at the next paint. */
  public void setColor(Color c) {
    color = c;
    Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), hsbValues);
    // Deferred because recomputing the wheel image here would repeat the full pixel loop on each
    // call.
    needsUpdate = true ;
  }
  
  /**  Sets the slider's placement inside the panel. Possible values are:
    * BorderLayout.WEST, NORTH, EAST, SOUTH. Default is WEST. */
  public void setSliderPlace(String s) {
    // Removes the slider from its old constraint before adding it under the new one; a vertical
    // slider goes WEST or EAST, a horizontal one NORTH or SOUTH.
    layout.removeLayoutComponent(slider);
    sliderPlace = s;
    slider.setHorizontal(BorderLayout.NORTH.equals(s) || BorderLayout.SOUTH.equals(s));
    layout.addLayoutComponent(slider, s);
    layout.layoutContainer(this);
  }

  /**  Gets the slider's placement inside the panel.*/
  public String getSliderPlace() { return sliderPlace; }
  
  /** Sets the shape of the pad to be a circle or a square. */
  public void setCircle(boolean circle) {
    // The pad's square flag is passed as is: setCircle(true) sets it to true and isCircle reads it
    // back.
    circlePad.setSquare(circle);
  }

  /**  Gets whether the pad is a circle or a square.*/
  public boolean isCircle() { return circlePad.isSquare(); }


  /** Calculates the circle image anew if the background changes and applies
    * a pending color change to the pad and the slider. */
  public void paint(Graphics g) {
    // Compared by reference, so a look-and-feel change that installs a new "control" Color redraws
    // the wheel, and its outside pixels pick up the new background.
    if (controlColor != UIManager.getColor("control")) {
      circlePad.setImage(createWheelImage());
    }
    if (needsUpdate) {
      final float PI = (float) Math.PI ;
      
      needsUpdate = false ;
      updateSliderGradient();
      circlePad.setImage(createWheelImage());
      slider.setValue(hsbValues[2]);
      // Converts hue to an angle measured the other way round from pi, then shifts it into 0..2pi;
      // for example hue 0.25 gives pi - pi/2 = pi/2.
      double angle = PI - hsbValues[0] * PI * 2 ;
      if (angle < 0)  angle = PI * 2 + angle;
      // Maps the unit circle onto pad coordinates 0..1, with saturation as the radius; y is
      // negated because pad y grows downwards. Hue 0.25 at saturation 1 lands at (0.5, 0).
      circlePad.setPosX((float) (Math.cos(angle) * hsbValues[1] + 1) / 2);
      circlePad.setPosY((float) (- Math.sin(angle) * hsbValues[1] + 1) / 2);
    }
    super.paint(g);
  }

  /** Creates an image of the hue/saturation circle at the current brightness;
    * pixels outside the circle take the background color. */
  private Image createWheelImage () {
    // Uses a radius of 64 pixels, so the image is 129 by 129 with the centre at pixel 64,64.
    final int RADIUS = 64;
    final int D = RADIUS * 2 + 1;

    controlColor = UIManager.getColor("control");
    int backgroundColor = controlColor.getRGB();

    float bri = hsbValues[2]; // brightness
    int pixels[] = new int[D * D];
    final float PI = (float) Math.PI ;
    float x, y , r , a;
    final float hFact = 1f / (PI * 2);
    final float sFact = 1f / RADIUS;
    for (int ci = 0 ; ci < D ; ci++) {
      y = RADIUS-ci ;
      for (int ri = 0 ; ri < D ; ri++) {
        x = RADIUS-ri ;
        r = (float) Math.sqrt ( x*x + y*y) ;
        // Only pixels strictly inside the radius get a hue; the rim and the corners take the
        // background color.
        if (r < RADIUS) {
          if (r==0) r=1 ; // avoid division by zero at the centre
          a = (float) Math.acos((double) x /r );
          // acos only returns 0..pi, so rows below the centre take the negative angle. HSBtoRGB
          // uses only the fractional part of the hue, so negative values wrap.
          if ( RADIUS < ci)  a = -a ;
        pixels[ci * D + ri] = java.awt.Color.HSBtoRGB(a * hFact, r * sFact , bri);
        } else {
          pixels[ci * D + ri] = backgroundColor;
        }
      }
    }
    return createImage(new MemoryImageSource(D, D,
              ColorModel.getRGBdefault(), pixels, 0, D));
  }

  private void updateSliderGradient() {
    // Holds 128 steps of brightness 0..1 at full saturation for the current hue; step i has
    // brightness i/127.
    int sliderTable[] = new int[128];
    for (int i = 0; i < sliderTable.length; i++) {
       sliderTable[i] = Color.getHSBColor(hsbValues[0], 1, (float) i / (sliderTable.length - 1)).getRGB();
    }
    slider.setColorTable(sliderTable);
  }

  
  /** ChangeListener implementation */
  public void stateChanged(ChangeEvent e) {
    // Both the pad and the slider report here, and each source updates only its own part of
    // hsbValues.
    if (e.getSource().equals(circlePad)) {
      final float PI = (float) Math.PI ;

      double x = circlePad.getPosX() * 2 - 1 ;
      double y = circlePad.getPosY() * 2 - 1 ;
      double magnitude = Math.sqrt(x * x + y * y);
      // Clicks outside the circle are pulled back onto the rim, and the pad's thumb is moved
      // there, so saturation never goes above 1.
      if (magnitude > 1) {
        x = x / magnitude;
        y = y / magnitude;
        circlePad.setPosX((float) (x + 1) / 2);
        circlePad.setPosY((float) (y + 1) / 2);
        magnitude = 1 ;
      }
    
      // At the exact centre magnitude is 0, which makes x/magnitude NaN and the hue NaN as well.
      double alpha = Math.acos(x / magnitude);
      if (y > 0)  alpha = 2 * PI - alpha ;
      // Inverse of the mapping in paint: alpha = pi - 2*pi*hue, so hue = (pi - alpha) / (2*pi).
      hsbValues[0] = (float) (PI - alpha) / 2 / PI ;
      hsbValues[1] = (float) magnitude ;
      updateSliderGradient();
    }
    if (e.getSource().equals(slider)) {
      hsbValues[2] = slider.getValue();
      // Brightness changes the whole wheel, so the image is rebuilt on every slider move.
      circlePad.setImage(createWheelImage());
    }
    color = new Color(Color.HSBtoRGB(hsbValues[0], hsbValues[1], hsbValues[2]));
    callChangeListeners();
  }
}
