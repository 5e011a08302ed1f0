package ago.beans;

/**
 * An important class for editing the shape for an <code>AgoSlider</code>.
 * This class allows to choose an other shape for this slider.
 * @see AgoSlider#setShape
 * @see ValueTagEditor
 */
public class PEshape extends ValueTagEditor {
  /**
   * Creates an <code>AgoSlider</code> thumb shape
   * editor with the tags <code>OVAL</code> (default),
   * <code>RHOMBUS</code>, <code>RECTANGLE</code>,
   * <code>TRIANGLE</code>, <code>TRIANGLE2</code>,
   * <code>PENTAGON</code> and
   * <code>PENTAGON2</code> (Values as string array).
   * You can change/edit the value in a a property edit panel.
   */
  public PEshape() {
    super();
    // The tag order is the order shown in the list, not the numeric order of the values.
    tags=new String[]{"OVAL","RHOMBUS","RECTANGLE","TRIANGLE","TRIANGLE2","PENTAGON","PENTAGON2"};
    values=new int[]{AgoSlider.OVAL,AgoSlider.RHOMBUS,AgoSlider.RECTANGLE,AgoSlider.TRIANGLE,
                     AgoSlider.TRIANGLE2,AgoSlider.PENTAGON,AgoSlider.PENTAGON2};
    svalues=new String[]{"ago.beans.AgoSlider.OVAL","ago.beans.AgoSlider.RHOMBUS","ago.beans.AgoSlider.RECTANGLE",
                        "ago.beans.AgoSlider.TRIANGLE","ago.beans.AgoSlider.TRIANGLE2",
                        "ago.beans.AgoSlider.PENTAGON","ago.beans.AgoSlider.PENTAGON2"};
  }
}
