package ago.beans;

import javax.swing.JTabbedPane;

/**
 * An important class for editing the tab placement of a tabbed pane.
 * This class allows to change the tab placement in a GUI Builder.
 * @see javax.swing.JTabbedPane#setTabPlacement
 * @see ValueTagEditor
 */
public class PETabPlacement extends ValueTagEditor {
  /**
   * Creates an <code>TabbedPane</code> tab placement property 
   * editor with the tags <code>TOP</code> (default),
   * <code>RIGHT</code>, <code>BOTTOM</code>
   * and <code>LEFT</code>
   * (set as array of string).
   */
  public PETabPlacement() {
    super();
    tags=new String[]{"TOP","RIGHT","BOTTOM","LEFT"};
    values=new int[]{JTabbedPane.TOP,JTabbedPane.RIGHT,JTabbedPane.BOTTOM,JTabbedPane.LEFT};
    svalues=new String[]{"javax.swing.JTabbedPane.TOP",
                         "javax.swing.JTabbedPane.RIGHT",
                         "javax.swing.JTabbedPane.BOTTOM",
                         "javax.swing.JTabbedPane.LEFT"};
  }
}
