/*
 * Combines the custom, HSB, circle and pix color panels, plus any user panels, as tabs of one
 * JTabbedPane and keeps them all showing the same color. Each sub panel and the tabbed pane report
 * to stateChanged, which takes the selected panel's color, pushes it into the other panels with
 * applyColorToPanels, then notifies this panel's own listeners and preview. setColor pushes a
 * color inward the same way but notifies no one. Most get/set pairs forward a styling or layout
 * property to one named sub panel, and the show flags add or remove built-in tabs while keeping at
 * least one.
 */
package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

 /** A tabbed color panel combining the custom, HSB, circle and pix panels.
   * The *PANEL constants are the indices of these panels. */
public class CombiPanel extends ColorPanel implements Colorable {

  /**
   * ColorPanel's constructor also falls back to this icon name when a subclass passes a null icon
   * name.
   */
  public static final String icon16 = "_com16.gif";
  
  /**
   * These values are indices into the panels array, so they must stay in step with its order.
   */
  public static final int CUSTOMPANEL = 0;
  public static final int HSBPANEL = 1;
  public static final int CIRCLEPANEL = 2;
  public static final int PIXPANEL = 3;
  
  /** tabs show icons only */
  public static final int ICONS = 0;
  /** tabs show names only */
  public static final int NAMES = 1;
  /** tabs show both, icons and names */
  public static final int BOTH = 2;

  /**
   * Changed only through setCurrentPanel; a tab picked directly in the tabbed pane updates
   * selectedPanel but leaves this index as it was.
   */
  private int currentIndex;
  /**
   * Each flag mirrors whether its built-in panel is currently a tab, as returned by showPanel.
   */
  private boolean showCustom = true, showHSB = true, showCircle = true, showPix = true;
  private int iconMode = BOTH;
  private Font totalFont = new Font("Dialog",Font.PLAIN, 12);
  
  private JTabbedPane tabbedPane = new JTabbedPane();
  /**
   * The panel whose color stateChanged adopts on every change event.
   */
  private ColorPanel selectedPanel;

  private HSBPanel    hsbPanel = new HSBPanel();
  private CustomPanel customPanel = new CustomPanel();
  private CirclePanel circlePanel = new CirclePanel();
  private PixPanel    pixPanel = new PixPanel();
  
  // tab order, indexed by the *PANEL constants
  private ColorPanel panels[] = {customPanel, hsbPanel, circlePanel, pixPanel};
  
  /**
   * Extra panels get color and enabled state like the built-in ones but are not covered by the
   * show flags or by setIconMode.
   */
  private Vector userPanels = new Vector();
  
  public CombiPanel () {
    // A null title and icon name; when Gradient.flag is 0 the icon falls back to this class's
    // icon16.
    super(null, null);
    // Otherwise no tabs are created and the tabbed pane is never added.
    if (Gradient.flag == 0) {
      for (int i = 0; i < panels.length; i++) {
        tabbedPane.addTab(panels[i].name, panels[i].icon, panels[i]);
        // Edits in any sub panel reach stateChanged through this subscription.
        panels[i].addChangeListener(this);
      }
      setColor(new Color(0,130, 230));
      setCurrentPanel(CUSTOMPANEL);
      // Registering on the tabbed pane last means the tab additions and the initial selection
      // above do not run stateChanged.
      tabbedPane.addChangeListener(this);
      intPanel.add(tabbedPane, BorderLayout.CENTER);
    }
  }
  
  public void setEnabled(boolean state) {
    // Acts only on a real change; enabled is set first because isEnabled reads this field.
    if (state != enabled) {
      enabled = state; // Important !
      for (int i = 0; i < panels.length; i++) {
        panels[i].setEnabled(state);
      }
      tabbedPane.setEnabled(state);
      if (!userPanels.isEmpty()) {
        for (int i = 0; i < userPanels.size(); i++) {
          ((ColorPanel) userPanels.get(i)).setEnabled(state);
        }
      }
    }
  }
  
  /**  Adds a user-defined color panel as an extra tab. */
  public void addUserPanel (ColorPanel cp) {
    userPanels.add(cp);
    // Listening lets edits in the user panel propagate to all other panels.
    cp.addChangeListener(this);
    tabbedPane.add(cp);
    // The panel is appended as the last tab; updateTab then sets its title and icon according to
    // the current iconMode.
    updateTab(cp);
  }
  
