/*
 * Ends the whole Java process with status zero as soon as the listened-to window starts closing.
 */
package ago.beans;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitWindowListener extends WindowAdapter{

// WINDOW ADAPTER METHODS ==============================================================================================

	public void windowClosing(WindowEvent event){System.exit(0);}
}
