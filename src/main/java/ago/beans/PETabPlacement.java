package ago.beans;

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
    // The values are not in tag order: each one must equal the JTabbedPane constant at the same
    // index (TOP 1, RIGHT 4, BOTTOM 3, LEFT 2).
    values=new int[]{1,4,3,2};
    svalues=new String[]{"javax.swing.JTabbedPane.TOP",
                         "javax.swing.JTabbedPane.RIGHT",
                         "javax.swing.JTabbedPane.BOTTOM",
                         "javax.swing.JTabbedPane.LEFT"};
  }
}
