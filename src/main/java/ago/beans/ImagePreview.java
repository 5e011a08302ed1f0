/*
 * Shows a preview of the image file selected in a JFileChooser. The constructor lays out a label
 * above a checkbox and registers the panel as a listener on the chooser. Each selection change
 * loads the file into the label, scaling it to the panel width when it is wider.
 */
package ago.beans;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ImagePreview extends JPanel implements PropertyChangeListener {

    JLabel imageLabel = new JLabel();
    JCheckBox previewCheckBox = new JCheckBox("preview", true);

    public ImagePreview(JFileChooser fc)
    {
        setPreferredSize(new Dimension(128,128));
        setBorder(BorderFactory.createEtchedBorder());
        setLayout(new BorderLayout());
        add(imageLabel, BorderLayout.CENTER);
        add(previewCheckBox, BorderLayout.SOUTH);
        fc.addPropertyChangeListener(this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce)
    {
        // A null new value, such as a cleared selection, leaves the last icon showing.
        if (pce.getPropertyName() == JFileChooser.SELECTED_FILE_CHANGED_PROPERTY
                && pce.getNewValue() != null)
        {
            File f = (File)pce.getNewValue();
            // Unticking the box has no effect until the next selection, which then clears the
            // icon.
            if(this.previewCheckBox.isSelected())
            {
                ImageIcon image = new ImageIcon(f.getPath());
                // Scale down to the panel width, keeping the aspect ratio
                if (image.getIconWidth() > getWidth())
                {
                    // A height of -1 derives the height from the width: a 400x200 image in a
                    // 128-wide panel becomes 128x64.
                    image = new ImageIcon(
                            image.getImage().
                                    getScaledInstance(getWidth(), -1, Image.SCALE_DEFAULT));
                }
                imageLabel.setIcon(image);
            }
            else
                imageLabel.setIcon(null);
        }
    }
}
