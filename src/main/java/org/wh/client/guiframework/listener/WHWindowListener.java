/*
 * Guards restoring and closing the main application window against the POS lock-down state, and
 * handles the shopping cart before the parent pane is destroyed. When the Front_End application is
 * restored from minimized, it can re-minimize the pane and show a lock-down message, or exit when
 * lock-down is on and POS is unreachable. After an invoice button click, it starts a new menu
 * session and switches the action pane to the catalog view instead. Close requests and closed
 * events both run windowDestroy, which checks the LOCK DOWN parameter, may ask about transferring
 * cart items, and otherwise destroys the parent pane. Both handlers bracket their work with
 * WHGlobal.eventStart and eventEnd.
 */
package org.wh.client.guiframework.listener;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHPOSBusiness;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.interchange.WHInterchangeMenuGUI;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

public class WHWindowListener implements WindowListener {
    public void windowActivated(WindowEvent pWindowEvent) {
    }

    public void windowClosed(WindowEvent pWindowEvent) {
      windowDestroy();
    }

    public void windowClosing(WindowEvent pWindowEvent) {
      windowClosed(pWindowEvent);
    }

    public void windowDeactivated(WindowEvent pWindowEvent) {
    }

    @Override
    public void windowDeiconified(WindowEvent pWindowEvent) {
        try {
            // Paired with eventEnd in the finally block, so the bracket is closed on every exit,
            // including the early return below.
            WHGlobal.eventStart();
            if (WHApplicationGlobal.getApplicationType().equalsIgnoreCase("Front_End")) {

                // Lock-down with POS reachable: push the window back to minimized and show a
                // modal, always-on-top message. The return skips the focus reset further down.
                if ((WHStaticData.getLockDown() && WHPOSBusiness.isPOSServerAvailable())){
                    WHGlobal.getParentPane().setState(JFrame.ICONIFIED);

                    JDialog    dialog = null;

                    JOptionPane    mypane = new JOptionPane(null, JOptionPane.ERROR_MESSAGE);
                    mypane.setMessage("Locked down by POS.");
                    dialog = mypane.createDialog(null, "WHI");
                    dialog.setAlwaysOnTop(true);
                    dialog.setVisible(true);
                    return;
                }
                else if ((WHStaticData.getLockDown() && !WHPOSBusiness.isPOSServerAvailable())){
                    WHGlobal.getParentPane().setState(JFrame.ICONIFIED);

                    JDialog    dialog = null;
                     
                    JOptionPane    mypane = new JOptionPane(null, JOptionPane.ERROR_MESSAGE);
                    mypane.setMessage("POS is not available");
                    dialog = mypane.createDialog(null, "WHI");
                    dialog.setAlwaysOnTop(true);
                    dialog.setVisible(true);


                    System.exit(0);
                }
                else {
                    // After an invoice button click, an interchange menu pane is first replaced by
                    // a plain WHMenuGUI, because the cast below needs that type. Clearing the flag
                    // makes this reset run once per click.
                    if (WHGlobal.isInvoiceBtnClick()) {
                        if (WHGlobal.getParentPane().getWhMenuPane() instanceof WHInterchangeMenuGUI) {

                            WHGlobal.getParentPane().showMenuPane(new WHMenuGUI());
                        }
                        ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).

                        createNewSession(false);
                        ((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).

                        transformCatalogInterchange("CATALOG");

                        WHGlobal.setInvoiceBtnClick(false);
                    }
                }
            }
            // Reached by non-Front_End applications and by Front_End when not locked down; it
            // restores keyboard focus in the content pane.
            if (WHUtility.isNotNull(WHGlobal.getParentPane())){
                WHGlobal.getParentPane().getWhContentPane().setInitialFocusComponent();
            }

        } catch (Exception pException) {
            // Errors are only logged here; the user sees no dialog.
            WHClientEnvProperties.getClientLogger().
            writeError(WHWindowListener.class.getName(), pException);
        } finally {
            WHGlobal.eventEnd();
        }
    }

    public void windowIconified(WindowEvent pWindowEvent) {
    }

    public void windowOpened(WindowEvent pWindowEvent) {
    }

    /**
     * When LOCK DOWN is Y the window is never destroyed here. With POS available nothing happens;
     * otherwise the error is logged and shown, and the JVM exits.
     */
    public void windowDestroy() {
        try {
            WHGlobal.eventStart();
            WHAppConfigurationManager whAppConfigurationManager = new WHAppConfigurationManager();
            String lockDownValue = whAppConfigurationManager.getParameterValue("LOCK DOWN");
            if (WHUtility.isNotNull(lockDownValue) && lockDownValue.equals("Y")){
                if (WHPOSBusiness.isPOSServerAvailable()){
                }
                else{
                      WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), "Unable to connect to POS " + String.valueOf((char)8211) +" closing JX" );
                      WHOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Unable to connect to POS " + String.valueOf((char)8211) +" closing JX", "POS Request Status", JOptionPane.ERROR_MESSAGE, null);
                      System.exit(0);

                }
                return;
            }
            if (WHApplicationGlobal.getApplicationType().equals("Front_End")){ //Front End
                // With POS available, the windowClosingCalls flag is raised around the sell-line
                // step. When sold parts are in the shopping card, only the first option (index 0,
                // Yes) continues; any other result returns and cancels the close.
                if (WHGlobal.getPosAvailable()){
                   WHGlobal.setWindowClosingCalls(true);
                   if (WHFrontEndSession.isSoldpartsAvailableinShoppingCard())//transfer the items from Shopping Card To Shopping Cart
                   {
                        String[] strArr = {"            Yes            ","             No            "};
                        int lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Transfer items in shopping cart?", "Data Available",
                                JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, strArr, "Yes");
                        if (lValue != 0)
                        {
                            return;
                        }
                       WHFrontEndSession.sellLineAcceptor(false);
                   }
                   else
                   {
                       WHFrontEndSession.sellLineAcceptor(false);
                   }
                }
                else if (WHFrontEndSession.shoppingValidation(false) != 0) {
                    return;
                }
            }
            // Reached by non-Front_End applications, or once the Front_End cart step has finished
            // without cancelling.
            WHGlobal.getParentPane().destroy();
        } catch (Exception pException) {
          WHClientEnvProperties.getClientLogger().writeError(WHWindowListener.class.getName(), "Exception destroying window ", pException);

            WHOptionPane.showMessageDialog(pException.getMessage(),"Session Error",JOptionPane.ERROR_MESSAGE, null);
        } catch (Throwable pThrowable) {
          WHClientEnvProperties.getClientLogger().writeError(WHWindowListener.class.getName(), "Exception destroying window ", new Exception(pThrowable));

            WHOptionPane.showMessageDialog(pThrowable.getMessage(),"Session Error", JOptionPane.ERROR_MESSAGE, null);
        } finally {
            // The closing flag is cleared here as well, so it is reset even after the early
            // returns that cancel closing.
            WHGlobal.eventEnd();
            WHGlobal.setWindowClosingCalls(false);
        }
    }

}
