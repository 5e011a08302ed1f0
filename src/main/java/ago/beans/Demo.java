/*
 * Builds a Swing demo desktop that shows this package's components inside internal frames opened
 * from a menu bar. init assembles the menus and registers this object as the action listener of
 * each menu item. actionPerformed decodes the action command and does one of four things: quits,
 * switches the look and feel, recolors the desktop, or builds a sample panel and shows it in a new
 * centered internal frame. stateChanged takes color changes from the open demo components and
 * paints the desktop background with them, and new panels start from that same background color.
 * main must run before init for the File menu to appear, because it clears the static standalone
 * flag that init reads.
 */
package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An applet that also serves as the single listener for menu commands, slider actions and
 * component color changes, so all routing happens in actionPerformed and stateChanged.
 */
public class Demo extends JApplet
implements ChangeListener,ActionListener {

  /**
   * Read by init to decide whether a File menu with Quit is added; main sets it false before
   * calling init.
   */
  static boolean standalone = true;
  /**
   * Becomes the content pane; every demo frame is added here, and its background is the shared
   * color that panels read and stateChanged writes.
   */
  JDesktopPane desktop = new JDesktopPane();
  /**
   * Snapshot taken at construction, used both to build the Plaf menu and to map a menu item's
   * display name back to a class name.
   */
  UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();

  /**
   * Runs the applet inside a frame, calling init by hand because no applet container does it here.
   */
  public static void main(String[] args) {
    standalone = false;
    JFrame frame = new JFrame(" AgoBeans v1.01");
    frame.addWindowListener(new ExitWindowListener());
    Demo app = new Demo();
    app.init();
    frame.getContentPane().add(app);
    frame.pack();
    // Get screen size
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    int w = (int)dim.getWidth();
    int h = (int)dim.getHeight();
    // Centers a frame of two thirds the screen size, e.g. a 1920x1080 screen gives x=320, y=180,
    // width 1280, height 720; the bounds set here replace the size chosen by pack.
    frame.setBounds(w/6,h/6,w*2/3,h*2/3);
    frame.setVisible(true);
  }

  public void init() {
    // A failure leaves the current look and feel in place, and the exception is dropped.
    try {UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());}
    catch(Exception e) {}

    // The orange set next is the first color handed to panels through their setColor calls.
    setContentPane(desktop);
    desktop.setBackground(Color.orange);
    JMenuBar mb = new JMenuBar();
    // File menu
    if(!standalone) {
      // Only when started through main, where standalone is false, so an applet run has no Quit
      // item.
      JMenu menu = new JMenu("File");
      JMenuItem m;
      mb.add(menu);
        m = new JMenuItem("Quit");
        m.addActionListener(this);
        menu.add(m);
      }
    // Laf menu
    JRadioButtonMenuItem jrb;
    // Groups the radio items so that selecting one look and feel clears the others.
    ButtonGroup group= new ButtonGroup();
    JMenu plafMenu = new JMenu("Plaf");
    for (int i=0;i<lookAndFeels.length;i++) {
      jrb=new JRadioButtonMenuItem(lookAndFeels[i].getName());
      // The item whose display name equals the active look and feel starts selected, which after
      // the set above is the system one if that call succeeded.
      jrb.setSelected(UIManager.getLookAndFeel().getName().equals(
              lookAndFeels[i].getName()));
      plafMenu.add(jrb);
      group.add(jrb);
      jrb.addActionListener(this);
    }
    mb.add(plafMenu);

    // Demos menu
    JMenu demoMenu = new JMenu("Demos");
    // Entries come in pairs, icon resource then demo name, so the array length must stay even; the
    // first five names get samples/gradient submenus and the rest become plain items.
    String[] demos={"_pan16.gif","AgoPanel","_pro16.gif","AgoProgress",
      "_slid16.gif","AgoSlider",
      "_but16.gif","AgoButton","_lab16.gif","AgoLabel",
      "_com16.gif","CombiPanel","_cust16.gif","CustomPanel",
      "_hsb16.gif","HSBPanel","_circ16.gif","CirclePanel",
      "_pix16.gif","PixPanel"};
    for (int i=0;i<demos.length;i++) {
      // The i++ inside this call moves from the icon index to the name index, and the loop's own
      // increment then skips to the next icon, so below i is 1, 3, 5 and so on up to 19.
      ImageIcon icon = new ImageIcon(getToolkit().getImage(
              getClass().getResource(demos[i++])));
      JMenuItem item;
      // Names at indices 1 to 9 (AgoPanel, AgoProgress, AgoSlider, AgoButton, AgoLabel) get a
      // submenu whose items carry commands such as "AgoPanel samples", matched word for word in
      // actionPerformed.
      if(i<=9) {
        JMenu subMenu=new JMenu(demos[i]);
        subMenu.setIcon(icon);
        item= new JMenuItem("samples");
        item.setActionCommand(demos[i].concat(" samples"));
        item.addActionListener(this);
        subMenu.add(item);
        item= new JMenuItem("gradient");
        item.setActionCommand(demos[i].concat(" gradient"));
        item.addActionListener(this);
        subMenu.add(item);
        demoMenu.add(subMenu);
        // Separates the five submenus from the single-item demos that follow.
        if(i==9) demoMenu.addSeparator();
      }
      else {
        // With no explicit action command, the item's text (the demo name) is what actionPerformed
        // compares against.
        item = new JMenuItem(demos[i],icon);
        item.addActionListener(this);
        demoMenu.add(item);
      }
    }
    demoMenu.addSeparator();
    JMenuItem m = new JMenuItem("Modal dialog");
    m.addActionListener(this);
    demoMenu.add(m);
    mb.add(demoMenu);
    // Glue takes up the spare width so the Help menu sits at the right end of the bar.
    mb.add(Box.createHorizontalGlue());
    JMenu helpMenu = new JMenu("Help");
    mb.add(helpMenu);
    m = new JMenuItem("About");
    m.addActionListener(this);
    helpMenu.add(m);
    setJMenuBar(mb);
    setVisible(true);
  }

  public void stateChanged(ChangeEvent ev) {
    // Each source registered with addChangeListener(this) must implement Colorable or this cast
    // throws; a null color leaves the background as it is.
    Color c = ((Colorable)ev.getSource()).getColor();
    if(null!=c) desktop.setBackground(c);
  }

  public void actionPerformed(ActionEvent ae) {
    // The branches below run only while this flag reads zero.
    int f=Gradient.flag;
    String s=ae.getActionCommand();
    String icon="_com16.gif";
    // Quit ends the whole JVM via System.exit, so it is offered only in the framed run.
    boolean a=s.equals("Quit");
    if(f==0) {
      if(a)System.exit(0);
      // Cleared so the look-and-feel scan below starts at index 0 and Quit is not taken as a match
      // later.
      a=false;
    }
    // switch the look and feel if the command names an installed one
    int i=a?1:0;
    // With the flag at zero, the loop walks each installed look and feel, skipping entries whose
    // display name differs from the command.
    for(boolean first=f!=0;first||i<lookAndFeels.length;i++) {
      first=false;
      String name=s;
      if(f==0) {
        if(!name.equals(lookAndFeels[i].getName())) continue;
        // The display name was only for matching; UIManager needs the class name.
        name=lookAndFeels[i].getClassName();
      }
      try {
        UIManager.setLookAndFeel(name);
        // Restyles the applet and every internal frame under it, since they are all descendants of
        // this component.
        SwingUtilities.updateComponentTreeUI(this);
        return;
      }
      catch(Exception e){
        // A look and feel that fails to load is reported, and no frame opens for its name.
        if(f==0) {
          // Shows the failure in a dialog titled with the command and stops, so no demo frame
          // opens for a look-and-feel name.
          JOptionPane.showMessageDialog(this,e.toString(),s,JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }
    // Resolved by name once, on the first action that reaches here with the flag at zero, and then
    // kept in the static field.
    Class sliderClass=agoSliderClass;
    if(f==0) {
      if(sliderClass==null) {
        sliderClass=classForName("ago.beans.AgoSlider");
        agoSliderClass=sliderClass;
      }
    }
    // Exact class comparison, so only AgoSlider instances match and not subclasses; their action
    // events are turned into change events so they recolor the desktop just as change events do.
    if(ae.getSource().getClass()==sliderClass) {
      stateChanged(new ChangeEvent(ae.getSource()));
      return;
    }
    if(s.equals("Modal dialog")) {
      // The dialog starts from the current background; a null result keeps the background
      // unchanged and no frame opens.
      Color c =ColorPanel.showDialog(this,"choose color",desktop.getBackground());
      if(null!=c) desktop.setBackground(c);
      return;
    }
    Component comp=null;
    // Defaults for a frame whose branch sets neither a size nor an icon, e.g. About and CombiPanel
    // get 320x240 and the _com16.gif icon.
    Dimension dim = new Dimension(320,240);
    JPanel panel=new JPanel(new BorderLayout());
    Color bg=desktop.getBackground();
    // Each block below acts only if the previous comparison matched and then computes the
    // comparison for the next name, so a command builds at most one panel.
    a=s.equals("About");
    if(f==0) {
      if(a) {
        s="About";
        comp=new AboutPanel();
        panel.add(comp);
      }
      a=s.equals("CustomPanel");
    }
    if(f==0) {
      if(a) {
        // Starts from the desktop color and reports changes back through stateChanged, which
        // recolors the desktop.
        comp=new CustomPanel();
        ((CustomPanel)comp).addChangeListener(this);
        ((CustomPanel)comp).setColor(bg);
        ((CustomPanel)comp).setHorizontal(true);
        ((CustomPanel)comp).setSpinPlace("East");
        ((CustomPanel)comp).setRadioFont(new Font("Dialog",Font.BOLD,36));
        ((CustomPanel)comp).setSpinnerFont(new Font("Dialog",Font.BOLD|Font.ITALIC,36));
        ((CustomPanel)comp).setThumbHeight(24);
        ((CustomPanel)comp).setThumbWidth(24);
        panel.add(comp,BorderLayout.CENTER);
        icon="_cust16.gif";
        }
      a=s.equals("HSBPanel");
    }
    if(f==0) {
      if(a) {
        // Same shared-color setup as the other color panels, in a smaller 200x200 frame.
        comp = new HSBPanel();
        ((HSBPanel)comp).setColor(bg);
        ((HSBPanel)comp).addChangeListener(this);
        panel.add(comp,BorderLayout.CENTER);
        dim = new Dimension(200,200);
        icon = "_hsb16.gif";
      }
      a=s.equals("CirclePanel");
    }
    if(f==0) {
      if(a) {
        // Same shared-color setup, in a 180x180 frame.
        comp = new CirclePanel();
        ((CirclePanel)comp).setColor(bg);
        ((CirclePanel)comp).addChangeListener(this);
        panel.add(comp,BorderLayout.CENTER);
        dim = new Dimension(180,180);
        icon = "_circ16.gif";
      }
      a=s.equals("PixPanel");
    }
    if(f==0) {
      if(a) {
        // Receives no starting color, unlike the other color panels, but still reports changes to
        // stateChanged.
        comp = new PixPanel();
        ((PixPanel)comp).addChangeListener(this);
        panel.add(comp,BorderLayout.CENTER);
        ((PixPanel)comp).setButtonPlace("East");
        ((PixPanel)comp).setUserFont(new Font("Dialog",Font.BOLD,24));
        icon="_pix16.gif";
      }
      a=s.equals("CombiPanel");
    }
    if(f==0) {
      if(a) {
        // Uses the default 320x240 size and icon.
        comp = new CombiPanel();
        ((CombiPanel)comp).setColor(bg);
        ((CombiPanel)comp).addChangeListener(this);
        panel.add(comp,BorderLayout.CENTER);
      }
      a=s.equals("AgoProgress samples");
    }
    if(f==0) {
      if(a) {
        // Left half holds the vertical bars and right half the horizontal ones; GridLayout works
        // out columns from the rows, so the 6-row grid holds its six bars in one column and the
        // 1-row grid gives its four bars four columns.
        JPanel p = new JPanel(new GridLayout(1,2));
        JPanel q = new JPanel(new GridLayout(1,5,4,4));
        JPanel r = new JPanel(new GridLayout(6,4,4,4));
        AgoProgress pro1 = new AgoProgress();
        AgoProgress pro2 = new AgoProgress();
        AgoProgress pro3 = new AgoProgress();
        AgoProgress pro4 = new AgoProgress();
        AgoProgress pro5 = new AgoProgress();
        AgoProgress pro6 = new AgoProgress();
        AgoProgress pro7 = new AgoProgress();
        AgoProgress pro8 = new AgoProgress();
        AgoProgress pro9 = new AgoProgress();
        AgoProgress pro10 = new AgoProgress();

        pro1.setHorizontal(false);
        pro1.setToolTipText("default");
        pro1.setValue(55);
        pro2.setBackground(Color.white);
        pro2.setBorder(BorderFactory.createRaisedBevelBorder());
        // Each Gradient gets color strings paired with ascending fractions running from 0 to 1,
        // one fraction per color, followed by two ints.
        pro2.setGradient(new Gradient(
          new String[] {"c06319","ffeb73","c86e19"},new float[] {0.0f,0.17567568f,1.0f},256,10));
        pro2.setHorizontal(false);
        pro2.setToolTipText("raisedBevel");
        pro2.setValue(61);
        pro3.setBorder(BorderFactory.createEtchedBorder());
        pro3.setFont(new Font("Dialog",Font.BOLD,16));
        pro3.setGradient(new Gradient(
          new String[] {"4f53c0","ffffff","283fc8"},new float[] {0.0f,0.35526314f,1.0f},256,10));
        pro3.setHorizontal(false);
        pro3.setToolTipText("bold font, etched");
        pro3.setValue(45);
        pro4.setGradient(new Gradient(
          new String[] {"c0242e","e1e1e1","c82530"},new float[] {0.0f,0.35526314f,1.0f},256,10));
        pro4.setHorizontal(false);
        pro4.setShowString(false);
        pro4.setToolTipText("no string");
        pro4.setValue(72);
        pro5.setFont(new Font("Dialog",Font.ITALIC,24));
        pro5.setForeground(Color.red);
        pro5.setGradient(new Gradient(
          new String[] {"5fc0b5","ffffff","55c2c8"},new float[] {0.0f,0.32342008f,1.0f},256,10));
        pro5.setToolTipText("horizontal, font Italic");
        pro5.setValue(55);
        pro7.setBorder(BorderFactory.createRaisedBevelBorder());
        pro7.setGradient(new Gradient(
          new String[] {"bcc0be","ffffff","fffbf6","c8c5c7"},new float[] {0.0f,0.40789473f,0.6513158f,1.0f},256,10));
        pro7.setToolTipText("silver");
        pro7.setValue(80);
        pro6.setBorder(BorderFactory.createLoweredBevelBorder());
        pro6.setGradient(new Gradient(
          new String[] {"c0a430","ffe56c","fff2ac","c8a958"},new float[] {0.0f,0.20394737f,0.77165353f,1.0f},256,10));
        pro6.setToolTipText("gold");
        pro6.setValue(95);
        pro8.setBackground(Color.white);
        pro8.setForeground(Color.orange);
        pro8.setGradient(new Gradient(
          new String[] {"ff","ffffff"},new float[] {0.0f,1.0f},128,10));
        pro8.setOpaque(true);
        pro8.setToolTipText("sky");
        pro8.setValue(61);
        pro9.setGradient(new Gradient(
          new String[] {"ff0000","ffffff","ffc2c2","ffffff","ff0000"},
          new float[] {0.0f,0.098684214f,0.52903223f,0.8947368f,1f},256,10));
        pro9.setOpaque(true);
        pro9.setToolTipText("pink");
        pro9.setValue(54);
        pro10.setFont(new Font("Dialog",Font.BOLD,12));
        pro10.setForeground(Color.white);
        pro10.setGradient(new Gradient(
          new String[] {"0","efefef","393939","878787","f5f5f5","0"},
          new float[] {0.0f,0.072072074f,0.13815789f,0.8486842f,0.93421054f,1f},256,10));
        pro10.setToolTipText("dark");
        pro10.setValue(66);

        p.add(q,null);
        p.add(r,null);
        r.add(pro5);
        r.add(pro7);
        r.add(pro8);
        r.add(pro6);
        r.add(pro9);
        r.add(pro10);
        q.add(pro1);
        q.add(pro4);
        q.add(pro3);
        q.add(pro2);
        // Bars have no listener, so they do not affect the desktop color.
        panel.add(p,BorderLayout.CENTER);
        icon = "_pro16.gif";
      }
      a=s.equals("AgoPanel samples");
    }
    if(f==0) {
      if(a) {
        JPanel p = new JPanel(new GridLayout(3,3,3,3));
        AgoPanel pan1 = new AgoPanel();
        AgoPanel pan2 = new AgoPanel();
        AgoPanel pan3 = new AgoPanel();
        AgoPanel pan4 = new AgoPanel();
        AgoPanel pan5 = new AgoPanel();
        AgoPanel pan6 = new AgoPanel();
        AgoPanel pan7 = new AgoPanel();
        AgoPanel pan8 = new AgoPanel();
        AgoPanel pan9 = new AgoPanel();

        pan7.setGradient(new Gradient(
          new String[] {"5aff3b","fbf7ff","208512"},new float[] {0.0f,0.4474708f,1.0f},256,10));
        pan5.setHorizontal(false);
        pan5.setGradient(new Gradient(
          new String[] {"ff","f7fff4","ffffff","2017ff"},new float[] {0.0f,0.71984434f,0.7859922f,1.0f},256,10));
        pan8.setHorizontal(false);
        pan8.setGradient(new Gradient(
          new String[] {"ffb434","fff99b","0","ff7e56","ffa072"},
          new float[] {0.0f,0.3f,0.47f,0.7f,1.0f},128,10));
        pan6.setHorizontal(false);
        pan6.setGradient(new Gradient(
          new String[] {"ff1913","fffb1d"},new float[] {0.0f,1.0f},256,10));
        pan3.setHorizontal(false);
        pan3.setGradient(new Gradient(
          new String[] {"2dff0f","119a0d","1cff16","38403"},
          new float[] {0.0f,0.06225681f,0.11673152f,1.0f},256,10));
        pan4.setHorizontal(false);
        pan4.setGradient(new Gradient(
          new String[] {"ffffff","ff7dea"},new float[] {0.0f,1.0f},256,10));
        pan1.setGradient(new Gradient(
          new String[] {"ff","fff7ef","ff291e","fff70d","9ff07"},
          new float[] {0.0f,0.25680932f,0.5f,0.75f,1.0f},256,10));
        pan7.setHorizontal(false);
        pan2.setGradient(new Gradient(
          new String[] {"ffae26","fffff9","ff2421","ffffff","ff0b08","ff8800"},
          new float[] {0.0f,0.07782101f,0.5f,0.75f,0.875f,1.0f},256,10));
        pan2.setHorizontal(false);
        pan9.setHorizontal(false);
        pan9.setGradient(new Gradient(
          new String[] {"a0a4a2","ffffff","b4b3af","fffffb"},
          new float[] {0.0f,0.07003891f,0.14396887f,1.0f},256,10));

        p.add(pan9);
        p.add(pan5);
        p.add(pan2);
        p.add(pan7);
        p.add(pan8);
        p.add(pan3);
        p.add(pan6);
        p.add(pan4);
        p.add(pan1);
        // A taller 240x250 frame for the 3x3 grid of panels.
        dim = new Dimension(240,250);
        panel.add(p,BorderLayout.CENTER);
        icon = "_pan16.gif";
      }
      a=s.equals("AgoPanel gradient");
    }
    if(f==0) {
      if(a) {
        // Each gradient command wraps a freshly built component in a GradientEditorPanel and uses
        // the default 320x240 size.
        panel.add(new GradientEditorPanel(new AgoPanel()),BorderLayout.CENTER);
        icon = "_pan16.gif";
      }
      a=s.equals("AgoSlider gradient");
    }
    if(f==0) {
      if(a) {
        panel.add(new GradientEditorPanel(new AgoSlider()),BorderLayout.CENTER);
        icon = "_slid16.gif";
      }
      a=s.equals("AgoProgress gradient");
    }
    if(f==0) {
      if(a) {
        GradientEditorPanel gep=new GradientEditorPanel(new AgoProgress());
        panel.add(gep,BorderLayout.CENTER);
        icon = "_pro16.gif";
      }
      a=s.equals("AgoSlider samples");
    }
    if(f==0) {
      if(a) {
        // As with the progress samples, the left half holds four vertical sliders and the right
        // half stacks six horizontal ones in one column.
        JPanel p = new JPanel(new GridLayout(1,2));
        JPanel q = new JPanel(new GridLayout(1,4));
        JPanel r = new JPanel(new GridLayout(6,1));
        AgoSlider sli1 = new AgoSlider();
        AgoSlider sli2 = new AgoSlider();
        AgoSlider sli3 = new AgoSlider();
        AgoSlider sli4 = new AgoSlider();
        AgoSlider sli5 = new AgoSlider();
        AgoSlider sli6 = new AgoSlider();
        AgoSlider sli7 = new AgoSlider();
        AgoSlider sli8 = new AgoSlider();
        AgoSlider sli9 = new AgoSlider();
        AgoSlider sli10 = new AgoSlider();

        sli1.setHorizontal(false);
        sli1.setThumbMode(AgoSlider.TRANS);
        sli1.setToolTipText("transparent thumb");
        sli1.setValue(0.4f);
        sli10.setHorizontal(false);
        sli10.setGradient(new Gradient(
          new String[] {"ff","54d4ff","ffa060","ff0500"},new float[] {0.0f,0.7315175f,0.770428f,1.0f},256,10));
        sli10.setShape(AgoSlider.PENTAGON2);
        sli10.setThickness(12);
        sli10.setThumbHeight(12);
        sli10.setThumbWidth(12);
        sli10.setToolTipText("pentagon thumb, ALARM");
        sli10.setValue(0.83f);
        sli5.setHorizontal(false);
        sli5.setGradient(new Gradient(
          new String[] {"fff244","ff0046"},new float[] {0.0f,1.0f},256,10));
        sli5.setShape(AgoSlider.RECTANGLE);
        sli5.setThumbWidth(10);
        sli5.setToolTipText("Rectangle thumb");
        sli5.setValue(0.3f);
        sli6.setHorizontal(false);
        sli6.setMode(AgoSlider.NOIMAGE);
        sli6.setShape(AgoSlider.TRIANGLE2);
        sli6.setThumbHeight(10);
        sli6.setThumbWidth(10);
        sli6.setThumbs(3);
        sli6.setToolTipText("little thumbs, NOIMAGE");
        sli7.setShape(AgoSlider.TRIANGLE2);
        sli7.setThumbMode(AgoSlider.SOLID);
        sli7.setThumbs(3);
        sli7.setToolTipText("solid thumbs");
        sli2.setMode(AgoSlider.NOIMAGE);
        sli2.setShape(AgoSlider.TRIANGLE2);
        sli2.setThumbHeight(24);
        sli2.setThumbWidth(24);
        sli2.setThumbs(2);
        sli2.setToolTipText("BIG thumbs, NOIMAGE");
        sli3.setGradient(new Gradient(
          new String[] {"41ff41","219026"},new float[] {0.0f,1.0f},256,10));
        sli3.setShape(AgoSlider.OVAL);
        sli3.setThumbWidth(16);
        sli3.setThumbMode(AgoSlider.COLOR);
        sli3.setThumbs(4);
        sli3.setToolTipText("oval thumbs");
        sli9.setGradient(new Gradient(
          new String[] {"ff0e00","b20617"},new float[] {0.0f,1.0f},256,10));
        sli9.setShape(AgoSlider.RHOMBUS);
        sli9.setThickness(20);
        sli9.setThumbHeight(20);
        sli9.setThumbWidth(12);
        sli9.setToolTipText("rhombus, BIG tape");
        sli9.setValue(0.5f);
        // The disabled slider registers no listener, so it never changes the desktop color.
        sli8.setEnabled(false);
        sli8.setToolTipText("disabled");
        sli4.setGradient(new Gradient(
          new String[] {"ffffff","ff8800"},new float[] {0.0f,1.0f},256,10));
        sli4.setThumbHeight(10);
        sli4.setThumbWidth(16);
        sli4.setThumbs(3);
        sli4.setToolTipText("thumbs&tape same size");
        sli4.setValue(0.0f);

        p.add(q,null);
        p.add(r,null);
        q.add(sli1,null);
        q.add(sli6,null);
        q.add(sli5,null);
        q.add(sli10,null);
        r.add(sli7,null);
        r.add(sli2,null);
        r.add(sli3,null);
        r.add(sli9,null);
        r.add(sli4,null);
        r.add(sli8,null);

        // The nine enabled sliders register both ways: change events reach stateChanged directly,
        // and action events reach actionPerformed, where the AgoSlider class check forwards them
        // to stateChanged.
        sli1.addChangeListener(this);
        sli10.addChangeListener(this);
        sli5.addChangeListener(this);
        sli6.addChangeListener(this);
        sli7.addChangeListener(this);
        sli4.addChangeListener(this);
        sli9.addChangeListener(this);
        sli3.addChangeListener(this);
        sli2.addChangeListener(this);

        sli1.addActionListener(this);
        sli10.addActionListener(this);
        sli5.addActionListener(this);
        sli6.addActionListener(this);
        sli7.addActionListener(this);
        sli4.addActionListener(this);
        sli9.addActionListener(this);
        sli3.addActionListener(this);
        sli2.addActionListener(this);

        // Container.add first removes a child from its current parent, so q and r each still
        // appear once and in the same order.
        p.add(q,null);
        p.add(r,null);
        panel.add(p,BorderLayout.CENTER);
        icon = "_slid16.gif";
      }
      a=s.equals("AgoButton gradient");
    }
    if(f==0) {
      if(a) {
        panel.add(new GradientEditorPanel(new AgoButton("AgoButton")),BorderLayout.CENTER);
        icon = "_but16.gif";
      }
      a=s.equals("AgoButton samples");
    }
    if(f==0) {
      if(a) {
        JPanel p = new JPanel(new GridLayout(4,1));
        JButton jbut=new JButton("jButton1");
        AgoButton but1 = new AgoButton("agoButton1");
        AgoButton but2 = new AgoButton("ALARM!");
        but2.setGradient(new Gradient(
                new String[] {"ffffff","ff0000"},new float[] {0.0f,1.0f},16,10));
        but2.setFont(new Font("Dialog",Font.BOLD,24));
        // Swing renders text that starts with <html> as HTML, so this button shows mixed styles.
        AgoButton but3 = new AgoButton("<html><font color=red><i>Html </i></font>Html</html>");
        but3.setGradient(new Gradient(
                new String[] {"ff","ffffff"},new float[] {0.0f,1.0f},128,10));
        but3.setFont(new Font("Dialog",Font.BOLD,24));
        p.add(jbut,null);
        p.add(but1,null);
        p.add(but2,null);
        p.add(but3,null);
        panel.add(p,BorderLayout.CENTER);
        icon = "_but16.gif";
      }
      a=s.equals("AgoLabel gradient");
    }
    if(f==0) {
      if(a) {
        AgoLabel lab=new AgoLabel("AgoLabel");
        lab.setHorizontalAlignment(JLabel.CENTER);
        panel.add(new GradientEditorPanel(lab),BorderLayout.CENTER);
        icon = "_lab16.gif";
      }
      a=s.equals("AgoLabel samples");
    }
    // The last link in the chain; it needs no flag check for its own comparison, which was set
    // only while the flag was zero.
    if(a) {
      JPanel p = new JPanel(new GridLayout(4,1));
      JLabel jlab = new JLabel("jLabel1",JLabel.CENTER);
      AgoLabel lab1 = new AgoLabel("agoLabel1");
      lab1.setHorizontalAlignment(JLabel.CENTER);
      AgoLabel lab2 = new AgoLabel("ALARM!");
      lab2.setHorizontalAlignment(JLabel.CENTER);
      lab2.setGradient(new Gradient(
              new String[] {"ffffff","ff0000"},new float[] {0.0f,1.0f},16,10));
      lab2.setFont(new Font("Dialog",Font.BOLD,24));
      AgoLabel lab3 = new AgoLabel("<html><font color=red><i>Html </i></font>Html</html>");
      lab3.setGradient(new Gradient(
              new String[] {"ff","ffffff"},new float[] {0.0f,1.0f},128,10));
      lab3.setHorizontalAlignment(JLabel.CENTER);
      lab3.setFont(new Font("Dialog",Font.BOLD,24));
      p.add(jlab,null);
      p.add(lab1,null);
      p.add(lab2,null);
      p.add(lab3,null);
      panel.add(p,BorderLayout.CENTER);
      icon = "_lab16.gif";
    }
    // Titled with the command, and the four true flags make it resizable, closable, maximizable
    // and iconifiable.
    JInternalFrame iframe = new JInternalFrame(s,true,true,true,true);
    iframe.getContentPane().add(panel,BorderLayout.CENTER);
    // The icon chosen by the matched branch, or the default when none set one.
    iframe.setFrameIcon(new ImageIcon(getToolkit().getImage(getClass().getResource(icon))));
    desktop.add(iframe);
    // Centers the frame: on an 800x600 desktop a 320x240 frame lands at (240, 180); a desktop
    // smaller than the frame gives a negative offset, which the arithmetic shift keeps negative.
    iframe.setBounds((int)(desktop.getBounds().getWidth()-dim.getWidth()) >> 1,
                     (int)(desktop.getBounds().getHeight()-dim.getHeight()) >> 1,
                     (int)dim.getWidth(),(int)dim.getHeight());
    iframe.show();
    try {
      // Selection can be vetoed with a PropertyVetoException; that is ignored and the frame stays
      // open, unselected.
      iframe.setSelected(true);
    }
    catch(Exception e){}
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message, so callers need no try block.
   */
  static Class classForName(String className) {
    try {return Class.forName(className);}
    catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }

  /**
   * Filled on first use in actionPerformed and shared by all instances afterwards.
   */
  static Class agoSliderClass;

}
