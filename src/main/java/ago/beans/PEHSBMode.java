package ago.beans;

/**
 * An important class for editing the mode for a <code>HSBPanel</code>.
 * This class allows to change the mode of the <code>HSBPanel</code> in a
 * GUI Builder.
 * @see HSBPanel#setMode
 * @see ValueTagEditor
 */
public class PEHSBMode extends ValueTagEditor {
  /**
   * Creates an <code>HSBPanel</code> mode property 
   * editor with the tags <code>HUE</code> (default),
   * <code>SATURATION</code> and <code>BRIGHTNESS</code>
   * (set as array of string).
   */
  public PEHSBMode() {
    super();
    // tags, values and svalues are parallel arrays and must stay the same length and order.
    tags=new String[]{"HUE","SATURATION","BRIGHTNESS"};
    values=new int[]{HSBPanel.HUE,HSBPanel.SAT,HSBPanel.BRI};
    svalues=new String[]{"ago.beans.HSBPanel.HUE","ago.beans.HSBPanel.SAT","ago.beans.HSBPanel.BRI"};
  }
}
