package ago.beans;

/**
 * An important class for editing the icon mode for a <code>CombiPanel</code>.
 * This class allows to choose a displayable icon mode.
 * @see ValueTagEditor
 */
public class PEIconMode extends ValueTagEditor {
  /**
   * Creates an <code>CombiPanel</code> mode property 
   * editor with the tags <code>icons</code> (default),
   * <code>names</code> and <code>icons &amp; names</code>
   * (set as array of string).
   */
  public PEIconMode() {
    super();
    // tags, values and svalues are matched by index, so all three must stay in the same order.
    tags=new String[]{"icons","names","icons & names"};
    values=new int[]{CombiPanel.ICONS,CombiPanel.NAMES,CombiPanel.BOTH};
    svalues=new String[]{"ago.beans.CombiPanel.ICONS","ago.beans.CombiPanel.NAMES","ago.beans.CombiPanel.BOTH"};
  }
}
