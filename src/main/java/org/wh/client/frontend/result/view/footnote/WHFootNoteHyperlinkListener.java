package org.wh.client.frontend.result.view.footnote;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.utils.WHGuiUtils;

/**
 * Opens a link clicked in a footnote pane in the browser.
 */
public class WHFootNoteHyperlinkListener implements HyperlinkListener {

	public void hyperlinkUpdate(HyperlinkEvent pHyperlinkEvent) {
		if (pHyperlinkEvent.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
			return;
		}
		try {
			// A link the pane cannot turn into a URL still carries its text as the description.
			String lLink = pHyperlinkEvent.getURL() != null ? pHyperlinkEvent.getURL().toString()
					: pHyperlinkEvent.getDescription();
			WHGuiUtils.invokeBrowser(lLink);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}
}
