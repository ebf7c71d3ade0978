/*
 * Disposes the window it was given whenever a close request or a closed event arrives, and ignores
 * every other window event. windowClosing and windowClosed both lead to windowDestroy. A failure
 * while disposing is caught and shown in an error dialog instead of being passed back to the event
 * dispatcher.
 */
package org.wh.client.guiframework.listener;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.components.WHOptionPane;

public class WHPopupWindowListener implements WindowListener {
    /**
     * Window that windowDestroy disposes; it is set by the constructor.
     */
    public Window gWindow;

    public WHPopupWindowListener(Window pWindow) {
        gWindow = pWindow;
    }

    public void windowActivated(WindowEvent pWindowEvent) {
    }

    public void windowClosed(WindowEvent pWindowEvent) {
        windowDestroy();
    }

    public void windowClosing(WindowEvent pWindowEvent) {
        // Delegates so that a close request takes the same disposal path as a closed event.
        windowClosed(pWindowEvent);
    }

    public void windowDeactivated(WindowEvent pWindowEvent) {
    }

    public void windowDeiconified(WindowEvent pWindowEvent) {
    }

    public void windowIconified(WindowEvent pWindowEvent) {
    }

    public void windowOpened(WindowEvent pWindowEvent) {
    }

    /**
     * An Exception is both shown and written to the client log, while any other Throwable only
     * shows the dialog.
     */
    public void windowDestroy () {
        try {
            gWindow.dispose();
        } catch (Exception pException) {
            WHOptionPane.showMessageDialog(pException.getMessage(),
                                           "Session Error",
                                           JOptionPane.ERROR_MESSAGE, null);
            WHClientEnvProperties.getClientLogger().writeError(WHPopupWindowListener.class.getName(), pException.getMessage());
        } catch (Throwable pThrowable) {
            WHOptionPane.showMessageDialog(pThrowable.getMessage(),
                                           "Session Error",
                                           JOptionPane.ERROR_MESSAGE, null);
        }
    }
}