  /**  Removes a color panel added */
  public void removeUserPanel (ColorPanel cp) {
    // Panels that were never added are ignored.
    if (userPanels.contains(cp)) {
      userPanels.remove(cp);
      cp.removeChangeListener(this);
      tabbedPane.remove(cp);
    }
  }
  
  /**  Gets the font of the radio buttons in the CustomPanel. */
  public Font getCustomRadioFont () {
    return customPanel.getRadioFont() ;
  }
  
  /**  Sets the font of the radio buttons in the CustomPanel. */
  public void setCustomRadioFont (Font font) {
    customPanel.setRadioFont(font);
  }
    
  /**  Gets the font of the spinners in the CustomPanel. */
  public Font getCustomSpinnerFont () {
    return customPanel.getSpinnerFont() ;
  }
  
  /**  Sets the font of the spinners in the CustomPanel. */
  public void setCustomSpinnerFont (Font font) {
    customPanel.setSpinnerFont(font);
  }
  
  /**  Gets the font of the RadioPanel in the HSBPanel. */
  public Font getHsbRadioFont () {
    return hsbPanel.getRadioFont() ;
  }
  
  /**  Sets the font of RadioPanel in the HSBPanel. */
  public void setHsbRadioFont (Font font) {
    hsbPanel.setRadioFont(font);
  }
  
  /**  Gets the font of the user label in the PixPanel. */
  public Font getPixUserFont () {
    return pixPanel.getUserFont() ;
  }
  
  /**  Sets the font of the user label in the PixPanel. */
  public void setPixUserFont (Font font) {
    pixPanel.setUserFont(font);
  }
  
  /**  Gets the total default font setting. The fonts can be set for all single panels seperately. */
  public Font getTotalFont () {
    return totalFont ;
  }
  
  /** Sets the total default font setting. The fonts can be set for all single panels seperately. */
  public void setTotalFont (Font font) {
    // The stored font is only a default: later per-panel font setters override it, and
    // getTotalFont still returns this value.
    totalFont = font;
    setCustomRadioFont(font);
    setCustomSpinnerFont(font);
    setHsbRadioFont(font);
    setPixUserFont(font);
  }
  
  /**  Gets the font of this panel's labels. */
  public Font getThisNamesFont () {
    return tabbedPane.getFont();
  }
  
  /**  Sets the font of this panel's labels. */
  public void setThisNamesFont (Font font) {
    tabbedPane.setFont(font);
  }

  public int getCustomSliderShape () {
    return customPanel.getSliderShape();
  }
  
  public void setCustomSliderShape (int i) {
    customPanel.setSliderShape(i);
  }
  
  public int getCircleSliderShape () {
    return circlePanel.getSliderShape();
  }
  
  public void setCircleSliderShape (int i) {
    circlePanel.setSliderShape(i);
  }
  
  public int getHsbSliderShape () {
    return hsbPanel.getSliderShape();
  }
  
  public void setHsbSliderShape (int i) {
    hsbPanel.setSliderShape(i);
  }
  
  public int getHsbThumbWidth() {
    return hsbPanel.getThumbWidth();
  }
  
  public void setHsbThumbWidth (int i) {
    hsbPanel.setThumbWidth(i);
  }
  
  public int getHsbThumbHeight() {
    return hsbPanel.getThumbHeight();
  }
  
  public void setHsbThumbHeight (int i) {
    hsbPanel.setThumbHeight(i);
  }
  
  public int getCircleThumbWidth() {
    return circlePanel.getThumbWidth();
  }
  
  public void setCircleThumbWidth (int i) {
    circlePanel.setThumbWidth(i);
  }
  
  public int getCircleThumbHeight() {
    return circlePanel.getThumbHeight();
  }
  
  public void setCircleThumbHeight (int i) {
    circlePanel.setThumbHeight(i);
  }
  
  public int getCustomThumbWidth() {
    return customPanel.getThumbWidth();
  }
  
  public void setCustomThumbWidth (int i) {
    customPanel.setThumbWidth(i);
  }
  
  public int getCustomThumbHeight() {
    return customPanel.getThumbHeight();
  }
  
  public void setCustomThumbHeight (int i) {
    customPanel.setThumbHeight(i);
  }
  
  public int getIconMode() {
    return iconMode;
  }
  
