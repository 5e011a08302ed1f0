package ago.beans;

import java.awt.Color;

 /** Interface for anything whose color can be read and set.
   * @see ColorPanel
   */
public interface Colorable {
  /** Returns the color */
  public Color getColor();
  
  /** Sets the color */
  public void setColor(Color c);
}
