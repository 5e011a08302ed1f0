package ago.beans;

/**
 * An important class for editing the transparent mode for an <code>AgoSlider</code>.
 * This class allows to choose a displayable transparent mode for a slider thumb.
 * @see AgoSlider#setThumbMode
 * @see ValueTagEditor
 */
public class PEtmode extends ValueTagEditor {
  /**
   * Creates an <code>AgoSlider</code> modes of a thumb
   * editor with the tags <code>SOLID</code> (default),
   * <code>TRANS</code> and <code>COLOR</code>
   * (Values as string array).
   * You can change/edit the value in a a property edit panel.
   */
  public PEtmode() {
    super();
    // tags, values and svalues are matched by index.
    tags=new String[]{"SOLID","TRANS","COLOR"};
    values=new int[]{AgoSlider.SOLID,AgoSlider.TRANS,AgoSlider.COLOR};
    svalues=new String[]{"ago.beans.AgoSlider.SOLID","ago.beans.AgoSlider.TRANS","ago.beans.AgoSlider.COLOR"};
  }
}