  public void setIconMode(int m) {
    // Values outside ICONS..BOTH are ignored; only built-in panels are refreshed, so user panels
    // keep the titles set when they were added.
    if (m >= ICONS && m <= BOTH) {
      iconMode = m;
      for (int i = 0; i<panels.length; i++) {
        updateTab(panels[i]);
      }
    }
  }
  
  public int getHsbThumbMode () {
    return hsbPanel.getThumbMode() ;
  }
  
  public void setHsbThumbMode (int i) {
    hsbPanel.setThumbMode(i);
  }
  
  public int getHsbSliderThickness() {
    return hsbPanel.getSliderThickness();
  }
  
  public void setHsbSliderThickness (int i) {
    hsbPanel.setSliderThickness(i);
  }
  
  public String getPixButtonPlace () {
    return pixPanel.getButtonPlace() ;
  }
  
  public void setPixButtonPlace (String p) {
    pixPanel.setButtonPlace(p);
  }
  
  public void setPixFilenamePlace (String p) {
    pixPanel.setFilenamePlace(p);
  }
  
  public String getPixFilenamePlace () {
    return pixPanel.getFilenamePlace() ;
  }
  
  public int getCircleThumbMode () {
    return circlePanel.getThumbMode();
  }
  
  public void setCircleThumbMode (int i) {
    circlePanel.setThumbMode(i);
  }
  
  public void setCircleSliderThickness(int t) {
    circlePanel.setSliderThickness(t);
  }
  
  public int getCircleSliderThickness() {
    return circlePanel.getSliderThickness();
  }
  
  public int getTabPlacement() {
    return tabbedPane.getTabPlacement();
  }
  
  public void setTabPlacement(int i) {
    tabbedPane.setTabPlacement(i);
  }
  
  public void setCircleCircle(boolean circle) {
    circlePanel.setCircle(circle);
  }
  
  public boolean isCircleCircle() {
    return circlePanel.isCircle();
  }
  
  public void setHsbSquare(boolean square) {
    hsbPanel.setSquare(square);
  }
  
  public boolean isHsbSquare() {
    return hsbPanel.isSquare();
  }
  
  /** Sets the color of this panel and all its sub panels. */
  public void setColor(Color c) {
    // Listeners and the preview panel are not called here; only stateChanged calls
    // callChangeListeners.
    color = c;
    applyColorToPanels();
    repaint();
  }
  
  public boolean isCustomRgbMode () { return customPanel.isRgbMode(); }
  
  public void setCustomRgbMode (boolean b) { customPanel.setRgbMode(b); }
  
  public String getCustomRadioPlace () { return customPanel.getRadioPlace(); }
  public void setCustomRadioPlace (String p) { customPanel.setRadioPlace(p); }
    
  public String getCustomSpinPlace () { return customPanel.getSpinPlace(); }
  
  public void setCustomSpinPlace (String p) { customPanel.setSpinPlace(p); }
  
  public boolean isCustomHorizontal () { return customPanel.isHorizontal(); }
  
  public void setCustomHorizontal (boolean b) { customPanel.setHorizontal(b); }
  
  public void setHsbMode (int p) { hsbPanel.setMode(p); }
  
  public int getHsbMode () { return hsbPanel.getMode(); }
  
  public void setCircleSliderPlace (String place) {
    circlePanel.setSliderPlace(place);
  }
    
  public String getCircleSliderPlace () { return circlePanel.getSliderPlace(); }
  
  public void setHsbSliderPlace (String place) {
    hsbPanel.setSliderPlace(place);
  }
  
  public String getHsbSliderPlace () { return hsbPanel.getSliderPlace(); }
  
  public void setHsbRadioPlace (String t) { hsbPanel.setRadioPlace(t); }
    
  public String getHsbRadioPlace () { return hsbPanel.getRadioPlace(); }
  
  ///
  /// Private
  ///
  
  private void updateTab (ColorPanel cp) {  
    int k = tabbedPane.indexOfComponent(cp);
    // A negative index means the panel is not a tab now (hidden), so it is skipped; showPanel
    // reapplies the mode when the tab returns.
    if (k < 0) return ;
    if (iconMode == BOTH) {
      tabbedPane.setTitleAt(k, cp.name);
      tabbedPane.setIconAt(k, cp.icon);
    } else if (iconMode == ICONS) {
      // In ICONS mode the title is cleared to an empty string and only the icon is shown.
      tabbedPane.setTitleAt(k, "");
      tabbedPane.setIconAt(k, cp.icon);
    } else if (iconMode == NAMES) {
      tabbedPane.setTitleAt(k, cp.name);
      tabbedPane.setIconAt(k, null);
    }
  }
  
