package ago.beans;

/**
 * An important class for editing the image mode for an <code>AgoSlider</code>.
 * This class allows to choose the type of image for a slider.
 * @see AgoSlider#setMode
 * @see ValueTagEditor
 */
public class PEmode extends ValueTagEditor {
  /**
   * Creates an <code>AgoSlider</code> mode property editor with the
   * tags <code>NOIMAGE</code> (default) and
   * <code>IMAGE</code>
   * (set as array of string).
   */
  public PEmode() {
    super();
    tags=new String[]{"NOIMAGE","IMAGE"};
    values=new int[]{AgoSlider.NOIMAGE,AgoSlider.IMAGE};
    svalues=new String[]{"ago.beans.AgoSlider.NOIMAGE","ago.beans.AgoSlider.IMAGE"};
  }
}
