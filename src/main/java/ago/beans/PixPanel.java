package ago.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;

/**
 * Picture panel: picks the color of a single pixel of a loaded image.
 * The image is placed into a scroll pane, so any part of it can be reached using the scrollbars.
 * Buttons zoom the image in and out or reset it to normal size.
 * The stretch checkbox deforms the image to match the size of the panel.
 */
public class PixPanel extends ColorPanel
implements PropertyChangeListener, Colorable, ActionListener{

// BEAN METHODS ========================================================================================================

	/** The 16x16 icon for Pixel panel */
	public static final String icon16 = "_pix16.gif";

// CLASS FIELDS ========================================================================================================

	private AgoPanel     imagePanel = new AgoPanel();
	/**
	 * imagePanel also goes into the viewport in the constructor under a null layout, so its size
	 * comes only from setBounds in applyZoom and propertyChange.
	 */
	private JScrollPane  scrollPane = new JScrollPane(imagePanel);
	private JPanel       buttonPanel = new JPanel();
	private ImagePickerPanel   filenameChooser = new ImagePickerPanel();
	private JButton      zoomInButton = new JButton("+");
	private JButton      zoomOutButton = new JButton("-");
	private JButton      normalSizeButton = new JButton("=");
	private JCheckBox    stretchBox = new JCheckBox("", false);

	private String       buttonPlace;
	private String       filenamePlace;
	private int[]        pixels;
	private int          imageWidth;
	private int          imageHeight;
	private float        zoom = 1;
	private boolean      stretched = false;

// CLASS INITIALIZATION ================================================================================================

	public PixPanel(){
		super("pix", icon16);

		// init image pane
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		// The placeholder gives loadPixels a 200x200 image, so stateChanged has pixels to read
		// before any file is chosen.
		image.createGraphics().drawString("Put your pix here!", 20,20);
		imagePanel.setImage(image);
		imagePanel.addChangeListener(this);
		imagePanel.enableInteraction();
		// This must run before the first click, because stateChanged indexes pixels with
		// imageWidth and imageHeight.
		loadPixels(imagePanel.getImage());

		// init scroll pane
		scrollPane.getViewport().setLayout(null);
		// With a null layout the panel keeps the bounds set by applyZoom, so scroll bars appear
		// once it is larger than the viewport.
		scrollPane.getViewport().add(imagePanel);

		// init fileName chooser bar
		filenameChooser.addPropertyChangeListener("fileName", this);

		// init button panel
		zoomInButton.addActionListener(this);
		zoomOutButton.addActionListener(this);
		normalSizeButton.addActionListener(this);
		stretchBox.addActionListener(this);
		// The command stays "stretch" whatever label setStretchTip gives the checkbox.
		stretchBox.setActionCommand("stretch");
		buttonPanel.add(zoomInButton);
		buttonPanel.add(zoomOutButton);
		buttonPanel.add(normalSizeButton);
		buttonPanel.add(stretchBox);

		// add tooltips
		setZoomInTip("zoom in");
		setZoomOutTip("zoom out");
		setNormalSizeTip("normal size");
		setStretchTip("stretch");

		// add sub-panel components
		JPanel containerPanel = filenameChooser;
		if (Gradient.flag == 0) {
			// The tip is set only on an enabled chooser, so a disabled one keeps its "disabled on
			// applet" tip.
			if(filenameChooser.isEnabled())
				setFilenameTip("choose filename");
			intPanel.add(buttonPanel);
			intPanel.add(filenameChooser);
			containerPanel = intPanel;
		}

		containerPanel.add(scrollPane, BorderLayout.CENTER);
		// Each place setter refuses a place equal to the other one, so the two defaults must
		// differ.
		setButtonPlace("South");
		setFilenamePlace("North");
		// This shows the image at 1:1, e.g. 200x200 for the placeholder.
		applyZoom(1);
	}

// COLOR PANEL METHODS =================================================================================================

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
		imagePanel.setEnabled(enabled);
		filenameChooser.setEnabled(enabled);
		zoomInButton.setEnabled(enabled);
		zoomOutButton.setEnabled(enabled);
		normalSizeButton.setEnabled(enabled);
		stretchBox.setEnabled(enabled);
	}

	private void applyStretch(boolean stretch){
		scrollPane.remove(imagePanel);

		this.stretched = stretch;
		if (Gradient.flag == 0) {
			// Stretched, BorderLayout makes the image fill the viewport and scroll bars are never
			// shown.
			if(stretch) {
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				scrollPane.getViewport().setLayout(new BorderLayout());
				scrollPane.getViewport().add(imagePanel, BorderLayout.CENTER);
				// This returns before applyZoom, which does nothing while stretched.
				return;
			}
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.getViewport().setLayout(null);
			scrollPane.getViewport().add(imagePanel);
		}

		// Leaving stretch mode resets zoom to 1.
		applyZoom(1);
	}
	
	/**
	 * A factor of 1 resets zoom instead of multiplying; other factors compound. For example, two
	 * zoom-ins turn a 200-pixel width into (int)(200*1.777) = 355, and one in then one out gives
	 * 199, since 1.333*0.75 = 0.99975.
	 */
	private void applyZoom(float factor) {
		if(!stretched){
			if (factor == 1)
				zoom=1;
			else
				zoom*=factor;
			int w=(int)(imageWidth*zoom);
			int h=(int)(imageHeight*zoom);
			imagePanel.setBounds(0, 0, w, h);
		}
	}

	public Font getUserFont(){
		return zoomInButton.getFont();
	}

	public void setUserFont(Font f){
		zoomInButton.setFont(f);
		zoomOutButton.setFont(f);
		normalSizeButton.setFont(f);
		stretchBox.setFont(f);
		filenameChooser.setUserFont(f);
	}

