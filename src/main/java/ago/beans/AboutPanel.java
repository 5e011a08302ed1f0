package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 * About box: a gradient title label above a gradient panel with contact text.
 */
class   AboutPanel extends JPanel{

// CLASS FIELDS ========================================================================================================

	AgoPanel    labelPanel=new AgoPanel();
	/**
	 * The static constant can be used here even though it is declared below, because static fields
	 * are initialized before any instance field.
	 */
	AgoLabel    titleLabel=new AgoLabel(VERSION_TEXT);
	AgoPanel    infoPanel=new AgoPanel();
	JTextPane   infoText=new JTextPane();

	static final String  VERSION_TEXT=" AgoBeans v1.01";

// CLASS INITIALIZATION ================================================================================================

	public AboutPanel(){
		super();
		// Two rows and one column: the label panel and the info panel each get half the height, in
		// the order they are added below.
		setLayout(new GridLayout(2,1));

		// top panel
		titleLabel.setGradient(new Gradient(new String[]{"0"      ,   "0"   , "ffffff"}
		                                   ,       new float[] {0         ,  0.9f,   1}

		                                    ,              128,         150));

		titleLabel.setFont(new Font("Dialog", Font.BOLD,36));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		labelPanel.setLayout(new BorderLayout());
		labelPanel.setHorizontal(false);
		labelPanel.setGradient( new Gradient( new String[]{"d3d3d3"      ,"ffffff"}
		                                    ,             new   float[] { 0, 1    }

		                                    ,             256,10));

		labelPanel.setBackground(Color.white);

		// bottom panel
		infoText.setBackground(Color.black);
		// The black background only shows while the pane is opaque, and paint switches opacity
		// off.
		infoText.setForeground(new Color(240,240,240));

		infoPanel.setLayout(new BorderLayout());
		infoPanel.setHorizontal(false);
		infoPanel.setGradient( new Gradient( new String[]  {"151244", "4736d2"}
                                                    ,             new   float[] {  0,      1}
                                                    ,             256, 10));

		// adding components
		add(labelPanel); labelPanel.add(titleLabel, BorderLayout.CENTER);
		// Each child goes in its panel's center cell, so it stretches over the whole gradient
		// area.
		add(infoPanel);  infoPanel.add(infoText, BorderLayout.CENTER);

		// writing text
		StringBuffer text= new StringBuffer("(C)2004 Sample Author\n");
		       text.     append(        "http://www.beans.example/pages/about\n");
		       text.     append(        "contact@beans.example");

		infoText.setText(text.toString());
		// Editing is switched off after the text is set, so the contact lines can be read and
		// selected but not changed.
		infoText.setEditable(false);
		// This size is only a hint to pack and to layouts; the grid still splits whatever size the
		// panel gets into two equal rows.
		setPreferredSize(new Dimension(320,240));
		if(ColorPanel.forceUpdate) Gradient.flag++;
	}

// JCOMPONENT METHODS ==============================================================================================

	/* Makes the text pane transparent so the gradient behind it shows through. */
	public void paint(Graphics g){
		// Runs before super.paint so the pane is already transparent when the children are painted
		// in this same pass.
		infoText.setOpaque(false);
		super.paint(g);
	}
}
