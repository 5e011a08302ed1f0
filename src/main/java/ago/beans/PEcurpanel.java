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
    values=new int[]{CombiPanel.CUSTOMPANEL,CombiPanel.HSBPANEL,CombiPanel.CIRCLEPANEL,CombiPanel.PIXPANEL};
    svalues=new String[]{"ago.beans.CombiPanel.CUSTOMPANEL","ago.beans.CombiPanel.HSBPANEL","ago.beans.CombiPanel.CIRCLEPANEL","ago.beans.CombiPanel.PIXPANEL"};
  }
}