// TOOLTIPS METHODS ====================================================================================================

	/** Returns the tooltip text for the filenameChooser button. */
	public String getFilenameTip(){
		return filenameChooser.getToolTipText();
	}

	/** Sets the tooltip text for the filenameChooser button. */
	public void setFilenameTip(String s){
		filenameChooser.setToolTipText(s);
	}

	/** Returns the tooltip text for the zoomInButton button. */
	public String getZoomInTip(){
		return zoomInButton.getToolTipText();
	}

	/** Sets the tooltip text for the zoomInButton button. */
	public void setZoomInTip(String s){
		zoomInButton.setToolTipText(s);
	}

	/** Returns the tooltip text for the zoomOutButton button. */
	public String getZoomOutTip(){
		return zoomOutButton.getToolTipText();
	}

	/** Sets the tooltip text for the zoomOutButton button. */
	public void setZoomOutTip(String s){
		zoomOutButton.setToolTipText(s);
	}

	/** Returns the tooltip text for the normalSizeButton button. */
	public String getNormalSizeTip(){
		return normalSizeButton.getToolTipText();
	}

	/** Sets the tooltip text for the normalSizeButton button. */
	public void setNormalSizeTip(String s){
		normalSizeButton.setToolTipText(s);
	}

	/** Returns the label text of the stretch checkbox. */
	public String getStretchTip(){
		return stretchBox.getText();
	}

	/** Sets the label text of the stretch checkbox. */
	public void setStretchTip(String s){
		stretchBox.setText(s);
	}


