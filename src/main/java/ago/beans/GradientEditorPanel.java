/*
 * A Swing panel for editing a Gradient. It links a position slider, a color chooser, spinners for
 * table size and delay, add and remove buttons and a preset list to one gradient object. Each
 * listener changes that gradient, refreshes the slider, and then passes the same object to the
 * property editor, the owning component, or both, whichever is set. slider.selectedThumb is the
 * shared state that tells the color chooser and the buttons which color node to work on.
 */
package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditorSupport;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**  редактор градиента */
public class GradientEditorPanel extends JPanel implements ChangeListener,ActionListener {
	JPanel sliderPanel = new JPanel(new BorderLayout());
	JPanel  buttonPanel = new JPanel( new GridLayout(1,2));
    JButton  removeButton = new JButton ("-");
    JButton  addButton = new JButton ("+");
    AgoSlider slider  = new AgoSlider();
    JPanel  spinnerPanel  = new JPanel (new GridLayout(2,2));
    JLabel  delayLabel = new JLabel ("delay(ms):");
    JSpinner  delaySpinner  = new JSpinner ();
    JSpinner  segmentSpinner  = new JSpinner ();
	/** градиент закрепим тут */
    private Gradient gradient;
    JLabel   segmentLabel = new JLabel ("segments:");
	/** редактор свойств, которому передается градиент */
	private PropertyEditorSupport  editor;
    JPanel  mainPanel  = new JPanel (new GridLayout(1,2));
    CombiPanel colorChooser  = new CombiPanel();
	private Gradientable owner;
    JPanel  leftPanel  = new JPanel (new BorderLayout());
    /**
     * The entry order matches the presets array in actionPerformed, so index 0 ("presents:") keeps
     * the current gradient.
     */
    JComboBox  presetCombo  = new JComboBox (new String[]{"presents:","Alarm","Fire","Rainbow","Sky"});

	/** создаем панель для редактрирования градиента объекта, поддерживающего интерфейс Gradientable */
	public GradientEditorPanel(Gradientable colored){
	   	// The gradient is edited in place, so changes reach the owner at once. The owner must also
	   	// be a JComponent, or the cast below throws ClassCastException.
	   	this(colored.getGradient());
		editor = null;
		this.owner = colored;
		 leftPanel.add((JComponent)colored,BorderLayout.CENTER);
	}
	/** редактировать будем градиент, отыскав его в редакторе свойств */
	public GradientEditorPanel(PropertyEditorSupport editor){
        // Edits go to a clone of the editor's value, so they reach the editor only when the
        // listeners call setValue.
        this((Gradient)((Gradient)editor.getValue()).clone());
		this.editor=editor;
    }

    public GradientEditorPanel(Gradient grad) {
       this.gradient = grad;
        this.setLayout(new BorderLayout());
		 delayLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		 segmentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		 colorChooser.setCircleSliderPlace("North"); 
		 colorChooser.setCurrentPanel(CombiPanel.CIRCLEPANEL);
		 colorChooser.setIconMode(CombiPanel.ICONS);
		// The chooser starts on the color of the first node.
		colorChooser.setColor(new Color(gradient.colors[0]));
		slider.setMode(AgoSlider.COLOR);
		slider.setThumbMode(AgoSlider.COLOR);
		slider.setValues(gradient.posi);
		sliderPanel.add(buttonPanel,BorderLayout.NORTH);
		spinnerPanel.add(segmentLabel,null);
    	spinnerPanel.add(segmentSpinner,null);
        spinnerPanel.add(delayLabel,null);
        spinnerPanel.add(delaySpinner,null);

		this.add(mainPanel, BorderLayout.CENTER);
		buttonPanel.add(removeButton,null);
		buttonPanel.add(addButton,null);
		sliderPanel.add(slider, BorderLayout.CENTER);
		sliderPanel.add(presetCombo, BorderLayout.SOUTH);
		mainPanel.add(leftPanel,null);
		mainPanel.add(colorChooser,null);
		leftPanel.add(spinnerPanel, BorderLayout.SOUTH);
		leftPanel.add(sliderPanel, BorderLayout.NORTH);
      	// The spinners are filled before any listeners are registered, so these initial values do
      	// not fire stateChanged.
      	slider.setGradient(gradient);
	  	segmentSpinner.setValue(new Integer( gradient.tsize));
	  	delaySpinner.setValue(new Integer( gradient.delay));
      	slider.addActionListener      (this);
      	addButton.addActionListener (this);
      	removeButton.addActionListener(this);
		presetCombo.addActionListener(this);
		colorChooser.addChangeListener(this);
      	segmentSpinner.addChangeListener(this);
      	delaySpinner.addChangeListener(this);
		slider.addChangeListener(this);
      	removeButton.setToolTipText("remove color node");
      	addButton.setToolTipText("add color node");
        // When the static Gradient.flag is nonzero, each new panel flips ColorPanel.forceUpdate.
        boolean flag = Gradient.flag != 0;
        if(flag)
        {
            boolean flag1 = ColorPanel.forceUpdate;
            boolean flag2;
            if(!flag1)
                flag2 = true;
            else
                flag2 = false;
            ColorPanel.forceUpdate = flag2;
        }
	}

