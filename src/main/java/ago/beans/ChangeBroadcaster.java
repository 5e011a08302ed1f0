/*
 * Keeps change listeners in the listener list inherited from JComponent and notifies the
 * registered ChangeListeners with one shared ChangeEvent. The event's source is the owner given at
 * construction, not the broadcaster itself. The ChangeListener class object is looked up by name
 * on first use and cached in a static field shared by all instances.
 */
package ago.beans;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeBroadcaster extends JComponent{

// CLASS FIELDS ========================================================================================================

	private Object   owner;
	/**
	 * Filled lazily by the first add, remove or fire, then reused.
	 */
	static Class   listenerClass;

// CLASS INITIALIZATION ================================================================================================

	/** Creates a broadcaster whose change events have the given owner as source. */
	public ChangeBroadcaster(Object owner){
		super();
		this.owner=owner;
	}

// EVENT MANAGEMENT ====================================================================================================

	public void addChangeListener(ChangeListener listener){
		listenerList.add(listenerClass!=null? listenerClass: (listenerClass=classForName("javax.swing.event.ChangeListener")), listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listenerList.remove((Gradient.flag != 0) || listenerClass!=null? listenerClass: (listenerClass=classForName("javax.swing.event.ChangeListener")), listener);
	}

	public void callChangeListeners(){
		int i;
		ChangeEvent e=new ChangeEvent(owner);
		Object[] l=listenerList.getListenerList();
		// EventListenerList stores class and listener in pairs, so the walk steps by two from the
		// last pair backward, notifying the most recently added listener first.
		for (i = l.length - 2; i >= 0; i -= 2)
			if (l[i] == ((Gradient.flag != 0) || listenerClass != null ? listenerClass :
				     (listenerClass = classForName("javax.swing.event.ChangeListener"))))
				((ChangeListener)l[i+1]).stateChanged(e);
	}

	/**
	 * A missing class becomes an unchecked NoClassDefFoundError, so callers need no try block.
	 */
	static Class classForName(String className){try{ return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}

}