// BUTTON PLACE FILENAME PLACE METHODS =================================================================================

	/**
	 The place where zoom buttons and stretch checkbox are located.
	 May be "North", "East", "South" or "West".
	 By default it is "South".
	 @see ago.beans.PESides
	 @see java.awt.BorderLayout
	 */
	public String getButtonPlace(){ return buttonPlace;}

	/**
	 The place where zoom buttons and stretch checkbox are located.
	 May be "North", "East", "South" or "West".
	 By default it is "South".
	 @see ago.beans.PESides
	 @see java.awt.BorderLayout
	 */
	public void setButtonPlace(String place){
		// A place equal to filenamePlace is ignored, so the two panels never share a region. East
		// and West are matched by reference, so pass the BorderLayout constants or literals.
		if(!place.equals(filenamePlace)){
			layout.removeLayoutComponent(buttonPanel);
			buttonPlace=place;
			if(buttonPlace == BorderLayout.EAST
			|| buttonPlace == BorderLayout.WEST)
				buttonPanel.setLayout(new GridLayout(4,1));
			else
				buttonPanel.setLayout(new GridLayout(1,4));
			layout.addLayoutComponent(buttonPanel, place);
		}
	}

	/**
	 The place where the panel with filenameChooser button is located.
	 "East" and "West" are ignored.
	 By default it is "North".
	 @see ago.beans.PESides
	 @see java.awt.BorderLayout
	 */
	public String getFilenamePlace(){
		return filenamePlace;}

	/**
	 The place where the panel with filenameChooser button is located.
	 "East" and "West" are ignored.
	 By default it is "North".
	 @see ago.beans.PESides
	 @see java.awt.BorderLayout
	 */
	public void setFilenamePlace(String newPlace){
		// The new place is refused if it equals buttonPlace or is East or West, compared by
		// reference.
		if(!newPlace.equals(buttonPlace))
		if(newPlace != BorderLayout.EAST)
		if(newPlace != BorderLayout.WEST){
			layout.removeLayoutComponent(filenameChooser);
			filenamePlace=newPlace;
			layout.addLayoutComponent(filenameChooser, filenamePlace);
			layout.layoutContainer(this);
		}
	}

// COLORABLE METHODS ===================================================================================================

	/**
	 Sets the selected color without notifying the change listeners.
	 */
	public void setColor(Color newColor){
		// Unlike stateChanged, this does not call the change listeners.
		color = newColor;
	}

// IMAGEPANE METHODS ===================================================================================================

	/**
	 Invoked when the user chooses an image file;
	 the image is loaded and shown in the image pane.
	 */
	public void propertyChange(PropertyChangeEvent event){
		File file; String filename=(String)event.getNewValue(); ImageIcon icon=null;
		try{
			file=new File(filename);
			// Any exception from reading or wrapping the file shows the dialog and leaves the
			// current image and pixels unchanged.
			icon= new ImageIcon(ImageIO.read( file));
		}
		catch(Exception ex){
			JOptionPane.showConfirmDialog(this,
			                              "Error loading the image!\n" + "Probably Invalid image",
			                              "Image loading Error",
			                              JOptionPane.DEFAULT_OPTION,
			                              JOptionPane.ERROR_MESSAGE);
			return;
		}

		Image image=icon.getImage();
		// Pixels are loaded before the image is shown, so clicks on the new image index the new
		// array.
		loadPixels(image);
		imagePanel.setImage(image);
		// The new image is shown at 1:1, so zooming starts again from there.
		zoom=1;
		imagePanel.setBounds(0, 0 ,imageWidth, imageHeight);
	}

	/**
	 Grabs the pixel colors of the image into the 'pixels' array
	 and stores the image size.
	 @param image the image to grab pixels from.
	 */
	private void loadPixels(Image image){
		imageWidth  = image.getWidth(this);
		imageHeight = image.getHeight(this);

		// Pixels are stored row-major with scansize imageWidth, so pixel (x,y) is at x +
		// y*imageWidth.
		pixels=new int[imageHeight*imageWidth];
		PixelGrabber grabber=new PixelGrabber(image, 0, 0, imageWidth, imageHeight, pixels, 0, imageWidth);
		try{
			grabber.grabPixels();
		}catch (InterruptedException ex){ex.printStackTrace();}
	}

	public void stateChanged(ChangeEvent e) {
		// For example, on a 200x200 image a position of 0.5,0.5 reads index 99 + 200*99 = 19899.
		// Color(int) ignores the alpha byte.
		color= new Color(pixels[(int)(imagePanel.getPosX()*(imageWidth-1))+imageWidth*(int)(imagePanel.getPosY()*(imageHeight-1))]);
		callChangeListeners();
	}

// BUTTON METHODS ======================================================================================================

	public void actionPerformed(ActionEvent event){
		// The buttons' commands are their labels; the checkbox's is always "stretch".
		char firstChar=event.getActionCommand().charAt(0);

		if(firstChar=='+') applyZoom(1.333f);
		if(firstChar=='-') applyZoom(0.75f);
		if(firstChar=='=') applyZoom(1);
		if(firstChar=='s') applyStretch(((JCheckBox)event.getSource()).isSelected());
	}
}
