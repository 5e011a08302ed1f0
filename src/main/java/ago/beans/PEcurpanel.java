package ago.beans;

/**
 * An important class for editing color panel mode for a <code>CombiPanel</code>.
 * This class allows to choose a color panel type for a <code>CombiPanel</code>.
 * @see ValueTagEditor
 */
public class PEcurpanel extends ValueTagEditor {
  /**
   * Creates an <code>CombiPanel</code> mode property 
   * editor with the tags <code>CUSTOM</code> (default),
   * <code>HSB</code>, <code>CIRCLE</code> and <code>PIX</code>
   * (set as array of string).
   */
  public PEcurpanel() {
    super();
    // tags, values and svalues are matched by index; the first entry is the default.
    tags=new String[]{"CUSTOM","HSB","CIRCLE","PIX"};
    // These values must match the CombiPanel panel constants listed in svalues.
    values=new int[]{0,1,2,3};
    svalues=new String[]{"ago.beans.CombiPanel.CUSTOMPANEL","ago.beans.CombiPanel.HSBPANEL","ago.beans.CombiPanel.CIRCLEPANEL","ago.beans.CombiPanel.PIXPANEL"};
  }
}
