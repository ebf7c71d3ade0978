package org.wh.client.guiframework;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * A screen shown in the content area of the main frame. The frame calls whenLoad when it shows
 * the screen and whenUnLoad when it leaves it. It is a scroll pane: the screens put their panel in
 * its viewport (getViewport().add) and move its scroll bars.
 */
public abstract class WHChildPane extends JScrollPane {

	protected String myName = "";

	/** The component that takes the focus when the screen is shown. */
	protected JComponent focusComponent = null;

	public abstract boolean whenLoad() throws Exception;

	public abstract boolean whenUnLoad() throws Exception;

	public abstract void setMyName() throws Exception;

	public abstract void setInitialFocusComponent() throws Exception;

	public String getMyName() {
		return myName;
	}

	public void setFocusComponent(JComponent pComponent) {
		focusComponent = pComponent;
		if (pComponent != null) {
			pComponent.requestFocusInWindow();
		}
	}
}