  /** Selects the panel with the given index if it is shown. */
  public void setCurrentPanel(int i) {
    if (i < panels.length && i >= 0) {
      // Out-of-range indices and hidden panels are ignored silently, leaving the current selection
      // unchanged.
      if (0 <= tabbedPane.indexOfComponent(panels[i])) {
        currentIndex = i;
        // Once the tabbed pane listener is attached, this selection fires stateChanged, which
        // adopts the new panel's color.
        tabbedPane.setSelectedComponent(panels[i]);
        selectedPanel = panels[i];
      }
    }
  }
  
  /** Returns the index of the current panel. */
  public int getCurrentPanel () {
    return currentIndex;
  }
  
  ///
  /// Visibility Methods
  ///
  
  public boolean isShowCustom () { return showCustom; }
  public void setShowCustom (boolean b) {
    if (b != showCustom) {
      // The stored flag is showPanel's result, which stays true when removal is refused.
      showCustom = showPanel(b, CUSTOMPANEL);
    }
  }
  public boolean isShowHSB () { return showHSB; }
  public void setShowHSB (boolean b) {
    if (b != showHSB) {
      showHSB = showPanel(b, HSBPANEL);
    }
  }
  public boolean isShowCircle () { return showCircle; }
  
  public void setShowCircle (boolean b) {
    if (b != showCircle) {
      showCircle = showPanel(b, CIRCLEPANEL);
    }
  }
  
  public boolean isShowPix () { return showPix; }
  
  public void setShowPix (boolean b) {
    if (b != showPix) {
      showPix = showPanel(b, PIXPANEL);
    }
  }
  
  /**
   * Adds or removes built-in tab pos and returns whether that tab is shown afterwards.
   */
  private boolean showPanel (boolean b, int pos) {
    ColorPanel tab = panels[pos];
    boolean rv = b;
    if (b) {
      // A re-added tab goes to the end, so tab order can differ from the panels array after hiding
      // and showing.
      tabbedPane.add(tab);
      updateTab(tab);
    } else {
      // Example: if only the circle tab remains, setShowCircle(false) keeps it, rv becomes true
      // and showCircle stays true.
      if (1 == tabbedPane.getComponentCount()) {
        // Combipanel must have at least one panel;
        rv = true;
      } else {
        tabbedPane.remove(tab);
        // When the current panel was removed, the first remaining built-in panel in array order is
        // selected; if only user panels remain, currentIndex is left unchanged.
        if (currentIndex == pos) {
          rv = false;
          for (int i = 0; i < panels.length; i++) {
            if (0 <= tabbedPane.indexOfComponent(panels[i])) {
              setCurrentPanel(i);
              break;
            }
          }
        } else {
          rv = false;
        }
      }
    }
    return rv;
  }
  
  private void applyColorToPanels() {
    for (int i=0; i<panels.length;i++) {
      ColorPanel cp = panels[i];
      // The identity check skips panels already holding the same Color object, such as the
      // selected panel whose color stateChanged just copied.
      if (color != cp.getColor()) {
        cp.setColor(color);
      }
    }
    if (!userPanels.isEmpty()) {
      // User panels are always set, with no identity check, including a user panel that sent the
      // event.
      for (int i = 0; i<userPanels.size(); i++) {
        ((ColorPanel) userPanels.get(i)).setColor(color);
      }
    }
  }

  /** ChangeListener implementation */
  public void stateChanged(ChangeEvent e) {
    // A tab switch changes which panel's color is adopted below.
    if (e.getSource() == tabbedPane) {
      selectedPanel = (ColorPanel) tabbedPane.getSelectedComponent();
    }
    // The color is taken from the selected panel, not from the event source, so every event
    // spreads the selected panel's color.
    color = selectedPanel.getColor();
    applyColorToPanels();
    callChangeListeners();
  }
  
  /** Add a change listener to this panel. */
  public void addChangeListener(ChangeListener l) {
    // arc is assigned in ColorPanel's field initializer, so listeners normally go to the
    // broadcaster; the tabbed pane branch is used only if arc has been set to null.
    if (arc != null) {
      super.addChangeListener(l);
    } else {
      tabbedPane.addChangeListener(l);
    }
  }
  
}
