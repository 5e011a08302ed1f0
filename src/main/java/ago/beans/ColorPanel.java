package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

 /** A panel to set a color. It is divided into a part for an interface to set
   * a color and an optional part for a preview panel.
   * <br>
   * Any ATPanel can be set as preview panel; it gets its color set at 
   * every change.
   * <br>
   * When implementing ColorPanel stateChanged(ChangeEvent e) 
   * must call all listeners via callChangeListeners() 
   * to update the listeners and the preview panel. */
public abstract class ColorPanel extends JPanel implements ChangeListener {
  protected String name;
  protected Icon icon;
  protected Color color = Color.orange;
  protected boolean enabled = true;
  protected ChangeBroadcaster arc = new ChangeBroadcaster (this);
  /** Optional preview panel, placed SOUTH of the color panel. */
  protected ATPanel previewPan = null;

  protected BorderLayout layout = new BorderLayout();
  protected JPanel intPanel = new JPanel(layout);

  /**
   * Public and mutable, but nothing in this class reads it.
   */
  public static boolean forceUpdate = false; 

  public ColorPanel (String title, String iconName) {
    setLayout(new BorderLayout());
    add(intPanel, BorderLayout.CENTER);
    name = title;
    // An icon is loaded only when Gradient.flag is 0. A null iconName falls back to the CombiPanel
    // icon, which is resolved against the subclass's own class.
    if (Gradient.flag == 0) {
      if (iconName == null) iconName = CombiPanel.icon16;
      icon = new ImageIcon(getToolkit().getImage(getClass().getResource(iconName)));
    }
  }

  /** Displays a modal color dialog with a CombiPanel and a preview. 
    * If the dialog was confirmed the chosen color is returned, else null.
    * @param title is the title of the dialog.
    * @param initial is the initial color */
  public static Color showDialog (Component component, String title, Color initial) 
    throws HeadlessException {
    ColorPanel cp = new CombiPanel();
    cp.setColor(initial);
    cp.setContainPreview(true);
    ColorDialog dialog = new ColorDialog(component, title, true, cp);
    dialog.show();
    // Reading confirmed right after show() relies on the dialog being modal, so show() blocks
    // until the dialog closes.
    if (dialog.confirmed) {
      return cp.getColor();
    }
    return null;
  }

  /** For this to be shown in bean editors, return this in the bean info. */
  public void setAbout(String a) { }
  public String getAbout() { return "AgoBeans"; }
  
  /** Should there be a preview panel showing the color panel's current 
    * changes ? */
  public boolean isContainPreview() {
    return null != previewPan;
  }

  /** Sets whether there should be a preview panel showing the color 
    * panel's current changes. */
  public void setContainPreview(boolean b) {
    // Does nothing when the state is already right, so a second true call keeps the existing
    // preview and does not add another one.
    if (b == isContainPreview()) {
      return;
    }
    if (b) {
    previewPan = new ColorPreviewPanel();
    add(previewPan, BorderLayout.SOUTH);
    previewPan.setColor(color);
    } else {
      remove(previewPan);
      previewPan = null;
    }
  }
    
  /** Uses the given preview panel. With this method your own class can get 
    * displayed or use your own settings of the ColorPreviewPanel. */
  public void setContainPreview(ATPanel ap) {

    // Replaces any current preview. A null ap would fail on add, and after that isContainPreview
    // would report false.
    if (null != previewPan) {
      remove(previewPan);
    }
    previewPan = ap;
    add(previewPan, BorderLayout.SOUTH);
    previewPan.setColor(color);
  }

  /** Returns whether this panel is enabled */
  public boolean isEnabled() { return enabled; }
 
  /** Implementation has to set the enabled state of the color panel. */
  public abstract void  setEnabled(boolean b);
 
  /** Returns the selected color. */
  public Color getColor() { return color; }


  /** Implementation has to set the color of the color panel. */
  public abstract void    setColor(Color newColor);

  /** Add a change listener to this panel. */
  public void addChangeListener(ChangeListener l) {
    arc.addChangeListener(l);
  }
  
  /** Remove a change listener from this panel.   */
  public void removeChangeListener(ChangeListener l) {
    arc.removeChangeListener(l);
  }
  
  /** Call the change listeners. Called internally from stateChanged(ChangeEvent e) */
  public void callChangeListeners() {
    // The preview is updated before the listeners run, so listeners that read it see the new
    // color.
    if (null != previewPan) previewPan.setColor(color);
    arc.callChangeListeners();
  }

}