	/** слушатель изменения цвета/размера таблицы/задержки таймера для анимации градиента */
	public void stateChanged(ChangeEvent e) {
		// событие с меняющим цвет слайдером
       if (e.getSource()==colorChooser) {
	   	// A negative selectedThumb means no node is selected, so the first node is selected and
	   	// recolored. The mask drops alpha and keeps only the RGB bits.
	   	if(!( slider.selectedThumb<0)) 	gradient.colors[slider.selectedThumb]=0xffffff&colorChooser.getColor().getRGB();
	   	else gradient.colors[slider.selectedThumb=0]=0xffffff&colorChooser.getColor().getRGB();
	   	// The color array was written directly, so the table and image must be rebuilt here.
	   	gradient.rebuild();
      }

	  // менем размер таблицы цветов (размерность градиента)
	  if (e.getSource()==segmentSpinner){
		  int sizex =((Integer) segmentSpinner.getValue()).intValue();
		  // Fewer entries than segments is not allowed. For example, with 4 colors the minimum is
		  // 3, and the spinner is reset to show that value.
		  if(sizex<gradient.colors.length-1){
			segmentSpinner.setValue(new Integer(gradient.colors.length-1));
			sizex=gradient.colors.length-1;
		  }
		  gradient.setTableSize(sizex);
	  }
	// This runs for every source, so the slider always shows the current table.
	slider.setColorTable(gradient.table);
	slider.repaint();

      if (e.getSource()==delaySpinner){
			int delayx =((Integer) delaySpinner.getValue()).intValue();
		  // The delay is floored at 1 ms, the same rule that setDelay applies.
		  if(delayx<1){
			delaySpinner.setValue(new Integer(1));
			delayx=1;
		  }
		  gradient.setDelay(delayx);

	  }

	/** после всех изменений проверим, в редакторе ли устанавливается градиент ? */
	if(null!=this.editor) this.editor.setValue(gradient);
	// ну еще, может быть градиент у собственного объекта мы внедряем ?
	  if(null!=this.owner)	owner.setGradient(gradient);

 }
	/** обработчик событий от кнопок, слейдера и выпадающего списка */
	 public void actionPerformed(ActionEvent e){
     if(e.getSource()==slider){
      	// Selecting a node only updates the chooser to that node's color. The early return means
      	// nothing is passed to the editor or owner.
      	colorChooser.setColor(( new Color(gradient.colors[slider.selectedThumb])));
      	return;
		}
		  if(e.getSource()==removeButton){
      		 // removeColor does nothing when the index is negative or only two colors remain.
      		 this.gradient.removeColor(slider.selectedThumb);
		  }
             if(e.getSource()==addButton){
             // An index past the end is reset to 0. insertColor then copies the node's color to a
             // new node halfway to the next one, for example positions {0,1} become {0,0.5,1}.
             if(this.slider.selectedThumb>=this.gradient.posi.length)this.slider.selectedThumb=0;
             this.gradient.insertColor(slider.selectedThumb);
		  }
		  if(e.getSource()==presetCombo){
		  	Gradient[]  presets = {gradient, // пункт "presents:" оставляет текущий градиент
			 		new Gradient(new String[]{"ffffff","ff0000"}, new float[]{0,1},	16, 10),
			 		new Gradient(new String[]{"ffb434","fff99b","ffdfd4","ff7e56","ffa072"},
			 			new float[]{0,0.30f,0.47f,0.7f,1},	128, 10),
			 		new Gradient(new String[]{"ff3434","fff900","2efc05","ffed","2400ff","c751f1","ff0000"},
			 			new float[]{0,0.166f,0.333f,0.5f,0.66f,0.833f,1},	128, 10),
			 		new Gradient(new String[]{"ff","ffffff"}, new float[]{0,1},	128, 10) };
		  	
		  	// The presets are rebuilt on every event. Picking one replaces the gradient object
		  	// itself, not just its fields.
		  	gradient = presets[presetCombo.getSelectedIndex()];
		  	segmentSpinner.setValue(new Integer( gradient.tsize));
		  	delaySpinner.setValue(new Integer( gradient.delay));
	 	 }
	 	// removeColor, insertColor and a preset each replace the posi array, so the slider must be
	 	// given the new one.
	 	slider.setGradient(gradient);
	 	slider.setValues(gradient.posi);

		/** после всех изменений проверим, в редакторе ли устанавливается градиент ? */
		if(null!=this.editor) this.editor.setValue(gradient);
		// ну еще, может быть градиент у собственного объекта мы внедряем ?
		 if(null!=this.owner)	owner.setGradient(gradient);
        }
}
